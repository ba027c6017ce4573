/*
 * Button listener that dismisses the wrapped action sheet with animation on every click, whichever
 * view, position or item the click reports.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet

@WemeetModule(name = "app")
internal class ActionSheetDismissListener(private val actionSheet: ActionSheet) : ActionSheet.ActionSheetButtonListener {
    override fun onClick(view: View, position: Int, item: ActionSheet.ActionSheetItem) {
        actionSheet.dismissAnimated()
    }
}
