/*
 * Draws group headers for a RecyclerView whose items are Variant maps grouped by their "tag"
 * string. It reserves a header band above each item that starts a new tag, draws a divider between
 * neighbours that share a tag, and pins the current group's header to the top while scrolling. The
 * Builder holds the settings and also the state shared with the decoration, itemList and
 * itemOffsets, which setData replaces. getItemOffsets reserves the space, onDraw paints in-list
 * headers and dividers, and onDrawOver paints the pinned header, pushing it up as the next group's
 * header nears. Headers drawn from XML record their top in itemOffsets, so the touch listener can
 * map a tap back to an item and pass its tag to the presenter.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.dp2px
import com.tencent.wemeet.sdk.util.lazyHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.SimpleGestureListener

/**
 * Taps on headers are only seen if this object is also registered as an OnItemTouchListener,
 * besides being added as an item decoration.
 */
class EasyListDecoration private constructor(private val builder: Builder) : RecyclerView.ItemDecoration(), RecyclerView.OnItemTouchListener {
    /**
     * tag 绘制文字的边界
     */
    private val textBounds: Rect = Rect()
    /**
     * The same paint draws the background rectangle and the tag text in drawTextItem, and its
     * color is switched between the two on every draw.
     */
    private val textPaint: Paint
    /**
     * One ColorDrawable is reused for every divider; only its bounds change before each draw.
     */
    private val divider: Drawable

    /**
     * 显示类型
     */
    private var showType = if (builder.presenter != null) ShowType.XML else ShowType.TEXT

    /**
     * 是否暂停绘制第一项的 tag
     */
    private var suspended = false

    /**
     * holder 缓存
     */
    private val holderCache = lazyHolder(this::inflateHolder)

    /**
     * 创建控件
     */
    private fun inflateHolder(parent: RecyclerView): ItemViewHolder {
        // The header view is inflated once per cache and laid out against the parent's current
        // size.
        val holder = ItemViewHolder(LayoutInflater.from(builder.context).inflate(builder.presenter!!.layoutId, parent, false).also {
            measureAndLayout(it, parent)
        })
        // From here on, spacing, drawing and hit tests use the layout's measured height instead of
        // the configured headerHeight.
        builder.headerHeight = holder.itemView.measuredHeight
        return holder
    }

    /**
     * The listener starts disabled, so header taps are ignored until setTapEnabled(true) is
     * called.
     */
    private val tapDetector = TapGestureListener(builder.context)


    /**
     * Wraps a GestureDetector and records only a completed single tap and its y. Every other
     * callback returns false, so it never claims events itself.
     */
    private class TapGestureListener(ctx: Context) : SimpleGestureListener() {
        private val detector = GestureDetector(ctx, this)
        private var tapped = false
        private var enabled = false
        var tapY = 0
        // tapped is reset for every event, so this returns true only for the event that completes
        // a single tap, and always false while disabled.
        fun handleTouch(e: MotionEvent): Boolean {
            if (!enabled) return false
            tapped = false
            detector.onTouchEvent(e)
            return tapped
        }

        // Feeds a synthetic ACTION_CANCEL so the detector drops any gesture in progress; the event
        // is recycled right after use.
        fun cancel() {
            MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0F, 0F, 0).apply {
                detector.onTouchEvent(this)
                recycle()
            }
        }

        // Disabling also cancels, so a half-finished gesture cannot report a tap later.
        fun setEnabled(e: Boolean) {
            enabled = e
            if (!e) cancel()
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            tapped = true
            // The y comes from events passed through the item touch listener, so it is in the
            // RecyclerView's coordinates, the same space as itemOffsets.
            tapY = e.y.toInt()
            return false
        }

        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent) {
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

    }

    /**
     * view 测量与布局
     */
    private fun measureAndLayout(view: View, parent: RecyclerView) {
        // A view without params is treated as full width and wrap-content height.
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // MATCH_PARENT measures exactly to the parent's inner width, WRAP_CONTENT at most that
        // width, and a fixed size exactly. For example, a parent 1080 wide with 24 padding on each
        // side gives 1032.
        val widthSpec: Int = when (view.layoutParams.width) {
            ViewGroup.LayoutParams.MATCH_PARENT -> {
                View.MeasureSpec.makeMeasureSpec(
                    parent.width - parent.paddingLeft - parent.paddingRight,
                    View.MeasureSpec.EXACTLY
                )
            }
            ViewGroup.LayoutParams.WRAP_CONTENT -> {
                View.MeasureSpec.makeMeasureSpec(
                    parent.width - parent.paddingLeft - parent.paddingRight,
                    View.MeasureSpec.AT_MOST
                )
            }
            else -> {
                View.MeasureSpec.makeMeasureSpec(
                    view.layoutParams.width,
                    View.MeasureSpec.EXACTLY
                )
            }
        }

        // Height follows the same rules, using the parent's inner height.
        val heightSpec: Int = when (view.layoutParams.height) {
            ViewGroup.LayoutParams.MATCH_PARENT -> {
                View.MeasureSpec.makeMeasureSpec(
                    parent.height - parent.paddingTop - parent.paddingBottom,
                    View.MeasureSpec.EXACTLY
                )
            }
            ViewGroup.LayoutParams.WRAP_CONTENT -> {
                View.MeasureSpec.makeMeasureSpec(
                    parent.height - parent.paddingTop - parent.paddingBottom,
                    View.MeasureSpec.AT_MOST
                )
            }
            else -> {
                View.MeasureSpec.makeMeasureSpec(
                    view.layoutParams.height,
                    View.MeasureSpec.EXACTLY
                )
            }
        }
        view.measure(widthSpec, heightSpec)
        // The view is placed at the parent's padding origin. The draw code translates the canvas
        // to the header's top, so this layout only fixes the left edge and the size.
        view.layout(
            parent.paddingLeft,
            parent.paddingTop,
            parent.paddingLeft + view.measuredWidth,
            parent.paddingTop + view.measuredHeight
        )
    }

    /**
     * Nothing is done here, because a tap is acted on while intercepting.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    /**
     * When a completed tap falls inside a recorded header band, the presenter gets that item's
     * tag. Returning true then claims the event for this listener.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (tapDetector.handleTouch(e)) {
            val tag = findTagAt(builder, rv, tapDetector.tapY)
            if (tag != null) {
                builder.presenter?.onTagClick(tag.getString("tag"))
                return true
            }
        }
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // If a child asks the RecyclerView not to intercept, any pending tap is dropped.
        if (disallowIntercept) tapDetector.cancel()
    }

    /**
     * TEXT draws the tag string on a filled rectangle, and XML draws the presenter's layout. The
     * type is chosen once at construction from whether a presenter was set.
     */
    enum class ShowType {
        TEXT, XML
    }

    /**
     * bind is called before every XML header draw with the same cached holder, so it has to set
     * all view state for the item it is given.
     */
    abstract class ItemPresenter(
        /**
         * 子项标题的布局 Id
         */
        val layoutId: Int
    ) {
        /**
         * 子项绑定回调
         */
        abstract fun bind(holder: ItemViewHolder, item: Variant.Map)

        /**
         * 标签点击回调
         */
        open fun onTagClick(tag: String) {
        }
    }

    /**
     * Suspending hides only the header of position 0, because drawItem returns early for it.
     * Repeated calls do nothing, and the invalidate forces a redraw.
     */
    fun suspend(rv: RecyclerView) {
        if (suspended) return
        suspended = true
        rv.invalidateItemDecorations()
    }

    /**
     * Replaces the list and resets every recorded header top; it does not invalidate the
     * RecyclerView itself.
     */
    fun setData(data: List<Variant.Map>) {
        builder.setItems(data)
    }

    fun resume(rv: RecyclerView) {
        if (!suspended) return
        suspended = false
        rv.invalidateItemDecorations()
    }

    fun setTapEnabled(e: Boolean) {
        tapDetector.setEnabled(e)
    }

    /**
     * build hands this same Builder to the decoration, so later changes to its fields are seen by
     * the decoration.
     */
    class Builder(val context: Context) {
        private val resources: Resources = context.resources
        /**
         * showType is fixed when the decoration is built, so the presenter must be set before
         * build.
         */
        var presenter: ItemPresenter? = null
            private set

        /**
         * header view 内容高度
         */
        var headerHeight = 300

        /**
         * 子项背景颜色
         */
        var backgroundColor = -0x1433

        /**
         * item 的文字大小
         */
        var textSize = 42

        /**
         * item 中的 tag 文字离左侧的边距
         */
        var textMarginStart = 30

        /**
         * item 中的 tag 文字颜色
         */
        var textColor = Color.BLACK

        /**
         * 子项划分线颜色
         */
        var dividerColor = -0xdf4d56

        /**
         * 控制 item 之间的间距
         */
        var dividerHeight = 3

        /**
         * 分割线左侧缩进，小于等于0时取 RecyclerView 的左内边距
         */
        var dividerMarginStart = -1

        /**
         * 列表数据
         */
        var itemList: List<Variant.Map> = emptyList()
            private set

        /**
         * 每一项的起始偏移位置，为 [Int.MIN_VALUE] 时则不绘制
         */
        var itemOffsets = IntArray(0)
            /**
             * After setItems this array matches itemList in size. onDraw clears the entries of
             * visible items, drawXmlItem writes header tops into it, and findTagAt reads it.
             */
            private set

        /**
         * 位置偏移量，使用时取 itemList[position - positionOffset]
         */
        var positionOffset = 0
            private set
        fun build(): EasyListDecoration {
            return EasyListDecoration(this)
        }

        /**
         * With a height of 0, getItemOffsets leaves no bottom gap and dividers are drawn with no
         * height.
         */
        fun noDivider(): Builder {
            dividerHeight = 0
            return this
        }

        /**
         * When false, onDrawOver still draws the pinned header but neither pushes it up nor shifts
         * its recorded offset.
         */
        private var stickyEnabled = true

        fun setStickyEnabled(enabled: Boolean): Builder {
            stickyEnabled = enabled
            return this
        }

        val isStickyEnabled get() = stickyEnabled

        /**
         * Every offset starts as Int.MIN_VALUE, meaning no header is drawn there, so hit tests
         * skip it until a draw records a top.
         */
        fun setItems(items: List<Variant.Map>) {
            itemList = items
            itemOffsets = IntArray(items.size) { Int.MIN_VALUE }
        }

        fun setPresenter(presenter: ItemPresenter): Builder {
            this.presenter = presenter
            return this
        }

    }


    /**
     * With tags A, A, B: position 0 gets a bottom gap of dividerHeight, position 1 gets nothing
     * because its next tag differs, and position 2 gets a top band of headerHeight. Position 0
     * never gets a top band here.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition - builder.positionOffset
        if (position > builder.itemList.size - 1 || position < 0) {
            return
        }
        // Creating the cached holder during layout makes sure headerHeight already holds the
        // measured height when the spacing is computed.
        if (builder.presenter != null) holderCache.get(parent)
        // Items with this tag get no space and skip all the checks below.
        if (builder.itemList[position].getString("tag") == "tag_without_decoration") {
            // 去除指定无分割线的风格
            outRect.set(0, 0, 0, 0)
            return
        }
        if (position != 0 && builder.itemList[position].getString("tag") != builder.itemList[position - 1].getString("tag")) {
            // 增加 TAG 区域高度
            outRect.set(0, builder.headerHeight, 0, 0)
        }
        // A bottom gap of dividerHeight is left only where the next item shares this item's tag.
        // 相同分组的添加底部间距
        if (position < builder.itemList.size - 1 && builder.itemList[position].getString("tag") == builder.itemList[position + 1].getString("tag")) {
            // The top value already set above is kept while the bottom gap is added.
            outRect.set(0, outRect.top, 0, builder.dividerHeight)
        }
    }


    override fun onDraw(c: Canvas, rv: RecyclerView, stat: RecyclerView.State) {
        val count = rv.childCount
        for (i in 0 until count) {
            val child = rv.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val position = params.viewAdapterPosition - builder.positionOffset
            if (position <= builder.itemList.size - 1 && position >= 0) {
                // Offsets of the visible items are cleared first, so only headers drawn in this
                // frame can be hit.
                builder.itemOffsets[position] = Int.MIN_VALUE
                val tag = builder.itemList[position].getString("tag")
                if (tag != "tag_without_decoration") {
                    // 自定义布局
                    val top = child.top - params.topMargin - builder.headerHeight
                    val bottom = child.top - params.topMargin
                    // A band is drawn only while it lies fully below the top edge; a header that
                    // has scrolled past is left to the pinned copy in onDrawOver.
                    if (top >= 0) {
                        // 画出 item 区域
                        if (position != 0 && tag != builder.itemList[position - 1].getString("tag")) {
                            drawItem(c, position, rv, top, bottom)
                        }
                    }
                }
            } else {
                LogTag.DEFAULT
            }
        }
        // The last child is skipped, since a divider needs a following item to compare with.
        for (i in 0 until count - 1) {
            // 绘制分割线
            val child = rv.getChildAt(i)
            var pos = rv.getChildAdapterPosition(child)
            // The last list item and invalid positions are skipped and logged, so reading the next
            // item's tag stays in range.
            if (pos >= builder.itemList.size - 1 || pos < 0) {
                LoggerHolder.log(
                    4,
                    LogTag.DEFAULT.name,
                    "onDraw: outOfBounds: pos = $pos, size = ${builder.itemList.size}",
                    null,
                    "EasyListDecoration.kt",
                    "onDraw",
                    158
                )
                continue
            }
            val tag = builder.itemList[pos].getString("tag")
            // The prefix increment reads the following item's tag.
            val nextTag = builder.itemList[++pos].getString("tag")
            if (tag == "tag_without_decoration") {
                // 自定义风格
                continue
            }

            // 相同的 tag 添加底部分割线
            if (tag == nextTag) {
                val childParams = child.layoutParams as RecyclerView.LayoutParams
                // A positive dividerMarginStart is treated as dp and converted. Otherwise the
                // divider starts at the RecyclerView's left padding.
                val dividerLeft: Int = if (builder.dividerMarginStart > 0) {
                    // 分割线缩进
                    builder.dividerMarginStart.dp2px()
                } else {
                    rv.paddingLeft
                }
                val dividerRight = rv.width - rv.paddingRight
                // The divider fills the bottom gap that getItemOffsets reserved below the child.
                val dividerTop = child.bottom + childParams.bottomMargin
                val dividerBottom = dividerTop + builder.dividerHeight
                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                divider.draw(c)
            }
        }

    }

    /**
     * 绘制顶部吸附的 tag 区域
     */
    override fun onDrawOver(c: Canvas, rv: RecyclerView, stat: RecyclerView.State) {
        // This cast requires a LinearLayoutManager.
        val startPosition = (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // When the first visible item is not position 0, the search starts one item earlier, from
        // the item just scrolled past.
        var pos = if (startPosition > 0) startPosition - 1 else startPosition
        try {
            val currentIndex = pos
            var hasNext = false
            val nextIndex = findNextTagIndex(pos)
            var offset = 0
            var initial = false
            val next = if (nextIndex != -1) rv.findViewHolderForAdapterPosition(nextIndex) else null
            if (next != null) {
                // 当前绘制的区域是否需要叠加
                val invisible =
                    next.itemView.top - builder.headerHeight * 2 <= builder.dividerHeight * 2 && next.itemView.top - builder.headerHeight * 2 > 0 - builder.headerHeight
                // The next group's header pushes the pinned one up. With headerHeight 100 and the
                // next item's top at 150, offset = 150 - 200 = -50, so the pinned header is drawn
                // from -50 to 50.
                if (next.itemView.top - builder.headerHeight * 2 <= 0 && next.itemView.top - builder.headerHeight * 2 > 0 - builder.headerHeight) {
                    hasNext = true
                    offset = next.itemView.top - builder.headerHeight * 2
                    if (builder.isStickyEnabled) c.save()
                    if (builder.isStickyEnabled) c.translate(0F, offset.toFloat())
                    initial = invisible
                } else {
                    // 当前区域再无 sticky 需要叠加重叠的时候
                    initial = invisible
                }
            }
            // Unless initial is set or the list is at position 0, the header drawn is that of the
            // item after currentIndex, which is the first visible item.
            pos = currentIndex + if (startPosition != 0 && !initial) 1 else 0
            // The pinned header always occupies the band from 0 to headerHeight. In XML mode its
            // offset is recorded as 0.
            drawItem(
                c,
                pos,
                rv,
                0,
                builder.headerHeight
            )
            if (hasNext) {
                // The push offset is added to the recorded top, so the hit area follows the
                // translated header.
                if (builder.isStickyEnabled) builder.itemOffsets[pos] += offset
                if (builder.isStickyEnabled) c.restore()
            }
        } catch (e: Exception) {
            // 容错处理
            if (pos >= 0 && pos < builder.itemList.size) drawItem(c, pos, rv, 0, builder.headerHeight)
        }
    }

    /**
     * 绘制子项
     */
    private fun drawItem(
        c: Canvas,
        pos: Int,
        rv: RecyclerView,
        top: Int,
        bottom: Int
    ) {
        // Suspension only affects the header of position 0.
        if (pos == 0 && suspended) {
            return
        }
        if (showType === ShowType.TEXT) {
            drawTextItem(c, pos, rv, top, bottom)
        } else {
            drawXmlItem(c, pos, rv, top, bottom)
        }
    }

    /**
     * 自定义布局绘制，纯XML方式，不绘制分割线
     */
    private fun drawXmlItem(
        c: Canvas,
        pos: Int,
        rv: RecyclerView,
        top: Int,
        bottom: Int
    ) {
        if (builder.itemList.isEmpty()) return
        if (pos < 0 || pos >= builder.itemList.size) {
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "position传值错误 $pos ${builder.itemList.indices}",
                null,
                "EasyListDecoration.kt",
                "drawXML",
                317
            )
            return
        }
        // Every header shares one holder, so it is bound, measured and drawn again for each header
        // in turn.
        val holder = holderCache.get(rv)
        val item = builder.itemList[pos]
        if (item.getString("tag") != "tag_without_decoration") {
            builder.presenter!!.bind(holder, builder.itemList[pos])
            // Only this path records a header's top, so taps can only be matched to headers drawn
            // from XML.
            builder.itemOffsets[pos] = top
            c.save()
            c.translate(0F, top.toFloat())
            measureAndLayout(holder.itemView, rv)
            holder.itemView.draw(c)
            c.restore()
        }
    }

    /**
     * 纯文本方式绘制
     */
    private fun drawTextItem(
        c: Canvas,
        pos: Int,
        rv: RecyclerView,
        top: Int,
        bottom: Int
    ) {
        // 绘制背景
        textPaint.color = builder.backgroundColor
        // The background fills the header band between the left and right padding.
        c.drawRect(
            rv.paddingLeft.toFloat(), top.toFloat(),
            (rv.right - rv.paddingRight).toFloat(),
            bottom.toFloat(),
            textPaint
        )
        // 绘制文本
        val tag = builder.itemList[pos].getString("tag")
        textPaint.color = builder.textColor
        textPaint.getTextBounds(tag, 0, tag.length, textBounds)
        // The baseline is centred in the band. With headerHeight 300, a text height of 30 and
        // bottom 300, the baseline is 300 - 135 = 165.
        c.drawText(
            tag,
            (rv.paddingLeft + builder.textMarginStart).toFloat(),
            (bottom - (builder.headerHeight - textBounds.height()) / 2).toFloat(),
            textPaint
        )
    }

    companion object {
        /**
         * Returns the first visible item whose recorded band, from offset to offset + headerHeight
         * inclusive, contains y.
         */
        private fun findTagAt(builder: Builder, rv: RecyclerView, y: Int): Variant.Map? {
            for (i in 0 until rv.childCount) {
                val childParams = rv.getChildAt(i).layoutParams as RecyclerView.LayoutParams
                val pos = childParams.viewAdapterPosition - builder.positionOffset
                if (pos < 0 || pos >= builder.itemOffsets.size) continue
                val offset = builder.itemOffsets[pos]
                if (offset == Int.MIN_VALUE) continue
                if (offset <= y && y <= offset + builder.headerHeight) {
                    return builder.itemList[pos]
                }
            }
            return null
        }
    }

    /**
     * 查找下一组 tag 的所在位置
     */
    private fun findNextTagIndex(pos: Int): Int {
        // Scans forward linearly. Tags A, A, B searched from index 0 give 2, and -1 means every
        // remaining item shares the tag.
        val currentTag = builder.itemList[pos].getString("tag")
        val size = builder.itemList.size
        for (i in pos + 1 until size) {
            if (builder.itemList[i].getString("tag") != currentTag) {
                return i
            }
        }
        return -1
    }

    // text 方式的画笔与分割线
    init {
        // The paint and divider take the builder's values once, at construction, so later changes
        // to textSize or dividerColor are not picked up.
        textPaint = Paint()
        textPaint.textSize = builder.textSize.toFloat()
        textPaint.isAntiAlias = true
        divider = ColorDrawable(builder.dividerColor)
    }
}
