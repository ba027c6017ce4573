/*
 * Helpers for the view hierarchy: iterate over a group's direct children or take a snapshot of
 * them, count the visible children, and list a view's ancestors from the root down to its
 * immediate parent.
 */
@file:JvmName("ViewGroupKt")

package com.tencent.wemeet.ktextensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import java.util.LinkedList

val ViewGroup.children: Iterable<View>
    get() {
        return object : Iterable<View> {
            override fun iterator(): Iterator<View> {
                // Each call gives a new iterator over the live child list, so every loop starts
                // again at the first child.
                return ViewGroupChildrenIterator(this@children)
            }

        }
    }

val View.parents: List<ViewParent>
    get() {
        val list = LinkedList<ViewParent>()
        var parent: ViewParent? = parent
        while (parent != null) {
            // addFirst reverses the upward walk, so the topmost ViewParent, which need not be a
            // View, ends up first.
            list.addFirst(parent)
            parent = parent.parent
        }
        return list
    }

val View.viewParents: List<View>
    get() {
        // Parents that are not Views are dropped, and the rest keep their root-first order.
        return parents.filterIsInstance<View>()
    }

val ViewGroup.visibleChildCount: Int
    get() {
        var ret = 0
        (0 until childCount).forEach {
            // Only VISIBLE children are counted; INVISIBLE and GONE children are both left out.
            if (getChildAt(it).visibility == View.VISIBLE) {
                ret += 1
            }
        }
        return ret
    }

/** The direct children, in order, as a list taken now. */
fun ViewGroup.getChildren(): List<View> = List(childCount) { getChildAt(it) }
