@file:JvmName("ErrorMessageLogKt")

package com.tencent.wemeet.sdk.util.log

/**
 * SDK内部logError without a throwable: level 3 under the default tag, with the same placeholder
 * caller details as the one-argument functions in LoggerWrapperKt.
 */
fun logError(msg: String) {
    LoggerHolder.log(
        level = 3,
        tag = LogTag.DEFAULT.name,
        msg = msg,
        throwable = null,
        fileName = "unknown_file",
        methodName = "unknown_method",
        lineNumber = 0,
    )
}
