/*
 * Handles a tap on a summary item: it logs the tapped index, then passes that index unchanged as
 * an integer variant to the owning view's view model.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class AdapterSummaryItemClick(private val owner: HistoryMeetingInfoView) : (Int) -> Unit {
    override fun invoke(index: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "click summary item: $index", null, "HistoryMeetingInfoView.kt", "invoke", 330)
        // The view model does the real work, keyed by this numeric action code.
        owner.getViewModel().handle(207232, Variant.ofInt(index))
    }
}
