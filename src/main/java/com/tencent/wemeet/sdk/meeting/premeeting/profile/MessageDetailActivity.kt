/*
 * Shows a message detail page in a gesture-enabled web view, with the refresh button hidden and
 * the close button turned into a back button. A close click steps back to the nearest history
 * entry that passes isNavigableHistoryItem, or finishes the activity if there is none. It then
 * tells the view model, when ready, with the page URL. Page events go to reportPageEvent with the
 * same view id, 2. Share action codes map to channel handlers.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile

import com.tencent.smtt.sdk.WebBackForwardList
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.share.channels.QqShare
import com.tencent.wemeet.sdk.share.channels.WeWorkShare
import com.tencent.wemeet.sdk.share.channels.WechatShare
import com.tencent.wemeet.sdk.share.channels.WechatShareAlt
import com.tencent.wemeet.sdk.meeting.inmeeting.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.webview.WebViewConfig
import com.tencent.wemeet.sdk.webview.WebViewNavBar

/**
 * app: 消息详情
 */
@WemeetModule(name = "app")
open class MessageDetailActivity : GestureUIWebViewActivity() {

    /**
     * Returned by isBackEnabled; this class sets it only here.
     */
    private var backEnabledFlag = false

    override fun isBackEnabled(): Boolean {
        return backEnabledFlag
    }

    private var gestureEnabled = true
    override fun isGestureEnabled() = gestureEnabled

    /**
     * Records only what setLoading last passed in, read back by isLoading.
     */
    private var loading: Boolean = false

    override fun setLoading(value: Boolean) {
        loading = value
    }

    override fun isLoading() = loading

    override fun initView() {
        super.initView()
        readIntentExtras()
    }

    override fun onPageEvent(event: Int) {
        super.onPageEvent(event)
        // View id 2 matches the id sent to the view model on close clicks.
        reportPageEvent(event, 2, getPageUrl())
    }

    override fun initNavBar() {
        super.initNavBar()
        webViewDelegate?.let {
            (it.findCachedViewById(R.id.webHeaderView) as WebViewNavBar).setRefreshBtnVisible(false)
            (it.findCachedViewById(R.id.webHeaderView) as WebViewNavBar).setCloseBtnImageRes(R.drawable.back_normal)
            (it.findCachedViewById(R.id.webHeaderView) as WebViewNavBar).setCloseBtnClickListener {
                // History navigation or finish happens first, so the view model is notified even
                // when the activity is closing.
                attachSwipeBackLayout()
                if (isViewModelReady()) {
                    getViewModel().handle(
                        10,
                        mapOf("view_id" to 2, "url" to getPageUrl())
                    )
                }
            }

            // Runs once the nav bar buttons are configured.
            updateStatus()
        }
    }

    override fun buildWebViewConfig(): WebViewConfig.Builder {
        return WebViewConfig.Builder().enableNavBar().enableProgress().setStyle(1).setMode(1).setUrl(getPageUrl()).enableCache()
    }

    override fun createHandler(action: Int, params: SharingParams): Sharing? {
        // Any code outside 1, 3, 4 and 7 yields null, meaning no share handler.
        return when (action) {
            1 -> QqShare(params)
            3 -> WechatShare(params)
            4 -> WeWorkShare(params)
            7 -> WechatShareAlt(params)
            else -> null
        }
    }

    /**
     * 回退到最近的可用历史页面，没有则关闭页面
     */
    private fun attachSwipeBackLayout() {
        webViewDelegate?.let {
            val webView = it.webView
            if (webView != null) {
                val historyList: WebBackForwardList = webView.copyBackForwardList()
                var backUrl: String? = null
                // Steps -1, -2, and so on: with current index 3, entry 2 is checked first, then
                // entry 1, until the web view can go no further back.
                var i = -1
                while (webView.canGoBackOrForward(i)) {
                    if (isNavigableHistoryItem(historyList, i)) {
                        webView.goBackOrForward(i)
                        // The URL is read from the list copied before navigating, at currentIndex
                        // plus the chosen offset.
                        backUrl = historyList.getItemAtIndex(historyList.currentIndex + i).url
                        break
                    } else {
                        i -= 1
                    }
                }
                // Null means no entry behind passed the check, so the screen closes.
                if (backUrl == null) {
                    finish()
                }
            }
        }
    }
}
