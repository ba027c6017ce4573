/*
 * Starts early TBS pre-initialization in the app's default process. Nothing happens in other
 * processes or once QbSdk reports the core as initialized. Otherwise a coroutine on
 * WebViewServiceManager.scope asks app service 12 through call 29 for a value. WeMeetTbs.preInit
 * runs only when that Variant has type code 1 and reads as true. Both listener callbacks only
 * write log lines.
 */
package com.tencent.wemeet.components.webcore.preload

import com.tencent.smtt.sdk.QbSdk
import com.tencent.wemeet.app.tbs.TbsInitListener
import com.tencent.wemeet.app.tbs.WeMeetTbs
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlinx.coroutines.launch

object WebMainProcessManager {
    /**
     * 在主进程做预加载处理
     */
    fun preInitMainProcess() {
        if (AppGlobals.getApplication().isDefaultProcess() && !QbSdk.isTbsCoreInited()) {
            WebViewServiceManager.scope.launch {
                val data = Variant.empty()
                // The answer is read back from data after the call, not from a return value.
                ModuleRuntime.app.getService(12)
                    .call(29, Variant.empty(), data)
                if (data.type() == 1 && data.asBoolean()) {
                    // The listener starts no further work, so this method gives callers no sign of
                    // success or failure.
                    WeMeetTbs.preInit(AppGlobals.getApplication(), false, object : TbsInitListener {
                        override fun onCoreInitFinished() {
                            LoggerHolder.log(3, LogTag.DEFAULT.name, "main process onCoreInitFinished", null,
                                "WebMainProcessManager.kt", "onCoreInitFinished", 34)
                        }

                        override fun onViewInitFinished(result: Boolean) {
                            LoggerHolder.log(3, LogTag.DEFAULT.name, "main process install fore preInit result value: $result", null,
                                "WebMainProcessManager.kt", "onViewInitFinished", 38)
                        }
                    })
                }
            }
        }
    }
}
