/*
 * Runs the per-process startup sequence when the application is created. Every process installs
 * the hot-patch-wrapped native library loader, registers activity-stack tracking, runs
 * ModuleBaseTask inline and hands a launch graph to VmLaunchManager. The web process also runs
 * WebLaunchManager.initWebProcess. The default process also prefetches libraries in a coroutine,
 * calls LaunchManager.onAppCreated and initializes ProcessLifecycleOwner. The library loader is
 * set up before any task in the graph is built or run.
 */
package com.tencent.wemeet.sdk.launch.application

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ProcessLifecycleOwner
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.tools.CrashGuard
import com.tencent.wemeet.sdk.base.ActivityStackLifecycle
import com.tencent.wemeet.sdk.channel.AppChannelInfo
import com.tencent.wemeet.sdk.launch.LaunchManager
import com.tencent.wemeet.sdk.launch.WebLaunchManager
import com.tencent.wemeet.sdk.libraryloader.LibraryInstallReporter
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.libraryloader.ReLinkerLibraryLoader
import com.tencent.wemeet.sdk.libraryloader.relinker.ReLinkerInstance
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.rdm.HotPatchLibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.LaunchGraph
import com.tencent.wemeet.sdk.wmlaunch.VmLaunchManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object ApplicationLaunchManger {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope; the scope is never cancelled
     * and lives as long as this object.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private fun prepareLibraries() {
        // Installs the global loader first; the CrashGuard branch below reads
        // LibraryLoader.loader and must see this HotPatch wrapper.
        LibraryLoader.loader = HotPatchLibraryLoader(
            AppGlobals.application,
            ReLinkerLibraryLoader.apply {
                // apply returns ReLinkerLibraryLoader itself, so the listener is set on that
                // shared loader before it is wrapped, and install results reach
                // AbnormalLibraryReporter.
                setLibraryListener(LibraryInstallReporter(AbnormalLibraryReporter()))
            }
        )
        if (AppGlobals.application.isDefaultProcess()) {
            // 主进程中让CrashGuard也使用当前安装的库加载器
            CrashGuard.libraryLoader =
                HotPatchLibraryLoader(AppGlobals.application, LibraryLoader.loader)
        }
    }

    fun startUpWhenAppCreated() {
        // Dispatchers.Main posts the block instead of running it in place, so when this method is
        // called on the main thread, preparation starts on a later looper pass, after
        // prepareLibraries below has installed the loader; failures are only logged and do not
        // stop startup.
        if (AppGlobals.application.isDefaultProcess()) {
            // 预加载so库
            scope.launch(CoroutineExceptionHandler { _, error ->
                error.stackTraceToString().also {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "prepare libs error: \n $it", null,
                        "CoroutineExceptionHandler.kt", "handleException", 50
                    )
                }
            }) { ReLinkerLibraryLoader.prepareLibrariesIfNeeded() }
        }
        prepareLibraries()
        ActivityStackLifecycle.register(AppGlobals.application)
        if (AppGlobals.application.isWebProcess()) {
            WebLaunchManager.initWebProcess()
        }
        if (AppGlobals.application.isDefaultProcess()) {
            LaunchManager.onAppCreated()
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "app channel = ${AppChannelInfo.channel}", null,
                "ApplicationLaunchManger.kt", "startUpWhenAppCreated", 43
            )
            ProcessLifecycleOwner.initialize(AppGlobals.application)
        }

        // Runs synchronously, so the ModuleBase hooks are filled before any graph task starts.
        ModuleBaseTask().run()

        val taskBuilder = LaunchGraph.Builder()
        val receiverCanaryTask = ReceiverCanaryTask()
        val defaultLaunchTask = DefaultLaunchTask()

        // Web processes skip WebTaskInit because they were already set up by initWebProcess above.
        if (!AppGlobals.application.isWebProcess()) {
            taskBuilder.add(WebTaskInit())
        }
        taskBuilder.add(receiverCanaryTask)
        taskBuilder.add(defaultLaunchTask)
        // Tasks are added before startLaunch(). Tasks added after it are not part of this run.
        VmLaunchManager.getInstance()
            .apply { runGraph(taskBuilder.build()) }
            .startLaunch()

    }

    /**
     * Turns each abnormal install result into a sticky abnormal_library statistic, with the result
     * code sent as its numeric string.
     */
    class AbnormalLibraryReporter : LibraryInstallReporter.ReportSink {
        override fun report(
            library: String,
            version: String,
            code: ReLinkerInstance.InstallLibraryResult.Code
        ) {
            Statistics.statSticky(
                "abnormal_library", mapOf(
                    "library" to library,
                    "version" to version,
                    "install_code" to code.value.toString()
                )
            )
        }
    }
}
