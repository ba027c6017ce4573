/*
 * Shows a loading row with text inside a picture-in-picture view, driven by the state map of its
 * attached view model. Once attached, the view sends one action to the model. Each state change
 * then shows the row with the supplied text for state 9 and hides it for any other state. onLayout
 * repositions the row depending on whether the view is wider than it is tall.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.ktextensions.offsetToAbove
import com.tencent.wemeet.ktextensions.offsetToBelow
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import app.binding.PipMicLoadingBinding

class PIPMicLoadingVIew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs), MVVMView<StatefulViewModel> {

    private val binding = PipMicLoadingBinding.inflate(LayoutInflater.from(context), this)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs after the base layout on every pass, so the offset is reapplied whenever the
        // size changes. A square view takes the else branch.
        if (width > height) {
            binding.pipLoadingLayout.offsetToBelow(DensityUtil.dp2px(12f))
        } else {
            // For a view 300px tall at density 2, 48dp is 96px, so the argument is 204.
            binding.pipLoadingLayout.offsetToAbove(height - DensityUtil.dp2px(48f))
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        vm.handle(0, Variant.ofInt(2))
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val state = value.getInt("state")
        val data = value.getMap("data")
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "state: $state, data: $data",
            null,
            "PIPMicLoadingVIew.kt",
            "onStateChange",
            45
        )
        when (state) {
            9 -> {
                binding.pipLoadingLayout.setVisible(true)
                // If the data map is missing, the text is set to null.
                binding.contentText.text = data?.getString("text")
            }
            else -> {
                binding.pipLoadingLayout.setVisible(false)
            }
        }
    }

    override val viewModelType get(): Int {
        return 30
    }
}
