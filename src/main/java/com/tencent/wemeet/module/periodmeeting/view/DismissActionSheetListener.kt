package com.tencent.wemeet.module.periodmeeting.view

import android.view.View
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet

/**
 * Implements Function3 so it can be passed wherever a three-argument click callback is expected.
 * Every click dismisses the sheet it was built with.
 */
internal class DismissActionSheetListener(private val actionSheet: ActionSheet) :
    Function3<View?, Int, ActionSheet.ButtonItem?, Unit> {
    fun onDismissClick(
        view: View?,
        type: Int,
        buttonItem: ActionSheet.ButtonItem?
    ) {
        actionSheet.dismissAnimated()
    }

    override fun invoke(
        view: View?,
        type: Int,
        buttonItem: ActionSheet.ButtonItem?
    ) {
        onDismissClick(view, type, buttonItem)
    }
}
