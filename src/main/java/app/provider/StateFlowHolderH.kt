package app.provider

import com.tencent.wemeet.sdk.provider.StateFlowProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The in-meeting screen's largest content size (width to height, in pixels), found through the
 * activity's ProviderRegistry; the top panel watches it before it watches the meeting state.
 */
class StateFlowHolderH : StateFlowProvider<Pair<Int, Int>> {
    val state = MutableStateFlow(0 to 0)
    override fun getStateFlow(): StateFlow<Pair<Int, Int>> = state
}
