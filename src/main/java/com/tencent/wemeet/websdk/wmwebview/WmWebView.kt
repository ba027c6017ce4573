/*
 * Wraps one of two web engines, the platform WebView or the X5 WebView, in a single FrameLayout so
 * callers use one API. The constructor picks the engine once from the requested use way, build
 * flags and GlobalWebViewConfig. It then creates exactly one inner view and builds settings from
 * it. The inner view becomes a child only while this frame is attached to a window. Most methods
 * forward to whichever inner view is non-null, and getters fall back to empty, zero or false once
 * destroy has cleared both. X5-only features, such as HTTP DNS result reporting, are set up only
 * on the X5 path.
 */
package com.tencent.wemeet.websdk.wmwebview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import android.net.http.SslCertificate
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.smtt.export.external.extension.interfaces.IX5WebChromeClientExtension
import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension
import com.tencent.smtt.export.external.extension.proxy.X5ProxyWebViewClientExtension
import com.tencent.smtt.sdk.DownloadListener
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebViewCallbackClient
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.isSystemWebViewAllowed
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.websdk.preload.TmWebUseWay
import com.tencent.wemeet.websdk.statistics.WebStatistics

open class WmWebView constructor(context: Context, attributeSet: AttributeSet?, mWebUseWay: TmWebUseWay?) : FrameLayout(context, attributeSet) {
    /**
     * Set once in init and never reassigned; it decides which inner view exists and which branch
     * every getter takes.
     */
    private var useSystemWebView: Boolean

    /**
     * Init creates exactly one of systemWebView and x5WebView, and destroy sets both to null, so
     * at most one is ever non-null and the calls that forward to both reach only the live one.
     */
    private var systemWebView: WebView? = null
    private var x5WebView: com.tencent.smtt.sdk.WebView? = null
    private val attributeSet: AttributeSet?
    private var useX5HttpDns: Boolean
    /**
     * Only stored and returned through its getter and setter; nothing else in this class reads it.
     */
    private var allowBackForwardNavigationGestures: Boolean
    /**
     * Read by both inner view classes when window visibility is dispatched, so a change takes
     * effect at the next dispatch.
     */
    private var backgroundPlayMediaEnabled: Boolean

    /**
     * Reset to AUTO in init; the constructor parameter with the same name is compared against this
     * value to choose the engine.
     */
    protected var mWebUseWay = TmWebUseWay.AUTO

    var webChromeClient: WmWebChromeClient? = null
        set(value) {
            if (value != null) {
                if (useSystemWebView) {
                    // getChromeClient must return the chrome client class of the active engine, or
                    // this cast throws ClassCastException. A null value is only stored, and the
                    // inner view keeps its previous chrome client.
                    this.systemWebView?.webChromeClient = value.getChromeClient() as WebChromeClient
                } else {
                    this.x5WebView?.webChromeClient = value.getChromeClient() as com.tencent.smtt.sdk.WebChromeClient
                }
            }
            field = value
        }

    var webViewClient: BaseWebViewClient? = null
        set(client) {
            if (client != null) {
                if (useSystemWebView) {
                    // The same cast rule as webChromeClient applies to getWebViewClient.
                    this.systemWebView?.webViewClient = client.getWebViewClient() as WebViewClient
                } else {
                    this.x5WebView?.webViewClient = client.getWebViewClient() as com.tencent.smtt.sdk.WebViewClient
                }
            }

            if (client == null) {
                // On null only the X5 view's client is cleared; the platform view keeps its
                // current client, and the field is stored either way.
                this.x5WebView?.webViewClient = null
            }

            field = client
        }

    /**
     * On X5 this is the engine's own inner view rather than the SDK wrapper object.
     */
    val view: View?
        get() = if (useSystemWebView) this.systemWebView else this.x5WebView?.view

    val webScrollX: Int
        get() = if (useSystemWebView) {
            // The platform branch always reports 0 here and in webScrollY; only X5 supplies a
            // separate web scroll offset.
            0
        } else {
            this.x5WebView?.webScrollX ?: 0
        }

    val webScrollY: Int
        get() = if (useSystemWebView) {
            0
        } else {
            this.x5WebView?.webScrollY ?: 0
        }

    val url: String
        get() = if (useSystemWebView) {
            // Empty string when no inner view exists, for example after destroy.
            this.systemWebView?.url ?: ""
        } else {
            this.x5WebView?.url ?: ""
        }

    /**
     * Declared nullable, but both branches fall back to an empty string, so this getter never
     * yields null.
     */
    val originalUrl: String?
        get() = if (useSystemWebView) {
            this.systemWebView?.originalUrl ?: ""
        } else {
            this.x5WebView?.originalUrl ?: ""
        }

    val progress: Int
        get() = if (useSystemWebView) {
            this.systemWebView?.progress ?: 0
        } else {
            this.x5WebView?.progress ?: 0
        }

    @Deprecated(message = "")
    val scale: Float
        get() = if (useSystemWebView) {
            this.systemWebView?.scale ?: 0.0f
        } else {
            this.x5WebView?.scale ?: 0.0f
        }

    val title: String?
        get() = if (useSystemWebView) {
            this.systemWebView?.title ?: ""
        } else {
            this.x5WebView?.title ?: ""
        }

    val favicon: Bitmap?
        get() = if (useSystemWebView) {
            this.systemWebView?.favicon
        } else {
            this.x5WebView?.favicon
        }

    val visibleTitleHeight: Int
        get() = if (useSystemWebView) {
            0
        } else {
            this.x5WebView?.visibleTitleHeight ?: 0
        }

    val certificate: SslCertificate?
        get() = if (useSystemWebView) {
            this.systemWebView?.certificate
        } else {
            this.x5WebView?.certificate
        }

    val rawWebView: View
        get() = if (useSystemWebView) {
            // Never null: once the matching inner view has been cleared, each call constructs a
            // new, unattached view of that engine type, so repeated calls then return different
            // objects.
            this.systemWebView ?: android.webkit.WebView(context, attributeSet)
        } else {
            this.x5WebView ?: com.tencent.smtt.sdk.WebView(context, attributeSet)
        }

    /**
     * Getter needs API 26 or later; callers must check the SDK level before reading it or the
     * following property.
     */
    @get:RequiresApi(Build.VERSION_CODES.O)
    val rendererRequestedPriority: Int
        get() = if (useSystemWebView) {
            this.systemWebView?.rendererRequestedPriority ?: 0
        } else {
            this.x5WebView?.rendererRequestedPriority ?: 0
        }

    @get:RequiresApi(Build.VERSION_CODES.O)
    val rendererPriorityWaivedWhenNotVisible: Boolean
        get() = if (useSystemWebView) {
            this.systemWebView?.rendererPriorityWaivedWhenNotVisible ?: false
        } else {
            this.x5WebView?.rendererPriorityWaivedWhenNotVisible ?: false
        }

    val webViewClientExtension: IX5WebViewClientExtension?
        get() = this.x5WebView?.webViewClientExtension

    val webChromeClientExtension: IX5WebChromeClientExtension?
        get() = this.x5WebView?.webChromeClientExtension

    val x5WebViewExtension: IX5WebViewExtension?
        get() = this.x5WebView?.x5WebViewExtension

    /**
     * Assigned once in init from the settings of whichever inner view was created.
     */
    val settings: WebSettingsWrapper

    val settingsExtension: IX5WebSettingsExtension?
        get() = this.x5WebView?.settingsExtension

    override fun getScrollBarSize(): Int = if (useSystemWebView) {
        this.systemWebView?.scrollBarSize ?: 0
    } else {
        this.x5WebView?.scrollBarSize ?: 0
    }

    override fun getScrollBarFadeDuration(): Int = if (useSystemWebView) {
        this.systemWebView?.scrollBarFadeDuration ?: 0
    } else {
        this.x5WebView?.scrollBarFadeDuration ?: 0
    }

    override fun getScrollBarDefaultDelayBeforeFade(): Int = if (useSystemWebView) {
        this.systemWebView?.scrollBarDefaultDelayBeforeFade ?: 0
    } else {
        this.x5WebView?.scrollBarDefaultDelayBeforeFade ?: 0
    }

    /**
     * JvmName keeps the getter visible from Java as getIsX5Core.
     */
    @get:JvmName("getIsX5Core")
    val isX5Core: Boolean
        get() {
            // The result stays false on the platform path, when no X5 view exists, or when the
            // reflective lookup or call throws.
            var ret = false
            if (useSystemWebView) return ret

            try {
                this.x5WebView?.let {
                    val methodName = "getIsX5Core"
                    // getMethod finds only a public method named getIsX5Core with no parameters,
                    // including inherited ones, on the runtime class; its result is cast to
                    // Boolean.
                    val methods = it.javaClass.getMethod(methodName)
                    methods.isAccessible = true
                    ret = ReflectMonitor.invoke(methods, it) as Boolean
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "ret = $ret", null, "WmWebView.kt", "getIsX5Core", 1035)
                }
            } catch (e: java.lang.Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, e.message.toString(), null, "WmWebView.kt", "getIsX5Core", 1038)
            }
            return ret
        }

    @Deprecated(message = "")
    val zoomControls: View?
        get() = if (useSystemWebView) null else this.x5WebView?.zoomControls

    override fun getScrollBarStyle(): Int = if (useSystemWebView) {
        this.systemWebView?.scrollBarStyle ?: 0
    } else {
        this.x5WebView?.scrollBarStyle ?: 0
    }

    val contentHeight: Int
        get() = if (useSystemWebView) {
            this.systemWebView?.contentHeight ?: 0
        } else {
            this.x5WebView?.contentHeight ?: 0
        }

    val sysNightModeAlpha: Int
        get() = com.tencent.smtt.sdk.WebView.NIGHT_MODE_ALPHA

    fun setSysNightModeAlpha(arg: Int) {
        com.tencent.smtt.sdk.WebView.NIGHT_MODE_ALPHA = arg
    }

    fun setDayOrNight(arg: Boolean) {
        // Only the X5 view is affected; on the platform path this does nothing.
        this.x5WebView?.setDayOrNight(arg)
    }

    private fun setupHttpDns() {
        // Called from init right after the X5 view exists. The DNS parameters are sent before the
        // callback proxy is installed.
        if (useX5HttpDns) {
            setHttpDnsParams(this.x5WebView)
            setHttpDnsCallback(this.x5WebView)
        }
    }

    /**
     * Packs the DNS server, auth id, key and host list into a Bundle and passes it to the X5
     * extension under the misc method name setHttpDnsInfo. Nothing is sent when the extension is
     * null, and the host list is read from GlobalWebViewConfig at call time.
     */
    private fun setHttpDnsParams(webView: com.tencent.smtt.sdk.WebView?) {
        val dnsInfo = Bundle()
        dnsInfo.putString("dnsServer", "203.0.113.1")
        dnsInfo.putInt("authId", 0)
        dnsInfo.putString("encryptKey", "YOUR_ENCRYPT_KEY")
        dnsInfo.putStringArrayList("hostList", GlobalWebViewConfig.getHostListConfig())

        webView?.x5WebViewExtension?.invokeMiscMethod("setHttpDnsInfo", dnsInfo)
    }

    private fun setHttpDnsCallback(webView: com.tencent.smtt.sdk.WebView?) {
        val x5WebViewExt = webView?.x5WebViewExtension
        // Does nothing when the X5 extension is unavailable.
        if (null != x5WebViewExt) {
            // The current client extension is captured before it is replaced, so the proxy
            // installed next can delegate to it.
            val x5ProxyWebViewClientExt = x5WebViewExt.webViewClientExtension

            x5WebViewExt.setWebViewClientExtension(object : X5ProxyWebViewClientExtension(x5ProxyWebViewClientExt) {
                // The DNS result callback is consumed here and answered with Unit; every other
                // misc callback is passed on to the wrapped extension.
                override fun onMiscCallBack(methodName: String?, extraData: Bundle?): Any? {
                    // Reporting runs before the name check, so a DNS result is logged and counted
                    // even though the wrapped extension never receives it.
                    reportDnsResult(methodName, extraData)
                    if (methodName == "onDnsResultCallback") return Unit
                    return super.onMiscCallBack(methodName, extraData)
                }

                private fun reportDnsResult(methodName: String?, extraData: Bundle?) {
                    // Each missing Bundle field is sent to statistics as an empty string, while
                    // the log line shows the raw nulls.
                    if (methodName == "onDnsResultCallback" && extraData != null) {
                        val hostName = extraData.getString("hostname")
                        val dnsType = extraData.getString("dnstype")
                        val dnsResult = extraData.getString("dnsresult")
                        val httpDnsError = extraData.getString("httpdnserror")
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "hostName: $hostName, dnsType: $dnsType, dnsResult: $dnsResult, httpDnsError: $httpDnsError", null, "WmWebView.kt", "onMiscCallBack", 154)
                        WebStatistics.statSticky("e#webview_x5_http_dns_result", mapOf(
                            "webHostName" to (hostName ?: ""),
                            "dnsType" to (dnsType ?: ""),
                            "dnsResult" to (dnsResult ?: ""),
                            "httpDnsError" to (httpDnsError ?: ""),
                        ))
                    }
                }
            })
        }
    }

    private fun addFullScreenView(view: View) {
        view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Uses super.addView because this class overrides addView to forward into the inner web
        // view; a plain addView call would not place the view in this frame.
        super.addView(view)
    }

    private fun addViewIfNonNull(view: View?) {
        // Called for both fields on attach, so one child is added, or none after destroy.
        if (view != null) {
            addFullScreenView(view)
        }
    }

    fun setWebViewCallbackClient(webViewCallbackClient: WebViewCallbackClient) {
        this.x5WebView?.setWebViewCallbackClient(webViewCallbackClient)
    }

    fun setHorizontalScrollbarOverlay(arg: Boolean) {
        this.x5WebView?.setHorizontalScrollbarOverlay(arg)
        this.systemWebView?.setHorizontalScrollbarOverlay(arg)
    }

    fun setVerticalScrollbarOverlay(arg: Boolean) {
        this.x5WebView?.setVerticalScrollbarOverlay(arg)
        this.systemWebView?.setVerticalScrollbarOverlay(arg)
    }

    /**
     * 0 on the platform path.
     */
    public override fun computeHorizontalScrollOffset(): Int = if (useSystemWebView) 0 else this.x5WebView?.computeHorizontalScrollOffset() ?: 0

    override fun setScrollBarStyle(arg: Int) {
        this.x5WebView?.scrollBarStyle = arg
        this.systemWebView?.scrollBarStyle = arg
    }

    override fun setVisibility(arg: Int) {
        // Forwards only to the inner view; this override leaves the frame's own visibility
        // unchanged.
        this.systemWebView?.visibility = arg
        this.x5WebView?.visibility = arg
    }

    override fun setOnLongClickListener(arg: View.OnLongClickListener?) {
        this.systemWebView?.setOnLongClickListener(arg)
        this.x5WebView?.setOnLongClickListener(arg)
    }

    override fun setOnTouchListener(arg: View.OnTouchListener?) {
        // Goes through view, so on X5 the listener is set on the engine's inner view.
        view?.setOnTouchListener(arg)
    }

    override fun setHorizontalScrollBarEnabled(arg: Boolean) {
        this.x5WebView?.isHorizontalScrollBarEnabled = arg
        this.systemWebView?.isHorizontalScrollBarEnabled = arg
    }

    override fun setVerticalScrollBarEnabled(arg: Boolean) {
        this.x5WebView?.isVerticalScrollBarEnabled = arg
        this.systemWebView?.isVerticalScrollBarEnabled = arg
    }

    override fun isVerticalScrollBarEnabled(): Boolean = if (useSystemWebView) {
        this.systemWebView?.isVerticalScrollBarEnabled ?: false
    } else {
        this.x5WebView?.isVerticalScrollBarEnabled ?: false
    }

    fun setBackgroundPlayMediaEnable(enable: Boolean) {
        logInfo("setBackgroundPlayMediaEnable $enable", "WmWebView.kt", "setBackgroundPlayMediaEnable", 905)
        // Only stores the flag; the inner view applies it at its next window visibility dispatch.
        this.backgroundPlayMediaEnabled = enable
    }

    fun isAllowBackForwardNavigationGestures(): Boolean = this.allowBackForwardNavigationGestures

    fun setAllowBackForwardNavigationGestures(enable: Boolean) {
        this.allowBackForwardNavigationGestures = enable
    }

    override fun computeScroll() {
        this.x5WebView?.computeScroll()
        this.systemWebView?.computeScroll()
    }

    open fun isUseSystemWebView(): Boolean = useSystemWebView

    override fun post(action: Runnable): Boolean = super.post(action)

    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>) {
        this.x5WebView?.evaluateJavascript(script, resultCallback)
        this.systemWebView?.evaluateJavascript(script, resultCallback)
    }

    fun clearHistory() {
        this.systemWebView?.clearHistory()
        this.x5WebView?.clearHistory()
    }

    fun clearFormData() {
        this.systemWebView?.clearFormData()
        this.x5WebView?.clearFormData()
    }

    fun clearCache(includeDiskFiles: Boolean) {
        this.systemWebView?.clearCache(includeDiskFiles)
        this.x5WebView?.clearCache(includeDiskFiles)
    }

    fun clearView() {
        if (useSystemWebView) {
            this.systemWebView?.clearView()
        }
        this.x5WebView?.clearView()
    }

    open fun goBackOrForward(steps: Int) {
        if (useSystemWebView) {
            this.systemWebView?.goBackOrForward(steps)
        }
        this.x5WebView?.goBackOrForward(steps)
    }

    fun stopLoading() {
        this.x5WebView?.stopLoading()
        this.systemWebView?.stopLoading()
    }

    open fun canGoBack(): Boolean = if (useSystemWebView) {
        this.systemWebView?.canGoBack() ?: false
    } else {
        this.x5WebView?.canGoBack() ?: false
    }

    fun canGoForward(): Boolean = if (useSystemWebView) {
        this.systemWebView?.canGoForward() ?: false
    } else {
        this.x5WebView?.canGoForward() ?: false
    }

    fun canGoBackOrForward(steps: Int): Boolean = if (useSystemWebView) {
        this.systemWebView?.canGoBackOrForward(steps) ?: false
    } else {
        this.x5WebView?.canGoBackOrForward(steps) ?: false
    }

    /**
     * Needs a live inner view: after destroy the not-null assertion throws NullPointerException.
     * The engine's history list is wrapped in BackForwardList.
     */
    fun copyBackForwardList2(): BackForwardList {
        val list = if (useSystemWebView) {
            BackForwardList(this.systemWebView!!.copyBackForwardList())
        } else {
            BackForwardList(this.x5WebView!!.copyBackForwardList())
        }
        return list
    }

    override fun requestChildRectangleOnScreen(child: View, rect: Rect?, immediate: Boolean): Boolean = if (useSystemWebView) {
        // Returns true when the inner view is missing.
        this.systemWebView?.requestChildRectangleOnScreen(child, rect, immediate) ?: true
    } else {
        this.x5WebView?.requestChildRectangleOnScreen(child, rect, immediate) ?: true
    }

    override fun removeView(view: View?) {
        // removeView and addView go to the inner web view, so children are placed inside the
        // engine view rather than this frame, and they are ignored when no inner view exists.
        this.systemWebView?.removeView(view)
        this.x5WebView?.removeView(view)
    }

    override fun addView(view: View?) {
        this.systemWebView?.addView(view)
        this.x5WebView?.addView(view)
    }

    fun setInitialScale(scale: Int) {
        if (useSystemWebView) {
            this.systemWebView?.setInitialScale(scale)
        }
        this.x5WebView?.setInitialScale(scale)
    }

    override fun setBackgroundColor(color: Int) {
        this.x5WebView?.setBackgroundColor(color)
        this.systemWebView?.setBackgroundColor(color)
    }

    @Deprecated(message = "")
    fun setMapTrackballToArrowKeys(name: String) {
        this.systemWebView?.removeJavascriptInterface(name)
        this.x5WebView?.removeJavascriptInterface(name)
    }

    override fun setLayerType(layerType: Int, paint: Paint?) {
        this.x5WebView?.setLayerType(layerType, paint)
        this.systemWebView?.setLayerType(layerType, paint)
    }

    @Deprecated(message = "")
    fun setCertificate(certificate: SslCertificate?) {
        this.x5WebView?.setCertificate(certificate)
        this.systemWebView?.setCertificate(certificate)
    }

    fun reload() {
        // Logs this wrapper's identity before forwarding, as loadUrl and the JavaScript interface
        // methods also do.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ContextErrorCheck ptr=" + this + ", reload", null, "WmWebView.kt", "reload", 481)
        this.x5WebView?.reload()
        this.systemWebView?.reload()
    }

    open fun loadUrl(url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ContextErrorCheck ptr=" + this + ", url=" + url, null, "WmWebView.kt", "loadUrl", 421)
        this.x5WebView?.loadUrl(url)
        this.systemWebView?.loadUrl(url)
    }

    fun onResume() {
        this.systemWebView?.onResume()
        this.x5WebView?.onResume()
    }

    fun setWebViewClientExtension(listener: IX5WebViewClientExtension) {
        this.x5WebView?.setWebViewClientExtension(listener)
    }

    fun removeJavascriptInterface(name: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ContextErrorCheck removeJavascriptInterface, name= $name, ptr=" + this, null, "WmWebView.kt", "removeJavascriptInterface", 814)
        this.systemWebView?.removeJavascriptInterface(name)
        this.x5WebView?.removeJavascriptInterface(name)
    }

    fun addJavascriptInterface(obj: Any, name: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ContextErrorCheck addJavascriptInterface, name= $name, ptr=$this", null, "WmWebView.kt", "addJavascriptInterface", 808)
        this.systemWebView?.addJavascriptInterface(obj, name)
        this.x5WebView?.addJavascriptInterface(obj, name)
    }

    fun setHttpAuthUsernamePassword(host: String?, realm: String?, username: String?, password: String?) {
        this.x5WebView?.setHttpAuthUsernamePassword(host, realm, username, password)
        this.systemWebView?.setHttpAuthUsernamePassword(host, realm, username, password)
    }

    open fun destroy() {
        // Destroys whichever engine exists and clears both references. Afterwards forwarding calls
        // do nothing, getters return defaults and copyBackForwardList2 throws. The destroyed view
        // stays a child of this frame until the next detach removes all views.
        this.x5WebView?.destroy()
        this.systemWebView?.destroy()
        this.x5WebView = null
        this.systemWebView = null
    }

    fun setARModeEnable(enable: Boolean) {
        this.x5WebView?.setARModeEnable(enable)
    }

    // Removes the TBS debug overlay views added to the X5 web view
    fun removeDebugView() {
        // Walks the children from last to first, so removing one never shifts the index of a child
        // still to be checked; matching is by exact class name.
        this.x5WebView?.let { webView ->
            for (i in webView.childCount downTo 1) {
                val v = webView.getChildAt(i - 1)
                if (v.javaClass.name == "com.tencent.tbs.debug.plugin.DebugView") {
                    webView.removeViewAt(i - 1)
                }
            }
        }
    }

    fun setNetworkAvailable(networkUp: Boolean) {
        this.x5WebView?.setNetworkAvailable(networkUp)
        this.systemWebView?.setNetworkAvailable(networkUp)
    }

    fun setRendererPriorityPolicy(rendererRequestPriority: Int, waivedWhenNotVisible: Boolean) {
        // X5 only, although the priority getters read from either engine.
        this.x5WebView?.setRendererPriorityPolicy(rendererRequestPriority, waivedWhenNotVisible)
    }

    @Deprecated(message = "")
    fun setPictureListener(listener: WebView.PictureListener?) {
        this.systemWebView?.setPictureListener(listener)
        // The X5 adapter passes null as the WebView argument to the platform listener and forwards
        // only the picture.
        this.x5WebView?.setPictureListener { _, picture -> listener?.onNewPicture(null, picture) }
    }

    fun setDownloadListener(listener: DownloadListener?) {
        // The platform view always gets a wrapper, even for a null listener, in which case the
        // wrapper ignores downloads.
        this.systemWebView?.setDownloadListener(object : android.webkit.DownloadListener {
            override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
                listener?.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
            }
        })
        this.x5WebView?.setDownloadListener(listener)
    }

    fun setFindListener(listener: WebView.FindListener) {
        this.systemWebView?.setFindListener(listener)
        // Adapts X5 find results to the platform FindListener, passing all three values through
        // unchanged.
        this.x5WebView?.setFindListener { activeMatchOrdinal, numberOfMatches, isDoneCounting -> listener.onFindResultReceived(activeMatchOrdinal, numberOfMatches, isDoneCounting) }
    }

    fun setWebContentsDebuggingEnabled(enable: Boolean) {
        // Both calls are static, so this changes debugging for every view of the chosen engine in
        // the process.
        if (useSystemWebView) {
            WebView.setWebContentsDebuggingEnabled(enable)
        } else {
            com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(enable)
        }
    }

    companion object {}

    /**
     * Platform engine subclass, created only by init. It reports its size changes to the wrapper
     * and reads the wrapper's backgroundPlayMediaEnabled flag.
     */
    private inner class SelfWebView(context: Context?, attributeSet: AttributeSet?) : WebView(context, attributeSet) {
        override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
            super.onSizeChanged(w, h, ow, oh)
            this@WmWebView.onSizeChanged(w, h, ow, oh)
        }

        override fun onCheckIsTextEditor(): Boolean {
            try {
                // Returns false when called off the main thread or when the engine's check throws,
                // so only main-thread calls reach the engine.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return super.onCheckIsTextEditor()
                }
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "check is text editor error: " + e.message, null, "WmWebView.kt", "onCheckIsTextEditor", 76)
            }
            return false
        }

        // While background media playback is enabled, report the window as visible
        override fun dispatchWindowVisibilityChanged(visibility: Int) {
            if (backgroundPlayMediaEnabled) {
                // If the window is already visible, nothing is dispatched. Otherwise VISIBLE
                // replaces the real value, so a window that turns GONE is reported to the engine
                // as VISIBLE.
                if (getWindowVisibility() == View.VISIBLE) {
                    return
                }
                super.dispatchWindowVisibilityChanged(View.VISIBLE)
            } else {
                super.dispatchWindowVisibilityChanged(visibility)
            }
        }
    }

    /**
     * Behaves like SelfWebView, for the X5 engine.
     */
    private inner class SelfX5WebView(context: Context, attributeSet: AttributeSet?) : com.tencent.smtt.sdk.WebView(context, attributeSet) {
        override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
            super.onSizeChanged(w, h, ow, oh)
            this@WmWebView.onSizeChanged(w, h, ow, oh)
        }

        override fun onCheckIsTextEditor(): Boolean {
            try {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return super.onCheckIsTextEditor()
                }
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "check is text editor error: " + e.message, null, "WmWebView.kt", "onCheckIsTextEditor", 117)
            }
            return false
        }

        // While background media playback is enabled, report the window as visible
        override fun dispatchWindowVisibilityChanged(visibility: Int) {
            if (backgroundPlayMediaEnabled) {
                // The same rule as in SelfWebView: an already visible window gets no dispatch, and
                // any other value is replaced by VISIBLE.
                if (getWindowVisibility() == View.VISIBLE) {
                    return
                }
                super.dispatchWindowVisibilityChanged(View.VISIBLE)
            } else {
                super.dispatchWindowVisibilityChanged(visibility)
            }
        }
    }

    init {
        this.attributeSet = attributeSet
        this.allowBackForwardNavigationGestures = true
        this.backgroundPlayMediaEnabled = false
        this.mWebUseWay = TmWebUseWay.AUTO

        // The bare name is the constructor parameter and this.mWebUseWay is the property just set
        // to AUTO. AUTO lets GlobalWebViewConfig.initWebViewType decide when the system WebView is
        // allowed, and gives X5 when it is not. SYSTEM gives the platform view, and null or any
        // other value gives X5.
        val useSysWeb = if (mWebUseWay == this.mWebUseWay) {
            if (BuildFlags.isSystemWebViewAllowed()) {
                GlobalWebViewConfig.initWebViewType()
            } else {
                false
            }
        } else if (mWebUseWay == TmWebUseWay.SYSTEM) {
            true
        } else {
            false
        }

        this.useSystemWebView = useSysWeb
        this.useX5HttpDns = (GlobalWebViewConfig.getX5UseHttpDns())
        LoggerHolder.log(6, LogTag.DEFAULT.name, "useSystemWebView = $useSystemWebView, useX5HttpDns: $useX5HttpDns", null, "WmWebView.kt", "<init>", 62)

        if (useSystemWebView) {
            this.systemWebView = SelfWebView(context, attributeSet)
            // settings is a val with no initializer, so both branches must assign it; the
            // assertion throws if the engine returns null settings.
            this.settings = WebSettingsWrapper(this.systemWebView?.settings!!)
        } else {
            this.x5WebView = SelfX5WebView(context, attributeSet)
            this.settings = WebSettingsWrapper(this.x5WebView?.settings!!)
            // Must follow the creation of x5WebView, because the setBackgroundColor override
            // forwards to the inner view and would do nothing earlier.
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.wm_color_background_quaternary))
            // Last X5 step, so the HTTP DNS setup sees the created view.
            setupHttpDns()
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ContextErrorCheck WmWebView init, ptr=" + this, null, "WmWebView.kt", "<init>", 126)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The inner view is added on each attach and removed on each detach, so it is a child only
        // while attached; before the first attach the frame has no children, even though the
        // engine view exists.
        addViewIfNonNull(this.x5WebView)
        addViewIfNonNull(this.systemWebView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllViews()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The inner views also call this with their own sizes, so a subclass overriding it sees
        // the engine's size changes as well as the frame's.
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
