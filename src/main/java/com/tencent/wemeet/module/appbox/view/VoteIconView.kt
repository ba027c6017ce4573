/*
 * Shows a vote icon in the toolbar and keeps it in step with a view model through
 * MVVMStatefulView. Child views are bound once inflation finishes, and every property callback and
 * the tip call depend on that binding. Taps and bubble events go back to the view model as numeric
 * handle calls, while ToolBarTipsHelper shows and dismisses the popups.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import appbox.binding.VoteIconBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "appbox")
class VoteIconView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) : ConstraintLayout(context, attributeSet, defStyle),
    MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(912524432)
    private lateinit var binding: VoteIconBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must run before any VMProperty or VMCall arrives, since each of them reads binding.
        binding = VoteIconBinding.bind(this)

        // Throttled so quick repeated taps do not send repeated handle calls.
        setOnThrottleClickListener {
            getViewModel().handle(513124243)
        }
    }

    @VMProperty(name = 981616791)
    fun onVoteNewVisible(show: Boolean) {
        ViewUtils.setVisible(binding.newIcon, show)
    }

    @VMProperty(name = 425722748)
    fun onTitleChanged(title: String) {
        // The title also serves as the accessibility description, so it matches the text in
        // nameTv.
        contentDescription = title
        binding.nameTv.text = title
    }

    @VMProperty(name = 127717554)
    fun onRoleChanged() {
        ToolBarTipsHelper.dismissPopupWindows()
    }

    @VMProperty(name = 359256833)
    fun onLimitFreeInfoChanged(params: Variant.Map) {
        ViewUtils.setVisible(binding.limitFreeTv, params.getBoolean("visible"))
        binding.limitFreeTv.text = params.getString("limit_free_tips")
        // A missing or unparsable color string falls back to a default colour instead of failing.
        var tipsColor = params.getString("limit_free_tips_color").toColorOrDefault()
        binding.limitFreeTv.setTextColor(tipsColor)
    }

    @VMProperty(name = 614903507)
    fun onLimitFreeChanged(data: Boolean) {
        // Only toggles visibility; text and color keep their last values from
        // onLimitFreeInfoChanged.
        ViewUtils.setVisible(binding.limitFreeTv, data)
    }

    @VMCall(name = 101881910)
    fun showVoteTips(params: Variant.Map): Boolean {
        if (!ToolBarTipsHelper.shouldShowTips(this, params)) {
            return false
        }
        ToolBarTipsHelper.setupArrowTipsBubble(
            ToolBarTipsHelper.createArrowTipsBubbleToolbar(
                params, {
                    // Both callbacks go through doOnAttach, which defers their handle calls until
                    // this view is attached.
                    doOnAttach {
                        getViewModel().handle(263891381)
                    }
                },
                {
                    doOnAttach {
                        getViewModel().handle(944725193)
                        // The second callback closes the bubble only if one is still showing for
                        // this view.
                        if (ToolBarTipsHelper.isBubbleShowing(this)) {
                            ToolBarTipsHelper.dismissPopupWindows()
                        }
                    }
                }),
            this)
        // Returns whether the popup was actually shown after the panel appeared, not just whether
        // tips were allowed.
        return ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
    }
}
