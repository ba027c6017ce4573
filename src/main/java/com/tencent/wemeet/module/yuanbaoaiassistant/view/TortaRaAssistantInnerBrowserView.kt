/*
 * Hosts a web page inside a panel with a custom header bar, a progress bar, a load-failed layout
 * and a popup "more" menu, and connects page-side view-model actions to that native UI. Attaching
 * reads fragment arguments first, so the params handed to the view model can carry router params.
 * Custom actions route to handlers that update page mode, the header label, the font slider and
 * the menu-history button, and header clicks go back out through handleExternalAction with the
 * plugin name and a numeric code. pageMode and isCompactMode drive initWebHeaderView, and the font
 * provider and the open menu's binding meet in updateFontIndexItem.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.tencent.wemeet.components.webcore.R as WebcoreR
import com.tencent.wemeet.components.webcore.view.BaseBrowserView
import com.tencent.wemeet.components.webcore.view.BaseWebView
import com.tencent.wemeet.components.webcore.view.WebViewNavBar
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.yuanbaoaiassistant.R
import com.tencent.wemeet.module.yuanbaoaiassistant.utils.findTortaRaFragment
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.common.webview.ViewModelDefine
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logFault
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import kotlinx.coroutines.launch
import melvitro.ai.binding.InnerBrowserBinding
import melvitro.ai.binding.MoreMenuBinding
import melvitro.ai.binding.ThoughtTitleBinding

/**
 * 元宝AI助手内嵌浏览器视图
 */
@WemeetModule(name = "melvitro_ai_assistant")
open class TortaRaAssistantInnerBrowserView(context: Context, attrs: AttributeSet) : BaseBrowserView(context, attrs) {
    private companion object {}

    /**
     * Binding of the currently shown more-menu; assigned only when the popup is about to be shown
     * and cleared on dismiss, so updateFontIndexItem and applyTheme do nothing to the menu while
     * it is null.
     */
    private var moreMenuBinding: MoreMenuBinding? = null

    /**
     * At most one popup is kept: showMoreMenu dismisses the previous one before creating a new
     * one, and handleBackPressed consumes back while it is showing.
     */
    private var moreMenuPopup: PopupWindow? = null

    /**
     * Inflated into this view during construction, so every initializer and the init block below
     * can already reach its children.
     */
    private val viewBinding = InnerBrowserBinding.inflateInto(LayoutInflater.from(context), this)

    /**
     * Exposes the binding's web view to the base class; setWebViewVisible always shows it opposite
     * to the load-failed layout.
     */
    override val tmWebView: BaseWebView = viewBinding.webView
    /**
     * When null, the more-menu hides the delete row and the font divider row.
     */
    internal var deleteBtnProvider: DeleteBtnProvider? = null
    /**
     * Built by handleSetFontItemProp from page params; while null, updateFontIndexItem hides all
     * three font rows.
     */
    internal var moreMenuFontItemProvider: MoreMenuFontItemProvider? = null
    /**
     * Created by addThoughtView and inserted into the header; its container is shown only in
     * compact mode.
     */
    private var thoughtBinding: ThoughtTitleBinding? = null

    /**
     * Set only when the fragment arguments contain try_template = true, and then sent as
     * custom_router_params inside viewParams.
     */
    private var customRouterParams: Variant.Map? = null

    /**
     * Set by handleUpdatePageMode; when true, handleBackPressedInPage consumes back and forwards
     * action 467 instead.
     */
    private var needBackOnClose: Boolean = false
    /**
     * True only for page modes 2 and 3, because the range 2 until 4 excludes 4. It switches the
     * header between the thought title and the normal title with the left menu button.
     */
    private var isCompactMode = false

    /**
     * 加载异常时展示的布局
     */
    private val loadFailedView: View by lazy { viewBinding.loadFailedView.root }
    /**
     * Read when the more-menu is inflated, so a later setReloadBtnStr only affects menus opened
     * afterwards.
     */
    private var reloadBtnText: String = ""
    /**
     * Declared without an initializer and assigned in init; only the value 2 shows the refresh
     * button.
     */
    private var pageMode: Int

    init {
        viewBinding.webHeaderView.tag = "TortaRaAssistantPanelTopBar"
        setupWebHeaderViewClickListener()
        // Starting in mode 1 keeps the refresh button hidden until a page-mode update arrives.
        pageMode = 1
    }

    override val viewModelMetadata get() = ViewModelMetadata.ofApp(460)

    /**
     * Computed on every read, so it reflects customRouterParams as set during attach.
     */
    override val viewParams: Variant get() {
        return customViewParams
    }

    override fun onAttachedToWindow() {
        // Runs before super so that customRouterParams is already filled in before any base-class
        // attach work reads viewParams.
        readFragmentParams()
        super.onAttachedToWindow()
    }

    /**
     * Portrait adds no top inset; landscape adds the status bar's top inset. For example, a 24 px
     * inset gives a header of dp2px(44) + 24 px with 24 px top padding. The cast assumes the
     * header container sits in a LinearLayout and throws otherwise.
     */
    private fun updateStatusBarPadding() {
        val orientation = activity.resources.configuration.orientation
        val statusBarHeight = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            0
        } else {
            NavigationBarUtil.getStatusBarInsets(activity).top
        }
        (viewBinding.webHeaderContainer.layoutParams as LinearLayout.LayoutParams).height =
            DensityUtil.dp2px(44) + statusBarHeight
        // Left, right and bottom come from this browser view's own padding; only the top is
        // replaced by the inset.
        viewBinding.webHeaderContainer.setPadding(
            paddingLeft,
            statusBarHeight,
            paddingRight,
            paddingBottom
        )
    }

    /**
     * 设置图标及按钮背景，接收方必须是ImageView
     */
    private fun View.setIconRes(resources: Resources, iconRes: Int) {
        // Precondition: the receiver must be an ImageView, otherwise this cast throws
        // ClassCastException.
        val imageView = this as ImageView
        imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, iconRes, null))
        imageView.background =
            ResourcesCompat.getDrawable(resources, WebcoreR.drawable.webcore_header_button_selector_bg, null)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Rotation can switch between the portrait and landscape rules, so the header height and
        // padding are recomputed.
        updateStatusBarPadding()
    }

    override fun onDetachedFromWindow() {
        // Drops the popup and its binding before detaching so that no menu stays on screen for a
        // view that has left its window.
        dismissMoreMenu()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        with(viewBinding) {
            initialRefreshBtn()
            // Starts with the web view shown and the load-failed layout hidden.
            setWebViewVisible(true)
            // Must run before initWebHeaderView, which sets the thought container's visibility
            // through thoughtBinding and would skip it while that is still null.
            addThoughtView()
            initWebHeaderView()
            // Recomputes the header padding whenever insets are dispatched; the insets are
            // returned unconsumed so children still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(this@TortaRaAssistantInnerBrowserView) { _, insets ->
                updateStatusBarPadding()
                insets
            }
        }
    }

    /**
     * A width of 0 with start bound to the parent and end bound to btnRight makes the container
     * fill the space between them; goneEndMargin keeps a 16dp gap when btnRight is gone.
     */
    private fun addThoughtView() {
        val layoutParams =
            ConstraintLayout.LayoutParams(
                0,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToStart = WebcoreR.id.btnRight
                marginStart = DensityUtil.dp2px(16)
                marginEnd = DensityUtil.dp2px(16)
                goneEndMargin = DensityUtil.dp2px(16)
            }
        // Inflated without a parent, so its layout params are assigned by hand before adding it.
        thoughtBinding = ThoughtTitleBinding.inflate(LayoutInflater.from(context), null, false)
        // Assumes the header's first child is the ConstraintLayout that also holds btnRight, which
        // the constraints above refer to.
        thoughtBinding?.thoughtContainer?.let { thoughtContainer ->
            thoughtContainer.layoutParams = layoutParams
            (viewBinding.webHeaderView.getChildAt(0) as ConstraintLayout).addView(thoughtContainer)
        }
    }

    /**
     * Runs at inflate time and again after each page-mode update, so every visibility derived from
     * isCompactMode and pageMode is recomputed.
     */
    private fun initWebHeaderView() {
        with(viewBinding.webHeaderView) {
            imgBtnBack.setIconRes(
                this@TortaRaAssistantInnerBrowserView.resources,
                R.drawable.wm_melvitro_ai_assistant_icon_expand
            )
            btnRightClose.setIconRes(
                this@TortaRaAssistantInnerBrowserView.resources,
                R.drawable.wm_melvitro_ai_assistant_icon_close
            )
            setBackBtnVisible(false)
            btnRightClose.contentDescription = this@TortaRaAssistantInnerBrowserView.resources.getString(R.string.wm_melvitro_ai_assistant_close_accessible_desc)
            setCloseBtnVisible(false)
            setRightCloseBtnVisible(true)
            // Enlarges the tappable area by 5dp around each small header icon.
            btnRightClose.expandTouchArea(DensityUtil.dp2px(5))
            imgBtnBack.expandTouchArea(DensityUtil.dp2px(5))
            imgBtnRight.expandTouchArea(DensityUtil.dp2px(5))
            // The thought container and the normal title container are always shown opposite to
            // each other.
            thoughtBinding?.thoughtContainer?.setVisible(isCompactMode)
            viewTitleContainer.setVisible(!isCompactMode)
            contentDescription = resources.getString(R.string.wm_melvitro_ai_assistant_menu_accessible_desc)
            setLeftBtnVisible(!isCompactMode)
            setLeftBtnImageRes(R.drawable.wm_melvitro_ai_assistant_webview_header_more)
            // Opens the more-menu anchored at the clicked button, then forwards action 475.
            setLeftBtnClickListener {
                showMoreMenu(it)
                handleExternalAction("TortaRaAssistantPlugin", 475)
            }
            // Refresh is offered only in page mode 2.
            setRightBtnVisible(pageMode == 2)
            with(imgBtnRight) {
                imgBtnRight.setVisible(pageMode == 2)
                imgBtnRight.setIconRes(resources, R.drawable.wm_melvitro_ai_assistant_refresh_icon)
                // Throttled so that rapid taps do not send action 473 repeatedly.
                imgBtnRight.setOnThrottleClickListener {
                    handleExternalAction("TortaRaAssistantPlugin", 473)
                }
            }
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Applies the "main" load tag once the view model is attached.
        handleSetLoadTag("main")
    }

    /**
     * Reads is_loading and load_error from the "param" map. Loading without error only shows the
     * progress bar. Not loading and no error fills the bar to 100, hides the mask and bar, and
     * shows the web view. Any error hides the bar and shows the load-failed layout whatever
     * is_loading says.
     */
    override fun handleLoadingStateChange(value: Variant.Map) {
        with(value["param"].asMap()) {
            val isLoading = getBoolean("is_loading")
            val loadError = getBoolean("load_error")
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "loadStateChanged:isLoading:$isLoading,loadError:$loadError", null,
                "TortaRaAssistantInnerBrowserView.kt", "handleLoadingStateChange", 577
            )
            if (isLoading) {
                viewBinding.webProgressBar.setVisible(true)
            }
            if (!isLoading || loadError) {
                viewBinding.webProgressBar.progress = 100
                viewBinding.maskLayout.setVisible(false)
                viewBinding.webProgressBar.setVisible(false)
            }
            if (loadError) {
                setWebViewVisible(false)
                // Returning here keeps the later branch from showing the web view again over the
                // failure layout.
                return
            }
            if (!isLoading) {
                setWebViewVisible(true)
            }
        }
    }

    /**
     * Re-reads every header, progress, failure-layout and thought color or drawable from the given
     * resources. A more-menu is restyled only if it is open when this is called, because
     * moreMenuBinding is null otherwise.
     */
    fun applyTheme(resources: Resources) {
        viewBinding.webHeaderLine.setBackgroundColor(resources.getColor(UtilR.color.wm_color_outline_tertiary))
        viewBinding.webHeaderContainer.setBackgroundDrawable(
            resources.getDrawable(
                WebcoreR.drawable.wm_webcore_header_bg
            )
        )
        viewBinding.webHeaderView.setTitleTextColor(resources.getColor(UtilR.color.wm_color_text_primary))
        with(viewBinding.webProgressBar.findViewById<ProgressBar>(R.id.progressBar)) {
            setBackgroundColor(resources.getColor(UtilR.color.wm_color_background_quaternary))
            progressDrawable = ResourcesCompat.getDrawable(
                resources,
                BaseR.drawable.web_progress_bar_loaded_view,
                null
            )
        }
        viewBinding.webView.webView?.setBackgroundColor(resources.getColor(UtilR.color.wm_color_background_quaternary))
        with(viewBinding.loadFailedView) {
            root.setBackgroundColor(resources.getColor(UtilR.color.wm_color_background_quaternary))
            loadFailedIcon.setImageDrawable(resources.getDrawable(BaseR.drawable.webview_load_time_out))
            loadFailedOpText.setTextColor(resources.getColor(UtilR.color.wm_color_text_tertiary))
            reloadButton.setTextColor(resources.getColor(UtilR.color.wm_color_text_senary))
            reloadButton.setBackgroundDrawable(resources.getDrawable(BaseR.drawable.core_main_theme_blue_round))
        }
        viewBinding.webHeaderView.leftView.setIconRes(resources, R.drawable.wm_melvitro_ai_assistant_webview_header_more)
        viewBinding.webHeaderView.imgBtnRight.setIconRes(resources, R.drawable.wm_melvitro_ai_assistant_refresh_icon)
        viewBinding.webHeaderView.imgBtnBack.setIconRes(resources, R.drawable.wm_melvitro_ai_assistant_icon_expand)
        viewBinding.webHeaderView.btnRightClose.setIconRes(resources, R.drawable.wm_melvitro_ai_assistant_icon_close)
        viewBinding.webHeaderView.tagView.background =
            resources.getDrawable(WebcoreR.drawable.wm_webcore_header_title_tag_bg)
        viewBinding.webHeaderView.tagView.setTextColor(resources.getColor(UtilR.color.wm_color_text_tertiary))
        with(moreMenuBinding) {
            this?.root?.background =
                resources.getDrawable(R.drawable.wm_melvitro_ai_assistant_menu_background)
            this?.moreMenuText?.setTextColor(resources.getColor(UtilR.color.wm_color_text_primary))
        }
        // Bounds are set explicitly because setCompoundDrawablesRelative uses the drawable's
        // bounds, so without them the icon would not get its 20dp size.
        val drawable =
            resources.getDrawable(R.drawable.wm_melvitro_ai_assistant_thought_icon).apply {
                setBounds(0, 0, DensityUtil.dp2px(20), DensityUtil.dp2px(20))
            }
        thoughtBinding?.thoughtName?.setCompoundDrawablesRelative(drawable, null, null, null)
        thoughtBinding?.thoughtName?.setTextColor(resources.getColor(UtilR.color.wm_color_text_primary))
        thoughtBinding?.thoughtSuffix?.setTextColor(resources.getColor(UtilR.color.wm_color_text_primary))

        // Rewrites the app_theme/<word> token in the user agent; for example "... app_theme/light
        // ..." becomes "... app_theme/dark ..." under the dark theme. If no token is present, the
        // string is left unchanged.
        val theme = if (AppThemeUtil.isDarkTheme()) "dark" else "light"
        with(viewBinding.webView.userAgentString) {
            val result = replace(Regex("app_theme/\\w+"), "app_theme/$theme")
            viewBinding.webView.userAgentString = result
        }
    }

    /**
     * Returns true only when needBackOnClose is set, after forwarding action 467; false leaves the
     * back press to the caller.
     */
    fun handleBackPressedInPage(): Boolean {
        return if (needBackOnClose) {
            handleExternalAction("TortaRaAssistantPlugin", 467)
            true
        } else {
            false
        }
    }

    /**
     * Missing keys keep the defaults of an empty message, no background mask and no left style;
     * loading is shown only when the activity is a BaseActivity.
     */
    override fun handleShowLoading(value: Variant.Map) {
        var message = ""
        var fullScreen = false
        var loadingUseLeftStyle = false
        with(value["param"].asMap()) {
            if (has("message")) {
                message = getString("message")
            }

            if (has("backgroundMask")) {
                fullScreen = getBoolean("backgroundMask")
            }
            if (has("is_use_left_loading_style")) {
                loadingUseLeftStyle = getBoolean("is_use_left_loading_style")
            }
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "fullScreen = $fullScreen", null,
            "TortaRaAssistantInnerBrowserView.kt", "handleShowLoading", 606
        )
        (activity as? BaseActivity)?.showLoading(
            message,
            showBackgroundMask = fullScreen,
            useLeftRightStyle = loadingUseLeftStyle
        )
    }

    /**
     * Actions 650, 651, 653 and 654 are handled here and report true; every other action,
     * including 652, goes to the base class.
     */
    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        when (action) {
            650 -> handleTortaRaAssistantUpdateMelvitroLabel(value)
            651 -> handleSetFontItemProp(value.copy())
            653 -> handleUpdatePageMode(value)
            654 -> handleUpdateMenuHis(value.copy())

            else -> return super.handleCustomAction(action, value)
        }
        return true
    }

    /**
     * The bar shows the raw progress value passed in; handleLoadingStateChange forces it to 100
     * when loading ends or fails.
     */
    override fun onProgressChanged(curProgress: Int) {
        viewBinding.webProgressBar.progress = curProgress
    }

    fun setWebViewVisible(visible: Boolean) {
        tmWebView.setVisible(visible)
        loadFailedView.setVisible(!visible)
    }

    /**
     * Empty titles are ignored, so the previous title stays in the header.
     */
    override fun onTitleChanged(title: String) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onReceivedTitle:$title", null,
            "TortaRaAssistantInnerBrowserView.kt", "onReceivedTitle", 249
        )
        if (title.isNotEmpty()) {
            viewBinding.webHeaderView.setTitleText(title)
        }
    }

    override fun onRawWebViewCreated(webView: WmWebView) {
        logInfo(
            "TortaRaAssistantInnerBrowserView webview, $webView",
            "TortaRaAssistantInnerBrowserView.kt", "onWebViewCreated", 644
        )
        // Posted so that the layout and redraw of the newly created web view run after the current
        // main-thread work.
        webView.post {
            webView.requestLayout()
            webView.invalidate()
            logInfo(
                "TortaRaAssistantInnerBrowserView webview, $webView",
                "TortaRaAssistantInnerBrowserView.kt", "onWebViewCreated\$lambda\$38", 648
            )
        }
    }

    /**
     * Hides the load-progress layout, shows the web view and dismisses the activity loading, if
     * the activity is a BaseActivity.
     */
    override fun handleExitAction(value: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "dismissLoading", null,
            "TortaRaAssistantInnerBrowserView.kt", "handleHideLoading", 612
        )
        viewBinding.loadProgressView.root.visibility = GONE
        tmWebView.visibility = VISIBLE
        (activity as? BaseActivity)?.dismissLoading()
    }

    /**
     * All six keys are required; if any is missing, the call is logged and any earlier provider
     * stays in place. The provider then reads these values from param on each call. Steps are
     * relative to min: index 3 with min 1 and max 5 gives current step 2 and max step 4.
     */
    private fun handleSetFontItemProp(params: Variant.Map) {
        val param = params["param"].asMap()
        if (!param.has("font_item_visible") ||
            !param.has("font_item_title") ||
            !param.has("font_tab_index") ||
            !param.has("font_tab_min") ||
            !param.has("font_tab_max") ||
            !param.has("font_tab_step")
        ) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "data invalid, params: $params", null,
                "TortaRaAssistantInnerBrowserView.kt", "handleSetFontItemProp", 481
            )
            return
        }

        moreMenuFontItemProvider = object : MoreMenuFontItemProvider {
            override fun getFontTitle(): String {
                return param.getString("font_item_title")
            }

            override fun isFontItemVisible(): Boolean {
                return param.getBoolean("font_item_visible")
            }

            override fun getCurrentStep(): Int {
                return param.getInt("font_tab_index") - param.getInt("font_tab_min")
            }

            override fun getMaxStep(): Int {
                return param.getInt("font_tab_max") - param.getInt("font_tab_min")
            }

            override fun getSlideHandler(): (Int) -> Unit {
                return {
                    // The step from the slider is shifted back by min and clamped into the absolute
                    // min..max range before it is reported, so with min 1 a step of 0 is
                    // reported as 1.
                    val index = (it + param.getInt("font_tab_min")).coerceIn(param.getInt("font_tab_min"), param.getInt("font_tab_max"))
                    handleExternalAction(
                        "TortaRaAssistantPlugin",
                        ViewModelDefine.WebviewExternalCall_kTortaRaAssistantSetFontIndex,
                        Variant.ofInt(index)
                    )
                }
            }
        }
        // Takes effect right away only if the menu is open; otherwise showMoreMenu applies the
        // provider when the menu next opens.
        updateFontIndexItem()
    }

    /**
     * Stores the back behaviour and page mode, fills the thought title texts, and then rebuilds
     * the header for the new mode.
     */
    private fun handleUpdatePageMode(params: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "params: $params", null,
            "TortaRaAssistantInnerBrowserView.kt", "handleUpdatePageMode", 299
        )
        with(params["param"].asMap()) {
            needBackOnClose =
                getBoolean("need_back_on_close_click")
            val pageMode = getInt("to_mode")
            this@TortaRaAssistantInnerBrowserView.pageMode = pageMode
            // Modes 2 and 3 are compact; modes 1 and 4 are not.
            isCompactMode = pageMode in 2 until 4
            val thoughtName = getString("thought_name")
            val thoughtSuffix = getString("thought_suffix")
            val thoughtTitle = getString("thought_title")
            // When this is true, thought_title is shown and the suffix is hidden; otherwise
            // thought_name is shown with the suffix visible.
            val isMyself = getBoolean("thought_is_self") || !getBoolean("thought_name_is_first")
            thoughtBinding?.thoughtName?.text = if (isMyself) thoughtTitle else thoughtName
            thoughtBinding?.thoughtSuffix?.text = thoughtSuffix
            thoughtBinding?.thoughtSuffix?.setVisible(!isMyself)
        }
        initWebHeaderView()
    }

    /**
     * Requires show_label, label_title and label_icon. When show_label is false, only the subtitle
     * text is cleared. show_right_arrow is optional and defaults to false, and the icon URL is
     * loaded into ivSubTitle only when the arrow is shown.
     */
    private fun handleTortaRaAssistantUpdateMelvitroLabel(params: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "params: $params", null,
            "TortaRaAssistantInnerBrowserView.kt", "handleTortaRaAssistantUpdateMelvitroLabel", 267
        )
        with(params["param"].asMap()) {
            if (!has("show_label") ||
                !has("label_title") ||
                !has("label_icon")
            ) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "data invalid, params: $params", null,
                    "TortaRaAssistantInnerBrowserView.kt", "handleTortaRaAssistantUpdateMelvitroLabel", 270
                )
                return
            }

            val showLabel = getBoolean("show_label")
            if (!showLabel) {
                viewBinding.webHeaderView.setSubTitleText("")
                return
            }
            val labelTitle = getString("label_title")
            val labelIcon = getString("label_icon")
            with(viewBinding.webHeaderView) {
                // Tapping the subtitle forwards action 469.
                setClickableSubTitle(labelTitle) {
                    handleExternalAction("TortaRaAssistantPlugin", 469)
                }
                val hasRightArrow = has("show_right_arrow") && getBoolean("show_right_arrow")
                ivSubTitle.setVisible(hasRightArrow)

                if (hasRightArrow) {
                    val target = ImageViewTarget(
                        ivSubTitle,
                        R.drawable.wm_melvitro_ai_assistant_label_icon
                    )
                    GlideImageLoader.loadImage(this@TortaRaAssistantInnerBrowserView.context, labelIcon, target)
                }
            }
        }
    }

    /**
     * Shows or hides the history split button and switches the left button between its v_more and
     * plain more icons to match.
     */
    private fun handleUpdateMenuHis(params: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "params: $params", null,
            "TortaRaAssistantInnerBrowserView.kt", "handleUpdateMenuHis", 315
        )
        with(params["param"].asMap()) {
            val menuHisVisible = getBoolean("menu_history_visible")
            viewBinding.webHeaderView.setSplitBtnVisible(menuHisVisible)
            viewBinding.webHeaderView.setSplitBtnRes(R.drawable.wm_melvitro_ai_assistant_menu_his)
            viewBinding.webHeaderView.setSplitBtnClickListener {
                // Tapping the history button forwards action 477.
                handleExternalAction("TortaRaAssistantPlugin", 477)
            }
            viewBinding.webHeaderView.setLeftBtnImageRes(
                if (menuHisVisible) {
                    R.drawable.wm_melvitro_ai_assistant_webview_header_v_more
                } else {
                    R.drawable.wm_melvitro_ai_assistant_webview_header_more
                }
            )
        }
    }

    /**
     * Does nothing while no menu is open. The divider row appears only when the font item is
     * visible and a delete provider exists. Its width is (maxStep − 1) × 36dp + 16dp; for example,
     * maxStep 4 gives 3 × 36 + 16 = 124dp.
     */
    private fun updateFontIndexItem() {
        moreMenuBinding?.run {
            if (moreMenuFontItemProvider == null) {
                fontIndexDividerLayout.setVisible(false)
                fontIndexTitleLayout.setVisible(false)
                fontIndexSliderLayout.setVisible(false)
                return
            }
            moreMenuFontItemProvider?.let { provider ->
                fontIndexDividerLayout.setVisible(provider.isFontItemVisible() && deleteBtnProvider != null)
                fontIndexDivider.apply {
                    layoutParams = fontIndexDivider.layoutParams.apply {
                        width = (provider.getMaxStep() - 1) * DimenUtil.dpToPx(36f) + DimenUtil.dpToPx(16f)
                    }
                }
                fontIndexTitleLayout.setVisible(provider.isFontItemVisible())
                fontIndexSliderLayout.setVisible(provider.isFontItemVisible())
                fontIndexTitle.text = provider.getFontTitle()
                fontSizeSlider.apply {
                    maxStep = provider.getMaxStep()
                    currentStep = provider.getCurrentStep()
                    // The provider's handler is fetched on each step change, so it sees the param
                    // values captured by the current provider.
                    setOnStepChangeListener { step -> provider.getSlideHandler().invoke(step) }
                }
            }
        }
    }

    /**
     * webview的标题栏内容
     */
    val webHeaderView: WebViewNavBar
        get() = viewBinding.webHeaderView

    /**
     * Installed from init, so overlay taps forward action 476 even before inflation finishes.
     */
    private fun setupWebHeaderViewClickListener() {
        viewBinding.webHeaderOverlayView.setEventListener {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "webHeaderOverlayView onClick", null,
                "TortaRaAssistantInnerBrowserView.kt", "invoke", 340
            )
            handleExternalAction("TortaRaAssistantPlugin", 476)
        }
    }

    private fun readFragmentArguments(fragment: Fragment) {
        val args = fragment.arguments
        val arguments = args?.toVariant()
        // Without try_template = true, customRouterParams keeps its previous value, which is null
        // at first.
        if (arguments != null && arguments.has("try_template") && arguments.getBoolean("try_template")) {
            customRouterParams = arguments
        }
    }

    /**
     * The order matters: an open popup is dismissed first. Otherwise, when canGoBack2 reports
     * true, notifyCanGoBack is called and back is consumed. Otherwise false is returned.
     */
    override fun handleBackPressed(): Boolean {
        val popupWindow = moreMenuPopup
        return when {
            popupWindow?.isShowing == true -> {
                popupWindow.dismiss()
                true
            }

            canGoBack2() -> {
                // webview内部跳转正常返回
                notifyCanGoBack()
                true
            }
            else -> return false
        }
    }

    /**
     * Built fresh on each read; it always carries the web view's native ref and adds the router
     * params only when they are set.
     */
    private val customViewParams: Variant
        get() {
            val map = Variant.ofMap(
                "tm_web_view_native_ref" to tmWebView.nativeRef
            )
            customRouterParams?.let { map.set("custom_router_params", it) }
            return map.variant
        }

    /**
     * When no matching fragment is found, nothing is read and customRouterParams is left as it is.
     */
    private fun readFragmentParams() {
        val fragment = this@TortaRaAssistantInnerBrowserView.findTortaRaFragment()
        fragment?.let { readFragmentArguments(fragment) }
    }

    /**
     * 关闭弹窗，并进行异常捕获
     */
    private fun dismissMoreMenu() {
        // A failure to dismiss is only logged, and both fields are cleared whether or not the
        // popup was showing or dismiss succeeded.
        moreMenuPopup?.let {
            if (it.isShowing) {
                try {
                    it.dismiss()
                } catch (e: Exception) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "dismiss popup window error: ${e.message}", null,
                        "TortaRaAssistantInnerBrowserView.kt", "dismissMoreMenu", 516
                    )
                }
            }
        }
        moreMenuPopup = null
        moreMenuBinding = null
    }

    /**
     * Any previous menu is dismissed before a new one is built. The popup is focusable and
     * outside-touchable, so an outside tap or the back key closes it, and its dismiss listener
     * clears both fields.
     */
    private fun showMoreMenu(anchor: View) {
        dismissMoreMenu()
        val moreMenuBinding = MoreMenuBinding.inflate(LayoutInflater.from(context))
        moreMenuPopup = PopupWindow(moreMenuBinding.root).apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
            isFocusable = true
            setOnDismissListener {
                moreMenuPopup = null
                this@TortaRaAssistantInnerBrowserView.moreMenuBinding = null
            }
        }

        with(moreMenuBinding) {
            // A 16dp rounded outline makes the elevation shadow follow the menu's rounded corners.
            this.root.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    // 设置圆角矩形阴影
                    val cornerRadius = DensityUtil.dp2px(16).toFloat()
                    outline?.setRoundRect(0, 0, view?.width ?: 0, view?.height ?: 0, cornerRadius)
                }
            }
            // Starts requestRefresh in viewModelScope and dismisses the menu at once, without
            // waiting for the refresh.
            refreshMenuLayout.setOnClickListener {
                viewModelScope.launch {
                    requestRefresh()
                }
                moreMenuPopup?.dismiss()
            }
            moreMenuText.text = reloadBtnText
            // The delete row and its click handler exist only while deleteBtnProvider is set;
            // clicking it runs the handler and then closes the menu.
            deleteMenuLayout.setVisible(deleteBtnProvider != null)
            if (deleteMenuLayout.isVisible()) {
                deleteBtnProvider?.let { provider ->
                    deleteMenuText.text = provider.getText()
                    deleteMenuLayout.setOnClickListener {
                        provider.getHandler().invoke()
                        moreMenuPopup?.dismiss()
                    }
                }
            }
        }

        // When the anchor is detached or the activity is finishing or destroyed, the popup is
        // never shown and moreMenuBinding stays unassigned.
        if (!anchor.isAttachedToWindow || activity.isFinishing || activity.isDestroyed) {
            return
        }
        // Assigned before updateFontIndexItem, which reads this field to fill in the font rows.
        this@TortaRaAssistantInnerBrowserView.moreMenuBinding = moreMenuBinding
        updateFontIndexItem()
        // 设置popup的z轴高度，影响其阴影效果
        moreMenuPopup?.elevation = 20.0f
        // Drops the menu 14dp below the anchor with no horizontal offset.
        moreMenuPopup?.showAsDropDown(anchor, 0, DensityUtil.dp2px(14))
    }

    /**
     * 面板的关闭按钮和展开按钮
     */
    val panelCloseButton: View
        get() = viewBinding.webHeaderView.btnRightClose

    /**
     * Returns the header's imgBtnBack, which initWebHeaderView gives the expand icon.
     */
    val panelFullButton: View
        get() = viewBinding.webHeaderView.imgBtnBack

    /**
     * Only menus opened after this call show the new text.
     */
    fun setReloadBtnStr(text: String) {
        reloadBtnText = text
    }

    /**
     * The failure layout's reload button triggers a throttled requestRefresh.
     */
    private fun initialRefreshBtn() {
        with(viewBinding.loadFailedView.reloadButton) {
            setOnThrottleClickListener {
                requestRefresh()
            }
        }
    }

    /**
     * Steps are zero-based offsets from the page's minimum index; the slider reports a step, and
     * the slide handler turns it back into an absolute index.
     */
    interface MoreMenuFontItemProvider {
        /**
         * 返回当前索引
         */
        fun getCurrentStep(): Int

        /**
         * 最大索引
         */
        fun getMaxStep(): Int

        /**
         * 返回一个处理步进事件的Handler
         */
        fun getSlideHandler(): (Int) -> Unit

        /**
         * 返回标题
         */
        fun getFontTitle(): String

        /**
         * Controls the font title and slider rows, and together with a delete provider also the
         * divider row.
         */
        fun isFontItemVisible(): Boolean
    }

    /**
     * Supplies the delete row's label and the action run on click, after which the menu is
     * dismissed.
     */
    interface DeleteBtnProvider {
        fun getText(): String
        fun getHandler(): () -> Unit
    }

    /**
     * 加载页面
     * @param url 主页面url
     */
    fun loadData(url: String) {
        // Waits until the view model is attached, then shows the web view and loads the URL.
        viewModelScope.launchWhenAttached {
            setWebViewVisible(true)
            loadUrl(url)
        }
    }

    /**
     * 在生命周期内添加Web的插件
     */
    fun initWebPlugin(params: Variant.Map) {
        viewModelScope.launchWhenAttached {
            // Sends the given params as action 27, but only once the view model is attached.
            handleExternalAction("TortaRaAssistantPlugin", 27, params)
        }
    }

    /**
     * 页面销毁拦截点，由外部调用
     */
    fun holdOnTortaRaWebLifeCycle() {
        // Sends 2010 only when the view model is attached; otherwise it logs a fault and sends
        // nothing.
        if (viewModel.attached) {
            viewModel.handle(2010)
            return
        }
        logFault(
            "browser view viewModel not attached",
            "TortaRaAssistantInnerBrowserView.kt", "holdOnTortaRaWebLifeCycle", 656
        )
    }
}
