/*
 * Shows the outgoing call invitation screen as a translucent activity whose status bar and
 * navigation bar both take the send_invitation_bg color. The three overrides returning fixed flags
 * are what BaseActivity reads to decide its own status bar and system UI steps.
 */
package com.tencent.wemeet.sdk.meeting.call

import android.os.Bundle

import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.NavigationBarUtil

/**
 * 通话发送呼叫邀请的页面
 */
class SendInvitationActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_send_invitation

    override fun onPreInit(savedInstanceState: Bundle?) {
        super.onPreInit(savedInstanceState)
        setStatusBarColor(R.color.send_invitation_bg)
    }

    override fun shouldSetStatusBarColor(): Boolean {
        return false
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        super.onAfterCreate(savedInstanceState)
        // The navigation bar gets the same color resource as the status bar, resolved to a color
        // value through ContextCompat after creation has finished.
        NavigationBarUtil.setNavigationBarColor(
            this,
            ContextCompat.getColor(this, R.color.send_invitation_bg)
        )
    }

    override fun shouldSkipSystemUi(): Boolean {
        return true
    }
}
