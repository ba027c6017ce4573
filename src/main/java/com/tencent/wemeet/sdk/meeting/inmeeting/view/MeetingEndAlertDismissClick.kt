/*
 * Button handler that ignores its view, position and config arguments and dismisses the given
 * action sheet with its animation.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface

internal class MeetingEndAlertDismissClick(
    private val actionSheet: ActionSheetInterface
) : (View?, Int, ActionSheetInterface.ButtonConfig?) -> Unit {
    override fun invoke(view: View?, position: Int, buttonConfig: ActionSheetInterface.ButtonConfig?) {
        actionSheet.dismissAnimated()
    }
}
