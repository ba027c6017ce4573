/*
 * Button listener that ignores which button was clicked and dismisses its sheet with animation.
 * showRecordSheet sets it as the record sheet's click listener.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet

@WemeetModule("app")
internal class DismissClickListener(private val sheet: ActionSheet) : ActionSheet.ActionSheetButtonListener {
    override fun onClick(clickView: View, btnId: Int, actionSheetItem: ActionSheet.ActionSheetItem) {
        sheet.dismissAnimated()
    }
}
