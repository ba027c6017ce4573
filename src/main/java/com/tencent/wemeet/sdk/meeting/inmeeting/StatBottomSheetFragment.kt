/*
 * A bottom sheet base class that reports a dismiss stat event through the stat view's view model.
 * Subclasses supply the dialog id and the view. onBeforeDismiss sets a flag that is never reset,
 * so every later report uses reason code 1. Events are sent only in portrait and only while a view
 * model is attached.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.res.Configuration
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment

abstract class StatBottomSheetFragment : PanelStackBottomSheetFragment() {
    private var dismissed = false

    protected abstract fun getStatDialogId(): Int
    protected abstract fun getDialogStatView(): DialogStatView?
    override fun onBeforeDismiss() {
        dismissed = true
    }

    override fun onSheetDismissed(reason: Int) {
        // A landscape dismissal sends no event.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getDialogStatView()?.let {
                if (it.isViewModelAttached()) {
                    val fields = Variant.newMap().apply {
                        set("MeetingDialogStatLogEventDismissFields_kIntegerDialog", getStatDialogId())
                        set("MeetingDialogStatLogEventDismissFields_kIntegerReason", toDismissReasonCode(reason))
                    }
                    it.getViewModel().handle(1009320, fields)
                }
            }
        }
    }

    /**
     * When the flag is clear, sheet reason 1 becomes 4, 2 stays 2, 3 stays 3, and any other value,
     * such as 0 or 5, becomes 0.
     */
    private fun toDismissReasonCode(reason: Int): Int {
        return if (dismissed) {
            1
        } else {
            when (reason) {
                1 -> 4
                2 -> 2
                3 -> 3
                else -> 0
            }
        }
    }
}
