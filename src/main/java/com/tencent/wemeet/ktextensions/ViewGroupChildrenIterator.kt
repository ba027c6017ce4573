package com.tencent.wemeet.ktextensions

import android.view.View
import android.view.ViewGroup

class ViewGroupChildrenIterator(private val viewGroup: ViewGroup) : MutableIterator<View> {

    private var index: Int = 0

    /**
     * Reads childCount on each call, so views added or removed during iteration are seen.
     */
    override fun hasNext(): Boolean = index < viewGroup.childCount

    override fun next(): View {
        if (hasNext()) {
            return viewGroup.getChildAt(index++)
        }
        throw NoSuchElementException()
    }

    // Removes the child last returned by next() and steps back onto the child shifted into its slot.
    override fun remove() {
        // Calling it before next(), or twice in a row, removes the wrong child or an index of -1.
        viewGroup.removeViewAt(--index)
    }

}
