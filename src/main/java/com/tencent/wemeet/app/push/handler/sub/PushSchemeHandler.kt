/*
 * Turns a clicked push uri into a Variant map for the application view model. Query parameters are
 * copied first, then parsePushParam adds its fields plus custom_data and report_data, and click
 * flags are set. An expired meeting reminder stops processing there; otherwise the map goes to the
 * view model and then, as analytics, through sendPushData.
 */
package com.tencent.wemeet.app.push.handler.sub

import android.content.Context
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle

import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.push.createPushAnalytics
import com.tencent.wemeet.sdk.push.parsePushDataByQueryKey
import com.tencent.wemeet.sdk.push.parsePushParam
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import pushhandler.PushHandler

class PushSchemeHandler : PushHandler {
    override fun handle(context: Context, uri: Uri, bundle: Bundle?): Boolean {
        // Every query parameter is kept whatever its name, values accept any character except NUL,
        // and a parameter without a value is stored as an empty string.
        val sanitizer = UrlQuerySanitizer()
        sanitizer.allowUnregisteredParamaters = true
        sanitizer.unregisteredParameterValueSanitizer = UrlQuerySanitizer.getAllButNulLegal()
        sanitizer.parseUrl(uri.toString())
        val output = Variant.newMap()
        // Generated from query parmas
        for (i in sanitizer.parameterSet) {
            val s = sanitizer.getValue(i) ?: ""
            output.set(i, s)
        }
        parsePushParam(uri) {
            it.fillMap(output)
            // custom_data
            output.set("custom_data", parsePushDataByQueryKey(uri))
            // report_data
            output.set("report_data", parsePushDataByQueryKey(uri, "report_data"))
        }

        output.set("click", true)
        output.set("click_push", true)

        // clicks on an expired meeting reminder are swallowed
        if (isMeetingReminderExpired(output)) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "PushSchemeHandler --> meeting is expired",
                null, "PushSchemeHandler.kt", "handle", 42
            )
            // Returns true even though nothing is forwarded, so callers see the click as handled.
            return true
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "Notification click：$output",
            null, "PushSchemeHandler.kt", "handle", 45
        )
        AppInitializer.applicationVm.handle(19, output)
        sendPushData(output)
        return true
    }

    /**
     * Expired only when push_type is 1 and custom_data holds uint32_order_end_time, read as
     * seconds and scaled to milliseconds. For example, "100" becomes 100000 ms, below any current
     * clock, so it counts as expired. An empty value becomes 0 and also counts as expired. A
     * non-numeric value throws and is logged as not expired, and any missing key also gives false.
     */
    private fun isMeetingReminderExpired(map: Variant.Map): Boolean {
        return try {
            if (map.has("push_type")) {
                if (map.getInt("push_type") == 1) {
                    if (map.has("custom_data")) {
                        val jsonObject = map.get("custom_data").asMap()
                        if (jsonObject.has("uint32_order_end_time")) {
                            val currentTime = System.currentTimeMillis()
                            var endTime = jsonObject.get("uint32_order_end_time").asString()
                            if (endTime.isEmpty()) {
                                endTime = "0"
                            }
                            if (currentTime > endTime.toLong() * 1000) {
                                return true
                            }
                        }
                    }
                }
            }
            false
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "parse push data error = $e",
                null, "PushSchemeHandler.kt", "isMeetingReminderExpired", 74
            )
            false
        }
    }

    // 上报点击事件
    private fun sendPushData(output: Variant.Map) {
        AppInitializer.applicationVm.handle(
            21,
            createPushAnalytics(output)
        )
    }
}
