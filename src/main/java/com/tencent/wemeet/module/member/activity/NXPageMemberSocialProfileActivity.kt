/*
 * Hosts the member social profile page as an NXUI host activity. It runs the OPEN transition after
 * creation and the CLOSE transition after finish(), both with values 0.
 */
package com.tencent.wemeet.module.member.activity

import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.nxui.app.NXUIHostActivity

class NXPageMemberSocialProfileActivity: NXUIHostActivity() {

    override fun getLayoutId(): Int = R.layout.wm_member_activity_nx_page_social_profile

    override fun shouldAutoExitPip(): Boolean {
        // This is false only on API level 26 (O); every other version exits picture-in-picture
        // automatically.
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        transitionWithVersionCheck(TransitionType.OPEN, 0, 0)
    }

    override fun finish() {
        super.finish()
        // The transition is requested after super.finish(), so it applies to this closing
        // activity.
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
    }
}
