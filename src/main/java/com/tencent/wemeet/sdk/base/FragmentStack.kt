/*
 * Keeps one process-wide ordered list of fragment holders, oldest first. popTo hides and drops
 * every holder above a target and then shows the target, while add and remove edit the list
 * directly.
 */
package com.tencent.wemeet.sdk.base

import fragment.visibility.FragmentHolder

object FragmentStack {
    private val fragments = ArrayList<FragmentHolder>()

    fun add(fragment: FragmentHolder) {
        this.fragments.add(fragment)
    }

    fun findFragment(clazz: Class<*>): FragmentHolder? {
        // Returns the oldest holder that is an instance of clazz, or null if none is.
        val index = fragments.indexOfFirst { clazz.isInstance(it) }
        if (index < 0) {
            return null
        }
        return fragments[index]
    }

    fun popTo(target: FragmentHolder?) {
        // Holders are matched with equals, and a null or absent target leaves the stack unchanged.
        val index = fragments.indexOfFirst { it == target }
        if (index >= 0) {
            val from = index + 1
            for (i in from until fragments.size) {
                fragments[i].hide()
            }
            // With five holders and the target at index 1, holders 2 to 4 are hidden and then cut
            // out through the sublist view.
            fragments.subList(from, fragments.size).clear()
            fragments[index].show()
        }
    }

    fun remove(fragment: FragmentHolder) {
        this.fragments.remove(fragment)
    }
}
