/*
 * Wraps one web view session, identified by sessionId, by routing calls two ways. Page callbacks
 * and script requests pass the session id and params to TmWebKitSession.instance. Commands to the
 * remote are posted to the main thread without waiting for them to run. Reads of navigation state
 * block the caller until the main thread answers, unless invokeWithCache has installed a snapshot
 * for the duration of its call. Long scripts are split into fixed-size pieces on the way out, and
 * pieces arriving through appendScriptChunk are joined until they reach an expected total length.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

class TmWebViewSession(val sessionId: Long, private val remote: TmWebViewRemote) {

  companion object {
    /**
     * Matches the first " app/tencent_wemeet" and everything after it, so an earlier suffix is
     * stripped before a new one is appended.
     */
    private val userAgentPattern = """ app/tencent_wemeet.*""".toRegex()
  }

  /**
   * Holds a snapshot only while invokeWithCache runs. It is volatile so that a thread polling in
   * runOnMainThreadBlockOrUseCache sees it being set or cleared.
   */
  @Volatile
  private var cache: TmWebViewSnapshot? = null

  /**
   * Starts as the placeholder token, which setUserAgentString removes from the appended text.
   */
  @Volatile
  private var userAgent = "#android_user_agent_place_holder#"

  /**
   * Holds script pieces across appendScriptChunk calls until their combined length equals the
   * expected total.
   */
  private val scriptBuffer = StringBuilder()

  /**
   * Posts action to the main thread, then loops. Each pass returns read(snapshot) if a cache is
   * present; otherwise it waits up to 10 ms for the deferred. A null result is treated as no
   * answer yet, so a snapshot installed during the wait can still answer. The posted action still
   * runs either way.
   */
  private fun runOnMainThreadBlockOrUseCache(read: (TmWebViewSnapshot) -> Any?, action: () -> Any?): Any? {
    val deferred = CompletableDeferred<Any?>()
    TmUtils.runOnMainThread {
      deferred.complete(action())
    }
    while (true) {
      val value = cache
      if (value != null) {
        return read(value)
      }
      val result = runBlocking {
        withTimeoutOrNull(10) { deferred.await() }
      }
      if (result == null) {
        continue
      }
      return result
    }
  }

  fun onPageFinished(params: Variant) {
    TmWebKitSession.instance.onPageFinished(sessionId, params)
  }

  fun onPageStarted(params: Variant) {
    TmWebKitSession.instance.onPageStarted(sessionId, params)
  }

  fun onProgressChanged(params: Variant) {
    TmWebKitSession.instance.onProgressChanged(sessionId, params)
  }

  fun onPageEvent(params: Variant) {
    TmWebKitSession.instance.onReceivedError(sessionId, params)
  }

  fun onReceivedTitle(params: Variant) {
    TmWebKitSession.instance.onReceivedTitle(sessionId, params)
  }

  fun onUpdateVisitedHistory(params: Variant) {
    TmWebKitSession.instance.onUpdateVisitedHistory(sessionId, params)
  }

  fun setCacheFlags(flag1: Boolean, flag2: Boolean) {
    TmWebKitSession.instance.onWebViewCreated(sessionId, flag1, flag2)
  }

  fun registerDownloadListener() {
    TmUtils.runOnMainThread {
      remote.stopWebEvent()
    }
  }

  fun releaseWebView() {
    TmUtils.runOnMainThread {
      remote.destroyView()
    }
  }

  fun reload() {
    TmUtils.runOnMainThread {
      remote.reload()
    }
  }

  fun removeJavascriptInterface(interfaceName: String) {
    TmUtils.runOnMainThread {
      remote.removeJavascriptInterface(interfaceName)
    }
  }

  fun setAppCacheEnabled(enabled: Boolean) {
    TmUtils.runOnMainThread {
      remote.setAppCacheEnabled(enabled)
    }
  }

  fun setAppCachePath(path: String) {
    TmUtils.runOnMainThread {
      remote.setAppCachePath(path)
    }
  }

  fun setBrowserConfigData(params: Variant) {
    TmUtils.runOnMainThread {
      remote.setBrowserConfig(params)
    }
  }

  fun setDebugEnabled(enabled: Boolean) {
    TmUtils.runOnMainThread {
      remote.setDebugEnabled(enabled)
    }
  }

  fun setJavaScriptEnabled(enabled: Boolean) {
    TmUtils.runOnMainThread {
      remote.setJavaScriptEnabled(enabled)
    }
  }

  /**
   * The field is stored at once, so getUserAgentString returns the new value before the
   * main-thread merge runs.
   */
  fun setUserAgentString(userAgent: String) {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "userAgent = $userAgent", null, "TmWebViewSession.kt", "setUserAgentString", 209)
    this.userAgent = userAgent
    TmUtils.runOnMainThread {
      val rawUserAgent = remote.getUserAgent()
      LoggerHolder.log(6, LogTag.DEFAULT.name, "rawUserAgent = $rawUserAgent", null, "TmWebViewSession.kt", "invoke", 214)

      // With raw "Base app/tencent_wemeet old" and argument " app/tencent_wemeet new", this gives
      // "Base", then "Base app/tencent_wemeet new" after the append.
      var newUserAgent = userAgentPattern.replace(rawUserAgent, "")
      // Here userAgent is the parameter, not the field, so a later call cannot change what this
      // posted action appends.
      newUserAgent += userAgent.replace("#android_user_agent_place_holder#", "")

      remote.setUserAgent(newUserAgent)
      LoggerHolder.log(6, LogTag.DEFAULT.name, "newUserAgent = $newUserAgent", null, "TmWebViewSession.kt", "invoke", 220)
    }
  }

  fun setWebEvent(params: Variant) {
    TmUtils.runOnMainThread {
      remote.setWebEvent(params)
    }
  }

  /**
   * The snapshot is built from the remote on the calling thread. State reads made during
   * shouldOverrideUrlLoading are served from it instead of blocking on the main thread. It is
   * cleared once the result is back.
   */
  fun invokeWithCache(params: Variant): Boolean {
    val snapshot = TmWebViewSnapshot(remote)
    cache = snapshot
    val result = TmWebKitSession.instance.shouldOverrideUrlLoading(sessionId, params)
    cache = null
    return result
  }

  fun stopLoading() {
    TmUtils.runOnMainThread {
      remote.stopLoading()
    }
  }

  fun destroy() {
    TmWebKitSession.instance.unInitTmWebView(sessionId)
  }

  fun unregisterDownloadListener() {
    TmUtils.runOnMainThread {
      remote.pauseTimers()
    }
  }

  fun addJavascriptInterface(interfaceName: String) {
    TmUtils.runOnMainThread {
      remote.detachInterface(interfaceName)
    }
  }

  fun canGoBack() = runOnMainThreadBlockOrUseCache({ it.getCanGoBack() }) {
    remote.canGoBack()
  } as Boolean

  fun canGoForward() = runOnMainThreadBlockOrUseCache({ it.getCanGoForward() }) {
    remote.canGoForward()
  } as Boolean

  fun clearCache(includeDiskFiles: Boolean) {
    TmUtils.runOnMainThread {
      remote.clearCache(includeDiskFiles)
    }
  }

  fun clearFormData() {
    TmUtils.runOnMainThread {
      remote.clearFormData()
    }
  }

  fun clearHistory() {
    TmUtils.runOnMainThread {
      remote.clearHistory()
    }
  }

  fun clearView() {
    TmUtils.runOnMainThread {
      remote.clearView()
    }
  }

  fun createWebView(url: String, useTemplate: Boolean) {
    TmUtils.runOnMainThread {
      remote.loadUrlWithOptions(url, useTemplate)
    }
  }

  fun evaluateJavascript(params: Variant, callback: ValueCallback<Boolean>) {
    TmUtils.runOnMainThread {
      remote.evaluateWithCallback(params, callback)
    }
  }

  /**
   * The i argument is the total expected length. With pieces of 16384 and 1000 and i = 17384, the
   * joined script is evaluated once, after the second piece, and the buffer is emptied.
   */
  fun appendScriptChunk(script: String, i: Int) {
    scriptBuffer.append(script)
    if (scriptBuffer.length == i) {
      // The buffer is copied into a string before clearing, because the lambda runs later on the
      // main thread.
      val script = scriptBuffer.toString()
      scriptBuffer.clear()
      TmUtils.runOnMainThread {
        remote.evaluateJavascript(script)
      }
    }
  }

  fun getProgress() = runOnMainThreadBlockOrUseCache({ it.getProgress() }) {
    remote.getProgress()
  } as Int

  fun getUrl() = runOnMainThreadBlockOrUseCache({ it.getUrl() }) {
    remote.getUrl()
  } as String?

  fun getUserAgentString(): String {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "getUserAgentString, userAgent = $userAgent", null, "TmWebViewSession.kt", "getUserAgentString", 225)
    return userAgent
  }

  fun goBack() {
    TmUtils.runOnMainThread {
      remote.goBack()
    }
  }

  fun goForward() {
    TmUtils.runOnMainThread {
      remote.goForward()
    }
  }

  /**
   * Scripts under 16384 characters go in one call. Longer ones are sent in 16384-character pieces,
   * and every call carries the full length instead of the piece length. For example, 40000
   * characters become pieces of 16384, 16384 and 7232.
   */
  fun injectScript(interfaceName: String, script: String) {
    val count = script.length
    if (count < 16384) {
      TmWebKitSession.instance.handleJsRequest(sessionId, interfaceName, script, count)
      return
    }
    var i: Int
    var offset = 0
    while (offset < count) {
      i = 16384
      // Shortens the last piece to what remains, so substring never reads past the end.
      if (i + offset >= count) {
        i = count - offset
      }
      TmWebKitSession.instance.handleJsRequest(
        sessionId, interfaceName, script.substring(offset, offset + i), count)
      offset += i
    }
  }
  fun loadCore(coreVersion: String, value: Long): Long {
    return TmWebKitSession.instance.initTmWebView(sessionId, coreVersion, value)
  }

  fun loadEmbeddedElement(params: Variant) {
    TmUtils.runOnMainThread {
      remote.sendParams(params)
    }
  }

  fun loadUrl(url: String) {
    TmUtils.runOnMainThread {
      remote.loadUrl(url)
    }
  }

  fun modifySettings(params: Variant) {
    TmUtils.runOnMainThread {
      remote.invokeMethod(params)
    }
  }

  fun postMessage(params: Variant) {
    TmWebKitSession.instance.onBlankDetected(sessionId, params)
  }

  fun requestNative(params: Variant) {
    TmWebKitSession.instance.onDownloadStart(sessionId, params)
  }

  fun invokeMethod(params: Variant) {
    TmWebKitSession.instance.onNavigateStateChanged(sessionId, params)
  }
}
