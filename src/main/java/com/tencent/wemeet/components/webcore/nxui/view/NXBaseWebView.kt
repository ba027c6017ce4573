/*
 * A web container view built on NXTmWebView that wires the page into full-screen video views, file
 * choosing with permission hand-off, downloads, embedded elements and native init events. init
 * registers a listener that installs NXBaseWebViewClient and NXBaseWebChromeClient once the raw
 * web view exists. setMixedContent then builds the embedded elements, applies any deferred
 * transparency and adds the activity-result callback, which resumeTimers removes again. Native
 * code drives the rest through setWebEvent (event 4000 carries init params, 4001 reports an OOM
 * URL). File chooser requests create an action sheet, and activity results and grant* calls are
 * forwarded to it.
 */
package com.tencent.wemeet.components.webcore.nxui.view

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.widget.FrameLayout
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.wemeet.components.webcore.WebviewOOMDetector
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.components.webcore.embedded.X5EmbeddedElements
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import com.tencent.wemeet.websdk.WebViewListener
import com.tencent.wemeet.websdk.drarolia.NXTmWebView
import com.tencent.wemeet.websdk.drarolia.WebViewCallback
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import app.drarolia.NXBaseWebChromeClient
import app.drarolia.NXBaseWebViewClient

/**
 * Also acts as the permission interceptor for its own action sheets, so permission results from
 * native code come back through the grant* overrides.
 */
open class NXBaseWebView constructor(context: Context, attrs: AttributeSet?) : NXTmWebView(context, attrs),
    NXWebButtonActionSheet.PermissionInterceptor {

    /**
     * Created only in setMixedContent, and only when the raw web view is an X5 WebView; otherwise
     * it stays null and every embedded-element call is skipped.
     */
    private var embeddedElements: X5EmbeddedElements? = null
    /**
     * Records a transparency request made before webView existed, so setMixedContent can apply it
     * once the view is built.
     */
    private var transparentBackground = false

    /**
     * Read only by handleInitParams; subclasses set it through setDisableAutoLoad.
     */
    private var disableAutoLoad = false // 是否禁止自动加载url
    /**
     * Set only from the nested "params" map of event 4000; keeps its previous value when that map
     * is absent.
     */
    var isAuthedAsUser = false
        private set
    var isMidasEnvTest = false
        private set
    /**
     * Non-null while a full-screen custom view is shown; onShowCustomView uses it to refuse a
     * second one.
     */
    private var customView: View? = null
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    /**
     * Holds the most recent sheet from onShowFileChooser; each call replaces it, and only the
     * latest receives activity results and permission grants.
     */
    private var actionSheet: NXWebButtonActionSheet? = null
    /**
     * Lazy, so setMixedContent adds and resumeTimers removes the very same callback instance.
     */
    private val activityResultLazy by lazy {
        object : BaseActivity.ActivityResultCallback {
            override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "$requestCode, $resultCode, $data", null,
                    "NXBaseWebView.kt", "onBaseActivityResult", 47)
                onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    /**
     * Falls back to the activity intent's "url" extra only when the event gives no URL. Example:
     * url "" with disableAutoLoad false and extra "a.html" loads "a.html"; a non-empty url, or an
     * empty or missing extra, loads nothing here.
     */
    private fun handleInitParams(params: Variant.Map) {
        val url = params.getString("url")
        val nxInitUrl = context.asActivity()?.intent?.getStringExtra("url")
        if (url.isEmpty() && !disableAutoLoad && !nxInitUrl.isNullOrEmpty()) {
            loadUrl(nxInitUrl)
        }
        if (params.has("params")) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "params:$params", null,
                "NXBaseWebView.kt", "onWebEventInited", 154)
            val paramMap = params["params"].asMap()
            isAuthedAsUser = paramMap["is_authed_as_user"].asBoolean()
            isMidasEnvTest = paramMap["is_midas_env_test"].asBoolean()
        }
    }

    /**
     * Ignored when no file chooser has been opened yet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        actionSheet?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Open so subclasses can replace OOM handling; by default the URL goes to WebviewOOMDetector.
     */
    protected open fun onOomUrl(url: String) {
       WebviewOOMDetector.loadUrl(url)
    }

    /**
     * When the page prints the marker text, runs a JavaScript probe that calls back through
     * JSCallJavaMgr to check whether the bridge object is still there.
     */
    fun onConsoleMessage(consoleMessage: ConsoleMessage) {
        val log = consoleMessage.message()
        if (log != null && log.contains("wemeet-js-skd-test-script current JSCallJavaMgr")) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ContextErrorCheck ptr=${this}, checkJSCallJavaMgrExist", null,
                "NXBaseWebView.kt", "onConsoleMessage", 229)
            loadHtml("javascript:window.JSCallJavaMgr.JSCallNative('checkJSCallJavaMgrExist in checking')")
        }
    }

    /**
     * The let block runs only if a custom view was showing, so the callback, the reset and the
     * switch back to portrait happen once per shown view. FLAG_KEEP_SCREEN_ON is not cleared here;
     * resumeTimers clears it.
     */
    fun onHideCustomView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "drarolia onHideCustomView", null,
            "NXBaseWebView.kt", "onHideCustomView", 201)
        webView?.visibility = View.VISIBLE
        customView?.apply {
            visibility = View.GONE
            removeView(customView)
        }?.let {
            customViewCallback?.onCustomViewHidden()

            customView = null
            requestOrientationSafely(true)
        }
    }

    /**
     * If a custom view is already showing, the new request is refused by telling its callback it
     * was hidden, and the current view stays.
     */
    fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "drarolia onShowCustomView, view = $view, callback = $callback", null,
            "NXBaseWebView.kt", "onShowCustomView", 214)

        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        context.asActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        webView?.visibility = View.GONE
        this.customView = view
        // Fills the container over the hidden webView, then switches to landscape.
        this.addView(customView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        this.customViewCallback = callback
        requestOrientationSafely(false)
    }

    /**
     * Every call builds a fresh sheet bound to this callback and accept type, replacing any
     * earlier one.
     */
    fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>, acceptType: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "drarolia onShowFileChooser, file = $filePathCallback, accept = $acceptType", null,
            "NXBaseWebView.kt", "onShowFileChooser", 178)
        actionSheet = NXWebButtonActionSheet(this, filePathCallback, acceptType)
        actionSheet?.setPermissionInterceptor(this)
        actionSheet?.show()
    }

    /**
     * Does nothing on multi-window split devices. Failures from setting the orientation are logged
     * at level 3 instead of being thrown.
     */
    fun requestOrientationSafely(portrait: Boolean) {
        val isDeviceSplit = SplitWindowManager.isMultiWindowSplitDevice()
        try {
            if (!isDeviceSplit) {
                context.asActivity()?.requestedOrientation = if (portrait) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "request orientation error: ${e.message}", null,
                "NXBaseWebView.kt", "requestOrientationSafely", 245)
        }
    }


    /**
     * Each grant method unwraps the "param" map and passes it to the matching sheet handler; with
     * no sheet it does nothing.
     */
    override fun grantDocumentPermission(params: Variant.Map) {
        actionSheet?.onCustomDocumentPermissionResult(params["param"].asMap())
    }

    override fun grantCameraPermission(params: Variant.Map) {
        actionSheet?.onCustomCameraPermissionResult(params["param"].asMap())
    }

    override fun grantPhotoPermission(params: Variant.Map) {
        actionSheet?.onCustomPhotoPermissionResult(params["param"].asMap())
    }

    /**
     * Undoes what setMixedContent and onShowCustomView set up: it clears keep-screen-on, tells the
     * embedded elements the web app exited and unregisters the activity-result callback.
     */
    override fun resumeTimers() {
        context.asActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        embeddedElements?.handleWebAppExit();
        super.resumeTimers()
        (context.asActivity() as BaseActivity).removeActivityResultCallback(activityResultLazy)
    }

    /**
     * Runs after super so that rawWebView already exists for the X5 check below.
     */
    override fun setMixedContent(url: String, useTemplate: Boolean) {
        super.setMixedContent(url, useTemplate)
        val webView = this.webView?.rawWebView
        if (webView is WebView) {
            embeddedElements = X5EmbeddedElements(webView)
            embeddedElements?.registerEmbeddedElements()
        }
        // Applies a transparency request made through setBackgroundTransparent before the view
        // existed.
        if (transparentBackground) {
            this.webView?.setBackgroundColor(Color.TRANSPARENT)
        }

        // 当前webview添加activity结果监听
        (context.asActivity() as BaseActivity).addActivityResultCallback(activityResultLazy)
    }

    /**
     * Only (re)installs the download listener.
     */
    override fun resumeWebView() {
        registerDownloadListener()
    }

    /**
     * 注册下载监听
     *
     */
    private fun registerDownloadListener() {
        // Downloads are not handled in place; the URL is opened in GestureBrowserActivity, and the
        // other values are only logged.
        webView?.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "url: $url, userAgent: $userAgent, contentDisposition: $contentDisposition, mimeType: $mimetype, contentLength: $contentLength",
                null,
                "NXBaseWebView.kt",
                "registerDownloadListener\$lambda\$1",
                100
            )

            GestureBrowserActivity.openUrl(context, url!!, false, "", false)
        }
    }

    /**
     * The map is handed over as a Java map; nothing happens without embedded elements.
     */
    override fun setWebClient(params: Variant) {
        super.setWebClient(params)
        if (params.type() == 7) { // 7: Map类型
            embeddedElements?.loadEmbeddedElement(params.asMap().toJavaMap())
        }
    }

    /**
     * Applies at once if the view exists; otherwise the flag defers it to setMixedContent.
     */
    fun setBackgroundTransparent() {
        if (webView != null) {
            webView?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            transparentBackground = true
        }
    }

    /**
     * Only the "is_log_enable" key is read here; it turns unload reporting on or off in the
     * client.
     */
    override fun setBrowserConfigData(params: Variant) {
        super.setBrowserConfigData(params)
        if (params.type() == 7) { // 7: Map类型
            val data = params.asMap()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null,
                "NXBaseWebView.kt", "setBrowserConfigData", 122)
            if (data.has("is_log_enable")) {
                val enableLog = data.getBoolean("is_log_enable")
                (webViewClient as NXBaseWebViewClient).setReportUnloaded(enableLog)
            }
        }
    }

    /**
     * 设置不自动加载url
     *
     * @param disableAutoLoad true时不会自动加载
     */
    protected fun setDisableAutoLoad(disableAutoLoad: Boolean) {
        this.disableAutoLoad = disableAutoLoad
    }

    /**
     * Only events 4000 (init params, passed as a copy) and 4001 (web view OOM for the given URL)
     * are handled; other events are logged and ignored.
     */
    override fun setWebEvent(params: Variant) {
        super.setWebEvent(params)
        if (params.type() == 7) { // 7: Map类型
            val data = params.asMap()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null,
                "NXBaseWebView.kt", "setWebEvent", 134)
            val event = data.getInt("event")
            val url = data.getString("url")
            if (event == 4000) {
                handleInitParams(data.copy())
            }
            else if (event == 4001) {
                // Webview OOM
                onOomUrl(url)
            }
        }
    }

    /**
     * Each time a raw web view is created, the listener replaces its client and chrome client with
     * this class's versions, which call back into this view.
     */
    override fun init(nativeRefNX: Long) {
        super.init(nativeRefNX)

        // 注册webview创建监听
        rawWebViewCreateListener = object : WebViewListener, WebViewCallback {
            override fun onWebViewCreated(webview: WmWebView) {
                webViewClient = NXBaseWebViewClient(this@NXBaseWebView, webview)
                webChromeClient = NXBaseWebChromeClient(this@NXBaseWebView, webview)
            }
        }
    }
}
