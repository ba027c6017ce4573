/*
 * When the tips popup closes, clears the toolbar's popup reference and sends event 23 with this
 * popup's tips type, but only if a view model is still attached. The reference is cleared even
 * when no view model is attached.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.widget.PopupWindow
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached

@WemeetModule(name = "app")
internal class TipsPopupDismissListener(val tipsType: Int, val view: InMeetingToolbarView, val params: Variant.Map) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        view.tipsPopup = null
        if (view.isViewModelAttached()) {
            view.getViewModel().handle(23, Variant.ofMap("tips_type" to tipsType))
        }
    }
}
