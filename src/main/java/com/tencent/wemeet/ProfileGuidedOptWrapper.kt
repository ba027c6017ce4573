/*
 * Drives profile-guided optimization for the app's own APK. initProfile stores the config and,
 * when install is enabled, hops to the main thread and then to a background thread to call
 * ProfileInstaller with InstallCallback, whose success path runs triggerDexOpt. reset takes the
 * same thread hops with ResetCallback and deletes the odex and vdex files. Each path ends in
 * reportData, which sends the shared config, the mutable reportStatus and the saved optimized
 * state to ProfileGuidedOptWmpService on the main thread. The start-time fields are set just
 * before each operation and read by its callback.
 */
package com.tencent.wemeet

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.preference.PreferenceManager
import androidx.profileinstaller.ProfileInstaller
import fileloader.ArchListItem
import fileloader.OptimizedFiles
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.AppThemeSettings
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.service.ProfileGuidedOptWmpService
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ProfileGuidedOptWrapper {
    private const val K_PGO_OPTIMIZED = "pgo_optimized"

    //开始写入记录的开始时间
    private var installStartTime = 0L

    //开始生成odex的开始时间
    private var compileStartTime = 0L

    //开始重置的开始时间
    private var resetStartTime = 0L

    /**
     * Starts with every switch at 0, so its derived compile flag is false until initProfile
     * replaces it.
     */
    private var config = ProfileConfigInfo()
    /**
     * One instance collects install, compile and reset results, and its fields are overwritten in
     * place and never cleared between runs.
     */
    private var reportStatus = ProfileReportStatus()

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)

    private val resetCallback = ResetCallback()
    private val installCallback = InstallCallback()

    /**
     * 记录所用 profile-installer 的版本
     */
    init {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "[PGO] profile installer version : 1.3.1",
            null,
            "ProfileGuidedOptWrapper.kt",
            "<clinit>",
            92
        )
    }

    private class ResetCallback : ProfileInstaller.b_2() {
        override fun a(resultCode: Int, diagnostics: Any?) {
            super.a(resultCode, diagnostics)
            reportStatus.pgoProfileResetStatus = resultCode
            // Cost is the thread time since resetStartTime, which resetInBackground sets before
            // handing over this callback.
            reportStatus.pgoProfileResetCost = SystemClock.currentThreadTimeMillis() - resetStartTime
            reportData()
        }

        override fun b(resultCode: Int, diagnostics: Any?) {
            super.b(resultCode, diagnostics)
            // Shifted by 100 so this override's codes stay apart from the other override's in the
            // same field, e.g. 2 is stored as 102.
            reportStatus.pgoProfileResetStatus = 100 + resultCode
            reportStatus.pgoProfileResetCost = SystemClock.currentThreadTimeMillis() - resetStartTime
            reportData()
        }
    }

    private class InstallCallback : ProfileInstaller.b_2() {
        override fun a(resultCode: Int, diagnostics: Any?) {
            super.a(resultCode, diagnostics)

            reportStatus.pgoProfileInstallStatus = resultCode
            reportStatus.pgoProfileInstallCost = SystemClock.currentThreadTimeMillis() - installStartTime

            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "[PGO] current thread = ${Thread.currentThread()}",
                null,
                "ProfileGuidedOptWrapper.kt",
                "onResultReceived",
                204
            )

            // An already installed profile ends here without reportData, so nothing is reported
            // for that run. A successful install moves on to triggerDexOpt, which reports
            // afterwards, and any other code is reported at once.
            if (resultCode == ProfileInstaller.RESULT_ALREADY_INSTALLED) {
                return
            } else if (resultCode == ProfileInstaller.RESULT_INSTALL_SUCCESS) {
                triggerDexOpt()
                return
            }
            reportData()
        }

        //诊断回调，状态码加 100 以示区分
        override fun b(resultCode: Int, diagnostics: Any?) {
            super.b(resultCode, diagnostics)
            reportStatus.pgoProfileInstallStatus = 100 + resultCode
            reportStatus.pgoProfileInstallCost = SystemClock.currentThreadTimeMillis() - installStartTime
            reportData()
        }
    }

    /**
     * 初始化 pgo 配置，按需写入 profile
     */
    fun initProfile(configInfo: ProfileConfigInfo) {
        // With the default config, a new config whose compile flag is false returns here. For
        // example, install_on 1 with compile_on 0 is dropped, and config stays the default.
        if (config.isSameCompileState(configInfo)) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "[PGO] same pgo config, ignore",
                null,
                "ProfileGuidedOptWrapper.kt",
                "initProfile",
                101
            )
            return
        }
        // Stored before the install check, so later reset() calls and reports read the newest
        // switches even when this call installs nothing.
        config = configInfo
        if (!configInfo.isInstallEnabled()) {
            return
        }

        // When tinker is not switched on and dark mode is active, the profile is not written and
        // only the current status is reported.
        if (configInfo.pgoProfileTinkerEnable != 1 && AppThemeSettings.INSTANCE.darkMode) {
            reportData()
            return
        }

        // writeInBackground is posted to the main looper and then moved off it by runInBackground,
        // so the caller never waits on the install.
        runOnMainThread { writeInBackground(AppGlobals.application) }
    }

    /**
     * 通知 pgo 上报服务
     */
    fun flushReport() {
        ProfileGuidedOptWmpService.init()
    }

    /**
     * 重置
     */
    fun reset() {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "[PGO] reset, resetEnable = ${config.isResetEnabled()}",
            null,
            "ProfileGuidedOptWrapper.kt",
            "reset",
            120
        )
        // Reset needs the install, compile and reset switches all at 1, plus the feature gate.
        if (!config.isResetEnabled()) {
            return
        }
        runOnMainThread { resetInBackground(AppGlobals.application) }
    }

    private fun runOnMainThread(function: () -> Unit) {
        // From API 28 an async handler is used, whose messages are not held back by
        // synchronization barriers on the main looper.
        val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler.createAsync(Looper.getMainLooper())
        } else {
            @Suppress("DEPRECATION")
            Handler(Looper.getMainLooper())
        }

        handler.post { function() }
    }

    /**
     * 重置 profile，并删除 odex 与 vdex 文件
     */
    private fun resetInBackground(context: Context) {
        //记录重置状态
        saveOptimizedState("0")
        // The "0" state is already saved on the calling thread before this work starts.
        runInBackground {
            resetStartTime = SystemClock.currentThreadTimeMillis()
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "[PGO] reset, reset profile , remove odex and vdex file ",
                null,
                "ProfileGuidedOptWrapper.kt",
                "invoke",
                162
            )
            // The lambda passed as executor runs each Runnable directly on this thread. The odex
            // and vdex deletions below follow in the same thread.
            ProfileInstaller.c(context, { it.run() }, resetCallback)

            val apkFile = File(AppGlobals.application.packageResourcePath)
            val odexFile = OptimizedFiles.odexFile(apkFile)
            val vdexFile = OptimizedFiles.vdexFile(apkFile)
            OptimizedFiles.deleteFile(odexFile)
            OptimizedFiles.deleteFile(vdexFile)
        }
    }

    //异步写入记录文件，随后回调进行数据上报
    private fun writeInBackground(context: Context) {
        runInBackground {
            installStartTime = SystemClock.currentThreadTimeMillis()
            // Sizes are taken before the install so they can be set against the newest sizes that
            // triggerDexOpt records.
            reportStatus.lastOdexFileSize = readOdexFileSize()
            reportStatus.lastVdexFileSize = readVdexFileSize()
            ProfileInstaller.e(context, { it.run() }, installCallback)
        }
    }

    /**
     * 在后台执行
     */
    private fun runInBackground(function: () -> Unit) {
        // Off the main looper, the work runs inline on the caller's thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            function()
            return
        }
        // Each main-thread call builds its own executor with zero core threads, at most one thread
        // and zero keep-alive, so its thread can end once the task is done.
        ThreadPoolExecutor(
            /* corePoolSize = */
            0,
            /* maximumPoolSize = */
            1,
            /* keepAliveTime = */
            0,
            /* unit = */
            TimeUnit.MILLISECONDS,
            /* workQueue = */
            LinkedBlockingQueue()
        ).execute { function() }
    }

    /**
     * 触发 odex 文件生成并记录结果
     */
    private fun triggerDexOpt() {
        // Checks the raw compile switch rather than isCompileEnabled. This is reached only from an
        // install success, which already required the install switch and the feature gate.
        if (config.pgoProfileCompileEnable == 1) {
            compileStartTime = SystemClock.currentThreadTimeMillis()
            val item = ArchListItem.loadDisplayItem(AppGlobals.application)
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "[PGO] $item",
                null,
                "ProfileGuidedOptWrapper.kt",
                "triggerDexOpt",
                222
            )

            // Status 1 or 0 here, and saved state "1" or "-1" below, both follow item.isSuccess().
            // Reset saves "0" instead.
            reportStatus.pgoProfileCompileStatus = if (item.isSuccess()) 1 else 0
            reportStatus.pgoProfileCompileCost = SystemClock.currentThreadTimeMillis() - compileStartTime
            reportStatus.newestOdexFileSize = readOdexFileSize()

            reportStatus.newestVdexFileSize = readVdexFileSize()

            saveOptimizedState(if (item.isSuccess()) "1" else "-1")
        }

        reportData()
    }

    /**
     * 获取odex 文件大小
     */
    fun readOdexFileSize(): Long {
        val apkFile = File(AppGlobals.application.packageResourcePath)
        val odexFile = OptimizedFiles.odexFile(apkFile)
        return OptimizedFiles.fileSize(odexFile)
    }

    private fun readVdexFileSize(): Long {
        val apkFile = File(AppGlobals.application.packageResourcePath)
        val vdexFile = OptimizedFiles.vdexFile(apkFile)
        return OptimizedFiles.fileSize(vdexFile)
    }


    private fun saveOptimizedState(newState: String) {
        prefs.edit().putString(K_PGO_OPTIMIZED, newState).apply()
    }

    private fun reportData() {
        runOnMainThread {
            // Reads the state saved by triggerDexOpt or resetInBackground, or "" if none has been
            // saved yet. apply() updates memory first, so a value saved just before is visible
            // here.
            val optimized = prefs.getString(K_PGO_OPTIMIZED, "")
            ProfileGuidedOptWmpService.report(config, reportStatus, optimized)
        }
    }
}
