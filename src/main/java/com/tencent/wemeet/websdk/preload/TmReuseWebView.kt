package com.tencent.wemeet.websdk.preload

import android.content.Context
import android.content.MutableContextWrapper
import com.tencent.wemeet.websdk.TemplateJsMgr
import com.tencent.wemeet.websdk.wmwebview.WmProxyWebView

class TmReuseWebView : WmProxyWebView {
    var fromCache: Boolean = false
    var reuseCount: Int = 0
    var template: Boolean = false
    var templateUrl = ""
    var templateUa = ""
    var templateJsMgr: TemplateJsMgr? = null

    /**
     * Drops callbacks before state so nothing fires against a half-reset view.
     */
    fun reset() {
        clearCallbacks()
        resetState()
    }

    /** The previous owner's clients and download listener no longer receive this view's events. */
    private fun clearCallbacks() {
        webViewClient = null
        webChromeClient = null
        setDownloadListener(null)
    }

    /** The previous page goes: history restarts at a blank page. */
    private fun resetState() {
        stopLoading()
        loadUrl("about:blank")
        clearHistory()
    }

    fun isReused(): Boolean = this.reuseCount > 0

    fun isTemplate(): Boolean = this.template

    override fun canGoBack(): Boolean {
        // A reused view can start its history with a blank page; going back onto it would show an
        // empty screen, so it asks whether it can step back two entries instead.
        if (isReused() && this.copyBackForwardList2().getSize() > 0) {
            val currentItem = this.copyBackForwardList2().getItemAtIndex(0)
            if (currentItem != null && currentItem.getUrl2() == "about:blank") {
                //第一条历史记录是空白页，后退两步
                return super.canGoBackOrForward(-2)
            }
        }

        // A template view starts from templateUrl, so the first real page sits one entry later and
        // back also skips two.
        if (this.template && this.copyBackForwardList2().getSize() > 0) {
            val currentItem = this.copyBackForwardList2().getItemAtIndex(0)
            if (currentItem != null && currentItem.getUrl2() == templateUrl) {
                //第一条历史记录是模板页，后退两步
                return super.canGoBackOrForward(-2)
            }
        }


        return super.canGoBack()
    }

    /**
     * Works only because the constructor always wraps the context in a MutableContextWrapper; this
     * swaps the base context when a cached view moves to a new owner.
     */
    fun setContext(context: Context) {
        (this.context as MutableContextWrapper).baseContext = context
    }

    constructor(
        context: Context,
        webUseWay: TmWebUseWay = TmWebUseWay.AUTO,
    ) : super(MutableContextWrapper(context), null, webUseWay)

}
