/*
 * Reports a record-sheet choice to the owner's view model as action 3, with a map holding only the
 * button's id. showRecordSheet creates one instance per button. Unlike ActionSheetButtonListener
 * it has no action type, so every click sends the same action.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet

@WemeetModule("app")
internal class RecordButtonListener(
    private val id: Int,
    private val sheet: ActionSheet,
    private val owner: AllSettingRecyclerView,
    private val list: Variant.List,
) : ActionSheet.ActionSheetButtonListener {
    override fun onClick(clickView: View, btnId: Int, actionSheetItem: ActionSheet.ActionSheetItem) {
        val map = Variant.newMap()
        map["id"] = id
        owner.getViewModel().handle(3, map)
    }
}
