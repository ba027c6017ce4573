/*
 * Arranges its children left to right in rows, starting a new row when the next child would pass
 * the available width. onMeasure measures every child at up to half the width (the full width when
 * there is one child) and notes the first child that wraps; the children before it are then
 * measured again so they split one row. The reported size is the widest row and the summed row
 * heights unless the spec is EXACTLY. onLayout works out the rows again from the final measured
 * widths into lines and lineHeights, then places each child, so it depends on the preceding
 * measure pass.
 */
package com.tencent.wemeet.module.meetingroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.logInfo

/**
 *  A flow layout that places its children in rows and wraps them onto new lines.
 *  When the children wrap, the ones before the first wrap are measured again so that they share the row width.
 */
@WemeetModule(name = "meeting_room")
class ExpandableInfoFlowLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    /**
     * Read only while the spacing fields below are initialised, so changing it after construction
     * does not change any spacing.
     */
    var defaultMarginDp = 4f
    private val itemSpacing = DimenUtil.dpToPx(defaultMarginDp)
    private val itemGap = DimenUtil.dpToPx(defaultMarginDp * 2)
    private val lineTopOffset = DimenUtil.dpToPx(defaultMarginDp)
    private val lineSpacing = DimenUtil.dpToPx(defaultMarginDp * 2)
    /**
     * Parallel lists rebuilt on each onLayout: entry i holds the children of row i and
     * lineHeights[i] holds that row's height.
     */
    private val lines: MutableList<List<View>> = mutableListOf()
    private val lineHeights: MutableList<Int> = mutableListOf()

    /** Whether the children wrapped onto more than one line in the last measure */
    var isWrapped = false
        private set
    private var lastChildHeight = 0

    /** The width that the parent container provides you */
    private var availableWidth = 0

    /** Index of the first child that wrapped */
    private var firstWrapIndex = 0
    /**
     * Reset at the start of each measure pass, so every pass records its own first wrap.
     */
    private var wrapIndexRecorded = false

    /**
     * Children inflated from XML receive MarginLayoutParams.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        MarginLayoutParams(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        availableWidth = width
        var maxWidth = 0
        var maxHeight = 0
        var lineWidth = 0
        var lineHeight = 0
        isWrapped = false
        wrapIndexRecorded = false
        val count = childCount
        if (count > 0) {
            for (index in 0 until count) {
                val itemView = getChildAt(index)
                // For example, with width 1000 px and itemGap 16 px, each of several children may
                // be at most 484 px wide.
                val itemWidthSpec = MeasureSpec.makeMeasureSpec(
                    if (childCount == 1) width else width / 2 - itemGap,
                    MeasureSpec.AT_MOST
                )
                measureChild(itemView, itemWidthSpec, heightMeasureSpec)
                // Both sizes include the spacing that follows the child, so the row totals below
                // already contain the gaps.
                val itemWidth = itemView.measuredWidth + itemSpacing
                val itemHeight = itemView.measuredHeight + lineSpacing
                lastChildHeight = itemHeight
                logInfo(
                    "lineWidth = $lineWidth and childWidth = $itemWidth and size = $width",
                    "ExpandableInfoFlowLayout.kt",
                    "onMeasure",
                    58
                )
                // With width 1000, itemSpacing 8 and lineWidth 600, a 400 px item gives 1000 >
                // 992, so it starts a new row. A first child wider than width minus itemSpacing
                // wraps at index 0 and closes an empty row.
                if (lineWidth + itemWidth > width - itemSpacing) {
                    isWrapped = true
                    if (!wrapIndexRecorded) {
                        firstWrapIndex = index
                        wrapIndexRecorded = true
                    }
                    maxWidth = maxWidth.coerceAtLeast(lineWidth)
                    maxHeight += lineHeight
                    lineWidth = itemWidth
                    lineHeight = itemHeight
                } else {
                    lineWidth += itemWidth
                    lineHeight = lineHeight.coerceAtLeast(itemHeight)
                }
                // The last child has no later item to trigger a wrap, so its row is added to the
                // totals here.
                if (index == count - 1) {
                    maxWidth = maxWidth.coerceAtLeast(lineWidth)
                    maxHeight += lineHeight
                }
            }
        }
        // firstWrapIndex > 0 keeps the division below away from zero. With width 1000, 44 dp = 88
        // px, itemGap 16 and firstWrapIndex 2, each earlier child may be at most (912 / 2) - 16 =
        // 440 px wide. maxWidth and maxHeight still come from the first measurements.
        if (wrapIndexRecorded && firstWrapIndex > 0) {
            val unwrappedItemWidthSpec = MeasureSpec.makeMeasureSpec(
                ((width - DimenUtil.dpToPx(44f)) / firstWrapIndex) - itemGap,
                MeasureSpec.AT_MOST
            )
            for (index in 0 until firstWrapIndex) {
                measureChild(getChildAt(index), unwrappedItemWidthSpec, heightMeasureSpec)
            }
            firstWrapIndex = 0
            wrapIndexRecorded = false
        }
        setMeasuredDimension(
            if (widthMode == MeasureSpec.EXACTLY) width else maxWidth,
            if (heightMode == MeasureSpec.EXACTLY) height else maxHeight
        )
    }

    /**
     * Rows are rebuilt here from the measured widths left by the second measuring step in
     * onMeasure, so they can differ from the rows counted in onMeasure.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        lines.clear()
        lineHeights.clear()
        val size = width
        var lineWidth = 0
        var lineHeight = 0
        var lineViews: MutableList<View> = mutableListOf()
        val count = childCount
        if (count > 0) {
            for (index in 0 until count) {
                val child = getChildAt(index)
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                logInfo(
                    "lineWidth = $lineWidth and childWidth = $childWidth and size = $size",
                    "ExpandableInfoFlowLayout.kt",
                    "onLayout",
                    108
                )
                // This wrap check adds itemSpacing to every child, as placement and onMeasure do.
                if (lineWidth + itemSpacing + childWidth > size - itemSpacing) {
                    // If the first child already overflows, the empty row before it is stored with
                    // height 0.
                    lineHeights.add(lineHeight)
                    lines.add(lineViews)
                    lineWidth = 0
                    // The new row starts from the wrapping child's height plus lineSpacing, the
                    // same total that onMeasure uses for row height.
                    lineHeight = childHeight + lineSpacing
                    lineViews = mutableListOf()
                }
                lineWidth += itemSpacing + childWidth
                lineHeight = lineHeight.coerceAtLeast(childHeight + lineSpacing)
                lineViews.add(child)
            }
        }
        // The open row is always appended, so lines has at least one entry, and it is empty when
        // there are no children.
        lineHeights.add(lineHeight)
        lines.add(lineViews)
        var left = paddingLeft
        var top = paddingTop
        val lineCount = lines.size
        if (lineCount > 0) {
            for (i in 0 until lineCount) {
                val lineViews = lines[i]
                val currentLineHeight = lineHeights[i]
                val viewNumber = lineViews.size - 1
                if (viewNumber >= 0) {
                    for (j in 0..viewNumber) {
                        val child = lineViews[j]
                        // GONE children still count toward row assignment above but take no
                        // horizontal space here.
                        if (child.visibility != GONE) {
                            val childLeft = left + itemSpacing
                            val childTop = top + lineTopOffset
                            child.layout(
                                childLeft,
                                childTop,
                                childLeft + child.measuredWidth,
                                childTop + child.measuredHeight
                            )
                            // Children are placed itemSpacing apart, matching the wrap check.
                            left += child.measuredWidth + itemSpacing
                        }
                    }
                }
                // Each row starts again at the left padding, and top moves down by the row height,
                // which already includes lineSpacing.
                left = paddingLeft
                top += currentLineHeight
            }
        }
    }
}
