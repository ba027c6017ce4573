/*
 * Shows payment details for a meeting order and relays taps on the order-info row to its view
 * model. The initial state fills the order title, and a later property update fills the pay-info
 * text. In both cases a missing key yields an empty string, so stale text is cleared rather than
 * kept.
 */
package com.tencent.wemeet.module.schedulemeeting.view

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
import schedule.binding.PayOrderMeetingInfoBinding

@WemeetModule(name = "schedule_meeting")
class PayOrderMeetingInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), MVVMStatefulView {

    private lateinit var binding: PayOrderMeetingInfoBinding

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(694794286)
    }

    override fun onFinishInflate() {
        super<LinearLayout>.onFinishInflate()
        binding = PayOrderMeetingInfoBinding.bind(this)
        // Each tap on the order-info row is forwarded as an event to the view model; no local
        // state changes.
        binding.orderInfoLayout.setOnThrottleClickListener {
            viewModel.handle(574100470)
        }
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        binding.orderInfoText.text = if (value.has("meeting_order_info_title")) {
            value.getString("meeting_order_info_title")
        } else {
            ""
        }
    }

    @VMProperty(name = 1000800985)
    fun onSetPayInfoText(value: Variant.Map) {
        // The pay-info key is checked before reading, so an update without it blanks the text.
        binding.payInfoText.text = if (value.has("pay_info_text")) {
            value.getString("pay_info_text")
        } else {
            ""
        }
    }
}
