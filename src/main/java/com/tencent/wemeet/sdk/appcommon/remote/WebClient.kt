/*
 * Hands out ServiceClient wrappers around a cached cross-process ServiceInterface, and tracks the
 * IPC connection through sticky EventBus events. Loading the object registers it with the default
 * EventBus and configures RemoteProcessRegistry, so the connect and disconnect handlers run on the
 * main thread. getServiceClient reads and refreshes the shared atomic reference, and
 * onDisconnected clears it before ending the process. An initializer passed to setInitWebProcess
 * runs on the next connect and is then dropped.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import com.tencent.wemeet.ipc.RemoteProcessRegistry
import com.tencent.wemeet.ipc.IpcMarkerOne
import com.tencent.wemeet.ipc.IpcMarkerTwo
import com.tencent.wemeet.ipc.isBinderAlive2
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus as EventDispatcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred

object WebClient {

    /**
     * Set true by onConnected and false by onDisconnected.
     */
    var CROSS_PROCESS_BIND_CONDITION = false

    private const val TAG = "WebClient"

    /**
     * The interface cache shared by getServiceClient and onDisconnected; the atomic reference lets
     * each caller thread see the latest value.
     */
    private val serviceInterfaceRef = AtomicReference<ServiceInterface?>(null)
    /**
     * A pending callback, run and then cleared by onConnected.
     */
    private var webProcessInitializer: WebProcessInitializer? = null

    // Completed once by AppCommonClientServiceConnectedCallback when the main process hands its interfaces over.
    internal val mViewModelInterfaceDeferred = CompletableDeferred<ViewModelInterface>()
    internal val mServiceInterfaceDeferred = CompletableDeferred<ServiceInterface>()

    fun getServiceClient(serviceType: Int): ServiceClient? {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "WebClient::getServiceClient, serviceType = $serviceType, serviceInterface = ${serviceInterfaceRef.get()}", null, "WebClient.kt", "getServiceClient", 60)
        // 默认进程中不创建 ServiceClient
        if (AppGlobals.application.isDefaultProcess()) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "serviceType = $serviceType", null, "WebClient.kt", "getServiceClient", 63)
            return null
        }
        val serviceInterface = serviceInterfaceRef.get()
        // A cached interface whose binder has died counts as missing and gets replaced.
        if (serviceInterface != null && serviceInterface.isBinderAlive2()) {
            return ServiceClient(serviceType, serviceInterface)
        } else {
            // When createWMPService returns null, the cache stays as it was and the caller gets
            // null.
            createWMPService()?.let {
                serviceInterfaceRef.set(it)
                return ServiceClient(serviceType, it)
            }
            return null
        }
    }



    init {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "WebClient::init", null, "WebClient.kt", "<clinit>", 27)
        EventDispatcher.getDefault().register(this)
        // init ipc
        RemoteProcessRegistry.instance.configure(1)
    }

    /**
     * Because the subscription is sticky, an IpcMarkerOne posted before the init block registers
     * is still delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Throws(InterruptedException::class)
    fun onConnected(event: IpcMarkerOne) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "WebClient::onConnected", null, "WebClient.kt", "onConnected", 35)
        CROSS_PROCESS_BIND_CONDITION = true
        // The flag is set before the queued IPC messages are processed, and the initializer runs
        // after them.
        IPCQueueProcessingCenter.processNextMessage()
        if (webProcessInitializer != null) {
            webProcessInitializer?.initWeb()
        }
        webProcessInitializer = null
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDisconnected(event: IpcMarkerTwo) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "WebClient::onDisconnected", null, "WebClient.kt", "onDisconnected", 45)
        serviceInterfaceRef.set(null)
        CROSS_PROCESS_BIND_CONDITION = false
        ProcessUtil.instance.killSelf(true)
    }

    fun setInitWebProcess(impl: WebProcessInitializer) {
        this.webProcessInitializer = impl
    }

}

/**
 * The web process's client of the main process's services, under its older name.
 */
typealias AppCommonClient = WebClient
