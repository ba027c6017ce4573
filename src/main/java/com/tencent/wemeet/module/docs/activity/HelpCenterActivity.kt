/*
 * Also makes the navigation bar's refresh button visible whenever the parent screen shows its
 * refresh button.
 */
package com.tencent.wemeet.module.docs.activity

class HelpCenterActivity : DocsListWebViewActivity() {
    override fun showRefreshButton() {
        super.showRefreshButton()
        getNavBar()?.setRefreshBtnVisible(true)
    }
}
