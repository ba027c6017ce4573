/*
 * Shows one invite option row inflated from a view binding, with a leading icon, a label, a help
 * icon, a new badge, a plus button and a count text, each driven by its own setter. The help
 * icon's selected state tracks whether its tip is showing. The tip appears either in a popover
 * this view owns or through the caller's HelpClickListener, whose dismiss callback this view
 * registers.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.InviteOptionCommonBinding
import com.tencent.wemeet.uikit.widget.WMViewState
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

/**
 * 邀请选项布局
 */
open class InviteOptionView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : LinearLayout(ctx, attrs, style) {

    /**
     * The two-argument inflate adds the layout's views straight into this LinearLayout.
     */
    private val binding = InviteOptionCommonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The tip text that a help click shows or forwards. While it is null, clicks only flip the
     * selected state.
     */
    private var helpIconClickText: String? = null

    /**
     * Used when useNewTips is false. onItemClick receives the tapped view and the tip text, and
     * setDismissListener receives the handler that flips the icon's selection back.
     */
    interface HelpClickListener {
        fun onItemClick(v: View, text: String)
        fun setDismissListener(listener: (() -> Unit))
    }

    fun setBizGuideScene(bizGuideScene: String) {
        binding.tagIconView.setVisible(bizGuideScene.isNotEmpty())
        binding.tagIconView.updateBizGuideScene(bizGuideScene)
    }

    fun setHelpIconClickListener(cb: HelpClickListener, useNewTips: Boolean = false) {
        // 帮助图标点击
        binding.ivHelp.setOnClickListener { view ->
            if (useNewTips) {
                // In popover mode, a tap while the icon is selected dismisses the popover, whose
                // dismiss listener also clears the selection.
                val wasSelected = binding.ivHelp.isSelected
                if (wasSelected) {
                    popovers?.dismiss()
                } else {
                    helpIconClickText?.let { it ->
                        val popovers = WMPopovers(context, Gravity.TOP)
                        popovers.popupText = it
                        popovers.setAutoDismissDelay(0)
                        popovers.setDismissListener {
                            binding.ivHelp.isSelected = false
                        }
                        this.popovers = popovers
                        popovers.show(binding.ivHelp)
                    }
                }
                // The selection flips even when no popover was created, and the listener returns
                // before reaching the callback path below.
                binding.ivHelp.isSelected = !wasSelected
                return@setOnClickListener
            } else {
                // The old mode flips the selection first, then forwards the text and registers the
                // dismiss handler again on every click.
                binding.ivHelp.isSelected = !binding.ivHelp.isSelected
            }
            helpIconClickText?.let {
                cb.onItemClick(view!!, it)
            }
            setDismissClickListener(cb)
        }
    }

    /**
     * The last popover shown, kept so that the next tap can dismiss it.
     */
    private var popovers: WMPopovers? = null

    private fun setDismissClickListener(cb: HelpClickListener) {
        cb.setDismissListener {
            binding.ivHelp.isSelected = !binding.ivHelp.isSelected
        }
    }

    fun setHelpIconClickText(text: String) {
        helpIconClickText = text
    }

    // 帮助图标
    fun setHelpIconVisible(visible: Boolean) {
        binding.ivHelp.setVisible(visible)
    }

    // 前置Icon
    fun setIconVisible(visible: Boolean) {
        binding.ivIcon.setVisible(visible)
    }

    fun setLeftIconImageResource(resId: Int) {
        binding.ivIcon.setImageResource(resId)
    }

    fun setLeftTextColor(color: Int) {
        binding.tvLabelMember.setTextColor(color)
    }

    fun setLeftTextContent(content: CharSequence?, color: Int) {
        binding.tvLabelMember.apply {
            text = content
            setTextColor(color)
        }
    }

    // new小角标
    fun setNewTipVisible(visible: Boolean) {
        binding.ivNewTip.setVisible(visible)
    }

    // 加号图标
    fun setPlusIconState(state: WMViewState) {
        binding.btAddMember.viewState = state
    }

    fun setPlusIconVisible(visible: Boolean) {
        binding.btAddMember.setVisible(visible)
    }

    fun setRightTextColor(color: Int) {
        binding.tvInviteCount.setTextColor(color)
    }

    // 右侧文字
    fun setRightTextContent(content: CharSequence?, color: Int) {
        binding.tvInviteCount.apply {
            text = content
            setTextColor(color)
        }
    }

    /**
     * The spacer before the count text is shown or hidden together with it.
     */
    fun setRightTextVisible(visible: Boolean) {
        binding.tvInviteCount.setVisible(visible)
        binding.descSpace.setVisible(visible)
    }
}
