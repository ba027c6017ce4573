package com.tencent.wemeet.sdk.util

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Whether the captcha may open in the web process; the config service pushes the switch.
 */
object WebProcessCaptchaSwitch {

    /**
     * Stays false until the service pushes a config.
     */
    var enabled = false
        private set

    // 发布订阅通知
    private fun onParams(params: Variant.Map) {
        parseConfig(params)
    }

    // 解析Variant，读取 enable 开关
    private fun parseConfig(map: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, map.toString(), null, "CaptchaService.kt", "parseConfig", 30)

        // Each pushed config replaces the previous value.
        enabled = map.getBoolean("enable")
    }

    fun isEnabled(): Boolean = enabled

    fun setup() {
        // Subscribing before the call means onParams is already registered when the service
        // answers.
        val service = ModuleRuntime.app.getService(46)
        service.subscribe(0, ::onParams)
        service.call(0, Variant.NULLPTR, Variant.NULLPTR)
    }
}
