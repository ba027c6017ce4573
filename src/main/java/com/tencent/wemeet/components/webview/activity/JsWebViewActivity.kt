/*
 * Abstract base for web view activities. It offers empty page-lifecycle hooks for subclasses, plus
 * URL interception and a bridge that passes web events to the remote view model.
 * handleExternalAction and handleWebViewEvent wrap their arguments in maps for viewModel.handle
 * codes 2 and 3, and both drop the call with a log line if the view model is not yet initialized.
 * For file choosing and capture, callers first store the callback through setFilePathCallback and
 * the target through setCaptureUri. onActivityResult then passes the chosen or captured URI, or
 * null, back to that callback. sendChunkedParams splits long parameter strings into fixed-size
 * slices for code 24.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.components.webcore.WebviewOOMDetector
import com.tencent.wemeet.components.webcore.utils.AdRecommendationBridge
import com.tencent.wemeet.sdk.base.BaseRemoteActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import com.tencent.wemeet.websdk.wmwebview.ResourceError
import kotlin.math.min

abstract class JsWebViewActivity : BaseRemoteActivity() {
    companion object {
        private const val REQUEST_CODE_VIDEO_RECORD_BY_JS_BRIDGE = 10000

        // JS拍照
        private const val REQUEST_CODE_PHOTO_RECORD_BY_JS_BRIDGE = 10001

        // JS录视频
        private const val REQUEST_CODE_VIDEO_ALBUM_BY_JS_BRIDGE = 10002

        /**
         * 102400 characters per slice. These are String characters, not bytes, because the split
         * uses subSequence.
         */
        private const val COMMON_CHUNK_SIZE = 100 * 1024
    }

    /**
     * Set by the caller before a chooser or capture activity starts, and answered in
     * onActivityResult. It is not cleared after use.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Target URI for photo or video capture. The capture result Intent is not read for these
     * requests, so this must be set before launching.
     */
    private var captureUri: Uri? = null

    open fun onPageStarted(webView: WmWebView?, url: String?, favicon: Bitmap?) {}

    open fun onPageFinished(webView: WmWebView?, url: String) {}

    open fun onProgressChanged(curProgress: Int) {}

    open fun onReceivedError(webView: WmWebView, request: WebResourceRequest, error: ResourceError) {}

    open fun onReceivedTitle(title: String) {}

    open fun onHideCustomView() {}

    open fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {}

    open fun onPageLoadStart() {}

    open fun onUrlChanged(url: String) {}


    /**
     * The OOM detector and cookies run for every URL before the decision. Returns the handler's
     * result when AdRecommendationBridge takes the URL, otherwise false so the web view loads it
     * itself.
     */
    open fun shouldOverrideUrlLoading(webView: WmWebView, url: String): Boolean {
        WebviewOOMDetector.loadUrl(url)
        CookieUtil.setCookieByUrl(url)
        if (AdRecommendationBridge.isAdRecommendationUrl(url)) {
            return AdRecommendationBridge.handleJsBridge(url, webView)
        }
        return false
    }


    fun handleExternalAction(module: String, action: Int, param: Map<String, Any> = emptyMap()) {
        if (!isViewModelInitialized()) {
            // Logs and returns without sending anything, so events raised before the view model
            // exists are lost, not queued.
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleExternalAction: viewModel is not initialized.", null, "JsWebViewActivity.kt", "handleExternalAction", 100)
            return
        }

        // The "param" key is left out completely when the map is empty, rather than sent as an
        // empty map.
        if (param.isEmpty()) {
            viewModel.handle(2, mapOf("module" to module, "action" to action))
        } else {
            viewModel.handle(2, mapOf("module" to module, "action" to action, "param" to param))
        }
    }

 
    open fun sendChunkedParams(url:String,params:String){
        // An empty params string skips the loop, so no code 24 message is sent at all.
        var begin = 0
        while ( begin< params.length){
            // True only for the slice that reaches the end. For a length of 250000: begin 0 gives
            // 102400 > 249999, false; begin 102400 gives 204800 > 249999, false; begin 204800
            // gives 307200 > 249999, true, with end 250000. A length of exactly 102400 gives one
            // slice, already flagged complete.
            val chunkFinished = begin+ COMMON_CHUNK_SIZE>params.length-1
            val end = min(begin+ COMMON_CHUNK_SIZE, params.length)
            viewModel.handle(24, mapOf("url" to url, "params" to params.subSequence(begin,end), "isTransferComplete" to chunkFinished))
            begin = end
        }
    }

    open fun notifyLoadTag(load_tag:String){
        viewModel.handle(0, mapOf("load_tag" to load_tag))
    }

    fun handleWebViewEvent(action: Int, param: Map<String, Any> = emptyMap()) {
        if (!isViewModelInitialized()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleWebViewEvent: viewModel is not initialized.", null, "JsWebViewActivity.kt", "handleWebViewEvent", 128)
            return
        }

        if (param.isEmpty()) {
            viewModel.handle(3, mapOf("action" to action))
        } else {
            viewModel.handle(3, mapOf("action" to action, "param" to param))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The recorded item's URI comes from the result Intent's data string, not from
            // captureUri. A missing string is reported as null.
            REQUEST_CODE_VIDEO_RECORD_BY_JS_BRIDGE -> {
                if (resultCode == RESULT_CANCELED) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:file chooser request canceled", null, "JsWebViewActivity.kt", "onActivityResult", 177)
                    filePathCallback?.onReceiveValue(null)
                } else if (resultCode == RESULT_OK) {
                    val result = data?.dataString
                    if (result != null) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:$result", null, "JsWebViewActivity.kt", "onActivityResult", 182)
                        filePathCallback?.onReceiveValue(arrayOf(Uri.parse(result)))
                    } else {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:file chooser request result is null", null, "JsWebViewActivity.kt", "onActivityResult", 185)
                        filePathCallback?.onReceiveValue(null)
                    }
                }
            }
            REQUEST_CODE_PHOTO_RECORD_BY_JS_BRIDGE -> {                 //H5 调用摄像头拍照
                if (resultCode == RESULT_CANCELED) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:image capture request canceled", null, "JsWebViewActivity.kt", "onActivityResult", 191)
                    filePathCallback?.onReceiveValue(null)
                } else if (resultCode == RESULT_OK) {
                    // Photo capture writes to the URI stored beforehand, so only that stored value
                    // is returned. The result Intent is ignored.
                    val result = captureUri
                    if (result != null) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:$result", null, "JsWebViewActivity.kt", "onActivityResult", 195)
                        filePathCallback?.onReceiveValue(arrayOf(result))
                    } else {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:image capture request result is null", null, "JsWebViewActivity.kt", "onActivityResult", 198)
                        filePathCallback?.onReceiveValue(null)
                    }
                }
                // Cleared after any result for this request, so a later capture cannot return a
                // stale URI.
                captureUri = null
            }
            REQUEST_CODE_VIDEO_ALBUM_BY_JS_BRIDGE -> {              //H5 调用摄像头录视频
                if (resultCode == RESULT_CANCELED) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:video capture request canceled", null, "JsWebViewActivity.kt", "onActivityResult", 205)
                    filePathCallback?.onReceiveValue(null)
                } else if (resultCode == RESULT_OK) {
                    val result = captureUri
                    if (result != null) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:$result", null, "JsWebViewActivity.kt", "onActivityResult", 209)
                        filePathCallback?.onReceiveValue(arrayOf(result))
                    } else {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:video capture request result is null", null, "JsWebViewActivity.kt", "onActivityResult", 212)
                        filePathCallback?.onReceiveValue(null)
                    }
                }
                captureUri = null
            }
        }

        // Called for every request code, so codes not handled above still reach the base class.
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun setFilePathCallback(callback: ValueCallback<Array<Uri>>?) {
        filePathCallback = callback
    }

    fun setCaptureUri(uri: Uri?) {
        captureUri = uri
    }
}
