/*
 * Shows a floating guide banner driven by a view model. The view model sets its visibility and
 * title text through the VMProperty methods, and a throttled click anywhere on the view is sent
 * back as a command.
 */
package com.tencent.wemeet.sdk.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding2.GuideFloatingBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

/**
 * 引导悬浮窗
 */
@WemeetModule("app")
class GuideFloatingView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet) :
    RelativeLayout(ctx, attrs),
    MVVMView<StatefulViewModel> {
    override val viewModelType get(): Int = 249

    /**
     * Passing this with attachToParent true makes the inflated layout a child of this
     * RelativeLayout.
     */
    val binding = GuideFloatingBinding.inflate(LayoutInflater.from(ctx), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is set again on every attach, replacing the previous one. Throttling drops
        // rapid repeat taps, so each burst reaches the view model as a single command.
        setOnThrottleClickListener {
            viewModel.handle(727157)
        }
    }

    @VMProperty(name = 1019059)
    fun onDisplay(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden banner takes up no layout space.
        visibility = if (show) {
            VISIBLE
        } else {
            GONE
        }
    }

    @VMProperty(name = 774933)
    fun onInitUi(uiData: Variant.Map) {
        // Only the title field of the map is read; any other entries are ignored.
        binding.description.text =
            uiData.getString("GuideFloatingUiDataFields_kStringTitle")
    }
}
