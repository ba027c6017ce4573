/*
 * Serves the service interface to other processes as one shared binder object. Each incoming
 * params map is turned into a Variant by RemoteVariant and passed to the service that
 * ModuleRuntime.app returns for serviceType. call, subscribe and unsubscribe only schedule the
 * work and return at once. callSync and queryPermissionString build a map inside crossRunOnUiBlock
 * and hand it back to the caller. Permission queries return an empty map until
 * permissionResourceCallback is set.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Bundle
import com.tencent.wemeet.ipc.callSafely
import com.tencent.wemeet.ipc.crossRunOnUiBlock
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 作为 Service 的被调用方。
 */
object ServiceServer : ServiceInterface.Stub() {

    /**
     * Supplied by the host side; of the map it returns, only the keys title, content and enable
     * are read.
     */
    interface PermissionResourceCallback {
        fun queryPermissionRes(permission: String): Map<Any, Any>
    }

    /**
     * 提供权限文案（title、content、enable）的查询回调
     */
    var permissionResourceCallback: PermissionResourceCallback? = null

    /**
     * The service's result is dropped, and the caller returns before the service runs, because the
     * work is queued on a new MainScope coroutine.
     */
    override fun call(serviceType: Int, func: Int, params: Map<Any, Any>?) {
        MainScope().launch {
            // A null map is only logged; conversion and dispatch still go ahead.
            if (params == null) {
                LoggerHolder.log(
                    3,
                    LogTag.DEFAULT.name,
                    "params is null , func=$func , serviceType=$serviceType",
                    null,
                    "ServiceServer.kt",
                    "invokeSuspend",
                    37
                )
            }
            RemoteVariant.toVariant(params).apply {
                ModuleRuntime.app.getService(serviceType).call(func, this)
            }

        }
    }

    override fun callSync(serviceType: Int, func: Int, params: Map<Any, Any>?): Map<Any, Any?> =
        crossRunOnUiBlock {
            mutableMapOf<Any, Any?>().also { resultMap ->
                if (params == null) {
                    LoggerHolder.log(
                        3,
                        LogTag.DEFAULT.name,
                        "params is null , func=$func , serviceType=$serviceType",
                        null,
                        "ServiceServer.kt",
                        "invoke",
                        61
                    )
                }
                // The service writes its output into the empty dst Variant, and setVariant then
                // copies that output into resultMap for the caller.
                RemoteVariant.toVariant(params).also { vm ->
                    Variant.empty().also { dst ->
                        ModuleRuntime.app.getService(serviceType).call(func, vm, dst)
                    }.let { vv ->
                        RemoteVariant.setVariant(resultMap, vv)
                    }
                }
            }
        }

    override fun subscribe(serviceType: Int, event_id: Int, event_callback: ServiceEventCallback?) {
        AppGlobals.runOnMainThread {
            ModuleRuntime.app.getService(serviceType).subscribe(
                event_id,
                object : Service.OnEventCallback {
                    // A new callback object is built for every subscribe call and captures
                    // serviceType and event_id, so it can unsubscribe itself later.
                    override fun onEvent(params: Variant.Map) {
                        val map = RemoteVariant.fromVariant(params.variant)
                        // 远端回调不可用时取消订阅
                        event_callback.callSafely {
                            onEvent(map)
                        } ?: ModuleRuntime.app.getService(serviceType).unsubscribe(event_id)
                    }
                }
            )
        }
    }

    override fun unsubscribe(serviceType: Int, event_id: Int) {
        AppGlobals.runOnMainThread {
            ModuleRuntime.app.getService(serviceType).unsubscribe(event_id)
        }
    }

    override fun queryPermissionString(permission: String?): Map<Any, Any?> {
        return crossRunOnUiBlock {
            LoggerHolder.d(LogTag.DEFAULT, "${permission}")
            // Both the permission and the callback must be present; otherwise an error is logged
            // and an empty map is returned.
            if (permission != null && permissionResourceCallback != null) {
                val ret = permissionResourceCallback!!.queryPermissionRes(permission)
                // Keys missing from the callback's map come through with null values, so this
                // branch always yields exactly these three keys.
                mutableMapOf<Any, Any?>(
                    "title" to ret["title"],
                    "content" to ret["content"],
                    "enable" to ret["enable"]
                )
            } else {
                LoggerHolder.e(LogTag.DEFAULT, "$permission , $permissionResourceCallback")
                mutableMapOf()
            }
        }
    }

    override fun onWebViewActivityLanunch() {
        AppGlobals.postAction {
            PlatformExt.setResumeByWebProcess(true)
        }
    }


    /**
     * 保存 Web 进程返回的 Bundle，以 return_id 为键。
     */
    private val returnedBundlesFromWeb: ConcurrentHashMap<String, Bundle?> = ConcurrentHashMap()


    override fun returnToMainProcess(result: Bundle?) {
        // Stored under the text form of the bundle's return_id entry, so a later bundle with the
        // same id replaces the earlier one.
        returnedBundlesFromWeb[result?.get("return_id").toString()] = result
    }
}
