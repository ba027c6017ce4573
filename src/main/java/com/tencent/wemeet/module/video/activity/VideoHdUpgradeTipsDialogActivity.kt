/*
 * Shows its layout as a small centered dialog-style window. After the base initView, it makes the
 * status bar transparent, sizes the window to its content, lets outside taps finish the activity
 * and clears the window background. finish plays a close transition after the base finish.
 */
package com.tencent.wemeet.module.video.activity

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.base.BaseActivity

class VideoHdUpgradeTipsDialogActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.wm_video_hd_upgrade_tips_dialog
    }

    override fun initView() {
        super.initView()
        setupDialogWindow()
    }

    private fun setupDialogWindow() {
        val win = window
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        win.statusBarColor = Color.TRANSPARENT

        win.setGravity(Gravity.CENTER)

        val params = win.attributes
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Assigning the attributes back is what makes the window apply the edited size.
        win.attributes = params

        setFinishOnTouchOutside(true)

        win.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun finish() {
        super.finish()
        transitionWithVersionCheck(
            this, TransitionType.CLOSE, 0, 0
        )
    }
}
