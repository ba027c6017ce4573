/*
 * Keeps the cross-process link between this process and the main process's IMainCommunicateCtrl,
 * and uses it to obtain binders built there. setMainCommunicateCtrl completes a shared
 * CompletableDeferred under a lock and links a death recipient. onDisconnected cancels and clears
 * that deferred. Both then post connection events through EventBus. Callers reach a main-process
 * binder through createMainBinderAsync or createMainBinderBlock, which wait on that deferred via
 * getMainCommunicateCtrl, may connect first, and then wait for the main process to answer through
 * a callback.
 */
package com.tencent.wemeet.ipc

import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A single process-wide instance that is itself the IRemoteCommunicateCtrl stub, so incoming
 * requestRemoteBinder calls land here.
 */
object RemoteCommunicateCtrl : IRemoteCommunicateCtrl.RemoteCommunicateCtrlStub() {
    /**
     * Exposes the object as a static getInstance() for Java callers.
     */
    @JvmStatic
    val instance: RemoteCommunicateCtrl get() = this


    /**
     * Runs once, on first access to the object, before any member is used.
     */
    init {
        LibraryLoader.load("RemoteCommunicateCtrl")
    }

    /**
     * Background scope for async binder requests and listener notifications; it is never cancelled
     * here, so launched jobs are not tied to any caller.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /** 锁定以下数据的同步修改 */
    private val lock = Object()
    /**
     * Null when no one has asked since the last disconnect, incomplete while callers wait for a
     * connection, completed once setMainCommunicateCtrl has delivered a live ctrl.
     */
    private var pendingMainCtrl: CompletableDeferred<IMainCommunicateCtrl?>? = null
    /**
     * The recipient linked to the held ctrl's binder, kept so it can be unlinked when that ctrl is
     * replaced or lost.
     */
    private var deathRecipient: IBinder.DeathRecipient? = null

    /**
     * 获取主进程的 MainCommunicateCtrl
     *
     * @param timeoutMillis 同步等待 timeoutMillis 毫秒，返回 null 表示未连接
     */
    internal suspend fun getMainCommunicateCtrl(timeoutMillis: Long): IMainCommunicateCtrl? {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::getMainCommunicateCtrl, timeoutMillis = $timeoutMillis", null, "RemoteCommunicateCtrl.kt", "getMainCommunicateCtrl\$ipc_productRelease", 26)
        // Reuses the pending deferred or installs a new one, so every waiter shares the deferred
        // that setMainCommunicateCtrl later completes.
        val deferred = synchronized(lock) {
            (pendingMainCtrl ?: CompletableDeferred<IMainCommunicateCtrl?>()).also { pendingMainCtrl = it }
        }
        var ret: IMainCommunicateCtrl?
        try {
            // A completed deferred is awaited directly so a zero timeout still returns the held
            // ctrl; withTimeoutOrNull(0) returns null without running its block.
            ret = if (deferred.isCompleted) {
                deferred.await()
            } else {
                // Yields null if timeoutMillis passes first; createMainBinderInternal passes
                // 10,000 ms here.
                withTimeoutOrNull(timeoutMillis) {
                    deferred.await()
                }
            }
        } catch (exception: CancellationException) {
            // Reached when onDisconnected cancels the deferred being awaited; callers see it the
            // same as not connected.
            LoggerHolder.log(3, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::getMainCommunicateCtrl, CancellationException", null, "RemoteCommunicateCtrl.kt", "getMainCommunicateCtrl\$ipc_productRelease", 39)
            ret = null
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::getMainCommunicateCtrl, ret = $ret, timeoutMillis = $timeoutMillis", null, "RemoteCommunicateCtrl.kt", "getMainCommunicateCtrl\$ipc_productRelease", 42)
        return ret
    }

    /**
     * 主进程 binder 断连
     */
    private fun onDisconnected(callFrom: String) {
        // Only a deferred that has already completed is read, so this never waits; the binder is
        // captured under the lock so the death recipient is unlinked from the binder it belongs to.
        synchronized(lock) {
            val binder = pendingMainCtrl?.takeIf { it.isCompleted }?.let { runBlocking { it.await() } }?.asBinder()
            LoggerHolder.log(3, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::onDisconnected, callFrom = $callFrom, binder = $binder", null, "RemoteCommunicateCtrl.kt", "onDisconnected", 77)
            // Cancelling wakes every waiter with CancellationException, which each turns into
            // null; clearing the field makes the next caller wait on a fresh deferred.
            pendingMainCtrl?.cancel()
            pendingMainCtrl = null
            if (deathRecipient != null && binder != null) {
                binder.unlinkToDeath(deathRecipient!!, 0)
            }
            deathRecipient = null
        }
        // Called after the lock is released; the notification runs on another thread and reads the
        // state itself.
        notifyConnectListeners()
    }

    private fun notifyConnectListeners(): Job {
        return scope.launch(Dispatchers.Default) {
            // With a zero timeout this is true only if a completed, still-alive ctrl is held at
            // that moment.
            val connected = isConnected()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::notifyConnectListeners, connected = $connected", null, "RemoteCommunicateCtrl.kt", "invokeSuspend", 93)
            if (connected) {
                // Posted sticky so later subscribers still see it; on disconnect the sticky event
                // is removed first so late subscribers don't read a stale connected state.
                EventBus.getDefault().postSticky(IpcMarkerOne())
            } else {
                EventBus.getDefault().removeStickyEvent(IpcMarkerOne::class.java)
                EventBus.getDefault().post(IpcMarkerTwo())
            }
        }
    }

    /**
     * 通过 mainCommunicateCtrl 请求主进程创建 RemoteBinder，跨进程调用失败时返回 null
     */
    private suspend fun createMainBinderSafely(
        mainCommunicateCtrl: IMainCommunicateCtrl,
        factoryClsName: String,
        bundle: Bundle?
    ): IBinder? {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createMainBinderSafely, mainCommunicateCtrl = $mainCommunicateCtrl, factoryClsName = $factoryClsName", null, "RemoteCommunicateCtrl.kt", "createMainBinderSafely", 112)
        // The result arrives through the cross-process callback, not the return value, so this
        // suspends until onCreate runs or the main process dies.
        val deferred = CompletableDeferred<IBinder?>()
        val mainBinder = mainCommunicateCtrl.asBinder()
        // The deferred can be completed by main-process death, a failed link, a failed cross call
        // or the callback; only the first complete takes effect.
        val mainDeathRecipient = IBinder.DeathRecipient { deferred.complete(null) }
        var linked = true
        try {
            mainBinder.linkToDeath(mainDeathRecipient, 0)
        } catch (exception: RemoteException) {
            // The binder is already dead, so there is nothing to unlink later and the result is
            // null.
            linked = false
            deferred.complete(null)
        }
        val callback = object : CreateBinderCallback.CreateBinderCallbackStub() {
            override fun onBinderCreated(binder: IBinder?) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createMainBinderSafely, callback, factoryClsName = $factoryClsName, binder = $binder", null, "RemoteCommunicateCtrl.kt", "onCreate", 117)
                deferred.complete(binder)
            }
        }
        // A null result is treated as a failed cross call, so the wait ends with null instead of
        // waiting for a callback.
        val result = callSafely(mainCommunicateCtrl) {
            requestCreateBinder(factoryClsName, bundle, callback)
        }
        if (result == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createMainBinderSafely, crossCall failed, factoryClsName = $factoryClsName", null, "RemoteCommunicateCtrl.kt", "createMainBinderSafely", 122)
            deferred.complete(null)
        }
        return try {
            deferred.await()
        } finally {
            // Runs whether the await finished or was cancelled, so the recipient is not left on
            // the main binder.
            if (linked) {
                mainBinder.unlinkToDeath(mainDeathRecipient, 0)
            }
        }
    }

    /**
     * 获取主进程 RemoteBinder 的内部实现，autoConnect 时必要时拉起主进程
     */
    private suspend fun createMainBinderInternal(
        factoryClsName: String,
        bundle: Bundle?,
        autoConnect: Boolean
    ): IBinder? {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createMainBinderInternal, factoryClsName = $factoryClsName, autoConnect = $autoConnect", null, "RemoteCommunicateCtrl.kt", "createMainBinderInternal", 130)

        // 没有跨进程连接
        val connected = isConnected()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createMainBinderInternal, connected = $connected", null, "RemoteCommunicateCtrl.kt", "createMainBinderInternal", 133)
        // Without autoConnect no connection is attempted; the code goes straight to waiting on the
        // deferred for up to 10 seconds.
        if (!connected && autoConnect) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createMainBinderInternal, auto connect main process", null, "RemoteCommunicateCtrl.kt", "createMainBinderInternal", 136)
            val autoConnectRet = RemoteManager.connectMainProcess()
            if (!autoConnectRet) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createMainBinderInternal, connect failed", null, "RemoteCommunicateCtrl.kt", "createMainBinderInternal", 138)
                return null
            }
        }

        // requestMainBinder
        val mainCommunicateCtrl = getMainCommunicateCtrl(10 * 1000)
        if (mainCommunicateCtrl == null) {
            // If no ctrl arrives and the main process is not alive either,
            // ProcessUtil.killSelf(true) is called; either way the result is null.
            if (!LibraryLoader.isMainProcessAlive()) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createMainBinderInternal, main process is not alive", null, "RemoteCommunicateCtrl.kt", "createMainBinderInternal", 145)
                ProcessUtil.killSelf(true)
            }
            return null
        }
        return createMainBinderSafely(mainCommunicateCtrl, factoryClsName, bundle)
    }

    /**
     * 获取主进程 RemoteBinder，主进程挂掉时返回 null，可以在 UI 线程使用
     */
    fun createMainBinderAsync(factoryClsName: String, bundle: Bundle?, autoConnect: Boolean = true, callback: ((IBinder?) -> Unit)) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createMainBinderAsync, factoryClsName = $factoryClsName, autoConnect = $autoConnect", null, "RemoteCommunicateCtrl.kt", "createMainBinderAsync", 161)
        // Runs on the IO scope, so the caller's thread does not block.
        scope.launch {
            var ret = createMainBinderInternal(factoryClsName, bundle, autoConnect)
            if (null == ret) {
                // Retries once, and only with autoConnect; without it the first null is final.
                if (autoConnect) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createMainBinderAsync, factoryClsName = $factoryClsName, autoConnect = $autoConnect, retry", null, "RemoteCommunicateCtrl.kt", "invokeSuspend", 166)
                    ret = createMainBinderInternal(factoryClsName, bundle, autoConnect)
                }
            }
            // The callback always runs on the main thread, and receives null when every attempt
            // failed.
            AppGlobals.runOnMainThread {
                callback(ret)
            }
        }
    }

    /**
     * 获取主进程 RemoteBinder，主进程挂掉时返回 null，在 UI 线程且未连接时直接返回 null
     */
    fun createMainBinderBlock(factoryClsName: String, bundle: Bundle?): IBinder? {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createMainBinderBlock, factoryClsName = $factoryClsName", null, "RemoteCommunicateCtrl.kt", "createMainBinderBlock", 181)
        return runBlocking {
            // On the UI thread without a connection it returns null at once rather than block
            // through the 10 s wait; when connected it still blocks until the main process
            // answers.
            if (Looper.myLooper() == Looper.getMainLooper() && !isConnected()) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createMainBinderBlock, can't be called at ui thread when disconnected", null, "RemoteCommunicateCtrl.kt", "invokeSuspend", 186)
                return@runBlocking null
            }
            // Never auto-connects, unlike the async variant's default.
            createMainBinderInternal(factoryClsName, bundle, false)
        }
    }

    /**
     * 更新 mainCommunicateCtrl，可能为 null，会走 onDisconnected 流程
     */
    internal fun setMainCommunicateCtrl(mainCommunicateCtrl: IMainCommunicateCtrl?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::setMainCommunicateCtrl, mainCommunicateCtrl = $mainCommunicateCtrl", null, "RemoteCommunicateCtrl.kt", "setMainCommunicateCtrl\$ipc_productRelease", 46)
        // A null or dead ctrl takes the disconnect path.
        if (mainCommunicateCtrl != null && mainCommunicateCtrl.isBinderAlive) {
            val deathRecipient = IBinder.DeathRecipient { onDisconnected("death") }
            val linked = synchronized(lock) {
                // A completed deferred holds the previous ctrl, so its recipient is unlinked from
                // its binder and the deferred is dropped to make room for the new ctrl.
                if (pendingMainCtrl?.isCompleted == true) {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::setMainCommunicateCtrl, mainCommunicateCtrlDeferred is completed", null, "RemoteCommunicateCtrl.kt", "setMainCommunicateCtrl\$ipc_productRelease", 59)
                    val oldBinder = pendingMainCtrl?.let { runBlocking { it.await() } }?.asBinder()
                    val oldRecipient = this.deathRecipient
                    if (oldRecipient != null && oldBinder != null) {
                        oldBinder.unlinkToDeath(oldRecipient, 0)
                    }
                    pendingMainCtrl = null
                }
                // linkToDeath throws RemoteException if the binder died after the alive check; the
                // deferred is only completed after linking succeeds.
                try {
                    mainCommunicateCtrl.asBinder().linkToDeath(deathRecipient, 0)
                } catch (exception: RemoteException) {
                    return@synchronized false
                }
                // An incomplete deferred is kept, so callers already waiting in
                // getMainCommunicateCtrl receive this ctrl.
                pendingMainCtrl = pendingMainCtrl ?: CompletableDeferred()
                pendingMainCtrl?.complete(mainCommunicateCtrl)
                this.deathRecipient = deathRecipient
                true
            }
            // Runs outside the lock; a failed link goes through the disconnect path, which also
            // clears the stored recipient.
            if (linked) notifyConnectListeners() else onDisconnected("death")
        } else {
            onDisconnected("setNull")
        }
    }

    /**
     * 按 factoryClsName 创建 Binder，并通过 callback 跨进程回调
     */
    override fun requestRemoteBinder(
        factoryClsName: String,
        bundle: Bundle?,
        callback: CreateBinderCallback
    ) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createRemoteBinder, factoryClsName = $factoryClsName", null, "RemoteCommunicateCtrl.kt", "createRemoteBinder", 104)
        // Answers an incoming request; the created binder, possibly null, is handed back through
        // the caller's callback via callSafely.
        createBinder(factoryClsName, bundle) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteCommunicateCtrl::createRemoteBinder, callback, factoryClsName = $factoryClsName, it = $it", null, "RemoteCommunicateCtrl.kt", "invoke", 106)
            callSafely(callback) {
                onBinderCreated(it)
            }
        }
    }

    /**
     * 是否已连接主进程且 binder 存活
     */
    suspend fun isConnected(): Boolean {
        // A zero timeout never waits, but it still installs a pending deferred when none exists.
        val mainCommunicateCtrl = getMainCommunicateCtrl(0)
        return mainCommunicateCtrl != null && mainCommunicateCtrl.isBinderAlive
    }
}
