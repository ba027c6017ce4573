/*
 * Forwards web actions from the default process to the remote process registered under id 1,
 * through a callback for that process. init registers the service and subscribes to the event bus.
 * Sticky connect and disconnect events, delivered on the main thread, set the connected flag and
 * store or remove the callback in remoteCallbackMap. Calls made while disconnected are logged and
 * dropped.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Bundle
import com.tencent.wemeet.ipc.RemoteProcessRegistry
import com.tencent.wemeet.ipc.MainConnectedEvent
import com.tencent.wemeet.ipc.MainDisconnectedEvent
import com.tencent.wemeet.ipc.callSafely
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.EventBus as EventDispatcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object MainServiceController {

    private const val TAG = "MainServiceController"

    var isInit = false
        private set

    private val remoteCallbackMap = ConcurrentHashMap<
            Int,
            RemoteProcessCallback>()

    /**
     * Written only by the event handlers; while it is false, both forwarding paths return before
     * touching the remote side.
     */
    private var connected = false

    fun handleAction(action: Int, params: Bundle? = null, result: Bundle? = null) {
        // Action 6 takes the activity-stack path; any other value, such as 3, goes to
        // handleActionOnTime on the remote callback.
        when (action) {
            6 -> {
                handleWebActivityStack(params)
            }
            else -> {
                handleWebAction(action, params, result)
            }
        }
    }


    /**
     * 通过callback调用远程进程
     */
    private fun handleWebAction(action: Int, params: Bundle?, result: Bundle?) {

        if (!connected) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "action = $action, disconnected", null,
                "MainServiceController.kt", "handleWebAction", 66
            )
            return
        }

        // Only the default process forwards; the same call from another process does nothing and
        // logs nothing.
        if (AppGlobals.application.isDefaultProcess()) {
            remoteCallbackMap[1].callSafely {
                handleActionOnTime(action, params, result)
            }
        }

    }

    fun handleWebActivityStack(params: Bundle?) {
        if (!connected) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "disconnected", null,
                "MainServiceController.kt", "handleWebActivityStack", 80
            )
            return
        }
        if (AppGlobals.application.isDefaultProcess()) {
            remoteCallbackMap[1].callSafely {
                handleAcvitivityStack(params)
            }
        }
    }

    fun init() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "$TAG::init", null,
            "MainServiceController.kt", "init", 25
        )
        isInit = true
        RemoteProcessRegistry.register(1, WebCommunicateService::class.java)
        // Subscribing last means any sticky connect event that was already posted is delivered at
        // registration.
        EventDispatcher.getDefault().register(this)
    }

    @Throws(InterruptedException::class)
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onConnected(event: MainConnectedEvent) {
        val remoteId = event.remoteId
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "remoteId = $remoteId", null,
            "MainServiceController.kt", "onConnected", 39
        )
        // Only remote id 1, the one registered in init, is tracked; events for other ids are
        // logged and then ignored.
        if (remoteId != 1) {
            return
        }

        connected = true

        // If no callback is created, connected is still true but no map entry exists for id 1.
        createWebServiceCallback(remoteId)?.let {
            remoteCallbackMap[remoteId] = it
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDisconnected(event: MainDisconnectedEvent) {
        val remoteId = event.remoteId
        LoggerHolder.log(
            3, LogTag.DEFAULT.name, "remoteId = $remoteId", null,
            "MainServiceController.kt", "onDisconnected", 52
        )
        if (remoteId != 1) {
            return
        }

        connected = false
        // After removal, a later reconnect must create a new callback in onConnected.
        remoteCallbackMap.remove(remoteId)
    }
}
