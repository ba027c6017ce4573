/*
 * Click handler that, rather than calling the view model inline, launches a coroutine in the
 * view's viewModelScope and passes one fixed integer to handle.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import android.view.View
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import kotlinx.coroutines.launch

internal class MeetingTitleLaunchClick10(private val view: HistoryMeetingInfoView) : Function1<View, Unit> {
    override operator fun invoke(it: View) {
        // The call is tied to viewModelScope, so it is skipped if that scope is already cancelled.
        view.viewModelScope.launch {
            view.viewModel.handle(497567200)
        }
    }
}
