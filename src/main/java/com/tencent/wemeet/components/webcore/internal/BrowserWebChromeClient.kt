/*
 * Routes browser chrome events from a WmWebView to the BaseBrowserView that hosts it, with paired
 * overrides for the X5 engine and the system WebView. Fullscreen views, file choosing, console
 * messages and progress go to browserView. JavaScript alerts are first offered to the
 * APMidasPayAPI hook and fall through to the base TmWebChromeClient only when the hook does not
 * return 0.
 */
package com.tencent.wemeet.components.webcore.internal

import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.tencent.midas.api.APMidasPayAPI
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebView
import com.tencent.wemeet.components.webcore.view.BaseBrowserView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.TmWebChromeClient
import com.tencent.wemeet.websdk.wmwebview.WmWebView

class BrowserWebChromeClient(private val browserView: BaseBrowserView, webView: WmWebView) :
    TmWebChromeClient(webView) {
    /**
     * The base class handles the view first, then browserView receives the view and its callback;
     * onHideCustomView2 keeps the same order.
     */
    override fun onShowCustomViewX5(view: View?, customViewCallback: IX5WebChromeClient.CustomViewCallback?) {
        super.onShowCustomViewX5(view, customViewCallback)
        browserView.onShowCustomView(view, customViewCallback)
    }

    override fun onShowFileChooser2(
        webView: WmWebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        val acceptType = if (fileChooserParams.acceptTypes.isNotEmpty()) fileChooserParams.acceptTypes[0] else "image/"
        browserView.onShowFileChooser(filePathCallback, acceptType)
        // Returning true tells the engine the chooser is handled, so browserView must eventually
        // invoke filePathCallback.
        return true
    }

    override fun onJsAlertX5(
        webview: WmWebView,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        val activity = browserView.getActivity()
        // rawWebView must be the X5 WebView here or the cast throws ClassCastException; onJsAlert2
        // does the same with android.webkit.WebView.
        val ret = APMidasPayAPI.h5PayHookX5(
            activity,
            webview.rawWebView as WebView,
            url,
            message,
            result
        )
        // A return of 0 means the hook consumed the alert: the JsResult is cancelled and true is
        // returned without calling the base client.
        if (ret == 0) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "midas h5pay HookX5 success", null,
                "BaseWebChromeClient.kt", "onX5JsAlert", 21)
            result?.cancel()
            return true
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "url:$url, message:$message", null,
                "BaseWebChromeClient.kt", "onX5JsAlert", 25)
        }
        // Any other result only logs the url and message and leaves handling to the base class.
        return super.onJsAlertX5(webview, url, message, result)
    }

    override fun onConsoleMessage2(consoleMessage: ConsoleMessage): Boolean {
        browserView.onConsoleMessage(consoleMessage)
        // browserView sees every console message, but the handled flag comes from the base class.
        return super.onConsoleMessage2(consoleMessage)
    }

    override fun onHideCustomView2() {
        super.onHideCustomView2()
        browserView.onHideCustomView()
    }

    override fun onJsAlert2(webview: WmWebView, url: String?, message: String?, result: android.webkit.JsResult?): Boolean {
        val activity = browserView.getActivity()
        val ret = APMidasPayAPI.h5PayHook(
            activity,
            webview.rawWebView as android.webkit.WebView,
            url,
            message,
            result
        )
        if (ret == 0) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "midas h5pay HookSytstem success", null,
                "BaseWebChromeClient.kt", "onJsAlert", 31)
            result?.cancel()
            return true
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "url:$url, message:$message", null,
                "BaseWebChromeClient.kt", "onJsAlert", 35)
        }
        return super.onJsAlert2(webview, url, message, result)
    }

    override fun onProgressChanged2(view: WmWebView, newProgress: Int) {
        super.onProgressChanged2(view, newProgress)
        browserView.onProgressChanged(newProgress)
    }

    /**
     * Only delegates; the title is not forwarded to browserView.
     */
    override fun onReceivedTitle2(view: WmWebView?, title: String?) {
        super.onReceivedTitle2(view, title)
    }
}
