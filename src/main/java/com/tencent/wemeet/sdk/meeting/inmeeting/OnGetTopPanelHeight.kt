/*
 * Passes a reported top panel height, unchanged, into the activity's topPanelHeightFlow.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

internal suspend fun onGetTopPanelHeight(activity: InMeetingActivity, height: Int) {
    activity.topPanelHeightFlow.emit(height)
}
