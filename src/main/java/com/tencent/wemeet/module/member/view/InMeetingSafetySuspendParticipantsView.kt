/*
 * Bottom bar of the safety settings screen, holding a single pause button. The view model controls
 * the bar's visibility and the button label through onShowBottomView. A tap on the button, passed
 * through a throttled listener, sends one action back to the view model.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.hide
import com.tencent.wemeet.sdk.view.show
import viewbinding.SafetySuspendParticipantsBinding

@WemeetModule(name = "member")
class InMeetingSafetySuspendParticipantsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), MVVMStatefulView {
    private val binding = SafetySuspendParticipantsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Shares view model type id 1138021665 with InMeetingSafetySettingsView.
     */
    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata(1138021665)
    }

    init {
        orientation = VERTICAL
        // Set in init, which runs after LinearLayout has read its attributes, so these values
        // replace any orientation or background given in layout XML.
        background = ColorDrawable(context.getColorCompat(R.color.wm_color_background_denary))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each tap the throttled listener lets through is logged at level 6 and then sent to the
        // view model as one action with no arguments.
        binding.safetyPauseBtn.setOnThrottleClickListener {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "safety pause click.....", null,
                "InMeetingSafetySuspendParticipantsView.kt", "invoke", 38
            )
            getViewModel().handle(35765382)
        }
    }

    @VMProperty(name = 394592851)
    fun onShowBottomView(value: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onShowBottomView::value: $value", null,
            "InMeetingSafetySuspendParticipantsView.kt", "onShowBottomView", 46
        )
        // The map must hold "visible" and "title". For example, {visible: false, title: "x"} hides
        // the bar but still sets the button text to "x".
        if (value.get("visible").asBoolean()) {
            this.show()
        } else {
            this.hide()
        }
        binding.safetyPauseBtn.text = value.get("title").asString()
    }
}
