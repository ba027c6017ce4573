/*
 * Closes the action sheet with its animation when any of its buttons is clicked, and ignores the
 * clicked view, index and item.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet

@WemeetModule(name = "app")
internal class ActionSheetDismissListener(private val sheet: ActionSheet) :
    ActionSheet.ActionSheetButtonListener {

    override fun onClick(`object`: View, index: Int, item: ActionSheet.ActionSheetItem) {
        sheet.dismissAnimated()
    }
}
