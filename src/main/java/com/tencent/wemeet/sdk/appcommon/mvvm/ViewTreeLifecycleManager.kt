/*
 * Drives the ViewModels of MVVMView children under one root through viewModelLifecycle as views
 * are created, added, removed, taken or inflated. A removed MVVMView is detached at once. If the
 * removal event retains a descendant group, the view is recorded in detachedViews under that
 * group's owner; otherwise it is queued in temporaryDetachedViews. One posted main-thread message
 * drains the queue and destroys each queued view that is off-window, or every queued view when
 * MVVMLifecycle.hasFlag(1L) holds, together with the subtrees recorded under it. Re-adding an
 * MVVMView first attaches it again and drops it from both records. Detaching the tree cancels the
 * message and clears both records.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import com.tencent.wemeet.ktextensions.getViewTreeChildren
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.DetachedViews
import com.tencent.wemeet.sdk.appcommon.reference.GlobalTakenRefTable

open class ViewTreeLifecycleManager<V : ViewGroup>(
    internal val viewModelLifecycle: ViewModelLifecycle,
    /**
     * 所管理的对应根节点视图
     */
    protected val rootView: V,
) {
    /**
     * 当前视图树记录的所有子树，在父节点删除时不销毁但被父节点记录
     */
    internal val detachedViews = DetachedViews()

    /**
     * 临时所记录的待删除视图树
     */
    protected val temporaryDetachedViews = linkedSetOf<View>()

    //临时记录View的延时消息队列
    private val processTemporaryDetachedViewMessage = ProcessTemporaryDetachedViewMessage()

    /**
     * 处理临时被删除视图的延时消息队列，在主线程中执行
     */
    private inner class ProcessTemporaryDetachedViewMessage : Runnable {
        private val handler = Handler(Looper.getMainLooper())
        // Keeps at most one message pending; run and cancel reset it.
        private var sent = false

        /**
         * 取消队列中的消息
         */
        fun cancel() {
            handler.removeCallbacks(this)
            sent = false
        }

        /**
         * 如果需要延时运行则发送一个延时消息
         */
        fun sendIfNeeded() {
            if (sent) return
            // Posted without delay, so the check runs after the current main-loop work and a view
            // re-attached in that pass survives.
            handler.post(this)
            sent = true
        }

        /**
         * 处理传入的待检查视图树，如果满足以下条件会被立刻销毁:
         * 1. 开启了强制从视图中detach就会被销毁的标记位
         * 2. 符合所有以下特性时被删除：
         *   - 从父视图中detach
         *   - 没有attach到窗口
         */
        override fun run() {
            sent = false
            temporaryDetachedViews.forEach { view ->
                if (MVVMLifecycle.hasFlag(1L) || !view.isAttachedToWindow) {
                    destroyViewModelOfViewTree(view, "temporary detached view destroyed")
                }
            }
            temporaryDetachedViews.clear()
        }
    }

    /**
     * 向临时待删除视图树中添加一个，如果视图在[GlobalTakenRefTable]中有引用则不添加.
     */
    private fun add2TemporaryDetachedViewsIfNeeded(child: View) {
        // The post happens even when nothing is queued here, and it does nothing while a message
        // is already pending.
        if (!GlobalTakenRefTable.hasRef(child)) {
            temporaryDetachedViews.add(child)
        }
        processTemporaryDetachedViewMessage.sendIfNeeded()
    }

    /**
     * 销毁对应整个视图树的控制权和持有的业务逻辑对象
     */
    private fun destroyViewModelOfViewTree(root: View, reason: String) {
        if (root is MVVMView<*>) {
            viewModelLifecycle.destroyViewModel(root, reason)
        }
        // removeByOwner deletes the record as it returns it, so each subtree is destroyed once,
        // and its own recorded subtrees are walked in turn.
        detachedViews.removeByOwner(root)?.forEach { detachedView ->
            destroyViewModelOfViewTree(detachedView, "owner destroyed: $root")
        }
    }

    /**
     * 处理[MVVMView]对应View对象删除回调, [MVVMView]对应[ViewModel]会被暂停
     */
    private fun handleMVVMViewRemoved(event: ViewRemovedEvent, child: MVVMView<*>) {
        val view = child as View
        viewModelLifecycle.detachViewModel(child, "view removed")
        // A retained group makes the view a detached subtree of that group's owner instead of
        // queuing it for the window check.
        val descendant = event.retainRemovedDescendantViewGroup
        if (descendant != null) {
            detachedViews.put(view, descendant.detachedDescendantViewOwner)
        } else {
            add2TemporaryDetachedViewsIfNeeded(view)
        }
    }

    /**
     * 在视图树被分离时会被触发方法，它会销毁记录的延时视图树检查消息并清空记录，并通过
     * [ViewGroup.cancelPendingInputEvents]取消根视图的待处理输入事件
     */
    protected open fun onViewTreeLifecycleDetached() {
        // Pending destruction is abandoned: queued and recorded views are forgotten here, not
        // destroyed.
        processTemporaryDetachedViewMessage.cancel()
        temporaryDetachedViews.clear()
        detachedViews.clear()
        rootView.cancelPendingInputEvents()
    }

    /**
     * 处理子视图添加操作
     */
    internal open fun handleChildViewAdded(parent: View, child: View) {
        if (child is MVVMView<*>) {
            viewModelLifecycle.attachViewModel(child, "view added")
            // Re-adding cancels any pending destruction of this view from either record.
            temporaryDetachedViews.remove(child)
            detachedViews.remove(child)
        }
    }

    /**
     * 处理[MVVMView]对应[ViewModel]的创建回调
     */
    internal fun handleChildViewCreated(child: View) {
        if (child is MVVMView<*>) {
            viewModelLifecycle.createViewModel(child)
        }
    }

    /**
     * 处理子视图删除操作
     */
    internal open fun handleChildViewRemoved(event: ViewRemovedEvent, parent: View, child: View) {
        if (child is MVVMView<*>) {
            handleMVVMViewRemoved(event, child)
        } else if (detachedViews.hasOwner(child)) {
            add2TemporaryDetachedViewsIfNeeded(child)
        }
    }

    /**
     * 视图树从宿主分离
     */
    internal fun detachViewTreeLifecycle() {
        onViewTreeLifecycleDetached()
    }

    /**
     * 视图树完成inflate
     */
    internal open fun handleChildViewTreeInflated(root: ViewGroup?, view: View) {
        // Each MVVMView returned by getViewTreeChildren receives onViewTreeInflated.
        view.getViewTreeChildren().forEach { inflatedChild ->
            if (inflatedChild is MVVMView<*>) {
                inflatedChild.onViewTreeInflated()
            }
        }
    }

    /**
     * 视图中有视图转移
     */
    internal open fun handleChildViewTaken(child: View) {
        if (child is MVVMView<*>) {
            viewModelLifecycle.takenViewModel(child, "view taken")
        }
    }

    /**
     * 视图中有一个子视图标注为将要转移，需要提前创建[ViewModel]
     */
    internal open fun handleTakenChildAdd(child: View) {
        if (child is MVVMView<*>) {
            viewModelLifecycle.preAddTakenViewModel(child, "pre add")
        }
    }

    /**
     * 被标记为转移的视图发生销毁，之前创建的提前ViewModel需要结束
     */
    internal open fun handleTakenViewDestroy(takenChild: View) {
        if (takenChild is MVVMView<*>) {
            // Ends the ViewModel created early by handleTakenChildAdd, passing whatever
            // MVVMViewModelTakenPool returns for this view.
            viewModelLifecycle.destroyViewModel(
                takenChild,
                MVVMViewModelTakenPool.getTakenViewModel(takenChild),
                "taken view destroy",
                false,
                ViewModelLifecycleEvent.TAKEN_VIEW_DESTROYED("taken view destroy"),
            )
        }
    }
}
