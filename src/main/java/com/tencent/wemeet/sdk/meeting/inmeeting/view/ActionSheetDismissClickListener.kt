/*
 * Closes the held action sheet with its animation when any of its buttons is clicked; the clicked
 * view, position and item are not read.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet

@WemeetModule(name = "app")
internal class ActionSheetDismissClickListener(val actionSheet: ActionSheet) :
    ActionSheet.ActionSheetButtonListener {
    override fun onClick(view: View, position: Int, item: ActionSheet.ActionSheetItem) {
        actionSheet.dismissAnimated()
    }
}
