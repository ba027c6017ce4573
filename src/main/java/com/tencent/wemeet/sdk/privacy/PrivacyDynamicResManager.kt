/*
 * Provides the dialog wording for background permissions and a notification switch. Outside the
 * web process, it caches values that arrive as events from service 22. Inside the web process,
 * each query instead blocks on a remote service client. registerPermissionCallback must run first:
 * it subscribes to the events, triggers the first service call, and registers this object so that
 * remote queries reach queryPermissionRes, which answers from the two getters.
 */
package com.tencent.wemeet.sdk.privacy

import android.os.Build
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.remote.ServiceServer
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.runBlocking

/**
 * 后台权限资源管理
 */
object PrivacyDynamicResManager : ServiceServer.PermissionResourceCallback {

    /**
     * This cached switch is written only by the event-1 subscription and stays false until that
     * event arrives.
     */
    private var notifyEnabled = false

    private val wordingRes by lazy {
        PrivacyPermissionTexts()
    }

    // 内置文案
    private fun readWording(
        params: Variant.Map, keyTitle: String, keyContent: String
    ): Pair<String, String> {
        val title = params.getString(
            if (params.has(keyTitle)) keyTitle else "title"
        )
        val content = params.getString(
            if (params.has(keyContent)) keyContent else "content"
        )
        return Pair(title, content)

    }

    // 开启事件分发
    private val privacyPersonalService by lazy {

        // Because this property is lazy, both subscriptions are added once, on first access from
        // initPersonalService, before its call(0) runs.
        ModuleRuntime.app.getService(22).apply {

            // 权限文案下发
            subscribe(0, object : Service.OnEventCallback {
                override fun onEvent(params: Variant.Map) {
                    LoggerHolder.d(LogTag.DEFAULT, params.toString())
                    saveWording(params)
                }
            })

            // 权限开关
            subscribe(1, object : Service.OnEventCallback {
                override fun onEvent(params: Variant.Map) {
                    LoggerHolder.d(LogTag.DEFAULT, params.toString())
                    notifyEnabled = params.getBoolean("enable")
                }
            })

        }
    }

    private fun initPersonalService() {
        // Reading the property here registers the handlers before the request is sent.
        privacyPersonalService.call(0, null, null)
    }

    private fun saveWording(params: Variant.Map) {
        // Merges each entry into the shared descriptions map: a key that is already present is
        // overwritten, and keys that are missing from the payload are kept.
        for (desc in params.copy()) {
            wordingRes.permissionDescriptions[desc.key] = desc.value
        }
    }

    // 查询通知开关开关
    fun permissionNotifyEnable(): Boolean {
        if (!AppGlobals.application.isWebProcess()) {
            return notifyEnabled
        }

        // Blocks the calling thread until the remote reply comes back; a missing client or reply
        // yields false.
        return runBlocking {
            WebClient.getServiceClient(10)?.queryRemotePermissionWording("enable")?.also {
                LoggerHolder.d(LogTag.DEFAULT, it.toString())
            }?.let { it["enable"] as Boolean } ?: false
        }
    }

    // 查询后台权限对应的弹窗文案
    fun getPermissionWording(permissionKey: String): Pair<String, String> {
        if (!AppGlobals.application.isWebProcess()) {
            val apiLevel = Build.VERSION.SDK_INT
            // The first key, in iteration order, that appears case-insensitively inside
            // permissionKey wins. For example, on API 33 a key camera matches
            // android.permission.CAMERA and reads title_v33 and content_v33, falling back to title
            // and content.
            for (v in wordingRes.permissionDescriptions.keys()) {
                if (permissionKey.contains(v.asString(), true)) {
                    val res = wordingRes.permissionDescriptions.getMap(v.asString())
                    if (res != null) {
                        return readWording(res, "title_v$apiLevel", "content_v$apiLevel")
                    }
                }
            }
            LoggerHolder.e(LogTag.DEFAULT, "not found wording $permissionKey, $wordingRes")
            // An empty title and content mean that no wording matched.
            return Pair("", "")
        }

        return runBlocking {
            WebClient.getServiceClient(4)?.queryRemotePermissionWording(permissionKey)
                ?.also {
                LoggerHolder.d(LogTag.DEFAULT, it.toString())
            }?.run {
                Pair(get("title").toString(), get("content").toString())
            } ?: Pair("", "")
        }
    }

    // 注册文案回调
    fun registerPermissionCallback() {
        initPersonalService()

        // Lets ServiceServer route remote permission queries to queryPermissionRes.
        ServiceServer.permissionResourceCallback = this
    }

    override fun queryPermissionRes(permission: String): Map<Any, Any> {

        return when (permission) {
            "enable" -> {
                // The switch query returns the flag together with fixed title and content strings.
                mutableMapOf(
                    "enable" to permissionNotifyEnable(),
                    "title" to "title",
                    "content" to "content"
                )
            }

            else -> {
                // Every other key returns its wording together with the current switch value.
                val (title, content) = getPermissionWording(permission)
                return mutableMapOf(
                    "title" to title, "content" to content, "enable" to permissionNotifyEnable()
                )
            }
        }
    }
}
