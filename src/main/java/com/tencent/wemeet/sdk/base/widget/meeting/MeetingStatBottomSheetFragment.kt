/*
 * Bottom sheet that reports its dismissal to a stat view's view model, only in portrait and only
 * when that view model is attached. The report is a map holding the subclass dialog id and a
 * mapped reason, passed to handle with 1009320.
 */
package com.tencent.wemeet.sdk.base.widget.meeting

import android.content.res.Configuration
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView

abstract class MeetingStatBottomSheetFragment : MeetingPanelStackBottomSheetFragment() {
    protected abstract fun getDialogId(): Int

    /**
     * Trace: with dismissing false, reason 1 becomes 4, reasons 2 and 3 pass through unchanged,
     * and anything else becomes 0.
     */
    private fun mapDismissReason(reason: Int): Int {
        // If dismissing was started by dismissBottomSheet, the reported reason is always 1.
        if (dismissing) {
            return 1
        }
        return when (reason) {
            1 -> 4
            2 -> 2
            3 -> 3
            else -> 0
        }
    }

    /**
     * Set by onDismissPrepare and not cleared anywhere in this class.
     */
    private var dismissing = false

    protected abstract fun getStatView(): DialogStatView?

    override fun onBottomSheetDismissed(reason: Int) {
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            return
        }
        getStatView()?.let { view ->
            if (!view.isViewModelAttached()) {
                return
            }

            val paramsBinding = Variant.newMap()
            paramsBinding.set(
                "MeetingDialogStatLogEventDismissFields_kIntegerDialog",
                getDialogId()
            )
            paramsBinding.set(
                "MeetingDialogStatLogEventDismissFields_kIntegerReason",
                mapDismissReason(reason)
            )
            view.viewModel.handle(1009320, paramsBinding)
        }
    }

    /**
     * Set before the dismiss starts, so onBottomSheetDismissed reports reason 1.
     */
    override fun onDismissPrepare() {
        this.dismissing = true
    }
}
