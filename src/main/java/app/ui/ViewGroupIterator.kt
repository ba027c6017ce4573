/*
 * Walks a ViewGroup's children by index, reading childCount live on each hasNext.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(private val viewGroup: ViewGroup) : MutableIterator<View> {

    private var index = 0

    override fun hasNext(): Boolean {
        return index < viewGroup.childCount
    }

    override fun next(): View {
        if (!hasNext()) throw NoSuchElementException()
        return viewGroup.getChildAt(index++)
    }

    override fun remove() {
        // Steps back first, so the last returned child is removed and the next call returns the
        // child that shifted into its slot.
        viewGroup.removeViewAt(--index)
    }
}
