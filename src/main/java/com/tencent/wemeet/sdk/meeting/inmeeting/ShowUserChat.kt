/*
 * Emits a HostStateParams for meetingDialogContainer with the activity and args on
 * InMeetingStateHolder.events.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.tencent.wemeet.sdk.R

/**
 * A non-null fragment in either argument short-circuits the elvis chain, so the call returns
 * without any emission.
 */
internal suspend fun showUserChat(
    meetingUserDialog: Fragment?,
    webinarUserDialog: Fragment?,
    activity: InMeetingActivity,
    args: Bundle
) {
    // Only emit when neither user dialog is already shown
    meetingUserDialog ?: webinarUserDialog ?: InMeetingStateHolder.events.emit(
        HostStateParams(
            R.id.meetingDialogContainer,
            activity,
            args
        )
    )
}
