/*
 * Shows a toolbar vote icon that reflects view-model state and sends user actions back to it.
 * After inflation, the binding is set up and a throttled click listener is attached. The
 * @VMProperty methods then update the new badge, the limit-free label and the title from pushed
 * values, so the binding must exist before any of them runs. showVoteTips builds an arrow tips
 * bubble anchored on this view and reports its dismiss and action events to the view model while
 * one is attached.
 */
package com.tencent.wemeet.module.vote.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.view.setVisible
import kotlin.jvm.JvmOverloads
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import appbox.binding.VoteIconBinding

@WemeetModule(name = "vote")
class VoteIconView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(500246642)

    /**
     * Assigned in onFinishInflate; any property callback before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: VoteIconBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VoteIconBinding.bind(this)
        // Clicks anywhere on the layout send one event, and the throttle drops rapid repeats.
        setOnThrottleClickListener {
            getViewModel().handle(649455804)
        }
    }

    @VMProperty(name = 678483224)
    fun onVoteNewVisible(visible: Boolean) {
        binding.newIcon.setVisible(visible)
    }

    /**
     * 收到 VM 端角色变更通知，重新触发 VoteTipsManager.refresh()。
     */
    @VMProperty(name = 92020655)
    fun onRoleChanged() {
        // Only closes any open toolbar tips popups; nothing is redrawn here.
        ToolBarTipsHelper.dismissPopupWindows()
    }

    /**
     * 收到 VM 端限免信息变更通知，更新限免标签的可见性、文案与颜色。
     */
    @VMProperty(name = 1111892732)
    fun onLimitFreeInfoChanged(params: Variant.Map) {
        binding.limitFreeTv.setVisible(params.getBoolean("visible"))
        binding.limitFreeTv.text = params.getString("limit_free_tips")
        binding.limitFreeTv.setTextColor(params.getString("limit_free_tips_color").toColorOrDefault())
    }

    /**
     * 限免状态变化时由 VM 主动会调，直接控制限免文案的可见性。
     * [visible] 为 true 时显示限免文案，为 false 时隐藏。
     */
    @VMProperty(name = 377244164)
    fun onLimitFreeChanged(visible: Boolean) {
        // Both this and onLimitFreeInfoChanged set the label's visibility, so whichever arrives
        // last wins.
        binding.limitFreeTv.setVisible(visible)
    }

    @VMProperty(name = 100305079)
    fun onTitleChanged(title: String) {
        binding.nameTv.text = title
    }

    /**
     * VM 调用 View：请求 View 展示投票文案气泡，返回是否已展示。
     */
    @VMCall(name = 369585848)
    fun showVoteTips(params: Variant.Map): Boolean {
        // Returns false without building a bubble, so the view model learns that no tips are
        // shown.
        if (!ToolBarTipsHelper.shouldShowTips(this, params)) return false

        val tipsModel = ToolBarTipsHelper.createArrowTipsBubbleToolbar(
            params = params,
            dismissListener = {
                if (isViewModelAttached()) {
                    getViewModel().handle(675063717)
                }
            },
            onActionClickListener = { anchor ->
                if (isViewModelAttached()) {
                    getViewModel().handle(1180988888)
                }
                ToolBarTipsHelper.dismissPopupWindows()
            }
        )

        ToolBarTipsHelper.setupArrowTipsBubble(tipsModel, this)
        ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
        // True means the bubble was set up and handed to the helper to show.
        return true
    }
}
