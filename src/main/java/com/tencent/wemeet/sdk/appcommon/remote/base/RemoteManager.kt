/*
 * Manages the link between a remote process and the main-process communication service, tracking
 * progress in one shared atomic Status. The main process launches a remote service with
 * startRemoteProcess. The remote process calls connectMainProcess, which moves the status from
 * Disconnected to Connecting, binds with up to three attempts and then waits for the controller.
 * Binder callbacks drive onConnected, which moves Connecting to Initing and finishes setup on a
 * background coroutine before settling on Connected or Disconnected, while onDisconnected resets
 * to Disconnected from any state. The compare-and-set steps ensure only one caller starts a bind,
 * and let a disconnect during setup undo it.
 */
package com.tencent.wemeet.sdk.appcommon.remote.base

import android.util.Log
import com.tencent.wemeet.ipc.callSafely
import com.tencent.wemeet.sdk.app.AppGlobals as AppContextHolder
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

object RemoteManager {

    private const val TAG = "RemoteManager"

    /**
     * Initing covers the span between the binder arriving and the controllers being exchanged with
     * the main process.
     */
    internal enum class Status {
        Disconnected,
        Connecting,
        Initing,
        Connected
    }

    /**
     * Runs the post-bind setup from onConnected away from the binder callback, and is never
     * cancelled here.
     */
    private val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default)
    internal val status = AtomicReference<Status>(Status.Disconnected)
    /**
     * Holds the latest binding so the next bind attempt can unbind it first.
     */
    @Volatile
    private var mainServiceConnection: android.content.ServiceConnection? = null

    /**
     * Only valid in the main process, which ensureMainProcess checks before any work. A failing
     * startService is only logged, so the caller gets no signal.
     */
    fun startRemoteProcess(remoteId: Int = REMOTE_ID_WEB) {
        LoggerHolder.log(Log.ERROR, LogTag.DEFAULT.name, "remoteId = $remoteId", null, "RemoteManager.kt", "startRemoteProcess", 22)
        ensureMainProcess("RemoteManager::startRemoteProcess")
        val application = AppContextHolder.application
        val intent = android.content.Intent(application, getRemoteServiceClass(remoteId))
        try {
            application.startService(intent)
        } catch (e: Exception) {
            LoggerHolder.log(Log.DEBUG, LogTag.DEFAULT.name, "start remote process failed.", null, "RemoteManager.kt", "startRemoteProcess", 30)
        }
    }

    /**
     * Returns true only when an alive main controller is available within CONNECT_WAIT_TIME.
     * Concurrent callers that lose the Disconnected-to-Connecting race skip binding and wait on
     * the same controller, so only one bind sequence runs at a time.
     */
    suspend fun connectMainProcess(): Boolean {
        LoggerHolder.log(Log.ERROR, LogTag.DEFAULT.name, "RemoteManager::connectMainProcess, status = $status", null, "RemoteManager.kt", "connectMainProcess", 35)
        ensureRemoteProcess("RemoteManager::connectMainProcess")
        ensureRemoteRuntimeEnable("RemoteManager::connectMainProcess")
        // 校验主进程是否存活
        if (!AppContextHolder.application.isWebProcess()) {
            LoggerHolder.log(Log.DEBUG, LogTag.DEFAULT.name, "RemoteManager::connectMainProcess, main process is not alive", null, "RemoteManager.kt", "connectMainProcess", 40)
            return false
        }
        // 如果已经连接，则直接返回
        if (RemoteCommunicateCtrl.isConnected()) {
            LoggerHolder.log(Log.ERROR, LogTag.DEFAULT.name, "RemoteManager::connectMainProcess, already connected", null, "RemoteManager.kt", "connectMainProcess", 45)
            return true
        }
        // 尝试进行连接
        if (!status.compareAndSet(Status.Disconnected, Status.Connecting)) {
            // 无法从 Disconnected 切换到 Connecting 则认为正在连接中，直接获取结果
        } else if (!doConnectMainProcess(0)) {
            // 如果无法发起连接，那么直接连接失败，重置状态并返回
            LoggerHolder.log(Log.DEBUG, LogTag.DEFAULT.name, "RemoteManager::connectMainProcess, connect failed, status = $status", null, "RemoteManager.kt", "connectMainProcess", 51)
            // Resetting lets a later call win the compare-and-set and try again; otherwise status
            // would stay Connecting and every later call would only wait.
            status.set(Status.Disconnected)
            return false
        }
        // 等待连接成功
        val result = RemoteCommunicateCtrl.getMainCommunicateCtrl(CONNECT_WAIT_TIME)?.isAlive() ?: false
        LoggerHolder.log(Log.ERROR, LogTag.DEFAULT.name, "RemoteManager::connectMainProcess, result = $result", null, "RemoteManager.kt", "connectMainProcess", 57)
        return result
    }

    private fun doConnectMainProcess(retryCount: Int): Boolean {
        LoggerHolder.log(Log.ERROR, LogTag.DEFAULT.name, "RemoteManager::doConnectMainProcess, retryCount = $retryCount", null, "RemoteManager.kt", "doConnectMainProcess", 62)
        if (doConnectMainProcess()) {
            return true
        }
        LoggerHolder.log(Log.DEBUG, LogTag.DEFAULT.name, "RemoteManager::doConnectMainProcess, retryCount = $retryCount, failed", null, "RemoteManager.kt", "doConnectMainProcess", 68)
        // Recursive retry: calls with 0, 1 and 2 give at most three bindService attempts before
        // returning false.
        return if (retryCount < 2) doConnectMainProcess(retryCount + 1) else false
    }

    private fun doConnectMainProcess(): Boolean {
        LoggerHolder.log(Log.ERROR, LogTag.DEFAULT.name, "RemoteManager::doConnectMainProcess", null, "RemoteManager.kt", "doConnectMainProcess", 73)
        val application = AppContextHolder.application
        val intent = android.content.Intent(application, MainCommunicateService::class.java)
        intent.setPackage(application.packageName)
        // Each attempt gets a new connection object, and the previous one is unbound first.
        mainServiceConnection?.let { runCatching { application.unbindService(it) } }
        // The returned boolean only says whether the bind request was accepted; the binder itself
        // arrives later through onServiceConnected.
        val result = application.bindService(
            intent,
            object : android.content.ServiceConnection {
                override fun onServiceConnected(name: android.content.ComponentName?, service: android.os.IBinder) {
                    onConnected(service)
                }

                override fun onServiceDisconnected(name: android.content.ComponentName?) {
                    onDisconnected("onServiceDisconnected")
                }

                override fun onBindingDied(name: android.content.ComponentName) {
                    onDisconnected("onBindingDied")
                }

                override fun onNullBinding(name: android.content.ComponentName) {
                    onDisconnected("onNullBinding")
                }
            }.also { mainServiceConnection = it },
            android.content.Context.BIND_AUTO_CREATE
        )
        LoggerHolder.log(Log.ERROR, LogTag.DEFAULT.name, "RemoteManager::doConnectMainProcess, bindService result = $result", null, "RemoteManager.kt", "doConnectMainProcess", 98)
        return result
    }

    internal fun onConnected(service: android.os.IBinder) {
        LoggerHolder.log(Log.ERROR, LogTag.DEFAULT.name, "RemoteManager::onConnected， service = $service, status = $status", null, "RemoteManager.kt", "onConnected", 103)
        // Only a binder that arrives while Connecting is used; a callback in any other state is
        // logged and ignored.
        if (!status.compareAndSet(Status.Connecting, Status.Initing)) {
            LoggerHolder.log(Log.ERROR, LogTag.DEFAULT.name, "RemoteManager::onConnected, illegal status, status = $status", null, "RemoteManager.kt", "onConnected", 106)
            return
        }
        scope.launch {
            // 转换远程接口
            val ctrl = IMainCommunicateCtrl.Stub.asInterface(service)
            // 等待主进程 AppCommon 准备好
            ctrl.callSafely {
                waitAppCommonReady()
            }
            // 通知相关 Runtime 处理连接成功事件
            RemoteRuntime.handleConnected()
            // 设置远程通信控制器
            ctrl.callSafely {
                setRemoteCommunicateCtrl(getRemoteId(), RemoteCommunicateCtrl)
            }
            // 设置主进程通信控制器
            RemoteCommunicateCtrl.setMainCommunicateCtrl(ctrl)
            // 更新状态
            val newStatus = if (RemoteCommunicateCtrl.isConnected()) Status.Connected else Status.Disconnected
            // Example: the binding dies while waiting for readiness, so onDisconnected swaps
            // Initing for Disconnected but skips cleanup because the old status was not Connected;
            // this failed compare-and-set is where that cleanup happens instead.
            if (!status.compareAndSet(Status.Initing, newStatus)) {
                // 初始化期间连接已断开，撤销控制器并通知 Runtime
                RemoteCommunicateCtrl.setMainCommunicateCtrl(null)
                RemoteRuntime.handleDisconnected()
                return@launch
            }
            LoggerHolder.log(Log.ERROR, LogTag.DEFAULT.name, "RemoteManager::onConnected, newStatus = $newStatus", null, "RemoteManager.kt", "invokeSuspend", 121)
        }
    }

    internal fun onDisconnected(from: String) {
        LoggerHolder.log(Log.DEBUG, LogTag.DEFAULT.name, "RemoteManager::onDisconnected, from = $from, status = $status", null, "RemoteManager.kt", "onDisconnected", 126)
        // 如果之前处于连接成功状态，通知相关 Runtime 处理断开连接事件
        if (status.getAndSet(Status.Disconnected) == Status.Connected) {
            RemoteCommunicateCtrl.setMainCommunicateCtrl(null)
            RemoteRuntime.handleDisconnected()
        }
    }
}
