/*
 * Custom LinearLayout tied to a StatefulViewModel picked by a fixed type id. Once the layout is
 * inflated, a throttled click anywhere on it sends one fixed event code to that view model.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "schedule_meeting")
class ScheduleMeetingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {

    private val throttleKey = 1000
    override val viewModelType = 398781794

    /**
     * The listener is set up in onFinishInflate. A view built in code without XML inflation never
     * gets the click handler.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // The throttled listener is keyed by throttleKey. Every click that passes the throttle
        // calls handle with no argument.
        setOnThrottleClickListener(throttleKey) {
            // 点击后通知ViewModel
            getViewModel<StatefulViewModel>()
                .handle(96172140)
        }
    }
}
