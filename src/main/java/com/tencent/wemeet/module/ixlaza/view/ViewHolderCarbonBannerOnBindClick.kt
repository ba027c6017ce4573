/*
 * Click listener that launches a coroutine in the owner's view model scope and sends a fixed
 * action code to the model from inside it.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import android.view.View
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import kotlinx.coroutines.launch

internal class ViewHolderCarbonBannerOnBindClick(private val owner: HistoryMeetingInfoView) : (View) -> Unit {
    override fun invoke(it: View) {
        // Because handle runs inside the launched coroutine, it is skipped if that scope has
        // already been cancelled.
        owner.getViewModelScope().launch { owner.getViewModel().handle(859636) }
    }
}
