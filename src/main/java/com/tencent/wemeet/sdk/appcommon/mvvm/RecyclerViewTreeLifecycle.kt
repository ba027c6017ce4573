/*
 * Binds the view models of MVVM item views in a RecyclerView to the adapter's recycling cycle. At
 * construction it installs its own pool, which reports every holder put in, taken out or cleared
 * back to this lifecycle through the pool callbacks. Putting a holder in detaches its view models,
 * taking one out attaches them, and dropping or clearing a holder destroys them. Once the tree is
 * detached, the `detached` flag makes all three callbacks log and do nothing.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.viewTreeChildren
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * [RecyclerView] 的 [ViewModel] 生命周期控制。
 */
internal class RecyclerViewTreeLifecycle(
    viewModelLifecycle: ViewModelLifecycle,
    rootView: RecyclerView
) : ViewTreeLifecycleManager<RecyclerView>(viewModelLifecycle, rootView), RecyclePoolCallback {
    /**
     * Null when the layout manager is not an MVVMRecycleLayoutManager, in which case child
     * removals are ignored.
     */
    private val mvvmLayoutManger
        get() = rootView.layoutManager as? MVVMRecycleLayoutManager

    /**
     * Set once by onViewTreeLifecycleDetached and never cleared, so pool callbacks stop working
     * for the rest of this object's life.
     */
    private var detached = false

    init {
        // Throws IllegalStateException if the pool is some other subclass, or is this custom pool
        // already holding a callback, so one pool never reports to two lifecycles.
        check(
            rootView.recycledViewPool.javaClass == RecyclerView.RecycledViewPool::class.java ||
                ((rootView.recycledViewPool is RecycledViewPool) && (rootView.recycledViewPool as RecycledViewPool).poolCallback == null)
        ) { "rootView: $rootView, isRecycledViewPool: ${rootView.recycledViewPool is RecycledViewPool}, isNull: ${(rootView.recycledViewPool as? RecycledViewPool)?.poolCallback == null}" }

        // Reuses an unowned custom pool and keeps its cached holders; a plain pool is replaced by
        // a new, empty one.
        if (rootView.recycledViewPool is RecycledViewPool) {
            (rootView.recycledViewPool as RecycledViewPool).resetPoolCallback(this)
        } else {
            rootView.setRecycledViewPool(RecycledViewPool(this))
        }
    }

    override fun onViewTreeLifecycleDetached() {
        super.onViewTreeLifecycleDetached()
        detached = true;
        // Halts any scroll so no further holders move through the pool while the callbacks are
        // being ignored.
        rootView.stopScroll()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "stopScroll: $rootView", null, "ViewTreeLifecycle.kt", "onViewTreeLifecycleDetached", 475)
    }

    override fun handleChildViewAdded(parent: View, child: View) {
        // noop
    }

    override fun handleChildViewTreeInflated(root: ViewGroup?, view: View) {
        // The list's initial capacity is the child count but at least 32, so 10 children give 32
        // and 50 give 50.
        view.viewTreeChildren(ArrayList<View>(rootView.childCount.coerceAtLeast(32))).filter {
            it is MVVMView<*>
        }.map {
            it as MVVMView<*>
        }.forEach {
            // Attaches only missing view models to avoid a double attach, but every MVVMView still
            // gets onViewTreeInflated.
            if (!it.isViewModelAttached()) {
                viewModelLifecycle.attachViewModel(it, "view tree inflated")
            }
            it.onViewTreeInflated()
        }
    }

    override fun destroyViewPool(view: View) {
        destroyView(view)
    }

    override fun recycleViewPool(view: View) {
        recycleView(view)
    }

    override fun reuseViewPool(view: View) {
        reuseView(view)
    }

    override fun handleChildViewTaken(child: View) {
        // Clearing destroys the view models of all pooled items before the callback is unhooked;
        // swapAdapter with true then removes and recycles the existing item views.
        rootView.recycledViewPool.clear()
        (rootView.recycledViewPool as RecycledViewPool?)?.resetPoolCallback(null)
        rootView.swapAdapter(rootView.adapter, true)
    }

    override fun handleChildViewRemoved(
        event: ViewRemovedEvent,
        parent: View,
        child: View
    ) {
        val layoutManager = mvvmLayoutManger ?: return
        // Returns without calling the base handler while the layout manager has recyclingView set.
        if (layoutManager.recyclingView != null) return

        if (child !is MVVMView<*>) return
        LoggerHolder.i(LogTag.DEFAULT) { "handleChildViewRemoved: parent=$parent, child=$child" }

        super.handleChildViewRemoved(event, parent, child)
    }

    /**
     * 复用的 [RecyclerView.ViewHolder] 的 list。
     */
    private class RecycledViewPool(
        private var mPoolCallback: RecyclePoolCallback?
    ) : RecyclerView.RecycledViewPool() {
        /**
         * Mirrors the holders the pool really kept, so clear can destroy their views.
         */
        val scraps: ArrayList<RecyclerView.ViewHolder> = ArrayList()
        val poolCallback: RecyclePoolCallback?
            get() = mPoolCallback

        override fun clear() {
            super.clear()
            scraps.forEach {
                mPoolCallback?.destroyViewPool(it.itemView)
            }
            scraps.clear()
        }

        override fun getRecycledView(viewType: Int): RecyclerView.ViewHolder? {
            val holder = super.getRecycledView(viewType)
            holder?.itemView?.run {
                mPoolCallback?.reuseViewPool(this)
            }
            // Removing the holder keeps a later clear from destroying a view that is back in use.
            scraps.remove(holder)
            return holder
        }

        override fun putRecycledView(scrap: RecyclerView.ViewHolder) {
            mPoolCallback?.recycleViewPool(scrap.itemView)

            // Count of this view type before the put, to tell whether the pool accepted the scrap.
            val position = getRecycledViewCount(scrap.itemViewType)

            super.putRecycledView(scrap)

            // If the type already holds its maximum, for example 5 of 5, super drops the scrap,
            // the count stays 5 and the view is destroyed instead of kept.
            if (getRecycledViewCount(scrap.itemViewType) > position) {
                scraps.add(scrap)
            } else {
                mPoolCallback?.destroyViewPool(scrap.itemView)
            }
        }

        fun resetPoolCallback(cb: RecyclePoolCallback?) {
            mPoolCallback = cb
        }
    }

    private fun destroyView(view: View) {
        if (detached) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "destroy view model of view $view failed", null, "ViewTreeLifecycle.kt", "destroyView", 494)
            return
        }

        // Also removes the view from the base class's detached sets so it is no longer tracked
        // there.
        detachedViews.remove(view)
        temporaryDetachedViews.remove(view)

        view.viewTreeChildren(ArrayList<View>(rootView.childCount.coerceAtLeast(32))).filter {
            it is MVVMView<*>
        }.map {
            it as MVVMView<*>
        }.forEach {
            detachedViews.remove(it as View)
            temporaryDetachedViews.remove(it as View)
            viewModelLifecycle.destroyViewModel(it, "item view destroyed")
        }
    }

    private fun recycleView(view: View) {
        if (detached) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "recycle view model of view $view failed", null, "ViewTreeLifecycle.kt", "recycleView", 486)
            return
        }

        view.viewTreeChildren(ArrayList<View>(rootView.childCount.coerceAtLeast(32))).filter {
            it is MVVMView<*>
        }.map {
            it as MVVMView<*>
        }.filter {
            // Only attached view models are detached; reuseView attaches without this check.
            it.getViewModel().attached
        }.forEach {
            viewModelLifecycle.detachViewModel(it, "item view recycled")
        }
    }

    private fun reuseView(view: View) {
        if (detached) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "reuse view model of view $view failed", null, "ViewTreeLifecycle.kt", "reuseView", 478)
            return
        }

        view.viewTreeChildren(ArrayList<View>(rootView.childCount.coerceAtLeast(32))).filter {
            it is MVVMView<*>
        }.map {
            it as MVVMView<*>
        }.forEach {
            viewModelLifecycle.attachViewModel(it, "item view reusued")
        }
    }

    private fun runOnAttached(detachedMessage: () -> String, block: () -> Unit) {
        if (detached) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, detachedMessage(), null, "ViewTreeLifecycle.kt", "runOnAttached", 509)
            return
        }

        block()
    }
}
