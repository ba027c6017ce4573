/*
 * Places floating in-meeting tip views in the fixed sortKeys order as a multi-row flow that wraps
 * onto new rows. Each view sits inside its own FrameLayout wrapper. addChild and
 * removeStaleChildren keep the wrapper list and the occupiedSlots bitset in step, so a slot's
 * child index equals the count of occupied slots before it. onMeasure runs layoutChildren to size
 * only, and onLayout runs it again to place the wrappers. While a child is expanded through
 * setExpanded, every other wrapper is hidden, and the position recorded for that child drives
 * measuring and layout until it collapses or becomes invisible.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.container

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.ktextensions.offsetToBelow
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.ChildExpandListener
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTipsView
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.setVisible
import java.util.BitSet

/**
 * Flexbox 风格的会中顶部浮动容器。
 *
 * - 子视图顺序通过 [sortKeys] 固定
 * - 多行流式布局，子 View 超出宽度自动换行
 * - 子视图展开时 [setExpanded] 隐藏其他子视图，收起后恢复
 */
@WemeetModule(name = "app")
class InMeetingFlexboxLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ChildExpandListener {

    /** 所有子视图的 tag 固定顺序 */
    private val sortKeys = arrayOf(
        "sim_interpret:extension:ai_sim_interpret.status",
        "extension:ai_summary.ai_summary_status",
        "extension:record.record_status",
        "extension:assistant.assistant_status",
        "extension:video.inmeeting_switch_resolution",
        TAG,
        "extension:audio.enhance_voice",
        "extension:rooms_controller.rooms_controller_status",
        "extension:domain_discovery.domain_discovery_status",
    )

    /** removeStaleChildren() 时保留的 tag 集合 */
    private val activeKeys = HashSet<String>().apply { add(TAG) }

    /** sortKeys 中已插入子视图的索引 */
    private val occupiedSlots = BitSet()
    /**
     * Space between wrappers in a row; verticalGap is the space between rows.
     */
    private val horizontalGap = resources.getDimensionPixelOffset(R.dimen.inmeeting_float_container_top_area_gap_horizontal)
    private val verticalGap = resources.getDimensionPixelOffset(R.dimen.inmeeting_float_container_top_area_gap_vertical)

    /** 当前正在展开的子视图 */
    private var expandedChild: View? = null
    /** 展开视图距 FlexboxLayout 顶部的偏移量 (x, y)，由 setExpanded 或 onLayout 写入，onMeasure 复用 */
    private val expandedOffset = Point()

    /**
     * A skipped view takes no row space: either a GONE child, or an InMeetingTipsView whose
     * hasWideChild is false.
     */
    private fun shouldSkip(view: View): Boolean =
        view.visibility == View.GONE || (view is InMeetingTipsView && !view.hasWideChild())

    /**
     * 多行流式放置。
     * 置 layout=true 时实际 layout 子视图，否则仅用于测量
     * 返回内容高度
     */
    private fun layoutChildren(available: Int, layout: Boolean): Int {
        // top is the y of the current row. Each pass of the outer loop fills one row, and i
        // carries over from one row to the next.
        var top = 0
        var i = 0
        while (i < childCount) {
            var x = 0
            var rowWidth = 0
            var rowHeight = 0
            while (i < childCount) {
                val wrapper = getChildAt(i++) as FrameLayout
                val child = wrapper.getChildAt(0)!!
                if (shouldSkip(child)) continue
                // Wrap to a new row once this wrapper would pass the available width, but
                // only if the row already holds one. A wrapper wider than the whole row still gets
                // a row of its own instead of looping. Example: available 300, gap 8, widths
                // 140/140/140 give x = 0, 148, then 296 + 140 > 300, so the third wraps.
                if (x + wrapper.measuredWidth > available && rowWidth != 0) {
                    // Step back so the wrapper that did not fit starts the next row.
                    i--
                    break
                }
                if (layout) {
                    wrapper.layout(
                        x, top, x + wrapper.measuredWidth, top + wrapper.measuredHeight
                    )
                }
                rowHeight = rowHeight.coerceAtLeast(wrapper.measuredHeight)
                x = x + wrapper.measuredWidth + horizontalGap
                rowWidth++
            }
            // After the last child, a row that holds wrappers adds its height. If the final row
            // holds none, the gap added after the previous row is taken back, floored at zero.
            if (i == childCount) return if (rowWidth > 0) top + rowHeight else (top - verticalGap).coerceAtLeast(0)
            top = top + rowHeight + verticalGap
        }
        // Reached only when there are no children at all.
        return 0
    }

    // ====== ChildExpandListener ======

    override fun setExpanded(child: View, isExpand: Boolean) {
        if (isExpand) {
            expandedChild = child
            for (i in 0 until childCount) {
                val container = getChildAt(i)
                if (container != null) {
                    val wrapper = container as FrameLayout
                    // Matches the expanded view by identity against each wrapper's single inner
                    // view.
                    if (wrapper.getChildAt(0) != child) {
                        container.setVisible(false)
                    } else {
                        container.setVisible(true)
                        // The wrapper's flow position is saved here, so later measure and layout
                        // passes keep the expanded wrapper where it sat.
                        expandedOffset.set(wrapper.left, wrapper.top)
                    }
                }
            }
        } else if (child == expandedChild) {
            // Only the currently expanded child can collapse. Collapse calls from any other child
            // change nothing.
            expandedChild = null
            for (i in 0 until childCount) {
                getChildAt(i)?.setVisible(true)
            }
        }
    }

    // ====== 公共 API ======

    /**
     * 添加子视图: 用 FrameLayout 包裹后，按 sortKey 在 sortKeys 中的顺序插入。
     */
    fun addChild(child: View, sortKey: String) {
        val container = FrameLayout(context)
        container.addView(child)
        // slotIndex counts the occupied keys that come before sortKey, which is the child index
        // that keeps wrappers in sortKeys order. Example: with slots 0 and 2 occupied, adding key
        // 3 inserts at index 2. A sortKey that is not in sortKeys adds nothing.
        var slotIndex = 0
        var i = 0
        sortKeys.forEach { key ->
            if (key == sortKey) {
                addView(container, slotIndex)
                occupiedSlots.set(i)
            } else if (occupiedSlots.get(i)) {
                slotIndex++
            }
            i++
        }
    }

    /**
     * 移除 tag 不在 [activeKeys] 中的所有子视图。
     */
    fun removeStaleChildren() {
        // Removing a wrapper shifts the later ones down, so slotIndex moves only past slots that
        // are kept and occupied.
        var slotIndex = 0
        var i = 0
        sortKeys.forEach { key ->
            if (key in activeKeys) {
                if (occupiedSlots.get(i)) slotIndex++
            } else if (occupiedSlots.get(i)) {
                val wrapper = getChildAt(slotIndex) as FrameLayout
                // The inner view is detached from its wrapper before the wrapper itself is
                // removed.
                wrapper.removeAllViews()
                removeViewAt(slotIndex)
                occupiedSlots.clear(i)
            }
            i++
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // FrameLayout places the wrappers first. The flow layout or the expanded positioning below
        // then overrides those positions.
        super.onLayout(changed, l, t, r, b)
        val expanded = expandedChild
        if (expanded == null) {
            layoutChildren(r - l, true)
            return
        }
        // 展开分支: 展开视图不可见时收起，否则把它移到记录的位置
        if (!expanded.isVisible) {
            setExpanded(expanded, false)
            return
        }

        val wrapper = expanded.parent as FrameLayout
        val available = r - l
        // Pulls the wrapper left so its right edge meets the container's. Example: width 300, x
        // 200 and a wrapper 150 wide give x 150.
        if (expandedOffset.x + wrapper.measuredWidth > available) {
            expandedOffset.x = available - wrapper.measuredWidth
        }
        wrapper.offsetToBelow(expandedOffset.y)
        // offsetLeftAndRight takes a delta, so the current left is subtracted from the target x.
        wrapper.offsetLeftAndRight(expandedOffset.x - wrapper.left)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val expanded = expandedChild
        if (expanded == null) {
            val availableWidth = MeasureSpec.getSize(widthMeasureSpec)
            val totalHeight = layoutChildren(availableWidth, false)
            setMeasuredDimension(
                resolveSizeAndState(availableWidth, widthMeasureSpec, 0),
                resolveSizeAndState(totalHeight, heightMeasureSpec, 0)
            )
            return
        }
        // 展开分支: 容器高度 = 展开视图的纵向偏移加其高度
        val totalHeight = expandedOffset.y + expanded.measuredHeight
        // Width stays as FrameLayout measured it. Only the height follows the expanded view.
        setMeasuredDimension(
            resolveSizeAndState(measuredWidth, widthMeasureSpec, 0),
            resolveSizeAndState(totalHeight, heightMeasureSpec, 0)
        )
    }

    /**
     * Wrappers added through addView without layout params wrap their content.
     */
    override fun generateDefaultLayoutParams(): LayoutParams = LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    companion object {
        // This value is also one of sortKeys and is pre-seeded in activeKeys, so its wrapper
        // survives removeStaleChildren.
        val TAG: String = "InMeetingTipsView"
    }
}
