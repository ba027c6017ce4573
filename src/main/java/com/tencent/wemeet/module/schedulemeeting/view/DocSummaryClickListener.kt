/*
 * Click handler that, inside the view's viewModelScope coroutine, builds the holder's action map
 * and forwards it to the view model under a fixed action id.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import kotlinx.coroutines.launch

class DocSummaryClickListener(
    private val view: HomeMeetingListView,
    private val holder: HomeMeetingListView.MeetingItemViewHolder
) :
    (View) -> Unit {

    override fun invoke(v: View) {
        view.viewModelScope.launch {
            // When buildActionMap returns null, nothing is sent to the view model.
            holder.buildActionMap(0)?.also {
                view.viewModel.handle(
                    149456228,
                    it
                )
            }
        }

    }
}
