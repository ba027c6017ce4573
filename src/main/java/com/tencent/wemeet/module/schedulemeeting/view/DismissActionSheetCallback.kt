/*
 * Action-sheet button handler that closes the sheet it was given, whatever button was pressed.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.view.View
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface

class DismissActionSheetCallback(private val actionSheet: ActionSheetInterface) : (View?, Int, ActionSheetInterface.ButtonConfig?) -> Unit {
    override fun invoke(view: View?, position: Int, buttonConfig: ActionSheetInterface.ButtonConfig?) {
        // The view, position and button config go unread, so any button closes the sheet.
        actionSheet.dismissAnimated()
    }
}
