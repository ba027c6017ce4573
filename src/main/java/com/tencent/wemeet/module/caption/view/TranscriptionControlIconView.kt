/*
 * Shows a transcription control icon whose label and red dot come from its view model. After
 * inflation it binds the child views and forwards clicks to the view model as a handle call, with
 * clicks throttled by a 1500 window. The view model pushes UI data back through onReceiveUiDate,
 * which uses binding, so data must not arrive before onFinishInflate.
 */
package com.tencent.wemeet.module.caption.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

import databinding.TranscriptionControlIconBinding

@WemeetModule(name = "caption")
class TranscriptionControlIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    private lateinit var binding: TranscriptionControlIconBinding

    override val viewModelType get(): Int {
        return 1121400067
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TranscriptionControlIconBinding.bind(this)
        setOnThrottleClickListener(1500) {
            viewModel.handle(511841)
        }
    }

    // 接收图标的 UI 数据
    @VMProperty(name = 664301)
    fun onReceiveUiDate(data: Variant.Map) {
        // The same text string serves as both the accessibility description and the visible label.
        contentDescription = data.getString("AppBoxInmeetingTrasncriptionIconUiDataFields_kStringText")
        binding.textView.text = data.getString("AppBoxInmeetingTrasncriptionIconUiDataFields_kStringText")
        // The red dot receives a path string from the same map rather than a boolean.
        binding.redDotView.setRedDotPath(data.getString("AppBoxInmeetingTrasncriptionIconUiDataFields_kStringRedDotPath"))
    }
}
