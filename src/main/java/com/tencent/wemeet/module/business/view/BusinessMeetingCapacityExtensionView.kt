/*
 * A view-model-driven row that shows capacity text and a guide button. The view model pushes
 * Variant maps into the two @VMProperty methods, which set the capacity text, the tip icon's
 * visibility and tip text, and the guide button's text and visibility. Input flows back the other
 * way: a guide-button tap, or the info popover becoming shown, sends a numeric action through
 * handle. Everything uses binding, which is ready only after onFinishInflate.
 */
package com.tencent.wemeet.module.business.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import app.business.capacity.MeetingCapacityExtensionBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.view.ViewUtils
import kotlin.jvm.JvmOverloads

@WemeetModule(name = "business")
class BusinessMeetingCapacityExtensionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs), MVVMView<StatefulViewModel> {

    private lateinit var binding: MeetingCapacityExtensionBinding

    override val viewModelType: Int
        get() = 1047413928

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = MeetingCapacityExtensionBinding.bind(this)
        binding.guideButton.setOnClickListener {
            getViewModel().handle(596510)
        }
        // Only the change to shown is reported; hiding the popover sends nothing.
        binding.infoButton.onWMPopoversShownChangedListener = { shown ->
            if (shown) {
                getViewModel().handle(672269)
            }
        }
    }

    @VMProperty(name = 754358)
    fun updateCapacityText(data: Variant.Map) {
        binding.capacityDesc.text = data.getString("BusinessMeetingCapacityExtensionCapacityInfoFields_kStringCapacityText")
        // The icon's visibility comes from its own flag, and the tip text is set even when the
        // icon is hidden.
        ViewUtils.setVisible(binding.infoButton, data.getBoolean("BusinessMeetingCapacityExtensionCapacityInfoFields_kBooleanTipsIconVisible"))
        binding.infoButton.infoText = data.getString("BusinessMeetingCapacityExtensionCapacityInfoFields_kStringTipsText")
    }

    @VMProperty(name = 331064)
    fun updateGuideButton(data: Variant.Map) {
        binding.guideButton.text = data.getString("BusinessMeetingCapacityExtensionGuideButtonFields_kStringGuideText")
        // The text is set before visibility is applied, so a hidden button still keeps its latest
        // label.
        ViewUtils.setVisible(binding.guideButton, data.getBoolean("BusinessMeetingCapacityExtensionGuideButtonFields_kBooleanGuideVisible"))
    }
}
