/*
 * A FrameLayout that inflates a message-center button and a red-dot view, and ties them to a
 * stateful view model of type 216. One property handler shows or hides the button and arms its
 * click listener. Another shows or hides the red dot and sets its path. A throttled tap on the
 * button sends the portal click action back to the view model. The binding is inflated during
 * construction, so its views exist before any property update reaches the handlers.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.message_center_portal.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.logInfo
import databinding.MessageCenterPortalBinding

@WemeetModule(name = "app")
class MessageCenterPortalView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : FrameLayout(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * Inflating with this view as parent attaches the layout's views as children of this frame
     * immediately.
     */
    val binding: MessageCenterPortalBinding = MessageCenterPortalBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int
        get() = 216

    @VMProperty(name = WRViewModel.Prop_MessageCenterPortal_kBooleanMessageCenterPortalEnable)
    fun onBindMessagePortalEnable(enable: Boolean) {
        logInfo("MessageCenterProtalView | kBooleanMessageCenterPortalEnable: $enable")
        // The listener is set only on enable, and each enable replaces the previous one. On
        // disable the button becomes INVISIBLE, so it keeps its layout space, and an earlier
        // listener stays attached.
        if (enable) {
            binding.messageCenterButton.visibility = VISIBLE
            // Repeated taps are filtered by OnThrottleClickListener, with 300 passed as its
            // throttle setting.
            binding.messageCenterButton.setOnClickListener(
                    OnThrottleClickListener(::onMessageCenterClick, 300)
            )
        } else {
            binding.messageCenterButton.visibility = INVISIBLE
        }
    }

    @VMProperty(name = WRViewModel.Prop_MessageCenterPortal_kMapMessageCenterBtnRedDot)
    fun onBindRedDot(data: Variant.Map) {
        // When the show flag is false, the dot is hidden and its path reset. Otherwise the dot is
        // shown with the path string taken from the same map.
        if (!data.getBoolean("MessageCenterPortalMessageCenterBtnRedDotFields_kBooleanIsShow")) {
            binding.redDotView.visibility = View.INVISIBLE
            binding.redDotView.setRedDotPath("")
        } else {
            binding.redDotView.visibility = View.VISIBLE
            binding.redDotView.setRedDotPath(data.getString("MessageCenterPortalMessageCenterBtnRedDotFields_kStringRedDotPath"))
        }
    }

    private fun onMessageCenterClick(view: View) {
        // The clicked view is not used. Only the click action id is handed to the view model found
        // by getViewModel.
        getViewModel().handle(WRViewModel.Action_MessageCenterPortal_kMessageCenterPortalClick)
    }
}
