/*
 * Configures a browser view from the intent of its launching activity and closes that activity on
 * request. initFromIntent takes the URL from the url extra and falls back to the intent's data
 * URI. When neither yields a usable URL, it finishes the activity without setting anything to
 * load. It then fixes the page title if one is supplied.
 */
package com.tencent.wemeet.components.webcore.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import warmup.FullScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

open class GestureBrowserView(context: Context, attrs: AttributeSet) : CommonBrowserView(context, attrs), WbUiHandler {

    companion object {}

    private fun closeActivity() = getActivity().finish()


    override fun initFromIntent() {
        super.initFromIntent()
        val activity = getActivity()
        var urlStr = activity.intent.getStringExtra("url")
        var webViewTitle = activity.intent.getStringExtra("web_view_title")
        val titleFixed = activity.intent.getBooleanExtra("title_fixed", false)
        // An empty extra is treated like a missing one, so the data URI is tried next.
        if (urlStr == null || urlStr == "") {
            // let is inline, so the return below exits initFromIntent entirely and loadingUrl is
            // never set.
            urlStr = activity.intent.data.let {
                if (it == null) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "open webview with an invalid url: $urlStr", null, "GestureBrowserView.kt", "handleIntent", 28)
                    activity.finish()
                    return
                }
                it.toString()
            }
            if (urlStr == "" || urlStr == "wemeet://page/webview") {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "open webview with an invalid url: $urlStr", null, "GestureBrowserView.kt", "handleIntent", 34)
                activity.finish()
                return
            }
        }

        // With title_fixed true, the title extra replaces web_view_title. For example, title
        // "Help" with web_view_title "X" gives "Help", while a missing title gives null.
        if (titleFixed) {
            webViewTitle = activity.intent.getStringExtra("title")
        }
        // Only a non-empty title turns off the page's own title; otherwise useWebTitle keeps its
        // current value.
        if (!webViewTitle.isNullOrEmpty()) {
            useWebTitle = false
            this.webViewTitle = webViewTitle
        }
        loadingUrl = urlStr
    }

    override fun closeWithTransition() {
        val activity = getActivity()
        if (!activity.isFinishing) {
            activity.finish()
            activity.transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
        }
    }

    override fun setNavBarVisible(show: Boolean) =
        if (show) animateBottomBarShow()
        else animateBottomBarHide()

    override fun isFullScreen() = FullScreenUtil.isFullScreen(this)

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        return when(action) {
                // Finishes the activity without the close transition and reports the action as
                // handled.
                572 -> {
                    closeActivity()
                    true
                }

                else -> super.handleCustomAction(action, value)
        }
    }

}
