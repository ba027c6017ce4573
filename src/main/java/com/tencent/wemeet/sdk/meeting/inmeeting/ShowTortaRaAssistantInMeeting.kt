/*
 * Wraps args in a BundleHolder and emits it on InMeetingEventBus.resultFlow.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle

internal suspend fun showTortaRaAssistantInMeeting(args: Bundle) {
    InMeetingEventBus.resultFlow.emit(BundleHolder(args))
}
