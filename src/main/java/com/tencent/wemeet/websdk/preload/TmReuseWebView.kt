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

    fun isReused(): Boolean = this.reuseCount > 0

    fun isTemplate(): Boolean = this.template

    override fun canGoBack(): Boolean {
        // A reused view can start its history with a blank page; going back onto it would show an
        // empty screen, so it steps back two entries instead. Note this calls goBackOrForward,
        // which navigates rather than only answering.
        if (isReused() && this.backForwardList.getSize3() > 0) {
            val currentItem = this.backForwardList.getItemAtIndex2(0)
            if (currentItem != null && currentItem.url == "about:blank") {
                //第一条历史记录是空白页，后退两步
                return super.goBackOrForward(-2)
            }
        }

        // A template view starts from templateUrl, so the first real page sits one entry later and
        // back also skips two.
        if (this.template && this.backForwardList.getSize3() > 0) {
            val currentItem = this.backForwardList.getItemAtIndex2(0)
            if (currentItem != null && currentItem.url == templateUrl) {
                //第一条历史记录是模板页，后退两步
                return super.goBackOrForward(-2)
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
