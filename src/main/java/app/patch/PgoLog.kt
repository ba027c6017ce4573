/*
 * Both helpers prefix the message with "[PGO] " and pass it to LoggerHolder under the default tag
 * with fixed call-site labels.
 */
package app.patch

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

fun printError(msg: String) {
    LoggerHolder.log(3, LogTag.DEFAULT.name, "[PGO] $msg", null, "PgoLog.kt", "printError", 15)
}

fun printInfo(msg: String) {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "[PGO] $msg", null, "PgoLog.kt", "printInfo", 10)
}
