/*
 * Gives a WmWebView one set of overridable chrome callbacks whatever engine backs it. At
 * construction it reads webView.isUseSystemWebView() and builds exactly one anonymous client, a
 * platform WebChromeClient or an smtt SDK WebChromeClient, whose overrides forward to this class's
 * methods, passing the wrapped WmWebView rather than the engine's view argument; getChromeClient()
 * hands that object out for installing on the view. smtt arguments are converted to platform types
 * where a shared method expects them, and the smtt JS dialogs go to separate X5-named methods.
 * Geolocation prompts are granted inside the anonymous clients and never reach this class.
 */
package com.tencent.wemeet.websdk.wmwebview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.wemeet.sdk.util.log.LogTag

open class WmWebChromeClient(private val webView: WmWebView) {
    private var useSystemWebView = true

    /**
     * Kotlin runs property initializers and init blocks top to bottom, so this block must stay
     * above the one that builds the clients, which reads the flag set here.
     */
    init {
        useSystemWebView = webView.isUseSystemWebView()
    }

    /**
     * After construction exactly one of the two client fields is non-null, the one matching
     * useSystemWebView; nothing reassigns them later.
     */
    private var sysChromeClient: WebChromeClient? = null

    private var x5ChromeClient: com.tencent.smtt.sdk.WebChromeClient? = null

    init {
        if (useSystemWebView) {
            // Platform client: handler methods take platform types directly, so most overrides are
            // plain forwards.
            sysChromeClient = object : WebChromeClient() {

                override fun getDefaultVideoPoster(): Bitmap? {
                    return getDefaultVideoPoster2() ?: return null
                }

                override fun getVideoLoadingProgressView(): View? {
                    return getVideoLoadingProgressView2()
                }

                override fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {
                    getVisitedHistory2(callback)
                }

                override fun onCloseWindow(window: WebView?) {
                    // The engine's window argument is ignored; the WmWebView given to the
                    // constructor is passed instead, as in every override that takes a view.
                    onCloseWindow2(webView)
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    return onConsoleMessage2(consoleMessage)
                }

                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    return onCreateWindow2(webView, isDialog, isUserGesture, resultMsg)
                }

                override fun onExceededDatabaseQuota(
                    url: String?,
                    databaseIdentifier: String?,
                    currentQuota: Long,
                    estimatedSize: Long,
                    totalUsedQuota: Long,
                    quotaUpdater: WebStorage.QuotaUpdater
                ) {
                    // Quota requests are routed only here; the smtt client overrides no quota
                    // callback, so onExceededDatabaseQuota2 never runs for that engine.
                    onExceededDatabaseQuota2(
                        url,
                        databaseIdentifier,
                        currentQuota,
                        estimatedSize,
                        totalUsedQuota,
                        quotaUpdater
                    )
                }

                // Left empty and not forwarded, on this client and the smtt one alike.
                override fun onGeolocationPermissionsHidePrompt() {

                }

                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback?
                ) {
                    // Every origin is allowed without asking the user (second argument true) and
                    // the grant is not retained (third argument false); subclasses cannot change
                    // this, since no handler method is called.
                    callback?.invoke(origin, true, false)
                }

                override fun onHideCustomView() {
                    onHideCustomView2()
                }

                override fun onJsAlert(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    return onJsAlert2(webView, url, message, result)
                }

                override fun onJsBeforeUnload(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    return onJsBeforeUnload2(webView, url, message, result)
                }

                override fun onJsConfirm(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    return onJsConfirm2(webView, url, message, result)
                }

                override fun onJsPrompt(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    defaultValue: String?,
                    result: JsPromptResult?
                ): Boolean {
                    return onJsPrompt2(webView, url, message, defaultValue, result)
                }

                override fun onJsTimeout(): Boolean {
                    return onJsTimeout2()
                }

                override fun onPermissionRequest(request: PermissionRequest?) {
                    // The request is passed on unchanged and may be null, matching
                    // onPermissionRequest2's nullable parameter.
                    onPermissionRequest2(request)
                }

                override fun onPermissionRequestCanceled(request: PermissionRequest) {
                    onPermissionRequestCanceled2(request)
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    onProgressChanged2(webView, newProgress)
                }

                override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                    onReceivedIcon2(webView, icon)
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    onReceivedTitle2(webView, title)
                }

                override fun onReceivedTouchIconUrl(
                    view: WebView?,
                    url: String?,
                    precomposed: Boolean
                ) {
                    onReceivedTouchIconUrl2(webView, url, precomposed)
                }

                override fun onRequestFocus(view: WebView?) {
                    onRequestFocus2(webView)
                }

                override fun onShowFileChooser(
                    view: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: WebChromeClient.FileChooserParams
                ): Boolean {
                    // Platform params go straight through, while the smtt client wraps its own in
                    // FileChooserParamsAdapter so subclasses see one type.
                    return onShowFileChooser2(webView, filePathCallback, fileChooserParams)
                }
            }
        } else {
            // smtt client: mirrors the platform one but converts console messages, permission
            // requests and file chooser params, and adds the smtt-only custom view and single-file
            // chooser callbacks.
            x5ChromeClient = object : com.tencent.smtt.sdk.WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap? {
                    return getDefaultVideoPoster2()
                }

                override fun getVideoLoadingProgressView(): View? {
                    return getVideoLoadingProgressView2()
                }

                override fun getVisitedHistory(callback: com.tencent.smtt.sdk.ValueCallback<Array<String>>?) {
                    // The smtt callback is accepted where a platform ValueCallback is declared, so
                    // the smtt type must be a subtype of it.
                    getVisitedHistory2(callback)
                }

                override fun onCloseWindow(window: com.tencent.smtt.sdk.WebView?) {
                    onCloseWindow2(webView)
                }

                override fun onConsoleMessage(
                    consoleMessage: com.tencent.smtt.export.external.interfaces.ConsoleMessage
                ): Boolean {
                    // A platform ConsoleMessage is rebuilt from message, source id and line
                    // number, and the level is mapped by enum name, so an smtt ERROR becomes
                    // MessageLevel.ERROR; a level name with no platform constant would make
                    // valueOf throw IllegalArgumentException.
                    return onConsoleMessage2(
                        ConsoleMessage(
                            consoleMessage.message(),
                            consoleMessage.sourceId(),
                            consoleMessage.lineNumber(),
                            ConsoleMessage.MessageLevel.valueOf(
                                consoleMessage.messageLevel().name
                            )
                        )
                    )
                }

                override fun onCreateWindow(
                    view: com.tencent.smtt.sdk.WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    return onCreateWindow2(webView, isDialog, isUserGesture, resultMsg)
                }

                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissionsCallback?
                ) {
                    // Same unconditional, non-retained grant as the platform client.
                    callback?.invoke(origin, true, false)
                }

                override fun onHideCustomView() {
                    onHideCustomView2()
                }

                override fun onJsAlert(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    message: String?,
                    result: com.tencent.smtt.export.external.interfaces.JsResult?
                ): Boolean {
                    // The smtt JsResult types differ from the platform ones, so alert,
                    // before-unload, confirm and prompt go to the X5-named methods; onJsAlert2,
                    // onJsBeforeUnload2, onJsConfirm2 and onJsPrompt2 run only on the platform
                    // path.
                    return onJsAlertX5(webView, url, message, result)
                }

                override fun onJsBeforeUnload(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    message: String?,
                    result: com.tencent.smtt.export.external.interfaces.JsResult?
                ): Boolean {
                    return onJsBeforeUnloadX5(webView, url, message, result)
                }

                override fun onJsConfirm(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    message: String?,
                    result: com.tencent.smtt.export.external.interfaces.JsResult?
                ): Boolean {
                    return onJsConfirmX5(webView, url, message, result)
                }

                override fun onJsPrompt(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    message: String?,
                    defaultValue: String?,
                    result: com.tencent.smtt.export.external.interfaces.JsPromptResult?
                ): Boolean {
                    return onJsPromptX5(webView, url, message, defaultValue, result)
                }

                override fun onJsTimeout(): Boolean {
                    return onJsTimeout2()
                }

                override fun onPermissionRequest(request: com.tencent.smtt.export.external.interfaces.PermissionRequest?) {
                    // The adapter is built even when the smtt request is null, so
                    // onPermissionRequest2 then gets a non-null wrapper whose getters return null.
                    onPermissionRequest2(PermissionRequestAdapter(request))
                }

                override fun onPermissionRequestCanceled(request: com.tencent.smtt.export.external.interfaces.PermissionRequest?) {
                    // onPermissionRequestCanceled2 takes a non-null platform request, so the
                    // possibly null smtt request is always wrapped.
                    onPermissionRequestCanceled2(PermissionRequestCancelAdapter(request))
                }

                override fun onProgressChanged(view: com.tencent.smtt.sdk.WebView?, newProgress: Int) {
                    onProgressChanged2(webView, newProgress)
                }

                override fun onReceivedIcon(view: com.tencent.smtt.sdk.WebView?, icon: Bitmap?) {
                    onReceivedIcon2(webView, icon)
                }

                override fun onReceivedTitle(view: com.tencent.smtt.sdk.WebView?, title: String?) {
                    onReceivedTitle2(webView, title)
                }

                override fun onReceivedTouchIconUrl(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    precomposed: Boolean
                ) {
                    onReceivedTouchIconUrl2(webView, url, precomposed)
                }

                override fun onRequestFocus(view: com.tencent.smtt.sdk.WebView?) {
                    onRequestFocus2(webView)
                }

                override fun onShowCustomView(
                    view: View?,
                    customViewCallback: IX5WebChromeClient.CustomViewCallback?
                ) {
                    // The platform client overrides neither custom view overload, so
                    // onShowCustomViewX5 and onShowCustomView2 run only for this engine, while
                    // onHideCustomView2 is reached from both.
                    onShowCustomViewX5(view, customViewCallback)
                }

                override fun onShowFileChooser(
                    view: com.tencent.smtt.sdk.WebView?,
                    filePathCallback: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>,
                    fileChooserParams: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams
                ): Boolean {
                    return onShowFileChooser2(webView, filePathCallback, FileChooserParamsAdapter(fileChooserParams))
                }

                override fun openFileChooser(
                    valueCallback: com.tencent.smtt.sdk.ValueCallback<Uri>,
                    acceptType: String?,
                    capture: String?
                ) {
                    // Single-file chooser form whose callback takes one Uri; only the smtt client
                    // routes it.
                    openFileChooserX5(valueCallback, acceptType, capture)
                }

                override fun onShowCustomView(
                    view: View?,
                    requestedOrientation: Int,
                    customViewCallback: IX5WebChromeClient.CustomViewCallback?
                ) {
                    onShowCustomView2(view, requestedOrientation, customViewCallback)
                }

                override fun onGeolocationPermissionsHidePrompt() {

                }
            }
        }
    }

    /**
     * Returned as Any so one method serves both engines; callers cast it to the client type of the
     * engine in use. The non-null assertion holds because init always fills the field that matches
     * useSystemWebView.
     */
    fun getChromeClient(): Any {
        return if (useSystemWebView) {
            this.sysChromeClient!!
        } else {
            this.x5ChromeClient!!
        }
    }

    /**
     * Not open, so both engines always get null here.
     */
    fun getDefaultVideoPoster2(): Bitmap? {
        return null
    }

    fun getVideoLoadingProgressView2(): View? {
        return null
    }

    fun getVisitedHistory2(callback: ValueCallback<Array<String>>?) {

    }

    open fun onCloseWindow2(window: WmWebView?) {

    }

    /**
     * Returning false leaves console messages to the engine's default handling; an override
     * returns true to mark a message as consumed.
     */
    open fun onConsoleMessage2(consoleMessage: ConsoleMessage): Boolean {
        LogTag.DEFAULT
        return false
    }

    /**
     * Not open; false tells both engines that no new window was created, so resultMsg is never
     * sent.
     */
    fun onCreateWindow2(view: WmWebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        return false
    }

    fun onExceededDatabaseQuota2(
        url: String?,
        databaseIdentifier: String?,
        currentQuota: Long,
        estimatedSize: Long,
        totalUsedQuota: Long,
        quotaUpdater: WebStorage.QuotaUpdater
    ) {

    }

    /**
     * Open and called by both clients when the page leaves a custom full-screen view.
     */
    open fun onHideCustomView2() {

    }

    /**
     * Platform path only; returning false lets the WebView show its default alert, while an
     * override returning true takes over the dialog and must confirm or cancel result.
     */
    open fun onJsAlert2(
        webView: WmWebView,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return false
    }

    /**
     * Not open, like onJsConfirm2 and onJsPrompt2 below, so the platform path always falls back to
     * the engine's own dialogs for these.
     */
    fun onJsBeforeUnload2(
        webView: WmWebView?, url: String?, message: String?,
        result: JsResult?
    ): Boolean {
        return false
    }

    fun onJsConfirm2(webView: WmWebView?, url: String?, message: String?, result: JsResult?): Boolean {
        return false
    }

    fun onJsPrompt2(
        view: WmWebView?, url: String?, message: String?, defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        return false
    }

    /**
     * Not open; true tells the engine it may interrupt the timed-out script, on both engines.
     */
    fun onJsTimeout2(): Boolean {
        return true
    }

    /**
     * Not open and empty; on the smtt path it receives a PermissionRequestAdapter.
     */
    fun onPermissionRequest2(request: PermissionRequest?) {

    }

    fun onPermissionRequestCanceled2(request: PermissionRequest) {
    }

    /**
     * Open; both clients pass the engine's progress value, 0 to 100, together with the wrapped
     * WmWebView.
     */
    open fun onProgressChanged2(view: WmWebView, newProgress: Int) {
    }

    fun onReceivedIcon2(view: WmWebView?, icon: Bitmap?) {

    }

    /**
     * Open; the title may be null, as both engines pass it through unchanged.
     */
    open fun onReceivedTitle2(webView: WmWebView?, title: String?) {

    }

    fun onReceivedTouchIconUrl2(view: WmWebView?, url: String?, precomposed: Boolean) {

    }

    fun onRequestFocus2(view: WmWebView?) {

    }

    /**
     * x5 webview 多出来的回调
     */
    open fun onShowCustomViewX5(view: View?, customViewCallback: IX5WebChromeClient.CustomViewCallback?) {
    }

    /**
     * Reached only from the smtt client's single-Uri openFileChooser.
     */
    fun openFileChooserX5(
        valueCallback: com.tencent.smtt.sdk.ValueCallback<Uri>,
        acceptType: String?,
        capture: String?
    ) {
    }

    /**
     * Not open, like onJsConfirmX5 and onJsPromptX5 below, so the smtt path always falls back to
     * its default dialogs for these; only onJsAlertX5 can be overridden.
     */
    fun onJsBeforeUnloadX5(
        webView: WmWebView?, url: String?, message: String?,
        result: com.tencent.smtt.export.external.interfaces.JsResult?
    ): Boolean {
        return false
    }

    fun onJsConfirmX5(
        webView: WmWebView?,
        url: String?,
        message: String?,
        result: com.tencent.smtt.export.external.interfaces.JsResult?
    ): Boolean {
        return false
    }

    fun onJsPromptX5(
        view: WmWebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: com.tencent.smtt.export.external.interfaces.JsPromptResult?
    ): Boolean {
        return false
    }

    /**
     * Open and shared by both engines; returning true commits the override to invoking
     * filePathCallback later, with null to cancel, while false means no chooser is shown.
     */
    open fun onShowFileChooser2(webView: WmWebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
        return false
    }

    /**
     * Open alert hook for the smtt path, kept apart from onJsAlert2 because the JsResult type
     * differs; an override returning true must confirm or cancel result.
     */
    open fun onJsAlertX5(webView: WmWebView, url: String?, message: String?, result: com.tencent.smtt.export.external.interfaces.JsResult?): Boolean {
        return false
    }

    /**
     * Reached only from the smtt client's onShowCustomView overload that takes an orientation; not
     * open.
     */
    fun onShowCustomView2(view: View?, requestedOrientation: Int, customViewCallback: IX5WebChromeClient.CustomViewCallback?) {
    }
}
