package app.provider

import com.tencent.wemeet.sdk.provider.StateFlowProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The in-meeting screen's shared interrupted flag, found through the activity's ProviderRegistry:
 * while true the videos take their interrupted size and the notifications end their animations;
 * null until a first value is known, which the watchers read as false.
 */
class StateFlowHolderE : StateFlowProvider<Boolean?> {
    val state = MutableStateFlow<Boolean?>(null)
    override fun getStateFlow(): StateFlow<Boolean?> = state
}
