package com.tencent.wemeet.components.webview.activity

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.preload.PreloadLoop
import com.tencent.wemeet.components.webview.preload.PreloadedWebView
import com.tencent.wemeet.components.webview.preload.WebAccelerator
import com.tencent.wemeet.components.webview.view.ReuseWebView
import com.tencent.wemeet.components.webview.view.SharingToolKitBase
import com.tencent.wemeet.components.webview.view.WebViewContainer
import com.tencent.wemeet.components.webview.view.WebViewNavBar
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.sharing.impl.SharingManager
import com.tencent.wemeet.sdk.sharing.impl.WechatSessionSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatTimelineSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.util.ContactsUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WebHistory
import events.EventHub
import sharing.SharingImpl
import sharing.SharingParams
import stats.ElapsedTimer
import viewbinding.WebViewStateHolder

open class UIWebViewActivity : JsWebViewActivity(), WebViewNavBar.OnRefreshClickListener, SharingManager.SharingListener {

    enum class PermissionJSResult(val result: Int) {
        PermissionGranted(1),
        PermissionDenied(2),
        PermissionNotSure(0);
    }

    companion object {
        const val ENABLE_BACK = "1"
        const val DISABLE_BACK = "2"
    }

    private var hasTitleBar = false
    private var backButtonEnabled = false
    private var displayMode = 0
    private var isNavBarHidden = false
    private var chooseEnabled = false
    private var webViewContainer: WebViewContainer? = null
    private var isReusedView = false
    private var isPreloaded = false
    private var fullScreen = false
    lateinit var binding: WebViewStateHolder
    private var isViewModelCreated = false
    private var statistics: ElapsedTimer = ElapsedTimer()
    private var startUrl: String? = null
    private var navBarStyle: String = ""

    // Steps of the create loop; each step stores the next one in createLoopStep.
    private val CREATE_LOOP_STEP_BIND_UI = 1
    private val CREATE_LOOP_STEP_BIND_WEBVIEW = 2
    private val CREATE_LOOP_STEP_SET_URL = 3
    private val CREATE_LOOP_STEP_READY_LOAD = 4
    private val CREATE_LOOP_STEP_FINAL = 5
    protected var createLoopStep = 0
        private set
    private val lifecycleHelper = PreloadLoop()

    /**
     * This never returns null. A null URL becomes an empty string.
     */
    protected fun getUrlOrEmpty(): String = if (getUrl() == null) "" else getUrl()!!
    protected fun getContainerView(): View? {return webViewContainer}
    protected open fun isHeaderVisible(): Boolean { return hasTitleBar }
    protected open fun getUrl(): String? = startUrl

    private fun handleUpdateWebViewConfig(setting: Map<*, *>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handle update web view config from js", null,
            "UIWebViewActivity.kt", "handleUpdateWebViewConfig", 1788)
        webViewContainer?.webView?.let {
            // A missing key means enabled. A key that is present must hold a Boolean, because a
            // null or other type makes the cast throw.
            val verticalScrollBarEnabled = if (setting.containsKey("vertical_scroll_bar_enabled")) setting["vertical_scroll_bar_enabled"] as Boolean else true
            val horizontalScrollBarEnabled = if (setting.containsKey("horizontal_scroll_bar_enabled")) setting["horizontal_scroll_bar_enabled"] as Boolean else true
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "vertical_scroll_bar_enabled:$verticalScrollBarEnabled horizontal_scroll_bar_enabled:$horizontalScrollBarEnabled",
                null, "UIWebViewActivity.kt", "handleUpdateWebViewConfig", 1792)
            it.x5WebViewExtension?.apply {
                // Scroll bar fading on the X5 extension follows the vertical flag only.
                setScrollBarFadingEnabled(verticalScrollBarEnabled)
            }
            it.isVerticalScrollBarEnabled = verticalScrollBarEnabled
            it.isHorizontalScrollBarEnabled = horizontalScrollBarEnabled
        }
    }

    private fun reportUserAgent() {
        val model = getViewModel()
        // With no web view, an empty user agent is still reported to the view model.
        val ua = webViewContainer?.webView?.getCurrentUserAgent() ?: ""
        model.handle(11, mapOf("user_agent" to ua))
        updateTitle(getPageTitle())
    }

    private fun collapseBottomBar(container: WebViewContainer, translationY: Int, animator: ValueAnimator) {
        // The height is clamped at 0. For example, with translationY 120 and animated value 40,
        // the nav bar is 40 high and the bottom bar is shifted down by 80.
        container.binding.bottomNavBar.layoutParams.height = maxOf(0, animator.animatedValue as Int)
        container.binding.bottomNavBar.requestLayout()
        container.binding.bottomBar.translationY = (translationY - (animator.animatedValue as Int)).toFloat()
    }

    private fun checkPreLoadWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "check preload webview, ${PreloadedWebView.container == null}", null,
            "UIWebViewActivity.kt", "checkPreLoadWebView", 912)
        if (PreloadedWebView.container == null) {
            statistics.preloadTime = System.currentTimeMillis()
            webViewContainer = WebViewContainer(this)
        } else {
            // The preloaded container is taken over and the shared slot is cleared, so one
            // preloaded container goes to at most one activity. Its preload time comes from
            // WebAccelerator, not from now.
            webViewContainer = PreloadedWebView.container
            statistics.preloadTime = WebAccelerator.preloadStartTime
            statistics.createTime = System.currentTimeMillis()
            PreloadedWebView.container = null
            isPreloaded = true
        }
        // The container is added before its layout params are set. It then fills the parent with
        // MATCH_PARENT in both directions.
        binding.container.addView(webViewContainer)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        webViewContainer?.layoutParams = layoutParams
        statistics.loadTime = System.currentTimeMillis()
    }

    private fun expandBottomBar(container: WebViewContainer, animator: ValueAnimator) {
        container.binding.bottomNavBar.layoutParams.height = animator.animatedValue as Int
        container.binding.bottomNavBar.requestLayout()
        // The shift is the bar height minus the animated value. For example, with a height of 120
        // and a value of 30, the bar sits 90 down, and at 120 it is fully shown.
        container.binding.bottomBar.translationY = (container.binding.bottomBar.height - (animator.animatedValue as Int)).toFloat()
    }

    private fun showBottomNavBar() {
        // With DISABLE_BACK the bottom bar is never shown here and chooseEnabled keeps its value.
        if (navBarStyle == DISABLE_BACK) {
            return
        }
        webViewContainer?.let {
            it.binding.bottomBar.visibility = View.VISIBLE
            it.binding.bottomNavBar.visibility = View.VISIBLE
            val bottomNavBarHeight = it.resources.getDimension(R.dimen.webview_bottom_navbar_height).toInt()
            it.binding.bottomNavBar.layoutParams.height = bottomNavBarHeight
            it.binding.bottomNavBar.requestLayout()
            it.binding.bottomBar.translationY = 0f
        }
        chooseEnabled = true
    }

    private fun convertToNative(permissionResult: Int): Int {
        // PERMISSION_GRANTED maps to 1 and PERMISSION_DENIED to 2. Any other value is logged and
        // maps to 0.
        val jsPermissionResult = when (permissionResult) {
            PackageManager.PERMISSION_GRANTED->PermissionJSResult.PermissionGranted.result
            PackageManager.PERMISSION_DENIED-> PermissionJSResult.PermissionDenied.result
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown PERMISSION_RESULT $permissionResult", null,
                    "UIWebViewActivity.kt", "convertToNative", 633)
                PermissionJSResult.PermissionNotSure.result
            }
        }
        return jsPermissionResult
    }

    private fun hideBottomNavBar() {
        // With ENABLE_BACK the bottom bar is never hidden here and chooseEnabled keeps its value.
        if (navBarStyle == ENABLE_BACK) {
            return
        }
        webViewContainer?.let {
            it.binding.bottomNavBar.layoutParams.height = 0
            it.binding.bottomNavBar.requestLayout()
            // The bar is moved down by its own height before being set to GONE, matching the end
            // state of collapseBottomBar.
            it.binding.bottomBar.translationY = it.binding.bottomBar.height.toFloat()
            it.binding.bottomBar.visibility = View.GONE
            it.binding.bottomNavBar.visibility = View.GONE
        }
        chooseEnabled = false
    }

    private fun toAndroidPermission(permissionString: String): String {
        when (permissionString) {
            "photo" -> {
                // From API 33 photo access uses READ_MEDIA_IMAGES. Below that it uses
                // READ_EXTERNAL_STORAGE.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
            }
            "phone" -> return  Manifest.permission.CALL_PHONE
            "contacts" -> return Manifest.permission.READ_CONTACTS
            "near_device" -> return Manifest.permission.BLUETOOTH_SCAN
            "location" -> {
                // On API 28 and lower, location maps to the coarse permission. Above 28 it maps to
                // the fine permission.
                return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    Manifest.permission.ACCESS_COARSE_LOCATION
                } else {
                    Manifest.permission.ACCESS_FINE_LOCATION
                }
            }
            "calendar" -> return Manifest.permission.WRITE_CALENDAR
        }
        // An unrecognised permission name yields an empty string.
        return ""
    }

    private fun bindNavBarClicks() {
        webViewContainer?.let {
            it.binding.leftNavButton.setOnClickListener { view -> onLeftNavClick(this@UIWebViewActivity, view) }
            it.binding.rightNavButton.setOnClickListener { view -> onRightNavClick(this@UIWebViewActivity, view) }
        }
    }

    private fun onLeftNavClick(activity:UIWebViewActivity , v: View) {
        activity.goBack()
    }
    private fun onRightNavClick(activity:UIWebViewActivity , v: View) {
        activity.goForward()
    }
    private fun updateNavBarState() {
        webViewContainer?.let {
            it.binding.leftNavButton.isEnabled = canGoBack()
            it.binding.rightNavButton.isEnabled = canGoForward()
            // The bar is shown if either direction is possible, and hidden only when both buttons
            // are disabled.
            if (it.binding.leftNavButton.isEnabled || it.binding.rightNavButton.isEnabled) {
                showBottomBar()
            } else {
                hideBottomNavBar()
            }
        }
    }

    private fun doCreateLoopStepInitView(): Int {
        bindNavBarClicks()
        hideBottomNavBar()
        createLoopStep = CREATE_LOOP_STEP_BIND_UI
        return 0
    }

    private fun doCreateLoopStepInitData(): Int {
        WebAccelerator.initX5Environment()
        // The next step is stored before the X5 check. A failed X5 init only logs, and only in
        // debug mode, so it does not stop the loop from reaching the load.
        createLoopStep = CREATE_LOOP_STEP_READY_LOAD

        if (!WebAccelerator.isX5Initialized()) {
            val tag = LogTag.DEFAULT
            if (BaseSDKContext.isDebugMode()) {
                LoggerHolder.log(7, tag.name, "x5-environment not init", null,
                    "UIWebViewActivity.kt", "doCreateLoopStepInitData", 332)
            }
        }
        return 0
    }

    open fun ensureCreateLoopFinished() {
        val step = createLoopStep
        // Any step other than final restarts the loop: it is reset, cancelled and started again
        // with an empty Bundle.
        if (CREATE_LOOP_STEP_FINAL != step) {
            lifecycleHelper.run {
                reset()
                cancel()
                start(Bundle())
                val tag = LogTag.DEFAULT
                if (BaseSDKContext.isDebugMode()) {
                    LoggerHolder.log(7, tag.name, "call ensureCreateLoopFinished: create loop next step:$step", null,
                        "UIWebViewActivity.kt", "ensureCreateLoopFinished", 350)
                }
            }
        }
    }

    private fun setHostAllowMap(hostAllowMap: Map<String, ArrayList<String>>) {
        webViewContainer?.webView?.setHostThirdAppSchemeAllowMap(hostAllowMap)
    }

    open fun doCreateLoopStepBindWebView() : Int {
        // When no web view can be acquired, the activity finishes and the step returns -1 instead
        // of 0, and createLoopStep is left unchanged.
        val wv = ReuseWebView.acquire(this)?: return let {finish();-1}
        // isReusedView is true only when the acquired view carries ReuseWebView.reusedFlag(). It
        // is then copied into the statistics as preloaded.
        this.isReusedView = wv.flag == ReuseWebView.reusedFlag()
        webViewContainer?.webView = wv
        // reset runs after the view is attached to the container, so any state left from an
        // earlier use is cleared before the URL step.
        webViewContainer?.webView?.reset()
        wv.mStatistics.run {
            preloaded = isReusedView
            startTime = statistics.startTime
            preloadTime = statistics.preloadTime
            createTime = statistics.createTime
            acceleratorTime =  WebAccelerator.acceleratorTime
            loadTime = statistics.loadTime
        }
        createLoopStep = CREATE_LOOP_STEP_SET_URL
        return 0
    }

    private fun doCreateLoopStepBindUi(): Int {
        initNavBar2()
        createLoopStep = CREATE_LOOP_STEP_BIND_WEBVIEW
        return 0
    }

    private fun onNavCloseClick(activity: UIWebViewActivity, v: View) {
        activity.runAction { }
        // The close button goes back only when back navigation is enabled and there is history.
        // Otherwise it finishes the activity.
        if (activity.backButtonEnabled && activity.canGoBack()) {
            activity.goBack()
        } else {
            activity.finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        restartPage()
        EventHub.getDefault().register(this)
        addActivityResultListener(activityResultLazy)
    }

    /**
     * The index is relative to currentIndex, so -1 checks the previous entry. A null history gives
     * false. An item that is missing or has no url gives true, since null is not equal to
     * "about:blank".
     */
    protected fun isValidHistoryItem(history: WebHistory?, index: Int): Boolean =
        history != null && history.getItemAt(history.currentIndex + index)?.url != "about:blank"

    fun resetWebViewState() {
        // The page is cleared, cookies are resynced and the page reloads only when the nav bar is
        // hidden. Otherwise nothing happens.
        if (isNavBarHidden) {
            getNavBar()?.setTitleText("")
            getWebView()?.clearPage()
            syncCookies()
            reloadPage()

        }
    }

    open fun onResetView() {
        reloadPage()
    }

    open fun onWebConfigChanged(value: Map<String, Any>) {}

    open fun onPauseWebView() {
        webViewContainer?.webView?.mStatistics?.stop()
        webViewContainer?.webView?.pause()
    }

    open fun initialProgressBar() {
        val url = getUrl() ?: ""
        // With no URL or an empty one, the progress bar keeps its current visibility.
        if (url.isEmpty()) {
            return
        }
        val style = CookieUtil.parseStyle(url)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wv_ui_style: $style", null,
            "UIWebViewActivity.kt", "initialProgressBar", 280)
        style?.get("hide_progress")?.let { param ->
            (param as? Long)?.let {
                fullScreen = it.toInt() == 1
                webViewContainer?.binding?.progressBar?.visibility = if (fullScreen) View.GONE else View.VISIBLE
            }
        }
    }

    open fun getDisplayMode() = displayMode

    open fun buildNavBarConfig(): SharingToolKitBase.SharingConfig {
        return SharingToolKitBase.SharingConfig()
            .enableDefaults()
            .setShowWechat(false)
            .enableCopyLink()
            .setStyle(1)
            .setIcon(1)
            .setUrl(getUrlOrEmpty())
            .build()
    }

    fun getWebViewContainer() = webViewContainer

    open fun createSharingHandler(action: Int, params: SharingParams): SharingImpl?{
        // Action codes map as 1 to SharingManager, 7 to timeline, 3 to webpage and 4 to session.
        // Any other code gives null.
        val shareHandler = when(action) {
            1 -> SharingManager(params)
            7 -> WechatTimelineSharing(params)
            3 -> WechatWebpageSharing(params)
            4 -> WechatSessionSharing(params)
            else -> null
        }
        return shareHandler
    }

    fun selectContact(resultCode: Int, data: Intent?) {
        val params = ContactsUtils.PickParams(scope = lifecycleScope,
            ctx = this,
            resultCode = resultCode,
            intent = data,
            isContactPick = true) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "SelectContactResult name = ${it?.name} phone = ${it?.phone}",
                    null, "UIWebViewActivity.kt", "invoke", 2142)
                // A null pick result is reported with bizCode 0 and no phone or name.
                if (it != null) {
                    notifyJsPlugin("DevicePlugin", 239, mapOf("phoneNumber" to it.phone, "name" to it.name))
                } else {
                    notifyJsPlugin("DevicePlugin", 239, mapOf("bizCode" to 0))
                }

            }
        ContactsUtils.pickContact(params)
    }

    private fun doCreateLoopStepFinal(): Int {
        // The step is marked final before the view-model check, so ensureCreateLoopFinished treats
        // the loop as done even when onWebViewAndVMReady is not called here.
        createLoopStep = CREATE_LOOP_STEP_FINAL
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ready for load url,vm created: $isViewModelCreated, url: ${getUrlOrEmpty()}",
            null, "UIWebViewActivity.kt", "doCreateLoopStepFinal", 245)
        if (isViewModelCreated) {
            onWebViewAndVMReady(getViewModel())
        }
        // This is the only step that returns -1 after success. Every other step returns 0 once it
        // has stored the next step.
        return -1
    }

    private fun syncCookies()  {
        val url = getUrl()
        // Cookies are set only for a non-empty URL. A null or empty URL is skipped.
        if (url?.isNotEmpty()== true)
            CookieUtil.setCookies(url)
    }
}
