/*
 * Keeps one preloaded TmReuseWebView per process and hands it to the shared cache pool through the
 * ProcessController callbacks. In the main process stop() first reads the preload config; it then
 * creates the view either on an idle main-thread slot or through a WebStrategyProcessor that gates
 * creation on a low-device check. setMode() then patches the view's user agent, reset() adds it to
 * the pool, and start() drops it and clears the pool's common cache. mProcessor is set only on the
 * strategy path of stop(), so setMode() and reset() need stop() to have run first when the
 * strategy is available.
 */
package com.tencent.wemeet.websdk.preload

import android.os.Looper
import android.util.AndroidRuntimeException
import com.tencent.smtt.sdk.QbSdk
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.os.isMainProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.TmWebCachePoolManager
import com.tencent.wemeet.websdk.WebSDKRuntime
import com.tencent.wemeet.websdk.X5Manager
import com.tencent.wemeet.websdk.internal.LifecycleCallback
import com.tencent.wemeet.websdk.internal.ProcessController
import com.tencent.wemeet.websdk.internal.TmWebPreloadServiceRemote
import com.tencent.wemeet.websdk.internal.TmWebPreloadServiceLocal
import com.tencent.wemeet.websdk.util.WebStrategyProcessor
import com.tencent.wemeet.websdk.util.WebStrategyUtils

object TmWebPreloadService : ProcessController {
    private var strategyEnabled = false
    private var webSwitchSupported = false
    private var mainPreloadEnabled = true
    /**
     * Starts true and turns false only after an X5-backed view is created without error;
     * configureSystemWebView() reads it to choose between forcing and un-forcing the system
     * WebView.
     */
    private var x5Pending = true

    /**
     * 0 in the main process and 1 elsewhere; getProcessPattern() returns it.
     */
    private val processPattern = if (WebSDKRuntime.isMainProcess()) 0 else 1

    /**
     * The helper picked here by process is resumed once at init, and paused whenever the pool's
     * reuse callback fires.
     */
    private val service: LifecycleCallback = if (WebSDKRuntime.isMainProcess()) {
        TmWebPreloadServiceLocal(this)
    } else {
        TmWebPreloadServiceRemote(this)
    }

    private lateinit var mProcessor: WebStrategyProcessor

    private var cachedWebView: TmReuseWebView? = null

    init {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "TmWebPreloadService.kt", "<clinit>", 37)
        service.onResume()
        TmWebCachePoolManager.instance.reuseCallback = {
            service.onPause()
        }
    }

    private fun isStrategyAvailable(): Boolean =
        strategyEnabled && AppGlobals.application.isMainProcess()


    /**
     * Each flag falls back to true when its key is missing, so a map without "strategy_enable"
     * turns the strategy path on.
     */
    private fun applyPreloadConfig(config: Variant.Map) {
        mainPreloadEnabled = if (config.has("main_preload_enable")) {
            config["main_preload_enable"].asBoolean()
        } else {
            true
        }

        strategyEnabled = if (config.has("strategy_enable")) {
            config["strategy_enable"].asBoolean()
        } else {
            true
        }

        webSwitchSupported = if (config.has("is_support_web_switch")) {
            config["is_support_web_switch"].asBoolean()
        } else {
            true
        }
    }

    private fun fetchPreloadConfig() {
        // The empty Variant is only inspected after the call; the flags keep their previous values
        // unless it comes back as a map.
        Variant.empty().also {
            ModuleRuntime.app.getService(20).call(10, null, it)
            // 7 为 map 类型
            if (it.type() == 7) {
                val map = it.asMap()
                applyPreloadConfig(map)
                WebStrategyUtils.applyConfig(map)
            }
        }
    }

    /**
     * With web switching supported, the system WebView is forced only while no X5 core is present
     * and no X5 view has been created yet.
     */
    private fun configureSystemWebView() {
        if (!webSwitchSupported) {
            return
        }
        when {
            X5Manager.isX5Core() -> QbSdk.unForceSysWebView()
            x5Pending -> QbSdk.forceSysWebView()
            else -> QbSdk.unForceSysWebView()
        }
    }

    /**
     * Uses the AUTO use way with the application context, and is deferred until the main thread
     * goes idle.
     */
    private fun createDefaultWebView() {
        runOnMainThread {
            cachedWebView = TmReuseWebView(WebSDKRuntime.getApplication())
        }
    }

    /**
     * A view is created here only on a low device, but onWebViewReady() is signalled in both
     * cases, so actions queued on the processor still run even when cachedWebView is null.
     */
    private fun createWebViewWithStrategy() {
        mProcessor = WebStrategyProcessor()
        WebStrategyUtils.lowDeviceWebActionWrap { isLowDevice ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "web preload real create webview", null,
                "TmWebPreloadService.kt", "invoke", 68)
            if (isLowDevice) {
                createWebViewWithX5Support()
            }
            mProcessor.onWebViewReady()
        }
    }

    private fun createWebViewWithX5Support() {
        try {
            configureSystemWebView()
            cachedWebView =
                TmReuseWebView(WebSDKRuntime.getApplication(), TmWebUseWay.X5)
            x5Pending = false
        } catch (e: AndroidRuntimeException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.toString(), null,
                "TmWebPreloadService.kt", "createWebViewWithX5Support", 85)
            cachedWebView = null
        }
    }

    private fun doClearCache() {
        AppGlobals.runOnMainThread {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "web preload clear pool", null,
                "TmWebPreloadService.kt", "invoke", 210)
            cachedWebView = null
            TmWebCachePoolManager.instance.clearCommonCache()
        }
    }

    private fun setUserAgent(ua: String) {
        cachedWebView?.apply {
            var internalNewUa = this.settings.getUserAgent()
            // Everything from the marker to the end is replaced; "… app/tencent_wemeet/1.0 x" with
            // ua "U" becomes "… U". Without the marker, ua is appended with no separator.
            if (internalNewUa.contains("app/tencent_wemeet")) {
                internalNewUa = internalNewUa.replace(Regex("app/tencent_wemeet.*"), ua)
            } else {
                internalNewUa += ua
            }
            settings.setUserAgentString(internalNewUa)
        }
    }

    /**
     * Posts to the main thread and then waits for its queue to go idle; returning false removes
     * the idle handler, so block runs once.
     */
    private fun runOnMainThread(block: () -> Unit) {
        AppGlobals.runOnMainThread {
            Looper.myQueue().addIdleHandler {
                block()
                false
            }
        }
    }

    /**
     * Outside the main process the config is not read and isStrategyAvailable() is false, so only
     * the default creation path runs.
     */
    override fun stop() {
        if (AppGlobals.application.isMainProcess()) {
            fetchPreloadConfig()
            if (!mainPreloadEnabled) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "main process preload mIsEnable = $mainPreloadEnabled", null,
                    "TmWebPreloadService.kt", "createWebview", 127)
                return
            }
        }

        if (isStrategyAvailable()) {
            createWebViewWithStrategy()
        } else {
            createDefaultWebView()
        }
    }

    /**
     * Does nothing to the user agent while cachedWebView is null.
     */
    override fun setMode(ua: String) {
        if (!mainPreloadEnabled) {
            return
        }

        if (isStrategyAvailable()) {
            mProcessor.runWhenWebViewCreated(cachedWebView) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "web preload set ua, mTmpWeb = $cachedWebView", null,
                    "TmWebPreloadService.kt", "invoke", 155)
                setUserAgent(ua)
            }
        } else {
            runOnMainThread {
                setUserAgent(ua)
            }
        }
    }

    /**
     * Adds the view to the pool but keeps cachedWebView set; a null view is skipped.
     */
    override fun reset() {
        if (!mainPreloadEnabled) {
            return
        }

        if (isStrategyAvailable()) {
            mProcessor.runWhenWebViewCreated(cachedWebView) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "web preload add to pool, mTmpWeb = $cachedWebView", null,
                    "TmWebPreloadService.kt", "invoke", 183)
                cachedWebView?.let {
                    TmWebCachePoolManager.instance.addWebViewToPool(it)
                }
            }
        } else {
            runOnMainThread {
                cachedWebView?.let {
                    TmWebCachePoolManager.instance.addWebViewToPool(it)
                }
            }
        }
    }

    /**
     * Both branches clear the view and the pool on the main thread.
     */
    override fun start() {
        if (!mainPreloadEnabled) {
            return
        }

        if (isStrategyAvailable()) {
            doClearCache()
        } else {
            doClearCache()
        }
    }

    override fun getProcessPattern(): Int = processPattern

}
