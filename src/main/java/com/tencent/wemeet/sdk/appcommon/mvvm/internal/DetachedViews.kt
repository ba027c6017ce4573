package com.tencent.wemeet.sdk.appcommon.mvvm.internal

import android.view.View

/**
 * Two-way index between owner views and their detached views, so lookup works from either side.
 * put, remove and removeByOwner must keep both maps in step.
 */
internal class DetachedViews {

    private val ownerToDetachedViewsMap = mutableMapOf<View, MutableList<View>>()
    private val viewToOwnerMap = mutableMapOf<View, View>()

    fun clear() {
        ownerToDetachedViewsMap.clear()
        viewToOwnerMap.clear()
    }

    fun hasOwner(view: View): Boolean {
        return ownerToDetachedViewsMap.containsKey(view)
    }

    fun put(detachedView: View, owner: View) {
        viewToOwnerMap[detachedView] = owner
        ownerToDetachedViewsMap.getOrPut(owner) { mutableListOf() }.add(detachedView)
    }

    /**
     * True only when the view had an owner and was found in that owner's list. The view-to-owner
     * entry is dropped too.
     */
    fun remove(detachedView: View): Boolean {
        return viewToOwnerMap.remove(detachedView)?.let { owner ->
            ownerToDetachedViewsMap[owner]?.remove(detachedView)
        } == true
    }

    /**
     * Returns the owner's list as is, removed from the owner map; its reverse entries are
     * dropped too.
     */
    fun removeByOwner(owner: View): List<View>? {
        return ownerToDetachedViewsMap.remove(owner)?.also { detachedViews ->
            detachedViews.forEach {
                viewToOwnerMap.remove(it)
            }
        }
    }
}
