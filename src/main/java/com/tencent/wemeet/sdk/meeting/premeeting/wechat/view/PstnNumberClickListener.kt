/*
 * Handles a click on one PSTN phone number row in the call-in action sheet by sending code 7 with
 * that row's variant to the view model of the given WeChatPrivateMeetView; it does not use the
 * sheet or the clicked item.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.wechat.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet

@WemeetModule(name = "app")
internal class PstnNumberClickListener(
    val variant: Variant,
    val actionSheet: ActionSheet,
    val view: WeChatPrivateMeetView
) :
    ActionSheet.ActionSheetButtonListener {
    override fun onClick(
        view: View,
        index: Int,
        actionSheetItem: ActionSheet.ActionSheetItem
    ) {
        // Uses this.view, the owning WeChatPrivateMeetView, rather than the clicked row view
        // passed in as a parameter of the same name.
        this.view.getViewModel().handle(7, variant)
    }
}
