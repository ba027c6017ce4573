/*
 * A toolbar red packet button driven by a view model: the view model pushes permission, enable
 * state and tip text in through the property callbacks, and a throttled click reads those fields
 * to either show a toast or forward a handle call to the view model. The binding is assigned in
 * onFinishInflate, so every callback that touches it must arrive after inflation. showBalloonTips
 * builds and shows an arrow tip bubble through ToolBarTipsHelper, and both of the bubble's
 * callbacks report back to the view model once the view is attached.
 */
package com.tencent.wemeet.module.redpacket.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.view.setVisible
import redpacket.binding.RedPacketIconBinding

@WemeetModule(name = "red_packet")
class RedPacketIconView : ConstraintLayout, MVVMStatefulView {
    /**
     * Passed as the interval to setOnThrottleClickListener in onFinishInflate, in milliseconds.
     */
    private val throttleIntervalMs = 1000

    /**
     * Starts out true, so a click before the first onGetRedPacketIconInfo goes through to the view
     * model.
     */
    private var permissionAllowed = true
    private var permissionDeniedTag = ""
    private var redPacketEnabled = true
    private var disableTips = ""
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(607158042)
    /**
     * Assigned in onFinishInflate; a property callback that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RedPacketIconBinding
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) : super(
        context,
        attributeSet,
        defStyle
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = RedPacketIconBinding.bind(this)

        setOnThrottleClickListener(throttleIntervalMs) {
            // The disabled check comes before the permission check, so when both redPacketEnabled
            // and permissionAllowed are false only disableTips is shown.
            if (!redPacketEnabled) {
                WmToast.makeText(context, disableTips).show()
                return@setOnThrottleClickListener
            }
            if (!permissionAllowed) {
                // 无权限发红包，打开提示
                WmToast.makeText(getActivity() as BaseActivity, permissionDeniedTag).show()
                return@setOnThrottleClickListener
            }
            getViewModel().handle(1172534525)
        }
    }

    @VMProperty(name = 724530115)
    fun onGetRedPacketIconInfo(params: Variant.Map) {
        // Besides gating clicks, this flag picks the icon drawable and text colour below.
        permissionAllowed = params.getBoolean("send_red_packet_permission_allowed")
        permissionDeniedTag = params.getString("send_red_packet_permission_denied_tag")

        val picId = if (permissionAllowed) {
            // 有权限显示正常样式
            binding.nameText.setTextColor(Color.WHITE)
            R.drawable.toolbar_icon_redpocket_normal
        } else {
            // 无权限显示 disable 样式
            binding.nameText.setTextColor("#40ffffff".toColorOrDefault())
            R.drawable.toolbar_icon_redpocket_disable
        }

        // Glide takes the drawable resource id directly and scopes the request to this view.
        Glide.with(this)
            .load(picId)
            .into(binding.iconView)
    }

    @VMProperty(name = 363251258)
    fun onNewVersionTipsVisibilityChanged(visible: Boolean) {
        binding.newIcon.setVisible(visible)
    }

    @VMProperty(name = 866507396)
    fun onUiParamsChanged(params: Variant.Map) {
        // For a meeting that is not internal the method returns early, so redPacketEnabled,
        // disableTips and alpha keep their previous values, which start as true, empty and fully
        // opaque.
        if (!params.getBoolean("is_internal_meeting")) {
            return
        }
        redPacketEnabled = params.getBoolean("is_enable_red_packet")
        disableTips = params.getString("red_packet_disable_tips")
        // Only dims the view; clicks still arrive, and the listener answers them with the
        // disableTips toast.
        alpha = if (redPacketEnabled) 1f else 0.3f
    }

    @VMCall(name = 514436319)
    fun showBalloonTips(params: Variant.Map): Boolean {
        // Returns false without creating a bubble when the helper says the tips should not be
        // shown.
        if (!ToolBarTipsHelper.shouldShowTips(this, params)) {
            return false
        }
        val tips = ToolBarTipsHelper.createArrowTipsBubbleToolbar(
            params,
            {
                doOnAttach { getViewModel().handle(169583784) }
            }, {
            // This callback sends the same handle call as the one above, then also dismisses the
            // bubble if it is still showing.
            doOnAttach {
                getViewModel().handle(169583784)
                if (ToolBarTipsHelper.isBubbleShowing(this)) {
                    ToolBarTipsHelper.dismissPopupWindows()
                }
            }
        })
        ToolBarTipsHelper.setupArrowTipsBubble(tips, this)
        // The result reports whether the popup was shown once the panel is displayed.
        return ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
    }
}
