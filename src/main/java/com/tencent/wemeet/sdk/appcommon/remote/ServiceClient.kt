/*
 * Forwards calls and event subscriptions for one service type over a cross-process proxy, tagging
 * each request with serviceType. Parameters go through RemoteVariant.wrap, and results and events
 * come back through RemoteVariant.unwrap. Every method first checks
 * WebClient.CROSS_PROCESS_BIND_CONDITION. While it is false, call, subscribe and unsubscribe queue
 * their action in IPCQueueProcessingCenter, whereas the other methods return null or do nothing.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import com.tencent.wemeet.ipc.callSafely
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ServiceClient constructor(val serviceType: Int, val proxy: ServiceInterface) {
    /**
     * Wrapping happens inside the lambda, so a queued call wraps params only when the queue runs
     * it.
     */
    fun call(func: Int, params: Any?) {
        val callAction: () -> Unit = {
            val param = RemoteVariant.wrap(params)
            proxy.callSafely { call(serviceType, func, param) }
        }
        if (WebClient.CROSS_PROCESS_BIND_CONDITION) {
            callAction()
        } else {
            // Queued until the cross-process service is bound
            IPCQueueProcessingCenter.addIPCMessageToQueue(IPCQueueProcessingCenter.IPCUnitMessage(callAction))
        }
    }

    /**
     * Returns null both when unbound and when the proxy yields null, so callers cannot tell the
     * two apart.
     */
    fun callSync(func: Int, params: Any?): Any? {
        if (!WebClient.CROSS_PROCESS_BIND_CONDITION) {
            return null
        }
        val param = RemoteVariant.wrap(params)
        val result = proxy.callSafely { callSync(serviceType, func, param) } ?: return null
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ServiceClient: $func", null, "ServiceClient.kt", "callSync", 35)
        // Expects the proxy to return a map; any other type throws ClassCastException here.
        return RemoteVariant.unwrap(result as Map<Any?, Any?>)
    }

    fun onWebActivityLaunch() {
        if (!WebClient.CROSS_PROCESS_BIND_CONDITION) {
            return
        }
        proxy.callSafely { onWebViewActivityLanunch() }
    }

    fun queryRemotePermissionWording(permission: String): Map<Any?, Any?>? {
        if (!WebClient.CROSS_PROCESS_BIND_CONDITION) {
            return null
        }
        // A null from the proxy passes through the nullable cast as null.
        return proxy.callSafely { queryPermissionString(permission) } as Map<Any?, Any?>?
    }

    fun subscribe(event_id: Int, event_callback: (params: Map<String, Any?>) -> Unit) {
        val callAction: () -> Unit = {
            proxy.callSafely { subscribe(serviceType, event_id, object : ServiceEventCallback.Stub() {
                override fun onEvent(params: MutableMap<Any?, Any?>) {
                    // Deliver events on the main thread
                    MainScope().launch {
                        @Suppress("UNCHECKED_CAST")
                        event_callback(RemoteVariant.unwrap(params) as Map<String, Any?>)
                    }
                }
            }) }
        }

        if (WebClient.CROSS_PROCESS_BIND_CONDITION) {
            callAction()
        } else {
            IPCQueueProcessingCenter.addIPCMessageToQueue(IPCQueueProcessingCenter.IPCUnitMessage(callAction))
        }
    }

    fun unsubscribe(event_id: Int) {
        val callAction: () -> Unit = {
            proxy.callSafely { unsubscribe(serviceType, event_id) }
        }
        if (WebClient.CROSS_PROCESS_BIND_CONDITION) {
            callAction()
        } else {
            IPCQueueProcessingCenter.addIPCMessageToQueue(IPCQueueProcessingCenter.IPCUnitMessage(callAction))
        }
    }
}
