/*
 * Hosts the name badge setting layout on a transparent NXUI host activity that slides in from the
 * right when it opens and slides back out to the right when it finishes.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.os.Bundle
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.nxui.app.NXUITransparentHostActivity

class NameBadgeSettingActivity : NXUITransparentHostActivity() {

    override fun getLayoutId(): Int {
        return R.layout.wm_media_process_activity_name_badge_setting
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        super.onPreInit(savedInstanceState)
        transitionWithVersionCheck(this, TransitionType.OPEN, com.tencent.wemeet.module.base.R.anim.meeting_fragment_slide_in_from_right, 0)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the slide-out is applied as the closing transition; the enter
        // animation id is 0.
        transitionWithVersionCheck(this, TransitionType.CLOSE, 0, com.tencent.wemeet.module.base.R.anim.meeting_fragment_slide_out_to_right)
    }
}
