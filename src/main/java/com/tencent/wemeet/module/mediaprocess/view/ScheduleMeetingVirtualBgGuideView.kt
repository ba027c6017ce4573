/*
 * Shows a virtual background guide item on the schedule meeting page and keeps it in step with a
 * view model. onFinishInflate binds the layout and sends a tap on the item to the view model. The
 * view model then pushes a map of UI fields to onUpdateUI, which fills the title, state text and
 * tip text. It also shows or hides the info button and the tag icon, and hands the tag tips data
 * to setupTagIconTips. That method sets a callback on the tag icon which opens a popover, and the
 * popover's action button sends the tips data back to the view model.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperTipsPopover
import mediaprocess.binding.ScheduleMeetingVirtualBgGuideBinding
import kotlinx.coroutines.launch

/**
 * 预约会议页虚拟背景引导入口
 */
@WemeetModule(name = "media_process")
class ScheduleMeetingVirtualBgGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet, style: Int = 0) : LinearLayout(context, attrs, style), MVVMStatefulView {

    /**
     * Assigned in onFinishInflate, so onUpdateUI must not run before inflation finishes; reading
     * an unset lateinit property throws.
     */
    private lateinit var binding: ScheduleMeetingVirtualBgGuideBinding

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(85407348)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScheduleMeetingVirtualBgGuideBinding.bind(this)

        // A tap on the item sends action 750165 to the view model with no arguments.
        binding.meetingVirtualBgItem.setOnThrottleClickListener(1000) { _: View ->
            viewModel.handle(750165)
        }
    }

    @VMProperty(name = 989443)
    fun onUpdateUI(params: Variant.Map) {
        binding.meetingVirtualBgItem.tableTitleText = params["ScheduleMeetingVirtualBkgGuideUIDataFields_kStringTitle"].asString()

        binding.meetingVirtualBgItem.descText = params["ScheduleMeetingVirtualBkgGuideUIDataFields_kStringStateText"].asString()

        binding.meetingVirtualBgItem.infoButton.infoText = params["ScheduleMeetingVirtualBkgGuideUIDataFields_kStringTipsDesc"].asString()

        binding.meetingVirtualBgItem.infoButton.setVisible(params["ScheduleMeetingVirtualBkgGuideUIDataFields_kBooleanIsShowTip"].asBoolean())

        // An empty scene string hides the tag icon below, but the icon still receives it through
        // updateBizGuideScene and its tips are still set up.
        val tagIconScene = params["ScheduleMeetingVirtualBkgGuideUIDataFields_kStringTagIconScene"].asString()

        val tagTipsData = params["ScheduleMeetingVirtualBkgGuideUIDataFields_kTagTipsData"].asMap()

        binding.meetingVirtualBgItem.tagIconView.setVisible(tagIconScene.isNotEmpty())
        binding.meetingVirtualBgItem.tagIconView.updateBizGuideScene(tagIconScene)
        // Runs on every UI update, so the tips text and callback are rebuilt from the latest map
        // each time.
        setupTagIconTips(tagTipsData)
    }

    private fun setupTagIconTips(tipsData: Variant.Map) {
        // Any missing key falls back to an empty string, so the popover shows blank text rather
        // than reading an absent entry.
        val infoContent = if (tipsData.has("info_content")) tipsData.getString("info_content") else ""
        val payContent = if (tipsData.has("pay_content")) tipsData.getString("pay_content") else ""
        val jumpText = if (tipsData.has("jump_text")) tipsData.getString("jump_text") else ""
        // This one copyParams object is given to the tag icon and is also sent with action
        // 1044034. The view model therefore receives the tips data carried by this update.
        val copyParams = tipsData.copy()
        binding.meetingVirtualBgItem.tagIconView.setTipsData(copyParams)
        binding.meetingVirtualBgItem.tagIconView.setTipsCallback {
            val popover = TagIconWrapperTipsPopover(context).apply {
                content = infoContent
                guide = payContent
                extraText = jumpText
                onActionClickListener = View.OnClickListener {
                    // The launch only starts the coroutine, and dismiss() runs right after it
                    // without waiting for handle to finish.
                    this@ScheduleMeetingVirtualBgGuideView.viewModelScope.launch {
                        viewModel.handle(
                            1044034,
                            copyParams
                        )
                    }
                    dismiss()
                }
            }
            // The popover is shown only if the context resolves to an Activity; otherwise tapping
            // the tag icon shows nothing.
            this@ScheduleMeetingVirtualBgGuideView.context.asActivity()?.let {
                popover.show(it, binding.meetingVirtualBgItem.tagIconView)
            }
        }
    }
}
