/*
 * Binds view-model lifecycle to the view hierarchy under a decor view. It registers itself as the
 * hierarchy-change listener on the content view and on each ViewGroup reached through additions,
 * as an inflate listener on the owner's observable layout inflater, and as an attach-state
 * listener on the decor view. Add, remove, inflate, create and take events are forwarded, subtree
 * by subtree, to the manager the provider returns for each view. Decor attach and detach move
 * attachState and attach or detach all view models. permanentlyDetachViewTree undoes every
 * registration and ends the lifecycle; it is reached on decor detach, on owner destroy, or from
 * the posted fallback.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.ktextensions.viewParents
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.ArrayDeque

/**
 * A class to manage lifecycles of all view trees under a decor view.
 */
class ViewTreeLifecycle(
    private val mvvmLifecycle: MVVMLifecycle,
    private val decorView: ViewGroup,
    private val contentView: ViewGroup,
    private val viewTreeLifecycleProvider: ViewTreeLifecycleProvider = ViewTreeLifecycleDefaultProvider(
        decorView,
        mvvmLifecycle.viewModelLifecycle
    )
) : ViewGroup.OnHierarchyChangeListener, ObservableLayoutInflater.InflateListener,
    View.OnAttachStateChangeListener {
    companion object {
        /**
         * Shared by all instances, and told about each add or remove before the instance handles
         * it itself.
         */
        var globalViewTreeHierarchyChangeListener: ViewGroup.OnHierarchyChangeListener? = null
            set(value) {
                field = value
            }
    }

    /**
     * CREATED becomes ATTACHED on decor attach. With re-attach allowed, ATTACHED and DETACHED
     * alternate; otherwise detach leads straight to DETACHED_PERMANENTLY, which nothing leaves.
     */
    enum class AttachState {
        CREATED, ATTACHED, DETACHED, DETACHED_PERMANENTLY
    }

    /**
     * Bound to the main looper, so the posted fallback runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** The state of view tree (attached or detached) */
    internal var attachState: AttachState = AttachState.CREATED
        private set

    /**
     * Kept as one field so that permanentlyDetachViewTree can cancel this exact Runnable with
     * removeCallbacks.
     */
    private val detachViewTreeFallback = Runnable {
        detachViewTreeFallback()
    }

    /**
     * Children that already exist are walked now because they will never raise onChildViewAdded. A
     * decor view that is already attached will not report its current attachment, so the state is
     * set directly.
     */
    init {
        // Observe view tree hierarchy changed of content view.
        observeViewTree(contentView)
        mvvmLifecycle.owner.observableLayoutInflater.addListener(this)
        decorView.addOnAttachStateChangeListener(this)
        if (decorView.isAttachedToWindow) {
            attachState = AttachState.ATTACHED
        }
    }

    /**
     * Clear all registered [ViewTreeLifecycle.onChildViewAdded]/[ViewTreeLifecycle.onChildViewRemoved].
     */
    private fun clearViewTreeHierarchyChangeListener(viewTree: ViewGroup) {
        // Used as a stack through addLast and pollLast, giving an iterative depth-first walk. For
        // example, a root with group children A and B is cleared first, then B, then A; pollLast
        // returns null once the deque is empty, which ends the loop.
        val unhandledViewGroups = ArrayDeque<View>()

        var viewGroup: ViewGroup? = viewTree
        while (viewGroup != null) {
            viewGroup.setOnHierarchyChangeListener(null)
            for (index in 0 until viewGroup.childCount) {
                val childView = viewGroup.getChildAt(index)
                if (childView is ViewGroup) {
                    unhandledViewGroups.addLast(childView)
                }
            }

            val nextViewGroup: View? = unhandledViewGroups.pollLast()
            @Suppress("UNCHECKED_CAST")
            viewGroup = nextViewGroup as ViewGroup?
        }
    }

    /** The fallback to detach all view tree. */
    private fun detachViewTreeFallback() {
        LoggerHolder.w(
            LogTag.DEFAULT,
            "owner = ${mvvmLifecycle.owner}, attachState = $attachState"
        )

        // Skips the teardown when a decor detach has already completed it.
        if (attachState != AttachState.DETACHED_PERMANENTLY) {
            permanentlyDetachViewTree("detach view tree fallback")
        }
    }

    private fun expectAtState(expectState: AttachState) {
        // Only logs a mismatch; the caller still changes the state afterwards.
        if (attachState != expectState) {
            LoggerHolder.e(LogTag.DEFAULT, "expect at state $expectState, actual state is $attachState")
        }
    }

    private fun getViewTreeLifecycleManager(view: View, viewParent: ViewParent?) =
        viewTreeLifecycleProvider.getViewTreeLifecycleManager(view, viewParent)

    /** Handle [ViewGroup.OnHierarchyChangeListener.onChildViewAdded] of all view tree. */
    private fun observeViewTree(viewTree: ViewGroup) {
        viewTree.setOnHierarchyChangeListener(this)
        for (child in viewTree.children) {
            // The content view's direct children are reported with decorView as their parent, not
            // contentView.
            onChildViewAdded(decorView, child)
        }
    }

    /** Handle child view of decor view created. */
    private fun onChildViewCreated(child: View) {
        // Created views always go to the root manager, whatever view they are.
        viewTreeLifecycleProvider.rootViewTreeLifecycleManager.handleChildViewCreated(child)
    }

    private fun onChildViewTreeInflated(child: View, parent: ViewGroup?) {
        getViewTreeLifecycleManager(child, parent).handleChildViewTreeInflated(parent, child)
    }

    /** Temporarily detach all view tree. */
    private fun temporarilyDetachViewTree() {
        LoggerHolder.w(
            LogTag.DEFAULT,
            "owner = ${mvvmLifecycle.owner}"
        )
        mvvmLifecycle.viewModelLifecycle.detachAllViewModels("view tree temporarily detached")
        attachState = AttachState.DETACHED
    }

    /**
     * Detach all view trees when the owner is destroyed. A view tree that was never attached is detached
     * immediately; otherwise the fallback detach is posted to the front of the main message queue.
     */
    internal fun notifyViewTreeOwnerDestroy() {
        LoggerHolder.w(LogTag.DEFAULT, "attachState = $attachState")

        // A tree still in CREATED was never attached, so no detach callback will arrive to tear it
        // down. Otherwise the fallback is posted ahead of all pending messages; the logged result
        // is whether posting succeeded.
        if (attachState == AttachState.CREATED) {
            // We can destroy view tree immediately if it is not attached.
            permanentlyDetachViewTree("destroy non-attached view tree")
        } else {
            val result = handler.postAtFrontOfQueue(detachViewTreeFallback)
            LoggerHolder.w(LogTag.DEFAULT, "postAtFrontOfQueue $result")
        }
    }

    /** Handle [ViewGroup.OnHierarchyChangeListener.onChildViewAdded] of all view tree. */
    override fun onChildViewAdded(parent: View, child: View) {
        globalViewTreeHierarchyChangeListener?.onChildViewAdded(parent, child)
        onChildViewAdded(parent, child, ViewTreeAttachOrder.ParentFirst)
    }

    /** Handle [ViewGroup.OnHierarchyChangeListener.onChildViewRemoved] of all view tree. */
    override fun onChildViewRemoved(parent: View, child: View) {
        globalViewTreeHierarchyChangeListener?.onChildViewRemoved(parent, child)
        // Parents are pushed in the reverse of viewParents' order and then parent itself, so
        // parent ends up on top of both stacks.
        val event = ViewRemovedEvent(child)
        for (viewParent in parent.viewParents.asReversed()) {
            event.pushParent(viewParent)
        }

        event.pushParent(parent)
        onChildViewRemoved(event, parent, child)
    }

    /** Handle child view be taken. Handle it as deleting view. */
    internal fun onChildViewTaken(child: View) {
        // The view is handled before its descendants. Its hierarchy listener is cleared so that
        // later changes inside the taken subtree are no longer reported here.
        val viewTreeLifecycleManager = getViewTreeLifecycleManager(child, child.parent)
        // handle view tree taken
        viewTreeLifecycleManager.handleChildViewTaken(child)
        if (child is ViewGroup) {
            child.setOnHierarchyChangeListener(null)
            for (view in child.children) {
                onChildViewTaken(view)
            }
        }
    }

    /**
     * Handle taken children be added. Handle it as creating view.
     */
    internal fun onTakeChildAdded(child: View) {
        // The view is notified before its descendants; this walk only informs managers and sets no
        // hierarchy listener.
        val viewTreeLifecycleManager = getViewTreeLifecycleManager(child, child.parent)
        viewTreeLifecycleManager.handleTakenChildAdd(child)
        if (child is ViewGroup) {
            for (view in child.children) {
                onTakeChildAdded(view)
            }
        }
    }

    /**
     * Handle taken children be destroyed. Handle it as deleting view.
     */
    fun onTakenChildDestroy(takenChild: View) {
        // The same view-first walk as onChildViewTaken, also clearing each group's hierarchy
        // listener.
        val viewTreeLifecycleManager = getViewTreeLifecycleManager(takenChild, takenChild.parent)
        viewTreeLifecycleManager.handleTakenViewDestroy(takenChild)
        if (takenChild is ViewGroup) {
            takenChild.setOnHierarchyChangeListener(null)
            for (child in takenChild.children) {
                onTakenChildDestroy(child)
            }
        }
    }

    /** Handle [View.OnAttachStateChangeListener.onViewAttachedToWindow]. */
    override fun onViewAttachedToWindow(v: View) {
        LoggerHolder.w(
            LogTag.DEFAULT,
            "view: $v, attachState = $attachState, owner = ${mvvmLifecycle.owner}"
        )
        // With re-attach allowed, view models are revived only when coming back from DETACHED.
        // Otherwise an attach outside CREATED is just logged. In every case the state becomes
        // ATTACHED.
        if (mvvmLifecycle.owner.allowReAttach) {
            if (attachState == AttachState.DETACHED) {
                mvvmLifecycle.viewModelLifecycle.attachAllViewModels("decor view attached")
            }
        } else {
            expectAtState(AttachState.CREATED)
        }
        attachState = AttachState.ATTACHED
    }

    /** Handle view created by the layout inflater. */
    override fun onViewCreated(child: View, root: ViewGroup?) {
        onChildViewCreated(child)
    }

    /** Handle [View.OnAttachStateChangeListener.onViewDetachedFromWindow]. */
    override fun onViewDetachedFromWindow(v: View) {
        LoggerHolder.w(
            LogTag.DEFAULT,
            "view: $v, attachState = $attachState, owner = ${mvvmLifecycle.owner}"
        )
        // With re-attach allowed, a detach from ATTACHED is only temporary. Without it, any decor
        // detach ends the lifecycle for good.
        if (mvvmLifecycle.owner.allowReAttach) {
            if (attachState == AttachState.ATTACHED) {
                temporarilyDetachViewTree()
            }
        } else {
            expectAtState(AttachState.ATTACHED)
            permanentlyDetachViewTree("decor view detached")
        }
    }

    override fun onViewTreeInflated(view: View, root: ViewGroup?, inflateOnViewCreating: Boolean) {
        if (inflateOnViewCreating) {
            // The view tree inflation raised by onViewCreated() event.
            // So we do not need to handle it.
            return
        }
        onChildViewTreeInflated(view, root)
    }

    /** Fully clear view tree lifecycle. */
    internal fun permanentlyDetachViewTree(reason: String) {
        LoggerHolder.w(
            LogTag.DEFAULT,
            "owner = ${mvvmLifecycle.owner}, reason = $reason"
        )

        // View models are destroyed first, then every registration is removed. A pending fallback
        // is cancelled so the teardown does not run twice, and the terminal state is set last.
        mvvmLifecycle.viewModelLifecycle.detachAndDestroyAllViewModels(reason)

        mvvmLifecycle.owner.observableLayoutInflater.removeListener(this)
        for (viewTreeLifecycleManager in viewTreeLifecycleProvider.allViewTreeLifecycleManagers) {
            viewTreeLifecycleManager.detachViewTreeLifecycle()
        }

        decorView.removeOnAttachStateChangeListener(this)
        handler.removeCallbacks(detachViewTreeFallback)

        clearViewTreeHierarchyChangeListener(contentView)

        attachState = AttachState.DETACHED_PERMANENTLY
    }

    private fun onChildViewAdded(parent: View, child: View, attachOrder: ViewTreeAttachOrder) {
        // An MVVMViewGroup's own order overrides the inherited one and is passed down to its whole
        // subtree. For example, a ChildFirst group G with a plain child C hands C to its manager
        // before G.
        val atOrder = if (child is MVVMViewGroup<*>) child.getAttachOrder() else attachOrder
        when (atOrder) {
            ViewTreeAttachOrder.ParentFirst -> {
                getViewTreeLifecycleManager(child, parent as ViewParent).handleChildViewAdded(parent, child)
                if (child is ViewGroup) {
                    // Observe the view tree hierarchy changed of this view.
                    child.setOnHierarchyChangeListener(this)
                    for (index in 0 until child.childCount) {
                        onChildViewAdded(child, child.getChildAt(index), atOrder)
                    }
                }
            }
            ViewTreeAttachOrder.ChildFirst -> {
                if (child is ViewGroup) {
                    // Observe the view tree hierarchy changed of this view.
                    child.setOnHierarchyChangeListener(this)
                    for (index in 0 until child.childCount) {
                        onChildViewAdded(child, child.getChildAt(index), atOrder)
                    }
                }
                getViewTreeLifecycleManager(child, parent as ViewParent).handleChildViewAdded(parent, child)
            }
        }
    }

    private fun onChildViewRemoved(event: ViewRemovedEvent, parent: View, child: View) {
        // Removal is always handled parent-first. Pushing the child before recursing and popping
        // after keeps the event's stacks equal to the ancestors of whichever view is being
        // handled.
        getViewTreeLifecycleManager(child, parent as ViewParent).handleChildViewRemoved(event, parent, child)
        if (child is ViewGroup) {
            // Stop observing the view tree hierarchy changed of this view.
            child.setOnHierarchyChangeListener(null)
            event.pushParent(child)
            for (index in 0 until child.childCount) {
                onChildViewRemoved(event, child, child.getChildAt(index))
            }
            event.popParent()
        }
    }
}
