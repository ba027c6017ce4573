/*
 * Draws grouped-list decorations for a RecyclerView whose adapter is a PeriodListAdapter: a header
 * band with a title and an optional right-aligned subtitle above each group's first row, thin
 * dividers between rows, and a header pinned to the top. getItemOffsets reserves the space, onDraw
 * paints headers and dividers into that space beneath the rows, and onDrawOver paints the pinned
 * header over the rows. The pinned header shows the first visible item's title and subtitle. It
 * slides up as the next group's header arrives. All three methods rely on the adapter's
 * isGroupStart, getTitle and getSubtitle, and they do nothing for any other adapter type.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.util.DensityUtil.dp
import com.tencent.wemeet.sdk.util.R

class StickyHeaderDecoration(context: Context) :
    RecyclerView.ItemDecoration() {

    /**
     * Sizes come from dp() as Int values and are converted to Float only when drawing.
     * headerHeight is both the gap reserved above a group start and the full height of the pinned
     * header. stickyHeaderHeight and stickyThreshold are used only in the push-up branch of
     * onDrawOver. In dp terms 6 + 44 equals 50, so at the threshold the pushed header sits exactly
     * where the fully pinned one would.
     */
    private val headerHeight = dp(50f)
    private val stickyHeaderHeight = dp(44f)
    private val paddingStart = dp(16f)
    private val paddingEnd = dp(16f)
    private val stickyThreshold = dp(6f)
    private val dividerHeight = dp(0.5f)
    private val textBaselineOffset = dp(12f)

    /**
     * These rectangles are reused on every draw and refilled by getTextBounds. Only endTextBounds'
     * width is read, to right-align the subtitle.
     */
    private val textBounds = Rect()
    private val endTextBounds = Rect()

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val titlePaint: Paint
    private val dividerPaint: Paint
    private val subtitlePaint: Paint

    /**
     * Colors are resolved once from the constructor's context. The header background and the
     * dividers use the same color resource.
     */
    init {
        backgroundPaint.color = ContextCompat.getColor(context, R.color.wm_color_background_quinary)

        titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = dp(18f).toFloat()
            color = ContextCompat.getColor(context, R.color.wm_color_text_primary)
            isFakeBoldText = true
        }
        dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.wm_color_background_quinary)
        }
        subtitlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = dp(14f).toFloat()
            color = ContextCompat.getColor(context, R.color.wm_color_text_tertiary)
        }
    }

    /**
     * The top offset becomes empty space above each row. Group starts get headerHeight so onDraw
     * can paint a header band there. Every other row gets dividerHeight for a hairline gap.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.adapter is PeriodListAdapter) {
            val adapter = parent.adapter as PeriodListAdapter
            // The adapter position of the view decides which offset applies, so the result changes
            // whenever isGroupStart's answer for that position changes.
            val position = parent.getChildAdapterPosition(view)
            if (adapter.isGroupStart(position)) {
                outRect.top = headerHeight
            } else {
                outRect.top = dividerHeight
            }
        }
    }

    /**
     * RecyclerView calls this before drawing the children. It paints only into the gaps that
     * getItemOffsets reserved, plus hairlines along row bottoms, so row content stays on top.
     */
    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.adapter is PeriodListAdapter) {
            val adapter = parent.adapter as PeriodListAdapter
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val viewPosition = parent.getChildAdapterPosition(child)
                val isSectionHeader = adapter.isGroupStart(viewPosition)

                // Horizontal bounds exclude the parent's left and right padding. Every rectangle
                // here spans contentStart to contentEnd unless it is inset by paddingStart.
                val contentStart = parent.paddingLeft
                val contentEnd = parent.width - parent.paddingRight

                // The band fills the headerHeight gap directly above a group's first row, from
                // child.top - headerHeight down to child.top.
                if (isSectionHeader) {
                    c.drawRect(
                        contentStart.toFloat(),
                        (child.top - headerHeight).toFloat(),
                        contentEnd.toFloat(),
                        child.top.toFloat(),
                        backgroundPaint
                    )
                    titlePaint.getTextBounds(
                        adapter.getTitle(viewPosition),
                        0,
                        adapter.getTitle(viewPosition).length,
                        textBounds
                    )
                    // The baseline sits textBaselineOffset above the row's top, so the text rests
                    // 12 dp above the band's bottom edge.
                    c.drawText(
                        adapter.getTitle(viewPosition),
                        (contentStart + paddingStart).toFloat(),
                        (child.top - textBaselineOffset).toFloat(),
                        titlePaint
                    )
                    // The subtitle is drawn only when it is non-empty. The title is drawn even if
                    // it is empty.
                    if (!TextUtils.isEmpty(adapter.getSubtitle(viewPosition))) {
                        subtitlePaint.getTextBounds(
                            adapter.getSubtitle(viewPosition),
                            0,
                            adapter.getSubtitle(viewPosition).length,
                            endTextBounds
                        )
                        // The subtitle is right-aligned by subtracting its measured width. For
                        // example, with contentEnd 400, paddingEnd 16 and a subtitle 60 px wide,
                        // the text starts at x 324.
                        c.drawText(
                            adapter.getSubtitle(viewPosition),
                            (contentEnd - paddingEnd - endTextBounds.width()).toFloat(),
                            (child.top - textBaselineOffset).toFloat(),
                            subtitlePaint
                        )
                    }
                    // One hairline sits just above the header band and another along its bottom
                    // edge, where it meets the row.
                    c.drawRect(
                        contentStart.toFloat(),
                        (child.top - headerHeight - dividerHeight).toFloat(),
                        contentEnd.toFloat(),
                        (child.top - headerHeight).toFloat(),
                        dividerPaint
                    )
                    c.drawRect(
                        contentStart.toFloat(),
                        (child.top - dividerHeight).toFloat(),
                        contentEnd.toFloat(),
                        child.top.toFloat(),
                        dividerPaint
                    )
                    // The row's bottom hairline starts at paddingStart, so the separator is
                    // indented from the left edge.
                    c.drawRect(
                        (contentStart + paddingStart).toFloat(),
                        (child.bottom - dividerHeight).toFloat(),
                        contentEnd.toFloat(),
                        child.bottom.toFloat(),
                        dividerPaint
                    )
                } else {
                    c.drawRect(
                        (paddingStart + contentStart).toFloat(),
                        (child.bottom - dividerHeight).toFloat(),
                        contentEnd.toFloat(),
                        child.bottom.toFloat(),
                        dividerPaint
                    )
                }
            }
        }
    }

    /**
     * RecyclerView calls this after the children are drawn, so the pinned header covers whatever
     * row has scrolled under the top padding. There are three cases. If the item after the first
     * visible one starts a group, the header is squeezed upward. If the item two ahead does and
     * the top row is nearly gone, the header is pushed upward. Otherwise the header is drawn fully
     * at the top.
     */
    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.adapter is PeriodListAdapter) {
            val adapter = parent.adapter as PeriodListAdapter
            // An empty list gets no pinned header.
            if (adapter.itemCount == 0) {
                return
            }

            // The cast throws unless the parent uses a LinearLayoutManager, which this decoration
            // requires.
            val layoutManager = parent.layoutManager as LinearLayoutManager
            val topChildPosition = layoutManager.findFirstVisibleItemPosition()
            // If no view holder is bound at the first visible position, nothing is pinned this
            // frame.
            val topChildViewHolder = parent.findViewHolderForAdapterPosition(topChildPosition)
                ?: return
            val topView = topChildViewHolder.itemView ?: return

            val nextPosition = topChildPosition + 1
            // The bounds check keeps isGroupStart from being asked about a position past the last
            // item.
            val existNextSectionHeader = if (nextPosition < adapter.itemCount) {
                adapter.isGroupStart(nextPosition)
            } else {
                false
            }

            // contentTop shifts the pinned header below the parent's top padding.
            val contentTop = parent.paddingTop
            val contentStart = parent.paddingLeft
            val contentEnd = parent.width - parent.paddingRight

            // The header's bottom edge follows the top row's bottom edge, so the next group's
            // header appears to push it out. For example, with headerHeight 50 and topView.bottom
            // 30, the band ends at contentTop + 30 and the title baseline at contentTop + 30 -
            // textBaselineOffset.
            if (existNextSectionHeader) {
                // While the top row's bottom is still below headerHeight, the header stays full
                // height.
                val drawViewHeight = headerHeight.coerceAtMost(topView.bottom)
                c.drawRect(
                    contentStart.toFloat(),
                    (topView.top + contentTop - headerHeight).toFloat(),
                    contentEnd.toFloat(),
                    (contentTop + drawViewHeight).toFloat(),
                    backgroundPaint
                )
                c.drawRect(
                    contentStart.toFloat(),
                    (contentTop + drawViewHeight - dividerHeight).toFloat(),
                    contentEnd.toFloat(),
                    (contentTop + drawViewHeight).toFloat(),
                    dividerPaint
                )
                titlePaint.getTextBounds(
                    adapter.getTitle(topChildPosition),
                    0,
                    adapter.getTitle(topChildPosition).length,
                    textBounds
                )
                c.drawText(
                    adapter.getTitle(topChildPosition),
                    (contentStart + paddingStart).toFloat(),
                    (contentTop + drawViewHeight - textBaselineOffset).toFloat(),
                    titlePaint
                )
                if (!TextUtils.isEmpty(adapter.getSubtitle(topChildPosition))) {
                    subtitlePaint.getTextBounds(
                        adapter.getSubtitle(topChildPosition),
                        0,
                        adapter.getSubtitle(topChildPosition).length,
                        endTextBounds
                    )
                    c.drawText(
                        adapter.getSubtitle(topChildPosition),
                        (contentEnd - paddingEnd - endTextBounds.width()).toFloat(),
                        (contentTop + drawViewHeight - textBaselineOffset).toFloat(),
                        subtitlePaint
                    )
                }
            } else { // 不存在下一个分割日期
                // The bounds check keeps isGroupStart from being asked about a position past the
                // last item.
                val nextNextPosition = topChildPosition + 2
                val existNextNextSectionHeader = if (adapter.itemCount > nextNextPosition) {
                    adapter.isGroupStart(nextNextPosition)
                } else {
                    false
                }
                val bottom = topView.bottom
                // The header is shifted by the top row's remaining bottom, plus
                // stickyHeaderHeight. With bottom 6 the band ends at contentTop + 50. With bottom
                // 0 it ends at contentTop + 44, moving up in step with the scroll.
                if (existNextNextSectionHeader && bottom <= stickyThreshold) { // 下个日期快要显示出来
                    c.drawRect(
                        contentStart.toFloat(),
                        ((bottom + stickyHeaderHeight) + contentTop - headerHeight).toFloat(),
                        contentEnd.toFloat(),
                        ((bottom + stickyHeaderHeight) + contentTop).toFloat(),
                        backgroundPaint
                    )
                    c.drawRect(
                        contentStart.toFloat(),
                        ((bottom + stickyHeaderHeight) + contentTop - dividerHeight).toFloat(),
                        contentEnd.toFloat(),
                        ((bottom + stickyHeaderHeight) + contentTop).toFloat(),
                        dividerPaint
                    )
                    titlePaint.getTextBounds(
                        adapter.getTitle(topChildPosition),
                        0,
                        adapter.getTitle(topChildPosition).length,
                        textBounds
                    )
                    // This baseline also subtracts dividerHeight, unlike the other two cases, so
                    // the text clears the bottom hairline drawn just above it.
                    c.drawText(
                        adapter.getTitle(topChildPosition),
                        (contentStart + paddingStart).toFloat(),
                        ((bottom + stickyHeaderHeight) + contentTop - dividerHeight -
                            textBaselineOffset).toFloat(),
                        titlePaint
                    )
                    if (!TextUtils.isEmpty(adapter.getSubtitle(topChildPosition))) {
                        subtitlePaint.getTextBounds(
                            adapter.getSubtitle(topChildPosition),
                            0,
                            adapter.getSubtitle(topChildPosition).length,
                            endTextBounds
                        )
                        c.drawText(
                            adapter.getSubtitle(topChildPosition),
                            (contentEnd - paddingEnd - endTextBounds.width()).toFloat(),
                            ((bottom + stickyHeaderHeight) + contentTop - dividerHeight -
                                textBaselineOffset).toFloat(),
                            subtitlePaint
                        )
                    }
                } else {
                    // This is the steady case: a full headerHeight band at the top of the content
                    // area, with hairlines on both its top and bottom edges.
                    c.drawRect(
                        contentStart.toFloat(),
                        (contentTop).toFloat(),
                        contentEnd.toFloat(),
                        (headerHeight + contentTop).toFloat(),
                        backgroundPaint
                    )
                    titlePaint.getTextBounds(
                        adapter.getTitle(topChildPosition),
                        0,
                        adapter.getTitle(topChildPosition).length,
                        textBounds
                    )
                    c.drawText(
                        adapter.getTitle(topChildPosition),
                        (contentStart + paddingStart).toFloat(),
                        (headerHeight + contentTop - textBaselineOffset).toFloat(),
                        titlePaint
                    )
                    if (!TextUtils.isEmpty(adapter.getSubtitle(topChildPosition))) {
                        subtitlePaint.getTextBounds(
                            adapter.getSubtitle(topChildPosition),
                            0,
                            adapter.getSubtitle(topChildPosition).length,
                            endTextBounds
                        )
                        c.drawText(
                            adapter.getSubtitle(topChildPosition),
                            (contentEnd - paddingEnd - endTextBounds.width()).toFloat(),
                            (headerHeight + contentTop - textBaselineOffset).toFloat(),
                            subtitlePaint
                        )
                    }
                    c.drawRect(
                        contentStart.toFloat(),
                        (contentTop).toFloat(),
                        contentEnd.toFloat(),
                        (dividerHeight + contentTop).toFloat(),
                        dividerPaint
                    )
                    c.drawRect(
                        contentStart.toFloat(),
                        ((contentTop) + headerHeight - dividerHeight).toFloat(),
                        contentEnd.toFloat(),
                        (contentTop + headerHeight).toFloat(),
                        dividerPaint
                    )
                }
            }
            c.save()
        }
    }
}
