/*
 * Records an owner view for each registered view in two maps, one from owner to its list of views
 * and one back from view to owner, so either side can be looked up.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.internal

import android.view.View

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
        // Putting the same view twice adds a second list entry, while the reverse map keeps only
        // the latest owner.
        ownerToDetachedViewsMap.getOrPut(owner) { mutableListOf() }.add(detachedView)
    }

    fun remove(detachedView: View): Boolean {
        // True whenever the view has an owner with a list, even if that list no longer held it.
        return viewToOwnerMap[detachedView]?.let { owner ->
            ownerToDetachedViewsMap[owner]?.remove(detachedView)
        } != null
    }

    fun removeByOwner(owner: View): List<View>? {
        return ownerToDetachedViewsMap[owner]?.also { detachedViews ->
            detachedViews.forEach {
                viewToOwnerMap.remove(it)
            }
        }
    }
}
