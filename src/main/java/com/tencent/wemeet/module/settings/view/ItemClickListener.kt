/*
 * Forwards an action-sheet button click to the view model behind a user-list recycler view,
 * sending the id given at construction under the map key "id".
 */
package com.tencent.wemeet.module.settings.view

import android.view.View
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UserListSettingRecyclerView

internal class ItemClickListener(
    private val id: Int,
    private val type: Int?,
    private val view: UserListSettingRecyclerView
) : (View?, Int, ActionSheetInterface.ButtonConfig?) -> Unit {
    override fun invoke(itemView: View?, position: Int, button: ActionSheetInterface.ButtonConfig?) {
        val params = Variant.newMap()
        params["id"] = id
        // Only the set-host row type dispatches anything. A null type or any other type makes the
        // click a no-op, and the click's own arguments are never read.
        when (type) {
            R.id.row_set_host -> {
                view.getViewModel().handle(800104521, params)
            }
        }
    }
}
