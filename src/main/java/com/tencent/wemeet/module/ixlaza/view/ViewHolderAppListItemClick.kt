/*
 * Click listener built for one list position: the index is captured at construction and sent with
 * a fixed action code on every click, whatever View is clicked.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

internal class ViewHolderAppListItemClick(private val owner: HistoryMeetingInfoView, private val index: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.getViewModel().handle(893467, Variant.ofInt(index))
    }
}
