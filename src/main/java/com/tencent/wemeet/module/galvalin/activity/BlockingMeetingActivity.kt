/*
 * Hosts a full-screen page whose layout comes from the constructor argument, by default the
 * blocking-meeting layout. Back does nothing, pausing runs a close transition with no animation
 * ids, and orientation is pinned to portrait except on Android O or multi-window split devices.
 */
package com.tencent.wemeet.module.galvalin.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.galvalin.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

class BlockingMeetingActivity(private val layoutResId: Int = R.layout.wm_operating_activities_blocking_meeting_activity) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun onBackPressed() {
        //顶屏页不支持主动退出
    }

    override fun onPause() {
        super.onPause()
        // Zero for both animation ids requests no enter or exit animation for the close
        // transition.
        transitionWithVersionCheck(this, TransitionType.CLOSE, 0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onContentViewCreated(savedInstanceState: Bundle?) {
        super.onContentViewCreated(savedInstanceState)
        // Android O and split-window devices get UNSPECIFIED so the page follows the window; every
        // other device is held in portrait.
        requestedOrientation =
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && !SplitWindowManager.isMultiWindowSplitDevice()) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
    }
}
