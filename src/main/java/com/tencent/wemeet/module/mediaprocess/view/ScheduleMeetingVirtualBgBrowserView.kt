/*
 * A browser view whose header hides the refresh and right buttons and uses a back-arrow image for
 * the close button. The same three settings are applied when the header is first set up and again
 * on every reset.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.FloatingMoreMenuBrowserView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "media_process")
class ScheduleMeetingVirtualBgBrowserView(context: Context, attrs: AttributeSet) :
    FloatingMoreMenuBrowserView(context, attrs) {

    override fun initHeaderView() {
        super.initHeaderView()
        webViewHeaderView.setRefreshBtnVisible(false)
        webViewHeaderView.setRightBtnVisible(false)
        webViewHeaderView.setCloseBtnImageRes(R.drawable.btn_selector_webview_bottom_btn_back)
    }

    /**
     * Unlike initHeaderView, this does not call super, so the base reset logic is replaced
     * entirely and the hidden buttons stay hidden.
     */
    override fun resetHeaderView() {
        webViewHeaderView.setRefreshBtnVisible(false)
        webViewHeaderView.setRightBtnVisible(false)
        webViewHeaderView.setCloseBtnImageRes(R.drawable.btn_selector_webview_bottom_btn_back)
    }
}
