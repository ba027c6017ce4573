package app.provider

import com.tencent.wemeet.sdk.provider.StateFlowProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The in-meeting screen's state holder the bullet controller looks up when the core asks it to
 * check whether its switch icon is covered; what value the holder carries is in no file, so it
 * holds null.
 */
class StateFlowHolder : StateFlowProvider<Any?> {
    val state = MutableStateFlow<Any?>(null)
    override fun getStateFlow(): StateFlow<Any?> = state
}
