/*
 * Selection callback for an action sheet. It ignores the view, position and button config it
 * receives and dismisses its sheet with animation, so every selection closes the sheet.
 */
package com.tencent.wemeet.module.invite.activity

import android.view.View
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface

internal class DismissOnSelectListener(val actionSheet: ActionSheetInterface) : (
    View?,
    Int,
    ActionSheetInterface.ButtonConfig?
) -> Unit {

    override fun invoke(
        contentView: View?,
        position: Int,
        buttonConfig: ActionSheetInterface.ButtonConfig?
    ) {
        actionSheet.dismissAnimated()
    }
}
