package com.tencent.wemeet.components.webview.activity

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.view.ReuseWebView
import com.tencent.wemeet.components.webview.view.WebViewContainer
import com.tencent.wemeet.components.webview.view.WebViewNavBar
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.sharing.impl.SharingManager
import com.tencent.wemeet.sdk.util.AppUtils
import com.tencent.wemeet.sdk.util.ImmersiveUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebError
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import urlcheck.UrlChecker
import databinding.WebViewStateHolder

open class UIWebViewActivity : JsWebViewActivity(), WebViewNavBar.NavBarCallback,
        SharingManager.SharingListener {
    private var iuListener: SharingManager? = null

    private var customView: View? = null
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    private var isNavBarHidden: Boolean = false

    private var bottomBarAnimator: ValueAnimator? = null
    private var hasPendingExit: Boolean = false
    private var isBottomBarAnimating: Boolean = false
    private var chooseEnabled: Boolean = false
    private var webViewContainer: WebViewContainer? = null

    private var lastBackPressTime: Long = 0

    // when set, the progress bar is not shown while loading
    private var hideProgressBar: Boolean = false

    lateinit var binding: WebViewStateHolder
        private set
    protected open var initialUrl: String = ""
    protected open var currentUrl: String = ""

    private var navBarStyle: String = "0"

    // 可否前进后退
    protected var backForwardEnabled = false

    override fun setupContentView() {
        super.setupContentView()
        binding = WebViewStateHolder.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStartLoadUrl() {
        super.onStartLoadUrl()
        // The timestamp is set when loading starts, so onPageStart can log the time until the
        // first page begins.
        lastBackPressTime = System.currentTimeMillis()
    }

    override fun onPageStart(
        view: WmWebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStart(view, url, favicon)
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isDebugLogEnabled()) {
            LoggerHolder.log(7, tag.name, "page start load cost time: ${System.currentTimeMillis() - lastBackPressTime}",
                null, "UIWebViewActivity.kt", "onPageStart", 1597)
        }
        // Both a page start and a main-frame error call this, so an error page also ends the
        // waiting state.
        ensureCreateLoopFinished()
    }

    override fun onProgressChanged(curProgress: Int) {
        // Nothing happens until a container exists, even when the progress bar is hidden.
        webViewContainer?.apply {
            if (hideProgressBar) {
                if (curProgress == 100) {
                    onLoadProgressComplete()
                }
            } else {
                binding.webProgressBar.progress = curProgress
                val progressBarLayout = binding.webProgressBarLayout
                // From 80 % on, the bar is hidden early, while completion is still reported only
                // at exactly 100. The hidden-bar path also reports completion only at 100.
                if (curProgress >= 80) {
                    progressBarLayout.visibility = View.GONE
                    if (curProgress == 100) {
                        onLoadProgressComplete()
                    }
                } else {
                    progressBarLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onReceivedTitle(title: String) {
        super.onReceivedTitle(title)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onReceivedTitle" + ":" + title, null,
            "UIWebViewActivity.kt", "onReceivedTitle", 1393)
        // An empty title is skipped, so the nav bar keeps its previous text.
        if (getBackEnabled() && title.isNotEmpty()) {
            getNavBar()?.setTitleText(title)
        }
    }

    override fun onReceivedError(view: WmWebView, request: WebResourceRequest, error: WmWebError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) {
            val url = request.url.toString()
            // Only URLs accepted by the checker become the start URL after a main-frame failure.
            // Sub-resource errors are ignored.
            if (UrlChecker.isAllowed(url)) {
                setStartUrl(request.url.toString())
            }
        }
        ensureCreateLoopFinished()
    }

    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onShowCustomView", null,
            "UIWebViewActivity.kt", "onShowCustomView", 1993)
        // Only one custom view is shown at a time. A second request is answered at once through
        // its own callback, so the page does not wait for a view that never appears.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }

        customView = view
        binding.rootLayout.addView(customView)

        // 最外层背景设置为黑色
        binding.rootLayout.setBackgroundResource(android.R.color.black)
        customViewCallback = callback

        webViewContainer?.webView?.visibility = View.GONE
        getNavBar()?.visibility = View.GONE
        // 进入全屏
        ImmersiveUtils.setImmersive(this, false)
        // Order matters: the web view and nav bar are hidden before immersive mode starts, so only
        // the custom view on the black background stays visible.
        requestOrientationSafely(false)
    }

    fun applyBackgroundColor(params: Map<*, *>) {
        // A missing bgColor leaves the colours unchanged. A present value must be a String, and
        // Color.parseColor throws on text it cannot parse.
        val color = if (params.containsKey("bgColor")) {
            params["bgColor"] as String
        } else {
            ""
        }
        if (color.isNotEmpty()) {
            getNavBar()?.setBackgroundColor(Color.parseColor(color))
            setStatusBarColor(color)
        }
    }

    open fun showCameraPermissionRequestDialog(data: Map<String, Any>) {
        val appName = AppUtils.getAppName(this)
        val permissionDescription: String = getString(R.string.permission_camera_rationale, appName)
        val explainSettingString: String = getString(R.string.permission_camera_settings)
        requestPermission(Manifest.permission.CAMERA, permissionDescription, explainSettingString, object : BaseActivity.PermissionCallback {
            override fun onGranted(permission: String) {
                // The grant may arrive after the page is closed, and then the result is dropped.
                if (this@UIWebViewActivity.isFinishing || this@UIWebViewActivity.isDestroyed) {
                    // Activity 已经销毁，不能做操作
                    return
                }
                invokeWithCallback { onCameraPermissionGranted(data) }
            }
        })
    }

    override fun setIUListener(listener: SharingManager) {
        iuListener = listener
    }

    open fun showMessageDialog(message: String) {
        // An empty message falls back to the default loading dialog.
        if (message.isNotEmpty()) {
            showLoadingDialog(message)
        } else {
            showLoadingDialog()
        }
    }

    fun showBottomBar() {
        webViewContainer?.apply {
            // Style "2" never shows the bottom bar, and style "1" never hides it.
            if (navBarStyle == "2") {
                return
            }
            // The bar is only useful when the history allows at least one direction of navigation.
            if (!this@UIWebViewActivity.canGoBack() && !this@UIWebViewActivity.canGoForward()) {
                return
            }
            if (chooseEnabled || hasPendingExit) {
                return
            }
            if (binding.bottomNavBarSpace.visibility != View.VISIBLE || binding.bottomNavBar.visibility != View.VISIBLE) {
                binding.bottomNavBarSpace.visibility = View.VISIBLE
                binding.bottomNavBar.visibility = View.VISIBLE
            }
            val bottomNavBarHeight =
                resources.getDimension(R.dimen.webview_bottom_navbar_height).toInt()
            // Cancelling first fires onAnimationCancel on the old animator, so its flags are
            // cleared before the new one starts from the current translation.
            bottomBarAnimator?.cancel()
            val translationY =
                if (binding.bottomNavBar.translationY == 0f) bottomNavBarHeight else binding.bottomNavBar.translationY.toInt()
            // Duration scales with the distance left to travel: with a 500 ms full run and a bar
            // height of 100 px, a bar still offset by 40 px animates for 40 * 500 / 100 = 200 ms.
            // A translation of exactly 0 is treated as fully hidden, so the whole height is used.
            val duration =
                translationY * BOTTOM_BAR_ANIMATION_DURATION_MS / bottomNavBarHeight
            bottomBarAnimator =
                ValueAnimator.ofInt(
                    bottomNavBarHeight - translationY,
                    bottomNavBarHeight
                ).setDuration(duration.toLong()).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        val value = it.animatedValue as Int
                        binding.bottomNavBarSpace.layoutParams =
                            binding.bottomNavBarSpace.layoutParams.apply { height = value }
                        // The spacer height and the bar translation always add up to the bar
                        // height, so the bar slides in exactly as far as the spacer opens beneath
                        // the web content.
                        binding.bottomNavBar.translationY = (bottomNavBarHeight - value).toFloat()
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // hasPendingExit blocks a second show while this one runs. Cancel
                            // clears it without setting chooseEnabled, so a cancelled show leaves
                            // the bar counted as hidden.
                            hasPendingExit = true
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            hasPendingExit = false
                            // chooseEnabled marks the bar as fully shown. showBottomBar returns
                            // early while it is set, and hideBottomBar acts only while it is set.
                            chooseEnabled = true
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            hasPendingExit = false
                        }

                        override fun onAnimationRepeat(animation: Animator) = Unit
                    })
                }

            bottomBarAnimator?.start()
        }
    }

    fun hideBottomBar() {
        if (navBarStyle == "1") {
            return
        }
        // A hide is ignored until a show has completed, and while another hide is still running.
        if (!chooseEnabled || isBottomBarAnimating) {
            return
        }
        bottomBarAnimator?.cancel()
        webViewContainer?.apply {
            val duration =
                (binding.bottomNavBar.height - binding.bottomNavBar.translationY) * BOTTOM_BAR_ANIMATION_DURATION_MS / binding.bottomNavBar.height
            bottomBarAnimator =
                ValueAnimator.ofInt(binding.bottomNavBarSpace.height, 0)
                    .setDuration(duration.toLong())
                    .apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener {
                            val value = it.animatedValue as Int
                            binding.bottomNavBarSpace.layoutParams =
                                binding.bottomNavBarSpace.layoutParams.apply { height = value }
                            // The hide animation uses the current measured heights rather than the
                            // dimension resource, so it starts from wherever an interrupted show
                            // animation stopped.
                            binding.bottomNavBar.translationY = (binding.bottomNavBar.height - value).toFloat()
                        }
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                isBottomBarAnimating = true
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                isBottomBarAnimating = false
                                chooseEnabled = false
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                isBottomBarAnimating = false
                            }

                            override fun onAnimationRepeat(animation: Animator) = Unit
                        })
                    }

            bottomBarAnimator?.start()
        }
    }

    open fun canGoForward(): Boolean {
        if (!backForwardEnabled) {
            return false
        }
        try {
            val webBackForwardList = getWebView()?.copyBackForwardList()
            if (webBackForwardList != null
                && webBackForwardList
                    .currentIndex < webBackForwardList.size - 1
                && webBackForwardList.size > 1
            ) {
                return true
            }
            return false
        } catch (e: NullPointerException) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "copyBackForwardList NullPointerException",
                e,
                "UIWebViewActivity.kt",
                "canGoForward",
                848
            )
        }
        return false
    }

    open fun canGoBack(): Boolean {
        if (!backForwardEnabled) {
            return false
        }
        try {
            webViewContainer?.webView?.let { webView ->
                if (webView.flag == ReuseWebView.defaultFlag) {
                    return webView.canGoBack()
                }
                val webBackForwardList = getWebView()?.copyBackForwardList()
                if (webBackForwardList != null) {
                    // The page must be past the first entry. For example, index 0 in a list of 3
                    // gives false.
                    return webBackForwardList.currentIndex > 0 && webBackForwardList.size > 1
                }
                return true
            }
        } catch (e: NullPointerException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "copyBackForwardList NullPointerException", e,
                "UIWebViewActivity.kt", "canGoBack", 835)
        }
        return false
    }

    open fun initNavBar2() {
        getNavBar()?.apply {
            setCloseBtnClickListener { v: View? ->
                finish()
            }
            // With a visible header, the nav bar background is cleared so the header shows
            // through.
            if (isHeaderVisible) {
                background = null
            }
        }

        getWebViewState().setNavConfig(buildNavBarConfig())
        updateHeaderView()
    }

    fun updateHeaderView() {
        getNavBar()?.apply {
            if (initialUrl.isNotEmpty()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "webViewTitle" + ":" + initialUrl, null,
                    "UIWebViewActivity.kt", "updateHeaderView", 877)
                setTitleText(initialUrl)
            }
            // The subtitle shows the current URL only when forward navigation is on and a URL is
            // known.
            if (getForwardEnabled() && currentUrl.isNotEmpty()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "webViewSubTitle" + ":" + currentUrl, null,
                    "UIWebViewActivity.kt", "updateHeaderView", 881)
                setSubTitleText(currentUrl)
            }
            setRightBtnImageRes(getMaxProgress(), getDisplayMode())
            setRightBtnMode(getCurrentProgress())
            setRightBtnVisible(isReady())
        }
    }

    enum class PermissionJSResult(val result: Int) {
        /**
         * These are the numeric codes passed to the page, and 0 means undecided.
         */
        PermissionGranted(1), PermissionDenied(2), PermissionNotSure(0),
    }

    companion object {
        private const val BOTTOM_BAR_ANIMATION_DURATION_MS = 500
    }
}
