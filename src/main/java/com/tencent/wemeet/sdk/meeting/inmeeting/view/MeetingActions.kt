package com.tencent.wemeet.sdk.meeting.inmeeting.view

import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc.ViewModelDefine

/**
 * Actions the top panel sends to the in-meeting status view model when the meeting state changes.
 */
object MeetingActions {
    const val RefreshMeetingInfo = ViewModelDefine.InMeetingStatus_kActionMeetingStatusBarUpdateBusinessUI
}

object WemeetVM {
    object Event {
        object MeetingInfo {
            const val UpdateMeetingCode = ViewModelDefine.InMeetingStatus_kActionMeetingStatusBarInitUI
        }
    }
}
