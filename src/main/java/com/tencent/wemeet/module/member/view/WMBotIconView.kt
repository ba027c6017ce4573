/*
 * Shows a bot badge either as a text label or as an icon image loaded from a URL, and can pop up a
 * hosting-state tip anchored to itself. View-model property callbacks set the text, switch between
 * label and image, and open tips. At most one tip is tracked in tipsView; it is cleared when the
 * tip is dismissed, when a new tip replaces it, when the image icon is hidden and when the view
 * detaches. Taps on the image, or on an outside view forwarded to it, send a throttled action to
 * the view model.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.components.namebadge.view.TortaRaHostingStateTips
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.setVisible
import kotlinx.coroutines.launch
import viewbinding.WmMemberBotIconBinding

@WemeetModule(name = "member")
class WMBotIconView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * The open tip, or null; reset both by its dismiss listener and by dismissTips.
     */
    private var tipsView: TortaRaHostingStateTips? = null

    @VMProperty(name = 894421109)
    fun onShowTortaRaHostingTips(params: Variant.Map) {
        val nickName = params.getString("ai_hosting")
        val state = params.getString("ai_hosting_state")
        // Closes any earlier tip first so a new call never leaves two tips on screen.
        dismissTips()
        TortaRaHostingStateTips(context).run {
            aiHostingText = nickName
            text = state
            textVisible = state.isNotEmpty()
            // Clears the reference once the tip closes itself, so later dismissTips or
            // updateIfShowing calls skip it.
            setOnDismissListener { tipsView = null }
            tipsView = this
            // Showing is deferred to the next message loop turn and reads tipsView then, so a tip
            // dismissed in between is not shown.
            post { tipsView?.show(activity, this@WMBotIconView) }
        }
    }

    @VMProperty(name = 27712442)
    fun onBotIconContent(content: String) {
        binding.tvBotIcon.text = content
    }

    @VMProperty(name = 480648568)
    fun onEnableTortaRaHostingState(params: Variant.Map) {
        val showIcon = params.getBoolean("show")
        // A missing key yields an empty URL, which the check below treats as no icon.
        val iconUrl = if (params.has("icon_normal")) {
            params.getString("icon_normal")
        } else {
            ""
        }

        // 只有当要展示 icon，手上又有 icon url 时才展示网络 icon
        val showUrlIcon = showIcon && iconUrl.isNotEmpty()
        // The label and the image are always shown opposite to each other.
        binding.tvBotIcon.setVisible(!showUrlIcon)
        binding.ivBotIcon.setVisible(showUrlIcon)
        if (showUrlIcon) {
            // The outside view relays its click to the image, so both go through the one throttled
            // handler set in onFinishInflate.
            clickView?.setOnThrottleClickListener { binding.ivBotIcon.performClick() }
        } else {
            // With no image shown, the relay is removed and any open tip is closed.
            clickView?.setOnClickListener(null)
            dismissTips()
        }

        if (!showUrlIcon) {
            return
        }
        // Only reached with a non-empty URL; the bundled bot drawable is handed to the target
        // together with the image view.
        GlideImageLoader.loadImageWithDiskCache(
            context, iconUrl, ImageViewTarget(
                binding.ivBotIcon, R.drawable.wm_member_ic_melvitro_ai_hosting_bot
            ), true
        )
    }

    /**
     * Inflated with this view as parent while the object is built, so its children exist before
     * any callback or onFinishInflate uses them.
     */
    private var binding: WmMemberBotIconBinding =
        WmMemberBotIconBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(1207278724)

    /**
     * Optional outside view whose click is relayed to the icon image.
     */
    private var clickView: View? = null

    /**
     * Takes effect only at the next onEnableTortaRaHostingState call, because the relay listener
     * is attached there.
     */
    fun setClickView(view: View?) {
        clickView = view
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Gives the label a rounded rectangle filled with the primary color.
        binding.tvBotIcon.setBackground(GradientDrawable().apply {
            setColor(
                ContextCompat.getColor(
                    binding.tvBotIcon.context, com.tencent.wemeet.sdk.util.R.color.wm_color_primary
                )
            )
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DimenUtil.getDimen(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_2)
        })

        // Enlarges the image's tap area by 24dp.
        binding.ivBotIcon.expandTouchArea(DensityUtil.dp2px(24))
        binding.ivBotIcon.setOnThrottleClickListener {
            // The view-model call runs in a coroutine on viewModelScope.
            viewModelScope.launch {
                viewModel.handle(603756557)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Closes the tip before the view leaves the window, so it does not stay on screen without
        // its anchor.
        dismissTips()
        super.onDetachedFromWindow()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Posted so the tip repositions against the layout produced by the new configuration.
        post { tipsView?.updateIfShowing(this) }
    }

    /**
     * Passes the given user map to the view model as is.
     */
    fun setUserInfo(userInfo: Variant.Map) {
        viewModelScope.launch {
            viewModel.handle(71371042, userInfo)
        }
    }

    private fun dismissTips() {
        if (tipsView != null) {
            tipsView?.dismiss()
            tipsView = null
        }
    }
}
