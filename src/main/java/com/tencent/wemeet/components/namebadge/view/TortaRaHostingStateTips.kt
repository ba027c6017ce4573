/*
 * Shows a guide bubble with an arrow next to a caller-supplied horizontal span of an anchor view,
 * built on AnchoredArrowBubble. On each show, the span, given relative to the anchor view, is
 * shifted into window coordinates and stretched to the anchor view's height. The layout is then
 * reset to the bottom placement before the bubble is shown. If the bubble flips above, its flip
 * listener rewires the arrow and content layout rules to match. A delayed main-thread runnable can
 * dismiss it, and dismiss cancels that runnable. updateIfShowing repeats the whole placement for a
 * bubble already on screen.
 */
package com.tencent.wemeet.components.namebadge.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wemeet.components.namebadge.R
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import binding2.PropDelegates
import binding2.TextProperty
import binding2.VisibilityProperty
import viewbinding.TortaRaHostingStateTipsBinding

/**
 * 元宝 AI 托管引导气泡（基于 ArrowBubblePopupWindow）。
 */
internal class TortaRaHostingStateTips(context: Context) {
    private val bubble = AnchoredArrowBubble(context)

    /**
     * This layout is inflated once and reused for every show, so layout rules changed by
     * applyArrowPlacement persist between shows.
     */
    private var root =
        View.inflate(context, R.layout.wm_name_badge_melvitro_ai_hosting_state_tips, null) as RelativeLayout
    private val binding = TortaRaHostingStateTipsBinding.bind(root)

    private var contentText: TextView = binding.guideTipsContent as TextView
    private var aiHostingTextView: TextView = binding.aiHostingText as TextView
    private var rootTips: View = binding.guideTipsRoot
    private var arrowImage: ImageView = binding.guideTipsArrow as ImageView

    /** 气泡自动关闭延迟时间，0 表示不自动关闭 */
    private var autoDismissDelay: Long = 0
    private var dismissListener: PopupWindow.OnDismissListener? = null

    /** 锚点矩形，横向坐标相对锚点 View；设置后按该矩形定位而非 View 实时位置 */
    private var anchorRect: Rect? = null
    /** 锚点矩形的横向偏移（px），仅使用 left */
    private var padding = Rect()

    private val dismissRunnable = Runnable { dismiss() }
    private val handler = Handler(Looper.getMainLooper())

    var aiHostingText: CharSequence by PropDelegates.bind(TextProperty { aiHostingTextView })
    var text: CharSequence by PropDelegates.bind(TextProperty { contentText })
    var textVisible: Boolean by PropDelegates.bind(VisibilityProperty { contentText })

    init {
        require(autoDismissDelay >= 0)

        // The content view is registered here, before any show, because the bubble's arrow math
        // reads it. The flip listener keeps the arrow drawable and rules in step with the bubble's
        // final placement.
        bubble.setArrowContentView(root, R.id.guideTipsArrow)
        bubble.setMargin(
            DensityUtil.dp2px(12),
            0,
            DensityUtil.dp2px(12),
            -DensityUtil.dp2px(12)
        )
        bubble.setFlipListener { applyArrowPlacement(it) }
    }

    private fun adjustAnchorPos(anchorView: View) {
        // The rect is copied so the caller's rect is not shifted. With no rect set, the method
        // returns without touching the bubble's rect.
        val pos = anchorRect?.let { Rect(it) } ?: return
        val containerPos = anchorView.getLocationInWindow()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "anchorPos = $pos, containerPos = $containerPos", null,
            "TortaRaHostingStateTips.kt", "adjustAnchorPos", 101
        )
        pos.left = pos.left + (containerPos.x + padding.left)
        pos.right = pos.right + (containerPos.x + padding.left)
        // Only the horizontal span of the caller's rect is kept. Example: rect 10..70, anchor at
        // window (100, 400), padding left 8 and height 50 give 118..178 by 400..450.
        pos.top = containerPos.y
        pos.bottom = pos.top + anchorView.height
        bubble.setAnchorRect(pos)
    }

    private fun applyArrowPlacement(placement: Int) {
        val arrowParams = arrowImage.layoutParams as RelativeLayout.LayoutParams
        val contentParams = rootTips.layoutParams as RelativeLayout.LayoutParams

        if (placement == Gravity.BOTTOM) {
            // Each branch removes the other placement's rule before adding its own, so the old
            // rule does not stay alongside the new one.
            arrowParams.removeRule(RelativeLayout.BELOW)
            arrowParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            contentParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            contentParams.addRule(RelativeLayout.BELOW, R.id.guideTipsArrow)
            // The content moves up 9dp so it overlaps the arrow above it.
            contentParams.topMargin = DensityUtil.dp2px(-9)
            arrowParams.topMargin = DensityUtil.dp2px(0)
            arrowImage.setImageResource(R.drawable.wm_name_badge_ic_tips_bubble_top_arrow)
        } else if (placement == Gravity.TOP) {
            contentParams.removeRule(RelativeLayout.BELOW)
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            arrowParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            arrowParams.addRule(RelativeLayout.BELOW, R.id.guideTipsRoot)
            // The arrow moves up 18dp so it overlaps the bottom of the content.
            arrowParams.topMargin = DensityUtil.dp2px(-18)
            contentParams.topMargin = DensityUtil.dp2px(0)
            arrowImage.setImageResource(R.drawable.wm_name_badge_ic_tips_bubble_bottom_arrow)
        }
    }

    private fun showAt(anchorView: View) {
        adjustAnchorPos(anchorView)
        // The layout is reset to bottom because an earlier show may have left it flipped to top.
        // The bubble flips it again through the listener if the bottom does not fit.
        applyArrowPlacement(Gravity.BOTTOM)
        bubble.show(
            anchorView = anchorView,
            gravity = Gravity.BOTTOM,
            maxContentWidth = 327f
        )
    }

    /** 设置锚点矩形，横向坐标相对 [show] 传入的 anchorView */
    fun setAnchorRect(rect: Rect?) {
        anchorRect = rect
    }

    /** 锚点矩形的横向偏移（仅使用 left），默认全 0 */
    fun setPadding(padding: Rect) {
        // The rect is stored by reference, and only its left is read, in adjustAnchorPos.
        this.padding = padding
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) {
        dismissListener = listener
        bubble.setOnDismissListener(listener)
    }

    /** 在 [anchorView] 下方展示气泡 */
    fun show(activity: Activity, anchorView: View) {
        if (activity.isFinishing || activity.isDestroyed) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "ArrowTipsBubble not show, activity isFinishing: ${activity.isFinishing}, isDestroyed: ${activity.isDestroyed}",
                null, "TortaRaHostingStateTips.kt", "show", 118
            )
            return
        }
        showAt(anchorView)
        // While the delay is 0, its initial value, nothing is posted and the bubble stays until
        // dismissed.
        if (autoDismissDelay != 0L) {
            handler.postDelayed(dismissRunnable, autoDismissDelay)
        }
    }

    fun dismiss() {
        // A pending auto-dismiss is cancelled first so it cannot fire later.
        handler.removeCallbacks(dismissRunnable)
        bubble.dismiss()
    }

    /** 若气泡已展示则按新 [anchorView] 位置重算并更新 */
    fun updateIfShowing(anchorView: View) {
        if (!bubble.isShowing) {
            return
        }
        // The rect is recomputed from the anchor's current window position and the arrow is reset
        // before the bubble is shown again.
        showAt(anchorView)
    }

    companion object
}
