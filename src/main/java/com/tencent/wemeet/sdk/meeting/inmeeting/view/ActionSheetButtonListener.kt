/*
 * Sends the id of a chosen action-sheet button to the owner's view model, with the action picked
 * by the sheet's action type. 80163 sends action 5 and 80165 sends action 4, each with a map
 * holding only the id. Any other type, or null, sends nothing.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet

@WemeetModule("app")
internal class ActionSheetButtonListener(
    private val id: Int,
    private val sheet: ActionSheet,
    private val owner: AllSettingRecyclerView,
    private val list: Variant.List,
    private val actionType: Int?
) : ActionSheet.ActionSheetButtonListener {
    override fun onClick(clickView: View, btnId: Int, actionSheetItem: ActionSheet.ActionSheetItem) {
        val map = Variant.newMap()
        map["id"] = id
        when (actionType) {
            80163 -> {
                owner.getViewModel().handle(5, map)
            }
            80165 -> {
                owner.getViewModel().handle(4, map)
            }
        }
    }
}
