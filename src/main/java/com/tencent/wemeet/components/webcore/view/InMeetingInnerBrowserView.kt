/*
 * Hosts an in-meeting web view and switches between the page, a load-failed panel and a loading
 * indicator. Loading-state maps from the view model show either the page or the failure panel.
 * Show-loading requests appear either as an overlay inside this view or as the hosting activity's
 * loading dialog, and the exit action hides both. Back presses are consumed while the page can go
 * back.
 */
package com.tencent.wemeet.components.webcore.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import webcore.binding.InMeetingInnerBrowserBinding

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

/**
 * 会中公共浏览器容器
 */
open class InMeetingInnerBrowserView(context: Context, attrs: AttributeSet) :
    BaseBrowserView(context, attrs) {
    /**
     * Inflating with this as parent attaches the layout's children to this view during
     * construction, so the lazy views below can read from the binding.
     */
    private val binding: InMeetingInnerBrowserBinding =
        InMeetingInnerBrowserBinding.inflate(LayoutInflater.from(context), this)
    override val tmWebView: BaseWebView = binding.webView
    private val loadFailedView: View by lazy { binding.loadFailedView.root }
    protected val loadProgressView: View by lazy { binding.loadProgressView.root }

    protected val reloadingBtn: Button by lazy { binding.loadFailedView.reloadButton }
    protected val loadRetryTv: TextView by lazy { binding.loadFailedView.retryText }
    protected val loadFailIv: ImageView by lazy { binding.loadFailedView.failImage }
    protected val btnGoBack: Button by lazy { binding.loadFailedView.goBackButton }

    /**
     * Starts in the success state, with the web view visible and the failure panel hidden.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initRefreshButton()
        showLoadResult(isSuccess = true)
    }

    /**
     * The "main" load tag is set only after the view model is attached.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        handleSetLoadTag(LOAD_TAG_MAIN)
    }

    private fun initRefreshButton() {
        binding.loadFailedView.reloadButton.setOnThrottleClickListener { requestRefresh() }
    }

    /**
     * An error wins over isLoading. If load_error is true, the failure panel shows. If there is no
     * error and loading has finished, the page shows. If is_loading=true and load_error=false,
     * nothing changes.
     */
    override fun handleLoadingStateChange(value: Variant.Map) {
        val currentParam = value.get("param").asMap()
        val isLoading = currentParam.getBoolean("is_loading")
        val loadError = currentParam.getBoolean("load_error")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "loadStateChanged:isLoading:$isLoading,loadError:$loadError", null,
            "InMeetingInnerBrowserView.kt", "handleLoadingStateChange", 61)
        if (loadError) {
            showLoadResult(isSuccess = false)
            return
        }
        if (!isLoading) {
            showLoadResult(isSuccess = true)
        }
    }

    /**
     * Returning true consumes the back press after notifying. Returning false leaves it to the
     * caller.
     */
    override fun handleBackPressed(): Boolean {
        // 网页可后退时拦截返回事件
        if (canGoBack2()) {
            notifyCanGoBack()
            return true
        }
        return false
    }

    override fun handleShowLoading(value: Variant.Map) {
        val currentParam = value.get("param").asMap()
        // A missing "message" key falls back to an empty text, and a missing "backgroundMask" key
        // falls back to the non-full-screen path.
        val message = if (currentParam.has("message")) currentParam.getString("message") else ""
        val fullScreen = if (currentParam.has("backgroundMask")) currentParam.getBoolean("backgroundMask") else false
        LoggerHolder.log(6, LogTag.DEFAULT.name, "fullScreen = $fullScreen", null,
            "InMeetingInnerBrowserView.kt", "handleShowLoading", 76)
        // In full-screen mode the in-view overlay replaces the web view. Otherwise the activity's
        // loading dialog is used, but only when the host is a BaseActivity; any other host shows
        // no loading indicator.
        if (fullScreen) {
            binding.loadProgressView.root.visibility = View.VISIBLE
            binding.loadProgressView.tvContent.text = message
            tmWebView.visibility = View.GONE
        } else {
            val activity = getActivity()
            if (activity is BaseActivity) {
                activity.showLoadingDefault(message)
            }
        }
    }

    /**
     * Both loading forms are cleared because either one may have been shown.
     */
    override fun handleExitAction(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dismissLoading", null,
            "InMeetingInnerBrowserView.kt", "handleHideLoading", 88)
        binding.loadProgressView.root.visibility = View.GONE
        tmWebView.visibility = View.VISIBLE
        val activity = getActivity()
        if (activity is BaseActivity) {
            activity.dismissLoading()
        }
    }

    /**
     * Exactly one of the page and the failure panel is visible afterwards.
     */
    fun showLoadResult(isSuccess: Boolean) {
        ViewUtils.visibleOrGone(tmWebView, isSuccess)
        ViewUtils.visibleOrGone(loadFailedView, !isSuccess)
    }

    /**
     * Resetting to success first keeps an earlier failure panel from covering the new load.
     */
    fun loadUrlAndShow(url: String) {
        showLoadResult(true)
        loadUrl(url)
    }

    private companion object {
        private const val LOAD_TAG_MAIN = "main"
    }
}
