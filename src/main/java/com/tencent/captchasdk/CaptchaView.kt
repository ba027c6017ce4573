/*
 * Shows a captcha page in an embedded browser and turns the page's result action into a
 * VerifyResult for a listener. loadCaptcha can run before the view model attaches, so the URL is
 * parked in pendingUrl until onViewModelAttached loads it. Loading starts a spinner, and the
 * spinner is hidden by custom action 644 or by a load error reported in onValueReceived. The back
 * button and action 645 are the only paths that call the listener.
 */
package com.tencent.captchasdk

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.InMeetingInnerBrowserView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.CaptchaCallback
import com.tencent.wemeet.sdk.util.VerifyResult
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.ViewUtils

class CaptchaView : InMeetingInnerBrowserView {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Set by the hosting dialog and cleared after the first verify result, so at most one
     * onVerified is delivered per listener.
     */
    private var verifyListener: CaptchaCallback? = null
    /**
     * Holds the URL between loadCaptcha and attachment, and is cleared once onViewModelAttached
     * has used it.
     */
    private var pendingUrl: String? = null

    fun setTCaptchaVerifyListener(verifyListener: CaptchaCallback?) {
        this.verifyListener = verifyListener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        ViewUtils.setVisible(btnGoBack, true)
        // The click is throttled, so rapid taps on the back button do not report several onClosed
        // calls.
        btnGoBack.setOnThrottleClickListener {
            logInfo("onCaptchaErrorClose", "CaptchaView.kt", "invoke", 33)
            verifyListener?.onClosed()
        }
    }

    private fun showLoading(show: Boolean) {
        val param = Variant.CREATOR.ofMap()
        if (show) {
            // Only this view makes the progress background transparent, so the captcha page stays
            // visible behind the loading mask.
            loadProgressView.setBackgroundColor(Color.TRANSPARENT)
            val loadingMap = Variant.CREATOR.ofMap()
            // Falls back to an empty message when there is no context or the string is not found.
            val loadingTip = context?.resources?.getString(R.string.captcha_loading_content) ?: ""
            loadingMap.set("message", loadingTip)
            loadingMap.set("backgroundMask", true)
            param.set("param", loadingMap)
            handleShowLoading(param)
        } else {
            handleExitAction(param)
        }
    }

    override fun onValueReceived(value: Variant.Map) {
        super.onValueReceived(value)
        val param = value.get("param").asMap()
        val isLoading = param.getBoolean("is_loading")
        val isError = param.getBoolean("load_error")
        // The spinner is hidden only when a load has failed and no load is still running.
        if (isError && !isLoading) {
            showLoading(false)
        }
    }

    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        when (action) {
            644 -> {
                showLoading(false)
                return true
            }
            645 -> {
                handleCheckResult(value)
                return true
            }
            else -> return super.handleCustomAction(action, value)
        }
    }


    private fun handleCheckResult(value: Variant.Map) {
        logInfo(value.toString(), "CaptchaView.kt", "handleCheckResult", 96)
        // type 7 is a map value
        val data = if (value.has("param") &&
            value.get("param").type() == 7
        ) {
            value.getMap("param")
        } else null
        // Missing fields take defaults, so a value with no "param" map yields VerifyResult(-1, "",
        // "", "").
        val ret = data?.getInt("ret") ?: -1
        val appId = data?.getString("appid") ?: ""
        val ticket = data?.getString("ticket") ?: ""
        val randStr = data?.getString("randstr") ?: ""

        val result = VerifyResult(ret, appId, ticket, randStr)
        verifyListener?.onVerified(result)
        setTCaptchaVerifyListener(null) // after verify callback, reset listener
    }


    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        handleExternalAction("TCaptcha", 27)
        // When no URL is pending, attaching only registers the external action and loads nothing.
        pendingUrl?.also {
            loadUrl2(it)
        }
        pendingUrl = null
    }

    private fun loadUrl2(url: String) {
        loadUrl(url)
        showLoading(true)
    }

    fun loadCaptcha(url: String) {
        // save url for future use when the view model is not attached yet
        pendingUrl = url
        // If the view model is already attached, the URL loads now and is also kept in pendingUrl.
        if (isViewModelAttached()) {
            loadUrl2(url)
        }
    }

    companion object
}
