/*
 * Adapts an ActionSheet to the three-argument button callback type: whenever it is invoked, it
 * ignores the view, type and button config it receives and dismisses the sheet with animation.
 */
package com.tencent.wemeet.module.periodmeeting.view

import android.view.View
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface

internal class DismissActionSheetListener(private val actionSheet: ActionSheet) :
    Function3<View?, Int, ActionSheetInterface.ButtonConfig?, Unit> {
    fun onDismissClick(
        view: View?,
        type: Int,
        buttonItem: ActionSheetInterface.ButtonConfig?
    ) {
        actionSheet.dismissAnimated()
    }

    override fun invoke(
        view: View?,
        type: Int,
        buttonItem: ActionSheetInterface.ButtonConfig?
    ) {
        onDismissClick(view, type, buttonItem)
    }
}
