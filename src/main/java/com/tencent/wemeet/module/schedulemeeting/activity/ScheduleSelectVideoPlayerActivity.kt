/*
 * Hosts the schedule video player view, answers false to shouldAutoExitPip, and forwards pause and
 * resume to the player view after the activity's own callbacks.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleSelectVideoPlayerView
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

class ScheduleSelectVideoPlayerActivity : BaseActivity() {

    override fun shouldAutoExitPip(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_schedule_select_video_player
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Portrait is fixed only when split hardware is supported and the device is not on API 26
        // (VERSION_CODES.O). In every other case the orientation is left to the system.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && SplitWindowManager.isSplitHardwareSupported()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onPause() {
        super.onPause()
        findViewById<ScheduleSelectVideoPlayerView>(R.id.videoPlayerView).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<ScheduleSelectVideoPlayerView>(R.id.videoPlayerView).onResume()
    }
}
