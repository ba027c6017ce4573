@file:JvmName("ShortLogsKt")

package com.tencent.wemeet.sdk.util.log

/*
 * One-line log calls under the default tag: logi("msg"), logW { "lazy msg" },
 * LogTag.DEFAULT logd "msg", LogTag.DEFAULT.infoLog { "msg" }. Levels as in LoggerWrapperKt.
 */

private const val FILE = "ShortLogs.kt"

fun logi(msg: String?) = LoggerHolder.log(6, LogTag.DEFAULT.name, msg, null, FILE, "logi", 0)

fun logd(msg: String?) = LoggerHolder.log(5, LogTag.DEFAULT.name, msg, null, FILE, "logd", 0)

fun loge(msg: String?) = LoggerHolder.log(3, LogTag.DEFAULT.name, msg, null, FILE, "loge", 0)

fun logWarn(msg: String?) = LoggerHolder.log(4, LogTag.DEFAULT.name, msg, null, FILE, "logWarn", 0)

fun logVerbose(msg: String?) = LoggerHolder.log(7, LogTag.DEFAULT.name, msg, null, FILE, "logVerbose", 0)

fun logException(t: Throwable) = LoggerHolder.log(3, LogTag.DEFAULT.name, t.message, t, FILE, "logException", 0)

fun String.logDebug() = logd(this)

fun String.logInfo() = logi(this)

inline fun tLogInfo(msg: () -> String) = logi(msg())

inline fun logW(msg: () -> String) = logWarn(msg())

infix fun LogTag.logd(msg: String?) = LoggerHolder.log(5, name, msg, null, FILE, "logd", 0)

infix fun LogTag.logi(msg: String?) = LoggerHolder.log(6, name, msg, null, FILE, "logi", 0)

infix fun LogTag.loge(msg: String?) = LoggerHolder.log(3, name, msg, null, FILE, "loge", 0)

inline fun LogTag.infoLog(msg: () -> String) = logi(msg())

inline fun LogTag.debugLog(msg: () -> String) = logd(msg())
