/*
 * A vertical container for in-meeting web sharing that creates a single ShareDocWebView in
 * webviewContainer the first time it becomes visible or is asked to load a URL. View-model
 * properties for the URL, the loading dialog, load failure and the enter state are passed to that
 * web view or to the padding. Events go back to the view model through handle(): reload clicks,
 * results from the web view's callback, and landscape reports on attach and on orientation change.
 * As WebShareTopBarHost it takes top and bottom offsets as padding, which drops to zero while
 * enter is true, and it binds a debug corner button in non-release builds and a rotate button that
 * starts hidden.
 */
package com.tencent.wemeet.module.webshare.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.module.provider.WebShareTopBarHost
import com.tencent.wemeet.module.webshare.R
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import databinding.WebShareInmeetingBinding

@WemeetModule(name = "web_share")
class WebShareInmeetingView(ctx: Context, attrs: AttributeSet) : LinearLayout(ctx, attrs),
    MVVMView<StatefulViewModel>, WebShareTopBarHost {
    private var popover: WMPopovers? = null
    /**
     * Last orientation sent to the view model. It starts undefined, so the first real orientation
     * counts as a change.
     */
    private var screenOrientation = Configuration.ORIENTATION_UNDEFINED
    private var rotateButton: View? = null
    private var docWebView: ShareDocWebView? = null
    /**
     * top, bottom and enter cache the last padding inputs so updatePadding can skip repeated
     * calls.
     */
    private var top = 0
    private var bottom = 0
    private var enter = false

    private val topBarHeight = DimenUtil.dp2px(40f)

    private lateinit var binding: WebShareInmeetingBinding

    override val viewModelType: Int get() = 922777254

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WebShareInmeetingBinding.bind(this)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This callback also fires when an ancestor's visibility changes, so only this view's own
        // change is handled.
        if (changedView is WebShareInmeetingView) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "WebShareInmeetingView onVisibilityChanged: ${if (visibility == View.VISIBLE) "VISIBLE" else "GONE"}",
                null, "WebShareInmeetingView.kt", "onVisibilityChanged", 95
            )
            if (visibility == View.VISIBLE) {
                addShareDocWebView()
            } else {
                onHidden()
            }
        }
    }

    /**
     * Sends the starting orientation here because notifyScreenOrientation needs getViewModel() to
     * be available.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        // 初始化屏幕方向
        notifyScreenOrientation(resources.configuration.orientation)
    }

    /**
     * True only for VISIBLE. INVISIBLE and GONE both count as not visible.
     */
    override fun isVisible(): Boolean = visibility == View.VISIBLE

    @VMProperty(name = 490668)
    fun onEnter(enter: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onEnter = $enter", null, "WebShareInmeetingView.kt", "onEnter", 176)
        // Keeps the cached top and bottom offsets and changes only the enter flag.
        updatePadding(top, bottom, enter)
    }

    /**
     * 加载失败
     */
    @VMProperty(name = 1002683)
    fun onLoadFailed(visible: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onLoadFailed visible = $visible", null,
            "WebShareInmeetingView.kt", "onLoadFailed", 182
        )
        // The flag is inverted: showing the failure state passes false to showLoadResult. Nothing
        // happens before the web view exists.
        docWebView?.showLoadResult(!visible)
    }

    @VMProperty(name = 164502)
    fun showLoadingDialog(data: String) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "showLoadingDialog data = $data", null,
            "WebShareInmeetingView.kt", "showLoadingDialog", 160
        )
        // Builds the {"param": {message, backgroundMask: true}} shape that handleShowLoading
        // reads, so this path always uses the full-screen overlay.
        val params = Variant.ofMap()
        val param = Variant.ofMap()
        param.set("message", data)
        param.set("backgroundMask", true)
        params.set("param", param)
        docWebView?.handleShowLoading(params = params)
    }

    @VMProperty(name = 744696)
    fun hideLoadingDialog() {
        // An empty map is enough because handleExitAction does not read its params.
        docWebView?.handleExitAction(params = Variant.ofMap())
    }

    /**
     * 加载网页
     */
    @VMProperty(name = 315042)
    fun loadWebUrl(url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url = $url", null, "WebShareInmeetingView.kt", "loadWebUrl", 222)
        // Creates the web view first, so a URL set while the view is hidden still loads.
        addShareDocWebView()
        docWebView?.loadUrl(url)
    }

    private fun addShareDocWebView() {
        // Runs once. Later calls reuse the same web view, reload listener and callback.
        if (docWebView == null) {
            docWebView = createShareDocWebView()
            docWebView?.setBackgroundColor(Color.TRANSPARENT)
            docWebView?.getReloadingView()?.setOnClickListener {
                onReloadClicked(it)
            }
            // 监听浏览器模块的回调
            docWebView?.setCallback(object : ShareDocWebView.Callback {
                override fun onResult(params: Variant.Map) {
                    // Every result from the web view callback (action 552 plus the page's params)
                    // is forwarded to the view model.
                    doOnHideLoading(params)
                }
            })
        }
    }

    private fun onReloadClicked(view: View) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "reload", null,
            "WebShareInmeetingView.kt", "addShareDocWebView\$lambda\$12", 232
        )
        // A reload goes through the view model instead of reloading the web view here.
        getViewModel().handle(160535)
    }

    private fun createShareDocWebView(): ShareDocWebView {
        // Inflating against the container with attach false gives the view the container's layout
        // params and returns the root itself, so the cast works, and the view is then added by
        // hand.
        return LayoutInflater.from(context).inflate(
            R.layout.web_share_share_doc_webview,
            binding.webviewContainer,
            false
        ).apply {
            binding.webviewContainer.addView(this)
        } as ShareDocWebView
    }

    /**
     * Release builds get no debug button, and the corner entry is left untouched.
     */
    override fun addShareListener(addedButton: InMeetingCornerButtonProvider.CornerButton) {
        createDebugButton()?.let {
            bindCornerButton(addedButton, it, R.drawable.web_share_btn_debug)
        }
    }

    override fun removeShareListener(removedButton: InMeetingCornerButtonProvider.CornerButton) {
        // The rotate button is kept in a field and hidden right after it is bound.
        rotateButton = createRotateButton().also {
            bindCornerButton(removedButton, it, R.drawable.web_share_btn_rotate_portrait)
        }
        rotateButton?.let { ViewUtils.setVisible(it, false) }
    }

    private fun bindCornerButton(
        entry: InMeetingCornerButtonProvider.CornerButton,
        view: View,
        icon: Int
    ) {
        entry.let {
            it.bindView(view)
            it.setIcon(icon)
        }
    }

    private fun createDebugButton() = if (BuildFlags.isReleaseBuild()) {
        null
    } else {
        View(context).apply {
            setOnClickListener {
                docWebView?.loadUrl("")
            }
        }
    }

    private fun createRotateButton() = View(context).apply {
        setOnThrottleClickListener {
            // Portrait requests landscape, and any other orientation value requests portrait.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                this@WebShareInmeetingView.getActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                this@WebShareInmeetingView.getActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    private fun onHidden() {
    }

    private fun doOnHideLoading(params: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onHideLoading", null,
            "WebShareInmeetingView.kt", "doOnHideLoading", 254
        )
        getViewModel().handle(921618, params)
    }

    private fun updatePadding(top: Int, bottom: Int, enter: Boolean) {
        // Returns early when nothing changed, which avoids a redundant setPadding.
        if (this.top == top && this.bottom == bottom && this.enter == enter) {
            return
        }
        this.top = top
        this.bottom = bottom
        this.enter = enter
        // Example: top 40, bottom 20, enter false gives padding (0, 40, 0, 20). With enter true
        // the padding is (0, 0, 0, 0), but 40 and 20 stay cached for when enter turns false.
        setPadding(0, if (enter) 0 else top, 0, if (enter) 0 else bottom)
    }

    override fun getWebShareTopBarHeight(): Int {
        return topBarHeight
    }

    override fun setTopBarOffset(top: Int, bottom: Int) {
        // Replaces the offsets and keeps the current enter flag.
        updatePadding(top, bottom, enter)
    }

    private fun notifyScreenOrientation(orientation: Int) {
        this.screenOrientation = orientation
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "notify screenOrientation = $screenOrientation", null,
            "WebShareInmeetingView.kt", "notifyScreenOrientation", 137
        )
        // Only a landscape boolean is sent, so portrait and undefined both report false.
        getViewModel().handle(
            835684,
            Variant.ofBoolean((screenOrientation == Configuration.ORIENTATION_LANDSCAPE))
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newOrientation = newConfig.orientation
        // Acts only on a real orientation change, reporting it and dismissing any open popover.
        if (newOrientation != screenOrientation) {
            notifyScreenOrientation(newOrientation)
            popover?.dismiss()
        }
    }
}
