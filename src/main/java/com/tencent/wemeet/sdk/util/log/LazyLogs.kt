package com.tencent.wemeet.sdk.util.log

/*
 * Lambda forms of the one-line logs in ShortLogs.kt: logd { "msg" }, logi { "msg" },
 * loge(e) { "msg" }; the message is built only at the call.
 */

inline fun logd(msg: () -> String) = logd(msg())

inline fun logi(msg: () -> String) = logi(msg())

inline fun loge(t: Throwable?, msg: () -> String) =
    LoggerHolder.log(3, LogTag.DEFAULT.name, msg(), t, "LazyLogs.kt", "loge", 0)
