/*
 * Keeps a RecyclerView list of content cells together with five single state cells: empty, error,
 * no-more, load-more and loading. New pages come in through updateData. It first removes the
 * loading and load-more markers, then adds the new cells at the end (BOTTOM) or at index 0 (TOP),
 * and adds the load-more marker back if asked. showEmptyState and showErrorState swap the whole
 * list for one state cell. Cells with the listed view types fill a whole row: in grid layouts
 * through a SpanSizeLookup set when the adapter is attached, and in staggered layouts through
 * isFullSpan when each holder is attached.
 */
package com.tencent.wework.foundation.logic.wwlink.view.list

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cells.EmptyCell
import cells.ErrorCell
import cells.LoadMoreCell
import cells.LoadingCell
import cells.NoMoreCell

/**
 * State cells are kept apart from content cells by checking whether the list contains these exact
 * instances.
 */
open class LoadMoreAdapter : BaseRecyclerAdapter() {

    companion object {}

    /**
     * Each state cell is made once per adapter and reused, so later contains and remove calls find
     * the same object that was added.
     */
    private val emptyState: Cell = EmptyCell()
    private val errorState: Cell = ErrorCell()
    private val noMoreState: Cell = NoMoreCell()
    private val loadMoreState: Cell = LoadMoreCell()
    private val loadingState: Cell = LoadingCell()

    override fun onViewAttachedToWindow(holder: CellViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // Only staggered-grid layout params have isFullSpan, so other layout managers are left
        // alone here.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val viewType = holder.itemViewType
            getCell(holder.adapterPosition)
            // 状态类单元格占满一行
            if (viewType == 2147483642 || viewType == 2147483646
                || viewType == 2147483644 || viewType == 2147483643
                || viewType == 2147483645
            ) {
                val lp = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                lp.isFullSpan = true
            }
        }
    }

    fun showLoading(loadMoreDirection: LoadMoreDirection) {
        when (loadMoreDirection) {
            LoadMoreDirection.BOTTOM -> {
                appendCell(loadingState)
            }
            LoadMoreDirection.TOP -> {
                insertCell(0, loadingState)
            }
            LoadMoreDirection.BOTH -> {}
        }
    }

    fun updateData(
        cellList: List<Cell>,
        showLoadMore: Boolean,
        loadMoreDirection: LoadMoreDirection,
        notifyChange: Boolean
    ) {
        // This is paired with endChange(true) at the end of the method, and both run only when
        // notifyChange is set.
        if (notifyChange) {
            beginChange()
        }
        // Removing the markers first keeps new cells next to the old content. For example, BOTTOM
        // with [A, B, LoadMore] and the new list [C] gives [A, B], then [A, B, C], then [A, B, C,
        // LoadMore].
        removeLoadingState()
        removeCell(loadMoreState)
        // An empty page adds no cells, but the markers are still removed, and load-more comes back
        // only if showLoadMore is true.
        if (cellList.isNotEmpty()) {
            when (loadMoreDirection) {
                LoadMoreDirection.BOTTOM -> {
                    addCells(cellList)
                }
                LoadMoreDirection.TOP -> {
                    insertCells(0, cellList)
                }
                LoadMoreDirection.BOTH -> {}
            }
        }
        if (showLoadMore) {
            addLoadMoreState(loadMoreDirection)
        }
        if (notifyChange) {
            endChange(true)
        }
    }

    fun addLoadMoreState(loadMoreDirection: LoadMoreDirection) {
        // This check stops a second load-more cell from being added when the method is called
        // again.
        if (!cells.contains(loadMoreState)) {
            when (loadMoreDirection) {
                LoadMoreDirection.BOTTOM -> {
                    appendCell(loadMoreState)
                }
                LoadMoreDirection.TOP -> {
                    insertCell(0, loadMoreState)
                }
                LoadMoreDirection.BOTH -> {}
            }
        }
    }

    fun removeLoadingState() {
        removeCell(loadingState)
    }

    /**
     * This is true when the empty cell is showing, even though itemCount is then 1.
     */
    val isEmpty: Boolean
        get() = cells.contains(emptyState) || itemCount == 0

    val isErrorState: Boolean
        get() = cells.contains(errorState)

    val hasLoadingState: Boolean
        get() = indexOfCell(loadingState) != -1

    val isLoadMoreState: Boolean
        get() = cells.contains(loadMoreState)

    val isNoMoreState: Boolean
        get() = cells.contains(noMoreState)

    val hasEmptyState: Boolean
        get() = cells.contains(emptyState)

    fun showEmptyState() {
        // Returning early keeps the empty cell that is already showing, so the list is not cleared
        // again.
        if (hasEmptyState) {
            return
        }
        // Clearing removes all content and any loading or load-more marker, so the empty cell ends
        // up as the only item.
        clearCells()
        appendCell(emptyState)
    }

    fun showErrorState() {
        if (isErrorState) {
            return
        }
        // As with the empty state, all content and markers are removed, leaving the error cell as
        // the only item.
        clearCells()
        appendCell(errorState)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager is GridLayoutManager) {
            val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
            // This lookup replaces any spanSizeLookup set earlier on this GridLayoutManager.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = getItemViewType(position)
                    getCell(position)
                    // 状态类单元格占满一行
                    return if (viewType == 2147483642
                        || viewType == 2147483646
                        || viewType == 2147483645
                        || viewType == 2147483644
                        || viewType == 2147483643
                    ) {
                        // For example, with spanCount 3, a listed view type takes all 3 spans and
                        // any other cell takes 1.
                        gridLayoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
        }
    }
}
