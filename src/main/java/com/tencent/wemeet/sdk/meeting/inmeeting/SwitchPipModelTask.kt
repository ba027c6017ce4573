/*
 * Sends one fixed action, with a fixed code in a map, to the view model of the given in-meeting
 * view.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

class SwitchPipModelTask(private val view: InMeetingView) {
    fun execute() {
        view.getViewModel().handle(
            50,
            Variant.ofMap("code" to -1031)
        )
    }
}
