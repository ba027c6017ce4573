/*
 * Starts remote processes from the main process and, inside a remote process, connects back to the
 * main process through a bound MainCommunicateService. connectMainProcess binds with retries, and
 * the MainServiceConnection callbacks drive onConnected and onDisconnected. The shared status
 * moves Disconnected → Connecting → Initing → Connected, and compare-and-set steps let only one
 * caller start a bind. The main-side controller, once registered, is stored in
 * RemoteCommunicateCtrl.instance, which connectMainProcess waits on. A disconnect from Connected
 * clears that controller; a disconnect in any other state kills the remote process.
 */
package com.tencent.wemeet.ipc

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Process
import com.tencent.qmethod.pandoraex.monitor.RelationBootMonitor
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 远程进程管理
 */
object RemoteManager {
    /**
     * Only compare-and-set or getAndSet moves this between states, so concurrent callers and
     * binder callbacks cannot both claim the Connecting or Initing step.
     */
    private val status = AtomicReference(Status.Disconnected)
    /**
     * Runs the registration calls launched by onConnected on the IO dispatcher rather than on the
     * thread that delivered the service callback.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    /**
     * Holds the connection from the latest bind attempt so bindMainService can unbind it before it
     * makes a new one.
     */
    @Volatile
    private var mainServiceConnection: ServiceConnection? = null

    /**
     * Must be called from the main process. Only an exception thrown by startService triggers
     * onFailure; a call that returns normally counts as success.
     */
    fun startRemoteProcess(remoteId: Int = 1, onFailure: (() -> Unit)? = null) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "remoteId = $remoteId", null, "RemoteManager.kt", "startRemoteProcess", 23)
        requireMainProcess("RemoteManager::startRemoteProcess")
        val context = AppGlobals.getApplication()
        // remoteId picks which remote service class RemoteRuntime maps to; it defaults to 1.
        val startServiceIntent = Intent(context, RemoteRuntime.getRemoteService(remoteId))
        try {
            RelationBootMonitor.startService(context, startServiceIntent)
        } catch (error: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "start remote process failed.", null, "RemoteManager.kt", "startRemoteProcess", 31)
            onFailure?.invoke()
        }
    }

    /**
     * connect to main process
     */
    suspend fun connectMainProcess(): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager::connectMainProcess, status = ${status.get()}", null, "RemoteManager.kt", "connectMainProcess", 37)
        // check we're remote process
        requireRemoteProcess("RemoteManager::connectMainProcess")
        // check if main process is still alive, if not, just kill self
        if (!isMainProcessAlive()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "RemoteManager::connectMainProcess, main process is not alive", null, "RemoteManager.kt", "connectMainProcess", 41)
            // A remote process left without a main process ends itself instead of reporting
            // failure to the caller.
            ProcessUtil.instance.killSelf(true)
            return false
        }
        // fast path, connected already
        if (RemoteCommunicateCtrl.instance.isConnected()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager::connectMainProcess, already connected", null, "RemoteManager.kt", "connectMainProcess", 47)
            return true
        }
        // connect to main process
        if (status.compareAndSet(Status.Disconnected, Status.Connecting)) {
            // bind to MainCommunicateService
            if (!bindMainServiceWithRetry(0)) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "RemoteManager::connectMainProcess, connect failed, status = ${status.get()}", null, "RemoteManager.kt", "connectMainProcess", 53)
                // Resets the state so a later call can try binding again.
                status.set(Status.Disconnected)
                return false
            }
        }
        // wait for main communicate ctrl up
        val result = RemoteCommunicateCtrl.instance.getMainCommunicateCtrl(10 * 1000)?.isBinderAlive == true
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager::connectMainProcess, result = $result", null, "RemoteManager.kt", "connectMainProcess", 59)
        return result
    }

    /**
     * Accepts the binder only in the Connecting state. Callbacks that arrive in any other state
     * are logged and dropped.
     */
    private fun onConnected(binder: IBinder) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager::onConnected, service = $binder, status = ${status.get()}", null, "RemoteManager.kt", "onConnected", 105)
        if (!status.compareAndSet(Status.Connecting, Status.Initing)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager::onConnected, illegal status, status = ${status.get()}", null, "RemoteManager.kt", "onConnected", 108)
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager::onConnected, before launch, service = $binder, status = ${status.get()}", null, "RemoteManager.kt", "onConnected", 112)
        ioScope.launch {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager::onConnected, at launch, service = $binder, status = ${status.get()}", null, "RemoteManager.kt", "invokeSuspend", 116)
            // The order is notifyReady, then registering this process's id, pid and control
            // object, and only then publishing the controller. Waiters in connectMainProcess
            // therefore see it only after registration has been attempted.
            val mainCommunicateCtrl = IMainCommunicateCtrl.MainCommunicateCtrlStub.asInterface(binder)
            mainCommunicateCtrl.callSafely { notifyReady() }
            // wait for main process ready
            LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager::onConnected, at waitAppReady, service = $binder, status = ${status.get()}", null, "RemoteManager.kt", "invokeSuspend", 120)
            // register to main process
            mainCommunicateCtrl.callSafely { registerRemoteCtrl(RemoteRuntime.getRemoteId(), Process.myPid(), RemoteCommunicateCtrl.instance) }
            RemoteCommunicateCtrl.instance.setMainCommunicateCtrl(mainCommunicateCtrl)
            // If setting the controller did not leave RemoteCommunicateCtrl connected, the status
            // falls back to Disconnected rather than staying in Initing.
            val newStatus = if (RemoteCommunicateCtrl.instance.isConnected()) Status.Connected else Status.Disconnected
            status.set(newStatus)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager::onConnected, newStatus = $newStatus", null, "RemoteManager.kt", "invokeSuspend", 128)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager::onConnected, after launch, service = $binder, status = ${status.get()}", null, "RemoteManager.kt", "onConnected", 131)
    }

    private fun onDisconnected(from: String?) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "RemoteManager::onDisconnected, from = $from, status = ${status.get()}", null, "RemoteManager.kt", "onDisconnected", 135)
        // The status always ends as Disconnected. Only a previous Connected state just drops the
        // controller, which lets a later connectMainProcess bind again.
        if (status.getAndSet(Status.Disconnected) == Status.Connected) {
            RemoteCommunicateCtrl.instance.setMainCommunicateCtrl(null)
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "RemoteManager::onDisconnected, kill self", null, "RemoteManager.kt", "onDisconnected", 140)
            // A disconnect during Connecting, Initing or while already Disconnected ends the
            // remote process.
            ProcessUtil.instance.killSelf(true)
        }
    }

    /**
     * retryCount starts at 0, so there are at most three binds. Failures at 0 and 1 recurse, and a
     * failure at 2 returns false because 2 < 2 is false.
     */
    private fun bindMainServiceWithRetry(retryCount: Int): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager::doConnectMainProcess, retryCount = $retryCount", null, "RemoteManager.kt", "doConnectMainProcess", 64)
        if (bindMainService()) {
            return true
        }
        LoggerHolder.log(3, LogTag.DEFAULT.name, "RemoteManager::doConnectMainProcess, retryCount = $retryCount, failed", null, "RemoteManager.kt", "doConnectMainProcess", 70)
        if (retryCount < 2) {
            return bindMainServiceWithRetry(retryCount + 1)
        }
        return false
    }

    private fun bindMainService(): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager::doConnectMainProcess", null, "RemoteManager.kt", "doConnectMainProcess", 75)
        val context: Context = AppGlobals.getApplication()
        // bind to MainCommunicateService
        val controlServiceIntent = Intent(context, MainCommunicateService::class.java)
        // Limits the intent to this app's own package.
        controlServiceIntent.setPackage(context.packageName)
        // BIND_AUTO_CREATE starts MainCommunicateService if it is not running. Each attempt gets a
        // new connection object, and the previous one is unbound first.
        mainServiceConnection?.let { runCatching { context.unbindService(it) } }
        val connection = MainServiceConnection()
        mainServiceConnection = connection
        // True only means the bind request was accepted. The binder itself arrives later through
        // MainServiceConnection.onServiceConnected.
        val result = RelationBootMonitor.bindService(context, controlServiceIntent, connection, Context.BIND_AUTO_CREATE)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager::doConnectMainProcess, bindService result = $result", null, "RemoteManager.kt", "doConnectMainProcess", 100)
        return result
    }

    /**
     * Sends each binding lifecycle callback to the shared handlers. Every loss-type callback goes
     * through onDisconnected with a label for the log.
     */
    private class MainServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            onConnected(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            onDisconnected("onServiceDisconnected")
        }

        override fun onBindingDied(name: ComponentName) {
            onDisconnected("onBindingDied")
        }

        /**
         * A service that returns no binder is handled like a disconnect, so in any state other
         * than Connected it kills the process.
         */
        override fun onNullBinding(name: ComponentName) {
            onDisconnected("onNullBinding")
        }
    }

    /**
     * Initing covers the gap between receiving the binder and finishing registration on the IO
     * scope.
     */
    enum class Status {
        Disconnected,
        Connecting,
        Initing,
        Connected
    }
}
