package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import android.view.View
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import kotlinx.coroutines.launch

/**
 * Click listener that launches a coroutine in the owner's view model scope and sends a fixed
 * action code to the model from inside it.
 */
internal class ViewHolderDescriptionOnBindClick(private val owner: HistoryMeetingInfoView) : (View) -> Unit {
    override fun invoke(it: View) {
        // The handle call runs only if the coroutine starts, so nothing is sent once the scope has
        // been cancelled.
        owner.getViewModelScope().launch { owner.getViewModel().handle(261413) }
    }
}
