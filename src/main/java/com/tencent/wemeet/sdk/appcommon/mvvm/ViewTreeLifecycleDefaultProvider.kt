/*
 * Picks the ViewTreeLifecycleManager that governs a view and caches that choice per view. A lookup
 * tries the view's own cache entry first. Next comes the nearest RecyclerView ancestor, which gets
 * one lazily created RecyclerViewTreeLifecycle. Then comes the closest ancestor view already in
 * the cache, and finally the root manager. Both maps use weak keys and WeakReference values, so
 * entries keep neither views nor non-root managers alive.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * 默认的ViewTreeLifecycleManager提供器
 *
 * 提供新的[RecyclerViewTreeLifecycle]提供缓存以及持有能力
 */
open class ViewTreeLifecycleDefaultProvider(rootView: ViewGroup, private val viewModelLifecycle: ViewModelLifecycle) :
    ViewTreeLifecycleProvider {

    /**
     * Per-view result of getViewTreeLifecycleManager; many views can map to one manager.
     */
    private val viewTreeLifecycleManagerCaches = WeakHashMap<View, WeakReference<ViewTreeLifecycleManager<*>>>()
    private val recyclerViewTreeLifecycleManagers = WeakHashMap<RecyclerView, WeakReference<ViewTreeLifecycleManager<*>>>()
    override val rootViewTreeLifecycleManager = ViewTreeLifecycleManager(viewModelLifecycle, rootView)

    /**
     * 获取指定View交由[RecyclerViewTreeLifecycle]管理
     *
     * @param parent 宿主
     * @return 寻找到的[RecyclerView]如果没有则为空
     */
    private fun getOwnerRecyclerView(parent: ViewParent?): RecyclerView? {
        var cursor: ViewParent? = parent
        // Climbs parents until a RecyclerView or the top; a null cursor makes the cast below yield
        // null.
        while (cursor != null && cursor !is RecyclerView) {
            cursor = cursor.parent
        }
        return cursor as RecyclerView?
    }

    private fun getParentViewTreeLifecycleManager(parent: ViewParent?): ViewTreeLifecycleManager<*>? {
        var cursor: ViewParent? = parent
        // The walk stops at the first parent that is not a View, so only cached View ancestors
        // count.
        while (cursor != null && cursor is View) {
            val result = viewTreeLifecycleManagerCaches[cursor]?.get()
            if (result != null) return result
            cursor = cursor.parent
        }
        return null
    }


    override val allViewTreeLifecycleManagers: Iterable<ViewTreeLifecycleManager<ViewGroup>>
        get() {
            // toSet collapses managers shared by several views, and mapNotNull drops entries whose
            // manager was collected.
            return viewTreeLifecycleManagerCaches.values.mapNotNull { it.get() as ViewTreeLifecycleManager<ViewGroup>? }.toSet()
        }

    /**
     * 获取指定View对应的[ViewTreeLifecycleManager]
     */
    override fun getViewTreeLifecycleManager(view: View, parent: ViewParent?): ViewTreeLifecycleManager<ViewGroup> {
        return (viewTreeLifecycleManagerCaches[view]?.get() ?: run {
            val recyclerViewOwner = getOwnerRecyclerView(
                parent
            )
            // A RecyclerView ancestor wins over any cached ancestor manager, so views under one
            // RecyclerView share a single manager while its weak entry lives.
            if (recyclerViewOwner != null) {
                recyclerViewTreeLifecycleManagers[recyclerViewOwner]?.get()
                    ?: RecyclerViewTreeLifecycle(viewModelLifecycle, recyclerViewOwner).also {
                        recyclerViewTreeLifecycleManagers[recyclerViewOwner] = WeakReference(it)
                    }
            } else {
                getParentViewTreeLifecycleManager(parent) ?: rootViewTreeLifecycleManager
            }
        }.also { viewTreeLifecycleManagerCaches[view] = WeakReference(it) }) as ViewTreeLifecycleManager<ViewGroup>
    }
}
