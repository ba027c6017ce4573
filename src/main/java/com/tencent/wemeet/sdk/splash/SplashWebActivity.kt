/*
 * Shows a splash web page in a gesture web view activity, taking its url, title and a follow-up
 * scheme from the launching intent. The navigation bar hides refresh and turns close into a back
 * button that steps through web history. Finishing opens the saved scheme, if there is one, so
 * every exit through finish continues to that scheme.
 */
package com.tencent.wemeet.sdk.splash

import android.text.TextUtils
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.modules.openScheme
import com.tencent.wemeet.sdk.share.ShareParams
import com.tencent.wemeet.sdk.share.Sharing
import com.tencent.wemeet.sdk.share.platform.QqShare
import com.tencent.wemeet.sdk.share.platform.WeWorkShare
import com.tencent.wemeet.sdk.share.platform.WechatShare
import com.tencent.wemeet.sdk.share.platform.WechatShareAlt
import com.tencent.wemeet.sdk.webview.WebViewConfig
import com.tencent.wemeet.sdk.webview.WebViewNavBar

@WemeetModule(name = "app")
class SplashWebActivity : GestureUIWebViewActivity() {

    companion object {}

    /**
     * Stays empty unless the intent supplies one. finish checks it before opening anything.
     */
    private var scheme: String = ""

    public override fun initParams() {
        setPageScene("splash")
        // Missing extras become empty strings rather than null.
        setUrl(intent.getStringExtra("url") ?: "")
        setPageTitle(intent.getStringExtra("title") ?: "")
        scheme = intent.getStringExtra("scheme") ?: ""

    }

    override fun onDestroy() {
        releaseWebView("SplashWebActivity:onDestroy")
        super.onDestroy()
    }

    override fun initViews() {
        super.initViews()
        // Nothing is changed when there is no controllers manager.
        getWebControllersManager()?.let {
            (it.findUiComponentById(R.id.webHeaderView) as WebViewNavBar).setRefreshBtnVisible(false)
            (it.findUiComponentById(R.id.webHeaderView) as WebViewNavBar).setCloseBtnImageRes(R.drawable.back_normal)
            (it.findUiComponentById(R.id.webHeaderView) as WebViewNavBar).setCloseBtnClickListener {
                // Goes back to the nearest accepted history entry, or finishes when there is none.
                goBackToLastValidPage()
            }
            refreshNavBar()
        }
    }

    override fun finish() {
        // Also runs on the finish from goBackToLastValidPage, so the scheme opens before the
        // activity closes.
        if(!TextUtils.isEmpty(scheme)) {
            openScheme(scheme)
        }
        super.finish()
    }

    override fun createConfigBuilder(): WebViewConfig.Builder {
        return WebViewConfig.Builder().disableShare().disableMenu().setMode(1).disableZoom()
    }

    /**
     * create the share handler for a platform
     * @param platform platform id
     * @param params share params
     */
    override fun createShare(platform: Int, params: ShareParams): Sharing? {
        // Any platform id other than 1, 3, 4 or 7 gets no share handler.
        return when (platform) {
            1 -> {
                QqShare(params)
            }
            3 -> {
                WechatShare(params)
            }
            7 -> {
                WechatShareAlt(params)
            }
            4 -> {
                WeWorkShare(params)
            }

            else -> {
                null
            }
        }
    }

    private fun goBackToLastValidPage() {
        var validPageUrl: String? = null

        getWebControllersManager()?.let { controller ->
            controller.webView?.let { webView ->
                val backForwardList = webView.copyBackForwardList()

                // find the first valid page to go
                var i = -1
                // Walks back from offset -1 for as far as the history allows and jumps to the
                // first entry that isCurrentValidPage accepts. For example, with current index 3
                // and only entry 1 accepted, offsets -1 and -2 are tested and the view moves back
                // by 2.
                while (webView.canGoBackOrForward(i)) {
                    if (isCurrentValidPage(backForwardList, i)) {
                        webView.goBackOrForward(i)
                        // The history offset is negative, so the entry is read relative to the
                        // current index.
                        validPageUrl = backForwardList.getItemAtIndex(backForwardList.currentIndex + i).url
                        break
                    }
                    i--
                }
                // When no entry is accepted, the activity finishes, and finish then opens the
                // scheme.
                if(validPageUrl == null) {
                    finish()
                }
            }
        }
    }

}
