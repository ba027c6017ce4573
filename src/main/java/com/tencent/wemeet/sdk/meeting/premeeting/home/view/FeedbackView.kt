/*
 * Hosts a feedback screen made of a header and an embedded web view, which loads the page given by
 * the hosting activity's "url" intent extra. All setup happens in onFinishInflate, after the
 * binding created in the field initializer has attached its children to this layout. If the extra
 * is missing, the activity is closed instead.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import databinding.FeedbackViewBinding

@WemeetModule(name = "app")
class FeedbackView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    companion object

    class WebChromeClientImpl : WebChromeClient()

    /**
     * Inflated with attachToRoot set to true during construction, so the header and web view
     * already exist when onFinishInflate reads them.
     */
    val binding = FeedbackViewBinding.inflate(LayoutInflater.from(context), this, true)
    override val viewModelType: Int get() = 6

    override fun onFinishInflate() {
        super.onFinishInflate()
        val url = getActivity(this).intent?.getStringExtra("url")
        // With no url there is nothing to show, so the hosting activity is finished and the return
        // skips all header and web view setup.
        if (url == null) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "open webview with an invalid url: $url",
                null,
                "FeedbackView.kt",
                "onFinishInflate",
                29
            )
            getActivity(this).finish()
            return
        }
        binding.header.apply {
            setMiddleText(R.string.profile_feedback)
            setLeftIcon(R.drawable.back_normal, R.string.abt_common_back)
        }
        binding.webView.apply {
            // Set before loadUrl so the client is in place for the first page load.
            webChromeClient = WebChromeClientImpl()
            settings.apply {
                userAgentString =
                    "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) igpsportapp AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3159.5 Mobile Safari/537.36"
                allowContentAccess = true
                allowFileAccess = true
                javaScriptEnabled = true
                setAppCacheEnabled(true)
                // LOAD_NO_CACHE
                cacheMode = 2
                databaseEnabled = true
                domStorageEnabled = true
                setSupportZoom(true)
                setGeolocationEnabled(true)
                blockNetworkImage = false
                // MIXED_CONTENT_ALWAYS_ALLOW
                mixedContentMode = 0
            }
            // Runs last, so every setting configured above already applies to this first request.
            loadUrl(url)
        }
    }
}
