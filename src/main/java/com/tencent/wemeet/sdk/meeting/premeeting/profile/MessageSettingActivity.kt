/*
 * Message settings page that keeps GestureUIWebViewActivity's behaviour and changes only the nav
 * bar: refresh is hidden and close shows the back icon. MessageCenterActivity starts it for a
 * result and reacts when it returns.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.webview.WebViewNavBar

/**
 * app: 消息设置
 */
@WemeetModule(name = "app")
class MessageSettingActivity : GestureUIWebViewActivity() {

    override fun initNavBar() {
        super.initNavBar()
        webViewDelegate?.let {
            (it.findCachedViewById(R.id.webHeaderView) as WebViewNavBar).setRefreshBtnVisible(false)
            (it.findCachedViewById(R.id.webHeaderView) as WebViewNavBar).setCloseBtnImageRes(R.drawable.back_normal)
        }
    }
}
