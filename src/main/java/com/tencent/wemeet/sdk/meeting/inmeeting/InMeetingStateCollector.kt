/*
 * Collects boolean in-meeting states from a flow; on each emitted value it launches the in-meeting
 * foreground service, but only when the view's meeting activity says one is needed.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.module.base.ModuleBase

import kotlinx.coroutines.flow.FlowCollector

internal class InMeetingStateCollector(private val view: InMeetingView) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = handleInMeetingState(value)
    suspend fun handleInMeetingState(inMeeting: Boolean) {
        if (InMeetingView.getMeetingActivityOf(view).isForegroundServiceNeeded()) {
            InMeetingForegroundService.onForegroundLaunch(ModuleBase.ForegroundServiceLaunchReason.InMeeting)
        }
    }
}
