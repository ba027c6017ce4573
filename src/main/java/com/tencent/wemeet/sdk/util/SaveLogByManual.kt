/*
 * Logs a manual log-save request, then passes both time strings unchanged to
 * DebugUtil.saveLogsToSdCard.
 */
package com.tencent.wemeet.sdk.util

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal suspend fun saveLogByManual(yesterdayTime: String, currentTime: String) {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "interactKP: save the log by manual", null, "WeMeetBoxSaveLogUtil.kt", "invokeSuspend", 36)
    DebugUtil.saveLogsToSdCard(yesterdayTime, currentTime)
}
