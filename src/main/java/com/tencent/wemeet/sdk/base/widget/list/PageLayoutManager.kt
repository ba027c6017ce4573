/*
 * Lays out adapter items as a horizontally paged grid of rows by columns. Each item consumes a
 * block of grid cells counted in one running sequence, so a cell index maps to a page, a row and a
 * column. Scrolling moves a pixel offset across pages that are one content width wide.
 * rescaleAndLayout derives the current page from that offset, finds the items of the current page
 * and of the pages either side, and lays out only that range. During a drag children are only
 * shifted, and a full relayout is posted once the offset lands on a page boundary; the cached cell
 * total is dropped whenever the adapter or its items change.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.util.ImageSize
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * rows and columns are read as properties and set through setRows/setColumns; their JVM accessors
 * carry other names so that they do not clash with those functions.
 */
open class PageLayoutManager(
        @get:JvmName("rowCount") @set:JvmName("assignRowCount") var rows: Int,
        @get:JvmName("columnCount") @set:JvmName("assignColumnCount") var columns: Int
) : RecyclerView.LayoutManager() {

    /**
     * Sizes in grid cells: the occupied spans advance the running cell count, while the content
     * spans set the slot the view is measured to, centered within the occupied area when smaller.
     */
    data class SpanSize(
            val occupiedColumnSpanSize: Int,
            val contentColumnSpanSize: Int,
            val occupiedRowSpanSize: Int,
            val contentRowSpanSize: Int
    ) {
        /**
         * Uses one value for all four spans, so SpanSize(1) is a single cell.
         */
        constructor(size: Int) : this(size, size, size, size)
    }

    /**
     * Supplies the span size for each adapter position; without one every item falls back to
     * defaultSpanSize.
     */
    interface SpanSizeLookup {
        fun getSpanSize(position: Int): SpanSize
    }

    private var spanSizeLookup: SpanSizeLookup? = null

    /**
     * Page index derived from scrollOffset during layout; kept as is when the width changes, so
     * the same page stays shown.
     */
    private var currentPage: Int = 0
    /**
     * Content width seen at the last layout; 0 until the first one, which tells rescaleAndLayout
     * whether the width has changed.
     */
    private var lastPageSize: Int = 0
    /**
     * Pixel distance from the left edge of page 0; children are laid out at their page position
     * minus this value.
     */
    private var scrollOffset = 0
    /**
     * Cell index where firstItemIndex starts, set by updateLayoutRange and used as the start of
     * the running count in layoutPages.
     */
    private var startOffset = 0
    private lateinit var rootView: RecyclerView

    /**
     * First and last items on the current page, reported to onVisibleRangeChanged.
     */
    private var firstVisibleItem: Int = 0
    private var lastVisibleItem: Int = 0
    /**
     * Item range actually laid out, from the page before the current one to the page after it.
     */
    private var firstItemIndex = 0
    private var lastItemIndex = 0

    init {
        // Turns off RecyclerView's measurement cache so children are measured again against the
        // current slot sizes on each pass.
        isMeasurementCacheEnabled = false
    }

    /**
     * Hook called at the end of each full layout pass; it is not called while children are only
     * shifted during a drag.
     */
    protected open fun onVisibleRangeChanged(page: Int, firstVisibleItem: Int, lastVisibleItem: Int) {}

    fun getCurrentPage(): Int {
        // Clamps to the last page when items went away; with no items pageCount is 0 and this
        // yields -1.
        currentPage = min(currentPage, pageCount - 1)
        return currentPage
    }

    fun getScrollOffset(): Int {
        return scrollOffset
    }

    fun getFirstVisibleItem(): Int {
        return firstVisibleItem
    }

    fun getLastVisibleItem(): Int {
        return lastVisibleItem
    }

    private var cachedTotalSize: Int = -1
    private var cachedItemCount: Int = 0
    /**
     * Sums the occupied cells of every item, recounting when the cache was dropped or itemCount
     * differs from the count it was built for; five single-cell items give 5.
     */
    private fun getTotalSpanSize(): Int {
        if (cachedTotalSize < 0 || cachedItemCount != itemCount) {
            var accumulator = 0
            for (i in 0 until itemCount) {
                accumulator += getSpanSize(i).run { occupiedColumnSpanSize * occupiedRowSpanSize }
            }
            cachedItemCount = itemCount
            cachedTotalSize = accumulator
        }

        return cachedTotalSize
    }

    /**
     * Rounds up so a partly filled page counts: 13 cells with 2 rows and 3 columns give ceil(13 /
     * 6) = 3 pages.
     */
    val pageCount: Int get() = ceil(getTotalSpanSize() / pageSize.toDouble()).toInt()

    private fun getSpanSize(position: Int): SpanSize {
        return spanSizeLookup?.getSpanSize(position) ?: defaultSpanSize
    }

    protected fun getRootView() = rootView

    fun getRows() = rows

    fun setRows(value: Int) {
        rows = value
    }

    /**
     * Integer division leaves leftover pixels unused: a content height of 500 with 3 rows gives
     * 166.
     */
    protected open val rowHeight: Int
        get() {
            return contentHeight / rows
        }

    protected val pageSize: Int
        get() {
            return rows * columns
        }

    protected open val columnWidth: Int
        get() {
            return contentWidth / columns
        }

    protected val contentHeight: Int
        get() {
            return height - paddingTop - paddingBottom
        }

    protected val contentWidth: Int
        get() {
            return width - paddingLeft - paddingRight
        }

    /**
     * Subclass hook: returning true means rect holds the item frame relative to its own page,
     * which is then shifted by the page offset; adjustedSize arrives holding the slot size and is
     * afterwards used for measuring and centering.
     */
    protected open fun isCustomPlacement(position: Int, itemSize: ImageSize, rect: Rect): Boolean {
        return false
    }

    fun setColumns(value: Int) {
        columns = value
    }

    fun getColumns() = columns

    fun setSpanSizeLookup(spanSizeLookup: SpanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams? {
        return null
    }

    override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int {
        return width
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        return scrollOffset
    }

    /**
     * One view width per page, so scrollHorizontallyBy caps the offset at (pageCount - 1) times
     * the width.
     */
    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int {
        return pageCount * width
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)

        // Drops the cached cell total so the next getTotalSpanSize recounts for the new adapter.
        cachedTotalSize = -1
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        rootView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        // Resets to page 0 and removes the posted relayout from the view's queue.
        scrollOffset = 0
        rootView.removeCallbacks(pendingLayout)
    }

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
        cachedTotalSize = -1
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
        cachedTotalSize = -1
    }

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount)
        cachedTotalSize = -1
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        rescaleAndLayout(recycler, state, false, false)
    }

    private fun rescaleAndLayout(recycler: RecyclerView.Recycler, state: RecyclerView.State, offsetChildren: Boolean, recycleCache: Boolean) {
        // With no items all views are recycled and no page state is computed.
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        val wdt = contentWidth
        // Pre-layout passes and a zero content width are skipped, since the page is found by
        // dividing by that width.
        if (state.isPreLayout || wdt == 0) {
            return
        }

        // If the width is unchanged or this is the first layout, the page follows the offset:
        // width 1000 and offset 2500 give page 2. If the width changed, the page is kept and the
        // offset rescaled: page 2 at width 800 gives offset 1600.
        currentPage = when {
            lastPageSize == 0 || lastPageSize == wdt -> scrollOffset / wdt
            else -> {
                val effectiveIndex = max(currentPage, 0)
                scrollOffset = effectiveIndex * wdt
                effectiveIndex
            }
        }

        // Clamps after items were removed, moving the offset to the start of the new last page.
        if (currentPage >= pageCount) {
            currentPage = pageCount - 1
            scrollOffset = currentPage * wdt
        }

        lastPageSize = wdt

        // Order matters: both range methods read currentPage through pageStart, and layoutPages
        // reads the ranges they set.
        updateLayoutRange()
        updateVisibleItems()
        layoutPages(recycler, state, offsetChildren, recycleCache)
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val oldOffset = scrollOffset
        // Clamps the new offset to the scroll range: with width 1000 and 3 pages the maximum is
        // 2000, so offset 1900 and dx 300 consume only 100, which is what is returned.
        scrollOffset = max(0, min(computeHorizontalScrollRange(state) - computeHorizontalScrollExtent(state), scrollOffset + dx))

        val dOffset = scrollOffset - oldOffset
        if (dOffset == 0) {
            return 0
        }

        // Moves existing children by the consumed amount before page state is recomputed.
        offsetChildrenHorizontal(-dOffset)
        layoutOnScroll(recycler, state)
        return dOffset
    }

    private var pendingLayout: Runnable? = null

    private fun layoutPages(recycler: RecyclerView.Recycler, state: RecyclerView.State, offsetChildren: Boolean, recycleCache: Boolean) {
        if (offsetChildren) {
            // While scrolling, only relayout (deferred) once the offset lands exactly on a page boundary
            if (scrollOffset % contentWidth == 0) {
                // Each boundary hit replaces the stored runnable; the posted pass runs the full
                // layout and then recycles leftover scrap.
                pendingLayout = Runnable {
                    rescaleAndLayout(recycler, state, false, true)
                }
                rootView.post(pendingLayout)
            }
            return
        }

        // Views outside the new range are recycled first; the rest are scrapped and picked up
        // again by getViewForPosition below.
        recycleOutOfRangeViews(recycler)
        detachAndScrapAttachedViews(recycler)

        var accumulator: Int = startOffset
        val rect = Rect()
        val itemSize = ImageSize()
        val adjustedSize = ImageSize()

        // Example: with 3 columns and 2 rows, cell index 8 gives page 1, row 0 and column 2.
        for (i in firstItemIndex..lastItemIndex) {
            val spanSize = getSpanSize(i)
            val page = (accumulator / pageSize)
            val row = (accumulator % pageSize) / columns
            val column = (accumulator % pageSize) % columns

            // Stops once the range passes the state's item count; the visible-range callback is
            // then not made.
            if (i >= state.itemCount) {
                return
            }

            val view = recycler.getViewForPosition(i)
            val itemWidth = columnWidth * spanSize.contentColumnSpanSize
            val itemHeight = rowHeight * spanSize.contentRowSpanSize
            adjustedSize.width = itemWidth
            adjustedSize.height = itemHeight
            val isCustomPlacement = isCustomPlacement(i, adjustedSize, rect)
            // Passes the space outside the slot as used space, so the child is measured to fit the
            // slot.
            measureChildWithMargins(view, contentWidth - adjustedSize.width, contentHeight - adjustedSize.height)
            val targetFrame: Rect
            itemSize.width = getDecoratedMeasuredWidth(view)
            itemSize.height = getDecoratedMeasuredHeight(view)
            if (isCustomPlacement) {
                rect.offset(pageOffset(page), 0)
                targetFrame = rect
            } else {
                val left = computeItemLeft(page, columnWidth, column, spanSize)
                val right = left + itemSize.width
                val top = computeItemTop(page, rowHeight, row, spanSize)
                val bottom = top + itemSize.height
                targetFrame = rect.apply { set(left, top, right, bottom) }
            }

            // Centers the measured view within the slot when it is smaller.
            val margin = (adjustedSize.width - itemSize.width) / 2
            val padding = (adjustedSize.height - itemSize.height) / 2

            addView(view)
            // Subtracting scrollOffset turns page positions into on-screen positions.
            layoutDecorated(
                    view,
                    targetFrame.left + margin - scrollOffset,
                    targetFrame.top + padding,
                    targetFrame.right + margin - scrollOffset,
                    targetFrame.bottom + padding
            )

            // Advances by the occupied cells, matching getTotalSpanSize and the range methods.
            accumulator += spanSize.occupiedColumnSpanSize * spanSize.occupiedRowSpanSize
        }

        onVisibleRangeChanged(currentPage, firstVisibleItem, lastVisibleItem)

        // On the posted relayout, scrapped views not reused above are recycled.
        if(recycleCache) {
            for (holder in recycler.scrapList.filterNotNull()) {
                recycler.recycleView(holder.itemView)
            }
        }
    }

    /**
     * Removes children whose adapter position lies outside firstItemIndex..lastItemIndex.
     */
    private fun recycleOutOfRangeViews(recycler: RecyclerView.Recycler) {

        for (i in 0 until childCount) {
            val view = getChildAt(i) ?: continue

            val position = getRootView().getChildAdapterPosition(view)
            if (position > lastItemIndex || firstItemIndex > position) {
                removeAndRecycleView(view, recycler)
            }
        }
    }

    /**
     * Adds half the unused occupied width: occupying 2 columns but sized to 1, at 300 px per
     * column, shifts the item right by 150.
     */
    private fun computeItemLeft(page: Int, itemWidth: Int, column: Int, spanSize: SpanSize): Int {
        return pageOffset(page) +
                column * itemWidth +
                ((spanSize.occupiedColumnSpanSize - spanSize.contentColumnSpanSize) * itemWidth) / 2
    }

    /**
     * Pages sit side by side horizontally, so the top does not depend on the page.
     */
    private fun computeItemTop(page: Int, itemHeight: Int, row: Int, spanSize: SpanSize): Int {
        return row * itemHeight +
                ((spanSize.occupiedRowSpanSize - spanSize.contentRowSpanSize) * itemHeight) / 2
    }

    private fun pageOffset(page: Int) = page * contentWidth

    /**
     * Called while scrolling: schedules a full relayout, recycling scrapped views, once the scroll offset reaches a page boundary
     */
    private fun layoutOnScroll(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        rescaleAndLayout(recycler, state, true, false)
    }

    /**
     * The first loop finds the first item starting at or after the previous page's first cell; the
     * second keeps counting until the end of the next page or of all cells. With 30 single-cell
     * items, 6 per page and page 2, items 6 through 23 are laid out.
     */
    private fun updateLayoutRange() {
        var accumulator = 0
        for (i in 0 until itemCount) {
            if (accumulator >= pageSizeLessThanPage()) {
                firstItemIndex = i
                startOffset = accumulator
                break
            }
            val spanSize = getSpanSize(i)
            accumulator += spanSize.occupiedColumnSpanSize * spanSize.occupiedRowSpanSize
        }

        for (virtualIndex in firstItemIndex until itemCount) {
            val spanSize = getSpanSize(virtualIndex)
            accumulator += spanSize.occupiedColumnSpanSize * spanSize.occupiedRowSpanSize
            if (accumulator >= visibleItemEnd) {
                lastItemIndex = virtualIndex
                return
            }
        }
        lastItemIndex = itemCount - 1
    }

    /**
     * Same scan bounded by the current page alone; in the example above, items 12 through 17.
     */
    private fun updateVisibleItems() {
        var accumulator = 0
        for (i in 0 until itemCount) {
            if (accumulator >= pageStart) {
                firstVisibleItem = i
                break
            }
            val spanSize = getSpanSize(i)
            accumulator += spanSize.occupiedColumnSpanSize * spanSize.occupiedRowSpanSize
        }

        for (virtualIndex in firstVisibleItem until itemCount) {
            val spanSize = getSpanSize(virtualIndex)
            accumulator += spanSize.occupiedColumnSpanSize * spanSize.occupiedRowSpanSize
            if (accumulator >= pageEnd) {
                lastVisibleItem = virtualIndex
                return
            }
        }
        lastVisibleItem = itemCount - 1
    }

    /**
     * First cell of the previous page, floored at 0 on the first page.
     */
    private fun pageSizeLessThanPage() = max(pageStart - pageSize, 0)

    companion object {
        val defaultSpanSize = SpanSize(1)
    }

    private val pageStart: Int get() = getCurrentPage() * pageSize
    private val pageEnd: Int get() = pageStart + pageSize
    /**
     * Reads cachedTotalSize directly; it is up to date here because pageEnd goes through
     * pageCount, which refreshes the cache first.
     */
    private val visibleItemEnd: Int get() = min(pageEnd + pageSize, cachedTotalSize)
}
