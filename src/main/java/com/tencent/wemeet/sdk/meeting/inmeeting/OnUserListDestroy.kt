/*
 * Emits a HostStateParams event to InMeetingStateHolder.events, targeting the
 * meetingDialogContainer view and carrying the event's args.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import app.model.ArgsBundle

import com.tencent.wemeet.sdk.R

internal suspend fun onUserListDestroy(activity: InMeetingActivity, event: ArgsBundle) {
    InMeetingStateHolder.events.emit(
        HostStateParams(
            R.id.meetingDialogContainer,
            activity,
            event.args
        )
    )
}
