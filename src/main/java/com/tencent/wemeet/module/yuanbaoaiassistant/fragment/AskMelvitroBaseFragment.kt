/*
 * Hosts a browser view, supplied by subclasses, inside a bottom sheet, and keeps the URL and
 * navigator params from SDK events until the view exists. onViewCreated sets viewCreated, styles
 * the sheet, and loads whatever was stored; after that, events go straight to the browser view.
 * When a subclass enables the overlay, onHiddenChanged records the show or hide direction in
 * pendingOverlayEnter. If onCreateAnimation returns an animation, it consumes that flag and an
 * animation listener switches the dimming layer and the blended status bar color; otherwise a
 * posted callback applies them directly. The original status bar color and system UI flags are
 * cached in onViewCreated and restored on hide and in onDestroyView.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.fragment

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.Animation

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.yuanbaoaiassistant.utils.WindowInsetsHelper
import com.tencent.wemeet.module.yuanbaoaiassistant.view.AskMelvitroBrowserView
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaAssistantBooleanListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBottomSheetFragment
import com.tencent.wemeet.sdk.theme.AppThemeListener
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.dp
import com.tencent.wemeet.sdk.view.setMarginBottom as setBottomMargin
import com.tencent.wemeet.sdk.view.setTopMargin
import app.event.SdkEventListener

import kotlinx.coroutines.launch

/**
 * AI 助手基础 Fragment
 *
 * 封装 AI 助手的共同逻辑：
 * - Plugin 生命周期管理
 * - 导航参数处理
 * - Fragment 容器样式配置
 */
// region Fragment
abstract class AskMelvitroBaseFragment :
    MeetingBottomSheetFragment(),
    MeetingBaseBottomSheetFragment.BottomSheetHost,
    SdkEventListener {

    companion object {
        /**
         * Bundle key: onSaveInstanceState writes the current URL under it and onViewStateRestored
         * reads it back.
         */
        private const val KEY_CURRENT_URL = "ask_melvitro_webview_url"
    }

    // region Abstract methods
    protected abstract fun getLayoutId(): Int
    /**
     * Called from createContentView right after inflation, before onViewCreated; getBrowserView is
     * used from onViewCreated onward, so the view it returns must be reachable once this has run.
     */
    abstract fun bindContentView(view: View)
    abstract fun getBrowserView(): AskMelvitroBrowserView

    // endregion Abstract methods

    // region Private fields
    private var viewCreated = false
    /**
     * Last URL from an event or restored state; it outlives the view, so a recreated view loads it
     * again in onViewCreated.
     */
    private var currentUrl: String? = null
    /**
     * Params of the latest event, held so they can be attached once the view exists.
     */
    private var navigatorParams: Variant.Map? = null
    /**
     * Sibling view with id touchOutside in the sheet's parent, used as the dimming layer; only
     * looked up when isOverlayEnabled is true.
     */
    private var touchOutsideView: View? = null

    // 蒙层动画状态跟踪
    private var overlayShown = false

    // region Status bar color
    private var originalStatusBarColor: Int? = null
    /**
     * Null means not yet cached; both cached values are set once per view and cleared in
     * onDestroyView after being restored.
     */
    private var originalSystemUiVisibility: Int? = null
    /**
     * Handshake between onHiddenChanged and onCreateAnimation: true or false is a direction not
     * yet handled, and null means it was consumed by an animation or applied by the posted
     * callback.
     */
    private var pendingOverlayEnter: Boolean? = null
    /**
     * Spacer view added above the drag indicator in portrait; null when not added.
     */
    private var topBarView: View? = null
    /**
     * Set by the browser view's hide callback and returned from isDismissible, so page content can
     * block dismissal.
     */
    private var enableHide = true
    /**
     * Radius in dp; setupSheetStyle converts it to pixels.
     */
    private val cornerRadius = 12

    /**
     * Lazy, so the same instance is passed to addListener in onViewCreated and to removeListener
     * in onDestroyView.
     */
    private val appThemeListener by lazy {
        object : AppThemeListener() {
            override fun getActivity(): AppCompatActivity {
                return this@AskMelvitroBaseFragment.requireActivity() as AppCompatActivity
            }

            override fun onAppThemeChanged(themeChanged: Boolean, themeType: Int) {
                super.onAppThemeChanged(themeChanged, themeType)
                run {
                    val targetConfig = Configuration(requireActivity().resources.configuration)
                    // Clears the night bits and sets new ones: themeType 1 gives UI_MODE_NIGHT_NO
                    // and any other value gives UI_MODE_NIGHT_YES. Resources from this derived
                    // context resolve for the chosen mode without changing the activity's own
                    // configuration.
                    targetConfig.uiMode = (targetConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                        if (themeType == 1) Configuration.UI_MODE_NIGHT_NO else Configuration.UI_MODE_NIGHT_YES
                    this@AskMelvitroBaseFragment.applyThemeResources(this@AskMelvitroBaseFragment.requireActivity().createConfigurationContext(targetConfig).resources)
                }
            }
        }
    }
    /**
     * Starts from getDefaultSheetMode at construction; setSheetMode replaces it later.
     */
    private var bottomSheetMode = getDefaultSheetMode()
    // endregion Private fields

    // region super override
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Not attached here; the base class places the returned view into its container.
        val view = inflater.inflate(getLayoutId(), container, false)
        bindContentView(view)
        return view
    }

    override fun getSheetMode(): Int = bottomSheetMode

    protected override fun setSheetMode(mode: Int) {
        bottomSheetMode = mode
    }

    /**
     * Follows enableHide, which the browser view can switch off.
     */
    override fun isDismissible(): Boolean = enableHide

    override fun isSupportHide(): Boolean = true

    override fun isDimEnabled(): Boolean = false

    override fun isDraggable(): Boolean = true

    override val screenHorizontalPadding: Int = 0

    override val bottomSpacing: Int
        get() {
            // Uses the navigation bar inset from the decor view's root insets; when those are not
            // available yet, for example before attachment, it falls back to NavigationBarUtil's
            // height.
            val activity = requireActivity()
            val decorView = activity.window.decorView
            val rootWindowInsets = ViewCompat.getRootWindowInsets(decorView)
            val insets = rootWindowInsets?.getInsets(
                WindowInsetsCompat.Type.navigationBars()
            )
            return insets?.bottom ?: NavigationBarUtil.getNavigationBarHeight()
        }

    /**
     * A hidden sheet leaves the status bar as the visible screen set it.
     */
    override fun updateStatusBar() {
        // 隐藏时不更新状态栏
        if (!isHidden) {
            super.updateStatusBar()
        }
    }

    override fun refreshStatusBar() {
        super.refreshStatusBar()
        // The base refresh can reset the color, so the blended overlay color is reapplied while
        // the dimming layer is showing.
        if (isOverlayEnabled() && overlayShown) {
            applyStatusBarOverlayEffect()
        }
    }

    override fun useCustomStatusBar(): Boolean {
        // AI 助手需要指定状态栏属性，不使用默认逻辑
        return true
    }

    protected override fun switchScreenMode(isFullScreen: Boolean) {
        super.switchScreenMode(isFullScreen)
        LogTag.DEFAULT.i {
            "[AskMelvitroBaseFragment] switchScreenMode: isFullScreen=$isFullScreen"
        }
        // Pushes the current screen mode to the sheet view again after the base class switches
        // modes.
        updateBottomSheetMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogTag.DEFAULT.i {
            "[AskMelvitroBaseFragment] onViewCreated:${this@AskMelvitroBaseFragment}"
        }
        // Gates direct browser calls in updateUrl and the event handlers; before this, events only
        // store their data.
        viewCreated = true

        // Cached before any styling so that restoreStatusBarColor returns to the activity's own
        // values.
        cacheInitStatusBarColor()

        setupSheetStyle()
        setupTouchOutside()
        refreshSheetLayout()
        updateBottomSheetMode()
        updateStatusBarStyle()

        // 设置隐藏传递接口
        getBrowserView().setFragmentSupportHideCallback(object : TortaRaAssistantBooleanListener {
            // The browser view decides through this flag whether the sheet may be dismissed.
            override fun onFlagChanged(value: Boolean) {
                LogTag.DEFAULT.i {
                    "[AskMelvitroBaseFragment] onEnableHideChanged: enableHide=$value"
                }
                enableHide = value
            }
        })
        // 加载 URL 和导航参数
        navigatorParams?.let {
            // Params that arrived before the view existed are attached now.
            getBrowserView().attachNavigator(it, this)
        }

        // Loads a URL stored from an earlier event or a previous view; a null or empty URL skips
        // the load.
        if (!TextUtils.isEmpty(currentUrl)) {
            getBrowserView().loadData(currentUrl!!)
        }

        setupKeyboardResize()

        // Paired with removeListener in onDestroyView, so one registration exists per view.
        AppThemeUtil.addListener(appThemeListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogTag.DEFAULT.i { "[AskMelvitroBaseFragment] Fragment onCreate, url=$currentUrl" }
    }

    override fun onDestroyView() {
        LogTag.DEFAULT.i { "[AskMelvitroBaseFragment] Fragment onDestroyView, isHidden=$isHidden" }
        // 清理状态栏和页面引用
        restoreStatusBarColor()
        // The overlay state and the dimming view reference belong to this view; clearing them lets
        // the next onViewCreated start fresh.
        if (isOverlayEnabled()) {
            overlayShown = false
            touchOutsideView = null
        }
        // Cleared after the restore above, so the next view caches the values current at that
        // time.
        originalStatusBarColor = null
        originalSystemUiVisibility = null
        pendingOverlayEnter = null
        topBarView = null
        AppThemeUtil.removeListener(appThemeListener)
        // From here until the next onViewCreated, events only update currentUrl and
        // navigatorParams.
        viewCreated = false
        super.onDestroyView()
    }

    /**
     * Intentionally empty: the cleanup happens in onDestroyView.
     */
    override fun releaseResources() {
        // 清理在 onDestroyView 中进行
    }

    override fun onDestroy() {
        LogTag.DEFAULT.i { "[AskMelvitroBaseFragment] Fragment onDestroy" }
        super.onDestroy()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after onViewCreated, so a non-empty saved URL is loaded and then replaces
        // whatever was loaded there.
        savedInstanceState?.let { bundle ->
            val savedUrl = bundle.getString(KEY_CURRENT_URL)
            LogTag.DEFAULT.i { "currentLoadUrl: $currentUrl, savedUrl: $savedUrl" }
            if (!savedUrl.isNullOrEmpty()) {
                getBrowserView().loadUrl(savedUrl)
                currentUrl = savedUrl
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores null when no URL was set; onViewStateRestored ignores null or empty values.
        outState.putString(KEY_CURRENT_URL, currentUrl)
    }

    override fun onEventReceived(url: String, scene: Int, params: Variant.Map) {
        LogTag.DEFAULT.i { "[AskMelvitroBaseFragment] load scene:$scene params:$params url:$url" }
        // Stored first, so that a view created later can still attach these params.
        navigatorParams = params
        if (viewCreated) {
            LogTag.DEFAULT.i { "[AskMelvitroBaseFragment] do init navigate params" }
            getBrowserView().attachNavigator(params, this)
        }
        // The URL is handled after the params are attached, so the page loads with the navigator
        // in place.
        updateUrl(url)
    }

    override fun onStateChanged(url: String, scene: Int, params: Variant.Map) {
        LogTag.DEFAULT.i { "[AskMelvitroBaseFragment] update scene:$scene params:$params url:$url" }
        // Unlike onEventReceived, this updates the URL before attaching the new params.
        updateUrl(url)
        navigatorParams = params
        LogTag.DEFAULT.i { "[AskMelvitroBaseFragment] update navigateParams:$params" }
        if (viewCreated) {
            getBrowserView().attachNavigator(params, this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Width is compared before and after super; the insets are refreshed only when it changes,
        // for example on rotation.
        val oldWidth = getSheetWidth()
        super.onConfigurationChanged(newConfig)
        setupSheetStyle()
        updateStatusBarStyle()
        val newWidth = getSheetWidth()
        if (newWidth != oldWidth) {
            WindowInsetsHelper.refreshInsets(getBrowserView())
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogTag.DEFAULT.i { "[AskMelvitroBaseFragment] onHiddenChanged: hidden=$hidden" }
        if (!hidden) {
            // Clears any vertical offset left on the content container before the layout is
            // refreshed.
            getContentContainer()?.let { titleBar ->
                titleBar.translationY = 0f
            }
            refreshSheetLayout()
            updateBottomSheetMode()
            getBrowserView().requestFocus()
        } else {
            getBrowserView().clearFocus()
            // 收起时恢复 MATCH_PARENT 高度
            getBrowserView().layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            getBrowserView().requestLayout()
        }
        updateStatusBarStyle()

        // 处理蒙层和状态栏效果
        handleOverlayOnHiddenChanged(!hidden)

        // 设置 isVisible 状态
        getBrowserView().run {
            // Tells the page about visibility through the browser view's external action, run in
            // its view model scope; is_show is the inverse of hidden.
            getViewModelScope().launch {
                handleExternalAction(
                    "AskMelvitroPlugin",
                    482,
                    Variant.ofMap("is_show" to !hidden)
                )
            }
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Without the overlay, the base animation is returned untouched.
        if (!isOverlayEnabled()) {
            return super.onCreateAnimation(transit, enter, nextAnim)
        }
        // 只在需要显示/隐藏蒙层时处理
        LogTag.DEFAULT.i {
            "[AskMelvitroBaseFragment] onCreateAnimation: transit=$transit, enter=$enter, " +
                "nextAnim=$nextAnim, pendingOverlayEnter=$pendingOverlayEnter"
        }
        // If the base class returns an animation, the pending flag is cleared so the posted
        // callback skips and the listener handles the switch. If it returns null, the flag stays
        // set and the posted callback applies the state directly.
        val animation = super.onCreateAnimation(transit, enter, nextAnim)
        animation?.let { anim ->
            LogTag.DEFAULT.i {
                "[AskMelvitroBaseFragment] onCreateAnimation: has animation, consume pendingOverlayEnter " +
                    "(was $pendingOverlayEnter), will handle in AnimationListener"
            }
            // 主动消费 pendingOverlayEnter，使 view.post 回调跳过直接应用
            pendingOverlayEnter = null
            anim.setAnimationListener(createAnimationListener(enter))
        }
        return animation
    }
    // endregion super override

    // region Public methods
    /**
     * 更新网页 URL；URL 未变化时触发重新加载检查
     */
    private fun updateUrl(url: String) {
        // Same URL: the view gets only reloadIfNeeded. Different URL: it is stored, and loaded
        // only once the view exists.
        if (url != currentUrl) {
            LogTag.DEFAULT.i { "[AskMelvitroBaseFragment] update url, old:$currentUrl new:$url" }
            currentUrl = url
            if (viewCreated) {
                LogTag.DEFAULT.i { "[AskMelvitroBaseFragment] do load:$currentUrl" }
                getBrowserView().loadData(currentUrl!!)
            }
        } else if (viewCreated) {
            getBrowserView().reloadIfNeeded()
        }
    }

    /**
     * 应用主题资源
     * 由 AppThemeListener 调用
     */
    protected open fun applyThemeResources(resources: Resources) {
        // 重新应用 Fragment 样式（指示条、顶部 Bar、背景、圆角等）
        setupSheetStyle()

        // 通知 BrowserView 应用新主题资源
        getBrowserView().applyTheme(resources)
    }
    // endregion Public methods

    // region Private methods
    /**
     * 配置 Fragment 容器样式
     * - 设置拖动指示条
     * - 设置顶部 Bar（竖屏时才显示）
     * - 设置背景和圆角
     */
    private fun setupSheetStyle() {
        // The local value shadows the field and is in pixels; the outline provider below captures
        // it.
        val cornerRadius = cornerRadius.dp()

        // 1. 设置拖动指示条样式 - 宽高 56x4
        val indicatorView = getIndicatorView()
        // Sizes the drag indicator to 56x4 dp, with 4 dp above and 8 dp below.
        indicatorView?.let {
            val dragIndicatorDrawable = ResourcesCompat.getDrawable(
                it.resources,
                R.drawable.indicator_bottom_sheet,
                null
            )
            it.background = dragIndicatorDrawable
            // 设置指示条上下边距
            it.setTopMargin(4.dp())
            it.setBottomMargin(8.dp())
            // 指示条大小：56x4
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            params.width = 56.dp()
            params.height = 4.dp()
            it.requestLayout()
        }

        // 2. 竖屏时显示顶部 Bar（40dp 高），横屏时不显示
        if (isPortrait()) {
            // The top bar exists only in portrait, so a rotation either adds it or removes it.
            addTopBar()
        } else {
            removeTopBar()
        }

        getContentContainer()?.let {
            // 3. 设置背景和圆角裁剪
            val backgroundColor = it.getColor(R.color.wm_color_background_quaternary)
            // Background and outline are set on each call, so a theme change or rotation picks up
            // new colors and orientation.
            it.background = ColorDrawable(backgroundColor)
            it.clipToOutline = true
            it.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // In portrait the outline extends one radius past the bottom edge, so only the
                    // top corners show rounded; in landscape it extends past the right edge, so
                    // only the left ones do. Example: a 1080x1500 view with a 36 px radius gets a
                    // 1080x1536 rect in portrait.
                    val effectiveWidth = if (isPortrait()) view.width else view.width + cornerRadius
                    val effectiveHeight = if (isPortrait()) view.height + cornerRadius else view.height
                    outline.setRoundRect(0, 0, effectiveWidth, effectiveHeight, cornerRadius.toFloat())
                }
            }
        }
    }

    /**
     * 更新底部弹窗工作模式
     */
    private fun updateBottomSheetMode() {
        bottomSheetView?.let {
            // Just-full-screen is switched off on every call, but the screen mode is passed only
            // while visible.
            it.setJustFullScreen(false)
            if (!isHidden) {
                it.setBottomFragmentScreenMode(getScreenMode())
            }
        }
    }

    /**
     * 根据横竖屏、主题与可见性更新状态栏样式
     */
    private fun updateStatusBarStyle() {
        // 蒙层效果启用时，状态栏颜色由 applyStatusBarOverlayEffect() 自行管理，不在此覆盖
        if (isOverlayEnabled()) return
        // Passes false only in landscape with a light theme while visible; every other case passes
        // true.
        activity?.let {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                AppThemeUtil.isLightTheme() && !isHidden
            ) {
                NavigationBarUtil.setStatusBarStyle(it, false)
            } else {
                NavigationBarUtil.setStatusBarStyle(it, true)
            }
        }
    }

    /**
     * 处理 onHiddenChanged 时蒙层与状态栏效果
     *
     * 1. 将显示/隐藏方向写入 pendingOverlayEnter（供 onCreateAnimation 消费）
     * 2. view.post 中若 pendingOverlayEnter 已被 onCreateAnimation 消费，则交由动画监听处理；
     *    否则直接应用蒙层 alpha 与状态栏颜色
     * 3. 有动画时，蒙层 alpha=1/0 与状态栏颜色由 createAnimationListener 统一切换
     */
    private fun handleOverlayOnHiddenChanged(enter: Boolean) {
        // Only the overlay path uses the pending-direction handshake.
        if (!isOverlayEnabled()) return
        pendingOverlayEnter = enter
        val direction = if (enter) "show" else "hide"
        LogTag.DEFAULT.i {
            "[AskMelvitroBaseFragment] onHiddenChanged($direction): set pendingOverlayEnter=$enter, " +
                "waiting for onCreateAnimation"
        }
        // The check runs later on the view's message queue, which gives onCreateAnimation the
        // chance to consume the flag first.
        view?.post {
            val consumed = pendingOverlayEnter == null
            LogTag.DEFAULT.i {
                "[AskMelvitroBaseFragment] view.post($direction): pendingOverlayEnter=$pendingOverlayEnter, " +
                    "${if (consumed) "animation consumed by onCreateAnimation, skip" else "no animation, apply directly"}"
            }
            // An animation listener now owns this transition.
            if (consumed) return@post

            pendingOverlayEnter = null
            if (enter) {
                touchOutsideView?.alpha = 1f
                applyStatusBarOverlayEffect()
                overlayShown = true
            } else {
                touchOutsideView?.alpha = 0f
                restoreStatusBarColor()
                overlayShown = false
            }
        }
    }

    /**
     * 缓存初始状态栏颜色与 systemUiVisibility
     */
    private fun cacheInitStatusBarColor() {
        // Without an activity nothing is cached; the null checks keep only the first values seen
        // for this view.
        val window = activity?.window ?: return
        if (originalStatusBarColor == null) {
            originalStatusBarColor = window.statusBarColor
        }
        if (originalSystemUiVisibility == null) {
            originalSystemUiVisibility = window.decorView.systemUiVisibility
        }
        LogTag.DEFAULT.i {
            "[AskMelvitroBaseFragment] color=0x${Integer.toHexString(originalStatusBarColor!!)}, systemUiVisibility=$originalSystemUiVisibility"
        }
    }

    /**
     * 恢复状态栏颜色
     */
    private fun restoreStatusBarColor() {
        // Each value is restored only if it was cached; nothing is written when no activity is
        // attached.
        originalStatusBarColor?.let { color ->
            LogTag.DEFAULT.i {
                "[AskMelvitroBaseFragment] restoreStatusBarColor: color=0x${Integer.toHexString(color)}"
            }
            activity?.window?.statusBarColor = color
        }
        originalSystemUiVisibility?.let { visibility ->
            LogTag.DEFAULT.i {
                "[AskMelvitroBaseFragment] restoreStatusBarColor: systemUiVisibility=$visibility"
            }
            activity?.window?.decorView?.systemUiVisibility = visibility
        }
    }

    /**
     * 设置点击外部区域与蒙层
     */
    private fun setupTouchOutside() {
        if (!isOverlayEnabled()) return

        // touchOutside is looked up in the parent the base sheet places this view in; if it is
        // missing, the overlay steps do nothing.
        val parentContainer = view?.parent as? ViewGroup
        touchOutsideView = parentContainer?.findViewById(BaseR.id.touchOutside)
        touchOutsideView?.apply {
            setBackgroundColor(getColor(R.color.wm_color_extra_background_octonary_50))
            // When visible at setup, the layer starts fully opaque and the status bar blend is
            // posted; the overlayShown check skips the blend if the sheet was hidden in between.
            if (!isHidden) {
                alpha = 1f
                // 标记蒙层已显示
                overlayShown = true
                // 在 view post 中应用状态栏效果
                view?.post {
                    if (overlayShown) {
                        // 应用蒙层效果到状态栏
                        applyStatusBarOverlayEffect()
                    }
                }
            } else {
                alpha = 0f
            }
        }
    }

    /**
     * 应用蒙层效果到状态栏
     * 将半透明蒙层颜色叠加到状态栏基础颜色上
     */
    internal fun applyStatusBarOverlayEffect() {
        // With no attached activity, the status bar is left unchanged.
        val activity = activity ?: return
        val window = activity.window

        // Subclasses may supply a different base color through this getter.
        val baseColor = getStatusBarBaseColor()

        // 蒙层颜色
        val overlayColor = ContextCompat.getColor(requireContext(), R.color.wm_color_extra_background_octonary_50)
        // The status bar gets the color that the half-transparent layer would produce over the
        // base, so it matches the dimmed area.
        val overlaidColor = blendColors(baseColor, overlayColor)
        // 应用叠加后的颜色到状态栏
        window.statusBarColor = overlaidColor
        // Lets the base class apply its status bar settings after the color change; this is
        // skipped while hidden.
        updateStatusBar()
        LogTag.DEFAULT.i {
            "[AskMelvitroBaseFragment] Applied status bar overlay effect: base=0x${Integer.toHexString(baseColor)}, " +
                "overlaid=0x${Integer.toHexString(overlaidColor)}"
        }
    }

    /**
     * 叠加两个颜色（alpha blending）
     * @param baseColor 底层颜色
     * @param overlayColor 上层颜色（带 alpha）
     * @return 叠加后的颜色
     */
    private fun blendColors(baseColor: Int, overlayColor: Int): Int {
        // Example: overlay alpha 128 gives a factor of about 0.502, so base red 255 under overlay
        // red 0 becomes about 127. The result is always opaque, because Color.rgb drops the base's
        // alpha.
        val alpha = Color.alpha(overlayColor)
        val alphaFactor = alpha / 255f
        val overlayWeight = alphaFactor
        val baseWeight = 1f - alphaFactor

        val r = (Color.red(overlayColor) * overlayWeight + Color.red(baseColor) * baseWeight).toInt()
        val g = (Color.green(overlayColor) * overlayWeight + Color.green(baseColor) * baseWeight).toInt()
        val b = (Color.blue(overlayColor) * overlayWeight + Color.blue(baseColor) * baseWeight).toInt()
        return Color.rgb(r, g, b)
    }

    /**
     * 子类可覆写，返回状态栏叠加蒙层的基础颜色。
     * 默认读取缓存的初始状态栏颜色。
     */
    protected open fun getStatusBarBaseColor(): Int {
        // Caches on demand when called before onViewCreated has cached the values.
        if (originalStatusBarColor == null) {
            cacheInitStatusBarColor()
        }
        return originalStatusBarColor!!
    }

    /**
     * Gives subclasses the latest params from onEventReceived or onStateChanged.
     */
    protected fun getNavigatorParams() = navigatorParams

    /**
     * 是否在显示/隐藏时处理 touchOutside 蒙层与状态栏叠加效果。
     *
     * 默认返回 {@code false}；子类可覆盖此方法并返回 {@code true} 以启用。
     */
    protected open fun isOverlayEnabled(): Boolean {
        // All overlay and status bar blending paths check this, so with the default nothing is
        // dimmed.
        return false
    }

    /**
     * 添加顶部 Bar（仅竖屏时调用）
     */
    private fun addTopBar() {
        val existing = topBarView
        // Prevents a second bar when setupSheetStyle runs again, for example on a theme change.
        if (existing != null && existing.parent != null) return

        // Inserted at index 0 of the indicator's parent, so the bar sits before the indicator;
        // with no such parent, nothing is added.
        val parent = getIndicatorView()?.parent as? ViewGroup ?: return
        topBarView = View(requireContext()).apply {
            tag = "AskMelviTroTopBar"
        }

        // 顶部 Bar 高度 40dp
        val topBarHeight = 40.dp()
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            topBarHeight
        )
        parent.addView(topBarView, 0, layoutParams)
    }

    /**
     * 移除顶部 Bar（仅横屏时调用）
     */
    private fun removeTopBar() {
        // The bar is dropped only when the indicator's parent is found.
        val parent = getIndicatorView()?.parent as? ViewGroup ?: return
        topBarView?.let {
            parent.removeView(it)
            topBarView = null
        }
    }

    private fun setupKeyboardResize() {
        // The lambda reads isHidden at each call, so the listener always sees the current
        // visibility.
        WindowInsetsHelper.setupInsetsListener(getBrowserView()) { isHidden }
    }

    /**
     * Hiding clears the overlay when the animation starts, and showing applies it when the
     * animation ends, so the dimming appears only after the enter animation finishes.
     */
    private fun createAnimationListener(showing: Boolean): Animation.AnimationListener {
        return object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                if (!showing) {
                    touchOutsideView?.alpha = 0f
                    restoreStatusBarColor()
                    overlayShown = false
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
                if (showing) {
                    touchOutsideView?.alpha = 1f
                    applyStatusBarOverlayEffect()
                    overlayShown = true
                }
            }

            /**
             * Repeats need no overlay change.
             */
            override fun onAnimationRepeat(animation: Animation?) {
            }
        }
    }
    // endregion Private methods
}
// endregion Fragment
