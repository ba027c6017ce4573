/*
 * Hosts a web view inside a RelativeLayout and connects it to a view model. Outgoing requests go
 * through getViewModel().handle with numeric codes such as load url, load tag, refresh,
 * back/forward state and module actions. Incoming data arrives through @VMProperty methods,
 * chiefly onExternalCallback and onPropWebEvent, which dispatch numeric actions or events to open
 * hooks that subclasses override. Plugin factories are registered once at class level, then loaded
 * and released per instance through pluginRegistry. View model creation sets up the web view and
 * subscribes to activity results, and view model destruction undoes that and releases plugins and
 * the web view.
 */
package com.tencent.wemeet.components.webcore.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.ConsoleMessage
import android.widget.RelativeLayout
import app.event.MeetingCallback
import app.event.WebFragmentFactory
import com.tencent.midas.api.APMidasPayAPI
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.components.webcore.R
import com.tencent.wemeet.components.webcore.embedded.EmbeddedWebElementPluginFactory
import com.tencent.wemeet.components.webcore.embedded.X5EmbeddedElements
import com.tencent.wemeet.components.webcore.internal.BaseWebViewClient
import com.tencent.wemeet.components.webcore.internal.BrowserWebChromeClient
import com.tencent.wemeet.components.webcore.plugin.CommonWebPluginFactory
import com.tencent.wemeet.components.webcore.plugin.DeviceWebPluginFactory
import com.tencent.wemeet.components.webcore.plugin.FileWebPluginFactory
import com.tencent.wemeet.components.webcore.plugin.MediaPlugin
import com.tencent.wemeet.components.webcore.plugin.PluginRegistry
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.NotificationSettingsHelper
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.startActivitySafely
import com.tencent.wemeet.websdk.WebViewListener
import com.tencent.wemeet.websdk.wmwebview.WmWebView

/**
 * 承载 WebView 的浏览器基类，负责 Web/JS 与 ViewModel 之间的交互
 *
 * [onTitleChanged], [onProgressChanged], [onShowFileChooser], [onShowCustomView] 几个方法如果要使用得实现, 不用的不必实现
 *
 */
abstract class BaseBrowserView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs),
    MVVMStatefulView,
    WebButtonActionSheet.PermissionInterceptor {

    /**
     * The private companion init runs once when the class is initialized, so these named factory
     * registrations happen a single time for all instances rather than per view.
     */
    private companion object {
        init {
            PluginRegistry.register("CommonPlugin", CommonWebPluginFactory())
            PluginRegistry.register("DevicePlugin", DeviceWebPluginFactory())
            PluginRegistry.register("MediaPlugin", MediaPlugin())
            PluginRegistry.register("EmbeddedWebElementPlugin", EmbeddedWebElementPluginFactory())
            PluginRegistry.register("IdeaWebViewPlugin", FileWebPluginFactory())
        }
    }

    /**
     * Per-view plugins: they receive activity results and any callback action the subclass did not
     * claim, and are released when the view model is destroyed.
     */
    private val pluginRegistry = PluginRegistry()

    /**
     * Set only from the nested "params" map of web event 4000; it stays false until that event
     * arrives, and isMidasEnvTest follows the same rule.
     */
    var isAuthedAsUser = false
        private set

    var isMidasEnvTest = false
        private set

    /**
     * Called by notifyHoldOnBeforeLeave when action 583 carries both web_vm_ptr and open_page;
     * while null, such requests have no effect.
     */
    var holdOnBeforeLeave: ((webVmPtr: Long, openPage: Boolean) -> Unit)? = null

    /**
     * Created by onShowFileChooser and replaced on each new chooser request; permission results
     * from actions 576 to 578 and activity results go to the latest sheet, or are dropped if none
     * was ever shown.
     */
    private var actionSheet: WebButtonActionSheet? = null

    /**
     * 由子类提供实际承载页面的 WebView
     */
    protected abstract val tmWebView: BaseWebView

    /**
     * 初始化 WebView
     */
    protected fun initWebView() {
        tmWebView.init()
        // The clients are installed only once the raw WmWebView exists, so they bind to that
        // instance; onRawWebViewCreated runs after both, so subclasses see them already set.
        tmWebView.rawWebViewCreateListener = (object : WebViewListener{
            override fun onWebViewCreated(webview: WmWebView) {
                tmWebView.webViewClient = BaseWebViewClient(this@BaseBrowserView,webview)
                tmWebView.webChromeClient = BrowserWebChromeClient(this@BaseBrowserView,webview)
                onRawWebViewCreated(webview)
            }
        })
    }

    /**
     * 初始化 WebView，并把 loadTag 交给 view model
     */
    protected fun initWebView(loadTag: String) {
        initWebView()
        handleSetLoadTag(loadTag)
    }

    /**
     * Web 初始化完成
     */
    private fun onWebEventInited(params: Variant.Map) {
        val url = params.getString("url")
        // The loading page is requested only when loadingUrl is non-empty, shouldLoadLoadingUrl
        // returns false and the event url is empty; for example loadingUrl "a.html", false and ""
        // sends "a.html" through loadUrl to the view model.
        if (!loadingUrl.isNullOrEmpty() && !shouldLoadLoadingUrl() && url.isEmpty()) {
            // 加载 loading 页面
            loadUrl(loadingUrl)
        }
        // The auth flags change only when a nested "params" map is present; otherwise their
        // earlier values stay.
        if (params.has("params")) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "params:$params", null, "BaseBrowserView.kt", "onWebEventInited", 151)
            val paramsMap = params.get("params").asMap()
            // 认证信息
            isAuthedAsUser = paramsMap.get("is_authed_as_user").asBoolean()
            isMidasEnvTest = paramsMap.get("is_midas_env_test").asBoolean()
        }
    }

    /**
     * Action 576: passes the nested "param" map to the current sheet's camera permission result;
     * with no sheet it is dropped.
     */
    private fun handleShowActionSheet(params: Variant.Map) {
        val param = params.get("param").asMap()
        actionSheet?.onCustomCameraPermissionResult(param)
    }

    /**
     * Action 577: passes the nested "param" map to the current sheet's document permission result.
     */
    private fun handleUpdateActionSheet(params: Variant.Map) {
        val param = params.get("param").asMap()
        actionSheet?.onCustomDocumentPermissionResult(param)
    }

    /**
     * Action 578: passes the nested "param" map to the current sheet's photo permission result.
     */
    private fun handleDismissActionSheet(params: Variant.Map) {
        val param = params.get("param").asMap()
        actionSheet?.onCustomPhotoPermissionResult(param)
    }

    /**
     * Subclasses may override this to intercept the request; by default it only calls
     * holdOnBeforeLeave.
     */
    protected open fun notifyHoldOnBeforeLeave(webVmPtr: Long, openPage: Boolean) {
        holdOnBeforeLeave?.invoke(webVmPtr, openPage)
    }

    protected open fun onValueReceived(value: Variant.Map) {
    }

    /**
     * 处理 Web 页面的 fragment 导航请求
     * @param value 包含导航参数的 Variant.Map
     *
     * 根据传入的参数进行不同类型的操作 (attach/show/refresh/detach)
     */
    protected fun handleNavigateWebFragment(value: Variant.Map) {
        val param = value.get("param").asMap().copy()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleNavigateWebFragment: $param", null, "BaseBrowserView.kt", "handleNavigateWebFragment", 225)
        // The hosting activity must implement MeetingCallback, because it supplies the fragment
        // factory's parent and performs attach, show, refresh and dismiss; otherwise the request
        // is logged and dropped.
        if (this.getActivity() !is MeetingCallback) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "parent activity must implement IWebFragmentController.Host", null, "BaseBrowserView.kt", "handleNavigateWebFragment", 227)
            return
        }
        val scheme: String = param.getString("scheme")
        val scene: Int = param.getInt("scene")
        val parent = this.getActivity() as MeetingCallback
        val child = WebFragmentFactory.createFragment(parent, scheme)
        // A null child means the factory produced nothing for this scheme, so nothing else
        // happens.
        if (child == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "child is null, scheme is:$scheme scene is:$scene", null, "BaseBrowserView.kt", "handleNavigateWebFragment", 235)
            return
        }
        // url is optional and defaults to an empty string.
        val url = if (param.has("url")) param.getString("url") else ""
        val action: Int = param.getInt("action")
        // Action 0 delivers the event and then attaches, 1 updates state and then shows with an
        // empty tag, 2 refreshes and 3 dismisses; any other value does nothing.
        when (action) {
            0 -> {
                child.onEventReceived(url, scene, param)
                parent.onAttach(child)
            }
            1 -> {
                child.onStateChanged(url, scene, param)
                parent.show(child, "")
            }
            2 -> {
                parent.onRefresh(child)
            }
            3 -> {
                parent.dismiss(child)
            }
            else -> {
            }
        }
    }

    /**
     * 处理loadTag
     */
    protected fun handleSetLoadTag(loadTag: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "loadTag:$loadTag", null, "BaseBrowserView.kt", "handleSetLoadTag", 319)
        // View model action 0 carries the tag under "load_tag".
        this.getViewModel().handle(0, Variant.ofMap("load_tag" to loadTag))
    }

    open fun onReady() {
    }

    open fun onBeforeLoad() {
    }

    /**
     * Web 内容加载进度发生变化
     */
    open fun onProgressChanged(curProgress: Int) {}

    /**
     * Web 的 title 发生变化
     */
    open fun onTitleChanged(title: String) {
    }

    open fun onShowFileChooser(filePathCallback: android.webkit.ValueCallback<Array<Uri>>, acceptType: String) {
        // Any earlier sheet is replaced. Registering this view as interceptor routes the sheet's
        // permission requests back through the grant methods below.
        actionSheet = WebButtonActionSheet(this, filePathCallback as android.webkit.ValueCallback<Array<Uri>?>, acceptType)
        actionSheet?.setInterceptor(this)
        actionSheet?.show()
    }

    /**
     * 开始显示全屏内容
     */
    open fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {}

    /**
     * 结束显示全屏内容
     */
    open fun onHideCustomView() {}

    protected open fun handleLoadingStateChange(value: Variant.Map) {}

    /**
     * Loads straight into the web view, unlike loadUrl, which goes through the view model.
     */
    open fun onLoadUrl(url: String) {
        tmWebView.loadUrl(url)
    }

    open fun updateHeaderView() {}

    open fun exitsOnBackPress() {
        tmWebView.goBack()
    }

    open fun exitsOnForwardPress() {
        tmWebView.goForward()
    }

    protected open fun onBrowserExit() {}

    open fun finishPage() {
        getActivity().finish()
    }

    /**
     * 通知 ViewModel 加载 url，url 为空时忽略
     */
    fun loadUrl(url: String?, fromWhere: String? = "") {
        // Only null is dropped; an empty string is still sent as action 2000, and a null fromWhere
        // is sent as "".
        if (url == null) return
        this.getViewModel().handle(2000, Variant.ofMap("url" to url, "from_where" to (fromWhere ?: "")))
    }

    /**
     * 子类可以重写这个方法，处理 Activity 的 onActivityResult 回调
     */
    protected open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Gives any pending file-chooser sheet the result; overrides should call super to keep
        // that behavior.
        actionSheet?.onActivityResult(requestCode, resultCode, data)
    }

    // 用于传递当前Activity的onActivityResult事件，ActionSheet也需要回调
    private val activityResultLazy: BaseActivity.ActivityResultCallback by lazy {
        // The lazy delegate creates one callback object, so the same instance is passed to
        // addActivityResultCallback and removeActivityResultCallback.
        object : BaseActivity.ActivityResultCallback {
            override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "$requestCode, $resultCode, $data", null, "BaseBrowserView.kt", "onBaseActivityResult", 68)
                handleActivityResult(requestCode, resultCode, data)
                // Subclass handling runs before the plugins see the result.
                pluginRegistry.onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    fun onBackPressed(): Boolean {
        // Without an attached view model the back press is not consumed.
        if (!this.isViewModelAttached()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "view model is not attached", null, "BaseBrowserView.kt", "onBackPressed", 325)
            return false
        }
        val webView = tmWebView.webView
        // When the web view disallows back/forward gestures, the press is left to the activity and
        // handleBackPressed is not consulted.
        if (webView != null && !webView.isAllowBackForwardNavigationGestures()) {
            return false
        }
        return handleBackPressed()
    }

    open fun onConsoleMessage(consoleMessage: ConsoleMessage) {
        val msg = consoleMessage.message()
        // When the page logs this fixed marker text, a JS call is injected that invokes the page's
        // JSCallJavaMgr bridge object.
        if (msg != null && msg.contains("wemeet-js-skd-test-script current JSCallJavaMgr")) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ContextErrorCheck ptr=$this, checkJSCallJavaMgrExist", null, "BaseBrowserView.kt", "onConsoleMessage", 428)
            tmWebView.loadHtml("javascript:window.JSCallJavaMgr.JSCallNative('checkJSCallJavaMgrExist in checking')")
        }
    }

    fun requestRefresh() {
        // Action 2003, with no payload.
        this.getViewModel().handle(2003)
    }

    /**
     * The document, camera and photo grants map to OpenAppPlugin actions 43, 42 and 44
     * respectively, each sent as a module action.
     */
    override fun grantDocumentPermission(params: Variant.Map) {
        handleExternalAction("OpenAppPlugin", 43, params)
    }

    override fun grantCameraPermission(params: Variant.Map) {
        handleExternalAction("OpenAppPlugin", 42, params)
    }

    override fun grantPhotoPermission(params: Variant.Map) {
        handleExternalAction("OpenAppPlugin", 44, params)
    }

    /**
     * 初始化完成之前加载的 loadingUrl
     */
    protected var loadingUrl: String? = ""

    /**
     * Subclasses return true to suppress the loading-page load in onWebEventInited.
     */
    protected open fun shouldLoadLoadingUrl() = false

    @VMProperty(name = 130000)
    fun onExternalCallback(value: Variant.Map) {
        val action = value.getInt("callback_action")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "BaseBrowserView, callback_action:$action", null, "BaseBrowserView.kt", "onExternalCallback", 188)
        // The subclass hook runs first and then the plugins; the first to return true ends
        // dispatch, so either can claim an action before the built-in cases below.
        if (handleCustomAction(action, value) || pluginRegistry.handleCallback(action, value)) {
            return
        }
        // Actions not listed here are ignored without a log.
        when (action) {
            526 -> {
                onValueReceived(value)
            }
            // Actions 531 and 813 both request closing.
            531,
            813 -> {
                onCloseRequested()
            }
            583 -> {
                val param = value.get("param").asMap()
                // Both keys are required; web_vm_ptr is read as an integer and passed with
                // open_page to the hold-on hook.
                if (param.has("web_vm_ptr") && param.has("open_page")) {
                    notifyHoldOnBeforeLeave(param.getInteger("web_vm_ptr"), param.getBoolean("open_page"))
                } else {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "no web_vm_ptr or open_page before hold app", null, "BaseBrowserView.kt", "onExternalCallback", 209)
                }
            }
            590 -> {
                handleNavigateWebFragment(value)
            }
            551 -> {
                // 数据格式为 param.message,param.is_use_gif_loading_style,param.gif_path
                handleShowLoading(value)
            }
            552 -> {
                handleExitAction(value)
            }
            576 -> {
                handleShowActionSheet(value)
            }
            577 -> {
                handleUpdateActionSheet(value)
            }
            578 -> {
                handleDismissActionSheet(value)
            }
        }
    }

    protected open fun onUrlChanged(url: String){}

    protected open fun handleShowLoading(value: Variant.Map) {
        val param = value.get("param").asMap()
        // The gif style wins when it is flagged. Otherwise a non-empty message is shown, an empty
        // one gets the default text, and a missing message shows nothing. Each branch casts the
        // host to BaseActivity.
        if (param.has("is_use_gif_loading_style") && param.getBoolean("is_use_gif_loading_style")) {
            (this.getActivity() as BaseActivity).showLoading(false, param.getString("gif_path"))
        } else if (param.has("message")) {
            val message = param.getString("message")
            if (message.isNotEmpty()) {
                (this.getActivity() as BaseActivity).showLoadingDefault(message)
            } else {
                (this.getActivity() as BaseActivity).showLoadingDefault()
            }
        }
    }

    protected open fun onPageStarted(url: String) {}

    protected open fun onRawWebViewCreated(webView: WmWebView) {}

    /**
     * @return true 表示处理完成，如果返回 false，则表示不知道该怎么处理，如果处理了记得返回 true
     */
    protected open fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        return false
    }


    /**
     * Converts the map to a Java map and asks the web view for embedded elements; the result may
     * be null.
     */
    fun getEmbeddedElements(params: Variant.Map): X5EmbeddedElements.LoadResult? {
        return tmWebView.dispatchEmbedded(params.toJavaMap())
    }

    @VMProperty(name = 3007)
    fun onPropBrowserConfigData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "BaseBrowserView.kt", "onPropBrowserConfigData", 122)
        // Resource logging changes only when the flag is present, and the cast expects the
        // BaseWebViewClient installed in initWebView.
        if (data.has("is_log_enable")) {
            (tmWebView.webViewClient as BaseWebViewClient).setResourceLogEnabled(data.getBoolean("is_log_enable"))
        }
    }

    @VMProperty(name = 3002)
    fun onPropTitleChange(title: String) {
        onTitleChanged(title)
    }

    @VMProperty(name = 3001)
    fun onPropWebEvent(params: Variant.Map) {
        // Only events 4000, 4001 and 4006 are handled. The url is read for every event, and 4000
        // receives a copy of the whole map.
        val event = params.getInt("event")
        val url = params.getString("url")
        when (event) {
            4000 -> {
                onWebEventInited(params.copy())
            }
            4001 -> {
                onPageStarted(url)
            }
            4006 -> {
                onUrlChanged(url)
            }
        }
    }

    @VMProperty(name = 130017)
    fun onOpenSystemNotificationSetting(value: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting]:  data=$value", null, "BaseBrowserView.kt", "onOpenSystemNotificationSetting", 260)
        NotificationSettingsHelper.openSystemNotificationSetting(getActivity())
    }

    @VMProperty(name = 3005)
    fun onOpenThirdAppDialog(url: String) {
        val activity = getActivity()
        // The dialog cannot be cancelled. Confirming opens the url with ACTION_VIEW via
        // startActivitySafely, and declining only logs.
        WmDialog(activity).show {
            title(activity.getString(R.string.wm_webcore_open_third_app_dialog_title, AppGlobals.appName))
            setCancelable(false)
            positiveBtn(activity.getString(R.string.wm_webcore_open_third_app_dialog_pos_btn)) { _, _ ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "BaseBrowserView.kt", "invoke", 294)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                activity.startActivitySafely(intent)
            }
            negativeBtn(activity.getString(R.string.wm_webcore_open_third_app_dialog_neg_btn)) { _, _ ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "BaseBrowserView.kt", "invoke", 300)
            }
        }
    }

    @VMProperty(name = 130003)
    fun onShowCameraPermissionRequestDialog(params: Variant.Map) {
        // The map is kept for the grant callback, which sends it back as action 29 only while the
        // activity is neither finishing nor destroyed. Nothing is sent on denial here, and a host
        // that is not a BaseActivity gets no request.
        val map = params.copy()
        val activity = getActivity() as? BaseActivity
        if (activity != null) {
            val appName = PackageUtil.getAppName(activity)
            val rationale = activity.getString(BaseR.string.permission_camera_rationale, appName)
            val settings = activity.getString(BaseR.string.permission_camera_settings)
            activity.requestPermissionWithRationale(
                "android.permission.CAMERA",
                rationale,
                settings,
                object : BaseActivity.PermissionCallbacks {
                    override fun onPermissionGranted(permission: String) {
                        // 页面已关闭时不再通知
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            this@BaseBrowserView.getViewModel().handle(29, map)
                        }
                    }
                })
        }
    }

    @VMProperty(name = 130016)
    open fun onMenuUIData(list: Variant.List) {
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        // Binds this view to the app view model metadata 281.
        return ViewModelMetadata.ofApp(281)
    }

    override val viewParams: Variant get() {
        // Hands the web view's native reference to the view model under "tm_web_view_native_ref".
        return Variant.ofMap(
            "tm_web_view_native_ref" to tmWebView.nativeRef
        ).variant
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // Web view setup runs on view model creation, and then activity results are subscribed;
        // the cast throws if the host is not a BaseActivity.
        initWebView()
        val activity = getActivity() as BaseActivity
        activity.addActivityResultCallback(activityResultLazy)
    }

    override fun onViewModelDestroyed() {
        val activity = getActivity() as BaseActivity
        // Teardown unsubscribes results, calls H5Release, releases plugins, uninitializes the web
        // view and clears its creation listener, and calls super last.
        activity.removeActivityResultCallback(activityResultLazy)
        APMidasPayAPI.H5Release()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "midas H5Release ...", null, "BaseBrowserView.kt", "onViewModelDestroyed", 94)
        pluginRegistry.release()
        tmWebView.unInit()
        tmWebView.rawWebViewCreateListener = null
        super.onViewModelDestroyed()
    }

    @VMProperty(name = 3000)
    fun onWebPluginLoaded(module: String) {
        // Loads the named module's plugin into this view's registry, bound to this view.
        pluginRegistry.loadWebPlugin(this, module)
    }

    /**
     * Unloads the plugin of the module from this view; code says who asked, for the log.
     */
    fun removePlugin(module: String, code: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "removePlugin, module = $module, code = $code", null,
            "BaseBrowserView.kt", "removePlugin", 0)
        pluginRegistry.removeWebPlugin(module)
    }

    fun callJS(
        jsStr: String,
        vcb: ValueCallback<String>,
        escapeChar: Boolean = true
    ) {
        // Evaluation is posted to the main thread. With escapeChar true, each backslash is
        // doubled, so one becomes two. If webView is null, nothing is evaluated and vcb is not
        // called from here.
        AppGlobals.runOnMainThread {
            var requireStr = jsStr
            if (escapeChar) {
                requireStr = requireStr.replace("\\", "\\\\")
            }
            tmWebView.webView?.evaluateJavascript(requireStr, vcb)
        }
    }

    protected open fun notifyCanGoBack() {
        // Only a true state is reported, as action 2001; false is never sent from here.
        if (canGoBack2()) {
            this.getViewModel().handle(2001, Variant.ofMap("can_go_back" to true))
        }
    }

    protected open fun notifyCanGoForward() {
        // Only a true state is reported, as action 2002.
        if (canGoForward2()) {
            this.getViewModel().handle(2002, Variant.ofMap("can_go_forward" to true))
        }
    }

    protected open fun canGoBack2(): Boolean {
        return tmWebView.canGoBack()
    }

    protected open fun canGoForward2(): Boolean {
        return tmWebView.canGoForward()
    }

    /**
     * 子类可重写，处理页面关闭请求
     */
    protected open fun onCloseRequested() {}

    /**
     * 子类可以重写，返回 true 表示已处理返回键
     */
    open fun handleBackPressed(): Boolean {
        return false
    }

    /**
     * 关闭JSAPI通道
     */
    protected fun closeJsapiChannel() {
        // Action 2004 is sent only while a view model is attached.
        if (!isViewModelAttached()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "view model is not attached", null, "BaseBrowserView.kt", "closeJsapiChannel", 352)
            return
        }
        this.getViewModel().handle(2004)
    }

    fun handleExternalAction(module: String, action: Int, params: Variant.Map = Variant.ofMap()) {
        val map = Variant.ofMap(
            "module" to module,
            "action" to action
        )
        // An empty params map is left out entirely rather than sent as an empty "param".
        if (params.isNotEmpty()) {
            map.set("param", params)
        }
        this.getViewModel().handle(2, map)
    }

    /** The same module action with a single value (not a map) as its "param". */
    fun handleExternalAction(module: String, action: Int, param: Variant.Primitive) {
        val map = Variant.ofMap(
            "module" to module,
            "action" to action
        )
        // Unlike the map overload, "param" is always set here.
        map.set("param", param.variant)
        this.getViewModel().handle(2, map)
    }

    /**
     * Action 552 ends the loading indicator shown by handleShowLoading; the host must be a
     * BaseActivity.
     */
    protected open fun handleExitAction(value: Variant.Map) {
        (this.getActivity() as BaseActivity).dismissLoading()
    }

}
