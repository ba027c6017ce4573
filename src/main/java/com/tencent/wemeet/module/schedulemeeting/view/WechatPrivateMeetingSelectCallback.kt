/*
 * Action-sheet button handler that sends one fixed command to the view model of the given
 * ScheduleRefactorView, but only when built with isSelect false.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface

class WechatPrivateMeetingSelectCallback(private val isSelect: Boolean,
                                         private val view: ScheduleRefactorView) : (View?, Int, ActionSheetInterface.ButtonConfig?) -> Unit {
    override fun invoke(clickedView: View?, position: Int, buttonConfig: ActionSheetInterface.ButtonConfig?) {
        // The click arguments go unread, so only the flag set at construction decides whether
        // anything happens.
        if (!isSelect) {
            view.viewModel.handle(763131070)
        }
    }
}
