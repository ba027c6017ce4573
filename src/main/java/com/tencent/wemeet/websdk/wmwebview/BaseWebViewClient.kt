/*
 * Adapts WebView client callbacks from two engines, android.webkit and the com.tencent.smtt SDK,
 * into one set of overridable hooks that always receive the owning WmWebView rather than the raw
 * engine view. At construction it asks the WmWebView which engine it uses and builds only the
 * matching anonymous client, which getWebViewClient hands out for installing on the view. The smtt
 * path first converts requests, responses, errors and handlers into android.webkit types or the
 * wrapper classes, and converts intercepted responses back on return, so subclasses work with a
 * single type set. The base hooks hold defaults: most do nothing, the intercept hooks return null
 * so the engine's own handling runs, and URL override hooks return false.
 */
package com.tencent.wemeet.websdk.wmwebview

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Subclasses override the open hooks below; the engine adapters built in init call them, passing
 * the WmWebView given here in place of whatever view the engine reports.
 */
abstract class BaseWebViewClient(
  private val webView: WmWebView
) {
  /**
   * Read once at construction, so it fixes which adapter is built and which one getWebViewClient
   * returns for the lifetime of this object.
   */
  private val useSystemClient = webView.isUseSystemWebView()

  /**
   * Set only when the smtt engine is in use; stays null otherwise.
   */
  private var smttClient: WebViewClient? = null

  /**
   * Both engines' doUpdateVisitedHistory route here; the default ignores the update.
   */
  open fun onVisitedHistoryUpdated(view: WmWebView?, url: String?, isReload: Boolean) {}

  /**
   * Set only when the system engine is in use, so exactly one of this and smttClient is non-null
   * after init.
   */
  private var systemClient: android.webkit.WebViewClient? = null

  init {
    if (useSystemClient) {
      // Already receives android.webkit types, so most callbacks forward their arguments
      // unchanged; only errors and handlers are wrapped.
      systemClient = object : android.webkit.WebViewClient() {
        override fun doUpdateVisitedHistory(
          view: android.webkit.WebView?,
          url: String?,
          isReload: Boolean,
        ) {
          onVisitedHistoryUpdated(webView, url, isReload)
        }

        override fun onLoadResource(view: android.webkit.WebView?, url: String?) {
          onResourceLoad(webView, url)
        }

        override fun onPageCommitVisible(view: android.webkit.WebView?, url: String?) {
          onPageCommitVisible2(webView, url)
        }

        override fun onPageFinished(view: android.webkit.WebView?, url: String) {
          onPageFinished2(webView, url)
        }

        override fun onPageStarted(view: android.webkit.WebView?, url: String?, bitmap: Bitmap?) {
          onPageStarted2(webView, url, bitmap)
        }

        override fun onReceivedError(
          view: android.webkit.WebView?,
          errorCode: Int,
          description: String?,
          failingUrl: String?,
        ) {
          onReceivedError2(webView, errorCode, description, failingUrl)
        }

        override fun onReceivedError(
          view: android.webkit.WebView,
          request: android.webkit.WebResourceRequest,
          resourceError: android.webkit.WebResourceError,
        ) {
          // Copies only the error code and description into ResourceError; the request is passed
          // on as is because it is already an android.webkit type.
          onReceivedResourceError(webView, request, ResourceError(resourceError.errorCode, resourceError.description))
        }

        override fun onReceivedHttpAuthRequest(
          view: android.webkit.WebView,
          handler: android.webkit.HttpAuthHandler,
          host: String,
          realm: String,
        ) {
          // The wrapper takes the smtt handler first and the system handler second; only the
          // system one exists here, so the first slot is null.
          onReceivedHttpAuthRequest2(
            webView,
            HttpAuthHandlerWrapper(null, handler),
            host, realm
          )
        }

        override fun onReceivedHttpError(
          view: android.webkit.WebView?,
          request: android.webkit.WebResourceRequest?,
          errorResponse: android.webkit.WebResourceResponse,
        ) {
          onReceivedHttpError2(webView, request, errorResponse)
        }

        override fun onReceivedLoginRequest(
          view: android.webkit.WebView?,
          realm: String?,
          account: String?,
          args: String?,
        ) {
          onReceivedLoginRequest2(webView, realm, account, args)
        }

        override fun onReceivedSslError(
          view: android.webkit.WebView?,
          handler: android.webkit.SslErrorHandler?,
          error: android.net.http.SslError?,
        ) {
          // Same slot order as the auth wrapper; the android SslError is forwarded without
          // conversion, and may be null.
          onReceivedSslError2(
            webView,
            SslErrorHandlerWrapper(null, handler),
            error
          )
        }

        override fun onRenderProcessGone(
          view: android.webkit.WebView?,
          detail: android.webkit.RenderProcessGoneDetail?,
        ): Boolean {
          // Null when the engine gives no detail, so the hook must accept null as well as true or
          // false.
          val abnormalExit = detail?.didCrash()
          // Per android.webkit, returning true tells the WebView the app dealt with the lost
          // renderer; the base hook returns true.
          return onRenderProcessGone2(webView, abnormalExit)
        }

        override fun onScaleChanged(
          view: android.webkit.WebView?,
          oldScale: Float,
          newScale: Float,
        ) {
          onScaleChanged2(webView, oldScale, newScale)
        }

        override fun onTooManyRedirects(
          view: android.webkit.WebView?,
          cancelMsg: Message?,
          continueMsg: Message?,
        ) {
          onTooManyRedirects2(webView, cancelMsg, continueMsg)
        }

        override fun onUnhandledKeyEvent(
          view: android.webkit.WebView?,
          event: KeyEvent?,
        ) {
          onUnhandledKeyEvent2(webView, event)
        }

        override fun shouldInterceptRequest(
          view: android.webkit.WebView?,
          url: String?,
        ): android.webkit.WebResourceResponse? {
          this@BaseWebViewClient.run {
            // The return inside the inline run leaves this override; a null from
            // shouldInterceptUrl falls back to the default engine behaviour.
            return shouldInterceptUrl(webView, url) ?: super.shouldInterceptRequest(view, url)
          }
        }

        override fun shouldOverrideKeyEvent(
          view: android.webkit.WebView?,
          event: KeyEvent?,
        ): Boolean {
          return shouldOverrideKeyEvent2(webView, event)
        }

        override fun shouldOverrideUrlLoading(
          view: android.webkit.WebView?,
          url: String,
        ): Boolean {
          return shouldOverrideUrl(webView, url)
        }

        override fun shouldOverrideUrlLoading(
          view: android.webkit.WebView,
          request: android.webkit.WebResourceRequest,
        ): Boolean {
          return shouldOverrideRequest(webView, request)
        }

        override fun shouldInterceptRequest(
          view: android.webkit.WebView,
          request: android.webkit.WebResourceRequest,
        ): android.webkit.WebResourceResponse? {
          this@BaseWebViewClient.apply {
            // A subclass response from shouldInterceptRequest2 is served as is; null defers to the
            // default handling.
            return shouldInterceptRequest2(webView, request)
              ?: super.shouldInterceptRequest(view, request)
          }
        }
      }
    } else {
      // Each smtt callback converts its smtt-typed arguments to android.webkit types or wrappers
      // before calling the same hooks the system adapter uses.
      smttClient = object : WebViewClient() {
        override fun doUpdateVisitedHistory(wmWebView: WebView?, url: String?, isReload: Boolean) {
          onVisitedHistoryUpdated(webView, url, isReload)
        }

        // This callback exists only in the smtt client, so onBlankScreenDetected is never reached
        // on the system engine.
        override fun onDetectedBlankScreen(url: String?, status: Int) {
          onBlankScreenDetected(url, status)
        }

        override fun onLoadResource(view: WebView?, url: String?) {
          onResourceLoad(webView, url)
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
          onPageCommitVisible2(webView, url)
        }

        override fun onPageFinished(view: WebView?, url: String) {
          onPageFinished2(webView, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
          onPageStarted2(webView, url, bitmap)
        }

        override fun onReceivedError(
          wmWebView: WebView?,
          errorCode: Int,
          description: String?,
          failingUrl: String?
        ) {
          onReceivedError2(webView, errorCode, description, failingUrl)
        }

        override fun onReceivedError(
          wmWebView: WebView,
          request: com.tencent.smtt.export.external.interfaces.WebResourceRequest,
          error: WebResourceError
        ) {
          // Copies URL, main-frame flag, redirect flag, gesture flag, method and headers into
          // WebResourceRequestImpl; the same conversion repeats for every smtt request below.
          onReceivedResourceError(
            webView,
            WebResourceRequestImpl(
              request.url,
              request.isForMainFrame,
              request.isRedirect,
              request.hasGesture(),
              request.method,
              request.requestHeaders
            ),
            ResourceError(error.errorCode, error.description)
          )
        }

        override fun onReceivedHttpAuthRequest(
          view: WebView,
          handler: HttpAuthHandler,
          host: String,
          realm: String
        ) {
          // Reverse slot order from the system path: the smtt handler goes first and the system
          // slot is null.
          onReceivedHttpAuthRequest2(webView, HttpAuthHandlerWrapper(handler, null), host, realm)
        }

        override fun onReceivedHttpError(
          view: WebView?,
          request: com.tencent.smtt.export.external.interfaces.WebResourceRequest,
          errorResponse: WebResourceResponse
        ) {
          // The smtt error response is rebuilt as an android.webkit response; that constructor
          // rejects a null or empty reason phrase, which reasonOrUnknown replaces with "unknown".
          onReceivedHttpError2(
            webView,
            WebResourceRequestImpl(
              request.url,
              request.isForMainFrame,
              request.isRedirect,
              request.hasGesture(),
              request.method,
              request.requestHeaders
            ),
            android.webkit.WebResourceResponse(
              errorResponse.mimeType,
              errorResponse.encoding,
              errorResponse.statusCode,
              reasonOrUnknown(errorResponse.reasonPhrase),
              errorResponse.responseHeaders,
              errorResponse.data
            )
          )
        }

        override fun onReceivedLoginRequest(
          view: WebView?,
          realm: String?,
          account: String?,
          args: String?
        ) {
          onReceivedLoginRequest2(webView, realm, account, args)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
          // Only the primary error code and the certificate are carried into the android SslError.
          onReceivedSslError2(
            webView,
            SslErrorHandlerWrapper(handler, null),
            android.net.http.SslError(error.primaryError, error.certificate)
          )
        }

        // As on the system path, a missing detail reaches the hook as null.
        override fun onRenderProcessGone(wmWebView: WebView?, detail: WebViewClient.RenderProcessGoneDetail?) = onRenderProcessGone2(
          webView, detail?.didCrash()
        )

        override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
          onScaleChanged2(webView, oldScale, newScale)
        }

        override fun onTooManyRedirects(wmWebView: WebView?, cancelMsg: Message?, continueMsg: Message?) {
          onTooManyRedirects2(webView, cancelMsg, continueMsg)
        }

        override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
          onUnhandledKeyEvent2(webView, event)
        }

        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
          this@BaseWebViewClient.run {
            // A response from the hook is android.webkit typed, so it is rebuilt field by field as
            // an smtt response, again passing the reason phrase through reasonOrUnknown.
            return shouldInterceptUrl(webView, url)?.let {
              WebResourceResponse(
                it.mimeType,
                it.encoding,
                it.statusCode,
                reasonOrUnknown(it.reasonPhrase),
                it.responseHeaders,
                it.data
              )
            } ?: super.shouldInterceptRequest(view, url)
          }
        }

        override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?) = shouldOverrideKeyEvent2(webView, event)

        override fun shouldOverrideUrlLoading(wmWebView: WebView?, url: String) = shouldOverrideUrl(webView, url)

        override fun shouldOverrideUrlLoading(wmWebView: WebView, request: WebResourceRequest) = shouldOverrideRequest(
          webView,
          WebResourceRequestImpl(
            request.url,
            request.isForMainFrame,
            request.isRedirect,
            request.hasGesture(),
            request.method,
            request.requestHeaders
          )
        )

        override fun shouldInterceptRequest(
          wmWebView: WebView,
          request: com.tencent.smtt.export.external.interfaces.WebResourceRequest
        ): WebResourceResponse? {
          this@BaseWebViewClient.apply {
            // Converts the request to android form for the hook, then converts any returned
            // response back to smtt form; null falls through to the default handling.
            return shouldInterceptRequest2(
              webView,
              WebResourceRequestImpl(
                request.url,
                request.isForMainFrame,
                request.isRedirect,
                request.hasGesture(),
                request.method,
                request.requestHeaders
              )
            )?.let {
              WebResourceResponse(
                it.mimeType,
                it.encoding,
                it.statusCode,
                reasonOrUnknown(it.reasonPhrase),
                it.responseHeaders,
                it.data
              )
            } ?: super.shouldInterceptRequest(wmWebView, request)
          }
        }

        override fun shouldInterceptRequest(
          wmWebView: WebView,
          request: WebResourceRequest,
          extras: Bundle
        ): WebResourceResponse? {
          this@BaseWebViewClient.apply {
            // Overload with extras exists only on the smtt client; the extras Bundle is passed to
            // the hook untouched and to super on fallback.
            return shouldInterceptRequestWithExtras(
              webView,
              WebResourceRequestImpl(
                request.url,
                request.isForMainFrame,
                request.isRedirect,
                request.hasGesture(),
                request.method,
                request.requestHeaders
              ),
              extras
            )?.let {
              WebResourceResponse(
                it.mimeType,
                it.encoding,
                it.statusCode,
                reasonOrUnknown(it.reasonPhrase),
                it.responseHeaders,
                it.data
              )
            } ?: super.shouldInterceptRequest(wmWebView, request, extras)
          }
        }
      }
    }
  }

  /** Returns the system or the X5 client, matching the kind of WebView in use. */
  fun getWebViewClient(): Any {
    // init set exactly the client matching useSystemClient, and neither field is reassigned
    // afterwards, so the chosen !! finds a value.
    return if (useSystemClient) {
      systemClient!!
    } else {
      smttClient!!
    }
  }

  /**
   * Called for every resource load on either engine; the default has no visible effect.
   */
  open fun onResourceLoad(view: WmWebView?, url: String?) {
    LogTag.DEFAULT
  }

  /**
   * Empty here; subclasses override it to react to commit-visible events.
   */
  open fun onPageCommitVisible2(view: WmWebView?, url: String?) {}

  /**
   * Subclasses that override without calling super lose this log line.
   */
  open fun onPageFinished2(view: WmWebView?, url: String) {
    val tag = LogTag.DEFAULT
    // Logs the finished URL under the default tag; the remaining arguments are fixed values passed
    // to the logger.
    LoggerHolder.log(6, tag.name, url.toString(), null, "WmWebClient.kt", "onPageFinished", 294)
  }

  open fun onPageStarted2(view: WmWebView?, url: String?, bitmap: Bitmap?) {}

  /**
   * Not open and always null, so the URL-only intercept on both engines ends in the engine's
   * default handling.
   */
  fun shouldInterceptUrl(view: WmWebView?, url: String?): android.webkit.WebResourceResponse? {
    LogTag.DEFAULT
    return null
  }

  open fun onReceivedError2(view: WmWebView?, errorCode: Int, description: String?, failingUrl: String?) {
  }

  /**
   * On the system engine the request is the original android.webkit object; on the smtt engine it
   * is a WebResourceRequestImpl copy.
   */
  open fun onReceivedResourceError(webview: WmWebView, request: android.webkit.WebResourceRequest, error: ResourceError) {
  }

  /**
   * Not open; false leaves every key event to the WebView itself on both engines.
   */
  fun shouldOverrideKeyEvent2(view: WmWebView?, event: KeyEvent?) = false

  open fun onReceivedHttpAuthRequest2(webView: WmWebView, handler: HttpAuthHandlerWrapper, host: String, realm: String) {}

  open fun onReceivedHttpError2(view: WmWebView?, request: android.webkit.WebResourceRequest?, response: android.webkit.WebResourceResponse) {}

  /**
   * Not open and empty, so login requests from either engine are dropped here, as are
   * redirect-limit, unhandled-key, scale and blank-screen callbacks below.
   */
  fun onReceivedLoginRequest2(view: WmWebView?, realm: String?, account: String?, args: String?) {}

  open fun onReceivedSslError2(view: WmWebView?, handler: SslErrorHandlerWrapper, error: android.net.http.SslError?) {}

  /**
   * Override to serve a response instead of loading the request; a non-null result is converted to
   * smtt form when that engine is in use.
   */
  open fun shouldInterceptRequest2(
    webView: WmWebView,
    webResourceRequest: android.webkit.WebResourceRequest
  ): android.webkit.WebResourceResponse? {
    LogTag.DEFAULT
    return null
  }

  /**
   * Not open and always null, so the smtt extras overload falls back to the default handling with
   * the original extras.
   */
  fun shouldInterceptRequestWithExtras(view: WmWebView, request: android.webkit.WebResourceRequest?, extras: Bundle?): android.webkit.WebResourceResponse? {
    LogTag.DEFAULT
    return null
  }

  fun onTooManyRedirects2(view: WmWebView?, cancelMsg: Message?, continueMsg: Message?) {}

  fun onUnhandledKeyEvent2(view: WmWebView?, event: KeyEvent?) {}

  /**
   * Returning true stops the WebView from loading the request itself; the default false lets every
   * navigation proceed.
   */
  open fun shouldOverrideRequest(
    view: WmWebView,
    request: android.webkit.WebResourceRequest
  ): Boolean {
    return false
  }

  fun onScaleChanged2(view: WmWebView?, oldScale: Float, newScale: Float) {}

  /**
   * Default true, so a lost renderer counts as handled whatever didCrash holds, including null.
   */
  open fun onRenderProcessGone2(view: WmWebView?, didCrash: Boolean?): Boolean {
    return true
  }

  /**
   * String-URL variant of shouldOverrideRequest; both engines route their URL-only override here,
   * and false lets loading proceed.
   */
  open fun shouldOverrideUrl(webView: WmWebView, url: String): Boolean {
    return false
  }

  fun onBlankScreenDetected(url: String?, status: Int) {}

  /**
   * Examples: null gives "unknown", "" gives "unknown", "Not Found" is returned unchanged.
   */
  private fun reasonOrUnknown(reason: String?): String {
    return if (reason.isNullOrEmpty()) {
      "unknown"
    } else {
      reason
    }
  }

  companion object
}
