/*
 * Receives the Android application lifecycle callbacks for each process and does startup in two
 * phases, then logs memory pressure. onBaseContextAttached runs first. It installs a crash
 * reporter, the default EventBus, session and global state, locale and native libraries, and opens
 * and closes a main-process timing span around that work. onCreate then swaps the
 * uncaught-exception handler, starts reporting behind the privacy-agreement check, and runs the
 * launch manager between the app_create timing marks. In an isolated process every callback except
 * onTerminate does nothing beyond the superclass call, and screenOrientation carries the
 * orientation seen at attach into later configuration changes.
 */
package com.tencent.wemeet.app

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import androidx.preference.PreferenceManager
import app.intercept.ActionInterceptor
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.app.privacyprotector.PrivacyProtectorManager
import com.tencent.wemeet.app.push.PushHelper
import com.tencent.wemeet.app.rdm.RdmReporter
import com.tencent.wemeet.app.vellevel.LeakObjectWatcher
import com.tencent.wemeet.app.vellevel.VellevelController
import com.tencent.wemeet.components.webcore.WebviewOOMDetector
import com.tencent.wemeet.hotfix.tinkerLog.TinkerLogListener
import com.tencent.wemeet.ktextensions.isPrivacyAgreementGranted
import com.tencent.wemeet.ktextensions.printMemoryInfo
import com.tencent.wemeet.module.base.MachineOverLoadState
import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.sdk.DpUtil
import com.tencent.wemeet.sdk.WemeetSession
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationActivityStateObserver
import com.tencent.wemeet.sdk.app.ProcessActivityManager
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.jni.FastNativeDetector
import com.tencent.wemeet.sdk.appcommon.tools.AbiIndicator
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.launch.InitLogTask
import com.tencent.wemeet.sdk.launch.LaunchTimer
import com.tencent.wemeet.sdk.launch.application.ApplicationLaunchManger
import com.tencent.wemeet.sdk.libraryloader.relinker.ABIUtils
import com.tencent.wemeet.sdk.module.CallbackHolder
import com.tencent.wemeet.sdk.module.hook.ResourcesManagerHook
import com.tencent.wemeet.sdk.os.LooperMessageLogging
import com.tencent.wemeet.sdk.os.WemeetRebootProvider
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.os.isIsolatedProcess
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.websdk.WebSDKRuntime
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.WmLaunchLogPrinter
import crash.handler.CrashHandler
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import startup.StartupMarker

/**
 * Wraps the Application passed in; every system service, process check and preference lookup below
 * goes through it, and each lifecycle hook overrides DpUtil's version.
 */
class App(private val application: Application): DpUtil() {

    /**
     * Set at attach and updated by onConfigurationChanged, so a rotation can be told apart from a
     * locale or UI-mode change.
     */
    private var screenOrientation: Int = Configuration.ORIENTATION_UNDEFINED

    /**
     * 安装EventBus是否已经被调用。
     *
     * onBaseContextAttached 方法可能会被回调两次，这里需要处理一下。
     */
    @Volatile
    private var eventBusInstalled = false

    /**
     * Sets the main looper's thread to Thread.MAX_PRIORITY (10) once; when it already has that
     * priority, nothing is set or logged.
     */
    private fun upThreadPriority() {
        val mainThread = Looper.getMainLooper().thread
        if (mainThread.priority != Thread.MAX_PRIORITY) {
            mainThread.priority = Thread.MAX_PRIORITY
            LoggerHolder.d(LogTag.DEFAULT, "mainThread.priority = ${mainThread.priority}")
        }
    }

    override fun onBaseContextAttached(base: Context) {
        super.onBaseContextAttached(base)

        // Isolated processes get none of the setup below, only the superclass attach.
        if (application.isIsolatedProcess()) {
            return
        }

        // Covers failures during the rest of attach; onCreate later replaces it with CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(RdmReporter())

        upThreadPriority()

        // The flag keeps a second attach call from installing the default EventBus again.
        // throwSubscriberException(true) makes an exception in a subscriber propagate to the
        // poster instead of only being logged.
        if (!eventBusInstalled) {
            EventBus.builder().throwSubscriberException(true).installDefaultEventBus()
            eventBusInstalled = true
        } else {
            LoggerHolder.w(LogTag.DEFAULT, "unbelievable onBaseContextAttached called twice")
        }

        WemeetSession.ensureInitialized(
            application,
            ActivityStackCleaner(),
            WemeetRebootProvider
        )

        AppGlobals.init(application)
        WebSDKRuntime.setDelegate(AppWebSdkEnvironment(application))

        // Main-process-only work: opening the attach timing span, the resources hook, launch
        // logging, looper message logging and base logs.
        if (application.isDefaultProcess()) {
            LoggerHolder.d(LogTag.DEFAULT, "Main process attachBaseContext")
            StartupTimeStatisticUtil.apply {
                // 应用 attach 开始
                traceBegin("app_attach")
                // 应用创建过程追踪
                VellevelController.startSpan("app_attach", null)
                recordStartTime()
            }

            ResourcesManagerHook.startHookIfNeeded()
            WmLaunchLogPrinter.instance.register()

            // The looper hands each dispatched main-thread message to this printer twice, once
            // before and once after it is handled.
            Looper.getMainLooper().setMessageLogging(LooperMessageLogging)
            // 初始化基础日志模块
            initBaseLog()
            FastNativeDetector.preloadCurrentState()
            ApplicationActivityStateObserver.register(TinkerLogListener())
        }

        LocaleManager.initLocale(application)

        // The lambda queries the language key each time it is invoked, so it reflects the current
        // locale rather than the one at attach.
        CallbackHolder.callback = {
            LocaleManager.queryLanguageKey(null)
        }

        AppGlobals.isDebug = {
            false
        }

        RdmSdkInitializer.initNativeLibs()

        // Seeds the value that the first onConfigurationChanged compares against.
        screenOrientation = application.resources.configuration.orientation

        // Closes the app_attach span opened above; both blocks use the same process check, so
        // begin and end always pair.
        if (application.isDefaultProcess()) {
            StartupTimeStatisticUtil.apply {
                // 应用 attach 结束
                traceEnd("app_attach")
                VellevelController.endSpan("app_attach")
            }
        }

        PrivacyProtectorManager.init(application)
    }

    /**
     * Second phase. apmRecordStartAppCreate must come before applicationStartUp and
     * apmRecordEndAppCreate after it, so the app_create span brackets the launch work.
     */
    override fun onCreate() {
        super.onCreate()

        if (application.isIsolatedProcess()) {
            return
        }

        AppThemeUtil.initIfMainProcess()

        WebviewOOMDetector.start()

        apmRecordStartAppCreate()

        // Replaces the RdmReporter handler installed during attach.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())

        // Elapsed-realtime base for launch timing; it counts time since boot and is not affected
        // by wall-clock changes.
        LaunchTimer.startTime = SystemClock.elapsedRealtime()
        LoggerHolder.d(LogTag.DEFAULT, "init processName = ${application.getCurrentProcessName()}")


        // In the main process, reporting starts only once the privacy agreement is granted; every
        // other process starts it unconditionally. VellevelController is initialised only in the
        // main and web processes, and only inside this branch.
        if (application.isPrivacyAgreementGranted() || !application.isDefaultProcess()) {
            LoggerHolder.d(LogTag.DEFAULT, "init initRdmSDK = ${application.getCurrentProcessName()}")
            RdmSdkInitializer.initRdm(application)
            if (application.isDefaultProcess() || application.isWebProcess()) {
                VellevelController.init(this.application)
            }
        }

        // A null ABI leaves the ABIUtils selection unchanged.
        AbiIndicator.getCurrentAbi()?.let {
            ABIUtils.setCurrentSelectedABI(it)
        }

        applicationStartUp()
        apmRecordEndAppCreate()
        initProcessActivityManager()
        PushHelper.INSTANCE.register()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (application.isIsolatedProcess()) {
            return
        }

        val memoryInfo: ActivityManager.MemoryInfo = getAvailableMemory()
        LoggerHolder.d(LogTag.DEFAULT, "onLowMemory availableMemory = ${memoryInfo.printMemoryInfo()}")

        printRunningProcessInfo()
    }

    /**
     * Every level is logged asynchronously; the running-process dump happens only at
     * TRIM_MEMORY_COMPLETE (80), the most severe trim level.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (!application.isIsolatedProcess()) {
            printMemoryInfoAsync(level)
            if (level == TRIM_MEMORY_COMPLETE) {
                printRunningProcessInfo()
            }
        }
    }

    /**
     * Undoes MachineOverLoadState.initThermal, which apmRecordStartAppCreate called for the main
     * process.
     */
    override fun onTerminate() {
        super.onTerminate()
        if (application.isDefaultProcess()) {
            MachineOverLoadState.unInitThermal(application)
        }
    }

    /**
     * Isolated processes only forward to super. Otherwise a new orientation is recorded and the
     * method returns, so a portrait-to-landscape change stores ORIENTATION_LANDSCAPE and skips the
     * locale and theme steps. With an unchanged orientation, a locale change is announced only
     * from the main process, and the UI mode is refreshed in every process before super runs.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (application.isIsolatedProcess()) {
            super.onConfigurationChanged(newConfig)
            return
        }
        LoggerHolder.d(LogTag.DEFAULT, "onConfigurationChanged: $newConfig isVooVVersion:false")
        if (newConfig.orientation != screenOrientation) {
            screenOrientation = newConfig.orientation
            LoggerHolder.d(LogTag.DEFAULT, "screenOrientation return")
            return
        }
        LoggerHolder.d(
            LogTag.DEFAULT,
            "restartOnLocaleUpdate check： isMainProcess = ${application.isDefaultProcess()} currentProcessName=${application.getCurrentProcessName()}"
        )
        if (LocaleManager.isLocaleChanged(newConfig)) {
            if (application.isDefaultProcess()) {
                LocaleManager.notifyLanguageChanged(application)
            }
        } else {
            LoggerHolder.d(LogTag.DEFAULT, "restartOnLocaleUpdate no exe")
        }

        AppThemeUtil.updateUiMode(application)
        super.onConfigurationChanged(newConfig)
    }


    /**
     * Fills a fresh MemoryInfo from ActivityManager. Callers use it both on the callback thread
     * and inside Dispatchers.Default coroutines.
     */
    private fun getAvailableMemory(): ActivityManager.MemoryInfo {
        val am: ActivityManager =
            application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
    }

    /**
     *  初始化一些基础模块，比如日志信息
     */
    private fun initBaseLog() {
        InitLogTask.initLogs()
        LoggerHolder.d(LogTag.DEFAULT, "init base logger done")
    }


    /**
     * Only the main and web processes warm up ProcessActivityManager.
     */
    private fun initProcessActivityManager() {
        if (application.isDefaultProcess() || application.isWebProcess()) {
            ProcessActivityManager.warmUp()
        }
    }

    /**
     * Opens app_create for the main and web processes. It also registers the leak listener and,
     * from Android Q (API 29), starts thermal monitoring.
     */
    private fun apmRecordStartAppCreate() {
        if (application.isDefaultProcess() || application.isWebProcess()) {
            StartupTimeStatisticUtil.apply {
                /// 应用创建开始
                traceBegin("app_create")
                /// 应用创建过程追踪
                VellevelController.startSpan("app_create", null)

                setAsanEnabled(false)
            }
            StartupMarker.start()

            LeakObjectWatcher.registerListener()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MachineOverLoadState.initThermal(application)
            }
        }
    }

    /**
     * recordedTimes holds a start and an end time. The span starts at element 0 and lasts element
     * 1 minus element 0, so [1000, 1350] gives start 1000 and duration 350. A null array, or one
     * with fewer than two elements, adds no span.
     */
    private fun apmRecordEndAppCreate() {
        if (application.isDefaultProcess()) {
            StartupTimeStatisticUtil.apply {
                ///  应用创建结束
                traceEnd("app_create")
                VellevelController.endSpan("app_create")

                val recordedTimes = getRecordedTimes()
                LoggerHolder.d(
                    LogTag.DEFAULT, "insert process create span: ${recordedTimes.contentToString()}"
                )
                if (recordedTimes != null && recordedTimes.size >= 2) {
                    VellevelController.addSpan(
                        "process_create", "", recordedTimes[0], recordedTimes[1] - recordedTimes[0]
                    )
                }
            }
        }
    }

    /**
     * ApplicationLaunchManger.startUpWhenAppCreated is handed to ActionInterceptor as a lambda
     * rather than called directly.
     */
    private fun applicationStartUp() {
        ActionInterceptor
            .interceptForApplication(application) {
                ApplicationLaunchManger.startUpWhenAppCreated()
            }
    }

    /**
     * Only TRIM_MEMORY_COMPLETE gets a name; other levels print as their number, so 20 prints 20.
     * The top activity and the preferences are read on the calling thread. The memory query,
     * preference write and sticky statistic run later on Dispatchers.Default.
     */
    private fun printMemoryInfoAsync(level :Int){
        val levelCompat = when (level) {
            TRIM_MEMORY_COMPLETE -> "TRIM_MEMORY_COMPLETE"
            else -> level
        }

        val currentActivityName = AppGlobals.topActivity?.javaClass?.simpleName
        val preferences = PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)

        MainScope.launch(Dispatchers.Default) {
            val memoryInfo = getAvailableMemory()
            LoggerHolder.d(LogTag.DEFAULT, " level = $levelCompat, availableMemory = ${memoryInfo.printMemoryInfo()}")
            val processID = Process.myPid()

            // Overwrites the pid, level and activity name stored by the previous trim. apply()
            // queues the disk write instead of blocking.
            preferences.edit()
                .putInt("currentProcessId", processID)
                .putInt("level", level)
                .putString("currentActivityName", currentActivityName)
                .apply()
            LoggerHolder.d(
                LogTag.DEFAULT,
                " level = $levelCompat, " + "currentActivityName = $currentActivityName, " + "processID = $processID"
            )

            // currentActivityName is interpolated, so a missing top activity is sent as the text
            // null.
            val param = mapOf(
                "app_level" to "$level",
                "current_activity_name" to "$currentActivityName",
                "is_destory" to "0"
            )
            Statistics.statSticky("e#background_system_kill_process",param)
        }
    }

    /**
     * Lists running processes on a background coroutine; a null list logs nothing.
     */
    private fun printRunningProcessInfo() {
        MainScope.launch(Dispatchers.Default) {
            val am: ActivityManager =
                application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses = InstalledAppListMonitor.getRunningAppProcesses(am)
            runningAppProcesses?.forEach {
                LoggerHolder.d(
                    LogTag.DEFAULT,
                    " processName = ${it.processName}  importance = ${it.importance}  " +
                            "importanceReasonCode = ${it.importanceReasonCode}  ComponentName = ${it.importanceReasonComponent}  lru = ${it.lru} "
                )
            }
        }
    }
}
