/*
 * Click handler that launches a coroutine in the HistoryMeetingInfoView's viewModelScope and,
 * inside it, passes one fixed integer to viewModel.handle.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import android.view.View
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import kotlinx.coroutines.launch

internal class MeetingTitleLaunchClick3(private val view: HistoryMeetingInfoView) : Function1<View, Unit> {
    override operator fun invoke(it: View) {
        // Running inside launch ties the call to viewModelScope; a cancelled scope means handle is
        // not reached.
        view.viewModelScope.launch {
            view.viewModel.handle(348673)
        }
    }
}
