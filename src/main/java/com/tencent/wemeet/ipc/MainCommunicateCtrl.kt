/*
 * Lets this process hand binders to remote processes and obtain binders from them. Each remote
 * process registers its control object through registerRemoteCtrl, which completes a per-remoteId
 * deferred that callers await with a timeout before asking that control to build a binder. The
 * answer comes back through a callback that completes a second deferred. Death recipients on the
 * registered binder tear the entry down and post a connected or disconnected EventBus event. Both
 * maps are shared across binder, IO and main threads under one lock, and notifyReady callers stay
 * blocked until markAppReady runs.
 */
package com.tencent.wemeet.ipc

import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

object MainCommunicateCtrl : IMainCommunicateCtrl.MainCommunicateCtrlStub() {
    /**
     * Gives Java callers a static accessor that returns this same object.
     */
    @JvmStatic
    val instance: MainCommunicateCtrl get() = this

    /**
     * Keeps the pid reported at registration next to the control, so that onDisconnected can still
     * put it on the disconnect event.
     */
    private data class RemoteProcess(val ctrl: IRemoteCommunicateCtrl, val pid: Int)

    /**
     * Guards both maps below; the deferreds themselves are completed and awaited outside it.
     */
    private val lock = Any()
    private val readyDeferred = CompletableDeferred<Boolean>()
    /**
     * Holds one deferred per remoteId, created by whichever comes first, a waiter or a
     * registration, so waiters that arrive before the remote process are woken when it registers.
     * A disconnect removes the entry and cancels it.
     */
    private val remoteCtrlDeferreds = mutableMapOf<Int, CompletableDeferred<RemoteProcess>>()
    /**
     * Holds the recipient that is linked on the currently registered binder for each remoteId, so
     * it can later be unlinked from that same binder.
     */
    private val deathRecipients = mutableMapOf<Int, IBinder.DeathRecipient>()

    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        LibraryLoader.load("MainCommunicateCtrl")
    }

    /**
     * Is passed to the remote process, whose onBinderCreated call completes the deferred that
     * createRemoteBinderSafely awaits. A callback that arrives after a death has already completed
     * it with null is ignored, because complete returns false.
     */
    private class BinderReceiver(
        private val deferred: CompletableDeferred<IBinder?>,
        private val factoryClsName: String
    ) : CreateBinderCallback.CreateBinderCallbackStub() {
        override fun onBinderCreated(binder: IBinder?) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "callback, factoryClsName = $factoryClsName, binder = $binder",
                null, "MainCommunicateCtrl.kt", "onCreate", 136)
            deferred.complete(binder)
        }
    }

    private suspend fun createRemoteBinderSafely(
        remoteCtrl: IRemoteCommunicateCtrl,
        factoryClsName: String,
        params: Bundle?
    ): IBinder? {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "remoteCommunicateCtrl = $remoteCtrl, factoryClsName = $factoryClsName",
            null, "MainCommunicateCtrl.kt", "createRemoteBinderSafely", 131)
        val deferred = CompletableDeferred<IBinder?>()
        val callback = BinderReceiver(deferred, factoryClsName)
        // If the remote process dies before the callback comes, the deferred is completed with null.
        val deathRecipient = IBinder.DeathRecipient { deferred.complete(null) }
        // linkToDeath throws when the remote is already dead; the deferred is then completed with
        // null, so the await below returns at once.
        val linked = try {
            remoteCtrl.asBinder().linkToDeath(deathRecipient, 0)
            true
        } catch (e: RemoteException) {
            deferred.complete(null)
            false
        }
        // When callSafely yields null the request never reached the remote, so the deferred is
        // completed with null instead of waiting forever.
        remoteCtrl.callSafely {
            requestRemoteBinder(factoryClsName, params, callback)
        } ?: run {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "crossCall failed, factoryClsName = $factoryClsName",
                null, "MainCommunicateCtrl.kt", "createRemoteBinderSafely", 141)
            deferred.complete(null)
        }
        // The finally unlinks whether await returns or is cancelled, so the recipient never
        // outlives this request.
        return try {
            deferred.await()
        } finally {
            if (linked) remoteCtrl.asBinder().unlinkToDeath(deathRecipient, 0)
        }
    }

    private suspend fun createRemoteBinderInternal(
        remoteId: Int,
        factoryClsName: String,
        params: Bundle?,
        autoConnect: Boolean
    ): IBinder? {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "remoteId = $remoteId, factoryClsName = $factoryClsName, autoConnect = $autoConnect",
            null, "MainCommunicateCtrl.kt", "createRemoteBinderInternal", 149)
        val connected = isConnected(remoteId)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "connected = $connected",
            null, "MainCommunicateCtrl.kt", "createRemoteBinderInternal", 152)
        // A process is started only when it is not connected and autoConnect is set. Either way,
        // the code then waits up to 10000 ms for it to register. Example: it registers after 3 s
        // and a binder is requested; with no registration in 10 s the result is null and nothing
        // is requested.
        if (!connected && autoConnect) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "auto connect remote process",
                null, "MainCommunicateCtrl.kt", "createRemoteBinderInternal", 155)
            RemoteManager.startRemoteProcess(remoteId)
        }
        val ctrl: IRemoteCommunicateCtrl? = getRemoteCommunicateCtrl(remoteId, 10000)
        return ctrl?.let {
            createRemoteBinderSafely(it, factoryClsName, params)
        }
    }

    private suspend fun getRemoteCommunicateCtrl(
        remoteId: Int,
        timeoutMs: Long
    ): IRemoteCommunicateCtrl? {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "remoteId = $remoteId, timeoutMillis = $timeoutMs",
            null, "MainCommunicateCtrl.kt", "getRemoteCommunicateCtrl", 39)
        // getOrPut under the lock makes concurrent waiters and registerRemoteCtrl share one
        // deferred. Even a zero-timeout probe leaves an empty entry, which a later registration
        // completes.
        val deferred = synchronized(lock) {
            remoteCtrlDeferreds.getOrPut(remoteId) { CompletableDeferred() }
        }
        val ret = try {
            // A completed deferred is read directly because withTimeoutOrNull with 0 ms returns
            // null without waiting, which would make isConnected always false.
            if (deferred.isCompleted) deferred.await() else withTimeoutOrNull(timeoutMs) { deferred.await() }
        } catch (e: CancellationException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "CancellationException",
                null, "MainCommunicateCtrl.kt", "getRemoteCommunicateCtrl", 52)
            null
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ret = $ret, timeoutMillis = $timeoutMs",
            null, "MainCommunicateCtrl.kt", "getRemoteCommunicateCtrl", 56)
        return ret?.ctrl
    }

    /**
     * Counts as connected only if a registration is present and its binder is still alive; a
     * registered but dead binder counts as disconnected.
     */
    private suspend fun isConnected(remoteId: Int): Boolean {
        // a zero timeout only looks at an already registered remote process
        return getRemoteCommunicateCtrl(remoteId, 0)?.let { it.isBinderAlive } ?: false
    }

    /**
     * Takes the event type from the state at run time, not from the caller. A connect notification
     * that runs after a quick death therefore posts MainDisconnectedEvent.
     */
    private fun notifyConnectListeners(remoteId: Int, pid: Int) = scope.launch(Dispatchers.Default) {
        val connected = isConnected(remoteId)
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "MainCommunicateCtrl::notifyConnectListeners, remoteId = $remoteId, connected = $connected",
            null, "MainCommunicateCtrl.kt", "invokeSuspend", 112)

        if (connected) {
            EventBus.getDefault().post(MainConnectedEvent(remoteId, pid))
        } else {
            EventBus.getDefault().post(MainDisconnectedEvent(remoteId, pid))
        }
    }

    private fun onDisconnected(remoteId: Int, callFrom: String) {
        // Reads the registered binder before the entry is removed below; with a zero timeout it
        // never waits.
        val binder = runBlocking { getRemoteCommunicateCtrl(remoteId, 0)?.asBinder() }
        LoggerHolder.log(3, LogTag.DEFAULT.name, "remoteId = $remoteId, callFrom = $callFrom, binder = $binder",
            null, "MainCommunicateCtrl.kt", "onDisconnected", 92)
        // recipient 是通过 remoteCommunicateCtrl 的 binder 添加的，这里也要用同一个 binder 移除
        var pid: Int? = null
        synchronized(lock) {
            val deferred = remoteCtrlDeferreds.remove(remoteId)
            pid = deferred?.let {
                try {
                    // getCompleted throws if the remote never registered; pid then stays null and
                    // the event carries 0.
                    it.getCompleted().pid
                } catch (e: IllegalStateException) {
                    null
                }
            }
            // Cancelling wakes any waiters, which catch CancellationException and return null.
            deferred?.cancel()
            deathRecipients.remove(remoteId)?.let { binder?.unlinkToDeath(it, 0) }
        }
        notifyConnectListeners(remoteId, pid ?: 0)
    }

    override fun registerRemoteCtrl(
        remoteId: Int,
        pid: Int,
        remoteCommunicateCtrl: IRemoteCommunicateCtrl?
    ) {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "remoteId = $remoteId, remoteCommunicateCtrl = $remoteCommunicateCtrl",
            null, "MainCommunicateCtrl.kt", "setRemoteCommunicateCtrl", 61)
        // A null or already dead control is handled the same as a disconnect.
        if (remoteCommunicateCtrl == null || remoteCommunicateCtrl.isBinderAlive.not()) {
            onDisconnected(remoteId, "setNull")
        } else {
            // 收到进程的通知就把 pid 也设置了，触发 notifyConnectListeners 事件
            val recipient = IBinder.DeathRecipient { onDisconnected(remoteId, "death") }
            val linked = synchronized(lock) {
                // On re-registration a completed deferred cannot be completed again, so the old
                // entry is dropped and its recipient unlinked from the old binder.
                if (remoteCtrlDeferreds[remoteId]?.isCompleted == true) {
                    LoggerHolder.log(1, LogTag.DEFAULT.name,
                        "remoteCommunicateCtrl is completed, remoteId = $remoteId",
                        null, "MainCommunicateCtrl.kt", "setRemoteCommunicateCtrl", 74)
                    val oldBinder = remoteCtrlDeferreds.remove(remoteId)?.getCompleted()?.ctrl?.asBinder()
                    deathRecipients.remove(remoteId)?.let { oldBinder?.unlinkToDeath(it, 0) }
                }
                // linkToDeath throws RemoteException if the binder died after the alive check; the
                // deferred is only completed after linking succeeds.
                try {
                    remoteCommunicateCtrl.asBinder().linkToDeath(recipient, 0)
                } catch (e: RemoteException) {
                    // Returns false from the synchronized block; the disconnect is then handled
                    // after the lock is released.
                    return@synchronized false
                }
                // Reuses any pending deferred, so completing it wakes callers already waiting for
                // this remoteId.
                remoteCtrlDeferreds.getOrPut(remoteId) { CompletableDeferred() }.run {
                    complete(RemoteProcess(remoteCommunicateCtrl, pid))
                }
                deathRecipients[remoteId] = recipient
                true
            }
            // Runs outside the lock; onDisconnected takes the lock itself and blocks on
            // getRemoteCommunicateCtrl.
            if (linked) notifyConnectListeners(remoteId, pid) else onDisconnected(remoteId, "death")
        }
    }

    /**
     * Delivers the result on the main thread. It is null on a registration timeout, a failed link,
     * a failed request or a remote death.
     */
    fun createRemoteBinderAsync(
        remoteId: Int,
        factoryClsName: String,
        params: Bundle?,
        autoConnect: Boolean = true,
        callback: (IBinder?) -> Unit
    ) {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "remoteId = $remoteId, factoryClsName = $factoryClsName, autoConnect = $autoConnect",
            null, "MainCommunicateCtrl.kt", "createRemoteBinderAsync", 171)
        scope.launch {
            val binder = createRemoteBinderInternal(remoteId, factoryClsName, params, autoConnect)
            AppGlobals.runOnMainThread {
                callback(binder)
            }
        }
    }

    fun createRemoteBinderBlock(remoteId: Int, factoryClsName: String, params: Bundle?): IBinder? {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "remoteId = $remoteId, factoryClsName = $factoryClsName",
            null, "MainCommunicateCtrl.kt", "createRemoteBinderBlock", 187)
        return runBlocking {
            // On the main thread an unconnected remote is refused, since waiting for registration
            // would block the UI for up to the 10000 ms timeout. No process is started here,
            // because autoConnect is false.
            if (Looper.myLooper() == Looper.getMainLooper() && !isConnected(remoteId)) {
                LoggerHolder.log(1, LogTag.DEFAULT.name,
                    "createRemoteBinderBlock can't be called at ui thread when disconnected",
                    null, "MainCommunicateCtrl.kt", "invokeSuspend", 192)
                return@runBlocking null
            }

            createRemoteBinderInternal(remoteId, factoryClsName, params, false)
        }
    }

    /**
     * Serves binder requests from remote processes and returns the result through callSafely on
     * their callback.
     */
    override fun requestCreateBinder(
        factoryClsName: String,
        params: Bundle?,
        callback: CreateBinderCallback
    ) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "factoryClsName = $factoryClsName",
            null, "MainCommunicateCtrl.kt", "createMainBinder", 123)
        createBinder(factoryClsName, params) { binder ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "callback, factoryClsName = $factoryClsName, it = $binder",
                null, "MainCommunicateCtrl.kt", "invoke", 125)
            callback.callSafely { onBinderCreated(binder) }
        }
    }

    /**
     * Blocks the calling binder thread until markAppReady completes readyDeferred; after that,
     * every call returns at once.
     */
    override fun notifyReady() {
        runBlocking {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "loading",
                null, "MainCommunicateCtrl.kt", "invokeSuspend", 33)
            readyDeferred.await()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "loaded",
                null, "MainCommunicateCtrl.kt", "invokeSuspend", 35)
        }
    }

    fun markAppReady() {
        // Only the first call has an effect, because complete returns false once the deferred is
        // completed.
        readyDeferred.complete(true)
    }
}
