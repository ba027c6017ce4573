/*
 * Sets up logging at launch. run picks the initialization by process: the default process calls
 * initLog with the directory path and also initializes WeMeetTbs, while any other process passes
 * the "android_web" log prefix. In both cases setupLogger then installs a ServiceLogger, and the
 * time measured by CostTimer is logged afterwards. initLogs in the companion is a separate path
 * that uses initBaseLog followed by the same logger setup.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.app.tbs.WeMeetTbs
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.ServiceLogger
import com.tencent.wemeet.sdk.appcommon.tools.LoggerInitializer
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.LoggerWrapper
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask
import timing.CostTimer

class InitLogTask :
    LaunchTask("InitLogTask", true) {

    override fun run() {
        val time = CostTimer.measure {
            AppGlobals.apply {
                if (application.isDefaultProcess()) {
                    LoggerInitializer.initLog(
                        AppDirManager.getDirPath(
                            AppGlobals.application,
                            12
                        )
                    )
                    WeMeetTbs.init(application)
                } else {
                    LoggerInitializer.initLog(
                        AppDirManager.getDirPath(
                            AppGlobals.application,
                            12
                        ),
                        logPrefix = "android_web"
                    )
                }

                // setupLogger runs after initLog in both branches, so the logger is installed only
                // once log initialization has returned.
                setupLogger()
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "init log: ${time}ms", null, "InitLogTask.kt", "run", 31)
    }

    companion object {
        private fun setupLogger() {
            // Both branches build the same ServiceLogger with assertions turned off, so every
            // process gets the same kind of logger.
            LoggerWrapper.setLogger(
                if (AppGlobals.application.isDefaultProcess()) {
                    ServiceLogger()
                } else {
                    ServiceLogger()
                }.also {
                    it.assertionEnabled = false
                }
            )
        }

        fun initLogs() {
            LoggerInitializer.initBaseLog(
                AppDirManager.getDirPath(
                    AppGlobals.application,
                    12
                )
            )
            setupLogger()
        }
    }
}
