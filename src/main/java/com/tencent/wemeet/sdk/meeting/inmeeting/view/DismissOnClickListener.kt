/*
 * Behaves like DismissClickListener, dismissing the given sheet with animation on any click.
 * showActionSheet sets it for the choice sheets.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet

@WemeetModule("app")
internal class DismissOnClickListener(private val sheet: ActionSheet) : ActionSheet.ActionSheetButtonListener {
    override fun onClick(clickView: View, btnId: Int, actionSheetItem: ActionSheet.ActionSheetItem) {
        sheet.dismissAnimated()
    }
}
