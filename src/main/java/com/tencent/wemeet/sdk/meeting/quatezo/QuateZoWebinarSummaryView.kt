/*
 * Browser view that loads a summary page and reports closing through a callback. A URL set before
 * a view model is attached waits in pendingUrl and is loaded in onViewModelAttached after the
 * plugin is run. Once a view model is attached, setSummaryUrl loads the URL at once. The last URL
 * set is kept in url so the retry text can reload it. The failure screen is restyled so its button
 * sends the plugin event and ends the host through the callback.
 */
package com.tencent.wemeet.sdk.meeting.quatezo

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.components.webcore.view.InMeetingInnerBrowserView
import com.tencent.wemeet.components.webcore.view.runPlugin
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.log.logInfo

@WemeetModule(name = "app")
class QuateZoWebinarSummaryView : InMeetingInnerBrowserView {

    interface SummaryCallback {
        fun onFinish()
    }

    private var url: String? = null
    /**
     * Holds only the newest URL set before attachment; cleared once it has been consumed.
     */
    private var pendingUrl: String? = null
    private var callback: SummaryCallback? = null

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        runPlugin("PostMeetingSummaryPlugin", 27)
        // Loaded after the plugin run call, so the plugin is started before the page.
        pendingUrl?.let { loadWebViewUrl(it) }
        pendingUrl = null
    }

    fun setCallback(callback: SummaryCallback) {
        this.callback = callback
    }

    private fun notifyFinish() {
        callback?.onFinish()
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
        // The load-fail image is pushed 84 dp from the top; dp2px converts the value to pixels for
        // the screen density.
        var params = loadFailIv.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = DensityUtil.dp2px(84f)
        loadFailIv.layoutParams = params
        loadFailIv.setImageResource(R.drawable.webview_webinar_summary_load_fail_out)
        loadRetryTv.visibility = View.VISIBLE
        loadRetryTv.setOnThrottleClickListener {
            // Does nothing if no URL has been set yet.
            url?.let {
                loadWebViewUrl(it, true)
            }
        }
        reloadingBtn.setText(R.string.quateZoWebinarSummaryBackHomeBtn)
        reloadingBtn.setBackgroundResource(R.drawable.btn_webinar_summary_back_home_selector)
        reloadingBtn.setTextColor(Color.WHITE)
        // The back-home button is sized to 104 by 32 dp.
        reloadingBtn.layoutParams.width = DensityUtil.dp2px(104f)
        reloadingBtn.layoutParams.height = DensityUtil.dp2px(32f)
        reloadingBtn.setOnThrottleClickListener {
            sendSummaryPluginEvent()
            notifyFinish()
        }
    }

    fun sendSummaryPluginEvent(){
        // Same plugin as in onViewModelAttached, called with a different numeric argument.
        this.runPlugin(
        "PostMeetingSummaryPlugin",
        458
    )
    }

    override fun onCloseRequested() {
        // A close requested by the browser goes through the same callback as the back-home button,
        // but without sending the plugin event.
        notifyFinish()
    }

    fun setSummaryUrl(url: String) {
        this.url = url
        if (isViewModelAttached()) {
            loadWebViewUrl(url)
        } else {
            pendingUrl = url
        }
    }

    private fun loadWebViewUrl(url: String, retry: Boolean = false){
        // retry only changes the log line; both paths call loadUrl the same way.
        logInfo("retry = $retry, url = $url", "QuateZoWebinarSummaryView.kt", "loadWebViewUrl", 87)
        loadUrl(url);
    }

    companion object
}
