package com.tencent.wemeet.sdk.meeting.inmeeting.view.noisy

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.meeting_ctrl.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout
import com.tencent.wemeet.sdk.uikit.bubble.ArrowTipsBubble
import com.tencent.wemeet.sdk.util.DimenUtil

/**
 * Noisy-audio badge that can show a tips bubble anchored to itself.
 */
@WemeetModule(name = "app")
class InMeetingNoisyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 31

    /**
     * Holds at most one bubble at a time: showTips dismisses any existing one before creating a
     * new one, and the field is null whenever no bubble is live.
     */
    private var tipsBubble: ArrowTipsBubble? = null
    private lateinit var arrowTipsBubbleAnchor: View
    /**
     * While true, onBubbleTapped skips handle(0), so a dismissal driven by the view model's
     * tips_hidden flag is not reported back to it.
     */
    private var tipsHidden: Boolean = false

    init {
        View.inflate(context, R.layout.popup_noisy, this)
        // Fixes the badge to a 14dp square regardless of the inflated layout's own size.
        layoutParams = LayoutParams(DimenUtil.dpToPx(14f), DimenUtil.dpToPx(14f))
    }

    private fun dismissBubble() {
        tipsBubble?.dismiss()
        tipsBubble = null
    }

    private fun scheduleReposition() {
        // Defers showing until ImmersiveBarsLayout signals its leave has ended, so the bubble is
        // positioned after the bars settle.
        ImmersiveBarsLayout.runOnLeaveEnded(this) { repositionBubble(this) }
    }

    private fun repositionBubble(view: InMeetingNoisyView) {
        view.tipsBubble?.show(view.activity, view.arrowTipsBubbleAnchor)
    }

    private fun showTips(tips_text: String?) {
        dismissBubble()
        // Every dismissal of this bubble, whether by the user or by dismissBubble, is routed to
        // onBubbleTapped.
        tipsBubble = ArrowTipsBubble(context).also { it.text = tips_text.orEmpty() }.also { it.onDismissListener = android.widget.PopupWindow.OnDismissListener { onBubbleTapped(this, it) } }
        activity
        // Must run before scheduleReposition, because repositionBubble reads this lateinit anchor
        // and would throw if it were unset.
        arrowTipsBubbleAnchor = this
        scheduleReposition()
    }

    private fun onBubbleTapped(view: InMeetingNoisyView, bubble: ArrowTipsBubble) {
        // Only dismissals not caused by tips_hidden are sent to the view model.
        if (!view.tipsHidden) {
            view.viewModel.handle(0)
        }
        bubble.dismiss()
        view.tipsBubble = null
        view.tipsHidden = false
    }

    @VMProperty(name = RProp.ToolbarMemberVm_kNoisy)
    fun onBindUiData(map: Variant.Map) {
        visibility = if (map.getBoolean("badge_hidden")) GONE else VISIBLE
        if (map.getBoolean("tips_hidden")) {
            tipsHidden = true
            dismissBubble()
            // Cleared right away so later user dismissals are reported again.
            tipsHidden = false
            return
        }
        // Each bind without tips_hidden replaces the bubble, even when the text is unchanged.
        showTips(map.getString("tips_text"))
    }
}
