package com.tencent.wemeet.websdk.wmwebview

import androidx.webkit.ProxyConfig
import androidx.webkit.WebViewFeature

import com.tencent.smtt.sdk.ProxyController
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import proxy.ProxySettingsProvider
import proxy.ProxySettingsProvider.ProxyConfigInfo

/**
 * 支持代理的webViewClient
 */
abstract class ProxyWebViewClient(private val webView: WmWebView) :
    BaseWebViewClient(webView) {
    /**
     * Read once when the client is built, then shared by the init-time proxy setup and by every
     * later auth request.
     */
    private val proxySettings: ProxyConfigInfo = ProxySettingsProvider.getProxyConfig()

    init {

        if (proxySettings.isEnabled()) {

            if (webView.isUseSystemWebView()) {
                setSysWebProxy()
            } else {
                setX5WebProxy()
            }
        }
    }


    private fun setSysWebProxy() {
        // Without PROXY_OVERRIDE support, the system WebView keeps its default routing and only a
        // log line is written.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
            val proxyConfig =
                ProxyConfig.Builder().addProxyRule("${proxySettings.getScheme()}://${proxySettings.getHost()}:${proxySettings.getPort()}")
                    .addDirect().build()
            androidx.webkit.ProxyController.getInstance().setProxyOverride(
                proxyConfig,
                { executor -> onSysProxySet(executor) },
                { onSysProxyChanged() }
            )
        } else {
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, "WebViewFeature.isFeatureSupported proxy not support", null,
                "WmProxyWebViewClient.kt", "setSysWebProxy", 40
            )
        }
    }

    /**
     * Serves as the Executor given to setProxyOverride. It receives the completion listener's
     * Runnable, logs, and runs it inline on the calling thread, which in turn invokes
     * onSysProxyChanged.
     */
    private fun onSysProxySet(executor: Runnable) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "webProxy 代理设置完成", null,
            "WmProxyWebViewClient.kt", "setSysWebProxy\$lambda\$2", 35
        )
        executor.run()
    }

    private fun onSysProxyChanged() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "webProxy 代理改变", null,
            "WmProxyWebViewClient.kt", "setSysWebProxy\$lambda\$4", 37
        )
    }

    private fun setX5WebProxy() {
        val proxyConfig = com.tencent.smtt.sdk.ProxyConfig.Builder()
            .addProxyRule("${proxySettings.getScheme()}://${proxySettings.getHost()}:${proxySettings.getPort()}")
            .addDirect()
            .build()
        ProxyController.getInstance().setProxyOverride(
            proxyConfig,
            { executor -> onX5ProxySet(executor) },
            { onX5ProxyChanged() }
        )
    }

    private fun onX5ProxySet(executor: Runnable) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "x5 webProxy 代理设置完成", null,
            "WmProxyWebViewClient.kt", "setX5WebProxy\$lambda\$7", 50
        )
        executor.run()
    }

    private fun onX5ProxyChanged() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "x5 webProxy 代理改变", null,
            "WmProxyWebViewClient.kt", "setX5WebProxy\$lambda\$9", 52
        )
    }

    override fun onReceivedHttpAuthRequest2(
        view: WmWebView,
        handler: HttpAuthHandlerWrapper,
        host: String,
        realm: String
    ) {
        // The host check ignores case, so a challenge from the proxy host in any letter case gets
        // the stored user name and password. Other hosts, or a disabled proxy, fall back to the
        // base client's handling.
        if (proxySettings.isEnabled() && host.equals(proxySettings.getHost(), ignoreCase = true)) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "webProxy auth request", null,
                "WmProxyWebViewClient.kt", "onReceivedHttpAuthRequest", 59
            )
            handler.proceed(proxySettings.getUserName(), proxySettings.getPassword())
        } else {
            super.onReceivedHttpAuthRequest2(view, handler, host, realm)
        }
    }


}
