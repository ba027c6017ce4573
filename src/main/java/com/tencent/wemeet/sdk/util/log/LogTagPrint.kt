package com.tencent.wemeet.sdk.util.log

/*
 * Lazily built log lines under a tag: LogTag.DEFAULT.print { "msg" } logs at info level,
 * printError { "msg" } at error level (levels as in ShortLogs.kt).
 */

inline fun LogTag.print(msg: () -> String) = logi(msg())

fun LogTag.printError(msg: () -> String) =
    LoggerHolder.log(3, name, msg(), null, "LogTagPrint.kt", "printError", 0)
