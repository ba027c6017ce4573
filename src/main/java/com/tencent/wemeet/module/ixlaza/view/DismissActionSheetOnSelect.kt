/*
 * Acts as an action sheet button handler that ignores which button was chosen and just dismisses
 * the sheet with animation.
 */
package com.tencent.wemeet.module.ixlaza.view

import android.view.View
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface

internal class DismissActionSheetOnSelect(private val sheet: ActionSheetInterface) : (View?, Int, ActionSheetInterface.ButtonConfig?) -> Unit {
    override fun invoke(pv: View?, index: Int, pc: ActionSheetInterface.ButtonConfig?) {
        sheet.dismissAnimated()
    }
}
