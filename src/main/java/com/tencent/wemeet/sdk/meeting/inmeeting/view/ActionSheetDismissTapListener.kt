/*
 * Dismisses the held action sheet with animation whenever any of its buttons is clicked,
 * regardless of the position or item chosen.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet

@WemeetModule(name = "app")
internal class ActionSheetDismissTapListener(val actionSheet: ActionSheet) : ActionSheet.ActionSheetButtonListener {
    override fun onClick(view: View, position: Int, item: ActionSheet.ActionSheetItem) = actionSheet.dismissAnimated()
}
