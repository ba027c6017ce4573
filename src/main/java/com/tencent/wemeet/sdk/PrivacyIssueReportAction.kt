/*
 * Deferred report of a privacy-relevant API use. When invoked, it sends the module, API name and
 * timestamp to the application view model as event 90. It does so only if AppInitializer is
 * already initialized and its view model is attached.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class PrivacyIssueReportAction(
    private val module: String,
    private val apiName: String,
    private val timestamp: Long
) : () -> Unit {
    override fun invoke() {
        val instance = AppInitializer.instance
        // The initialization check runs before applicationVm is touched. Each failed guard logs at
        // level 4 and drops this report; nothing is queued or retried.
        if (!instance.isInitialized) {
            LoggerHolder.log(4, LogTag.DEFAULT.name,
                "not initialized, fail to handle privacy issue", null, "AppInitializer.kt", "invoke", 1242)
            return
        }
        if (!instance.applicationVm.attached) {
            LoggerHolder.log(4, LogTag.DEFAULT.name,
                "application vm detached, fail to handle privacy issue", null, "AppInitializer.kt", "invoke", 1246)
            return
        }

        instance.applicationVm.handle(
            90,
            Variant.ofMap(
                "module" to module,
                "api" to apiName,
                "timestamp" to timestamp
            )
        )
    }

}
