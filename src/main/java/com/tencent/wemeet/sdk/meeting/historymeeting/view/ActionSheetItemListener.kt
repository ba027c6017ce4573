/*
 * Sends a click on one action sheet item to the owning HistoryMeetingInfoView's view model as
 * action 3, with the integer "id" from the map captured when the button was created; the index and
 * item are ignored.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet

@WemeetModule(name = "app")
internal class ActionSheetItemListener(private val map: Variant.Map, private val owner: HistoryMeetingInfoView) :
    ActionSheet.ActionSheetButtonListener {

    override fun onClick(`object`: View, index: Int, item: ActionSheet.ActionSheetItem) {
        owner.viewModel.handle(3, Variant.ofMap("id" to map.getInt("id")))
    }
}
