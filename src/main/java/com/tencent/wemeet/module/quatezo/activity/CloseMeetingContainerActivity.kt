/*
 * Hosts a QuateZoCloseMeetingContainerView shown after a meeting closes and passes activity events
 * on to it. initView styles the status and navigation bars and looks up the view; close requests,
 * configuration changes and saved state are then forwarded to it.
 */
package com.tencent.wemeet.module.quatezo.activity

import android.content.res.Configuration
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.quatezo.R
import com.tencent.wemeet.module.quatezo.view.QuateZoCloseMeetingContainerView
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.NavigationBarUtil

/**
 * 会议结束后的容器页面
 */
class CloseMeetingContainerActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.wm_after_meeting_close_meeting_container_layout
    /**
     * Null until initView finds it, so each forwarding call uses ?. and does nothing before then.
     */
    private var meetingContainerView: QuateZoCloseMeetingContainerView? = null

    override fun initView() {
        super.initView()
        setStatusBarColor(android.R.color.transparent)
        NavigationBarUtil.setLightNavigationBar(this, true)
        NavigationBarUtil.setNavigationBarColor(
            this,
            ContextCompat.getColor(this, com.tencent.wemeet.sdk.util.R.color.wm_color_background_quinary)
        )
        meetingContainerView = findViewById(R.id.layouCloseMeetingContainer)
    }

    fun closeMeeting() {
        meetingContainerView?.onCloseMeeting()
    }

    override fun finish() {
        super.finish()
        // Applies the close transition after super.finish() has started closing the activity.
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the view rebuild its layout when the activity handles a configuration change itself
        // instead of being recreated.
        meetingContainerView?.resetViews()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        meetingContainerView?.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view writes its entries into outState before the superclass saves the bundle.
        meetingContainerView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }
}
