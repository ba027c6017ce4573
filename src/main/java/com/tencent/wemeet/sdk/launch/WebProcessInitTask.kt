/*
 * Starts the web process and web core once, from the default process, after app common is loaded,
 * and restarts the web process when it is reported dead. initWebProcess checks its preconditions
 * and sets initStarted. It then launches a coroutine that asks a module service whether to
 * preload, starts the remote process if so, initializes the web core, records TBS versions as
 * crash report user data, and only then sets initialized. It also subscribes to service events and
 * calls restartWebProcess, which allows at most three restarts per object lifetime.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.feedback.eup.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.tencent.wemeet.components.webcore.utils.WebCoreUtils
import com.tencent.wemeet.ipc.RemoteManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.remote.MainServiceController
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.os.ProcessUtils
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WebProcessInitTask {

    var initialized = false

    /**
     * Counts restart attempts; nothing here resets it, so once it reaches 3 no further restarts
     * happen.
     */
    private var restartCount = 0

    /**
     * Set once the preconditions pass and never cleared here.
     */
    private var initStarted = false

    fun initWebProcess() {
        // This case only logs and returns, while the two process checks below throw.
        if (!AppCommonStates.appCommonLoaded) {
            LoggerHolder.e(LogTag.DEFAULT, "AppCommon not loaded")
            return
        }
        // initialized is only set at the end of the launched coroutine, so initStarted also
        // stops calls made before it finishes.
        if (initialized || initStarted) {
            LoggerHolder.e(LogTag.DEFAULT, "has init web process")
            return
        }

        if (!AppGlobals.application.isDefaultProcess()) {
            throw IllegalArgumentException(
                "WebProcessInitTask not in main process, MainServiceController isInit = " +
                        MainServiceController.isInit
            )
        }
        if (!MainServiceController.isInit) {
            throw IllegalArgumentException(
                "MainServiceController is not Init = " + MainServiceController.isInit
            )
        }
        // Set before launching so that a repeat call made after this line returns at the check
        // above.
        initStarted = true

        // 判断web 进程是否需要被启动
        MainScope.launch(Dispatchers.Default) {
            // needPreload is passed as the output argument of call 26 and read back with
            // asBoolean.
            val needPreload = Variant.CREATOR.empty()
            ModuleRuntime.app.getService(12).call(26, Variant.CREATOR.empty(), needPreload)
            if (needPreload.asBoolean()) {
                logInfo("bind web service")
                RemoteManager.startRemoteProcess()
                LoggerHolder.e(
                    LogTag.DEFAULT,
                    "pre load web service: PreloadWebProcessService"
                )
            } else {
                LoggerHolder.i(LogTag.DEFAULT, "no enable init web process")
            }

            // 初始化web core
            WebCoreUtils.init()

            // apply makes this the core version string, so the log and the crash report both see
            // the same value.
            QbSdk.getTbsVersion(AppGlobals.application).toString().apply {
                val sdkVersion = QbSdk.getTbsSdkVersion().toString()
                LoggerHolder.e(LogTag.DEFAULT, "tbs_core_version = $this, tbs_sdk_version = $sdkVersion")
                CrashReport.putUserData(AppGlobals.application, "X5CoreVersion", this)
                CrashReport.putUserData(AppGlobals.application, "TbsSdkVersion", sdkVersion)
            }

            LoggerHolder.e(LogTag.DEFAULT, "init web core")
            initialized = true
        }

        // Registered right after the launch without waiting for it, so death events may arrive
        // before initialized is true.
        ModuleRuntime.app.getService(12).subscribe(10) {
            if (it.has("web_process_dead")) {
                val dead = it.get("web_process_dead").asBoolean()
                val checkAlive = ProcessUtils.isProcessAlive(AppGlobals.application)
                LoggerHolder.i(LogTag.DEFAULT, "web process is alive: ${!dead}, check process is alive : $checkAlive")

                // A restart needs both the event flag and the local alive check to agree; any
                // other combination is only logged.
                if (dead) {
                    if (!checkAlive) {
                        WebProcessInitTask.restartWebProcess()
                    }
                }
            }
        }
    }

    private fun restartWebProcess() {
        // Calls one to three raise the count to 1, 2 and 3; the fourth sees 3 and returns.
        if (restartCount >= 3) {
            LoggerHolder.i(LogTag.DEFAULT, "web process restart  count over max count 3")
            return
        }
        restartCount++
        LoggerHolder.e(LogTag.DEFAULT, "web process restart count $restartCount")
        // The retry on failure goes back through the cap, so each failed start uses up one
        // attempt.
        RemoteManager.startRemoteProcess(
            onFailure = {
                LoggerHolder.i(LogTag.DEFAULT, "web process restart failed")
                restartWebProcess()
            })
    }
}
