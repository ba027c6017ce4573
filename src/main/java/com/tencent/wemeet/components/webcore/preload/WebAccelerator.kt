/*
 * Runs a staged web preload from one shared object. smartSchedule moves itself onto the main
 * looper when called from another thread, reads a mode bitmask from a Bundle, and restarts a state
 * machine. Each step of that machine compares the mode bits with initFlags, then either marks the
 * web environment initialised, starts service worker registration on a background coroutine, or
 * records that all preloading finished. switch2RealWorld sets a one-way flag and stops the
 * scheduler, after which every step and every later smartSchedule call is refused. preloadWebview
 * takes a pooled WebView, configures it and loads an http(s) link upgraded to https.
 */
package com.tencent.wemeet.components.webcore.preload

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.tencent.wemeet.components.webview.preload.PreloadWebviewClient
import com.tencent.wemeet.components.webview.preload.ServiceWorkerJsMgr
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.coroutines.AppCoroutineScopes
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.TmWebCachePoolManager
import com.tencent.wemeet.websdk.preload.TmReuseWebView
import com.tencent.wemeet.websdk.preload.TmWebPreloadService
import com.tencent.wemeet.websdk.wmwebview.WmWebChromeClient
import app.storage.AppDirs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * All state lives in this singleton's private fields, and initFlags is never cleared, so finished
 * stages are skipped in every later schedule.
 */
object WebAccelerator  {


    /**
     * 当前初始化状态的flags集合 (1: web环境已初始化, 4: 已开始注册service worker事件监听)
     */
    private var initFlags = 0

    /**
     * 已经真正进入到real world, service worker 初始化过流程部分会中断当前正在执行的状态
     */
    private var isInRealWorld = false

    /**
     * 目标加速模式(下次smartSchedule调度之后生效; 2: 初始化web环境, 1: 执行service worker流程)
     */
    private var acceleratorMode = 0

    /** 标记web预加载特性是否使能 */
    private var preloadEnabled = false

    /**
     * 预加载状态机调度器
     */
    private val mScheduler: PreloadScheduler =
        PreloadScheduler { extraData ->
            return@PreloadScheduler when {
                // This check comes first so that leaving for the real world wins over any mode;
                // this branch and the two terminal branches below return -1, while branches that
                // do work return 1.
                isInRealWorld -> {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "mScheduler.next:is in real world, stop the preload task.",
                        null, "WebAccelerator.kt", "next", 55
                    )
                    -1
                }
                (acceleratorMode and 2) != 0 && (initFlags and 1) == 0 -> {
                    // Runs at most once per process because it sets bit 1. Example: mode 3 with
                    // flags 0 runs this step and flags become 1; a later step starts registration
                    // (flags 5), and the step after that marks everything preloaded.
                    initWebEnvironment()
                }
                (acceleratorMode and 1) != 0 -> {
                    // 执行service worker初始化流程
                    if ((initFlags and 4) == 0) {
                        // Bit 4 is set before the coroutine finishes, so the next step reaches the
                        // completion branch without waiting for registration.
                        markRegistrationDone()
                    } else {
                        // Reached on the step after registration was started, or straight away
                        // when a later schedule asks for mode 1 again.
                        PreloadStateStore.markAllPreloaded(true)
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name,
                            "well done, all preload task execute success!",
                            null, "WebAccelerator.kt", "next", 74
                        )
                        -1
                    }
                }
                else -> -1
            }
        }

    /**
     * The work runs on Dispatchers.Default, not on the calling thread. If the client lookup for 21
     * gives null, nothing is subscribed or marked, and since bit 4 is already set the state
     * machine does not retry.
     */
    fun registerServiceWorkerEventListener() {
        @Suppress("EXPERIMENTAL_API_USAGE")
        AppCoroutineScopes.appScope.launch(Dispatchers.Default) {
            WebClient.getServiceClient(21)?.let {
                WeMeetServiceWorkerClient.subscribeServiceWorker(it)
                it.callSync(0, null)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "register event finished",
                    null, "WebAccelerator.kt", "invokeSuspend", 86
                )
                // Set only after both calls return, so it records a finished registration rather
                // than a started one.
                PreloadStateStore.markServiceWorkerRegistered(true)
            }
        }
    }

    /**
     * 标记开始注册service worker事件监听并执行注册
     */
    private fun markRegistrationDone(): Int {
        initFlags = initFlags or 4
        registerServiceWorkerEventListener()
        return 1
    }

    /**
     * 将http链接转换为https, 非http(s)链接返回null
     */
    private fun toHttpsUrl(url: String?): String? {
        if (!url.isNullOrEmpty() && (url.startsWith("http:") || url.startsWith("https:"))) {
            return if (url.startsWith("http:")) url.replaceFirst("http:", "https:") else url
        }
        return null
    }

    /**
     * 初始化webkit需要的环境设置
     */
    fun initWebEnvironment(): Int {
        val startTime = System.currentTimeMillis()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "init start",
            null, "WebAccelerator.kt", "initWebEnvironment", 132
        )
        // Setting bit 1 is the whole of the initialisation here; the logged cost covers only this
        // flag and the logging.
        initFlags = initFlags or 1
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "init done, cost time: ${System.currentTimeMillis() - startTime}",
            null, "WebAccelerator.kt", "initWebEnvironment", 135
        )
        return 1
    }

    /**
     * 预创建webview, 需要时开启service worker相关设置, 并加载预加载链接
     */
    @SuppressLint("SetJavaScriptEnabled")
    internal fun preloadWebview(isPreloadServiceWorker: Boolean, preloadUrl: String?): TmReuseWebView? {
        // This may give null, in which case nothing is configured or loaded and null is returned.
        val view = TmWebCachePoolManager.acquireWebView(AppGlobals.getContext())
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "isPreloadServiceWorker: $isPreloadServiceWorker, webview = $view",
            null, "WebAccelerator.kt", "preloadWebview\$webcore_productMainlandRelease", 101
        )
        if (view != null) {
            // Script, DOM storage and app cache settings, the JSCallJavaMgr bridge and the chrome
            // client apply only to service worker preloading; the view client below is set in both
            // cases.
            if (isPreloadServiceWorker) {
                val settings = view.settings
                settings.setJavaScriptEnabled(true)
                settings.setDomStorageEnabled(true)
                settings.setAppCachePath(AppDirs.getCacheDir(AppGlobals.getContext()).absolutePath)
                settings.setAppCacheEnabled(true)
                // Debug builds set cache mode 0 and turn content debugging on; release builds turn
                // it off explicitly.
                if (BaseSDKContext.isDebug()) {
                    settings.setCacheMode(0)
                    view.setWebContentsDebuggingEnabled(true)
                } else {
                    view.setWebContentsDebuggingEnabled(false)
                }
                view.addJavascriptInterface(ServiceWorkerJsMgr(), "JSCallJavaMgr")
                view.webChromeClient = WmWebChromeClient(view)
            }
            view.webViewClient = PreloadWebviewClient(view, isPreloadServiceWorker)
            // A link that is not http(s) leaves the view configured but unloaded.
            val url = toHttpsUrl(preloadUrl)
            if (url != null) {
                view.loadUrl(url)
            }
        }
        return view
    }

    fun setPreloadEnabled(enabled: Boolean) {
        preloadEnabled = enabled
    }

    /**
     * 切换到真实环境中
     */
    fun switch2RealWorld() {
        // The guard makes repeated calls log and stop the scheduler only once; the flag is never
        // reset.
        if (!isInRealWorld) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "switch 2 RealWorld and cancel state machine schedule.",
                null, "WebAccelerator.kt", "switch2RealWorld", 161
            )
            isInRealWorld = true
            mScheduler.stop()
        }
    }

    /**
     * 智能调度，根据传入Bundle中"_accelerator_mode_"对应值, 来决定后续加速的方式([acceleratorMode])
     */
    fun smartSchedule(extraData: Bundle?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "smartSchedule extraData: $extraData",
            null, "WebAccelerator.kt", "smartSchedule", 140
        )
        // Runs before the main-thread check, so a call from another thread stops the service here
        // and again when the posted call runs.
        TmWebPreloadService.stop()
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (!isInRealWorld) {
                // A null Bundle becomes an empty one, giving mode 0, whose only branch returns -1
                // at once.
                val bundle = extraData ?: Bundle()
                // The mode is stored before runStateMachine so the step function reads the new
                // value; stopping first drops any run started by an earlier schedule.
                acceleratorMode = bundle.getInt("_accelerator_mode_", 0)
                mScheduler.stop()
                mScheduler.runStateMachine(bundle)
                // Recorded only when a run actually starts; refused calls leave the time
                // unchanged.
                PreloadStateStore.lastScheduleTime = System.currentTimeMillis()
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "smartSchedule restart and new mode is $acceleratorMode.",
                    null, "WebAccelerator.kt", "smartSchedule", 150
                )
            } else {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "smartSchedule say no because is in real world now.",
                    null, "WebAccelerator.kt", "smartSchedule", 152
                )
            }
        } else {
            // Re-posts with the same Bundle so that all mode and scheduler changes happen on the
            // main thread.
            Handler(Looper.getMainLooper()).post {
                smartSchedule(extraData)
            }
        }
    }


}
