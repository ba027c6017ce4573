package com.tencent.wemeet.components.webview.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.manager.CallbackScriptBuilder
import com.tencent.wemeet.components.webview.preload.PreloadLoop
import com.tencent.wemeet.components.webview.view.ReuseWebView
import com.tencent.wemeet.components.webview.view.WebViewBase
import com.tencent.wemeet.components.webview.view.WebViewContainer
import com.tencent.wemeet.components.webview.view.WebViewNavBar
import com.tencent.wemeet.components.webview.view.WebViewState
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.base.ActivityResultDispatcher
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.sharing.impl.IUListener
import com.tencent.wemeet.sdk.util.AppUtil
import com.tencent.wemeet.sdk.util.FullScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import event.X5InitFinishEvent
import imagesaver.ImageSaver
import java.io.File
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class UIWebViewActivity : JsWebViewActivity(), WebViewNavBar.OnRefreshClickListener,
    IUListener.SharingListener {

    private var webViewContainer: WebViewContainer? = null

    private var finishOnBack = false

    private var iuListener: IUListener? = null

    private var backEnabled = false
    private var forwardEnabled = false
    private var backForwardEnabled = false

    private var currentUrl: String = ""
    private var initialUrl: String = ""
    private var startUrl: String? = null
    private var maxProgress = 0
    private var currentProgress = 0
    private var ready = false
    private var progressReported = false

    private var displayMode: Int = 0

    open val webViewState: WebViewState by lazy { WebViewState() }
    private var pageTitle: String = ""

    private var optionEnabled = false
    private var viewModelCreated = false

    // 记录当下的状态码
    var statusCode: String = ""

    open fun getMaxProgress(): Int = maxProgress
    open fun getCurrentProgress(): Int = currentProgress

    open fun isReady(): Boolean = ready

    open fun setMaxProgress(value: Int) {
        this.maxProgress = value
    }

    open fun setCurrentProgress(value: Int) {
        this.currentProgress = value
    }


    open fun setReady(value: Boolean) {
        this.ready = value
    }

    open fun setDisplayMode(value: Int) {
        this.displayMode = value
    }

    companion object

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyX5InitFinished(x5InitFinishEvent: X5InitFinishEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "x5 init finished: $x5InitFinishEvent", null,
            "UIWebViewActivity.kt", "notifyX5InitFinished", 2176)
        // Only advances the create loop when X5 init finishes while the loop is waiting on the X5
        // step; events at any other step, or with an empty loop, are logged and ignored.
        if (createLoopStep == initX5Step && lifecycleHelper.isNotEmpty()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "create looper is not empty and this step is init x5", null,
                "UIWebViewActivity.kt", "notifyX5InitFinished", 2178)
            lifecycleHelper.next()
            lifecycleHelper.start(Bundle())
        }
    }

    final override fun onRemoteViewModelCreated(viewModel: RemoteViewModel) {
        viewModelCreated = true
        LoggerHolder.log(6, LogTag.DEFAULT.name, "vm created, step is $createLoopStep", null,
            "UIWebViewActivity.kt", "onRemoteViewModelCreated", 1367)
        // The view model may arrive before the web view is ready; in that case only
        // viewModelCreated is recorded here.
        if (createLoopStep == webViewReadyStep) {
            onWebViewAndVMReady(viewModel)
        }
    }

private var customView: View? = null
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null

    /**
     * 退出全屏模式，常用于点击返回键时
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onHideCustomView() {
        super.onHideCustomView()

        LoggerHolder.log(6, LogTag.DEFAULT.name, "onHideCustomView", null,
            "UIWebViewActivity.kt", "onHideCustomView", 2011)

        // 让窗口标题栏显示
        navBar?.visibility = View.VISIBLE

        webViewContainer?.webView?.visibility = View.VISIBLE

        // Nothing was shown full screen, so returns before the background, callback and
        // orientation are touched.
        customView?.also {
            it.visibility = View.GONE
            binding.customWebViewRootView.removeView(customView)
        } ?: return

        // 背景改成白色
        binding.customWebViewRootView.setBackgroundResource(R.color.white)
        // Tells the X5 chrome client that the custom view is gone; it runs only when a custom view
        // was removed.
        customViewCallback?.onCustomViewHidden()
        this.customView = null

        // 退出全屏并锁定方向
        FullScreenUtil.exitFullScreen(this, true)
        // Exiting full screen always locks the activity back to portrait.
        requestOrientationSafely(true)
    }

    // 创建页面的生命周期循环
    private var createLoopStep: Int = 0;
    private val createStartStep = 1
    private val initX5Step = 2
    private val webViewReadyStep = 3

    /**
     * setRequestedOrientation 可能抛出异常，这里捕获后只记录日志
     */
    protected fun requestOrientationSafely(portrait: Boolean) {
        val requestedOrientation = if (portrait) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        try {
            // Any exception is logged at level 3 and the current orientation is kept.
            setRequestedOrientation(requestedOrientation)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "request orientation error: ${e.message}", null,
                "UIWebViewActivity.kt", "requestOrientationSafely", 2034)
        }
    }

    protected open fun getPageTitle(): String = pageTitle

    protected open fun setPageTitle(value: String) {
        this.pageTitle = value
    }

    protected open fun getBackEnabled(): Boolean = backEnabled

    protected open fun getForwardEnabled(): Boolean = forwardEnabled

    protected open fun setBackEnabled(value: Boolean) {
        this.backEnabled = value
    }

    protected open fun setForwardEnabled(value: Boolean) {
        this.forwardEnabled = value
    }

    protected fun setBackForwardEnabled(value: Boolean) {
        this.backForwardEnabled = value
    }

    fun setFinishOnBack(value: Boolean) {
        this.finishOnBack = value
    }

    override fun getActivityId(): Int {
        return this.activityId
    }

    override fun getViewModelType(): Int {
        // Fixed view model type for this activity.
        return 49
    }

    override fun isOptionEnabled(): Boolean {
        return optionEnabled
    }

    protected open fun getCurrentUrl(): String {
        return currentUrl
    }

    protected open fun getInitialUrl(): String {
        return initialUrl
    }

    private var createdTime: Long = System.currentTimeMillis()
    /**
     * Identity hash of this instance, fixed for the life of the activity and returned by
     * getActivityId.
     */
    private val activityId: Int = System.identityHashCode(this)

    val navBar: WebViewNavBar?
        get() = webViewContainer?.binding?.navBar

    val currentWebView: WebViewBase?
        get() = webViewContainer?.webView

    protected val customWebViewRootView: FrameLayout
        get() = binding.customWebViewRootView

    fun getBottomView(): View? {
        return webViewContainer?.binding?.bottomView
    }

    /**
     * 初始化页面：读取参数并启动创建页面的生命周期循环
     */
    fun startCreateLoop() {
        readIntentExtras()
        webViewContainer?.webView?.prepare()
        createdTime = System.currentTimeMillis()
        initContentView()
        // Resets the loop before restarting so that a repeated call does not resume from an
        // earlier step.
        lifecycleHelper.reset()
        // Step order is createStartStep (1) → initX5Step (2) → webViewReadyStep (3);
        // notifyX5InitFinished and onRemoteViewModelCreated compare against these values.
        createLoopStep = createStartStep
        // A cached ReuseWebView exists, so the loop skips web view initialization.
        if (ReuseWebView.getCachedCount() > 0) {
            lifecycleHelper.skipWebViewInit()
        }
        lifecycleHelper.start(Bundle())
    }

    /**
     * 加载进度首次达到 50 时上报一次
     */
    protected fun reportLoadProgress(curProgress: Int, viewId: Int, url: String) {
        // progressReported keeps this to a single report per activity; later progress values, even
        // 100, send nothing, and the reported process is always 50, not curProgress.
        if (curProgress >= 50 && !progressReported) {
            callViewModel(6, mapOf("process" to 50, "view_id" to viewId, "url" to url))
            progressReported = true
        }
    }

    /**
     * UI模式：单个页面根据页面的状态码，来隐藏或显示不同的页面元素
     */
    open fun onStatusChanged(status: String) {
        // Statuses other than "0", "1" and "2" leave statusCode and the nav bar unchanged.
        when (status) {
            "0" -> {
                statusCode = "0"
            }
            "1" -> {
                statusCode = "1"
                showBottomNavBar()
            }
            "2" -> {
                statusCode = "2"
                hideBottomNavBar()
            }
        }
    }

    open fun readIntentExtras() {

        val url = intent.getStringExtra("url")
        // A missing url extra is stored as an empty string, not null.
        setStartUrl(url ?: "")

        val clear_cookies: Boolean =
            intent.getBooleanExtra("clear_cookies", false)
        // Cookies are cleared before any page of this activity loads.
        if (clear_cookies) {
            CookieUtil.clearCookies()
        }

        // 禁用前进后退时隐藏底部栏
        backForwardEnabled = !intent.getBooleanExtra("disable_back_forward", false)
        if (!backForwardEnabled) {
            // Status "2" sets statusCode to "2" and hides the bottom nav bar.
            onStatusChanged("2")
        }
    }

    protected open fun initNavBar() {
        navBar?.let {
            it.setSubTitleText("")
            it.setCloseBtnImageRes(R.drawable.webview_header_back_new, R.string.abt_common_close)
            it.setRightBtnText("")
            it.setRightBtnVisible(false)
            it.setRefreshBtnVisible(false)

            WebViewNavBar.defaultPositions().forEach { position ->
                it.addNavBarPosition(position)
            }
        }
    }

    protected open fun setStartUrl(url: String?) {
        startUrl = url
    }

    /**
     * 请求保存相册图片
     */
    protected fun requestSaveImage(path: String) {
        // From Android 13 (TIRAMISU) on, READ_MEDIA_IMAGES is requested instead of
        // WRITE_EXTERNAL_STORAGE.
        val requestPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        var appName = AppUtil.getAppName(this)
        val rationale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getString(
                R.string.permission_read_images_rationale_toast,
                appName
            ) else getString(R.string.permission_storage_rationale, appName)
        val settings =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.permission_read_images_settings_toast else R.string.permission_storage_settings
        val s = getString(settings)
        // The image is saved and the toast shown only after permission is granted; denial is only
        // logged.
        checkCallPermission(requestPermission, rationale, s, object : BaseActivity.PermissionCallback {
            override fun onGranted(permission: String) {
                ImageSaver()
                    .saveToAlbum(applicationContext, path)
                showToast(R.string.image_save_to_album)
            }

            override fun onDenied(permission: String, ifAskAgain: Boolean) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "save album permission onDenied", null,
                    "UIWebViewActivity.kt", "onDenied", 667)
            }
        })
    }

    /**
     * 请求保存文件
     */
    protected fun saveFileToSdcardDownload(path: String) {
        val requestPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        var appName = AppUtil.getAppName(this)
        val rationale = getString(R.string.permission_storage_rationale, appName)
        val settings =
            getString(R.string.permission_storage_settings)
        // Here the rationale and settings text always use the storage strings, even on Android 13
        // and later where READ_MEDIA_IMAGES is requested.
        checkCallPermission(requestPermission, rationale, settings, object : BaseActivity.PermissionCallback {
            @SuppressLint("SdCardPath")
            override fun onGranted(permission: String) {
                // The file save runs in a coroutine on the main-immediate scope.
                MainImmediateScope().launch {
                    onGrantedSaveFile(this@UIWebViewActivity, path)
                }
            }

            override fun onDenied(permission: String, ifAskAgain: Boolean) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "save file permission onDenied", null,
                    "UIWebViewActivity.kt", "onDenied", 694)
            }
        })
    }

    override fun onLoadUrlStart(url: String) {
        super.onLoadUrlStart(url)

        if (BaseSDKContext.isDebug()) {
            // createdTime is reset in startCreateLoop, so this measures from the latest create
            // loop start.
            LoggerHolder.log(7, LogTag.DEFAULT.name,
                "start load Url cost time: ${System.currentTimeMillis() - createdTime}", null,
                "UIWebViewActivity.kt", "onLoadUrlStart", 1616)
        }
        // Loading a new url restarts the back-press timing.
        this.lastBackPressTime = System.currentTimeMillis()
    }

    /**
     * 根据系统版本获取 shareFile 对应的路径，可能为 null
     */
    fun getShareFilePath(shareFile: File): String? {
        // From Android 10 (Q) on, the Q-specific lookup is used; both paths may return null.
        val path =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getScreenSharingPathForAndroidQ(shareFile)
            } else {
                getScreenSharingPathForLowerVersion(shareFile)
            }
        return path
    }

    override fun onWidgetClick(jsWidgetId: String) {
        callPluginViewModel("UIPlugin", 7, mapOf("widgetId" to jsWidgetId))
    }

    /**
     * 处理打开新页面的请求
     *
     * @param newValue 事件参数
     */
    open fun handleOpenUrl(newValue: Map<String, Any>) {
        // An empty map is logged and ignored; otherwise each key below is cast without a check,
        // and a missing or wrong-typed entry throws.
        if (newValue.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleOpenUrl no ret datas", null,
                "UIWebViewActivity.kt", "handleOpenUrl", 978)
            return
        }
        var param = newValue["param"] as Map<*, *>

        var url = param["url"] as String
        var callBack = param["jsCallBack"] as String
        var target = param["target"] as Map<*, *>
        var paramData = param["paramData"] as Map<*, *>
        var paramChoice = param["paramChoice"] as String
        openWebView(url, target, paramChoice, paramData)

        // The JS callback runs on the current web view after openWebView, and its result goes to
        // handleOpenUrlValue.
        webViewContainer?.webView?.let {
            val jsScript =
                CallbackScriptBuilder.build(callBack)
            it.evaluateJavascript(jsScript, ValueCallback<String> { value ->
                handleOpenUrlValue(value)
            })
        }
    }

    open fun onDataListReceived(list: List<Any>) {
    }

    open fun goBack(): Boolean {
        return if (canGoBack()) {
            webViewContainer?.webView?.goBackOrForward(-1)
            // Menu id 4 is reported for back and 8 for forward, only once the view model is ready.
            runWhenViewModelReady { remoteViewModel.handle(14, mapOf("menu_id" to 4)) }
            true
        } else {
            false
        }
    }

    protected fun goBackInHistory() {
        currentWebView?.let {
            var history = it.copyBackForwardList();
            var index: Int = -1
            var url: String? = null
            // Walks backwards one step at a time (-1, -2, ...) until canGoBackOrForward fails;
            // stops at the first entry that isValidHistoryItem accepts.
            while (it.canGoBackOrForward(index)) {
                if (isValidHistoryItem(history, index)) {
                    // 找到可回退的位置时回退
                    it.goBackOrForward(index)
                    // Reads the entry with the positive offset -index from the list copied before
                    // navigating, e.g. index -2 reads item 2.
                    url = history.getItemAtIndex(-index)?.url
                    break
                } else {
                    index--
                }
            }
            // url stays null when no valid entry exists behind the current page, or when the entry
            // found has no url; either way the page closes.
            if (url == null) {
                // 关闭页面
                finish()
            }
        }
    }

    open fun goForward(): Boolean {
        return if (canGoForward()) {
            webViewContainer?.webView?.goBackOrForward(1)
            runWhenViewModelReady { remoteViewModel.handle(14, mapOf("menu_id" to 8)) }
            true
        } else {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The listener is used for a single result; it is dropped once the dispatcher handles it.
        if (ActivityResultDispatcher.dispatch(requestCode, resultCode, data, iuListener)) {
            iuListener = null
        }
        // Request code 10005 is also forwarded to onWebRequestResult, whether or not the
        // dispatcher handled the result.
        if (requestCode == 10005) {
            onWebRequestResult(resultCode, data)
        }
    }

    private val lifecycleHelper: PreloadLoop = PreloadLoop()

    private var lastBackPressTime: Long = 0
}
