/*
 * When a membership-type sheet button is clicked, writes a label into the schedule view's
 * tvMembershipType text and an index into its membershipType field.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.view.View
import android.widget.TextView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import kotlin.jvm.internal.Ref

@WemeetModule(name = "app")
private class MembershipTypeSelectListener(
  private val label: Ref.ObjectRef<String>,
  private val index: Ref.IntRef,
  private val actionSheet: ActionSheet,
  private val scheduleView: ScheduleView,
  private val list: Variant.List
) : ActionSheet.ActionSheetButtonListener {
  override fun onClick(
    view: View,
    position: Int,
    item: ActionSheet.ActionSheetItem
  ) {
    // Label and index are read from the shared refs at click time, not from the clicked position
    // or item, so whatever the refs hold when the tap arrives is applied.
    scheduleView.findViewById<TextView>(R.id.tvMembershipType).text = label.element
    scheduleView.membershipType = index.element
  }
}
