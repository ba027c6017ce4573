/*
 * Sits between a WebViewController delegate and a TmWebViewSession: the public methods pass
 * through to the delegate, and the WebSdkEventSink callbacks feed the session. No session exists
 * until putTimestamp creates one through the shared TmWebKitSession and stores the handle returned
 * by loadCore, so session-backed callbacks need that call first. clear destroys the session,
 * zeroes the handle and releases the session back to TmWebKitSession. getTimestamp returns that
 * handle, so it reads 0 before putTimestamp and again after clear.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.appcommon.Variant

class TmWebViewRemote(private val delegate: WebViewController) : WebSdkEventSink {

    /**
     * lateinit, so any session-backed callback made before putTimestamp throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var session: TmWebViewSession
    /**
     * Holds the result of loadCore; it starts at 0 and clear resets it to 0.
     */
    private var sessionHandle: Long = 0

    /**
     * Delegate-backed methods like this one never touch the session, so they work before
     * putTimestamp and after clear.
     */
    fun getUrl(): String {
        return delegate.getUrl()
    }

    fun getUserAgent(): String {
        return delegate.getUserAgentString()
    }

    fun goBack() {
        delegate.goBack()
    }

    fun goForward() {
        delegate.goForward()
    }

    fun sendParams(params: Variant) {
        delegate.setWebClient(params)
    }

    fun loadUrl(url: String) {
        delegate.loadUrl(url)
    }

    fun invokeMethod(params: Variant) {
        delegate.postMessage(params)
    }

    fun stopWebEvent() {
        delegate.resumeWebView()
    }

    fun destroyView() {
        delegate.resumeTimers()
    }

    fun reload() {
        delegate.reload()
    }

    fun removeJavascriptInterface(interfaceName: String) {
        delegate.removeJavascriptInterface(interfaceName)
    }

    fun setAppCacheEnabled(enabled: Boolean) {
        delegate.setAppCacheEnabled(enabled)
    }

    fun setAppCachePath(path: String) {
        delegate.setAppCachePath(path)
    }

    fun setBrowserConfig(params: Variant) {
        delegate.setBrowserConfigData(params)
    }

    fun setDebugEnabled(enabled: Boolean) {
        delegate.setDebugEnabled(enabled)
    }

    fun setJavaScriptEnabled(enabled: Boolean) {
        delegate.setJavaScriptEnabled(enabled)
    }

    fun setUserAgent(userAgent: String) {
        delegate.setUserAgentString(userAgent)
    }

    fun setWebEvent(params: Variant) {
        delegate.setWebEvent(params)
    }

    fun stopLoading() {
        delegate.stopLoading()
    }

    fun pauseTimers() {
        delegate.pauseWebView()
    }

    override fun onEvent(interfaceName: String, script: String) {
        session.injectScript(interfaceName, script)
    }

    /**
     * Destroys the session before handing it back to TmWebKitSession and zeroes the handle in
     * between, so getTimestamp stops reporting it. The field still references the destroyed
     * session until the next putTimestamp replaces it.
     */
    override fun clear() {
        session.destroy()
        sessionHandle = 0
        TmWebKitSession.instance.destroyTmWebViewSession(session)
    }

    override fun onVariant(params: Variant) {
        session.onPageFinished(params)
    }

    /**
     * Returns the stored session handle rather than reading a clock, for example 0 before any
     * putTimestamp.
     */
    override fun getTimestamp(): Long {
        return sessionHandle
    }

    override fun isHandled(params: Variant): Boolean {
        return session.invokeWithCache(params)
    }

    override fun onRequest(params: Variant) {
        session.requestNative(params)
    }

    override fun onResponse(params: Variant) {
        session.onProgressChanged(params)
    }

    override fun onFailure(params: Variant) {
        session.onUpdateVisitedHistory(params)
    }

    /**
     * Each call builds a fresh session and overwrites both fields. A session created earlier is
     * not destroyed here, and coreVersion and timestamp go only to loadCore.
     */
    override fun putTimestamp(coreVersion: String, timestamp: Long) {
        session = TmWebKitSession.instance.createTmWebViewSession(this)
        sessionHandle = session.loadCore(coreVersion, timestamp)
    }

    override fun setFlags(enabled: Boolean, persist: Boolean) {
        session.setCacheFlags(enabled, persist)
    }

    override fun onInit(params: Variant) {
        session.onReceivedTitle(params)
    }

    override fun onLoad(params: Variant) {
        session.postMessage(params)
    }

    override fun onSave(params: Variant) {
        session.onPageStarted(params)
    }

    override fun onCloseEvent(params: Variant) {
        session.onPageEvent(params)
    }

    override fun onReport(params: Variant) {
        session.invokeMethod(params)
    }

    fun detachInterface(interfaceName: String) {
        delegate.addJavascriptInterface(interfaceName)
    }

    /**
     * TmWebViewSnapshot reads this together with canGoForward, getUrl and getProgress to capture
     * the state in one pass.
     */
    fun canGoBack(): Boolean {
        return delegate.canGoBack()
    }

    fun canGoForward(): Boolean {
        return delegate.canGoForward()
    }

    fun clearCache(enabled: Boolean) {
        delegate.clearCache(enabled)
    }

    fun clearFormData() {
        delegate.clearFormData()
    }

    fun clearHistory() {
        delegate.clearHistory()
    }

    fun clearView() {
        delegate.clearView()
    }

    fun loadUrlWithOptions(url: String, enabled: Boolean) {
        delegate.setMixedContent(url, enabled)
    }

    fun evaluateWithCallback(params: Variant, callback: ValueCallback<*>) {
        delegate.evaluateScript(params, callback)
    }

    fun evaluateJavascript(script: String) {
        delegate.loadHtml(script)
    }

    fun getProgress(): Int {
        return delegate.getProgress()
    }
}
