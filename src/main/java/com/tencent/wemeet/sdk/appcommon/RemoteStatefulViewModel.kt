/*
 * Keeps a view model whose state lives in another process, passing UI calls such as prop binding,
 * actions, visibility and lifecycle changes across a binder link to the attached peer. Traffic in
 * the other direction comes through the inner Callbacks stub, which schedules each incoming call
 * on the view model's coroutine scope before touching loading handlers, prop handlers, alerts or
 * toasts. attachToPeer must run before outgoing calls reach anything; until then, and after
 * destroy, each outgoing call only logs through noPeerGuard. A RemoteException from the peer is
 * logged and swallowed, so callers never see binder failures.
 */
package com.tencent.wemeet.sdk.appcommon

import android.os.RemoteException
import android.util.SparseArray
import com.tencent.wemeet.sdk.appcommon.coroutines.coroutineScope
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * View model whose state lives in another process: calls are forwarded through [peer],
 * and updates from the peer arrive through [callbacks].
 */
class RemoteStatefulViewModel(moduleName: String, viewModelType: Int) : StatefulViewModel(moduleName, viewModelType) {

    override var attached = false
        private set

    @Volatile
    override var destroyed = false
        private set


    /**
     * Listeners come from a CopyOnWriteArrayList, so each dispatch walks a snapshot and a listener
     * may add or remove listeners while being notified.
     */
    private fun dispatchLifecycleEvent(block: LifecycleCallback.(StatefulViewModel) -> Unit) {
        lifecycleCallbacks.forEach { block(it, this) }
    }

    private inline fun launch(crossinline block: suspend CoroutineScope.() -> Unit) {
        this.coroutineScope.launch { block() }
    }

    companion object {
        /**
         * State codes sent to the peer through setLifecycleState; the peer must read the same
         * numbers.
         */
        const val LIFECYCLE_STATE_CREATED = 1
        const val LIFECYCLE_STATE_ATTACHED = 2
        const val LIFECYCLE_STATE_RESUMED = 3
        const val LIFECYCLE_STATE_PAUSED = 4
        const val LIFECYCLE_STATE_STOPPED = 5
        const val LIFECYCLE_STATE_DETACHED = 6
        const val LIFECYCLE_STATE_DISPOSED = 7
    }

    internal var peer: IRemoteViewModel? = null
        private set

    internal var uiLoadingHandler: UILoadingHandler? = null
        private set

    override fun bindLoadingUI(handler: UILoadingHandler?) {
        uiLoadingHandler = handler
    }

    // Alerts and toasts the peer builds are shown through these handlers.
    override fun bindAlertUI(handler: UIAlertHandler?) {
        alerts.handler = handler
    }

    override fun bindWmToastUI(handler: UIToastHandler?) {
        toasts.handler = handler
    }

    /**
     * A second attach while a peer is set makes check throw IllegalStateException, so one instance
     * talks to only one peer at a time.
     */
    internal fun attachToPeer(peer: IRemoteViewModel) {
        check(this.peer == null)
        this.peer = peer
    }

    internal var callbacks: IRemoteViewModelCallbacks? = Callbacks()

    // Receives calls from the peer and runs them in this view model's coroutine scope
    inner class Callbacks : IRemoteViewModelCallbacks.Stub() {
        override fun showLoading(params: Variant) {
            launch {
                uiLoadingHandler?.onShowLoading(params.asMap())
            }
        }

        override fun hideLoading() {
            launch {
                uiLoadingHandler?.onHideLoading()
            }
        }

        override fun onViewModelCreated() {
        }

        // The handler is looked up when the coroutine runs, not when the binder call arrives, so a
        // prop unbound in between drops the update.
        override fun onPropChanged(prop: Int, value: Variant) {
            launch {
                propHandlers.get(prop)?.handlePropChanged(value, Variant.NULLPTR)
            }
        }

        override fun showToast(id: Long) {
            launch {
                toasts.show(id)
            }
        }

        override fun disposeToast(id: Long) {
            launch {
                toasts.dispose(id)
            }
        }

        override fun buildAndShowToast(id: Long, params: Variant) {
            launch {
                // The listener carries the toast id back to the peer; once destroy has cleared
                // peer, user actions on a toast still showing are only logged.
                toasts.show(params, object : UIActionListener {
                    override fun onAction(action: Int, params: Variant) {
                        try {
                            peer?.onToastAction(id, action, params) ?: noPeerGuard("onAction", 192)
                        } catch (e: RemoteException) {
                            loge(e, "onAction", 194)
                        }
                    }
                }, id)
            }
        }

        override fun buildAlert(id: Long, params: Variant) {
            launch {
                alerts.build(params, object : UIActionListener {
                    override fun onAction(action: Int, params: Variant) {
                        try {
                            peer?.onAlertAction(id, action, params) ?: noPeerGuard("onAction", 212)
                        } catch (e: RemoteException) {
                            loge(e, "onAction", 214)
                        }
                    }
                }, id)
            }
        }

        override fun updateAlert(id: Long, params: Variant) {
            launch {
                alerts.update(id, params)
            }
        }

        override fun showAlert(id: Long) {
            launch {
                alerts.show(id)
            }
        }

        override fun disposeAlert(id: Long) {
            launch {
                alerts.dispose(id)
            }
        }
    }

    /**
     * The handler is stored before the remote call, so it stays registered even if the peer is
     * missing or the call fails. Only the first bind of a prop id goes to the peer; binding the
     * same id again just replaces the local handler.
     */
    override fun bindProp(propName: Int, handler: PropChangedHandler) {
        if (propHandlers.get(propName) == null) {
            propHandlers.put(propName, handler)
            try {
                peer?.bindProps(intArrayOf(propName)) ?: noPeerGuard("bindProp", 82)
            } catch (e: RemoteException) {
                loge(e, "bindProp", 84)
            }
        } else {
            // already bound
            propHandlers.put(propName, handler)
        }
    }

    override fun unbindProp(propName: Int) {
        // Removed locally first, so the prop stops being delivered here even when the remote
        // unbind fails.
        propHandlers.remove(propName)
        try {
            peer?.unbindProp(intArrayOf(propName)) ?: noPeerGuard("unbindProp", 71)
        } catch (e: RemoteException) {
            loge(e, "unbindProp", 73)
        }
    }

    override fun bindViewModelCall(propName: Int, handler: ViewModelCallHandler) {
        // Remote view models reject this call with UnsupportedOperationException.
        throw UnsupportedOperationException()
    }

    override fun unbindAllProp() {
        propHandlers.clear()
        try {
            peer?.unbindAllProps() ?: noPeerGuard("unbindAllProp", 64)
        } catch (e: RemoteException) {
            loge(e, "unbindAllProp", 66)
        }
    }

    override fun handle(action: Int, params: Variant) {
        try {
            // A Variant that is nullptr is sent as null rather than as the Variant itself.
            peer?.handle(action, if (params.isNullptr()) null else params) ?: noPeerGuard("handle", 39)
        } catch (e: RemoteException) {
            loge(e, "handle", 41)
        }
    }

    /**
     * visibleState changes only after the peer accepts the call. With no peer, or when the call
     * throws, visible() keeps its earlier value, which starts as true.
     */
    override fun setVisible(visible: Boolean) {
        val model = peer
        if (model == null) {
            noPeerGuard("setVisible", 55)
            return
        }
        try {
            model.setVisible(visible)
            this.visibleState = visible
        } catch (e: RemoteException) {
            loge(e, "setVisible", 58)
        }
    }

    private var visibleState = true

    override fun visible() = visibleState

    /**
     * params is passed only by created and attached; every other state goes out with null.
     */
    private fun setLifecycleState(state: Int, params: Variant? = null) {
        try {
            peer?.setLifecycleState(state, params) ?: noPeerGuard("setLifecycleState", 137)
        } catch (e: RemoteException) {
            loge(e, "setLifecycleState", 139)
        }
    }

    private fun withViewModel(block: IRemoteViewModel.() -> Unit) {
        try {
            peer?.block() ?: noPeerGuard("withViewModel", 167)
        } catch (e: RemoteException) {
            loge(e, "withViewModel", 176)
        }
    }

    private fun noPeerGuard(method: String, line: Int) {
        LoggerHolder.log(1, LogTag.DEFAULT.name, "no peer attached, maybe main process is not alive", null,
            "RemoteStatefulViewModel.kt", method, line)
    }

    private fun loge(e: RemoteException, method: String, line: Int) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "RemoteStatefulViewModel.kt", method, line)
    }

    override fun destroy() {
        // The peer is told first, while the peer reference is still set. After that, destroyed is
        // set and onDestroy listeners run. Only then are the peer, callbacks and handlers cleared,
        // so coroutines that run later find null handlers and do nothing.
        try {
            peer?.destroy() ?: noPeerGuard("destroy\$wmp_productRelease", 125)
        } catch (e: RemoteException) {
            loge(e, "destroy\$wmp_productRelease", 127)
        }
        destroyed = true
        dispatchLifecycleEvent(LifecycleCallback::onDestroy)
        peer = null
        callbacks = null
        uiLoadingHandler = null
        alerts.handler = null
        toasts.handler = null
    }

    override fun stop() {
        // stop, pause, resume and dispose are only forwarded to the peer; unlike created, attached
        // and detached, they notify no local lifecycle listeners.
        setLifecycleState(LIFECYCLE_STATE_STOPPED)
    }

    override fun pause() {
        setLifecycleState(LIFECYCLE_STATE_PAUSED)
    }

    override fun resume() {
        setLifecycleState(LIFECYCLE_STATE_RESUMED)
    }

    override fun created(params: Variant) {
        setLifecycleState(LIFECYCLE_STATE_CREATED, params)
        dispatchLifecycleEvent(LifecycleCallback::onCreated)
    }

    override fun dispose() {
        setLifecycleState(LIFECYCLE_STATE_DISPOSED)
    }

    override fun setUpdateRouterParams(param: Variant) {
        try {
            peer?.updateRouterParams(param) ?: noPeerGuard("setUpdateRouterParams", 155)
        } catch (e: RemoteException) {
            loge(e, "setUpdateRouterParams", 157)
        }
    }

    override fun attached(params: Variant) {
        // The flag changes before the remote call, so it reads true even if the peer is missing or
        // the call fails.
        attached = true
        setLifecycleState(LIFECYCLE_STATE_ATTACHED, params)
        dispatchLifecycleEvent(LifecycleCallback::onAttached)
    }

    override fun detached() {
        attached = false
        setLifecycleState(LIFECYCLE_STATE_DETACHED)
        dispatchLifecycleEvent(LifecycleCallback::onDetached)
    }

    private val lifecycleCallbacks = CopyOnWriteArrayList<LifecycleCallback>()

    override fun addLifecycleListener(l: LifecycleCallback) {
        lifecycleCallbacks.add(l)
    }

    override fun removeLifecycleListener(l: LifecycleCallback) {
        lifecycleCallbacks.remove(l)
    }

    internal val propHandlers = SparseArray<PropChangedHandler>()
    internal val alerts = Alerts()
    internal val toasts = Toasts()
}
