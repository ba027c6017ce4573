/*
 * Hosts a WebViewMain that is created on first use inside an inflated layout, which also holds a
 * load-failure panel and a progress panel, and links that web view to a view model in both
 * directions. The first loadUrl call builds the web view, applies any scheme allow lists received
 * earlier, reports the user agent and a load tag to the view model, and then loads the page.
 * Events from the web view reach getViewModel().handle through handleWebViewEvent, sendToViewModel
 * and sendToModule. Methods marked with VMProperty take values from the view model and pass them
 * to the web view or to the cookie store. The webView field is the shared state: it is null before
 * the first load and again after destroy, which the activity's ON_DESTROY event triggers.
 */
package com.tencent.wemeet.components.webview.main

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.tencent.smtt.sdk.CookieManager
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity as getHostActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import j8.WebViewMainBinding

/**
 * Acts as the ViewModelCallback the web view is given, so the web view reaches the view model only
 * through this container; getViewModel and isViewModelAttached come from the imported MVVM
 * extensions.
 */
open class WebViewMainContainer : FrameLayout, MVVMStatefulView, ViewModelCallback {

    companion object {}

    /**
     * Null until loadUrl runs initWebView, and null again after destroy; a later loadUrl then
     * builds a new one.
     */
    private var webView: WebViewMain? = null

    /**
     * Copy of the newest URL scheme allow list, kept so initWebView can apply it to a web view
     * created later.
     */
    private var pendingUrlSchemeAllowList: Variant.Map? = null

    /**
     * Holds the whole map; the "scheme" entries are read from it again each time it is applied.
     */
    private var pendingOpenThirdAppSchemeAllowList: Variant.Map? = null

    /**
     * These getters read the binding on each call, which is valid from construction on because the
     * constructor assigns the binding.
     */
    val loadFailedView: View get() = binding.wvLoadFailed.root
    val loadRetryTv: TextView get() = binding.wvLoadFailed.tvLoadRetry
    val loadFailIv: ImageView get() = binding.wvLoadFailed.ivLoadFailed
    val loadProgressView: View get() = binding.wvLoadProgress.root
    val reloadingBtn: Button get() = binding.wvLoadFailed.btnReloading
    val currentWebView: WebViewMain? get() = webView
    /**
     * Null while no web view exists; initWebView reads it right after createWebView, so the user
     * agent it reports belongs to the new view.
     */
    val currentUserAgent: String? get() = webView?.getSettings()?.getUserAgent();

    private val binding: WebViewMainBinding

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        binding = WebViewMainBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun initWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initWebView", null, "WebViewMainContainer.kt", "initWebView", 55)
        // Taken before createWebView, so the recorded init time includes building the web view;
        // the end time is taken only after the view is added to the layout.
        val startTime = System.currentTimeMillis()
        webView = createWebView()
        // Replays lists that arrived before any web view existed; the update methods store a fresh
        // copy again and, now that webView is set, also apply it.
        pendingUrlSchemeAllowList?.let { updateUrlSchemeAllowList(it) }
        pendingOpenThirdAppSchemeAllowList?.let { updateOpenThirdAppSchemeAllowList(it) }
        webView?.mStatistics?.setInitStartTime(startTime)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.webViewContainer.addView(webView, layoutParams)
        webView?.mStatistics?.setInitEndTime(System.currentTimeMillis())
        // Registered before the web view's own initWebView call, so this container is already its
        // callback while that setup runs.
        webView?.setViewModelCallback(this)
        webView?.initWebView()

        getViewModel().handle(
            11,
            Variant.ofMap("user_agent" to currentUserAgent)
        )

        // Sent last, once the web view is attached, set up and its user agent reported.
        getViewModel().handle(0, Variant.ofMap("load_tag" to "main"))
    }

    // Callback from WebViewMain to ViewModel
    override fun handleWebViewEvent(action: Int, param: Map<String, Any>) {
        // Events raised with no attached view model are logged and dropped, not queued.
        if (!isViewModelAttached) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "handleWebViewEvent: viewModel is not attached.", null,
                "WebViewMainContainer.kt", "handleWebViewEvent", 95
            )
            return
        }

        // An empty param map is left out of the message, so the view model sees no "param" key
        // rather than an empty map; the back-press event, for example, sends both action 9 and a
        // param map holding the url.
        if (param.isEmpty()) {
            getViewModel().handle(
                3,
                Variant.ofMap("action" to action)
            )
        } else {
            getViewModel().handle(
                3,
                Variant.ofMap("action" to action, "param" to param)
            )
        }
    }

    /**
     * Unlike handleWebViewEvent, this does not check isViewModelAttached; callers can ask
     * isViewModelReady first.
     */
    override fun sendToViewModel(action: Int, params: Variant.Map) {
        getViewModel().handle(action, params)
    }

    override fun isViewModelReady(): Boolean {
        return isViewModelAttached
    }

    /**
     * The extension is imported under another name so it does not clash with this override.
     */
    override fun getActivity(): Activity {
        return getHostActivity()
    }

    /**
     * Can be called more than once: after the first call webView is null and each step is skipped.
     */
    fun destroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "destroy", null, "WebViewMainContainer.kt", "destroy", 144)
        webView?.destroyWebView()
        // Only the web view is removed, so the inflated layout stays attached after destroy.
        webView?.let { binding.webViewContainer.removeView(it) }
        webView = null
    }

    open fun showCommonLoading(message: String, showMask: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "fullScreen = ${showMask}", null,
            "WebViewMainContainer.kt", "showCommonLoading", 232
        )
        // With a host that is not a BaseActivity nothing is shown, not even the mask, because this
        // check runs first.
        val activity = getHostActivity() as? BaseActivity ?: return
        // Mask mode shows the in-layout progress panel and hides the web view instead of calling
        // the activity's showLoading.
        if (showMask) {
            binding.wvLoadProgress.root.visibility = VISIBLE
            binding.wvLoadProgress.tvLoadProgress.text = message
            webView?.visibility = GONE
            return
        }

        if (message.isNotEmpty()) {
            activity.showLoading(message)
        } else {
            activity.showLoading("")
        }
    }

    /**
     * Undoes both modes: it hides the progress panel, shows the web view again, and calls
     * hideLoading only when the host is a BaseActivity.
     */
    open fun dismissLoading() {
        val activity = getHostActivity()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dismissLoading", null, "WebViewMainContainer.kt", "dismissLoading", 251)
        binding.wvLoadProgress.root.visibility = GONE
        webView?.visibility = VISIBLE
        if (activity is BaseActivity) {
            activity.hideLoading()
        }
    }

    /**
     * Returns true when the web view went back a page; false, including when no web view exists,
     * leaves the back press to the caller.
     */
    open fun onBackPressed(): Boolean {
        val wv = webView
        if (wv != null && wv.canGoBack()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "WebViewMainContainer.kt", "onBackPressed", 287)
            // notify the page with the current url before navigating back
            handleWebViewEvent(9, mapOf("url" to wv.getUrl()))
            // Runs even when the event above was dropped for lack of an attached view model.
            wv.goBack()
            return true
        }
        return false
    }

    fun updateVisible(success: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "updateVisible success = ${success}", null,
            "WebViewMainContainer.kt", "updateVisible", 138
        )
        // The web view and the failure panel are always set opposite to each other:
        // updateVisible(false) hides the web view and shows the failure panel; the progress panel
        // is left as it is.
        webView?.visibility = if (success) VISIBLE else GONE
        loadFailedView.visibility = if (success) GONE else VISIBLE
    }

    fun loadUrl(url: String) {
        // Taken before initWebView, so on the first call the load start includes creating the web
        // view.
        val startTime = System.currentTimeMillis()
        if (webView == null) {
            initWebView()
        }

        webView?.mStatistics?.let {
            it.setLoadStartTime(startTime)
            it.setLoadUrlTime(System.currentTimeMillis())
            it.setPreloaded(false)
        }

        // Clears a failure panel left over from an earlier failed load before the new page starts.
        updateVisible(true)
        webView?.loadPage(url)
    }

    open fun handleCallbackAction(value: Variant.Map) {
        val action = value.getInt("callback_action")
        // Only callback actions 291 and 292 are handled; any other action is ignored unless a
        // subclass overrides this method.
        when (action) {
            291 -> {
                val args = value.get("param").asMap()
                showCommonLoading(
                    args.get("message").asString(),
                    if (args.has("backgroundMask")) args.getBoolean("backgroundMask") else false
                )
            }

            292 -> dismissLoading()
        }
    }

    @VMProperty(name = 130000)
    fun handleExternalCallback(value: Variant.Map) {
        handleCallbackAction(value)
    }

    @VMProperty(name = 130001)
    fun handleNativeCallJS(value: Variant.Map) {
        // With no web view the value is dropped, and it is not stored for later.
        webView?.callJsFromMap(value)
    }

    @VMProperty(name = 130028)
    fun handleNativeCallUnwrapJS(value: Variant.Map) {
        webView?.evaluateJsFromMap(value)
    }

    @VMProperty(name = 130021)
    fun deleteAllCookies() {
        webView?.deleteAllCookies()
    }

    @VMProperty(name = 130020)
    fun updateCookieByCookiesKey(inputVal: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "update cookie key: $inputVal", null,
            "WebViewMainContainer.kt", "updateCookieByCookiesKey", 157
        )
        val key = inputVal.getString("cookies_key")
        // An empty key does nothing.
        if (key.isNotEmpty()) {
            // The service call writes its result into outVal, which is then read for
            // "cookies_list".
            val service: Service = ModuleRuntime.app.getService(10)
            // Writes go to the shared CookieManager instance, so this works even when no web view
            // exists, unlike deleteAllCookies.
            val cookieManager: CookieManager = CookieManager.getInstance()
            val outVal = Variant.empty()
            service.call(
                0,
                Variant.ofAny(mapOf("cookies_key" to key)),
                outVal
            )
            val cookiesList = outVal.asMap().get("cookies_list")
            // type 6 is a list
            if (cookiesList.type() == 6) {
                for (value in cookiesList.asList()) {
                    val cookieMap = value.asMap()
                    val cookieName = cookieMap.get("name").asString()
                    val cookieValue = cookieMap.get("value").asString()
                    val domain = cookieMap.get("domain").asString()
                    val path = cookieMap.get("path").asString()
                    val expires = cookieMap.get("expires").asInteger()
                    val setVal =
                        "$cookieName=$cookieValue;Path=$path;Max-Age=$expires;Domain=$domain"
                    cookieManager.setCookie("https://$domain", setVal)
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "setCookie success, domain: $domain", null,
                        "WebViewMainContainer.kt", "updateCookieByCookiesKey", 179
                    )
                }
            }
        }
    }

    @VMProperty(name = 130002)
    fun updateUrlSchemeAllowList(value: Variant.Map) {
        // A copy of the newest list is always kept and replayed by initWebView, so a list sent
        // early is not lost and a recreated web view gets the newest one.
        pendingUrlSchemeAllowList = value.copy()
        webView?.setUrlSchemeAllowList(value)
    }

    @VMProperty(name = 130022)
    fun updateOpenThirdAppSchemeAllowList(value: Variant.Map) {
        // With a web view, the "scheme" entries are converted to strings and applied at once.
        // The whole map of the newest list is always copied and kept for initWebView.
        pendingOpenThirdAppSchemeAllowList = value.copy()
        webView?.let { wv ->
            val schemeAllowList = value.get("scheme").asList()
            val schemeAllowArr = mutableListOf<String>()
            schemeAllowList.forEach { schemeAllowArr.add(it.asString()) }
            wv.setOpenThirdAppSchemeAllowList(schemeAllowArr)
        }
    }

    @VMProperty(name = 130007)
    fun updateTicketCookie(value: Variant.Map) {
        // Not stored for replay like the allow lists: with no web view the value is dropped.
        webView?.updateTicketCookie(value)
    }

    @VMProperty(name = 130004)
    fun updateUserAgentInfo(value: String) {
        webView?.updateUserAgentInfo(value)
    }

    /**
     * Subclasses can override this to supply their own WebViewMain; only initWebView calls it.
     */
    open fun createWebView(): WebViewMain {
        return WebViewMain(context)
    }

    /**
     * Wraps module, action and optional param into one map. For example, sendToModule("m", 4,
     * null) sends a map with only "module" and "action", because a null param leaves the key out.
     */
    fun sendToModule(module: String, action: Int, param: Variant.Map?) {
        val map = Variant.ofMap()
        map.set("module", module)
        map.set("action", action)
        param?.let { map.set("param", param) }
        getViewModel().handle(2, map)
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.ofApp(49)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        // The MVVMStatefulView default runs for every event first; only ON_DESTROY then also tears
        // the web view down.
        super<MVVMStatefulView>.onActivityLifecycleEvent(event)
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy()
        }
    }
}
