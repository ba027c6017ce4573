/*
 * Row for one member in the waiting-room list, bound to view model type 114. sendUserInfo hands a
 * member map to the view model as action 0. onUserInfoChanged renders the maps the view model
 * pushes under property 260038. It shows the row's operation state and either a plain name or a
 * name with org text.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.waitingroom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "app")
class WaitingRoomItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    override val viewModelType: Int get() = 114

    fun sendUserInfo(user: Variant.Map) {
        this.getViewModel().handle(0, user)
    }

    @VMProperty(name = 260038)
    fun onUserInfoChanged(user: Variant.Map) {
        // A state of 0 shows the idle controls and 1 shows the loading text. Any other value hides
        // both and leaves the row clickable.
        val operationState = user.getInt(WR_OP_STATE)
        findViewById<LinearLayout>(R.id.llWaitingRoomStateNone).visibility =
            if (operationState == 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvWaitingRoomStateLoading).visibility =
            if (operationState == 1) View.VISIBLE else View.GONE
        // Clicks are disabled only while an operation is loading.
        isClickable = operationState != 1

        // The flag must be present and true to use the two-line layout; a missing flag counts as
        // false.
        if (user.has("show_org_info")
            && user.getBoolean("show_org_info")
        ) {
            findViewById<TextView>(R.id.waitingRoomItemName).visibility =
                View.GONE
            findViewById<TextView>(R.id.waitingOrgRoomItemName).visibility =
                View.VISIBLE
            // In this layout the nickname sits in the org name view, with org_info_txt as the
            // remark under it.
            findViewById<TextView>(R.id.waitingOrgRoomItemName).text =
                user.getString("nickname")
            findViewById<TextView>(R.id.waitingOrgRoomItemRemark).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.waitingOrgRoomItemRemark).text =
                user.getString("org_info_txt")
        } else {
            // Without org info only the single name view shows, and both org views are hidden so
            // no stale text remains from an earlier update.
            findViewById<TextView>(R.id.waitingRoomItemName).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.waitingRoomItemName).text = user.getString("nickname")
            findViewById<TextView>(R.id.waitingOrgRoomItemName).visibility =
                View.GONE
            findViewById<TextView>(R.id.waitingOrgRoomItemRemark).visibility =
                View.GONE
        }
    }

    companion object {
        /**
         * Key in the member map that holds the operation state read by onUserInfoChanged.
         */
        private const val WR_OP_STATE = "operation_state"
    }
}
