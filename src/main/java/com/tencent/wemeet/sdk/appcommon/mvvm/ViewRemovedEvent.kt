/*
 * Holds the state of one view-removal walk. It keeps a stack of the ancestors above the view being
 * handled, and a parallel stack that gives, for each level, the nearest
 * RetainRemovedDescendantViewGroup among those ancestors.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import com.tencent.wemeet.sdk.collection.StackFactory

internal class ViewRemovedEvent(
    /**
     * The root of the removed view tree.
     */
    val removedViewTreeRoot: View,
) {
    private val retainRemovedDescendantViewGroups = StackFactory.newStack()
    /**
     * Because every non-matching push repeats the previous top, this is the innermost pushed
     * parent that implements RetainRemovedDescendantViewGroup.
     */
    val retainRemovedDescendantViewGroup: RetainRemovedDescendantViewGroup?
        get() = retainRemovedDescendantViewGroups.peek() as RetainRemovedDescendantViewGroup?

    val parents = StackFactory.newStack()
    fun popParent() {
        parents.pop()
        retainRemovedDescendantViewGroups.pop()
    }

    /**
     * Both stacks grow by one on each push and shrink by one on each pop, so every popParent must
     * pair with an earlier pushParent.
     */
    fun pushParent(parent: View) {
        parents.push(parent)
        if (parent is RetainRemovedDescendantViewGroup) {
            retainRemovedDescendantViewGroups.push(parent)
        } else {
            // Save previous retain removed descendant view container.
            @Suppress("UNCHECKED_CAST")
            retainRemovedDescendantViewGroups.push(
                retainRemovedDescendantViewGroups.peek()
            )
        }
    }
}
