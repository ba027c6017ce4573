/*
 * Shows a vote page in a web view, loaded from the vote_url extra, and reports back through the
 * activity result. handleCallback reacts to web callback actions: 467 and 468 close the page, and
 * 275 records whether the vote reached VOTE_ADMITTED. Once the vote is completed, back and close
 * shut the page instead of navigating web history. finish returns voteInfo with RESULT_OK when it
 * is set, and otherwise RESULT_CANCELED.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.R

class VoteWebViewActivity : GestureUIWebViewActivity() {

    companion object {
        private const val TAG = "VoteWebViewActivity"
        private const val VOTE_ADMITTED = 1L
    }

    private var voteInfo: HashMap<String, Any>? = null
    private var voteCompleted = false

    private fun onCloseClick(v: View) {
        handleBackAction()
    }

    /**
     * Returns false whenever it closes. While the vote is unfinished, back walks the web history
     * first and closes only when no earlier page is left.
     */
    override fun handleBackAction(): Boolean = if (voteCompleted) {
        close()
        false
    } else if (canGoBack()) {
        super.handleBackAction()
    } else {
        close()
        false
    }

    override fun handleIntent() {
        // A missing extra loads an empty URL.
        val voteUrl = intent.getStringExtra("vote_url") ?: ""
        loadUrl(voteUrl)
    }

    override fun finish() {
        val intent = Intent()
        voteInfo?.let {
            intent.putExtra("mVoteInfo", it)
            setResult(Activity.RESULT_OK, intent)
        } ?: run {
            setResult(Activity.RESULT_CANCELED, intent)
        }
        super.finish()
    }

    override fun handleCallback(newValue: Map<String, Any>) {
        super.handleCallback(newValue)
        // The action value must be a Long; it is narrowed to Int for the match below.
        val callBack = (newValue["callback_action"] as Long).toInt()
        Log.i(TAG, "callback_action:$callBack")
        when (callBack) {
            467, 468 -> finish()
            275 -> {
                // Any value other than VOTE_ADMITTED, including a later one, clears voteCompleted
                // again.
                val voteState = newValue["param"] as Long
                voteCompleted = voteState == VOTE_ADMITTED
            }
        }
    }

    override fun onTitleReceived(title: String) {
        super.onTitleReceived(title)
        getNavBar()?.setTitleText(title)
    }

    override fun initHeaderView() {
        recordTrace("VoteWebViewActivity:initialHeaderView")
        getNavBar()?.apply {
            // The close button goes through handleBackAction, so it steps back in web history
            // until the vote is completed.
            setCloseBtnClickListener { onCloseClick(it) }
            setRefreshBtnVisible(false)
            setRightBtnVisible(false)
            setCloseBtnIcon(R.drawable.webview_back_normal, R.string.abt_common_back)
            refreshHeaderView()
        }
    }

    override fun onDestroy() {
        recordTrace("VoteWebViewActivity:onDestroy")
        super.onDestroy()
    }
}
