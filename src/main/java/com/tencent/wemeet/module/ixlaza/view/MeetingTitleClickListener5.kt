/*
 * Click callback for a history meeting info view. It ignores the clicked view, and each click
 * launches a coroutine in the owner's view-model scope that runs handleMeetingTitleClick5.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import android.view.View
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import kotlinx.coroutines.launch

internal class MeetingTitleClickListener5(
    private val owner: HistoryMeetingInfoView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.viewModelScope.launch {
            owner.handleMeetingTitleClick5()
        }
    }
}
