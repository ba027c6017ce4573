/*
 * Turns a push-notification Uri into push parameters and turns custom push data into an analytics
 * map. parsePushDataByQueryKey reads one query parameter, Base64-decodes it as JSON and copies
 * each key into a Variant.Map. On a blank value or any failure it returns an empty map.
 * createPushAnalytics copies push_type, a nested message_id and the report_data entries from a
 * custom-data map into a new map.
 */
package com.tencent.wemeet.sdk.push

import android.net.Uri
import android.util.Base64
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.json.JSONObject

internal fun parsePushParam(uri: Uri, callback: ((PushParams) -> Unit)?) {
    try {
        // When callback is null, PushParams.parse is never evaluated, because the safe call skips
        // its argument.
        callback?.invoke(PushParams.parse(uri))
    } catch (e: Exception) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "parse Int error $uri Exception:${e.message}", null,
            "PushParams.kt", "parsePushParam", 83
        )
    }
}

// 查询参数为 Base64 编码的 JSON
internal fun parsePushDataByQueryKey(uri: Uri?, queryKey: String = Constants.kCustomKey): Variant.Map {
    val customStr = uri?.getQueryParameter(queryKey)
    if (customStr.isNullOrBlank()) {
        return Variant.newMap()
    }
    return try {
        val decode = Base64.decode(customStr, Base64.DEFAULT)
        val jsonText = String(decode)
        val jsonObj = JSONObject(jsonText)
        val map = Variant.newMap()
        jsonObj.keys().forEach {
            // A value here that org.json cannot read as an int throws, which drops the whole map
            // and returns an empty one.
            if (it == "is_need_auth" || it == "message_seq") {
                map.set(it, jsonObj.getInt(it))
            } else {
                // getString gives numbers and booleans as text, and nested objects as JSON text.
                val type = jsonObj.getString(it)
                map.set(it, type)
            }
        }
        map
    } catch (e: Exception) {
        LoggerHolder.log(
            3, LogTag.DEFAULT.name, "parse push data error = $e", null,
            "PushParams.kt", "parsePushDataByQueryKey", 72
        )
        Variant.newMap()
    }
}

internal fun createPushAnalytics(customData: Variant.Map): Variant.Map {
    val analyticsMap = Variant.newMap()
    try {
        if (customData.has("push_type")) {
            analyticsMap.set(
                "push_type",
                customData["push_type"].asInteger().toString()
            )
        }
        // 分析上报埋点的 message_id
        if (customData.has(Constants.kCustomKey) && customData[Constants.kCustomKey].type() == 7) {
            if (customData[Constants.kCustomKey].asMap().has("message_id")) {
                analyticsMap.set(
                    "message_id",
                    customData[Constants.kCustomKey].asMap()["message_id"]
                )
            }
        }

        // report_data 分析上报埋点
        customData.filter {
            // Only the report_data entry passes this filter, and its inner entries are then copied
            // flat into analyticsMap.
            it.value.type() == 7 && it.key == Constants.kReportDataKey
        }.flatMap {
            it.value.asMap()
        }.forEach {
            analyticsMap.set(it.key, it.value)
        }
    }catch (e : Exception) {
        // Entries set before the exception stay in place, so a partial map is still returned.
        e.printStackTrace()
        LoggerHolder.log(
            1, LogTag.DEFAULT.name, e.toString(), null,
            "PushParams.kt", "createPushAnalytics", 107
        )
    }

    LoggerHolder.log(
        6, LogTag.DEFAULT.name, "push analyticsMap:$analyticsMap", null,
        "PushParams.kt", "createPushAnalytics", 109
    )
    return analyticsMap
}

internal object Constants {
    const val kCustomKey = "custom_data"
    const val kReportDataKey = "report_data"
}
