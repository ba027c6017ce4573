/*
 * Closes the action sheet it was built with, using its animated dismissal, whenever any button
 * that has this listener is clicked; it ignores the view, index and item.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.wechat.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet

@WemeetModule(name = "app")
internal class DismissActionListener(val actionSheet: ActionSheet) :
    ActionSheet.ActionSheetButtonListener {
    override fun onClick(
        view: View,
        index: Int,
        actionSheetItem: ActionSheet.ActionSheetItem
    ) {

        actionSheet.dismissAnimated()
    }
}
