/*
 * Click callback that ignores the clicked view and sends one fixed code to the owner's view model.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import android.view.View
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import kotlinx.coroutines.launch

internal class MeetingTitleClickListener8(
    private val owner: HistoryMeetingInfoView,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // This runs in the owner's view-model scope, so the handling is cancelled along with that
        // scope.
        owner.viewModelScope.launch {
            owner.viewModel.handle(840034)
        }
    }
}
