/*
 * Web view activity base that adds swipe-to-close. After creation it wraps the window's content in
 * a SwipeBackLayout and answers that layout's callbacks as its SwipeBackUiHandler. The companion
 * launches either this activity with url and title extras or an external ACTION_VIEW intent.
 * readIntentExtras finishes the page when no url extra is present, and onCreate clears the window
 * background to transparent.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.SwipeHelper

@WemeetModule(name = "app")
open class GestureUIWebViewActivity : SwipeBaseActivity(), SwipeBackUiHandler {

    @WemeetModule(name = "app")
    companion object {
        /**
         * When inWebView is false, the url goes to whichever app handles ACTION_VIEW. newTask adds
         * FLAG_ACTIVITY_NEW_TASK only on that branch, and in-app launches ignore it.
         */
        fun startWebView(activity: Activity, url: String, inWebView: Boolean = true, webViewTitle: String = "", newTask: Boolean = false) {
            if (inWebView) {
                val intent = Intent(activity, GestureUIWebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("web_view_title", webViewTitle)
                ContextCompat.startActivity(activity, intent, null)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (newTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                ContextCompat.startActivity(activity, intent, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.background = null

    }

    override fun readIntentExtras() {
        super.readIntentExtras()

        val webViewTitle = intent.getStringExtra("web_view_title")
        val url = intent.getStringExtra("url")
        // Only a missing url finishes here; an empty string is accepted and passed to setUrl.
        if (url == null) {
            WeMeetLog.e("Log", "open webview with an invalid url: $url")
            finish()
            return
        }

        // A non-empty title also hides the modify button. With no title, both are left unchanged.
        if (!webViewTitle.isNullOrEmpty()) {
            setModifyButtonShow(false)
            setWebViewTitle(webViewTitle)
        }

        setUrl(url)

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Runs once onCreate has finished, so the decor's first child that attachSwipeBackLayout
        // moves already exists.
        attachSwipeBackLayout()
    }


    private fun attachSwipeBackLayout() {
        val decor = window.decorView as ViewGroup
        // Moves the decor's first child into the swipe layout. It must be removed from the decor
        // before addView, because a View can have only one parent.
        val decorChild = decor.getChildAt(0)
        mSwipeBackLayout = SwipeBackLayout(this)
        mSwipeBackLayout.setWbUiHandler(this)
        decor.removeView(decorChild)
        mSwipeBackLayout.addView(decorChild)
        decor.addView(mSwipeBackLayout)
    }


    // 强制没有过渡动画
    override fun closeActivity() {
        // The isFinishing check skips repeated closes once finishing has begun.
        if(!isFinishing){
            finish()
            overridePendingTransition(0, 0)
        }
    }

    override fun onSwipeStateChanged(open: Boolean) {
        if (open) {
            onSwipeBegin()
        } else {
            onSwipeEnd()
        }
    }

    override fun isSwipeBackAllowed(): Boolean {
        return SwipeHelper.isAllowed(this)
    }


    /**
     * Assigned only in attachSwipeBackLayout; reading it before onPostCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSwipeBackLayout: SwipeBackLayout
}
