/*
 * Waits, then reports a successful split result to the view model and clears the global
 * SplitWindowManager rule flag.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

import kotlinx.coroutines.delay

internal class SplitResultAction(private val fastPath: Boolean, private val view: InMeetingView) {
    suspend operator fun invoke() {
        // The fast path waits 30 ms; otherwise it waits 200 ms.
        delay(if (fastPath) 30 else 200L)
        view.viewModel.handle(55, Variant.ofMap("split_result" to true))
        SplitWindowManager.splitRuleSet = false
    }
}
