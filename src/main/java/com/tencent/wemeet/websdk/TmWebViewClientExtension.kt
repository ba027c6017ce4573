/*
 * Proxy X5 client extension that turns blank-screen detections into monitoring statistics.
 * onBlankDetected keeps only https pages whose type is "blank_screen". It then reports off the
 * main thread on the IO dispatcher, through WebStatistics in the web process or Statistics.stat in
 * the main process. Other calls pass through to the wrapped extension.
 */
package com.tencent.wemeet.websdk

import android.net.Uri
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension
import com.tencent.smtt.export.external.extension.proxy.X5ProxyWebViewClientExtension
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.os.isMainProcess
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.print
import com.tencent.wemeet.websdk.internal.WebSdkEventSink
import com.tencent.wemeet.websdk.statistics.WebStatistics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 黑屏检测
 */
class TmWebViewClientExtension(iX5ClientExtension: IX5WebViewClientExtension) :
    X5ProxyWebViewClientExtension(iX5ClientExtension) {

    /**
     * Event key shared by both reporting paths.
     */
    private val monitorTag = "e#webview_abnormal_monitor"

    private var monitor: WebSdkEventSink? = null

    fun setMonitor(monitor: WebSdkEventSink?) {
        this.monitor = monitor
    }

    override fun onBlankDetected(params: HashMap<String, String>?) {
        if (params != null) {
            val tag = LogTag.DEFAULT
            tag.print { "blank detect , data = $params" }
            // 获取上报数据
            MainScope.launch(Dispatchers.IO) {
                val type = params["type"] ?: ""
                val url = params["url"] ?: ""
                val shouldReport = type == "blank_screen"
                if (url.isNotEmpty() && shouldReport && url.startsWith("https")) {
                    val uri = Uri.parse(url)
                    // 根据进程进行上报
                    if (AppGlobals.getApplication().isWebProcess()) {
                        WebStatistics(
                            monitorTag,
                            mapOf(
                                "monitor_type" to "1",
                                "is_blank" to "1",
                                "uri" to url,
                                "page_url" to uri.host.toString(),
                                "page_path" to uri.path.toString(),
                                "extras" to params.toString()
                            )
                        )
                    } else if (AppGlobals.getApplication().isMainProcess()) {
                        Statistics.stat(
                            monitorTag,
                            mapOf(
                                "monitor_type" to "1",
                                "is_blank" to "1",
                                "uri" to url,
                                "page_url" to uri.host.toString(),
                                "page_path" to uri.path.toString(),
                                "extras" to params.toString()
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onPagePerformanceRecord(webPagePerformanceData: HashMap<String, String>?) {
        // Performance data is forwarded unchanged to the wrapped extension.
        super.onPagePerformanceRecord(webPagePerformanceData)
        val tag = LogTag.DEFAULT
    }
}
