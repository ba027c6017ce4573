/*
 * Forwards web-engine chrome callbacks from the wrapped WmWebView to the owning NXBaseWebView, and
 * passes JavaScript alerts to the Midas H5 pay hook before any default alert handling. The system
 * WebView path (the "2" callbacks) and the X5 path (the "X5" callbacks) share one shape. Each
 * resolves an Activity from browserView's context and lets the pay hook inspect the alert. It then
 * either consumes the alert or hands it to the superclass. File chooser, console and custom-view
 * events go to browserView, which owns the UI for them.
 */
package app.drarolia

import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.tencent.midas.api.APMidasPayAPI
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebView
import com.tencent.wemeet.components.webcore.nxui.view.NXBaseWebView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.TmWebChromeClient
import com.tencent.wemeet.websdk.wmwebview.WmWebView

class NXBaseWebChromeClient(
    private val browserView: NXBaseWebView,
    webView: WmWebView
) : TmWebChromeClient(webView) {

    override fun onShowFileChooser2(
        webView: WmWebView,
        filePathCallback: ValueCallback<Array<android.net.Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        // Only the first accepted type is passed on; when the page declares none, browserView is
        // handed the prefix "image/" instead.
        val acceptType = if (fileChooserParams.acceptTypes.isNotEmpty()) {
            fileChooserParams.acceptTypes[0]
        } else {
            "image/"
        }
        browserView.onShowFileChooser(filePathCallback, acceptType)
        // Returning true tells the engine the chooser is handled here, so browserView is left
        // responsible for eventually invoking filePathCallback.
        return true
    }

    override fun onConsoleMessage2(consoleMessage: ConsoleMessage): Boolean {
        browserView.onConsoleMessage(consoleMessage)
        // browserView sees every console message first, and the superclass result then decides
        // whether the engine treats it as handled.
        return super.onConsoleMessage2(consoleMessage)
    }

    override fun onHideCustomView2() {
        // The superclass runs before browserView is told the custom view is gone.
        super.onHideCustomView2()
        browserView.onHideCustomView()
    }

    override fun onProgressChanged2(view: WmWebView, newProgress: Int) {
        super.onProgressChanged2(view, newProgress)
    }

    override fun onReceivedTitle2(view: WmWebView?, title: String?) {
        super.onReceivedTitle2(view, title)
    }

    override fun onJsAlert2(
        webview: WmWebView,
        url: String?,
        message: String?,
        result: android.webkit.JsResult?
    ): Boolean {
        val activity = browserView.context.asActivity()
        // Without an Activity the pay hook cannot run, so the alert is logged and given default
        // handling.
        if (activity == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "drarolia onJsAlert activity is null", null,
                "NXBaseWebChromeClient.kt", "onJsAlert", 36)
            return super.onJsAlert2(webview, url, message, result)
        }
        // The hook gets the underlying platform WebView, which is cast from rawWebView for this
        // system-engine callback.
        val code = APMidasPayAPI.h5PayHook(
            activity,
            webview.rawWebView as android.webkit.WebView,
            url,
            message,
            result
        )
        // A hook result of 0 cancels the JsResult and returns true, so the page sees the alert
        // dismissed with no dialog; any other code falls through to the default alert.
        if (code == 0) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "midas h5pay HookSytstem success", null,
                "NXBaseWebChromeClient.kt", "onJsAlert", 40)
            result?.cancel()
            return true
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url:$url, message:$message", null,
            "NXBaseWebChromeClient.kt", "onJsAlert", 44)
        return super.onJsAlert2(webview, url, message, result)
    }

    override fun onJsAlertX5(
        webview: WmWebView,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        val activity = browserView.context.asActivity()
        if (activity == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "drarolia onX5JsAlert activity is null", null,
                "NXBaseWebChromeClient.kt", "onX5JsAlert", 21)
            return super.onJsAlertX5(webview, url, message, result)
        }
        // Mirrors onJsAlert2 for the X5 engine, with the same Activity check and success code 0,
        // but it uses the X5 hook, the X5 WebView cast and the X5 JsResult.
        val code = APMidasPayAPI.h5PayHookX5(
            activity,
            webview.rawWebView as WebView,
            url,
            message,
            result
        )
        if (code == 0) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "midas h5pay HookX5 success", null,
                "NXBaseWebChromeClient.kt", "onX5JsAlert", 26)
            result?.cancel()
            return true
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url:$url, message:$message", null,
            "NXBaseWebChromeClient.kt", "onX5JsAlert", 30)
        return super.onJsAlertX5(webview, url, message, result)
    }

    override fun onShowCustomViewX5(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        super.onShowCustomViewX5(view, callback)
        // The superclass runs before browserView takes the view, the same order as in
        // onHideCustomView2.
        browserView.onShowCustomView(view, callback)
    }
}
