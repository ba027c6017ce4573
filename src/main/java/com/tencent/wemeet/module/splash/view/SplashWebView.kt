/*
 * Sets up a browser view from the launching Intent and gives its header a back button, with
 * refresh hidden. The "url" and "title" extras become the load URL and page title. The "scheme"
 * extra and the router bundle go onto the host SplashWebActivity, with empty defaults when they
 * are absent.
 */
package com.tencent.wemeet.module.splash.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.module.splash.activity.SplashWebActivity
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.util.R

@WemeetModule(name = "splash")
class SplashWebView(context: Context, attrs: AttributeSet) : GestureBrowserView(context, attrs) {
    private fun onCloseButtonClicked(v: View) {
        goBackInHistory()
    }

    override var webViewLoadTag: String = "splash"

    override fun initFromIntent() {
        super.initFromIntent()
        // A missing extra becomes an empty string, so these are never set to null.
        loadingUrl = activity.intent.getStringExtra("url") ?: ""
        webViewTitle = activity.intent.getStringExtra("title") ?: ""
        (activity as SplashWebActivity).apply {
            url = intent.getStringExtra("scheme") ?: ""
            routerParams = intent.getBundleExtra("router_params") ?: Bundle()
        }
    }

    override fun initHeaderView() {
        super.initHeaderView()
        webViewHeaderView.apply {
            setRefreshBtnVisible(false)
            setCloseBtnImageRes(R.drawable.back_normal, R.string.abt_common_back)
            // Clicks on the close slot are routed to goBackInHistory.
            setCloseBtnClickListener { onCloseButtonClicked(it) }
        }
        updateHeaderView()
    }
}
