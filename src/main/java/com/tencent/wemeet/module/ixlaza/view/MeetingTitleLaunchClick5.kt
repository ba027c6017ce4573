/*
 * Click handler that ignores the clicked View, launches a coroutine in the view's viewModelScope
 * and passes one fixed integer to viewModel.handle.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import android.view.View
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import kotlinx.coroutines.launch

internal class MeetingTitleLaunchClick5(private val view: HistoryMeetingInfoView) : Function1<View, Unit> {
    override operator fun invoke(it: View) {
        // Because handle runs in a launched coroutine, it follows viewModelScope's lifetime and
        // cancellation rather than the click itself.
        view.viewModelScope.launch {
            view.viewModel.handle(503049)
        }
    }
}
