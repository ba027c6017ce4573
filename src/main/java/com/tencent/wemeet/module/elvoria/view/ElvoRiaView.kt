/*
 * Custom LinearLayout bound to a stateful view model: after inflation the whole layout becomes
 * clickable, and each tap that passes the throttle sends one fixed event code to the view model.
 */
package com.tencent.wemeet.module.elvoria.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

// 快速会议视图，点击时通知 ViewModel
@WemeetModule(name = "quick_meeting")
class ElvoRiaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    private val throttleIntervalMs=1000

    override val viewModelType: Int get() {
        return 393591524
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Registered after inflation using the 1000 ms throttle interval field.
        setOnThrottleClickListener (throttleIntervalMs){
            viewModel.handle(664809697)
        }
    }

}
