package holders

import com.tencent.wemeet.sdk.provider.StateFlowProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The in-meeting toolbar's shared states, found through the activity's ProviderRegistry. The
 * toolbar refreshes its sheet when the follow-up value catches up with the pair value.
 */
class ToolbarPairStateHolder : StateFlowProvider<Int> {
    val state = MutableStateFlow(0)
    override fun getStateFlow(): StateFlow<Int> = state
}

class ToolbarFollowUpStateHolder : StateFlowProvider<Int> {
    val state = MutableStateFlow(0)
    override fun getStateFlow(): StateFlow<Int> = state
}

/**
 * Width in pixels of the simulator settings panel beside the toolbar; 0 while none is known.
 */
class SimulatorPanelWidthStateHolder : StateFlowProvider<Int> {
    val state = MutableStateFlow(0)
    override fun getStateFlow(): StateFlow<Int> = state
}
