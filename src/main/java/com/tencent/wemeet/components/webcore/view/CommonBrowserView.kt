/*
 * Hosts a web page inside a native screen and drives the surrounding controls from page commands:
 * a header with title, subtitle, left and right buttons and widgets, a bottom back/forward bar, a
 * progress bar, a load-failure panel, full-screen video and split-window controls. Setup runs in
 * onFinishInflate, which reads the intent and prepares the header, bottom bar and progress bar.
 * The web view itself is initialised only once the view model attaches. After that, page commands
 * arrive as numeric actions in handleCustomAction, which routes each one to a handle method.
 * Header state such as titleBarMode and the cached rightButtonSettings is kept in fields so it can
 * be reapplied after back navigation or a reset. Translucent and mini modes turn off header
 * restyling and back/forward, and translucent mode also adds a delayed loading indicator on its
 * own coroutine scope.
 */
package com.tencent.wemeet.components.webcore.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.wemeet.components.webcore.R
import com.tencent.wemeet.components.webcore.WebviewOOMDetector
import com.tencent.wemeet.components.webcore.activity.CommonBrowserActivity
import com.tencent.wemeet.components.webcore.activity.MainCommonBrowserActivity
import com.tencent.wemeet.components.webcore.activity.WebCoverLayerBrowserActivity
import com.tencent.wemeet.components.webcore.embedded.ClassBasedElementFactory
import com.tencent.wemeet.components.webcore.embedded.ElementRegistry
import com.tencent.wemeet.components.webcore.embedded.elements.WebTmAudioElement
import com.tencent.wemeet.components.webcore.embedded.elements.WebTmLiveVideoElement
import com.tencent.wemeet.components.webcore.embedded.elements.WebTmVideoElement
import com.tencent.wemeet.components.webcore.preload.WebCoreStats
import com.tencent.wemeet.components.webcore.preload.WebViewServiceManager
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R as ModuleBaseR
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.util.R as SdkUtilR
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.ApiLevel
import com.tencent.wemeet.sdk.view.dpToPx
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import com.tencent.wemeet.app.tbs.WeMeetTbs
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.uikit.R as UikitR
import com.tencent.wemeet.websdk.wmwebview.BackForwardList
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import webcore.binding.CommonBrowserViewBinding
import app.ads.AdPrivacyCipher
import app.ads.AmsRewardAdLauncher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Open so subclasses can override the header, load tag and split hooks. It receives header widget
 * clicks through JsWidgetListener and gets the sharing listener through setIUListener.
 */
open class CommonBrowserView(
    context: Context,
    attrs: AttributeSet,
) : BaseBrowserView(context, attrs),
    WebViewNavBar.JsWidgetListener,
    QQWebpageSharing.UiListenerSetter {
    companion object {
        /**
         * Runs once when the class is first loaded, before any instance exists, so every browser
         * view can render these custom tags. Each tag name is registered with a factory that
         * builds the given element class.
         */
        init {
            // 注册自定义标签工厂
            ElementRegistry.register(
                "tm-live-video-internal",
                ClassBasedElementFactory(WebTmLiveVideoElement::class.java),
            )
            ElementRegistry.register(
                "tm-video-internal",
                ClassBasedElementFactory(WebTmVideoElement::class.java),
            )
            ElementRegistry.register(
                "tm-audio-internal",
                ClassBasedElementFactory(WebTmAudioElement::class.java),
            )

        }
    }

    /**
     * Inflated with this view as parent, so the layout's views are children of this view from
     * construction. Every other member reaches the header, toolbars, progress bars and failure
     * panel through it.
     */
    protected val binding =
        CommonBrowserViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Resolved on first use from the hosting activity, which must be CommonBrowserActivity in the
     * web process and MainCommonBrowserActivity elsewhere; any other host makes the cast throw.
     * Full-screen video views are added to and removed from this container.
     */
    protected val containerView: FrameLayout by lazy {
        if (AppGlobals.getApplication().isWebProcess()) {
            (getActivity() as CommonBrowserActivity).containerView
        } else {
            (getActivity() as MainCommonBrowserActivity).containerView
        }
    }

    override val tmWebView: BaseWebView = binding.webView

    /**
     * Last title set by the page; updateHeaderView reapplies it when it is not empty.
     */
    var webViewTitle: String = ""
    var webViewSubTitle: String = ""
    protected var hiddenHeaderViewDivider = false
    private var enableBackButton = false
    open var rightBtnVisible = false
    /**
     * Passed unchanged to the header's setRightBtnMode in updateHeaderView.
     */
    internal var rightBtnMode: Int = 2
    open var rightBtnImgRes: Int = 0
    var rightBtnContentDescRes: Int = 0
    private var disablePopGesture = false // 是否禁用返回手势，由H5处理返回
    private var shouldTriggerCallback = false // 返回时是否通知H5
    protected var useWebTitle: Boolean = true // 是否使用网页标题设置标题栏标题
    private var showWebSubTitle: Boolean = true // 是否显示webNode设置的副标题
    /**
     * Passed to initWebView when the view model attaches; subclasses override it to load with a
     * different tag.
     */
    protected open val webViewLoadTag: String = "default"
    /**
     * Holds the bottom bar's current show or hide animation. Each new animation cancels the
     * previous one first, so only one drives the bar at a time.
     */
    private var bottomBarAnimator: ValueAnimator? = null

    // 底部栏动画状态
    private var bottomBarShowing = false
    private var bottomBarHiding = false
    /**
     * bottomBarShowing and bottomBarHiding are true only while an animation runs. bottomBarVisible
     * is set when an animation ends or immediately by showBottomBar and hideBottomBar. Together
     * they keep a show or hide from restarting while one is already underway.
     */
    private var bottomBarVisible = false

    /**
     * Page-driven bar policy: "1" keeps the bar shown, "2" keeps it hidden, and "0" lets
     * updateNavigationButtons show or hide it based on history. It changes only through
     * setBottomBarStatus.
     */
    protected var bottomNavBarStatus = "0"
    /**
     * True when no percentage bar is shown; onProgressChanged then acts only on progress 100, to
     * refresh the back and forward buttons.
     */
    protected var mHideProgressBar = false

    // 默认开启前进后退
    private var enableBackForward = true

    /**
     * Delay in milliseconds before the translucent-mode loading indicator appears. If the page
     * reaches 80 percent or fails first, the scope is cancelled and the indicator never shows.
     */
    private val animationDuration = 1500L
    /**
     * 0 is the normal header, 1 a transparent overlay header with titles hidden, and 2 no header;
     * see updateTitleBarMode. resetHeaderView sets it back to 0.
     */
    private var titleBarMode = 0
    /**
     * A private copy of the page's right-button request. resetHeaderView clears it, so
     * refreshRightButtons rebuilds only buttons the page set since the last reset.
     */
    private var rightButtonSettings: Variant.Map? = null // webNode注入的右按钮设置
    protected var enableSplitSwitch = false

    /**
     * Read from the hide_nav_refresh extra in initHeaderView, defaulting to true. When true,
     * resetHeaderView hides the refresh button again even if the page had shown it.
     */
    protected var hideRefreshBtn: Boolean = true

    // 分享相关成员
    internal open val webSharingToolKit: BrowserViewDelegate by lazy { WebUrlSharingHandler(this) }

    /**
     * Maps the page's leftButtonIconType to a drawable. Types not listed become -1 in
     * updateLeftButton, and applyCloseButtonSettings then falls back to the back icon.
     */
    private val leftIconResMap = mapOf(
        1 to R.drawable.wm_webcore_header_back_normal,
        2 to R.drawable.wm_webcore_header_close_normal,
    )

    /**
     * Maps the rightIcon code of buttons built by buildRightButtons to an icon and its
     * accessibility text. Code "8" is handled separately as inline image data, and an unknown code
     * leaves the icon empty and is logged.
     */
    private val rightIconResMap: Map<String, Pair<Int, Int>> by lazy {
        mapOf(
            "1" to (R.drawable.wm_webcore_header_share_normal to SdkUtilR.string.abt_common_share),
            "2" to (R.drawable.wm_webcore_header_settings_normal to SdkUtilR.string.abt_common_settings),
            "3" to (R.drawable.wm_webcore_header_more_normal to SdkUtilR.string.abt_common_more),
            "4" to (R.drawable.wm_webcore_header_menu_normal to SdkUtilR.string.commonMenuBtn),
            "5" to (R.drawable.wm_webcore_header_close_normal to SdkUtilR.string.abt_common_close),
            "6" to (R.drawable.wm_webcore_header_download to SdkUtilR.string.commonDownloadBtn),
            "7" to (R.drawable.wm_webcore_header_qr_code to SdkUtilR.string.abt_common_qr_code),
            "9" to (R.drawable.wm_webcore_header_invite_link to SdkUtilR.string.abt_common_invite),
        )
    }

    val webViewHeaderView: WebViewNavBar
        get() = binding.headerView

    protected val webviewRootView: View
        get() = binding.root

    /**
     * Visibility given to the progress bar layout whenever it is hidden; subclasses can override
     * it to change how the hidden bar affects layout.
     */
    open val progressBarHiddenType: Int
        get() = View.GONE

    /**
     * Rebuilds the right panel from the rightButtonList in value, clearing the old buttons first.
     * Each entry becomes a text button when rightText is set, otherwise an icon button. The first
     * button gets no left margin and every later one 12 dp, so three buttons get 0, 12 and 12 dp.
     * Without a list the panel stays empty. Both paths end by reapplying the current titleBarMode.
     */
    private fun buildRightButtons(value: Variant.Map) {
        val headerView = binding.headerView
        headerView.clearRightPanel()
        val rightButtonsJson = if (value.has("rightButtonList")) value.get("rightButtonList").asList() else null
        var leftMargin = 0
        if (rightButtonsJson == null){
            updateTitleBarMode(titleBarMode)
            return
        }
        for (rb in rightButtonsJson) {
            val buttonObj = rb.asMap()
            val callBack = getStringOrEmpty(buttonObj, "rightCallBack")
            val rightText = getStringOrEmpty(buttonObj, "rightText")
            val v = if (rightText.isNotEmpty()) createRightTextButton(buttonObj, rightText, callBack)
                    else createRightIconButton(buttonObj, callBack)
            // Text buttons carry RelativeLayout params and icon buttons LinearLayout params, so
            // the margin is set on whichever type is present.
            val lp = (v.layoutParams ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            when (lp) {
                is LinearLayout.LayoutParams -> lp.leftMargin = leftMargin
                is RelativeLayout.LayoutParams -> lp.leftMargin = leftMargin
            }
            v.layoutParams = lp
            leftMargin = 12.dpToPx()
            headerView.setRightBtnVisible(true)
            headerView.addCustomView(v)
        }
        updateTitleBarMode(titleBarMode)
    }
    /**
     * rightTextFontSize is applied as the text size in sp, and rightTextColor is parsed with
     * toColorOrDefault. Without a colour the primary text colour is used. A click forwards
     * callBack to the page through notifyRightBtnClick.
     */
    private fun createRightTextButton(buttonObj: Variant.Map, text: String, callBack: String): View {
        val fontSize = getStringOrEmpty(buttonObj, "rightTextFontSize")
        val color = getStringOrEmpty(buttonObj, "rightTextColor")
        val textView = TextView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.text = text
            contentDescription = text
            if (fontSize.isNotEmpty()) textSize = fontSize.toFloat()
            if (color.isNotEmpty()) setTextColor(color.toColorOrDefault())
            else setTextColor(ContextCompat.getColor(context, SdkUtilR.color.wm_color_text_primary))
            setOnClickListener { notifyRightBtnClick(callBack) }
        }
        return textView
    }
    /**
     * initHwSplitButton takes over when its device-specific split is supported. Otherwise, on
     * supported API levels with a split-capable window manager, the button is enabled when the
     * device or the portrait ratio supports split, or the activity is already in multi-window
     * mode. Runs again on every configuration change.
     */
    private fun initSplitButton() {
        val headerView = binding.headerView
        if (initHwSplitButton()) {
            // 华为三折屏已处理，split 按钮由华为逻辑管理
        } else if (ApiLevel.isAndroid12LOrLater() &&
            SplitWindowManager.isSplitCapable()
        ) {
            val shouldEnableSplit =
                SplitWindowManager.isSplitDeviceSupported() ||
                    SplitWindowManager.isRatioEnableSplitInPortrait() ||
                    getActivity().isInMultiWindowMode
            if (shouldEnableSplit) {
                headerView.setSplitBtnAvailability(true)
            } else {
                headerView.setSplitBtnAvailability(false)
            }
            // Does nothing while no view model is attached. Each click reports action 2006 with
            // the activity class and the enabled flag. If split is enabled, it then shows the
            // half-screen icon when in multi-window mode and the full-screen icon otherwise.
            headerView.setSplitBtnClickListener {
                if (!isViewModelAttached()) return@setSplitBtnClickListener

                viewModel.handle(2006, Variant.ofMap("activity_name" to getActivity().javaClass.canonicalName, "is_enabled" to shouldEnableSplit))
                if (shouldEnableSplit) {
                    if (getActivity().isInMultiWindowMode) {
                        headerView.setSplitBtnRes(ModuleBaseR.drawable.split_btn_half)
                    } else {
                        headerView.setSplitBtnRes(ModuleBaseR.drawable.split_btn_full)
                    }
                    headerView.setSplitBtnAvailability(true)
                }
            }
        }
    }
    /**
     * A missing key reads as an empty string, which callers treat as "not set".
     */
    private fun getStringOrEmpty(map: Variant.Map, key: String): String {
        return if (map.has(key)) map.getString(key) else ""
    }
    /**
     * Called after header updates and back navigation. An empty or cleared cache skips the
     * rebuild, so only the mode styling is applied.
     */
    private fun refreshRightButtons() {
        // 先根据 titleBarMode 恢复标题栏，再用缓存的 rightButtonSettings 重建右侧按钮
        updateTitleBarMode(titleBarMode)
        rightButtonSettings?.takeIf { it.isNotEmpty() }?.let(::buildRightButtons)
    }

    /**
     * Reads ams_info from the page parameters and encrypts it with AdPrivacyCipher. The result
     * goes back to the page as ams_info_encrypted through action 494 on the AMSPlugin channel.
     */
    private fun handleGetAmsEncryptValue(value: Variant.Map) {
        val param = value.get("param").asMap()
        val amsInfo = param.getString("ams_info")
        val amsEncryptedInfo: String = AdPrivacyCipher.encrypt(amsInfo)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "amsInfo = $amsInfo", null,
            "CommonBrowserView.kt", "handleGetAmsEncryptValue", 1080)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "amsEncryptedInfo= $amsEncryptedInfo", null,
            "CommonBrowserView.kt", "handleGetAmsEncryptValue", 1081)

        handleExternalAction(
            "AMSPlugin", 494,
            Variant.ofMap("ams_info_encrypted" to amsEncryptedInfo),
        )
    }

    /**
     * Opens url in a separate WebCoverLayerBrowserActivity started from the hosting activity; an
     * absent or empty url does nothing.
     */
    private fun handleOpenCoverLayerBrowser(value: Variant.Map) {
        val param = value.get("param").asMap()
        val url = if (param.has("url")) param.getString("url") else ""
        if (url.isNotEmpty()) {
            val activity = getActivity()
            activity.startActivity(
                Intent(activity, WebCoverLayerBrowserActivity::class.java)
                    .putExtra("url", url),
            )
        }
    }

    /**
     * Converts the whole parameter map to a Java map and hands it to
     * AmsRewardAdLauncher.openRewardAdPage.
     */
    private fun handleSetConfig(value: Variant.Map) {
        val param = value.get("param").asMap()
        AmsRewardAdLauncher.openRewardAdPage(param.toJavaMap()) // 处理广告相关跳转
    }

    private fun handleResetHeader() {
        resetHeaderView()
    }

    /**
     * Each call replaces both flags, and a key left out resets its flag to false, so the page must
     * resend both to keep them. handleBackPressed reads the flags only after back history is
     * exhausted.
     */
    private fun handlePopGestureSettings(value: Variant.Map) {
        val param = value.get("param").asMap()
        disablePopGesture = if (param.has("disable_pop_gesture")) param.getBoolean("disable_pop_gesture") else false
        shouldTriggerCallback = if (param.has("should_trigger_callback")) param.getBoolean("should_trigger_callback") else false
    }

    /**
     * An empty title or subTitle keeps the current text, and a subtitle also turns showWebSubTitle
     * back on. showRefresh "1" shows the refresh button, while any other non-empty value hides it.
     * All known widgets are reset before listeners are attached to the listed ones, so widgets
     * left out of widgetIdList lose their listener. Finally titleBarMode is reapplied and any
     * cached right buttons are rebuilt.
     */
    protected open fun handleUpdateHeaderView(value: Variant.Map) {
        val param = value.get("param").asMap()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleHeaderViewUpdate from js： $param", null,
            "CommonBrowserView.kt", "handleUpdateHeaderView", 827)
        val headerView = binding.headerView
        val title = if (param.has("title")) param.getString("title") else ""
        val subTitle = if (param.has("subTitle")) param.getString("subTitle") else ""
        val showRefresh = if (param.has("showRefresh")) param.getString("showRefresh") else ""

        val buttonList =
            if (param.has("widgetIdList"))
                param
                    .get("widgetIdList")
                    .asList()
            else null
        if (title.isNotEmpty()) {
            webViewTitle = title
            headerView.setTitleText(title)
        }
        if (subTitle.isNotEmpty()) {
            showWebSubTitle = true
            webViewSubTitle = subTitle
            headerView.setSubTitleText(subTitle)
        }
        updateHeaderRightBtn(param)
        updateLeftButton(param)
        if (showRefresh.isNotEmpty()) {
            headerView.setRefreshBtnVisible(showRefresh == "1")
        }
        WebViewNavBar.widgetIds.forEach { widgetId ->
            headerView.resetWidget(widgetId)
        }
        buttonList?.forEach { btn ->
            // 只处理 Map 类型的项，每项包含 widgetId 与 force
            if (btn.type() == 7) {
                val innerValue = btn.asMap()
                val widgetId = if (innerValue.has("widgetId")) innerValue.getString("widgetId") else ""
                val force = if (innerValue.has("force")) innerValue.getString("force") else ""
                // force "1" becomes true; any other value, including a missing one, becomes false.
                // Clicks come back through onWidgetClick.
                headerView.setClickListenerByJsWidgetId(
                    widgetId,
                    force.contentEquals("1"),
                    this@CommonBrowserView,
                )
            }
        }
        refreshRightButtons()
    }


    /**
     * A headerViewStatus that is not an integer string is ignored; for example "2" hides the
     * header, while "abc" changes nothing.
     */
    private fun handleSetHeaderViewStatus(value: Variant.Map) {
        val param = value.get("param").asMap().copy()
        if (param.has("headerViewStatus")) {
            param.getString("headerViewStatus").toIntOrNull()?.let { status ->
                updateTitleBarMode(status)
            }
        }
    }

    /**
     * An empty status is ignored, and setBottomBarStatus also ignores values other than "0", "1"
     * and "2".
     */
    private fun handleSetBottomBarStatus(value: Variant.Map) {
        val param = value.get("param").asMap()
        if (param.has("status")) {
            val status = param.getString("status")
            if (status.isEmpty()) return
            setBottomBarStatus(status)
        }
    }

    /**
     * The copy is cached before building, so refreshRightButtons can rebuild the same buttons
     * later. resetHeaderView's clear then affects only this cache.
     */
    private fun handleSetRightButtons(value: Variant.Map) {
        val map = value.get("param").asMap().copy()
        rightButtonSettings = map
        buildRightButtons(map)
    }

    /**
     * Sets the subtitle text and icon. When clickable is true, a tap sends action 9 on the
     * UIPlugin channel from the view model scope; otherwise no click handler is passed.
     */
    private fun handleSetSubTitle(value: Variant.Map) {
        val param = value.get("param").asMap()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleSetSubTitle from js： $param", null,
            "CommonBrowserView.kt", "handleSetSubTitle", 871)
        val text = if (param.has("text")) param.getString("text") else ""
        val icon = if (param.has("icon")) param.getString("icon") else ""
        val clickable = if (param.has("clickable")) param.getBoolean("clickable") else false
        val handleClickAction = {
            viewModelScope.launch { handleExternalAction("UIPlugin", 9) }
            Unit
        }
        val onClick = if (clickable) handleClickAction else null
        binding.headerView.setClickableSubTitle(text, icon, onClick)
    }

    /**
     * Hides the bar at once without animation, unless status "1" pins it shown. The placeholder
     * toolbarCopy collapses to 0 height so it takes no layout space, and the toolbar is moved down
     * by its own height.
     */
    private fun hideBottomBar(){
        val toolBarStatus = bottomNavBarStatus
        if (toolBarStatus == "1") return
            binding.toolbarCopy.layoutParams.height  = 0
            binding.toolbarCopy.requestLayout()
            binding.toolbar.translationY = binding.toolbar.height.toFloat()
            binding.toolbar.visibility = View.GONE
            binding.toolbarCopy.visibility = View.GONE
        bottomBarVisible = false
    }

    /**
     * Used for titleBarMode 2: the status bar gets a dark background with light icons before the
     * header is hidden.
     */
    private fun hideHeaderView() {
        setStatusBarStyle(android.R.color.background_dark, false)
        binding.headerView.visibility = View.GONE
    }

    /**
     * Returns true when the device-specific split applies, which makes initSplitButton skip the
     * generic path. The icon starts as full-screen while in multi-window mode and half-screen
     * otherwise.
     */
    private fun initHwSplitButton(): Boolean {
        // 华为三折屏支持
        if (!SplitWindowManager.isSupportHwThreeFoldSplit(getActivity().contentResolver)) {
            return false
        } else {
            val headerView = binding.headerView
            headerView.setSplitBtnAvailability(true)
            if (getActivity().isInMultiWindowMode) {
                headerView.setSplitBtnRes(ModuleBaseR.drawable.split_btn_full)
            } else {
                headerView.setSplitBtnRes(ModuleBaseR.drawable.split_btn_half)
            }
            // A click in multi-window mode restores this task to full screen. Otherwise
            // inMeeting_taskId is read from the intent, giving -1 when absent. Only when it is
            // present is resetAllScreenFromSplit called for that task and then for this task, with
            // different second arguments.
            headerView.setSplitBtnClickListener {
                if (!isViewModelAttached()) {
                    return@setSplitBtnClickListener
                }
                if (getActivity().isInMultiWindowMode) {
                    headerView.setSplitBtnRes(ModuleBaseR.drawable.split_btn_half)
                    SplitWindowManager.resetAllScreenFromSplit(getActivity().taskId)
                } else {
                    val taskId = getActivity().intent.getIntExtra("inMeeting_taskId", -1)
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "split web inmeeting id = $taskId", null,
                        "CommonBrowserView.kt", "initHwSplitButton\$lambda\$11\$lambda\$10", 378)
                    if (taskId != -1) {
                        headerView.setSplitBtnRes(ModuleBaseR.drawable.split_btn_full)
                        SplitWindowManager.resetAllScreenFromSplit(
                            taskId,
                            100
                        )
                        SplitWindowManager.resetAllScreenFromSplit(
                            getActivity().taskId,
                            101
                        )
                    }
                }
                headerView.setSplitBtnAvailability(true)
            }
        }
        return true
    }
    protected open fun onSplitLayoutChanged() {
    }

    /**
     * Returns true when a full-screen custom view was showing and has now been hidden, so back
     * handling stops there.
     */
    protected fun exitCustomView(): Boolean {
        if (isCustomViewShowing()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "exit full screen", null,
                "CommonBrowserView.kt", "exitCustomView", 433)
            onHideCustomView()
            return true
        }
        return false
    }
    /**
     * Goes back to the nearest history entry that is not about:blank, trying steps -1, -2 and so
     * on until an entry is valid or the web view can go back no further. Example: at index 4, with
     * index 3 blank and index 2 a page, steps ends at -2. If no valid entry exists, or the history
     * copy is null so every step is invalid, the activity finishes. A null webView does nothing.
     */
    protected fun goBackInHistory() {
        val currentWebView = tmWebView.webView
        currentWebView?.let { webView ->
            val history = webView.copyBackForwardList2()
            var steps = -1
            var fallbackUrl: String? = null
            while (true) {
                if (!webView.canGoBackOrForward(steps)) {
                    break
                }
                if (!isValidHistoryEntry(history, steps)) {
                    steps--
                    continue
                }
                webView.goBackOrForward(steps)
                // Read from the copy taken before navigating, so the index is still relative to
                // the starting entry.
                fallbackUrl = history?.let { it.getItemAtIndex(it.getCurrentIndex() + steps) }?.getUrl2()
                break
            }
            if (fallbackUrl == null) {
                getActivity().finish()
            }

        }

    }

    /**
     * Stores the start URL in loadingUrl and reads disable_back_forward; disabling also pins the
     * bar hidden with status "2". Runs from onFinishInflate before initHeaderView builds the share
     * menu from loadingUrl.
     */
    protected open fun initFromIntent() {
        val intentUrl = getActivity().intent.getStringExtra("url") ?: ""
        loadingUrl = intentUrl
        val disableBackForward = getActivity().intent.getBooleanExtra("disable_back_forward", false)
        enableBackForward = !disableBackForward
        if (disableBackForward) {
            setBottomBarStatus("2")
        }
    }

    /**
     * After base handling, the result is offered to QQSdk along with the UI listener stored by
     * setIUListener. Once QQSdk reports it as handled, the stored listener is dropped.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.handleActivityResult(requestCode, resultCode, data)
        if (QQSdk.handleActivityResult(requestCode, resultCode, data, iuListener?.getUiListener())) {
            iuListener = null
        }
    }
    /**
     * Routes numeric page actions to their handlers. Each listed action returns true as handled,
     * and any other action goes to the base class.
     */
    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        return when (action) {
            794 -> {
                handleUpdateHeaderView(value)
                true
            }
            537 -> {
                handleSetShareParams(value)
                true
            }
            803 -> {
                handleOpenCoverLayerBrowser(value)
                true
            }

            869 -> {
                handleSetConfig(value)
                true
            }
            799 -> {
                handleResetHeader()
                true
            }

            808 -> {
                handlePopGestureSettings(value)
                true
            }


            805 -> {
                handleSetHeaderViewStatus(value)
                true
            }
            806 -> {
                handleSetRightButtons(value)
                true
            }


            868 -> {
                handleGetAmsEncryptValue(value)
                true
            }

            800 -> {
                handleSetSubTitle(value)
                true
            }

            796 -> {
                handleSetBottomBarStatus(value)
                true
            }


            801 -> {
                handleSetHeaderViewBackground(value)
                true
            }

            else -> super.handleCustomAction(action, value)
        }
    }

    /**
     * hasShareParams stays true once a biz_type map has been stored; shareParams holds that copy.
     */
    private var hasShareParams = false
    private var shareParams: Variant.Map? = null
    /**
     * Parameters with biz_type are stored for later. Without biz_type and with nothing stored, the
     * whole value configures the default share toolkit. Otherwise the stored fields are merged
     * over the new ones, so stored values win on duplicate keys, and a share sheet scheme is
     * opened through view model action 4.
     */
    private fun handleSetShareParams(value: Variant.Map) {
        val param = value.get("param").asMap()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setShareParams:$param", null,
            "CommonBrowserView.kt", "handleSetShareParams", 803)
        if (param.has("biz_type")) {
            shareParams = param.copy()
            hasShareParams = true
        } else if (!hasShareParams) {
            webSharingToolKit.applyConfig(value)
        } else {
            val tmpParam = param.copy()
            shareParams?.forEach {
                tmpParam[it.key] = it.value
            }
            viewModel.handle(
                4,
                Variant.ofMap(
                    "scheme_url" to "wemeet://page/cloud_record_share_sheet",
                    "params" to tmpParam,
                ),
            )
        }
    }
    /**
     * bgColor paints both the header and the status bar, and isStatusBarLight true selects dark
     * status-bar icons. Either key can be sent alone.
     */
    private fun handleSetHeaderViewBackground(value: Variant.Map) {
        val param = value.get("param").asMap()
        val bgColor = if (param.has("bgColor")) param.getString("bgColor") else ""
        if (bgColor.isNotEmpty()) {
            binding.headerView.setBackgroundColor(bgColor.toColorOrDefault())
            getActivity().setStatusBarColor(bgColor)
        }
        if (param.has("isStatusBarLight")) {
            val isStatusBarLight = param.getBoolean("isStatusBarLight")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isStatusBarLight = $isStatusBarLight", null,
                "CommonBrowserView.kt", "handleSetHeaderViewBackground", 1041)
            val baseActivity = (context.asActivity() as BaseActivity)
            ViewCompat.getWindowInsetsController(baseActivity.window.decorView)?.isAppearanceLightStatusBars =
                isStatusBarLight
        }
    }

    private var iuListener: QQWebpageSharing? = null
    override fun setIUListener(listener: QQWebpageSharing) {
        iuListener = listener
    }

    /**
     * Restores the web view, and outside translucent and mini modes the header, even when no
     * custom view is present. If one is showing, it is removed and the container background
     * returns to white. The web core is then told through its callback, the navigation bar
     * reappears and portrait is requested.
     */
    override fun onHideCustomView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onHideCustomView", null,
            "CommonBrowserView.kt", "onHideCustomView", 1123)
        if (!translucentMode && !miniMode) {
            binding.headerView.visibility = View.VISIBLE
        }
        tmWebView.visibility = View.VISIBLE
        if (customView == null) return
        customView?.visibility = View.GONE
        containerView.removeView(customView)

        containerView.setBackgroundResource(UikitR.color.white)

        customViewCallback?.onCustomViewHidden()

        customView = null
        NavigationBarUtil.setNavigationBarVisible(getActivity(), true)
        requestOrientationSafely(true)
    }

    private var translucentMode = false
    private var miniMode = false
    /**
     * Created only by initTranslucentView. Every use is guarded by translucentMode, which is set
     * in that same call, so it is never read before initialisation.
     */
    private lateinit var mScope: CoroutineScope


    /**** 视频播放相关 */
    private var customView: View? = null
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    /**** 视频播放相关 */

    override fun onProgressChanged(curProgress: Int) {
        // Progress runs from 0 to 100. In translucent mode, reaching 80 cancels the pending
        // indicator and hides it. With no percentage bar, only 100 matters. Otherwise the bar
        // shows below 80 and takes progressBarHiddenType from 80 on, so 50 shows it and 85 hides
        // it. The back and forward buttons are refreshed only at 100.
        when {
            translucentMode -> {
                if (curProgress >= 80) {
                    mScope.cancel()
                    setLoadingIndicatorVisible(false)
                }
            }
            // 没有进度条
            mHideProgressBar -> {
                if (curProgress == 100) {
                    updateNavigationButtons()
                }
            }
            else -> {
                binding.webProgressBar.progress = curProgress
                if (curProgress < 80) {
                    binding.progressBarLayout.visibility = View.VISIBLE
                } else {
                    binding.progressBarLayout.visibility = progressBarHiddenType
                    if (curProgress == 100) {
                        updateNavigationButtons()
                    }
                }
            }
        }
    }

    /**
     * A load error hides the web view, shows the failure panel and, in translucent mode, stops the
     * indicator, then returns so the panel stays visible. Every other case hides the panel. A
     * finished load also shows the web view, and an ongoing load in translucent mode shows the
     * indicator.
     */
    override fun handleLoadingStateChange(value: Variant.Map) {
        val param = value.get("param").asMap()
        val isLoading = param.getBoolean("is_loading")
        val loadError = param.getBoolean("load_error")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "loadStateChanged:isLoading:${isLoading},loadError:${loadError}", null,
            "CommonBrowserView.kt", "handleLoadingStateChange", 778)
        when {
            loadError -> {
                this.tmWebView.setVisibility(View.GONE)
                binding.loadFailedBinding.root.visibility = View.VISIBLE
                if (translucentMode) {
                    mScope.cancel()
                    setLoadingIndicatorVisible(false)
                }
                return
            }

            !isLoading -> {
                this.tmWebView.setVisibility(View.VISIBLE)
            }

            translucentMode -> {
                setLoadingIndicatorVisible(true)
            }

            else -> {}
        }
        binding.loadFailedBinding.root.visibility = View.GONE
    }


    /**
     * Page titles are ignored when useWebTitle is false or in titleBarMode 1, where titles are
     * hidden.
     */
    override fun onTitleChanged(title: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onReceivedTitle:$title", null,
            "CommonBrowserView.kt", "onReceivedTitle", 527)
        if (useWebTitle && titleBarMode != 1) {
            binding.headerView.setTitleText(title)
        }
    }

    /**
     * Allows one custom view at a time; a second request is refused by calling its callback's
     * onCustomViewHidden right away. Otherwise the screen is kept on until onViewModelDetached
     * clears the flag. The view is shown on a black container, the web view, header and navigation
     * bar are hidden, and landscape is requested.
     */
    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onShowCustomView", null,
            "CommonBrowserView.kt", "onShowCustomView", 1105)
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        val activity = context.asActivity()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        customView = view
        containerView.addView(customView)

        containerView.setBackgroundResource(android.R.color.black)

        customViewCallback = callback
        tmWebView.visibility = View.GONE
        binding.headerView.visibility = View.GONE
        NavigationBarUtil.setNavigationBarVisible(getActivity(), false)
        requestOrientationSafely(false)
    }

    private fun updateProgressBarVisibility() {
        // A hide_progress extra of true hides the progress bar; without the extra it is shown.
        setProgressBarVisible(!getActivity().intent.getBooleanExtra("hide_progress", false))
    }

    private fun bindBottomBarClicks() {
        binding.goBackButton.setOnClickListener { exitsOnBackPress() }
        binding.goForwardButton.setOnClickListener { exitsOnForwardPress() }
    }

    /**
     * Refresh comes from the header button and the failure panel's reload button. The panel's back
     * button steps back only when the page enabled the back button and history allows it;
     * otherwise it finishes the activity.
     */
    private fun initialRefreshBtn() {
        binding.headerView.setRefreshBtnClickListener { requestRefresh() }
        binding.loadFailedBinding.reloadButton.setOnThrottleClickListener {
            requestRefresh()
        }
        binding.loadFailedBinding.goBackButton.setOnThrottleClickListener {
            // 开启enableBackButton且可回退时走goBack的逻辑
            if (enableBackButton && canGoBack2()) {
                exitsOnBackPress()
            } else {
                getActivity().finish()
            }
        }
    }

    /**
     * Copies template_webview_data into the web view only when the extra is present; a null string
     * becomes empty.
     */
    private fun loadTemplateWebViewData() {
        if (!getActivity().intent.hasExtra("template_webview_data")) return
        val templateWebViewData = getActivity().intent.extras?.getString(
            "template_webview_data",
            "",
        ) ?: ""
        tmWebView.templateWebViewData = templateWebViewData
    }

    // Helper functions
    private fun isCustomViewShowing() = customView != null

    /**
     * An entry is valid unless it is about:blank or history is null. An index with no entry gives
     * a null url, which is not "about:blank", so it also counts as valid.
     */
    private fun isValidHistoryEntry(history: BackForwardList?, index: Int): Boolean {
        if (history == null) return false
        val item = history.getItemAtIndex(history.getCurrentIndex() + index)
        return item?.getUrl2() != "about:blank"
    }

    /**
     * Sends the button's callback name to the page as action 8 on the UIPlugin channel, launched
     * in the view model scope.
     */
    private fun notifyRightBtnClick(callBack: String) {
        viewModelScope.launch {
            handleExternalAction(
                "UIPlugin",
                8,
                Variant.ofMap("rightCallBack" to callBack)
            )
        }
    }

    /**
     * Decodes iconDataStr from Base64 into a bitmap for the icon; an empty string is only logged.
     * Decode errors are caught and logged, leaving the icon unchanged.
     */
    private fun applyCustomIconData(
        iconView: ImageView,
        iconDataStr: String,
        accessibilityText: String
    ) {
        if (iconDataStr.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "rightIconData is null", null,
                "CommonBrowserView.kt", "applyCustomIconData", 1367)
            return
        }
        try {
            val iconImageByteArray = Base64.decode(iconDataStr, Base64.DEFAULT)
            val iconData = BitmapFactory.decodeByteArray(
                iconImageByteArray,
                0,
                iconImageByteArray.size
            )
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "CommonBrowserView rightIconData: $iconDataStr ; iconImageByteArray: $iconImageByteArray; iconData: $iconData ",
                null,
                "CommonBrowserView.kt",
                "applyCustomIconData",
                1373
            )
            iconView.setImageBitmap(iconData)
            iconView.contentDescription = accessibilityText
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "base64 decode error: $e", null,
                "CommonBrowserView.kt", "applyCustomIconData", 1377)
        }
    }

    /**
     * iconType "8" means inline image data, and every other code is looked up in rightIconResMap.
     * An unknown code is logged and leaves the view without an image. A description resource of 0
     * clears the content description.
     */
    private fun applyIconContent(
        iconView: ImageView,
        iconType: String,
        iconDataStr: String,
        accessibilityText: String
    ) {
        if (iconType == "8") {
            applyCustomIconData(iconView, iconDataStr, accessibilityText)
            return
        }
        val (imgRes, contentDescRes) = rightIconResMap[iconType] ?: run {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "failed to parse rightBtn img: $iconType", null,
                "CommonBrowserView.kt", "applyIconContent", 1358)
            return
        }
        iconView.setImageResource(imgRes)
        iconView.contentDescription = if (contentDescRes == 0) null else iconView.context.getString(contentDescRes)
    }

    /**
     * Shows the bar at once, unless status "2" pins it hidden. Both toolbars become visible, the
     * placeholder takes the height from webview_bottom_navbar_height, and the toolbar returns to
     * translationY 0.
     */
    private fun showBottomBar() {
        val toolBarStatus = bottomNavBarStatus
        if (toolBarStatus == "2") return
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbarCopy.visibility = View.VISIBLE
        val heightPx = resources.getDimension(
            ModuleBaseR.dimen.webview_bottom_navbar_height,
        ).toInt()
            binding.toolbarCopy.layoutParams.height = heightPx
            binding.toolbarCopy.requestLayout()
            binding.toolbar.translationY = 0f
        bottomBarVisible = true
    }

    /**
     * With no text under textKey, the close button shows an icon: leftBtnIcon, or the back icon
     * when it is negative, as the -1 from an unknown type is. With text, the matching font size
     * and colour keys style it.
     */
    private fun applyCloseButtonSettings(
        navBar: WebViewNavBar,
        settings: Variant.Map,
        leftBtnIcon: Int,
        textKey: String,
        fontSizeKey: String,
        colorKey: String
    ) {
        val text = getStringOrEmpty(settings, textKey)
        if (text.isEmpty()) {
            navBar.setCloseBtnImageRes(
                if (leftBtnIcon < 0) R.drawable.wm_webcore_header_back_normal else leftBtnIcon,
                SdkUtilR.string.abt_common_back,
            )
        } else {
            navBar.setCloseBtnText(text)
            getStringOrEmpty(settings, fontSizeKey).let {
                if (it.isNotEmpty()) navBar.setCloseBtnTextFontSize(it.toFloat())
            }
            getStringOrEmpty(settings, colorKey).let {
                if (it.isNotEmpty()) navBar.setCloseBtnTextColor(it)
            }
        }
    }

    /**
     * Runs when a page finishes loading, unless back/forward is disabled. Each button is enabled
     * from history; with neither direction available the bar hides at once, otherwise it animates
     * in.
     */
    private fun updateNavigationButtons() {
        if (!enableBackForward) return
        binding.goBackButton.isEnabled = canGoBack2()
        binding.goForwardButton.isEnabled = canGoForward2()
        if (!binding.goBackButton.isEnabled && !binding.goForwardButton.isEnabled) {
            hideBottomBar()
        } else {
            animateBottomBarShow()
        }
    }

    /**
     * Toggles the progressBar view used as the loading indicator, which is separate from
     * webProgressBar and its percentage.
     */
    internal fun setLoadingIndicatorVisible(showLoading: Boolean) {
        if (showLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Reports the opened url and the router uri extra to the view model as action 32, with missing
     * extras sent as empty strings. Skipped in Asan builds and when the intent carries
     * is_use_standard_interface.
     */
    private fun reportOpenedUrl() {
        if (!BuildFlags.isAsan() &&
            !getActivity().intent.hasExtra("is_use_standard_interface")
        ) {
            val url = getActivity().intent.extras?.getString("url") ?: ""
            val scheme = getActivity().intent.extras?.getString(
                "com.tencent.wemeet.sdk.base.router.uri",
            ) ?: ""
            viewModel.handle(
                32,
                Variant.ofMap("url" to url, "scheme" to scheme),
            )
        }
    }

    /**
     * leftButtonIconType 1 gives the back icon, 2 the close icon and anything else -1.
     * enableBackButton and hideBackButton reset to false when missing. The back* text keys are
     * used only when back is enabled and history allows it; otherwise the close* keys are used.
     */
    private fun updateLeftButton(param: Variant.Map) {
        val headerView = binding.headerView
        // 左侧按钮icon处理
        val leftButtonIconType =
            if (param.has("leftButtonIconType")) {
                param.getInt(
                    "leftButtonIconType",
                )
            } else {
                0
            } // 默认为0,左按钮使用默认返回图标
        val leftBtnIcon = leftIconResMap[leftButtonIconType] ?: -1
        enableBackButton = if (param.has("enableBackButton")) param.getBoolean("enableBackButton") else false
        val hideBackButton = if (param.has("hideBackButton")) param.getBoolean("hideBackButton") else false

        headerView.setCloseBtnVisible(!hideBackButton)

        val showBackText = enableBackButton && canGoBack2()

        applyCloseButtonSettings(
            navBar = headerView,
            settings = param,
            leftBtnIcon = leftBtnIcon,
            textKey = if (showBackText) "backText" else "closeText",
            fontSizeKey = if (showBackText) "backTextFontSize" else "closeTextFontSize",
            colorKey = if (showBackText) "backTextColor" else "closeTextColor",
        )
    }

    /**
     * Builds a 28 dp square icon with 2 dp padding; clicks forward callBack just as text buttons
     * do.
     */
    private fun createRightIconButton(buttonObj: Variant.Map, callBack: String): View {
        val rightIcon = getStringOrEmpty(buttonObj, "rightIcon")
        val accessibility = getStringOrEmpty(buttonObj, "rightIconAccessibilityText")
        val params = LinearLayout.LayoutParams(28.dpToPx(), 28.dpToPx())
        val imageView = ImageView(context).apply {
            layoutParams = params
            scaleType = ImageView.ScaleType.CENTER_CROP
            setPadding(2.dpToPx(), 2.dpToPx(), 2.dpToPx(), 2.dpToPx())
        }
        applyIconContent(imageView, rightIcon, getStringOrEmpty(buttonObj, "rightIconData"), accessibility)
        imageView.setOnClickListener { notifyRightBtnClick(callBack) }
        return imageView
    }

    /**
     * Sets the single built-in right button, and text wins over an icon: once rightText is set,
     * the icon keys are ignored. An unknown icon code is logged and keeps the button visible
     * without a new image. With neither key present, the button is hidden.
     */
    private fun updateHeaderRightBtn(param: Variant.Map) {
        val headerView = binding.headerView
        // 右侧按钮处理
        // rightIcon：1分享，2设置，3更多，4菜单，5关闭，6下载，7二维码，9邀请
        // webNode 有传这个则启用，没传就隐藏按钮
        val rightText = if (param.has("rightText")) param.getString("rightText") else ""
        val rightTextFontSize = if (param.has("rightTextFontSize")) param.getString("rightTextFontSize") else ""
        val rightColor = if (param.has("rightTextColor")) param.getString("rightTextColor") else ""
        val rightIcon = if (param.has("rightIcon")) param.getString("rightIcon") else ""
        if (rightText.isNotEmpty() ||
            rightIcon.isNotEmpty()
        ) {
            rightBtnVisible = true
            headerView.setRightBtnVisible(rightBtnVisible)
            //文案优先展示文本内容
            if (rightText.isNotEmpty()) {
                headerView.setRightBtnText(rightText)
                if (rightTextFontSize.isNotEmpty()) {
                    headerView.setRightBtnTextFontSize(rightTextFontSize.toFloat())
                }
                if (rightColor.isNotEmpty()) {
                    headerView.setRightBtnTextColor(rightColor)
                }
                return
            }
            val (res, descRes) = when (rightIcon) {
                "1" -> R.drawable.wm_webcore_header_share_normal to SdkUtilR.string.abt_common_share
                "2" -> R.drawable.wm_webcore_header_settings_normal to SdkUtilR.string.abt_common_settings
                "3" -> R.drawable.wm_webcore_header_more_normal to SdkUtilR.string.abt_common_more
                "4" -> R.drawable.wm_webcore_header_menu_normal to SdkUtilR.string.commonMenuBtn
                "5" -> R.drawable.wm_webcore_header_close_normal to SdkUtilR.string.abt_common_close
                "6" -> R.drawable.wm_webcore_header_download to SdkUtilR.string.commonDownloadBtn
                "7" -> R.drawable.wm_webcore_header_qr_code to SdkUtilR.string.abt_common_qr_code
                "9" -> R.drawable.wm_webcore_header_invite_link to SdkUtilR.string.abt_common_invite
                else -> -1 to 0
            }
            // res is -1 for an unknown code.
            if (res > 0) {
                headerView.setRightBtnImageRes(res, descRes)
            } else {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "failed to parse rightBtn img", null,
                    "CommonBrowserView.kt", "updateHeaderRightBtn", 1011)
            }
        } else {
            rightBtnVisible = false
            headerView.setRightBtnVisible(this.rightBtnVisible)
        }
    }

    /**
     * Skipped when the bar is pinned shown, already hidden or already hiding. Duration scales with
     * the part still on screen: height 100 px and translationY 40 give (100 - 40) / 100 * 500 =
     * 300 ms. Each frame shrinks the placeholder and moves the toolbar down by the same amount. A
     * cancelled hide leaves bottomBarVisible true.
     */
    protected fun animateBottomBarHide() {
        if (bottomNavBarStatus != "1" && bottomBarVisible && !bottomBarHiding) {
            bottomBarAnimator?.cancel()
            val duration = (binding.toolbar.height - binding.toolbar.translationY) / binding.toolbar.height * 500
            val animator = ValueAnimator.ofInt(binding.toolbarCopy.height, 0).setDuration(duration.toLong())
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener {
                binding.toolbarCopy.layoutParams.height = it.animatedValue as Int
                binding.toolbarCopy.requestLayout()
                val toolbar = binding.toolbar
                toolbar.translationY = (toolbar.height - it.animatedValue as Int).toFloat()
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    bottomBarHiding = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    bottomBarHiding = false
                    bottomBarVisible = false
                }

                override fun onAnimationStart(animation: Animator) {
                    bottomBarHiding = true
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            bottomBarAnimator = animator
            animator.start()
        }
    }

    /**
     * Final, so every load, including those started by subclasses, reaches WebviewOOMDetector
     * after the base class handles it.
     */
    final override fun onLoadUrl(url: String) {
        super.onLoadUrl(url)
        WebviewOOMDetector.loadUrl(url)
    }

    /**
     * In translucent mode the raw web view gets a transparent background (colour 0).
     */
    override fun onRawWebViewCreated(webView: WmWebView) {
        if (translucentMode) {
            webView.setBackgroundColor(0)
        }
        if (!BuildFlags.isAsan()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "asan: false, isX5Core: ${WeMeetTbs.isX5Core()}", null,
                "CommonBrowserView.kt", "onWebViewCreated", 243)
        }
    }

    /**
     * Reapplies the stored title, subtitle and right button fields. An empty title or subtitle
     * leaves the header text as is, and the subtitle is also skipped while showWebSubTitle is
     * false.
     */
    override fun updateHeaderView() {
        val headerView = binding.headerView
        if (webViewTitle.isNotEmpty()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webViewTitle:$webViewTitle", null,
                "CommonBrowserView.kt", "updateHeaderView", 337)
            headerView.setTitleText(webViewTitle)
        }
        if (showWebSubTitle && webViewSubTitle.isNotEmpty()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webViewSubTitle:$webViewSubTitle", null,
                "CommonBrowserView.kt", "updateHeaderView", 341)
            headerView.setSubTitleText(webViewSubTitle)
        }
        headerView.setRightBtnImageRes(rightBtnImgRes, rightBtnContentDescRes)
        headerView.setRightBtnMode(rightBtnMode)
        headerView.setRightBtnVisible(rightBtnVisible)
    }

    /**
     * Turns off the header, back/forward and progress bar and makes every background transparent.
     * A coroutine on the default dispatcher waits animationDuration (1500 ms), then shows the
     * loading indicator on the main thread, so only slow loads show it. Reaching 80 percent, a
     * load error or detaching cancels the scope first.
     */
    fun initTranslucentView() {
        translucentMode = true
        enableBackForward = false
        mHideProgressBar = true
        tmWebView.setBackgroundColor(0)
        tmWebView.setBackgroundTransparent()
        setBackgroundColor(0)
        webViewHeaderView.visibility = View.GONE
        binding.progressBarLayout.visibility = progressBarHiddenType
        binding.root.setBackgroundColor(0)
        ViewUtils.setGone(binding.contentWhiteBg, true)
        binding.contentWhiteBg.setBackgroundColor(0)
        mScope = CoroutineScope(Dispatchers.Default)
        mScope.launch {
            delay(animationDuration)
            withContext(Dispatchers.Main) {
                setLoadingIndicatorVisible(true)
            }
        }
    }

    /**
     * Hides the header and disables forward navigation; back stays possible because canGoBack2
     * exempts mini mode. miniMode is already true when the failure panel's back button is set, so
     * that button is made visible here.
     */
    fun initMiniModeView() {
        miniMode = true
        enableBackForward = false
        webViewHeaderView.visibility = View.GONE
        binding.loadFailedBinding.goBackButton.visibility = if (!miniMode) View.GONE else View.VISIBLE
    }

    /**
     * Forwards a widget click to the page as action 7 on the UIPlugin channel, with the widget id.
     */
    override fun onWidgetClick(jsWidgetId: String) {
        viewModelScope.launch {
            handleExternalAction("UIPlugin", 7, Variant.ofMap("widgetId" to jsWidgetId))
        }
    }

    /**
     * The close button reports action 15 with operation_id 1. It then steps back when the page
     * enabled that and history allows it; otherwise it exits the browser and finishes the
     * activity. The method also sets refresh and divider visibility from intent extras, the split
     * button and the share menu, then applies the stored header fields.
     */
    protected open fun initHeaderView() {
        val headerView = binding.headerView
        headerView.setCloseBtnClickListener {
            viewModel.handle(15, Variant.ofMap("operation_id" to 1))
            if (enableBackButton && canGoBack2()) {
                exitsOnBackPress()
            } else {
                onBrowserExit()
                getActivity().finish()
            }
        }
        hideRefreshBtn = getActivity().intent.getBooleanExtra("hide_nav_refresh", true)
        headerView.setRefreshBtnVisible(!hideRefreshBtn)
        headerView.setDividerLineVisible(
            getActivity().intent.getBooleanExtra("show_header_divider_line", false)
        )
        if (hiddenHeaderViewDivider) {
            background = null
        }
        initSplitButton()
        webSharingToolKit.showShareMenu(createShareOptions())
        updateHeaderView()
    }

    /**
     * Mini mode keeps back navigation even though it disables back/forward.
     */
    override fun canGoBack2(): Boolean {
        if (!enableBackForward && !miniMode) {
            return false
        }
        return super.canGoBack2()
    }

    override fun canGoForward2(): Boolean {
        if (!enableBackForward) {
            return false
        }
        return super.canGoForward2()
    }

    /**
     * A one-column share menu with the default items, using the current loadingUrl or an empty
     * string.
     */
    open fun createShareOptions(): BrowserViewDelegate.ShareMenuBuilder {
        val options = BrowserViewDelegate.ShareMenuBuilder()
            .enable()
            .setDefaultItemsEnabled(true)
            .setColumns(1)
            .setDisplayMode(1)
        return options.setUrl(loadingUrl ?: "")
    }

    /**
     * Multi-window state can change with the configuration, so the split button is set up again
     * and then the onSplitLayoutChanged hook runs.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        initSplitButton()
        onSplitLayoutChanged()
    }

    /**
     * Order matters: the intent is read first because initHeaderView builds the share menu from
     * loadingUrl. The bottom bar starts hidden and appears once a finished load finds navigation
     * possible.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        WebCoreStats.switch2RealWorld()
        loadIntentData()
        loadTemplateWebViewData()
        initialRefreshBtn()
        initHeaderView()
        bindBottomBarClicks()
        hideBottomBar()
        updateProgressBarVisibility()
    }

    /**
     * Bound to view-model property 3009. When split is enabled and the activity is in multi-window
     * mode, it reports action 2006 with on_pip_change.
     */
    @VMProperty(name = 3009)
    fun onPipModeEnter() {
        if (ApiLevel.isAndroid12LOrLater() && SplitWindowManager.isSplitEnabledState() &&
            getActivity().isInMultiWindowMode
        ) {
            viewModel.handle(
                2006,
                Variant.ofMap(
                    "activity_name" to getActivity().javaClass.canonicalName,
                    "on_pip_change" to true,
                ),
            )
        }
    }

    /**
     * Bound to property 3010; it stores the state and lets subclasses relayout through
     * onSplitLayoutChanged.
     */
    @VMProperty(name = 3010)
    fun onSplitSwitchState(enable: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enable split switch", null,
            "CommonBrowserView.kt", "onSplitSwitchState", 567)
        enableSplitSwitch = enable
        onSplitLayoutChanged()
    }

    /**
     * The web view is initialised with webViewLoadTag only once a view model exists, and then the
     * opened url is reported.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        initWebView(webViewLoadTag)
        reportOpenedUrl()
    }

    /**
     * In the web process, the web view service connection is ensured as soon as the view model is
     * created.
     */
    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        if (AppGlobals.getApplication().isWebProcess()) {
            WebViewServiceManager.ensureConnected()
        }
    }

    /**
     * Clears the keep-screen-on flag set for full-screen video. In translucent mode it also
     * cancels the pending indicator coroutine.
     */
    override fun onViewModelDetached() {
        val activity = context.asActivity()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onViewModelDetached()
        if (translucentMode) {
            mScope.cancel()
        }
    }

    /**
     * After the base class navigates back, the header is reset and the right buttons are
     * refreshed. With the base resetHeaderView, which clears the cache, this only reapplies
     * titleBarMode 0.
     */
    override fun exitsOnBackPress() {
        super.exitsOnBackPress()
        handleResetHeader()
        refreshRightButtons()
    }

    /**
     * Public entry point that calls the overridable initFromIntent.
     */
    fun loadIntentData() {
        initFromIntent()
    }

    /**
     * portrait true requests ActivityInfo orientation 1 (portrait) and false requests 0
     * (landscape). Skipped while a split is active, and a failure is logged instead of thrown.
     */
    fun requestOrientationSafely(portrait: Boolean) {
        if (SplitWindowManager.hasActiveSplit()) {
            return
        }
        try {
            getActivity().requestedOrientation = if (portrait) 1 else 0
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "request orientation error: ${e.message}", null,
                "CommonBrowserView.kt", "requestOrientationSafely", 1151)
        }
    }

    /**
     * First leaves full-screen video, then goes back in history. After that it notifies the page
     * with action 403 when the page asked for back control or a callback, and consumes the press
     * when the pop gesture is disabled. Otherwise the browser exit runs and false lets the host
     * finish normally. For example, shouldTriggerCallback true on its own notifies the page but
     * still exits.
     */
    override fun handleBackPressed(): Boolean {
        if (exitCustomView()) {
            return true
        }
        if (canGoBack2()) {
            exitsOnBackPress()
            return true
        }
        if (disablePopGesture || shouldTriggerCallback) {
            handleExternalAction("UIPlugin", 403)
        }
        if (disablePopGesture) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "web handle back pressed", null,
                "CommonBrowserView.kt", "handleBackPressed", 455)
            return true
        }
        onBrowserExit()
        return false
    }

    /**
     * Stores mode 0 without restyling, clears the cached right buttons, empties the subtitle and
     * right button, restores the back icon and resets the widgets. The refresh button is hidden
     * again only when the intent hid it at start.
     */
    protected open fun resetHeaderView() {
        titleBarMode = 0
        rightButtonSettings?.clear()
        val headerView = binding.headerView
        headerView.setSubTitleText("")
        headerView.setCloseBtnImageRes(R.drawable.wm_webcore_header_back_normal, SdkUtilR.string.abt_common_back)
        headerView.setRightBtnText("")
        headerView.setRightBtnVisible(false)
        if (hideRefreshBtn) {
            headerView.setRefreshBtnVisible(false)
        }
        headerView.clearRightPanel()
        WebViewNavBar.widgetIds.forEach { widgetId ->
            headerView.resetWidget(widgetId)
        }
    }

    /**
     * Runs only when the bar is not pinned hidden, navigation is possible, and the bar is neither
     * shown nor showing. offset is the hidden part, and translationY 0 counts as fully hidden,
     * giving the whole bar height. Starting from barHeight - offset continues from where a
     * cancelled hide stopped. Each frame grows the placeholder and moves the toolbar up by the
     * same amount.
     */
    protected fun animateBottomBarShow() {
        if (bottomNavBarStatus != "2" && (canGoBack2() || canGoForward2()) && !bottomBarVisible && !bottomBarShowing) {
            if (binding.toolbarCopy.visibility != View.VISIBLE || binding.toolbar.visibility != View.VISIBLE) {
                binding.toolbarCopy.visibility = View.VISIBLE
                binding.toolbar.visibility = View.VISIBLE
            }
            val barHeight = resources.getDimension(ModuleBaseR.dimen.webview_bottom_navbar_height).toInt()
            bottomBarAnimator?.cancel()
            val offset = if (binding.toolbar.translationY == 0f) {
                barHeight
            } else {
                binding.toolbar.translationY.toInt()
            }
            val duration = offset / barHeight * 500
            val animator = ValueAnimator.ofInt(barHeight - offset, barHeight).setDuration(duration.toLong())
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener {
                val height = Math.max(0, it.animatedValue as Int)
                binding.toolbarCopy.layoutParams.height = height
                binding.toolbarCopy.requestLayout()
                binding.toolbar.translationY = (barHeight - it.animatedValue as Int).toFloat()
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    bottomBarShowing = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    bottomBarShowing = false
                    bottomBarVisible = true
                }

                override fun onAnimationStart(animation: Animator) {
                    bottomBarShowing = true
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            bottomBarAnimator = animator
            animator.start()
        }
    }

    /**
     * "1" shows the bar at once and "2" hides it at once. "0" only returns control to
     * updateNavigationButtons without changing the bar.
     */
    open fun setBottomBarStatus(status: String) {
        when (status) {
            "0" -> bottomNavBarStatus = "0"
            "1" -> {
                bottomNavBarStatus = "1"
                showBottomBar()
            }
            "2" -> {
                bottomNavBarStatus = "2"
                hideBottomBar()
            }
        }
    }

    /**
     * Bound to property 3006. Ignored in translucent mode, which keeps the bar hidden; otherwise
     * the value is stored in mHideProgressBar for onProgressChanged.
     */
    @VMProperty(name = 3006)
    open fun setProgressBarVisible(visible: Boolean) {
        if (!translucentMode) {
            mHideProgressBar = !visible
            binding.progressBarLayout.visibility = if (!visible) progressBarHiddenType else View.VISIBLE
        }
    }

    override fun finishPage() {
        getActivity().finish()
    }

    /**
     * colorRes is a colour resource, and isLightStatusBars true gives dark icons for a light
     * background.
     */
    protected fun setStatusBarStyle(colorRes: Int, isLightStatusBars: Boolean) {
        val activity = context.asActivity() as BaseActivity
        ViewCompat.getWindowInsetsController(activity.window.decorView)?.isAppearanceLightStatusBars =
            isLightStatusBars
        (context.asActivity() as BaseActivity).setStatusBarColor(colorRes)
    }

    /**
     * Ignored in translucent and mini modes, so titleBarMode is not stored there. Mode 1 overlays
     * a transparent header tinted white, hides the titles and drops the rule keeping the progress
     * bar below the header. Mode 2 hides the header. Any other value, such as 0, restores the
     * standard coloured header with the progress bar beneath it.
     */
    protected open fun updateTitleBarMode(titleBarMode: Int) {
        if (!translucentMode && !miniMode) {
            this.titleBarMode = titleBarMode
            val headerView = binding.headerView
            when (titleBarMode) {
                1 -> {
                    headerView.setTitleTextVisibility(false)
                    headerView.setSubTitleTextVisibility(false)
                    setStatusBarStyle(android.R.color.background_dark, false)
                    (binding.progressBarLayout.layoutParams as RelativeLayout.LayoutParams)
                        .removeRule(RelativeLayout.BELOW)
                    binding.headerView.visibility = View.VISIBLE
                    headerView.setBackgroundResource(R.drawable.wm_webcore_header_transparent_bg)
                    headerView.setTintColorRes(UikitR.color.white)
                }
                2 -> hideHeaderView()
                else -> {
                    headerView.setTitleTextVisibility(true)
                    headerView.setSubTitleTextVisibility(true)
                    (headerView.context.asActivity() as BaseActivity)
                        .setStatusBarColor(SdkUtilR.color.wm_color_background_quaternary)
                    (binding.progressBarLayout.layoutParams as RelativeLayout.LayoutParams)
                        .addRule(RelativeLayout.BELOW, R.id.webHeaderView)
                    binding.headerView.visibility = View.VISIBLE
                    headerView.setBackgroundColor(
                        ContextCompat.getColor(headerView.context, SdkUtilR.color.wm_color_background_quaternary)
                    )
                    headerView.setTintColorRes(SdkUtilR.color.wm_color_text_secondary)
                }
            }
        }
    }
}
