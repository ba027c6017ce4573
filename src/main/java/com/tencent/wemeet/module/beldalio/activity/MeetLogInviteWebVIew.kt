/*
 * A transparent web view for the invite overlay. It hides the header, the progress bar and every
 * background. It forwards each received value map's loading state to the registered
 * RecordStateListener, which MeetLogInviteActivity sets when it creates this view.
 */
package com.tencent.wemeet.module.beldalio.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.websdk.wmwebview.WmWebView

/**
 * 浏览器页面容器
 */
@WemeetModule(name = "quick_record")
class MeetLogInviteWebVIew(context: Context, attrs: AttributeSet) :
    GestureBrowserView(context, attrs) {
    /**
     * Null until setChangeListener is called; reports that arrive before then are dropped.
     */
    private var changeListener: RecordStateListener? = null

    override fun onValueReceived(value: Variant.Map) {
        super.onValueReceived(value)
        // Expects a "param" map that holds the is_loading and load_error booleans.
        val param = value.get("param").asMap()
        val isLoading = param.getBoolean("is_loading")
        val loadError = param.getBoolean("load_error")
        changeListener?.onRecordStateChanged(isLoading,loadError)
    }

    override fun onRawWebViewCreated(webView: WmWebView) {
        super.onRawWebViewCreated(webView)
        // Color 0 is fully transparent ARGB, so the overlay behind shows through.
        webView.setBackgroundColor(0)
        webView.setLayerType(
            View.LAYER_TYPE_SOFTWARE,
            null
        )
    }

    override fun initHeaderView() {
        super.initHeaderView()
        webViewHeaderView.visibility = View.GONE
        mHideProgressBar = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.root.setBackgroundColor(0)
        containerView.setBackgroundColor(0)
        setBackgroundColor(0)
        tmWebView.setBackgroundColor(0)
        setBottomBarStatus("2")
    }

    fun setChangeListener(listener: RecordStateListener){
        this.changeListener = listener
    }

    /**
     * Ignores the argument and always keeps the progress bar hidden.
     */
    override fun setProgressBarVisible(visible: Boolean) {
        mHideProgressBar = true
        ViewUtils.setVisible(binding.progressBarLayout, false) // 隐藏进度条
    }
}
