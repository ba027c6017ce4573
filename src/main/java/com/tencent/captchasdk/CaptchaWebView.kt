/*
 * Shows a captcha page in a gesture browser and closes the hosting activity when the page reports
 * a result. Once the view model attaches, the view registers the external action and loads the URL
 * taken from the activity's "url" intent extra. A loading indicator then stays up until action 644
 * arrives or a load error is reported. The result from action 645 is not passed on, and it only
 * decides whether the activity finishes.
 */
package com.tencent.captchasdk

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo

class CaptchaWebView : GestureBrowserView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        handleExternalAction("TCaptcha", 27)
        // Runs only after attachment, because the load and the loading indicator both act through
        // the attached view model.
        loadUrl()
    }


    private fun showLoading(show: Boolean) {
        val param = Variant.CREATOR.ofMap()
        if (show) {
            val loadingMap = Variant.CREATOR.ofMap()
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
        if (isError && !isLoading) {
            showLoading(false)
        }
    }

    private fun loadUrl() {
        // A missing extra becomes an empty string, which is logged and not loaded.
        val captchaUrl = getActivity().intent.getStringExtra("url") ?: ""
        if (captchaUrl.isNotEmpty()) {
            loadUrl(captchaUrl)
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "url is empty", null, "CaptchaWebView.kt", "loadUrl", 32)
        }
        // Runs even when the URL is empty, so the spinner shows until action 644 or an error hides
        // it.
        showLoading(true)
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
        logInfo(value.toString(), "CaptchaWebView.kt", "handleCheckResult", 76)
        // type 7 is a map value
        val data = if (value.has("param") &&
            value.get("param").type() == 7
        ) {
            value.getMap("param")
        } else null
        // Only ret 0 or 2 finishes the activity, so a result with no "param" map (ret -1) leaves
        // the page open.
        when (data?.getInt("ret") ?: -1) {
            0, 2 -> {
                getActivity().finish()
            }
            else -> return
        }
    }

    companion object
}
