/*
 * Arranges child views in left-to-right rows that wrap when the next child would pass the
 * available width, and reports through hasOverflow whether measuring produced more than one row.
 * onMeasure runs first. It caps each child's width using the item_count attribute, sums row widths
 * and heights to size the layout, and records where the first wrap happens. When allow_row_fold is
 * set, it re-measures the children before that wrap so they share the width minus a 44dp strip.
 * onLayout then regroups the measured children into rows and positions them using the same spacing
 * fields.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug

class ExpandableInfoFlowLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    /**
     * Set by onMeasure to true when some child wraps to a new row, and cleared again when every
     * child ended up on one row.
     */
    var hasOverflow = false
        private set

    private var lastRowHeight = 0
    private var lastMeasuredWidth = 0
    /**
     * Index of the first child that started a new row in the current measure pass; it is only read
     * while overflowFound is true.
     */
    private var firstOverflowIndex = 0
    private var overflowFound = false

    private val maxLines = 2
    private var density = 4f
    /**
     * Every spacing comes from density in dp: 4dp for horizontalSpacing and verticalSpacing, and
     * 8dp for itemGap and lineSpacing. density is declared first so it is set before these
     * initializers run.
     */
    private val horizontalSpacing = DimenUtil.dpToPx(density)
    private val itemGap = DimenUtil.dpToPx(density * 2)
    private val verticalSpacing = DimenUtil.dpToPx(density)
    private val lineSpacing = DimenUtil.dpToPx(density * 2)

    private val rows = ArrayList<MutableList<View>>()
    private val rowHeights = ArrayList<Int>()

    private var mAllowRowFold = true

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        rows.clear()
        rowHeights.clear()

        val width = width
        var lineHeight = 0
        var lineWidth = 0
        var lineViews = mutableListOf<View>()

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            logDebug("lineWidth = $lineWidth and childWidth = $childWidth and size = $width", "ExpandableInfoFlowLayout.kt", "onLayout", 132)
            // Breaks before this child when the child plus one spacing would pass the width minus
            // one spacing. If the very first child fails this test, an empty row of height 0 is
            // stored.
            if (lineWidth + childWidth + horizontalSpacing > width - horizontalSpacing) { // 需换行
                rowHeights.add(lineHeight)
                rows.add(lineViews)
                lineWidth = 0
                lineHeight = childHeight + lineSpacing
                lineViews = mutableListOf()
            }
            lineWidth += childWidth + horizontalSpacing
            lineHeight = lineHeight.coerceAtLeast(childHeight + lineSpacing)
            lineViews.add(child)
        }

        rowHeights.add(lineHeight)
        rows.add(lineViews)

        var curL = paddingLeft
        var curT = paddingTop

        val rowCount = rows.size
        for (i in 0 until rowCount) {
            lineViews = rows[i]
            val rowHeight = rowHeights[i]
            lineViews.forEach {
                // GONE children still count toward the row-break width above, but they are not
                // positioned.
                if (it.visibility != View.GONE) {
                    val left = curL + horizontalSpacing
                    val top = curT + verticalSpacing
                    it.layout(left, top, left + it.measuredWidth, top + it.measuredHeight)
                    // Children are placed horizontalSpacing apart, matching the row-break test.
                    curL += it.measuredWidth + horizontalSpacing
                }
            }
            curL = paddingLeft
            curT += rowHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        lastMeasuredWidth = sizeWidth
        hasOverflow = false
        overflowFound = false
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "mItemCount = $mItemCount childCount = ${childCount} ; sizeWidth = $sizeWidth; mAllowRowFold = $mAllowRowFold",
            null, "ExpandableInfoFlowLayout.kt", "onMeasure", 66
        )
        val childCount = childCount
        var widthTotal = 0
        var heightTotal = 0
        var lineWidth = 0
        var lineHeight = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // 测量子 View
            measureChild(
                child,
                MeasureSpec.makeMeasureSpec(
                    if (childCount == 1) {
                        // A single child may take the full width; otherwise each child gets at
                        // most sizeWidth / mItemCount - itemGap. For example, 1000 px with 2 items
                        // and a 24 px gap gives 476 px.
                        sizeWidth
                    } else sizeWidth / mItemCount - itemGap,
                    MeasureSpec.AT_MOST
                ),
                heightMeasureSpec
            )
            val childWidth = child.measuredWidth + horizontalSpacing
            val childHeight = child.measuredHeight + lineSpacing
            lastRowHeight = childHeight
            logDebug("lineWidth = $lineWidth and childWidth = $childWidth and size = $sizeWidth", "ExpandableInfoFlowLayout.kt", "onMeasure", 76)
            // childWidth already includes horizontalSpacing, so this compares the row against the
            // width minus one more spacing.
            if (lineWidth + childWidth > sizeWidth - horizontalSpacing) {
                hasOverflow = true
                if (!overflowFound) {
                    firstOverflowIndex = index
                    overflowFound = true
                }
                // 超过最大宽度，需要换行
                widthTotal = widthTotal.coerceAtLeast(lineWidth)
                heightTotal += lineHeight

                lineWidth = childWidth
                lineHeight = childHeight
            } else {
                lineWidth += childWidth
                lineHeight = lineHeight.coerceAtLeast(childHeight)
            }
            // The last row is never closed by a wrap, so its width and height are added here.
            if (index == childCount - 1) {
                widthTotal = lineWidth.coerceAtLeast(widthTotal)
                heightTotal += lineHeight
            }
        }

        // Re-measure the children before the first wrap so they share the width minus a 44dp area
        if (mAllowRowFold && firstOverflowIndex > 0 && overflowFound) {
            // For example, with sizeWidth 1000 px, a 132 px 44dp strip, two children before the
            // wrap and a 24 px gap, each child gets at most (1000 - 132) / 2 - 24 = 410 px.
            val childMeasureSpec = MeasureSpec.makeMeasureSpec((sizeWidth - DimenUtil.dpToPx(44f)) / firstOverflowIndex - itemGap, MeasureSpec.AT_MOST)
            for (i in 0 until firstOverflowIndex) {
                measureChild(getChildAt(i), childMeasureSpec, heightMeasureSpec)
            }
            firstOverflowIndex = 0
            overflowFound = false
        }
        // heightTotal equals the last row's height only when no earlier row added height, so every
        // child sits on one row and no overflow is reported.
        if (heightTotal == lineHeight) {
            hasOverflow = false
        }

        // 最终确定布局大小
        setMeasuredDimension(
            if (modeWidth == MeasureSpec.EXACTLY) sizeWidth else widthTotal,
            if (modeHeight == MeasureSpec.EXACTLY) sizeHeight else heightTotal
        )
    }

    private var mItemCount = 2

    init {
        // Without attrs or a context, the defaults stay at two items per row with folding allowed.
        // mItemCount's initializer runs before this block because it is declared above it.
        val ta = attrs?.let { context?.obtainStyledAttributes(it, R.styleable.ExpandableInfoFlowLayout) }
        ta?.let {
            mItemCount = it.getInteger(R.styleable.ExpandableInfoFlowLayout_item_count, mItemCount)
            mAllowRowFold = it.getBoolean(R.styleable.ExpandableInfoFlowLayout_allow_row_fold, true)
        }
        ta?.recycle()
    }
}
