/*
 * Turns a tap anywhere on this layout into an event for its view model in the join_meeting module.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "join_meeting")
class JoinMeetingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Minimum gap in milliseconds between handled clicks, so a quick second tap within one second
     * does not send the event twice.
     */
    private val throttleIntervalMs = 1000

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Forward the click as a view model event
        setOnThrottleClickListener(throttleIntervalMs) {
            getViewModel().handle(161931043)
        }
    }

    override val viewModelType: Int
        get() = 264816894
}
