/*
 * Banner click callback that disregards the clicked view and hands one constant code to the
 * owner's view model.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import android.view.View
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import kotlinx.coroutines.launch

internal class OperateBannerClickListener3(
    private val owner: HistoryMeetingInfoView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Running inside the owner's view-model scope means this work ends when that scope is
        // cancelled.
        owner.viewModelScope.launch {
            owner.viewModel.handle(178897)
        }
    }
}
