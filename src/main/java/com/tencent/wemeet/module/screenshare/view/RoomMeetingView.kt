/*
 * Adds a tap target to the screen-share UI that forwards throttled clicks to its view model. It
 * also shows a title string pushed by the view model. Taps flow out as a single handle call, and
 * the title flows in through a watched property that is looked up by view id on each update.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.base.app.BaseSDKContext

@WemeetModule(name = "screen_share")
class RoomMeetingView : LinearLayout, MVVMView<StatefulViewModel> {
    override val viewModelType: Int = 630854023

    /**
     * Throttle window in milliseconds that is passed to the click extension for this whole view.
     */
    private val throttleIntervalMs: Int = 1000
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onFinishInflate() {
        // The qualified super call names LinearLayout's implementation explicitly.
        super<LinearLayout>.onFinishInflate()
        // The listener is set on this view itself, so a tap anywhere on it sends the same command
        // id to the view model.
        setOnThrottleClickListener(throttleIntervalMs) {
            viewModel.handle(118296324)
        }
    }

    @VMProperty(name = 969629046)
    fun onRoomsVisibilityStateChanged(newValue: Variant.Map) {
        val tag = LogTag.DEFAULT
        // The check skips building the map's string form when logging is disabled.
        if (BaseSDKContext.isLogEnabled()) LoggerHolder.log(7, tag.name, newValue.toString(), null, "RoomMeetingView.kt", "onRoomsVisibilityStateChanged", 37)
        // Looks the TextView up again on every update instead of caching it, and shows the map's
        // title entry as a string.
        findViewById<TextView>(R.id.textRooms).text = newValue["title"].asString()
    }
}
