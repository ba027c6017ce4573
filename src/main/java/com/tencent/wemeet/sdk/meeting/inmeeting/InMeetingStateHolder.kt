/*
 * Process-wide in-meeting flows: an event stream without replay, plus state flows seeded with a
 * chat dismiss event, empty host params and a false toggle.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object InMeetingStateHolder {
    val events = MutableSharedFlow<HostStateParams>()

    val state = MutableStateFlow(DismissChatEvent())

    val hostState = MutableStateFlow(HostStateParams())

    val flag = MutableStateFlow(MeetingToggleState(false))
}
