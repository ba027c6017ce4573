/*
 * A settings view that forwards taps on itself to its view model as one fixed action, bound
 * through a fixed metadata id. The click listener is attached in onFinishInflate and is throttled,
 * so taps that arrive within the interval of an accepted tap do not each trigger the action.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "settings")
class SettingsIconView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    override val viewModelMetadata = ViewModelMetadata(
        350749451
    )

    /**
     * Constant 1000 handed to setOnThrottleClickListener as the throttle interval; the lazy
     * delegate computes it on first read in onFinishInflate.
     */
    private val clickIntervalLazy = lazy {
        1000
    }
    private val clickInterval by clickIntervalLazy

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnThrottleClickListener(clickInterval) {
            getViewModel().handle(977918552)
        }
    }

}
