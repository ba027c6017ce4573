/*
 * Keeps this process's single link to the main process's IMainCommunicateCtrl handle and uses it
 * to ask the main process for binders. setMainCommunicateCtrl publishes the handle into a
 * CompletableDeferred guarded by lock and watches its binder for death. getMainCommunicateCtrl
 * waits on that deferred, and onDisconnected cancels and clears it, so pending waiters get null.
 * Each connect or disconnect schedules a main-thread pass over the registered listeners, which
 * reads the state current at that time rather than the event. Outgoing binder requests go through
 * createMainBinderInternal, which can reconnect first, and the callback-based reply is bridged
 * into a suspend result; createRemoteBinder serves incoming requests the same way in reverse.
 */
package com.tencent.wemeet.sdk.appcommon.remote.base

import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException

import com.tencent.wemeet.ipc.callSafely
import com.tencent.wemeet.sdk.app.AppGlobals as AppContextHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Singleton binder stub; the init block runs ensureRemoteProcess(TAG) on the object's first
 * access.
 */
object RemoteCommunicateCtrl : IRemoteCommunicateCtrl.Stub() {
    init {
        ensureRemoteProcess(TAG)
    }

    private const val TAG = "RemoteCommunicateCtrl"

    /**
     * Null means no handle and no waiter. A pending deferred is shared by every waiter in
     * getMainCommunicateCtrl, and a completed one holds the current handle. It is read and
     * replaced only under lock.
     */
    private var mainCommunicateCtrlDeferred: CompletableDeferred<IMainCommunicateCtrl>? = null
    /**
     * Recipient linked to the current handle's binder, kept so it can be unlinked from that binder
     * when the handle is replaced or dropped.
     */
    private var mainCommunicateCtrlDeathRecipient: IBinder.DeathRecipient? = null

    private val lock = Any()
    /**
     * Default-dispatcher scope for reconnect attempts, listener passes and async binder requests;
     * nothing in this object cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    interface IConnectListener {
        fun onConnected()
        fun onDisconnected()
    }

    internal suspend fun getMainCommunicateCtrl(
        timeoutMillis: Long,
    ): IMainCommunicateCtrl? {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "RemoteCommunicateCtrl::getMainCommunicateCtrl, timeoutMillis = $timeoutMillis",
            null, "RemoteCommunicateCtrl.kt", "getMainCommunicateCtrl\$wmp_productRelease", 31
        )
        val ret = try {
            // Creates the shared deferred on the first wait, so a later setMainCommunicateCtrl
            // completes this same instance and wakes this caller.
            synchronized(lock) { mainCommunicateCtrlDeferred ?: CompletableDeferred<IMainCommunicateCtrl>().also { mainCommunicateCtrlDeferred = it } }.let {
                if (it.isCompleted) {
                    // A completed deferred returns at once. This also covers timeoutMillis 0, for
                    // which withTimeoutOrNull gives null without awaiting.
                    it.await()
                } else {
                    // Yields null on timeout; for example, 10000 waits up to ten seconds for a
                    // handle to be published.
                    withTimeoutOrNull(timeoutMillis) { it.await() }
                }
            }
        } catch (e: CancellationException) {
            // onDisconnected cancels the deferred, so waiters end up here and return null instead
            // of throwing.
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "RemoteCommunicateCtrl::getMainCommunicateCtrl, CancellationException",
                null, "RemoteCommunicateCtrl.kt", "getMainCommunicateCtrl\$wmp_productRelease", 44
            )
            null
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "RemoteCommunicateCtrl::getMainCommunicateCtrl, ret = $ret, timeoutMillis = $timeoutMillis",
            null, "RemoteCommunicateCtrl.kt", "getMainCommunicateCtrl\$wmp_productRelease", 47
        )
        return ret
    }

    internal fun setMainCommunicateCtrl(mainCommunicateCtrl: IMainCommunicateCtrl?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "RemoteCommunicateCtrl::setMainCommunicateCtrl, mainCommunicateCtrl = $mainCommunicateCtrl",
            null, "RemoteCommunicateCtrl.kt", "setMainCommunicateCtrl\$wmp_productRelease", 51
        )
        // A null handle, or one whose isAlive() is false, is handled as a disconnect.
        if (mainCommunicateCtrl != null && mainCommunicateCtrl.isAlive()) {
            // 设置死亡监听
            val deathRecipient = IBinder.DeathRecipient {
                // Runs on a binder thread: state is cleared and listeners are scheduled before the
                // reconnect is launched.
                onDisconnected("death")
                // 死亡后尝试重连
                scope.launch {
                    RemoteManager.connectMainProcess()
                }
            }
            val linked = synchronized(lock) {
                // A completed deferred belongs to an earlier handle, so its recipient is unlinked
                // and it is dropped, and a fresh deferred holds the new handle. A pending deferred
                // is kept so its waiters receive this handle.
                if (mainCommunicateCtrlDeferred?.isCompleted == true) {
                    LoggerHolder.log(
                        1, LogTag.DEFAULT.name,
                        "RemoteCommunicateCtrl::setMainCommunicateCtrl, mainCommunicateCtrlDeferred is completed",
                        null, "RemoteCommunicateCtrl.kt", "setMainCommunicateCtrl\$wmp_productRelease", 67
                    )
                    // runBlocking does not suspend here, because the deferred is already
                    // completed.
                    val oldBinder = mainCommunicateCtrlDeferred?.let { runBlocking { it.await() } }?.asBinder()
                    mainCommunicateCtrlDeathRecipient?.let { oldBinder?.unlinkToDeath(it, 0) }
                    mainCommunicateCtrlDeferred = null
                }
                // linkToDeath throws RemoteException if the binder died after the alive check; the
                // deferred is only completed after linking succeeds.
                try {
                    mainCommunicateCtrl.asBinder().linkToDeath(deathRecipient, 0)
                } catch (e: RemoteException) {
                    // Returning false skips completion. The deferred stays pending or absent, and
                    // the caller then runs onDisconnected.
                    return@synchronized false
                }
                (mainCommunicateCtrlDeferred ?: CompletableDeferred<IMainCommunicateCtrl>().also {
                    mainCommunicateCtrlDeferred = it
                }).also {
                    // 处理连接
                    it.complete(mainCommunicateCtrl)
                    // 处理死亡回调
                    mainCommunicateCtrlDeathRecipient = deathRecipient
                }
                // True only after the deferred is completed and its recipient stored, so the
                // listener pass that follows reports connected.
                true
            }
            // 回调连接
            if (linked) notifyConnectListeners() else onDisconnected("death")
        } else {
            onDisconnected("setNull")
        }
    }

    /**
     * Also runs when no handle is set. It still cancels any pending wait and schedules a listener
     * pass.
     */
    private fun onDisconnected(callFrom: String) {
        synchronized(lock) {
            // Only a completed deferred yields the handle, so this never waits; it is read under
            // the lock, before the deferred is cleared, so the recipient is unlinked from the
            // binder it belongs to.
            val binder = mainCommunicateCtrlDeferred?.takeIf { it.isCompleted }?.let { runBlocking { it.await() } }?.asBinder()
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "RemoteCommunicateCtrl::onDisconnected, callFrom = $callFrom, binder = $binder",
                null, "RemoteCommunicateCtrl.kt", "onDisconnected", 85
            )
            // Cancelling a pending deferred wakes its waiters with CancellationException.
            // Cancelling a completed one has no effect, so the field is also set to null.
            mainCommunicateCtrlDeferred?.cancel()
            mainCommunicateCtrlDeferred = null
            // 停止binder死亡监听
            mainCommunicateCtrlDeathRecipient?.let {
                binder?.unlinkToDeath(it, 0)
            }
            mainCommunicateCtrlDeathRecipient = null
        }
        // The scheduled pass calls isConnected when it runs, so it reports the state at that time.
        notifyConnectListeners()
    }

    /**
     * Timeout 0 means no wait: this is true only if a handle is already published and its
     * isAlive() still holds.
     */
    internal suspend fun isConnected(): Boolean {
        // 主进程是否连接成功
        return getMainCommunicateCtrl(0)?.isAlive() ?: false
    }

    /**
     * Duplicates are kept: a listener registered twice is notified twice, and
     * unregisterConnectListener removes one occurrence.
     */
    val connectListeners = ConcurrentLinkedQueue<IConnectListener>()

    fun registerConnectListener(listener: IConnectListener) {
        connectListeners.offer(listener)
    }

    fun unregisterConnectListener(listener: IConnectListener) {
        connectListeners.remove(listener)
    }

    /**
     * Each event launches one pass on the main dispatcher. Every listener gets onConnected or
     * onDisconnected according to isConnected when the pass runs, so two quick events can both
     * report the later state.
     */
    private fun notifyConnectListeners() =
        scope.launch(Dispatchers.Main) {
            val connected = isConnected()
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "RemoteCommunicateCtrl::notifyConnectListeners, connected = $connected, listeners size = ${connectListeners.size}",
                null, "RemoteCommunicateCtrl.kt", "invokeSuspend", 109
            )
            if (connected) {
                connectListeners.forEach { it.onConnected() }
            } else {
                connectListeners.forEach { it.onDisconnected() }
            }
        }

    /**
     * The handle answers through a callback, and the result is bridged into a suspend value. If
     * the cross-process call itself yields null, or the main process dies before onCreate, the
     * deferred completes with null so await cannot hang.
     */
    private suspend fun createMainBinderSafely(
        mainCommunicateCtrl: IMainCommunicateCtrl,
        factoryClsName: String,
        params: Bundle?
    ): IBinder? {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "RemoteCommunicateCtrl::createMainBinderSafely, mainCommunicateCtrl = $mainCommunicateCtrl, factoryClsName = $factoryClsName",
            null, "RemoteCommunicateCtrl.kt", "createMainBinderSafely", 128
        )
        // complete keeps only the first value. Whichever of binder death, a failed call or
        // onCreate comes first decides the result, and the later ones are ignored.
        val deferred = CompletableDeferred<IBinder?>()
        val mainDeathRecipient = IBinder.DeathRecipient { deferred.complete(null) }
        val linked = try {
            mainCommunicateCtrl.asBinder().linkToDeath(mainDeathRecipient, 0)
            true
        } catch (e: RemoteException) {
            // The handle's binder is already dead, so completing now makes await return null at
            // once.
            deferred.complete(null)
            false
        }
        val callback = object : ICreateBinderCallback.Stub() {
            override fun onCreate(binder: IBinder?) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "RemoteCommunicateCtrl::createMainBinderSafely, callback, factoryClsName = $factoryClsName, binder = $binder",
                    null, "RemoteCommunicateCtrl.kt", "onCreate", 133
                )
                deferred.complete(binder)
            }
        }
        // The reply arrives through the callback, possibly after this call has returned.
        mainCommunicateCtrl.callSafely {
            createMainBinder(factoryClsName, params, callback)
        } ?: kotlin.run {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "RemoteCommunicateCtrl::createMainBinderSafely, crossCall failed, factoryClsName = $factoryClsName",
                null, "RemoteCommunicateCtrl.kt", "createMainBinderSafely", 138
            )
            deferred.complete(null)
        }
        return try {
            deferred.await()
        } finally {
            // Unlinks on every exit, including cancellation of the awaiting coroutine, so the
            // recipient does not outlive the request. It is skipped when linking failed.
            if (linked) mainCommunicateCtrl.asBinder().unlinkToDeath(mainDeathRecipient, 0)
        }
    }

    fun createMainBinderAsync(
        factoryClsName: String,
        params: Bundle?,
        autoConnect: Boolean = true,
        callback: (IBinder?) -> Unit
    ) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "RemoteCommunicateCtrl::createMainBinderAsync, factoryClsName = $factoryClsName, autoConnect = $autoConnect",
            null, "RemoteCommunicateCtrl.kt", "createMainBinderAsync", 171
        )
        // The request runs on Default, and the result, null included, is passed to callback on the
        // main thread.
        scope.launch {
            createMainBinderInternal(factoryClsName, params, autoConnect).let {
                AppContextHolder.runOnMainThread {
                    callback(it)
                }
            }
        }
    }


    private suspend fun createMainBinderInternal(factoryClsName: String, params: Bundle?, autoConnect: Boolean): IBinder? {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "RemoteCommunicateCtrl::createMainBinderInternal, factoryClsName = $factoryClsName, autoConnect = $autoConnect",
            null, "RemoteCommunicateCtrl.kt", "createMainBinderInternal", 146
        )
        val connected = isConnected()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "RemoteCommunicateCtrl::createMainBinderInternal, connected = $connected",
            null, "RemoteCommunicateCtrl.kt", "createMainBinderInternal", 149
        )
        // Without autoConnect, a disconnected caller does not fail here. It still waits below for
        // a handle that may be set in the meantime.
        if (!connected && autoConnect) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "RemoteCommunicateCtrl::createMainBinderInternal, auto connect main process",
                null, "RemoteCommunicateCtrl.kt", "createMainBinderInternal", 152
            )
            val connectSuccess = RemoteManager.connectMainProcess()
            if (!connectSuccess) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name,
                    "RemoteCommunicateCtrl::createMainBinderInternal, connect failed",
                    null, "RemoteCommunicateCtrl.kt", "createMainBinderInternal", 154
                )
                return null
            }
        }
        // Waits up to 10000 ms for the handle. A null result, from a timeout or a disconnect,
        // skips the request and returns null.
        return getMainCommunicateCtrl(10000)?.let {
            createMainBinderSafely(
                it,
                factoryClsName,
                params
            )
        }
    }


    fun createMainBinderBlock(factoryClsName: String, params: Bundle?): IBinder? {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "RemoteCommunicateCtrl::createMainBinderBlock, factoryClsName = $factoryClsName",
            null, "RemoteCommunicateCtrl.kt", "createMainBinderBlock", 186
        )
        return runBlocking {
            // Blocking the main thread is refused only while disconnected, because that wait could
            // last the full 10000 ms. When connected, it still blocks until the main process
            // answers through onCreate or dies.
            if (Looper.myLooper() == Looper.getMainLooper() && !isConnected()) {
                // 未连接时不能在UI线程阻塞等待
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name,
                    "RemoteCommunicateCtrl::createMainBinderBlock, can't be called at ui thread when disconnected",
                    null, "RemoteCommunicateCtrl.kt", "invokeSuspend", 191
                )
                null
            } else {
                // autoConnect is false, so this never starts a connection. From a background
                // thread it may wait up to 10000 ms for one.
                createMainBinderInternal(factoryClsName, params, false)
            }
        }
    }


    /**
     * Incoming binder call: builds a binder through createBinder and sends it back through the
     * caller's callback. The reply goes through callSafely, like the outgoing call in
     * createMainBinderSafely.
     */
    override fun createRemoteBinder(
        factoryClsName: String,
        params: Bundle?,
        callback: ICreateBinderCallback
    ) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "RemoteCommunicateCtrl::createRemoteBinder, factoryClsName = $factoryClsName",
            null, "RemoteCommunicateCtrl.kt", "createRemoteBinder", 120
        )
        createBinder(factoryClsName, params) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "RemoteCommunicateCtrl::createRemoteBinder, callback, factoryClsName = $factoryClsName, it = $it",
                null, "RemoteCommunicateCtrl.kt", "invoke", 122
            )
            // 回调binder
            callback.callSafely {
                onCreate(it)
            }
        }
    }

}
