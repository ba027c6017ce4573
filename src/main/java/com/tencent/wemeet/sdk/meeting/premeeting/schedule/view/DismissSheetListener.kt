/*
 * Action-sheet button listener that dismisses its sheet with animation on any click; the clicked
 * view, position and item are ignored.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet

@WemeetModule(name = "app")
private class DismissSheetListener(
  private val actionSheet: ActionSheet
) : ActionSheet.ActionSheetButtonListener {
  override fun onClick(view: View, position: Int, item: ActionSheet.ActionSheetItem) {
    actionSheet.dismissAnimated()
  }
}
