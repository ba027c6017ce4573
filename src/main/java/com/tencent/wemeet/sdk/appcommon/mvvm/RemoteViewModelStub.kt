/*
 * Exposes a locally created StatefulViewModel to a remote client over binder IPC and acts as that
 * view model's toast, alert and loading UI by forwarding those requests back to the client. The
 * view model is built once on the main dispatcher, and every incoming IPC call is launched in the
 * shared scope, where it awaits that build before touching the model. Toasts and alerts are
 * tracked by numeric ids that map to the view model's action listeners, so later client actions
 * can be routed back to them. The client's binder is watched for death, and both peer death and
 * destroy() end in recycle(), which drops the client and cancels the scope.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.os.IBinder
import android.os.RemoteException
import com.tencent.wemeet.sdk.appcommon.IRemoteViewModel
import com.tencent.wemeet.sdk.appcommon.IRemoteViewModelCallbacks
import com.tencent.wemeet.sdk.appcommon.LocalStatefulViewModel
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.ModuleRuntimeRegistry
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("NAME_SHADOWING")
internal class RemoteViewModelStub(
    module: String,
    type: Int,
    callbacks: IRemoteViewModelCallbacks? = null
) : IRemoteViewModel.Stub(), StatefulViewModel.UIToastHandler,
    StatefulViewModel.UIAlertHandler, StatefulViewModel.UILoadingHandler {
    private val scope: CoroutineScope = MainImmediateScope()
    /**
     * The Deferred is what every other method awaits, so IPC calls that arrive before creation
     * finishes wait as coroutines instead of failing.
     */
    internal val viewModel: Deferred<StatefulViewModel> = scope.async {
        withContext(Dispatchers.Main) {
            LocalStatefulViewModel.create(
                ModuleRuntimeRegistry.getOrThrow(module),
                type
            ).also {
                // The UI handlers are bound before the Deferred completes, so no code awaiting the
                // view model gets it without toast, alert and loading wired to this stub.
                initViewModel(it)
            }
        }
    }

    /**
     * A single counter serves both toasts and alerts, starting at 1, so each id maps to exactly
     * one listener across both kinds.
     */
    private val nextId = AtomicLong(1)

    /**
     * Entries are added when the view model asks for a toast or alert and are removed from scope
     * coroutines, which is why a concurrent map is used.
     */
    internal val uiActionListeners: ConcurrentHashMap<Long, StatefulViewModel.UIActionListener> =
        ConcurrentHashMap()

    /**
     * recycle() sets this to null, after which callbackToClient silently drops every call.
     */
    internal var callbacks: IRemoteViewModelCallbacks? = callbacks

    /**
     * Runs when the client's binder dies, so the view model is not left alive without a peer.
     */
    private val binderDetachCallback = IBinder.DeathRecipient {
        onPeerDeath()
    }

    init {
        scope.launch {
            this@RemoteViewModelStub.callbacks?.let {
                try {
                    // A RemoteException from a dead client is logged instead of being thrown out
                    // of the coroutine.
                    it.onViewModelCreated()
                } catch (e: RemoteException) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "RemoteViewModelLifecycle.kt",
                        "invokeSuspend", 125)
                }
            }
        }
        try {
            callbacks?.asBinder()?.let { binder ->
                binder.linkToDeath(binderDetachCallback, 0)
            }
        } catch (e: RemoteException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "RemoteViewModelLifecycle.kt", "<init>", 130)
            // linkToDeath throws RemoteException when the client is already gone, so teardown
            // starts at once instead of waiting for a death notice that will not come.
            onPeerDeath()
        }
    }

    private fun onPeerDeath() {
        scope.launch {
            // Skips teardown when the model is already destroyed, for example by destroy(), but
            // still reaches recycle() below.
            viewModel.await().takeUnless { it.destroyed }?.also { vm ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "detach and destroy view model on peer death: $vm", null,
                    "RemoteViewModelLifecycle.kt", "invokeSuspend", 329)
                // The model is detached only while it is attached, and only then destroyed, which
                // mirrors the ordinary lifecycle order.
                if (vm.attached) {
                    vm.detached()
                }
                vm.destroy()
            }
            // Called once the model is torn down, so cancelling the scope cannot stop the destroy.
            recycle()
        }
    }

    internal fun recycle() {
        // UNDISPATCHED runs this body on the calling thread right away, and it contains no
        // suspension point, so the unlink, clearing and cancel are done before recycle() returns.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            runCatching {
                callbacks?.let { callbacks ->
                    callbacks.asBinder()?.unlinkToDeath(binderDetachCallback, 0)
                }
            }.onFailure {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, it, "RemoteViewModelLifecycle.kt",
                    "invokeSuspend", 354)
            }
            callbacks = null
            // Cancelling the scope also drops any launched IPC calls that are still waiting for
            // the view model.
            scope.cancel()
        }
    }

    internal fun listenerForId(id: Long): StatefulViewModel.UIActionListener {
        // Throws IllegalArgumentException for an id that was never stored or was already removed.
        return requireNotNull(uiActionListeners[id]) { "no listener for id: $id" }
    }

    private fun <T> callbackToClient(block: IRemoteViewModelCallbacks.() -> T) {
        // The return value of block is discarded, and a RemoteException from a dead client is
        // logged rather than thrown.
        val callbacks = this.callbacks ?: return
        try {
            callbacks.block()
        } catch (e: RemoteException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "RemoteViewModelLifecycle.kt",
                "callbackToClient", 319)
        }
    }

    /**
     * Prop ids whose values are passed through Variant.filterUnableParcelType before being sent to
     * the client; all other props are sent unchanged.
     */
    private val extensionProps: ArrayList<Int> by lazy {
        arrayListOf(
            537923584,
            537923585,
            537923587,
            33620228,
            537923586,
            33620229,
        )
    }

    private inline fun filterUnableParcelType(prop: Int, newValue: Variant, block: (Variant) -> Unit) {
        if (!extensionProps.contains(prop)) {
            block(newValue)
            return
        }
        when (val filterValue = newValue.filterUnableParcelType()) {
            // 过滤后有新的值返回
            else -> block(filterValue)
        }
    }

    /**
     * 将当前 stub 绑定为 StatefulViewModel 的 Toast、弹框和 Loading UI
     */
    internal fun initViewModel(viewModel: StatefulViewModel) {
        viewModel.bindWmToastUI(this)
        viewModel.bindAlertUI(this)
        viewModel.bindLoadingUI(this)
    }

    /**
     * IPC 回调 client 端 ViewModel 拉起 浮层
     */
    override fun onShow(param: Variant.Map, listener: StatefulViewModel.UIActionListener): WmToast {
        // The listener is stored before the client is asked to build the toast, so an action the
        // client reports right away can already find it.
        val id = nextId.getAndIncrement()
        uiActionListeners[id] = listener
        callbackToClient { buildAndShowToast(id, param.variant) }
        // The returned handle holds no UI itself; show and cancel only forward the id to the
        // client.
        return object : WmToast {
            override fun show() {
                callbackToClient { showToast(id) }
            }

            override fun cancel() {
                callbackToClient { disposeToast(id) }
            }

            override fun setToastCancelListener(l: WmToast.ToastCancelListener) {
                throw UnsupportedOperationException()
            }
        }
    }

    /**
     * IPC 回调 client 端 ViewModel 浮层的操作状态
     */
    override fun onToastAction(id: Long, action: Int, params: Variant) {
        scope.launch {
            listenerForId(id).onAction(action, params)
            if (action == 0) {
                // For toasts, action 0 is the last one: for id 3, action 0 is first delivered to
                // the listener and then entry 3 is removed, so a later action for 3 fails in
                // listenerForId.
                uiActionListeners.remove(id)
            }
        }
    }

    /**
     * IPC 回调 client 端 ViewModel 弹框
     */
    override fun onBuild(
        param: Variant.Map,
        listener: StatefulViewModel.UIActionListener
    ): StatefulViewModel.IAlertDialog {
        // Same id and listener setup as onShow, so alert actions are routed through the same map.
        val id = nextId.getAndIncrement()
        uiActionListeners[id] = listener
        callbackToClient { buildAlert(id, param.variant) }
        return object : StatefulViewModel.IAlertDialog {
            override fun show() {
                callbackToClient { showAlert(id) }
            }

            override fun dismiss() {
                callbackToClient { disposeAlert(id) }
            }

            override fun update(params: Variant) {
                callbackToClient { updateAlert(id, params) }
            }
        }
    }

    /**
     * IPC 回调 client 端 ViewModel 弹框的操作状态
     */
    override fun onAlertAction(id: Long, action: Int, params: Variant) {
        scope.launch {
            // For alerts, -1 removes the listener without notifying it, while every other action
            // is delivered and keeps the listener registered.
            when (action) {
                -1 -> {
                    uiActionListeners.remove(id)
                }

                else -> listenerForId(id).onAction(action, params)
            }
        }
    }

    /**
     * IPC 回调 client 端 ViewModel 拉起 Loading
     */
    override fun onShowLoading(param: Variant.Map) {
        callbackToClient { showLoading(param.variant) }
    }

    /**
     * IPC 回调 client 端 ViewModel 隐藏 Loading
     */
    override fun onHideLoading() {
        callbackToClient { hideLoading() }
    }

    override fun updateRouterParams(params: Variant) {
        scope.launch {
            viewModel.await().setUpdateRouterParams(params)
        }
    }

    override fun setVisible(visible: Boolean) {
        scope.launch {
            viewModel.await().let {
                it.setVisible(visible)
            }
        }
    }

    override fun bindProps(props: IntArray?) {
        scope.launch {
            viewModel.await().let {
                // A null array registers nothing. Each prop's change listener sends the possibly
                // filtered value to the client's onPropChanged.
                props?.forEach { prop ->
                    it.bindProp(prop) { newValue, _ ->
                        filterUnableParcelType(prop, newValue) {
                                filterNewValue -> callbackToClient { onPropChanged(prop, filterNewValue) }
                        }
                    }
                }
            }
        }
    }

    override fun unbindAllProps() {
        scope.launch {
            viewModel.await().let {
                it.unbindAllProp()
            }
        }
    }

    override fun unbindProp(props: IntArray?) {
        scope.launch {
            viewModel.await().let {
                // A null array unbinds nothing.
                props?.forEach { prop ->
                    it.unbindProp(prop)
                }
            }
        }
    }

    override fun setLifecycleState(state: Int, args: Variant?) {
        scope.launch {
            viewModel.await().let {
                when (state) {
                    // Client states are plain ints, from 1 for created to 7 for dispose. Created
                    // and attached get an empty Variant when args is null.
                    1 -> it.created(args ?: Variant.empty())
                    2 -> it.attached(args ?: Variant.empty())
                    3 -> it.resume()
                    4 -> it.pause()
                    5 -> it.stop()
                    6 -> it.detached()
                    7 -> it.dispose()
                    else -> LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown state: $state", null,
                        "RemoteViewModelLifecycle.kt", "invokeSuspend", 329)
                }
            }
        }
    }

    override fun handle(action: Int, params: Variant?) {
        scope.launch {
            viewModel.await().let {
                // Null params are replaced with Variant.NULLPTR so the view model never receives
                // null.
                it.handle(action, params ?: Variant.NULLPTR)
            }
        }
    }

    override fun destroy() {
        scope.launch {
            viewModel.await().let {
                it.destroy()
                // After this the scope is cancelled, so IPC calls that arrive later are launched
                // into a cancelled scope and never run.
                recycle()
            }
        }
    }

    /**
     * 在 scope 中等待 ViewModel 创建完成后执行 block
     */
    private fun launchWithViewModel(block: (StatefulViewModel) -> Unit) {
        scope.launch {
            block(viewModel.await())
        }
    }

    /**
     * 在 scope 中启动协程执行 block
     */
    private fun launch(block: suspend CoroutineScope.() -> Unit) {
        // Uses the same scope, so the coroutine is dropped once recycle() has cancelled it.
        scope.launch(block = block)
    }

    /**
     * Suspends until the view model exists, then runs block with it as the receiver and discards
     * the result.
     */
    private suspend fun <T> withViewModel(block: StatefulViewModel.() -> T) {
        viewModel.await().let { block(it) }
    }
}
