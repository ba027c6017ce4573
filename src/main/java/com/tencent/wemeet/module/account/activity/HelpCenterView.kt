/*
 * Sets up a help-center browser view from the launching intent. initFromIntent copies the URL,
 * fixed title and title flags into the GestureBrowserView base. onTitleChanged then uses those
 * flags to choose between the page's own title and the fixed one. The header also shows a refresh
 * button.
 */
package com.tencent.wemeet.module.account.activity

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.activity

@WemeetModule(name = "account")
class HelpCenterView(context: Context, attrs: AttributeSet) : GestureBrowserView(context, attrs) {
    /**
     * 为 true 时仅在可后退的页面使用网页标题，首页固定显示传入的标题
     */
    private var onlyFixFirstPageTitle = false

    override fun initFromIntent() {
        loadingUrl = activity.intent.getStringExtra("docs_list_url") ?: ""
        webViewTitle = activity.intent.getStringExtra("subject") ?: ""
        rightBtnVisible = activity.intent.getBooleanExtra("upload_button_show", false)
        useWebTitle = activity.intent.getBooleanExtra("useWebTitle", false)
        onlyFixFirstPageTitle = activity.intent.getBooleanExtra("only_fix_first_page_title", false)
    }

    /**
     * Returns useWebTitle unless onlyFixFirstPageTitle is set. In that case it is true only when
     * the web view can go back and useWebTitle is also true.
     */
    private fun shouldUseWebTitle(): Boolean {
        return if (onlyFixFirstPageTitle) {
            if (canGoBack2()) {
                useWebTitle
            } else {
                false
            }
        } else {
            useWebTitle
        }
    }

    /**
     * Does nothing unless onlyFixFirstPageTitle is set, and never calls the base implementation.
     * On a page that can go back, a non-empty page title is shown when useWebTitle allows it. On
     * the first page, the fixed subject from the intent is put back.
     */
    override fun onTitleChanged(title: String) {
        if (onlyFixFirstPageTitle) {
            if (shouldUseWebTitle() && title.isNotEmpty()) {
                webViewHeaderView.setTitleText(title)
            }
            if (!canGoBack2()) {
                webViewHeaderView.setTitleText(webViewTitle)
            }
        }
    }

    override fun initHeaderView() {
        // Enables refresh after the base header setup has run.
        super.initHeaderView()
        webViewHeaderView.setRefreshBtnVisible(true)
    }
}
