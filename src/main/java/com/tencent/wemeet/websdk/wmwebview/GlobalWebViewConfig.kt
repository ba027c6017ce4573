/*
 * Holds process-wide WebView settings: which engine to use, whether the smtt engine uses HTTP DNS,
 * the host list, and the proxy. In the main process, the object's init runs service 12 call 15
 * synchronously and applies the proxy if it is enabled. In the web process,
 * initConfigForWebProcess fetches the same proxy settings on an IO coroutine through the remote
 * WebClient and applies them on the main thread. It then fetches call 19 to fill useSystemWebView,
 * x5UseHttpDns and httpDnsHostList. initWebViewType turns these into curSystemWebViewCore, so in
 * the web process its answer depends on whether that coroutine has already finished.
 */
package com.tencent.wemeet.websdk.wmwebview

import com.tencent.smtt.sdk.QbSdk
import com.tencent.wemeet.ipc.requireRemoteProcess
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.WebSDKRuntime.getApplication
import com.tencent.wemeet.websdk.WebSDKRuntime.isMainProcess
import com.tencent.wemeet.websdk.util.UrlUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import proxy.ProxySettingsProvider

/**
 1. 全局的WebView配置管理类
 2. 主要包括数据传输、配置变更等业务
 */
object GlobalWebViewConfig {
    // 加载使用系统WebView
    private var useSystemWebView: Boolean = false

    // 当前应该使用哪种内核
    private var curSystemWebViewCore: Boolean = false

    // x5 内核是否使用 httpdns
    private var x5UseHttpDns: Boolean = false

    /**
     * Placed ahead of the HTTP DNS hosts in every list that getHostListConfig returns.
     */
    private var defaultHostList: ArrayList<String> = arrayListOf("host-a.example", "host-b.example", "host-c.example", "host-d.example", "host-e.example",
            "host-f.example", "host-g.example", "host-h.example", "host-i.example", "host-j.example")
    /**
     * Written on an IO thread and read from any thread, always while synchronized on this list
     * itself. It must therefore keep the same instance.
     */
    private var httpDnsHostList: ArrayList<String> = arrayListOf()
    fun getHostListConfig(): ArrayList<String> {
        // Returns a new list on each call. Example: 10 defaults plus 2 fetched hosts gives size
        // 12.
        val resultList = arrayListOf<String>()
        resultList.addAll(defaultHostList)
        synchronized(httpDnsHostList) { resultList.addAll(httpDnsHostList) }
        LoggerHolder.i(LogTag.DEFAULT, "host list config size: ${resultList.size}")
        return resultList
    }

    /**
     * Runs on first access to the object. In the main process that first access blocks on the
     * service call.
     */
    init {
        if (isMainProcess()) {
            // 主进程的提前初始化
            initConfigForMainProcess()
        }
    }

    private val ioScope = CoroutineScope(Dispatchers.IO)
    fun initConfigForWebProcess() {
        LoggerHolder.i(LogTag.DEFAULT, "")
        // web进程，异步获取是否使用系统 WebView 的配置
        requireRemoteProcess("GlobalWebViewConfig")
        ioScope.launch {
            val proxyConfig = hashMapOf<String, Any?>()
            val client = WebClient.getServiceClient(12)
            // callSync blocks the IO thread. The as? cast turns a missing client or a non-map
            // reply into null, which skips the proxy step.
            val proxyConfigResult = client?.callSync(
                    15,
                    proxyConfig
            ) as? Map<String, Any>
            // withContext suspends the coroutine, so the proxy is applied before call 19 is made.
            withContext(Dispatchers.Main) {
                if (proxyConfigResult != null) {
                    // Numbers are read as Long and narrowed to Int, matching how the reply map
                    // carries them.
                    if (proxyConfigResult["enable"] as Boolean) {
                        ProxySettingsProvider.applyProxy(
                                (proxyConfigResult["type"] as Long).toInt(),
                                proxyConfigResult["server"] as String,
                                (proxyConfigResult["port"] as Long).toInt(),
                                proxyConfigResult["username"] as String,
                                proxyConfigResult["password"] as String
                        )
                    }
                }
                LoggerHolder.i(LogTag.DEFAULT, "proxy enable? for web: ${proxyConfigResult?.get("enable")}")
            }

            val r = client?.callSync(
                    19,
                    null
            ) as HashMap<String, Any>?
            LoggerHolder.i(LogTag.DEFAULT, "init loadConfig = $r")
            if (r != null) {
                // Without a reply, both flags keep their previous values.
                useSystemWebView = r["use_sys_webview"] as Boolean
                x5UseHttpDns = r["x5_use_httpdns"] as Boolean
                (r["x5_httpdns_host_list"] as? ArrayList<*>)?.let { hosts ->
                    synchronized(httpDnsHostList) {
                        httpDnsHostList.clear()
                        httpDnsHostList.addAll(hosts.mapNotNull { it as? String })
                    }
                }
            }
        }
    }

    fun getX5UseHttpDns():Boolean{
        return x5UseHttpDns
    }

    private fun initConfigForMainProcess() {
        val proxyConfig = Variant.ofMap()
        // Passing proxyConfig as the last argument lets the call fill it with the proxy settings
        // read below.
        ModuleRuntime.app.getService(12).call(15, Variant.ofMap(), proxyConfig)
        if (proxyConfig.get("enable").asBoolean()) {
            ProxySettingsProvider.applyProxy(
                    proxyConfig.get("type").asInt(),
                    proxyConfig.get("server").asString(),
                    proxyConfig.get("port").asInt(),
                    proxyConfig.get("username").asString(),
                    proxyConfig.get("password").asString()
            )
        }
        LoggerHolder.i(LogTag.DEFAULT, "proxy enable? ${proxyConfig.get("enable").asBoolean()}")
    }

    fun setUseSystemWebView(useSystemWebView: Boolean) {
        LoggerHolder.i(LogTag.DEFAULT, "useSystemWebView = $useSystemWebView")
        // Read by initWebViewType only outside the main process.
        this.useSystemWebView = useSystemWebView
    }

    private fun getCurSystemWebViewCore(): Boolean {
        return curSystemWebViewCore
    }

    /**
     * Captured on the first initWebViewType call and reused afterwards.
     */
    private var tbsVersionProbe: ProxySettingsProvider.ProxyConfigInfo? = null
    /**
     * The main process asks service 12 call 19 synchronously, while other processes copy
     * useSystemWebView. If the result is still false, the system engine is forced when the proxy
     * is enabled and the smtt version is below UrlUtils.getMinTbsVersion(). Example: proxy on and
     * an installed version under the minimum gives true.
     */
    fun initWebViewType(): Boolean {
        if (tbsVersionProbe == null) {
            tbsVersionProbe = ProxySettingsProvider.currentConfig()
        }
        if (isMainProcess()) {
            val params = Variant.ofMap()
            ModuleRuntime.app.getService(12)
                .call(19, Variant.ofMap(), params)
            curSystemWebViewCore = params.get("use_sys_webview").asBoolean()
            LoggerHolder.i(LogTag.DEFAULT, "mCurIsSystemWebViewCore = $curSystemWebViewCore")
        } else {
            LoggerHolder.i(LogTag.DEFAULT, "mUseSystemWebView = $useSystemWebView")
            curSystemWebViewCore = useSystemWebView
        }
        if (!curSystemWebViewCore) {
            curSystemWebViewCore = tbsVersionProbe?.isProxyEnabled() == true
                    && QbSdk.getTbsVersion(getApplication()) < UrlUtils.getMinTbsVersion()
        }
        return curSystemWebViewCore
    }

    /**
     * Returns the last value computed by initWebViewType, which is false until that first runs.
     */
    val isSystemWebViewCore: Boolean
        get() = getCurSystemWebViewCore()
}
