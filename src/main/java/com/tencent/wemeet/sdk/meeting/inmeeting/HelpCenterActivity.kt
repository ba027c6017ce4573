/*
 * Help-center activity that reuses the docs-list web view setup, then turns on the refresh button
 * in the web navigation bar.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.webview.WebViewNavBar

@WemeetModule(name = "app")
class HelpCenterActivity: DocsListWebViewActivity() {
    override fun setupWebView() {
        super.setupWebView()
        // The safe calls skip this if there is no web content or nav bar.
        getWebContent()?.findViewById<WebViewNavBar>(R.id.webHeaderView)?.setRefreshBtnVisible(true)
    }
}
