/*
 * Drives app startup: startUp builds a dependency graph of launch tasks and hands it to the
 * VmLaunchManager singleton. init starts crash checking, optional CPU core binding, the main
 * process guard and the main service. onAppCreated wires up the launch page focus callback, and
 * its first call posts initModules, which runs a second one-task graph and registers
 * notifications, captcha, profiling and embedded web media elements. The started and initialized
 * flags make startUp and the focus-driven init one-shot. Core binding happens only in non-release
 * builds with the preference set by setEnableBindMajorCore.
 */
package com.tencent.wemeet.sdk.launch

import android.app.Application
import android.os.Process
import com.tencent.wemeet.app.rdm.HotPatch
import com.tencent.wemeet.app.vellevel.VellevelController
import com.tencent.wemeet.components.webcore.embedded.Attributes
import com.tencent.wemeet.components.webcore.embedded.ElementRegistry
import com.tencent.wemeet.components.webcore.embedded.EmbeddedElement
import com.tencent.wemeet.components.webcore.embedded.elements.WebTmAudioElement
import com.tencent.wemeet.components.webcore.embedded.elements.WebTmLiveVideoElement
import com.tencent.wemeet.components.webcore.embedded.elements.WebTmVideoElement
import com.tencent.wemeet.ipc.ProcessGuardUtil
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.module.linux.LinuxFileAccessManager
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.MainServiceController
import com.tencent.wemeet.sdk.appcommon.tools.CrashGuard
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.launchPrefs
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.module.ModuleRegistry
import com.tencent.wemeet.sdk.modules.common.DynamicModuleManagerImpl
import com.tencent.wemeet.sdk.modules.common.InternalModuleManagerImpl
import com.tencent.wemeet.sdk.notification.CommonNotificationService
import com.tencent.wemeet.sdk.util.ExceptionPrinter
import com.tencent.wemeet.sdk.util.WebProcessCaptchaSwitch
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.LaunchGraph
import com.tencent.wemeet.sdk.wmlaunch.VmLaunchManager
import com.tencent.wemeet.sdk.wmlaunch.WmLaunchListener
import com.tencent.wemeet.ProfileGuidedOpt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ReportLogger

object LaunchManager {
    /**
     * Set by the first startUp call; later calls only log and return.
     */
    private var started = false

    /**
     * Set on the first launch-page focus change; volatile so a write on one thread is visible to
     * readers on others.
     */
    @Volatile
    private var initialized = false

    /**
     * Called when the application is created in the default process: registers the focus
     * callback, so focus changes before that never reach onLaunchPageFocusChanged.
     */
    fun onAppCreated() {
        ModuleBase.onLaunchPageFocusChanged = ::onLaunchPageFocusChanged
    }

    /**
     * Factories take the ElementRegistry callback's tag name and attributes but ignore the name,
     * since each one is bound to a single tag in initModules.
     */
    private fun createLiveVideoElement(name: String, attrs: Attributes): EmbeddedElement {
        return WebTmLiveVideoElement(attrs)
    }

    private fun createVideoElement(name: String, attrs: Attributes): EmbeddedElement {
        return WebTmVideoElement(attrs)
    }

    private fun createAudioElement(name: String, attrs: Attributes): EmbeddedElement {
        return WebTmAudioElement(attrs)
    }

    /**
     * Runs a second launch graph, holding only AppSettingsController, through the same
     * VmLaunchManager singleton and the same runGraph then startLaunch sequence as startUp.
     */
    private fun afterLaunchProject() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onTaskFinish: afterLaunchProject", null,
            "LaunchManager.kt", "afterLaunchProject", 131)
        val graphBuilder = LaunchGraph.Builder()
        graphBuilder.add(AppSettingsController())
        val vmLaunchManager = VmLaunchManager.getInstance()
        vmLaunchManager.runGraph(graphBuilder.build())
        vmLaunchManager.startLaunch()
    }

    /**
     * Called only from the posted action in onLaunchPageFocusChanged, so this work waits until the
     * launch page gains focus instead of running during startUp.
     */
    private fun initModules() {
        afterLaunchProject()
        // 初始化通知模块
        CommonNotificationService.initialize()
        WebProcessCaptchaSwitch.setup()

        ProfileGuidedOpt.instance.init()
        ReportLogger.reset()

        // Each internal tm-* tag gets its own factory, so an element of that tag is built as the
        // matching WebTm element.
        ElementRegistry.register(
            "tm-live-video-internal",
            ::createLiveVideoElement
        )
        ElementRegistry.register(
            "tm-video-internal",
            ::createVideoElement
        )
        ElementRegistry.register(
            "tm-audio-internal",
            ::createAudioElement
        )

        initDebuggingIfNeeded()
    }

    private fun initDebuggingIfNeeded() {
        // Release builds skip this. Otherwise the debug assistant is reached by reflection, and
        // reading the Kotlin object's INSTANCE field forces its class to load and its initializer
        // to run.
        if (BuildFlags.isRelease()) return
        val exceptionPrinter = ExceptionPrinter.NONE

        try {
            val cls = Class.forName("com.tencent.wemeet.module.debugassistant.Debugging")
            val field = cls.getDeclaredField("INSTANCE")
            field.get(null)
        } catch (e: Throwable) {
            // With the printer fixed to NONE, the else branch is taken and a failed load is
            // dropped without logging.
            when (exceptionPrinter) {
                ExceptionPrinter.LOGCAT -> e.printStackTrace()
                ExceptionPrinter.GLOBAL_LOGGER -> LoggerHolder.log(4, LogTag.DEFAULT.name, null, e,
                    "LaunchManager.kt", "initDebuggingIfNeeded", 234)
                else -> {
                }
            }
        }
    }

    private fun onLaunchPageFocusChanged() {
        // 第一次第一次时，执行初始化操作
        if (initialized) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "init $initialized", null,
                "LaunchManager.kt", "onLaunchPageFocusChanged", 197)
            return
        }
        initialized = true
        // Posted rather than run inline, so the focus callback returns before the heavy init. The
        // span and the trace share one name and bracket initModules.
        AppGlobals.postAction {
            val spanName = "after_launcher_page_focus_changed"
            VellevelController.startSpan(spanName, null)
            StartupTimeStatisticUtil.traceBegin(spanName)
            initModules()
            StartupTimeStatisticUtil.traceEnd(spanName)
            VellevelController.endSpan(spanName)
        }
    }

    /**
     * Runs action only in non-release builds when the android_enable_bind_major_core preference is
     * true; a missing preference counts as false.
     */
    private fun withPreCheck(action: () -> Unit) {
        if (BuildFlags.isRelease()) return
        if (!AppGlobals.application.launchPrefs.getBoolean("android_enable_bind_major_core", false)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "not support", null,
                "LaunchManager.kt", "withPreCheck", 167)
            return
        }
        action.invoke()
    }

    private fun bindMainThreadWithMajorCpu() {
        withPreCheck {
            // 再把当前主线程绑定到大核心
            MainScope.launch(Dispatchers.IO) {
                CrashGuard.bindCore(
                    Process.myPid(),
                    LinuxFileAccessManager.getMajorCpuIndex()
                )
            }
        }
    }

    /**
     * Uses the same gate as the main-thread binding; the render thread id and major CPU index come
     * from LinuxFileAccessManager and are read off the main thread.
     */
    fun bindRenderThreadInMajorCpu() {
        withPreCheck {
            MainScope.launch(Dispatchers.IO) {
                // 再把渲染线程绑定到大核心
                val linuxManager = LinuxFileAccessManager
                CrashGuard.bindCore(
                    linuxManager.getRenderThreadId(),
                    linuxManager.getMajorCpuIndex()
                )
            }
        }
    }

    /**
     * Handed to CrashGuard so that a rollback both removes the hot patch and resets profile-guided
     * optimisation state.
     */
    class CrashRollback(private val application: Application) : CrashGuard.RollbackHotPatchCallback {
        override fun rollbackHotPatch() {
            HotPatch.cleanPatchForQuickCrash(application)
            ProfileGuidedOpt.instance.reset()
        }
    }

    fun init() {
        val application = AppGlobals.application
        // Crash checking starts first, before core binding and the guards, using three
        // AppDirManager directories plus the rollback callback.
        CrashGuard.startCrashCheck(
            AppDirManager.getDirPath(application, 12),
            AppDirManager.getDirPath(application, 0),
            AppDirManager.getDirPath(application, 8),
            CrashRollback(application)
        )

        bindMainThreadWithMajorCpu()

        ProcessGuardUtil.INSTANCE.initMainProcessGuard()

        MainServiceController.init()
    }

    /**
     * Persists the flag read by withPreCheck. apply writes to disk asynchronously but updates the
     * in-memory preferences at once, so a following bind call sees the new value.
     */
    fun setEnableBindMajorCore(enable: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$enable", null,
            "LaunchManager.kt", "setEnableBindMajorCore", 176)
        AppGlobals.application.launchPrefs.edit()
            .putBoolean("android_enable_bind_major_core", enable)
            .apply()
    }

    fun startUp() {
        if (started) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "VmLaunch：App has Start Up!", null,
                "LaunchManager.kt", "startUp", 48)
            return
        }
        started = true
        val createVm = CreateVmTask()
        val initLog = InitLogTask()
        val loadLibraries = LoadLibrariesTask()
        val loadBizLibraries = LoadBizLibrariesTask()
        val weMeetInit = WeMeetInitTask()
        val prepare = PrepareTask()
        val imageEngineInitTask = ImageEngineInitTask()
        val last = LastTask()
        val copyModule = CopyRawTask()
        val configParams = ConfigParamsTask()
        val initLocale = InitLocaleTask()
        // Both module managers are registered before the graph is built or run, with the internal
        // manager as primary and the dynamic one as fallback.
        ModuleRegistry.setFallback(DynamicModuleManagerImpl())
        ModuleRegistry.setPrimary(InternalModuleManagerImpl())
        val installModule = ModuleInstallTask()
        val commonState = SetCommonStateTask()
        val mainProcessWebQbsdkTask = MainProcessWebQbsdkTask()
        val nxAppInitTask = NxAppInitTask()

        // Tasks added without after declare no predecessors here. createVm waits for five tasks,
        // nxAppInitTask waits for createVm, commonState waits for both of those, and last waits
        // for initLocale and commonState, so last ends the longest chain.
        val graphBuilder = LaunchGraph.Builder()
        graphBuilder.add(loadBizLibraries)
        graphBuilder.add(initLocale)
        graphBuilder.add(prepare)
        graphBuilder.add(installModule).after(loadLibraries)
        graphBuilder.add(configParams)
        graphBuilder.add(imageEngineInitTask)
        graphBuilder.add(copyModule)
        graphBuilder.add(loadLibraries)
        graphBuilder.add(weMeetInit)
        graphBuilder.add(initLog)
        graphBuilder.add(createVm).after(configParams, loadLibraries, loadBizLibraries, installModule, copyModule)
        graphBuilder.add(mainProcessWebQbsdkTask).after(loadBizLibraries)
        graphBuilder.add(nxAppInitTask).after(createVm)
        graphBuilder.add(commonState).after(createVm, nxAppInitTask)
        graphBuilder.add(last).after(initLocale, commonState)

        val graph = graphBuilder.build()
        // The listener is attached before runGraph and startLaunch.
        graph.setListener(TaskCallback(graph))
        VmLaunchManager.getInstance().runGraph(graph)
        VmLaunchManager.getInstance().startLaunch()
    }

    /**
     * onReady passes graph.params() to LaunchTimer.putTaskTimes only when it is non-null;
     * onDismiss does nothing.
     */
    class TaskCallback(private val graph: LaunchGraph) : WmLaunchListener {
        override fun onTaskFinish(taskName: String, finishCount: Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onTaskFinish: $taskName: $finishCount", null,
                "LaunchManager.kt", "onTaskFinish", 111)
        }

        override fun onReady() {
            graph.params()?.also { LaunchTimer.putTaskTimes(it) }
        }

        override fun onDismiss() {
        }
    }
}
