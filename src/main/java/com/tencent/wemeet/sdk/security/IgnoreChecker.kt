/*
 * Decides whether this device's manufacturer and model, each passed through a regex filter,
 * exactly match an entry in a fixed ignore list.
 */
package com.tencent.wemeet.sdk.security

import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.regex.Pattern

// 判断当前设备的品牌和型号是否在忽略列表中
internal fun isIgnoredDevice(): Boolean {
    val deviceUtil = DeviceUtil
    val deviceBrand = filterUserDataString(deviceUtil.manufacturer)
    val deviceModel = filterUserDataString(deviceUtil.deviceModel)
    // 需要忽略的手机品牌和型号
    val ignoredDevices = listOf(
        Pair("TCL", "T781")
    )
    // Both fields must match case-sensitively, so a manufacturer of "tcl" with model "T781" is not
    // ignored.
    return ignoredDevices.any { it.first == deviceBrand && it.second == deviceModel }
}

private fun filterUserDataString(value: String): String {
    try {
        val pattern = Pattern.compile("[^a-zA-Z[0-9]_]+")
        val matcher = pattern.matcher(value)
        return matcher.replaceAll("").trim()
    } catch (e: Exception) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "filter push user data string name str error: ${e.message}", null,
            "IgnoreChecker.kt", "filterPushUserDataStr", 30)
    }
    // Reached only when filtering throws, so the unfiltered value is still compared.
    return value
}
