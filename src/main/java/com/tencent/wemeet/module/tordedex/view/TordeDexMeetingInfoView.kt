/*
 * Renders a meeting-info row whose inner item forwards a view-model action when tapped. The layout
 * is bound in onFinishInflate, the title arrives through onStatelessInit, and updateSimultaneous
 * refreshes the description, the right arrow and the limit-free icon. Because binding is lateinit,
 * inflation must finish before either callback runs; otherwise the first access to binding throws.
 */
package com.tencent.wemeet.module.tordedex.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.LimitFreeIconUtil
import app.tordedex.binding.TordeDexMeetingInfoBinding

@WemeetModule(name = "sim_interpret")
class TordeDexMeetingInfoView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, set, defStyleAttr), MVVMStatefulView {

    private lateinit var binding: TordeDexMeetingInfoBinding

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(663104418)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TordeDexMeetingInfoBinding.bind(this)
        // Uses the extension's default throttle interval, unlike the icon view, which passes an
        // explicit one.
        binding.tordeDex.setOnThrottleClickListener {
            viewModel.handle(43645397)
        }
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        // The title is set only from the stateless init map, so later property updates leave it
        // unchanged.
        binding.tordeDex.tableTitleText = value.getString("text_meeting_simultaneous_title")
    }

    @Suppress("unused")
    @VMProperty(name = 223842328)
    fun updateSimultaneous(siData: Variant.Map) {
        binding.tordeDex.descText = siData.getString("si_member_count_desc")
        binding.tordeDex.rightArrowVisible = siData.getBoolean("show_right_arrow")
        // The icon shows only when the key exists and is true, so a missing key counts as false.
        LimitFreeIconUtil.updateForLimitFreeGreen(
            binding.tordeDex.getContentView(),
            siData.has("is_si_show_limit_free_icon") && siData.getBoolean("is_si_show_limit_free_icon"),
            siData
        )
    }
}
