/*
 * Button callback for an action sheet that closes the sheet it was built with, whichever item was
 * pressed.
 */
package com.tencent.wemeet.module.settings.view

import android.view.View
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface

internal class DismissListener(private val sheet: ActionSheet) : (View?, Int, ActionSheetInterface.ButtonConfig?) -> Unit {
    override fun invoke(itemView: View?, position: Int, button: ActionSheetInterface.ButtonConfig?) {
        // All three callback arguments are ignored.
        sheet.dismissAnimated()
    }
}
