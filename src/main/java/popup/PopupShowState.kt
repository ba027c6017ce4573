package popup

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether a popup that excludes the others (such as an ad view) is showing. Guide tips are not
 * shown while it is true and are shown again from their saved parameters when it turns false.
 */
object PopupShowState {
    val show = MutableStateFlow(false)
}
