/*
 * Button-click callback for an action sheet that ignores the clicked view, position and button
 * config, and always dismisses the sheet with animation.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.view.View
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface

internal class ModifyMeetingActionSheetDismiss(
    private val actionSheet: ActionSheetInterface
): (View?, Int, ActionSheetInterface.ButtonConfig?) -> Unit {
    override fun invoke(view: View?, position: Int, config: ActionSheetInterface.ButtonConfig?) {
        actionSheet.dismissAnimated()
    }
}
