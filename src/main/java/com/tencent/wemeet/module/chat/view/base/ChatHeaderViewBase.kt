/*
 * Lays out a sender name and a receiver name side by side and, when the subclass enables
 * splitting, divides the row width between them in proportion to their full text widths. onMeasure
 * runs a normal pass, computes a width limit for each name into two fields, and runs a second pass
 * in which measureChildWithMargins narrows each name's spec to its limit. The limits are then
 * reset. Children are detached at the start and end of every measure, so only views attached in
 * beforeMeasure (for example through addChildView) are measured.
 */
package com.tencent.wemeet.module.chat.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

import kotlin.math.min

/**
 * 消息头部，包含发送人与接收人的名字
 */
@WemeetModule(name = "chat")
abstract class ChatHeaderViewBase @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(ctx, attrs, style) {

    // Int.MIN_VALUE 表示不限制宽度
    private var senderNameWidth = Int.MIN_VALUE
    /**
     * Both limits hold a real value only during the second pass inside onMeasure, so any other
     * measure leaves the names unconstrained.
     */
    private var receiverNameWidth = Int.MIN_VALUE

    init {
        orientation = HORIZONTAL
    }

    /**
     * 左侧发送人的名字
     */
    protected abstract fun getSenderNameView(): TextView

    /**
     * 右侧接收人的名字
     */
    protected abstract fun getReceiverNameView(): TextView

    /**
     * 是否允许分割宽度
     */
    protected abstract fun isSplitWidthEnabled(): Boolean

    /**
     * 测量之前调用，可在此直接处理数据或状态
     */
    protected abstract fun beforeMeasure()

    /**
     * 在测量之后调用，可在此直接处理数据或状态
     */
    protected abstract fun afterMeasure()

    /**
     * Turns the parent spec into an AT_MOST cap no larger than maxSize, and EXACTLY is relaxed to
     * AT_MOST. For example, EXACTLY 500 with maxSize 200 gives AT_MOST 200, and UNSPECIFIED with
     * maxSize 200 also gives AT_MOST 200.
     */
    private fun clampMeasureSpec(measureSpec: Int, maxSize: Int): Int {
        val mode = View.MeasureSpec.getMode(measureSpec)
        val size = View.MeasureSpec.getSize(measureSpec)
        return when (mode) {
            View.MeasureSpec.AT_MOST -> View.MeasureSpec.makeMeasureSpec(min(maxSize, size), View.MeasureSpec.AT_MOST)
            View.MeasureSpec.EXACTLY -> View.MeasureSpec.makeMeasureSpec(min(maxSize, size), View.MeasureSpec.AT_MOST)
            View.MeasureSpec.UNSPECIFIED -> View.MeasureSpec.makeMeasureSpec(maxSize, View.MeasureSpec.AT_MOST)
            else -> measureSpec
        }
    }

    /**
     * Measures with no limit to get the natural text width. This overwrites the view's measured
     * size, which the second super.onMeasure pass then recomputes.
     */
    private fun measureTextWidth(view: TextView): Int {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        return view.measuredWidth
    }

    protected fun addChildView(child: View) {
        attachViewToParent(child, childCount, child.layoutParams)
    }

    /**
     * Checks only the last laid-out line, and returns false while the text has no layout yet.
     */
    protected fun TextView.isTextEllipsized(): Boolean {
        return layout?.let { textLayout ->
            val lastLine = textLayout.lineCount - 1
            lastLine >= 0 && textLayout.getEllipsisCount(lastLine) > 0
        } ?: false
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        var parentWidthSpec = parentWidthMeasureSpec
        if (child == getSenderNameView() && senderNameWidth != Int.MIN_VALUE) {
            // widthUsed is added because the child spec is built by subtracting widthUsed, padding
            // and margins from the spec size, which leaves roughly senderNameWidth for the name
            // itself.
            parentWidthSpec = clampMeasureSpec(parentWidthMeasureSpec, widthUsed + senderNameWidth)
        } else if (child == getReceiverNameView() && receiverNameWidth != Int.MIN_VALUE) {
            parentWidthSpec = clampMeasureSpec(parentWidthMeasureSpec, widthUsed + receiverNameWidth)
        }
        super.measureChildWithMargins(child, parentWidthSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }

    /**
     * 在测量 getSenderNameView 和 getReceiverNameView 双端等宽或单端过长时，自动裁剪指定开销的宽度
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        detachAllViewsFromParent()
        beforeMeasure()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isSplitWidthEnabled()) {
            val senderNameView = getSenderNameView()
            val receiverNameView = getReceiverNameView()
            // totalWidth is the space the two names got in the first pass, while the text widths
            // below are unconstrained; that space is then divided by the ratio of the text widths.
            // For example, with 300 px available and texts of 400 and 50, the costs are 266 and
            // 33.
            val totalWidth = senderNameView.measuredWidth + receiverNameView.measuredWidth
            val senderWidth = measureTextWidth(senderNameView)
            val receiverWidth = measureTextWidth(receiverNameView)
            val totalTextWidth = senderWidth + receiverWidth
            val senderSpaceCost = if (totalTextWidth > 0) totalWidth * senderWidth / totalTextWidth else 0
            val receiverSpaceCost = if (totalTextWidth > 0) totalWidth * receiverWidth / totalTextWidth else 0
            // 根据双方的差异比例动态分配空间
            // 分配比例中较小一方未达到较大方的 20% 时
            val collapsePercent = 0.2
            // In that example 33/266 ≈ 0.12, which is at most 0.2, so only the sender is capped at
            // 266 and the short receiver keeps its natural width. Texts of 200 and 100 would give
            // a ratio of 0.5 and cap both names.
            if (senderSpaceCost > receiverSpaceCost && receiverSpaceCost * 1.0f / senderSpaceCost <= collapsePercent) {
                // 较小一方不限制宽度，仅限制较大一方
                this.receiverNameWidth = Int.MIN_VALUE
                this.senderNameWidth = senderSpaceCost
            } else if (senderSpaceCost <= receiverSpaceCost && senderSpaceCost * 1.0f / receiverSpaceCost <= collapsePercent) {
                // 较小一方不限制宽度，仅限制较大一方
                this.senderNameWidth = Int.MIN_VALUE
                this.receiverNameWidth = receiverSpaceCost
            } else {
                // 按比例限制双方宽度
                this.senderNameWidth = senderSpaceCost
                this.receiverNameWidth = receiverSpaceCost
            }
            // 确定限定条件后，按照规则进行重新测量
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Resetting the limits lets later measures, and the next call to onMeasure, start
            // without any caps.
            this.senderNameWidth = Int.MIN_VALUE
            this.receiverNameWidth = Int.MIN_VALUE
        }
        // Children end up detached again before afterMeasure runs.
        detachAllViewsFromParent()
        afterMeasure()
    }
}
