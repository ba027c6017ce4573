package app.provider

import com.tencent.wemeet.sdk.meeting.inmeeting.view.MeetingState
import com.tencent.wemeet.sdk.provider.StateFlowProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The current meeting's state, found through the activity's ProviderRegistry; the top panel shows
 * its meeting code and platform from it.
 */
class StateFlowHolderL : StateFlowProvider<MeetingState> {
    val state = MutableStateFlow(MeetingState())
    override fun getStateFlow(): StateFlow<MeetingState> = state
}
