/*
 * Click listener that ignores the clicked View and sends one fixed action code, with no argument,
 * to the owner view's model.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import android.view.View
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

internal class ViewHolderAppListOnBindClick(private val owner: HistoryMeetingInfoView) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.getViewModel().handle(598388)
    }
}
