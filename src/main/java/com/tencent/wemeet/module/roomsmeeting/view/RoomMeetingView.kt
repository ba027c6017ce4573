/*
 * Shows the rooms cast entry as one clickable row. Taps are throttled and then passed to the view
 * model as a handle call. The view model pushes a map back, and that map's "title" entry becomes
 * the row's text. viewModelType picks which view model is attached.
 */
package com.tencent.wemeet.module.roomsmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.roomsmeeting.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(
    name = "rooms_meeting"
)
class RoomMeetingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Throttle window given to the click listener, so rapid repeated taps don't each reach the
     * view model.
     */
    private val throttleInterval = 1000

    /**
     * The listener is set once inflation is done, and it goes on the whole layout rather than on a
     * child view.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        /**
         * 参会投屏
         */
        setOnThrottleClickListener(throttleInterval) { viewModel.handle(260807906) }
    }

    /**
     * 投屏触发
     */
    @VMProperty(name = 960341670)
    @Suppress("unused")
    fun onRoomsVisibilityStateChanged(newValue: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, newValue.toString(), null, "RoomMeetingView.kt", "onRoomsVisibilityStateChanged", 37)
        // textRooms is looked up on each update, and only the map's "title" value is shown; any
        // other entries are only logged.
        findViewById<TextView>(R.id.textRooms).text = newValue["title"].asString()
    }

    override val viewModelType get() = 875299429
}
