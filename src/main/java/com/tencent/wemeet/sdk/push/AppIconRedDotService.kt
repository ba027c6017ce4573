/*
 * Keeps the app icon badge and the push credentials in step with events from a module service. The
 * object's init block subscribes two callbacks to the shared service and then calls both events
 * once, so current values arrive at once. A non-zero count is passed to the push controller as the
 * badge number, and zero unregisters it instead. An environment id is passed on to set the access
 * id and key. Callers use initialize() only to force the object to load, because Kotlin runs the
 * init block on first access.
 */
package com.tencent.wemeet.sdk.push

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 订阅红点服务事件，更新应用图标红点
 */
internal object AppIconRedDotService {

    private val service = ModuleRuntime.app.getService(53)

    init {
        // 监听红点count
        service.subscribe(
            0,
            object : Service.OnEventCallback {

                override fun onEvent(params: Variant.Map) {
                    // Events without a count are ignored, so a missing key never clears the badge.
                    if (!params.has("count")) {
                        return
                    }
                    val count = params.getInteger("count")
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "kUpdateRedDotCount $count", null,
                        "AppIconRedDotService.kt", "onEvent", 26
                    )
                    // The count is a Long here, hence the 0L check; for example 5 is narrowed to
                    // Int 5 for setPriority, and toInt keeps only the low 32 bits of larger
                    // values.
                    if (count != 0L) {
                        PushControllerHolder.controller.setPriority(
                            AppGlobals.application,
                            count.toInt()
                        )
                    } else {
                        PushControllerHolder.controller.unregister(AppGlobals.application)
                    }
                }
            }
        )

        // 监听app切换环境
        service.subscribe(
            1,
            object : Service.OnEventCallback {
                override fun onEvent(params: Variant.Map) {
                    // Without an env id nothing changes, and the previous access id and key stay
                    // in place.
                    if (!params.has("current_env_id")) {
                        return
                    }
                    val currentEnvId = params.getString("current_env_id")
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "current_env_id:$currentEnvId", null,
                        "AppIconRedDotService.kt", "onEvent", 44
                    )
                    PushControllerHolder.controller.setAccessidAndKey(
                        currentEnvId,
                        AppGlobals.application
                    )
                }
            }
        )

        // 订阅后触发一次对应的调用
        service.call(0, null)
        // Both calls come after both subscribe calls, so whatever the service emits in reply
        // reaches the callbacks above.
        service.call(1, null)
    }

    // 触发对象初始化，完成订阅
    fun initialize() {}
}
