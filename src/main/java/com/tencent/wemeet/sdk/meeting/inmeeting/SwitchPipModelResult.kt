/*
 * Reports a Pip model switch outcome as action 50: code 0 on success, otherwise -1031.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

internal class SwitchPipModelResult(private val view: InMeetingView, private val success: Boolean) {
    operator fun invoke() {
        view.viewModel.handle(50, Variant.ofMap("code" to if (success) 0 else -1031))
    }
}
