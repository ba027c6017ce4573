/*
 * Lays out a list of views as cells of a grid inside an inflated menu layout, for a ViewHandler.
 * createView inflates the root once and finds its RGridLayout. bind then records the children,
 * drops grid views no longer in the list, attaches the rest in list order and sizes the rows. Each
 * attached child gets a 52 by 62 dp cell with 4 dp top and bottom margins. The row count is
 * derived from the child count and the handler's columnCount.
 */
package app.gridmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.actionsheet2.RGridLayout
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil

class GridMenuViewHandler(
    private val detachedDescendantViewOwner: View,
    private val autoArrange: Boolean
) : ViewHandler() {
    /**
     * Looked up again from the root on each bind and at inflation, so it follows the current
     * inflated layout.
     */
    private var gridLayout: RGridLayout? = null
    /**
     * The order of this list is the cell order in the grid; null means there is nothing to attach
     * yet.
     */
    private var children: List<View>? = null

    private fun attachChildren() {
        if (gridLayout == null || children == null) {
            return
        }

        // Margin-aware params are copied with their margins, so left and right margins survive;
        // applyLayoutParams then overrides the size and vertical margins.
        for ((index, child) in children!!.withIndex()) {
            val parent = child.parent as ViewGroup?
            if (child.layoutParams is ViewGroup.MarginLayoutParams) {
                attachChild(
                    GridLayout.LayoutParams(child.layoutParams as ViewGroup.MarginLayoutParams),
                    parent,
                    child,
                    index
                )
            } else {
                attachChild(GridLayout.LayoutParams(child.layoutParams), parent, child, index)
            }
        }
    }

    private fun attachChild(params: GridLayout.LayoutParams, oldParent: ViewGroup?, child: View, index: Int) {
        // Every child gets the same cell size, whatever its own params held.
        applyLayoutParams(params)
        // A child already inside the grid is only moved, not removed and re-added
        if (oldParent == gridLayout) {
            gridLayout?.detachViewFromParent(child)
            gridLayout?.attachViewToParent(child, index, params)
        } else {
            (child.parent as? ViewGroup)?.removeView(child)
            // Removing the child from its old parent first keeps addView from rejecting a view
            // that already has a parent.
            gridLayout?.addView(child, index, params)
        }
    }

    /**
     * The grid must be found before rows are sized, and rows are set before children attach, so
     * the grid already has room for them.
     */
    private fun getOrInflateRootView(container: ViewGroup): View {
        if (rootView == null) {
            rootView = LayoutInflater.from(container.context).inflate(R.layout.layout_more_menu, container, false)
            findGridLayout(rootView!!)
            resizeRows()
            if (autoArrange) {
                attachChildren()
            }
        }
        return rootView!!
    }

    private fun findGridLayout(viewParent: View) {
        gridLayout = viewParent.findViewById(R.id.girdLayout)
        gridLayout?.run {
            detachedDescendantViewOwner = this@GridMenuViewHandler.detachedDescendantViewOwner

            // This never lowers the layout's own column count; for example, handler 3 and layout 4
            // gives 4.
            columnCount = Math.max(this@GridMenuViewHandler.columnCount, columnCount)
            visibility = this@GridMenuViewHandler.visibility
        }
    }

    private fun resizeRows() {
        if (children != null) {
            val total = children!!.size
            // Ceiling division: 7 children over 3 columns give 2 + 1 = 3 rows, so columnCount must
            // be nonzero.
            gridLayout?.rowCount = total / columnCount + if (total % columnCount == 0) 0 else 1
            // Fewer children than columns narrows the grid; for example, 2 children with 3 columns
            // become one row of 2.
            if (total < columnCount) {
                LogTag.DEFAULT
                gridLayout?.columnCount = total
            }
        }

        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "rowCount: ${gridLayout?.rowCount}, columnCount: ${gridLayout?.columnCount}",
            null,
            "GridMenuViewHandler.kt",
            "resizeRows",
            104
        )
    }

    private fun applyLayoutParams(params: GridLayout.LayoutParams) {
        // Fixed cell size in dp, converted to pixels for the current density.
        params.height = DensityUtil.dpToPx(62)
        params.width = DensityUtil.dpToPx(52)
        params.topMargin = DensityUtil.dpToPx(4)
        params.bottomMargin = DensityUtil.dpToPx(4)
    }

    private fun updateRows() {
        // Set only on change to avoid needless relayout; the rows follow the rebound children, as
        // resizeRows counts them (a grid left at fewer rows than its children fill fails to measure).
        if (gridLayout!!.columnCount != columnCount) {
            gridLayout!!.columnCount = columnCount
        }
        // Unlike resizeRows, this does not narrow the columns for short lists: 2 children over 3
        // columns give 1 row of 3 columns.
        children?.size?.let { gridLayout!!.rowCount = it / columnCount + if (it % columnCount == 0) 0 else 1 }
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "rowCount: ${gridLayout?.rowCount}, columnCount: ${gridLayout?.columnCount}",
            null,
            "GridMenuViewHandler.kt",
            "updateRows",
            92
        )
    }

    override fun refresh() {
        // Auto-arranged children were attached when the root was inflated, so only the manual mode
        // attaches them here.
        if (autoArrange) {
            LogTag.DEFAULT
        } else {
            attachChildren()
        }
    }

    /**
     * Repeated calls return the same root view, since inflation happens only once.
     */
    override fun createView(container: ViewGroup): View {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$autoArrange", null, "GridMenuViewHandler.kt", "onCreateView", 73)
        return getOrInflateRootView(container)
    }

    /**
     * Needs rootView, so createView must run first.
     */
    override fun bind(columnCount: Int, index: Int, children: List<View>) {
        super.bind(columnCount, index, children)
        this.children = children
        findGridLayout(rootView!!)
        // Walks backwards so that removing a view does not shift the indexes still to visit; views
        // still in the new list stay and are moved in place.
        gridLayout?.let { grid ->
            for (i in grid.childCount - 1 downTo 0) {
                if (grid.getChildAt(i) !in children) {
                    grid.removeViewAt(i)
                }
            }
        }
        // Attaching comes before updateRows, which sizes the rows from this same list.
        attachChildren()
        updateRows()
    }

    /**
     * Only stores the list; it takes effect at inflation with autoArrange, or on the next refresh
     * otherwise, and bind replaces it.
     */
    fun setChildren(children: List<View>?) {
        this.children = children
    }

    companion object
}
