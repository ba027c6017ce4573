/*
 * Holds one log call's arguments while LoggerHolder is not yet initialised, so that setInit can
 * replay the call later with the same values.
 */
package com.tencent.wemeet.sdk.util.log

internal data class CacheLogInfo(
    val level: Int,
    val tag: String,
    val fileName: String,
    val lineNumber: Int,
    val methodName: String,
    val msg: String?,
    val throwable: Throwable?,
)
