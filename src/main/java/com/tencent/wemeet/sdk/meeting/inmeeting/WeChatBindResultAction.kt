/*
 * Forwards a bind result to the view model as action 33, with is_success taken from the state
 * flag.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

internal class WeChatBindResultAction(private val view: InMeetingView, private val state: Boolean) {
    operator fun invoke() {
        view.viewModel.handle(33, Variant.ofMap("is_success" to state))
    }
}
