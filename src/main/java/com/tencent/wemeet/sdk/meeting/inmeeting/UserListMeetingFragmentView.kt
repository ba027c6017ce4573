/*
 * ConstraintLayout bound through MVVMView to view model type 48, whose property 180087 pushes the
 * meeting lock state. The view turns that boolean into a short description text.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "app")
internal class UserListMeetingFragmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0,

) : ConstraintLayout(context, attrs, def), MVVMView<StatefulViewModel> {

    override val viewModelType get() = 48

    @VMProperty(name = 180087)
    fun updateLockState(isLocked: Boolean) {
        // Locked shows the short lock description; unlocked clears the text to an empty string.
        findViewById<TextView>(R.id.lockstatedes).text =
            if (isLocked) context.getString(R.string.tv_meeting_lock_short_des) else ""
    }
}
