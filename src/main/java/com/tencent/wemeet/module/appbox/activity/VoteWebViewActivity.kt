/*
 * Web activity hosting a voting page from the vote_url extra, with a back-styled close button.
 * Callback 275 records whether a vote was submitted, which makes back and close shut the page
 * instead of navigating web history; callbacks 467 and 468 finish it. On finish it returns
 * RESULT_OK with mVoteInfo when that field is set, otherwise RESULT_CANCELED.
 */
package com.tencent.wemeet.module.appbox.activity

import android.content.Intent
import android.util.Log
import android.view.View
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.components.webview.view.WebViewNavBar
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel

class VoteWebViewActivity : GestureUIWebViewActivity() {

    companion object {}

    private var mVoteInfo: HashMap<String, Any>? = null

    /**
     * 标志是否已提交过投票
     */
    private var isSubmitted = false

    private fun onCloseClick(view: View) {
        handleBackPressed()
    }

    override fun initViewModel(viewModel: RemoteViewModel) {
        super.initViewModel(viewModel)
        registerPlugin("VoteWebViewPlugin", 27)
    }

    /**
     * Example: before submitting, with web history the back press goes to super; with none, or
     * once isSubmitted is true, close() runs and false is returned.
     */
    override fun handleBackPressed(): Boolean {
        return if (isSubmitted) {
            //如果已经提交过投票，点击返回，直接关闭页面
            close()
            false
        } else if (canGoBack()) {
            super.handleBackPressed()
        } else {
            close()
            false
        }
    }

    override fun handleIntent() {
        val url = intent.getStringExtra("vote_url")
        // A missing extra loads an empty string.
        loadUrl(url ?: "")
    }

    override fun finish() {
        val data = Intent()
        mVoteInfo?.let {
            data.putExtra("mVoteInfo", mVoteInfo)
            setResult(RESULT_OK, data)
        } ?: setResult(RESULT_CANCELED, data)
        super.finish()
    }

    override fun handleCallback(newValue: Map<String, Any>) {
        super.handleCallback(newValue)
        val callbackAction = newValue["callback_action"] as Long
        Log.i("VoteWebViewActivity", "callback_action:${callbackAction.toInt()}")
        when (callbackAction.toInt()) {
            467, 468 -> {
                finish()
            }
            275 -> {
                // param must be a Long; only 1L marks the vote as submitted, and any other value
                // clears the flag.
                val voteInfo = newValue["param"] as Long
                isSubmitted = voteInfo == 1L
            }
        }
    }

    override fun onTitleChanged(title: String) {
        super.onTitleChanged(title)
        getNavBar()?.setTitleText(title)
    }

    override fun initialHeaderView() {
        trace("VoteWebViewActivity:initialHeaderView")
        getNavBar()?.apply {
            // The close button goes through handleBackPressed, so it follows the same submitted
            // and history rules as the back key.
            setCloseBtnClickListener(View.OnClickListener { onCloseClick(it) })
            setRefreshBtnVisible(false)
            setRightBtnVisible(false)
            this.setCloseBtnIcon(
                com.tencent.wemeet.module.base.R.drawable.webview_back_normal,
                com.tencent.wemeet.module.base.R.string.abt_common_back
            )
            updateRedDot()
        }
    }

    override fun onDestroy() {
        trace("VoteWebViewActivity:onDestroy")
        super.onDestroy()
    }
}
