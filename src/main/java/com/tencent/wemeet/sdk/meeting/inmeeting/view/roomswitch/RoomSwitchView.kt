/*
 * Shows a centred switching message, driven by view model 209, and stays empty until the first
 * state-1 update. On state 1 it inflates its layout once, puts the detail map's display_message
 * into the message view and becomes visible. It then calls onCancel2 on the windowCleanup
 * listener. State 0 hides it again. windowCleanup has to be set from outside before state 1
 * arrives, or the cleanup step only writes a log line.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.roomswitch

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingCancelListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class RoomSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    var windowCleanup: MeetingCancelListener? = null

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(209)

    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)
        val (state, detail) = value
        // State 0 hides the view, state 1 shows the switching message
        when (state) {
            // Any state other than 0 or 1 changes nothing.
            0 -> {
                visibility = GONE
            }
            1 -> {
                inflateViews()
                findViewById<TextView>(R.id.message).text = detail.asMap().getString("display_message")
                visibility = VISIBLE
                cleanupWindows()
            }
        }
    }

    private fun cleanupWindows() {
        // Copied to a local so the null check and the call use the same value.
        val cleanup = windowCleanup
        if (cleanup == null) {
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "Window Cleanup is not set",
                null,
                "RoomSwitchView.kt",
                "cleanupWindows",
                47
            )
            return
        }
        cleanup.onCancel2()
    }

    private fun inflateViews() {
        // This guard keeps repeated state-1 updates on the existing children instead of adding
        // another copy of the layout.
        if (childCount > 0) return
        View.inflate(context, R.layout.view_room_switch, this)
        gravity = Gravity.CENTER
        orientation = VERTICAL
    }
}
