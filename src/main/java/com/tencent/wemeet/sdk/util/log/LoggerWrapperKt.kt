@file:JvmName("LoggerWrapperKt")

package com.tencent.wemeet.sdk.util.log

import androidx.annotation.Keep

/**
 * SDK内部logDebug
 *
 * @param msg 日志全文
 * @param fileName 文件名
 * @param methodName 方法名
 * @param lineNumber 行号
 */
@Keep
@EntryMethod
fun logDebug(msg: String, fileName: String, methodName: String, lineNumber: Int) {
}

/**
 * SDK内部logInfo
 *
 * @param msg 日志全文
 * @param fileName 文件名
 * @param methodName 方法名
 * @param lineNumber 行号
 */
@Keep
@EntryMethod
fun logInfo(msg: String, fileName: String, methodName: String, lineNumber: Int) {
    // Levels in this file: 6 info, 4 warning, 3 error, 1 fault; the logDebug functions have empty
    // bodies and drop their message.
    LoggerHolder.log(6, LogTag.DEFAULT.name, msg, null, fileName, methodName, lineNumber)
}

/**
 * SDK内部logWarning
 *
 * @param msg 日志全文
 * @param fileName 文件名
 * @param methodName 方法名
 * @param lineNumber 行号
 */
@Keep
@EntryMethod
fun logWarning(msg: String, fileName: String, methodName: String, lineNumber: Int) {
    // Same level 4 that LoggerHolder uses for its cache markers.
    LoggerHolder.log(
        level = 4,
        tag = LogTag.DEFAULT.name,
        msg = msg,
        throwable = null,
        fileName = fileName,
        methodName = methodName,
        lineNumber = lineNumber,
    )
}

/**
 * SDK内部logError
 *
 * @param t 执行中的异常
 * @param msg 日志全文
 * @param fileName 文件名
 * @param methodName 方法名
 * @param lineNumber 行号
 */
@Keep
@EntryMethod
fun logError(t: Throwable, msg: String, fileName: String, methodName: String, lineNumber: Int) {
    // The only entry point that passes a throwable on to the logger.
    LoggerHolder.log(
        level = 3,
        tag = LogTag.DEFAULT.name,
        msg = msg,
        throwable = t,
        fileName = fileName,
        methodName = methodName,
        lineNumber = lineNumber,
    )
}

/**
 * SDK内部logFault
 *
 * @param msg 日志全文
 * @param fileName 文件名
 * @param methodName 方法名
 * @param lineNumber 行号
 */
@Keep
@EntryMethod
fun logFault(msg: String, fileName: String, methodName: String, lineNumber: Int) {
    // Level 1 is the lowest number used here, for faults.
    LoggerHolder.log(
        level = 1,
        tag = LogTag.DEFAULT.name,
        msg = msg,
        throwable = null,
        fileName = fileName,
        methodName = methodName,
        lineNumber = lineNumber,
    )
}

/**
 * SDK内部logDebug
 *
 * @param msg 日志全文
 */
@Keep
@EntryMethod
fun logDebug(msg: String) {
}

/**
 * SDK内部logInfo
 *
 * @param msg 日志全文
 */
@Keep
@EntryMethod
fun logInfo(msg: String) {
    // Without caller details, placeholder names and line 0 are recorded so the record still fills
    // every field.
    LoggerHolder.log(
        level = 6,
        tag = LogTag.DEFAULT.name,
        msg = msg,
        throwable = null,
        fileName = "unknown_file",
        methodName = "unknown_method",
        lineNumber = 0,
    )
}

/**
 * SDK内部logWarning
 *
 * @param msg 日志全文
 */
@Keep
@EntryMethod
fun logWarning(msg: String) {
    LoggerHolder.log(
        level = 4,
        tag = LogTag.DEFAULT.name,
        msg = msg,
        throwable = null,
        fileName = "unknown_file",
        methodName = "unknown_method",
        lineNumber = 0,
    )
}

/**
 * SDK内部logError
 *
 * @param t 执行中的异常
 * @param msg 日志全文
 */
@Keep
@EntryMethod
fun logError(t: Throwable, msg: String) {
    LoggerHolder.log(
        level = 3,
        tag = LogTag.DEFAULT.name,
        msg = msg,
        throwable = t,
        fileName = "unknown_file",
        methodName = "unknown_method",
        lineNumber = 0,
    )
}

/**
 * SDK内部logFault
 *
 * @param msg 日志全文
 */
@Keep
@EntryMethod
fun logFault(msg: String) {
    LoggerHolder.log(
        level = 1,
        tag = LogTag.DEFAULT.name,
        msg = msg,
        throwable = null,
        fileName = "unknown_file",
        methodName = "unknown_method",
        lineNumber = 0,
    )
}
