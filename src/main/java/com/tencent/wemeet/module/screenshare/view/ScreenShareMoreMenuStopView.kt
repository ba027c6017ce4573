/*
 * Wires a throttled click handler to the child view identified by stopButtonId, so that a tap
 * sends a fixed action code to this view's view model through handle.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

@WemeetModule(name = "screen_share")
class ScreenShareMoreMenuStopView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * The getter builds a new ViewModelMetadata on every access instead of caching one.
     */
    override val viewModelMetadata get(): ViewModelMetadata = ViewModelMetadata(272994182)

    private val stopButtonId = 1000

    /**
     * The listener is set after super.onFinishInflate so that it is attached once the view's
     * inflated content is in place.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnThrottleClickListener(stopButtonId) {
            viewModel.handle(546443939)
        }
    }
}
