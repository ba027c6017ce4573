/*
 * Adapts CommonBrowserView for use as a transparent overlay. After inflation it hides every direct
 * child except the web view and makes all backgrounds transparent. It also suppresses the loading
 * and progress indicators and pins the bottom bar status to "2" whatever callers request.
 */
package com.tencent.wemeet.components.webcore.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.websdk.wmwebview.WmWebView

/**
 * 浮层专用的 WebView 容器
 */
class WebCoverLayerBrowserView : CommonBrowserView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onValueReceived(value: Variant.Map) {
        super.onValueReceived(value)
        // Runs after every received value, so a failed-load state shown earlier is cleared and the
        // web view is forced visible.
        tmWebView.visibility = VISIBLE
        binding.loadFailedBinding.root.visibility = GONE
    }

    override fun handleShowLoading(value: Variant.Map) {
        // 浮层，不展示 loading
        LoggerHolder.log(6, LogTag.DEFAULT.name, "no need show loading", null,
            "WebCoverLayerBrowserView.kt", "handleShowLoading", 50)
    }

    override fun onRawWebViewCreated(webView: WmWebView) {
        super.onRawWebViewCreated(webView)
        // A transparent web view background lets content beneath the overlay show through; the
        // view is also switched to software rendering.
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Compares against tmWebView by identity, so only that child stays visible.
        children.forEach {
            if (it != tmWebView) {
                it.setVisible(false)
            }
        }

        binding.root.setBackgroundColor(Color.TRANSPARENT)
        containerView.setBackgroundColor(Color.TRANSPARENT)
        setBackgroundColor(Color.TRANSPARENT)
        tmWebView.setBackgroundColor(Color.TRANSPARENT)

        setBottomBarStatus("2")
    }

    override fun setBottomBarStatus(status: String) {
        // Ignores the requested status, so every caller, including onFinishInflate, ends up with
        // "2".
        super.setBottomBarStatus("2")
    }

    override fun setProgressBarVisible(visible: Boolean) {
        // The argument is ignored, and the progress bar stays hidden and flagged hidden.
        mHideProgressBar = true
        binding.progressBarLayout.setVisible(false)
    }
}
