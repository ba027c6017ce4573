/*
 * Hosts a web page inside a view that switches between the web view, a failure page with a reload
 * button and a top progress bar, driven by loading callbacks from the base browser view.
 * onFinishInflate hides the web view and the failure page and wires the reload button. loadData
 * hides them again before loading a URL, and handleLoadingStateChange then decides which one to
 * reveal and records the outcome in loadStatus. Loading dialogs are handed to the hosting
 * BaseActivity, and applyTheme restyles the views and rewrites the theme marker in the user agent.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.components.webcore.view.BaseBrowserView
import com.tencent.wemeet.components.webcore.view.BaseWebView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R.drawable
import com.tencent.wemeet.module.yuanbaoaiassistant.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.R.color
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.hide
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.show
import databinding.WmYuanbaoCommonBrowserViewBinding

@WemeetModule(name = "melvitro_ai_assistant")
open class MelvitroCommonBrowserView constructor(context: Context, attrs: AttributeSet) :
    BaseBrowserView(
        context,
        attrs
    ) {
    /**
     * Inflating with this view as parent attaches the layout during construction, so binding is
     * ready in onFinishInflate and in every handler below.
     */
    protected val binding = WmYuanbaoCommonBrowserViewBinding.inflate(LayoutInflater.from(context), this)
    private val webView = binding.baseWebView

    /**
     * The failure page root is fetched only on first access through loadFailedView.
     */
    private val loadFailedLazy = lazy { binding.failedPage.root }

    /**
     * Only handleLoadingStateChange writes it here: 3 while loading, 2 after an error, 1 after a
     * finish without error. It stays 0 until the first loading event.
     */
    protected var loadStatus: Int = 0

    private fun initialReloadBtn() {
        binding.failedPage.reloadButton.setOnThrottleClickListener { requestRefresh() }
    }

    private val loadFailedView get() = loadFailedLazy.value

    /**
     * Passing true shows the web view and hides the failure page; passing false does the reverse.
     */
    private fun updateLoadFailedView(show: Boolean) {
        setWebViewVisible(show)
        loadFailedView.isVisible = !show
    }

    /**
     * Showing is posted to the web view's message queue, while hiding happens at once. If a hide
     * runs in the same pass before the posted show, the show still wins and the web view ends up
     * visible.
     */
    private fun setWebViewVisible(show: Boolean) {
        if (show) {
            tmWebView.post { tmWebView.show() }
        } else {
            tmWebView.hide()
        }
    }

    /**
     * Example: is_loading true with load_error false only sets status 3 and shows the bar.
     * is_loading false without an error sets the bar to 100, hides it, sets 1 and reveals the web
     * view. Any load_error hides the bar, sets 2 and shows the failure page, even when is_loading
     * is also true.
     */
    override fun handleLoadingStateChange(value: Variant.Map) {
        val params = value["param"].asMap()
        val isLoading = params.getBoolean("is_loading")
        val loadError = params.getBoolean("load_error")
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "loadStateChanged:isLoading:$isLoading,loadError:$loadError", null,
            "MelvitroCommonBrowserView.kt", "handleLoadingStateChange", 115
        )
        if (isLoading) {
            loadStatus = 3
            binding.webProgressBar.isVisible = true
        }
        if (!isLoading || loadError) {
            binding.webProgressBar.progress = 100
            binding.webProgressBar.isVisible = false
        }
        if (loadError) {
            loadStatus = 2
            updateLoadFailedView(false)
        } else if (!isLoading) {
            loadStatus = 1
            updateLoadFailedView(true)
        }
    }

    override fun handleShowLoading(value: Variant.Map) {
        val params = value["param"].asMap()
        // Missing keys fall back to an empty message, no background mask and the default loading
        // style.
        val message = if (params.has("message")) params.getString("message") else ""
        var fullScreen = if (params.has("backgroundMask")) params.getBoolean("backgroundMask") else false
        val alignToLeft = if (params.has("is_use_left_loading_style")) params.getBoolean("is_use_left_loading_style") else false
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "fullScreen = $fullScreen", null,
            "MelvitroCommonBrowserView.kt", "handleShowLoading", 146
        )
        // If the host is not a BaseActivity, the safe cast yields null and no loading indicator is
        // shown.
        val baseActivity = getActivity() as? BaseActivity
        baseActivity?.showLoading(message, showBackgroundMask = fullScreen, useLeftRightStyle = alignToLeft)
    }

    override fun handleExitAction(value: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "dismissLoading", null,
            "MelvitroCommonBrowserView.kt", "handleHideLoading", 152
        )
        // This shows the web view even when no load has finished, so content hidden by loadData
        // becomes visible here.
        setWebViewVisible(true)
        // Outside a BaseActivity the cast is null and the dismissal is skipped.
        val baseActivity = getActivity() as? BaseActivity
        baseActivity?.dismissLoading()
    }

    /**
     * Only the value changes here; handleLoadingStateChange decides whether the bar is visible.
     */
    override fun onProgressChanged(curProgress: Int) {
        binding.webProgressBar.progress = curProgress
    }

    /**
     * Both views are hidden before loadUrl, so neither an old page nor the failure screen is seen
     * until handleLoadingStateChange reports the result.
     */
    fun loadData(url: String) {
        viewModelScope.launchWhenAttached {
            setWebViewVisible(false)
            loadFailedView.isVisible = false
            loadUrl(url)
        }
    }

    override val tmWebView: BaseWebView
        get() = webView

    /**
     * Colors and drawables come from the resources passed in, not from the view's own context.
     */
    fun applyTheme(resources: Resources) {
        binding.webProgressBar.findViewById<ProgressBar>(R.id.progressBar).also {
            it.setBackgroundColor(resources.getColor(color.wm_color_background_quaternary))
            it.progressDrawable = ResourcesCompat.getDrawable(resources, drawable.web_progress_bar_loaded_view, null)
        }
        binding.baseWebView.webView?.setBackgroundColor(resources.getColor(color.wm_color_background_quaternary))
        binding.failedPage.run {
            root.setBackgroundColor(resources.getColor(color.wm_color_background_quaternary))
            failImage.setImageDrawable(resources.getDrawable(drawable.webview_load_time_out))
            failOpText.setTextColor(resources.getColor(color.wm_color_text_tertiary))
            reloadButton.setTextColor(resources.getColor(color.wm_color_text_senary))
            reloadButton.setBackgroundDrawable(resources.getDrawable(drawable.core_main_theme_blue_round))
        }
        // Replace the theme marker in the user agent with the current theme
        val theme = if (AppThemeUtil.isDarkTheme()) "dark" else "light"
        val oldUserAgent = binding.baseWebView.userAgentString
        // Every app_theme/ followed by word characters is replaced. For example, app_theme/light
        // becomes app_theme/dark under the dark theme. If the marker is absent, the string stays
        // the same.
        val newUserAgent = oldUserAgent.replace(Regex("app_theme/\\w+"), "app_theme/$theme")
        binding.baseWebView.userAgentString = newUserAgent

    }

    /**
     * Both the web view and the failure page start hidden until a load result arrives.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        setWebViewVisible(false)
        loadFailedView.isVisible = false
        initialReloadBtn()
        tmWebView.setBackgroundTransparent()
    }

    /**
     * When canGoBack2 reports history, it calls notifyCanGoBack and returns true to consume the
     * press. Otherwise it returns false and the caller handles the press.
     */
    override fun handleBackPressed(): Boolean {
        if (canGoBack2()) {
            notifyCanGoBack()
            return true
        }

        return false
    }

    /**
     * The load tag is set only after the base attachment has run.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        handleSetLoadTag("main")
    }

    companion object
}
