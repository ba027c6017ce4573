/*
 * A browser view for a vote page. It reads its URL from the launching intent and records, through
 * custom action 536, whether the vote was submitted. That flag then decides whether the header's
 * close button leaves the page or steps back. The header loses its refresh and right buttons at
 * init and on every reset, and its close button shows a back icon. On view model attach it
 * registers VoteWebViewPlugin without calling the base attach logic.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.components.webcore.R
import com.tencent.wemeet.components.webcore.view.FloatingMoreMenuBrowserView
import com.tencent.wemeet.components.webcore.view.registerPlugin
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.activity

/**
 * 投票页面的浏览器视图
 */
@WemeetModule(name = "appbox")
class VoteBrowserView(context: Context, attrs: AttributeSet) :
    FloatingMoreMenuBrowserView(context, attrs) {

    // 是否提交投票
    private var voteSubmitted = false

    override fun initFromIntent() {
        // The URL comes from "vote_url" first, then from "url", and falls back to an empty string.
        loadingUrl = activity.intent.getStringExtra("vote_url") ?: activity.intent.getStringExtra("url") ?: ""
    }

    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        return when(action) {
            // 投票提交状态
            536 -> {
                // The flag is true only when param equals 1L; any other value, such as 0, clears
                // it.
                voteSubmitted = value.getInteger("param") == 1L
                // Returning true marks the action as handled; any other action code goes to the
                // base class.
                true
            }
            else -> super.handleCustomAction(action, value)
        }
    }

    override fun initHeaderView() {
        super.initHeaderView()
        // The close button goes through notifyCanGoBack, so it follows the same submitted-or-back
        // rule.
        webViewHeaderView.setCloseBtnClickListener { v -> onCloseClick(v) }
        webViewHeaderView.setRefreshBtnVisible(false)
        webViewHeaderView.setRightBtnVisible(false)
        webViewHeaderView.setCloseBtnImageRes(R.drawable.wm_webcore_header_back_normal, com.tencent.wemeet.sdk.util.R.string.abt_common_back)
        updateHeaderView()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        registerPlugin("VoteWebViewPlugin", 27)
    }

    private fun onCloseClick(v: View) {
        notifyCanGoBack()
    }

    /**
     * If the vote was submitted, the view closes at once. If not, it steps back while canGoBack2
     * allows it and closes once no back step remains.
     */
    override fun notifyCanGoBack() {
        if (voteSubmitted) {
            closeWithTransition()
        } else {
            if (canGoBack2()) {
                super.notifyCanGoBack()
            } else {
                closeWithTransition()
            }
        }
    }

    /**
     * The base method is not called, so a reset only re-hides the refresh and right buttons.
     */
    override fun resetHeaderView() {
        webViewHeaderView.setRefreshBtnVisible(false)
        webViewHeaderView.setRightBtnVisible(false)
    }

    companion object
}
