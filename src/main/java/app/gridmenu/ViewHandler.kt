/*
 * Base for a grid menu handler. It holds the column count, position index and cached root view,
 * and bind updates the first two. The Factory's create always builds a GridMenuViewHandler,
 * seeding its children, column count and index before any view exists, with autoArrange defaulting
 * to true.
 */
package app.gridmenu

import android.view.View
import android.view.ViewGroup

abstract class ViewHandler {
    protected var index: Int = 0
    protected var columnCount: Int = 0
    protected var rootView: View? = null
    protected val visibility: Int = View.VISIBLE

    open fun bind(columnCount: Int, index: Int, children: List<View>) {
        this.columnCount = columnCount
        this.index = index
    }

    abstract fun refresh()
    abstract fun createView(container: ViewGroup): View

    companion object Factory {
        fun create(
            detachedDescendantViewOwner: View,
            columnCount: Int,
            index: Int,
            childrenView: List<View>,
            autoArrange: Boolean = true
        ): ViewHandler {
            val handler = GridMenuViewHandler(detachedDescendantViewOwner, autoArrange)
            handler.setChildren(childrenView)
            handler.columnCount = columnCount
            handler.index = index
            return handler
        }
    }
}
