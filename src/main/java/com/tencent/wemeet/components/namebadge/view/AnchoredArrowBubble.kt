/*
 * Positions an arrow bubble popup from a stored rectangle rather than from the anchor view's live
 * location. When a rect is set, its top-left becomes the anchor location, and the bubble is
 * centered over the rect and clamped to the window. A bottom bubble sits just under the rect, and
 * the arrow aims at the rect's center. With no rect, those overrides defer to the base popup. The
 * flip from bottom to top and the custom measuring apply either way, and a flip is reported to the
 * listener so the owner can rearrange its layout.
 */
package com.tencent.wemeet.components.namebadge.view

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.sdk.uikit.bubble.ArrowBubblePopupWindow
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.view.DensityUtil

/**
 * [ArrowBubblePopupWindow] 的变体，设置 [anchorRect] 后使用该矩形而非锚点 View 的实时位置
 * 来决定气泡与箭头位置
 */
internal class AnchoredArrowBubble(context: Context) : ArrowBubblePopupWindow(context) {
    /**
     * Only setArrowContentView assigns this, and calcArrowMargin reads its measured width, so that
     * call must happen before the bubble is shown with a rect.
     */
    private lateinit var mContentView: View
    private var anchorRect: Rect? = null
    private var flipListener: OnFlipListener? = null

    fun setFlipListener(listener: OnFlipListener?) {
        flipListener = listener
    }

    override fun getAnchorLocation(anchorView: View): Point {
        if (anchorRect == null) {
            return super.getAnchorLocation(anchorView)
        }
        // calcHorizontalLocation and calcVerticalLocation add the rect's width and height to this
        // point, so the rect must be in the same coordinates as the base anchor location.
        return Point(anchorRect!!.left, anchorRect!!.top)
    }

    // 箭头对正锚点rect中心
    override fun calcArrowMargin(anchorView: View, arrowEdgeLimit: Int): Int {
        val rect = anchorRect ?: return super.calcArrowMargin(anchorView, arrowEdgeLimit)
        val arrowWidth = arrowView.measuredWidth
        val anchorCenter = rect.left + rect.width() / 2
        val arrowHalf = arrowWidth / 2
        val padding = DensityUtil.dp2px(20)
        // Example: a rect spanning 100..160 has center 130. With a 24px arrow (half 12), padding
        // of 40px, arrowEdgeLimit 50 and content 300px wide, 118 > 90 and 142 < 310 both hold, so
        // the result is 130 - 50 - 12 = 68.
        val inContainerX = anchorCenter - arrowHalf > arrowEdgeLimit + padding &&
                anchorCenter + arrowHalf < arrowEdgeLimit + mContentView.measuredWidth - padding
        val arrowPosX = if (inContainerX) {
            anchorCenter - arrowEdgeLimit
        } else {
            // If the rect center lies within the padding of either content edge, the arrow falls
            // back to the anchor view's own horizontal center.
            anchorView.getLocationInWindow().x - arrowEdgeLimit + anchorView.measuredWidth / 2
        }
        return arrowPosX - arrowHalf
    }

    // 横向：气泡居中对齐锚点rect，并限制在窗口范围内
    override fun calcHorizontalLocation(
        placement: Int, anchorLocation: Point, anchorView: View, contentView: View, rootView: View
    ): Int {
        if (anchorRect != null && (placement == Gravity.TOP || placement == Gravity.BOTTOM)) {
            val windowInsets = getWindowInsets()
            val range = IntRange(
                windowInsets.left + getMargin().left,
                rootView.width - contentView.measuredWidth - getMargin().right - windowInsets.right
            )
            // Content wider than the space between insets and margins makes the range empty, and
            // coerceIn would throw, so the bubble is pinned to the left bound instead.
            if (range.isEmpty()) {
                return windowInsets.left + getMargin().left
            }
            // Example: anchor x 200, rect width 60 and content 300 give 200 + (60 - 300) / 2 = 80,
            // which is then clamped into the range.
            val anchorCenterX = anchorLocation.x + (anchorRect!!.width() - contentView.measuredWidth) / 2
            return anchorCenterX.coerceIn(range)
        }

        return super.calcHorizontalLocation(
            placement, anchorLocation, anchorView, contentView, rootView
        )
    }

    // 纵向：气泡紧贴锚点rect底部
    override fun calcVerticalLocation(
        placement: Int, anchorLocation: Point, anchorView: View, contentView: View, rootView: View
    ): Int {
        if (anchorRect != null && placement == Gravity.BOTTOM) {
            return anchorLocation.y + anchorRect!!.height() + getMargin().top
        }

        return super.calcVerticalLocation(
            placement, anchorLocation, anchorView, contentView, rootView
        )
    }

    // 底部放不下时改挂顶部
    override fun resolveGravity(anchorView: View, contentView: View, location: Point, placement: Int): Int {
        if (placement == Gravity.BOTTOM) {
            // height is the popup height that measureContent sets. This check runs even when no
            // rect is set.
            val contentViewBottom = location.y + height
            if (contentViewBottom >= anchorView.rootView.height) {
                // The listener hears only this flip to top. Going back to bottom is left to the
                // owner.
                flipListener?.onFlip(Gravity.TOP)
                return Gravity.TOP
            }
        }
        return super.resolveGravity(anchorView, contentView, location, placement)
    }

    override fun measureContent(
        anchorView: View, contentView: View, defaultWidth: Int, defaultHeight: Int, maxWidthDp: Float, maxHeightDp: Float
    ) {
        val rootWidth = anchorView.rootView.width
        // The width cap is the smaller of the root width minus both side margins and the dp limit.
        val maxWidth = (rootWidth - getMargin().left - getMargin().right).coerceAtMost(DimenUtil.dpToPx(maxWidthDp))
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(DimenUtil.dpToPx(maxHeightDp), View.MeasureSpec.AT_MOST)
        )

        var w = contentView.measuredWidth
        // A positive default height smaller than the measured height wins. Against a measured 200,
        // a default of 150 gives 150, while 0 or 250 keeps 200.
        val bottomLimit = if (defaultHeight in 1..<contentView.measuredHeight) defaultHeight else contentView.measuredHeight
        if (defaultWidth > 0 && w < defaultWidth) {
            w = defaultWidth
        }
        setWidth(w)
        setHeight(bottomLimit)
    }

    override fun setArrowContentView(arrowContent: View, arrowViewId: Int) {
        super.setArrowContentView(arrowContent, arrowViewId)
        this.mContentView = arrowContent
    }

    fun setAnchorRect(anchorRect: Rect?) {
        this.anchorRect = anchorRect
    }

    fun interface OnFlipListener {
        fun onFlip(placement: Int)
    }
}
