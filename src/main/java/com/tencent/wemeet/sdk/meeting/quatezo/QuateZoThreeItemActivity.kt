/*
 * Hosts a layout, the three-item after-meeting layout by default, in a full-screen transparent
 * window that closes on an outside touch.
 */
package com.tencent.wemeet.sdk.meeting.quatezo

import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class QuateZoThreeItemActivity(private val layoutId: Int = R.layout.activity_after_meeting_three_item) : BaseActivity(){

    override fun initView() {
        super.initView()
        setupTransparentWindow()
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Draws a transparent status bar, fills the screen, pins content to the bottom and removes the
     * window background, so the screen underneath shows through.
     */
    private fun setupTransparentWindow() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT

            setGravity(Gravity.BOTTOM)
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
            setFinishOnTouchOutside(true)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
