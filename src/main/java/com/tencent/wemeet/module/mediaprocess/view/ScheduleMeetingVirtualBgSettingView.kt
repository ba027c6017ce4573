/*
 * Shows the virtual background settings entry on the schedule meeting page and keeps it bound to a
 * view model. After inflation, a tap on the item is sent to the view model as an action. Three
 * view model properties update the item: a full update of title, description and tip text, an
 * update of the description alone, and an update of the red dot path. Both the full update and the
 * description-only update write descText from "apply_type", so whichever arrives last sets the
 * shown text.
 */
package com.tencent.wemeet.module.mediaprocess.view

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
import mediaprocess.binding.ScheduleMeetingVirtualBgSettingBinding

/**
 * 预约会议页虚拟背景入口
 */
@WemeetModule(name = "media_process")
class ScheduleMeetingVirtualBgSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    style: Int = 0,
) : LinearLayout(context, attrs, style), MVVMStatefulView {

    /**
     * Set in onFinishInflate; any property callback arriving before that would throw on this
     * uninitialised lateinit.
     */
    private lateinit var binding: ScheduleMeetingVirtualBgSettingBinding

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(263756638)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScheduleMeetingVirtualBgSettingBinding.bind(this)

        // The tap sends action 185447375 with no parameters.
        binding.meetingVirtualBgItem.setOnThrottleClickListener(1000) {
            viewModel.handle(185447375)
        }
    }

    @VMProperty(name = 1198702706)
    fun onUpdateUI(params: Variant.Map) {
        binding.meetingVirtualBgItem.tableTitleText = params["title"].asString()
        binding.meetingVirtualBgItem.descText = params["apply_type"].asString()
        binding.meetingVirtualBgItem.infoButton.infoText = params["btn_tips"].asString()
    }

    @VMProperty(name = 156883214)
    fun onUpdateMemberApplyType(params: Variant.Map) {
        // Changes only the description and leaves the title and tip text from the last full update
        // as they are.
        binding.meetingVirtualBgItem.descText = params["apply_type"].asString()
    }

    @VMProperty(name = 150292384)
    fun onUpdateRedDot(params: Variant.Map) {
        // The path string is passed straight to the item, which decides how the red dot is shown.
        binding.meetingVirtualBgItem.setRedDotPath(params["red_dot_path"].asString())
    }
}
