/*
 * Hosts a vote page in a gesture web view and hands the vote result back to the launching
 * activity. The page URL comes from the vote_url intent extra, and the nav bar is set up without
 * refresh or right buttons. Remote property changes either mark the vote as closed or finish the
 * activity. Back and close presses share handleBack, and finish always sets a result before
 * closing.
 */
package com.tencent.wemeet.module.vote.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import java.util.HashMap

class VoteWebViewActivity : GestureUIWebViewActivity() {

    private var voteInfo: HashMap<String, Any>? = null
    private var voteClosed = false

    /**
     * The close button goes through handleBack, so it steps back in web history when it can
     * instead of closing at once.
     */
    private fun onCloseButtonClick(view: View) {
        handleBack()
    }

    override fun handleBack(): Boolean {
        // voteClosed is checked first, so once it is set, back closes the page even when history
        // exists.
        return if (voteClosed) {
            closeWebView()
            false
        } else if (canGoBack()) {
            super.handleBack()
        } else {
            closeWebView()
            false
        }
    }

    override fun finish() {
        val intent = Intent()
        // With vote info present the result is RESULT_OK carrying it under mVoteInfo; otherwise it
        // is RESULT_CANCELED with an empty intent.
        if (voteInfo != null) {
            intent.putExtra("mVoteInfo", voteInfo)
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED, intent)
        }
        super.finish()
    }

    override fun onReceivedTitle(title: String) {
        super.onReceivedTitle(title)
        getNavBar()?.setTitleText(title)
    }

    override fun loadInitialUrl() {
        val url: String = intent.getStringExtra("vote_url") ?: ""
        loadPage(url)
    }

    override fun onPropertyChanged(newValue: Map<String, Any>) {
        super.onPropertyChanged(newValue)
        val action = (newValue["callback_action"] as Long).toInt()
        Log.i(TAG, "callback_action:$action")
        // 262 sets whether back closes the page directly; 456 and 457 close it
        when(action) {
            262 -> {
                val param = newValue["param"] as Long
                // Only a param of 1 marks the vote closed; any other value clears the flag.
                voteClosed = param == 1L
            }
            456, 457 -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        logStep("$TAG:onDestroy")
        super.onDestroy()
    }

    override fun onRemoteViewModelCreated(viewModel: RemoteViewModel) {
        super.onRemoteViewModelCreated(viewModel)
        registerPlugin("VoteWebViewPlugin", 28)
    }

    override fun initialHeaderView() {
        logStep("$TAG:initialHeaderView")
        getNavBar()?.apply {
            setCloseBtnClickListener(::onCloseButtonClick)
            setRefreshBtnVisible(false)
            setRightBtnVisible(false)
            setBackIcon(
                R.drawable.webview_back_normal,
                R.string.abt_common_back
            )
            applyNavBarStyle()
        }
    }

    companion object {
        private const val TAG = "VoteWebViewActivity"
    }
}
