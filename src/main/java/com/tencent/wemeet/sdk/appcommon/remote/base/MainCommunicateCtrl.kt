/*
 * Lets remote processes register a control binder per remoteId, tracks whether each one is still
 * alive, and lets callers here ask a registered remote to create binders. Each remoteId maps to a
 * CompletableDeferred in remoteDeferredMap. Waiters and registrations share it, both guarded by
 * lock together with the death recipients linked to the current binder. Registration, death or
 * clearing calls notifyConnectListeners, which re-reads the state on the main dispatcher. Creating
 * a remote binder may start the process, waits up to 10 seconds for its controller, then turns the
 * controller's callback into a suspend result.
 */
package com.tencent.wemeet.sdk.appcommon.remote.base

import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.ipc.callSafely
import com.tencent.wemeet.sdk.app.AppGlobals as AppContextHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.logd
import com.tencent.wemeet.sdk.util.log.loge
import com.tencent.wemeet.sdk.util.log.logi
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

internal object MainCommunicateCtrl : IMainCommunicateCtrl.Stub() {
    private const val TAG = "MainCommunicateCtrl"

    init {
        // Kotlin runs initializers in declaration order, so this check runs on first access before
        // lock and the maps below exist.
        ensureMainProcess(TAG)
    }

    private val lock = Any()
    /**
     * An incomplete deferred means waiters are pending, a completed one holds the live controller,
     * and a missing one means no connection.
     */
    private val remoteDeferredMap = linkedMapOf<Int, CompletableDeferred<IRemoteCommunicateCtrl>>()
    /**
     * Holds the recipient linked to each stored binder so it can be unlinked when the entry is
     * replaced or dropped.
     */
    private val deathRecipientMap = linkedMapOf<Int, IBinder.DeathRecipient>()

    private val scope = CoroutineScope(Dispatchers.Default)

    override fun waitAppCommonReady() {
        // Blocks the calling binder thread until AppCommonStates reports loaded.
        runBlocking {
            LogTag.DEFAULT logd "loading"
            AppCommonStates.awaitLoaded()
            LogTag.DEFAULT logd "loaded"
        }
    }

    suspend fun getRemoteCommunicateCtrl(remoteId: Int, timeoutMillis: Long): IRemoteCommunicateCtrl? {
        LogTag.DEFAULT logd "remoteId = $remoteId, timeoutMillis = $timeoutMillis"
        val ret = try {
            // getOrPut lets a caller that arrives before registration wait on the same deferred
            // that setRemoteCommunicateCtrl later completes.
            val deferred = synchronized(lock) { remoteDeferredMap.getOrPut(remoteId) { CompletableDeferred() }
            }
            // With timeout 0 and no controller yet, withTimeoutOrNull returns null at once. A
            // completed deferred takes the else branch and returns its value without any timeout.
            if (!deferred.isCompleted) withTimeoutOrNull(timeoutMillis) { deferred.await() }
            else deferred.await()
        } catch (e: CancellationException) {
            LogTag.DEFAULT logi "CancellationException"
            null
        }
        LogTag.DEFAULT logd "ret = $ret, timeoutMillis = $timeoutMillis"
        return ret
    }

    override fun setRemoteCommunicateCtrl(remoteId: Int, remoteCommunicateCtrl: IRemoteCommunicateCtrl?) {
        LogTag.DEFAULT logd "remoteId = $remoteId, remoteCommunicateCtrl = $remoteCommunicateCtrl"
        // A null or dead controller is handled exactly like a disconnect.
        if (remoteCommunicateCtrl == null || !remoteCommunicateCtrl.isAlive()) {
            onDisconnected(remoteId, "setNull")
            return
        }
        val deathRecipient = IBinder.DeathRecipient { onDisconnected(remoteId, "death") }
        val linked = synchronized(lock) {
            // A deferred that is already completed belongs to an earlier connection, so start a fresh one
            remoteDeferredMap[remoteId]?.let {
                if (it.isCompleted) {
                    LogTag.DEFAULT loge "remoteCommunicateCtrl is completed, remoteId = $remoteId"
                    remoteDeferredMap.remove(remoteId)
                    deathRecipientMap.remove(remoteId)?.let { old -> it.getCompleted().asBinder().unlinkToDeath(old, 0) }
                }
            }
            // Linking happens under the lock so the recipient stored in deathRecipientMap always
            // matches the binder it was linked to. It comes before complete, so a binder that died
            // after the alive check is never handed to waiters.
            try {
                remoteCommunicateCtrl.asBinder().linkToDeath(deathRecipient, 0)
            } catch (e: RemoteException) {
                // linkToDeath throws when the binder is already dead, so nothing is stored and the
                // entry is treated as dead below.
                return@synchronized false
            }
            // Reusing a pending deferred wakes every coroutine already waiting in
            // getRemoteCommunicateCtrl.
            remoteDeferredMap.getOrPut(remoteId) { CompletableDeferred() }.complete(remoteCommunicateCtrl)
            deathRecipientMap[remoteId] = deathRecipient
            true
        }
        // Listeners are told in both cases and learn which one by rechecking isConnected.
        if (linked) notifyConnectListeners(remoteId) else onDisconnected(remoteId, "death")
    }

    /**
     * Timeout 0 means this only reads the current state and never waits for a connection.
     */
    suspend fun isConnected(remoteId: Int): Boolean = getRemoteCommunicateCtrl(remoteId, 0)?.isAlive() == true

    private fun onDisconnected(remoteId: Int, callFrom: String) {
        // The binder is fetched before the entry is removed so its death recipient can still be
        // unlinked from it.
        val binder = runBlocking { getRemoteCommunicateCtrl(remoteId, 0)?.asBinder() }
        LogTag.DEFAULT logi "remoteId = $remoteId, callFrom = $callFrom, binder = $binder"
        synchronized(lock) {
            // Cancelling releases any waiters, and the next caller of getRemoteCommunicateCtrl
            // creates a fresh deferred.
            remoteDeferredMap.remove(remoteId)?.cancel()
            deathRecipientMap.remove(remoteId)?.let { binder?.unlinkToDeath(it, 0) }
        }
        notifyConnectListeners(remoteId)
    }

    private val connectListeners = ConcurrentLinkedQueue<IConnectListener>()
    fun registerConnectListener(listener: IConnectListener) {
        connectListeners.offer(listener)
    }

    fun unregisterConnectListener(listener: IConnectListener) {
        connectListeners.remove(listener)
    }

    interface IConnectListener {
        fun onConnected(remoteId: Int)
        fun onDisconnected(remoteId: Int)
    }

    /**
     * State is read when the coroutine runs, so two quick changes both deliver the latest state
     * rather than the state at call time.
     */
    private fun notifyConnectListeners(remoteId: Int) = scope.launch(Dispatchers.Main) {
        val connected = isConnected(remoteId)
        LogTag.DEFAULT logd "MainCommunicateCtrl::notifyConnectListeners, remoteId = $remoteId, connected = $connected, listeners size = ${connectListeners.size}"
        if (connected) {
            for (l: IConnectListener in connectListeners) {
                l.onConnected(remoteId)
            }
        } else {
            for (l: IConnectListener in connectListeners) {
                l.onDisconnected(remoteId)
            }
        }
    }

    override fun createMainBinder(factoryClsName: String, params: Bundle?, callback: ICreateBinderCallback) {
        LogTag.DEFAULT logd "factoryClsName = $factoryClsName"
        // The created binder, or null, is returned to the caller through callSafely so a failing
        // callback does not propagate here.
        createBinder(factoryClsName, params) {
            LogTag.DEFAULT logd "callback, factoryClsName = $factoryClsName, it = $it"
            callback.callSafely {
                onCreate(it)
            }
        }
    }

    /**
     * Turns the callback-based cross-process call into a suspend call. If the call itself fails or
     * the remote process dies first, the result is completed with null so the await cannot hang.
     */
    private suspend fun IRemoteCommunicateCtrl.createRemoteBinderSafely(
        factoryClsName: String?,
        params: Bundle?
    ): IBinder? {
        LogTag.DEFAULT logd "remoteCommunicateCtrl = $this, factoryClsName = $factoryClsName"
        // Completed by the callback, by the death recipient, or by a failed call, whichever
        // happens first. Later complete calls are ignored.
        val bindFuture = CompletableDeferred<IBinder?>()
        // If the remote process dies before the callback comes, the result is completed with null.
        val deathRecipient = IBinder.DeathRecipient { bindFuture.complete(null) }
        val linked = try {
            asBinder().linkToDeath(deathRecipient, 0)
            true
        } catch (e: RemoteException) {
            // A controller that is already dead can never answer, so the result is null at once.
            bindFuture.complete(null)
            false
        }
        val callback = object : ICreateBinderCallback.Stub() {
            override fun onCreate(binder: IBinder?) {
                LogTag.DEFAULT logd "callback, factoryClsName = $factoryClsName, binder = $binder"
                bindFuture.complete(binder)
            }
        }
        // A null result from callSafely means the cross-process call itself failed and no callback
        // will arrive.
        this.callSafely { createRemoteBinder(factoryClsName, params, callback) } ?: run {
            LogTag.DEFAULT logi "crossCall failed, factoryClsName = $factoryClsName"
            bindFuture.complete(null)
        }
        return try {
            bindFuture.await()
        } finally {
            // Runs in finally so the recipient is unlinked even if the waiting coroutine is
            // cancelled.
            if (linked) asBinder().unlinkToDeath(deathRecipient, 0)
        }
    }

    internal suspend fun createRemoteBinderInternal(
        remoteId: Int,
        factoryClsName: String?,
        params: Bundle?,
        autoConnect: Boolean
    ): IBinder? {
        LogTag.DEFAULT logd "remoteId = $remoteId, factoryClsName = $factoryClsName, autoConnect = $autoConnect"
        val connected = isConnected(remoteId)
        LogTag.DEFAULT logd "connected = $connected"
        // Starting the process is only requested. Its controller registers later through
        // setRemoteCommunicateCtrl.
        if (!connected && autoConnect) {
            LogTag.DEFAULT logd "auto connect remote process"
            RemoteManager.startRemoteProcess(remoteId)
        }
        // Waits up to 10000 ms for the controller. A timeout or disconnect yields null, and no
        // creation is attempted.
        return getRemoteCommunicateCtrl(remoteId, 10000)
            ?.createRemoteBinderSafely(factoryClsName, params)
    }

    fun createRemoteBinderAsync(
        remoteId: Int,
        factoryClsName: String,
        params: Bundle?,
        autoConnect: Boolean = true,
        callback: (IBinder?) -> Unit
    ) {
        LogTag.DEFAULT logd "remoteId = $remoteId, factoryClsName = $factoryClsName, autoConnect = $autoConnect"
        // Runs on the Default scope, so callers return at once.
        scope.launch {
            // The result, null included, is handed to the callback through postAction.
            createRemoteBinderInternal(remoteId, factoryClsName, params, autoConnect)
                .let { AppContextHolder.postAction { callback(it) } }
        }
    }

    fun createRemoteBinderBlock(remoteId: Int, factoryClsName: String, params: Bundle?): IBinder? {
        LogTag.DEFAULT logd "remoteId = $remoteId, factoryClsName = $factoryClsName"
        return runBlocking {
            // Blocking the UI thread while waiting for a remote process to start is refused
            if (Looper.myLooper() == Looper.getMainLooper() && !isConnected(remoteId)) {
                LogTag.DEFAULT loge "createRemoteBinderBlock can't be called at ui thread when disconnected"
                return@runBlocking null
            }
            // autoConnect is false here, so a blocking caller never starts the remote process and
            // relies on it being started elsewhere.
            createRemoteBinderInternal(remoteId, factoryClsName, params, false)
        }
    }
}
