/*
 * Shows a fixed end-of-breakout notice with a close button; initView, which runs once inflation
 * finishes, sets the title text and wires the button.
 */
package com.tencent.wemeet.module.breakoutroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import binding.BreakoutEndNotifyBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import kotlin.jvm.JvmOverloads

@WemeetModule(name = "breakout_room")
class BreakoutRoomNotifyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    private val binding = BreakoutEndNotifyBinding.inflate(LayoutInflater.from(context), this, true)
    private fun initView() {
        binding.title.text = "finish"
        binding.close.setOnClickListener {
            // Hides only the inner container and leaves this FrameLayout in the hierarchy; nothing
            // in this class makes the container visible again.
            binding.container.visibility = View.GONE
        }
    }
    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }
    /**
     * Returns the same view-model type number as BreakoutRoomListView.
     */
    override val viewModelType get(): Int {
        return 1082000338
    }
}
