/*
 * Positions a message content view inside an arrow bubble popup so that it sits horizontally
 * centered under the arrow. setArrowContentView must run first, because it captures the view with
 * id msg_content. Each later alignArrowToAnchor call lets the base class place the arrow, then
 * resets the content's left margin, measures the content, and applies a clamped offset.
 */
package com.tencent.wemeet.module.chat.view.bubble

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.uikit.bubble.ArrowBubblePopupWindow
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

class ChatBubblePopupWindow(context: Context?) : ArrowBubblePopupWindow(context) {
    /**
     * Set only in setArrowContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var msgContentView: View

    /**
     * Returns the left margin in pixels. Example: a root 1080 wide and content 600 wide give
     * maxDistance 460; an arrow centered at 900 gives a left edge of 600, which is clamped to 460.
     * If the content plus 20 pixels is wider than the root, the range is empty and 0 is returned.
     */
    private fun calcMsgContentLocation(): Int {
        val w: Int = DimenUtil.dp2px(300f)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(DimenUtil.dp2px(200f), View.MeasureSpec.AT_MOST)
        // The content is measured with at most 300dp by 200dp so that measuredWidth is available
        // before layout.
        msgContentView.measure(widthSpec, heightSpec)
        val rootView = msgContentView.rootView
        if (rootView == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "rootView is null", null,
                "ChatBubblePopupWindow.kt", "calcMsgContentLocation", 46)
            return 0
        }

        val margin = 10
        val maxDistance = rootView.measuredWidth - msgContentView.measuredWidth - margin * 2
        var msgContentViewX = 0

        if (!(0..maxDistance).isEmpty()) {
            // Center the message content under the arrow, kept inside the root view
            val arrowViewX = arrowView.let { ViewUtils.getLocationX(it) + it.measuredWidth / 2 }
            val msgContentViewLeftX = arrowViewX - msgContentView.measuredWidth / 2
            msgContentViewX = msgContentViewLeftX.coerceIn(0..maxDistance)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "x $msgContentViewX", null,
            "ChatBubblePopupWindow.kt", "calcMsgContentLocation", 55)
        return msgContentViewX
    }

    private fun applyLeftMargin(margin: Int) {
        // The content view's parent must supply MarginLayoutParams, or this cast throws.
        val layoutParams = msgContentView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = margin
        msgContentView.requestLayout()
    }

    /**
     * Zeroes the margin, computes, then applies the result; the final margin is the computed x,
     * not an amount added to the previous one.
     */
    private fun updateMsgContentPosition() {
        applyLeftMargin(0)
        val x = calcMsgContentLocation()
        applyLeftMargin(x)
    }

    override fun alignArrowToAnchor(anchorView: View, contentViewX: Int) {
        // Runs first so that calcMsgContentLocation reads the arrow after the base class has
        // positioned it.
        super.alignArrowToAnchor(anchorView, contentViewX)
        updateMsgContentPosition()
    }

    override fun setArrowContentView(contentView: View, arrowViewId: Int) {
        super.setArrowContentView(contentView, arrowViewId)
        msgContentView = contentView.findViewById(R.id.msg_content)
    }
}
