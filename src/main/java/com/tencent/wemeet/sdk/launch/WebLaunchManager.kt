/*
 * Starts the web process once. initWebProcess registers this object with WebClient as its
 * web-process initializer and binds alert handling and the UI kit. It then schedules locale,
 * stack, web and strategy tasks, with strategy ordered after stack, plus a separate graph for
 * connecting to the main process, and starts the launch manager. initWeb sets the remote theme and
 * connects to the main process's extension view service on the calling thread, then runs the
 * remaining WebView setup in a background coroutine. The started flag guards against a second
 * launch.
 */
package com.tencent.wemeet.sdk.launch

import app.weltevo.AlertHandlerRegistry
import com.tencent.wemeet.components.webcore.WebviewOOMDetector
import com.tencent.wemeet.components.webcore.preload.WebViewServiceManager
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.isEnabled
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ProcessActivityManager
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycle
import com.tencent.wemeet.sdk.appcommon.mvvm.remote.RemoteExtensionViewService
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.appcommon.remote.WebProcessInitializer
import com.tencent.wemeet.sdk.launch.application.WebTaskInit
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.UiKitImageLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.LaunchGraph
import com.tencent.wemeet.sdk.wmlaunch.VmLaunchManager
import com.tencent.wemeet.websdk.TmWebCachePoolManager
import com.tencent.wemeet.websdk.statistics.WebStatistics
import com.tencent.wemeet.websdk.wmwebview.GlobalWebViewConfig
import uikit.UiKitManager
import webprocess.WebProcessStarter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WebLaunchManager : WebProcessInitializer {

    /**
     * Set to true partway through initWebProcess, before WebProcessStarter.init and the graphs
     * run, so a repeat call only logs and returns.
     */
    private var started = false

    fun initWebProcess() {
        if (started) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "VmLaunch：App has Start up", null, "WebLaunchManager.kt", "initWebProcess", 36)
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "WebLaunchManager, web process begin initiated", null, "WebLaunchManager.kt", "initWebProcess", 40)
        WebClient.setInitWebProcess(this)
        AlertHandlerRegistry.bindAlertHandler()
        UiKitManager.initWith(AppGlobals.application, UiKitImageLoader())
        started = true
        WebProcessStarter.init()

        val initLogTask = InitLogTask()
        val webLocaleInitTask = WebLocaleInitTask()
        val webStackInitTask = WebStackInitTask()
        val connectWithMainTask = ConnectWithMainTask()
        val webTaskInit = WebTaskInit()
        val webStrategyInitTask = WebStrategyInitTask()

        // webstrategy依赖webstack
        LaunchGraph.Builder()
            .apply {
                // With the flag on, the log task becomes a graph node; otherwise it runs
                // synchronously right here while the builder is filled, before any graph task is
                // launched.
                if (BuildFlags.isEnabled()) {
                    add(initLogTask)
                } else {
                    initLogTask.run()
                }
            }
            .add(webLocaleInitTask)
            .add(webStackInitTask)
            .add(webTaskInit)
            .add(webStrategyInitTask).after(webStackInitTask)
            .build()
            .let { plan ->
                VmLaunchManager.getInstance().run {
                    // The plan is registered before connectWithMainTask is scheduled, and startLaunch()
                    // comes last so every task is known before execution begins.
                    runGraph(plan)
                    // This single-node graph declares no after() dependency on the first plan's
                    // tasks.
                    runGraph(LaunchGraph.Builder().add(connectWithMainTask).build())
                    startLaunch()
                }
            }
    }

    /**
     * Only the theme init and the service connect run on the caller's thread; the rest is launched
     * on Dispatchers.Default, so this returns before that work finishes and exceptions thrown
     * there do not reach the caller.
     */
    @Throws(InterruptedException::class)
    override fun initWeb() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Web: InitWebConfig start", null, "WebLaunchManager.kt", "initWeb", 82)
        // 初始化主题
        AppThemeUtil.initAppThemeRemote()
        // 连接主进程RemoteExtension服务
        RemoteExtensionViewService.connectMainExtensionViewService()
        // A new scope is made per call and not kept, so this block cannot be cancelled from here;
        // its steps run one after another in the order listed.
        CoroutineScope(Dispatchers.Default).launch {
            WebQbsdkInitTask().run()
            GlobalWebViewConfig.initConfigForWebProcess()
            WebStatistics.reportCrash()
            WebViewServiceManager.updateX5Config()
            WebviewOOMDetector.start()
            MVVMLifecycle.preloadRemoteMVVMLifecycle()
            ProcessActivityManager.startRegisterJob()
            // 触发对象初始化
            TmWebCachePoolManager
        }
    }
}
