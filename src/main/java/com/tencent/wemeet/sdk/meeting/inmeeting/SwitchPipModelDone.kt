/*
 * Reports a finished Pip model switch to the view model as action 50, always with code 0.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

internal class SwitchPipModelDone(private val view: InMeetingView) {
    operator fun invoke() {
        view.viewModel.handle(50, Variant.ofMap("code" to 0))
    }
}
