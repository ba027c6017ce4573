/*
 * An action sheet button listener whose only effect is to dismiss, with animation, the sheet it
 * was created for.
 */
package com.tencent.wemeet.module.settings.view

import android.view.View

import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet

internal class DismissAnimatedListener(private val dialog: ActionSheet) :
    (View?, Int, ActionSheet.ActionSheetItem?) -> Unit {
    override fun invoke(view: View?, position: Int, item: ActionSheet.ActionSheetItem?) {
        dialog.dismissAnimated()
    }
}
