/*
 * Shows the meeting-experience feedback screen in a full-size window anchored to the bottom. The
 * window has a transparent background and status bar, and it closes when touched outside. initView
 * runs the base setup first and then adjusts the window.
 */
package com.tencent.wemeet.sdk.meeting.quatezo

import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class QuateZoFeedbackMeetingExperienceActivity(
    @LayoutRes private val layoutId: Int = R.layout.activity_after_meeting_feedback_meeting_experience,
) : BaseActivity() {
    override fun getLayoutId() = layoutId

    override fun initView() {
        super.initView()
        configureWindow()
    }

    private fun configureWindow() {
        window.apply {
            // This flag must be set for the statusBarColor assignment below to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            setGravity(Gravity.BOTTOM)
            val lp = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            // The attributes object is changed in place and then assigned back, because the window
            // applies layout changes on assignment.
            attributes = lp
            setFinishOnTouchOutside(true)
            // 设置全透明背景
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
