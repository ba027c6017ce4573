/*
 * Sets picture-in-picture mode on CallForegroundController first, then emits the same flag on the
 * activity's pipModeFlow.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.base.CallForegroundController

internal suspend fun onPIPModeChanged(isInPIPMode: Boolean, activity: InMeetingActivity) {
    CallForegroundController.setPipMode(isInPIPMode)
    activity.pipModeFlow.emit(isInPIPMode)
}
