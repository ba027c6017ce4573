/*
 * Shows its layout as a dialog whose placement depends on orientation. In landscape it is a
 * centered panel 375 dp wide; in portrait it is a full-width panel at the bottom. In both cases it
 * is as tall as its content. Outside taps finish it, and the window background is made
 * transparent.
 */
package com.tencent.wemeet.module.video.activity

import android.content.res.Configuration
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.DimenUtil

class VideoResolutionSwitchDialogActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.wm_video_resolution_switch_dialog
    }

    override fun initView() {
        super.initView()
        setupDialogWindow()
    }

    private fun setupDialogWindow() {
        val win = window
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        win.statusBarColor = Color.TRANSPARENT

        val params = win.attributes

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            win.setGravity(Gravity.CENTER)
            params.width = DimenUtil.dpToPx(375f)
        } else {
            win.setGravity(Gravity.BOTTOM)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Writing the attributes back applies the width and height set above to the window.
        win.attributes = params

        setFinishOnTouchOutside(true)

        win.setBackgroundDrawableResource(android.R.color.transparent)
    }

}
