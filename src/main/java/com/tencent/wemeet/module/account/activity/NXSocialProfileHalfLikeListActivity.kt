/*
 * Hosts an NXUI page as a half-screen style overlay. It applies the OPEN transition with both
 * arguments 0 right after creation and makes the root background transparent. On pause it applies
 * the CLOSE transition before the base pause, and it leaves picture-in-picture automatically
 * except on API 26.
 */
package com.tencent.wemeet.module.account.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.nxui.app.R

class NXSocialProfileHalfLikeListActivity : NXUIHostActivity() {
    override fun afterOnCreate(savedInstanceState: Bundle?) {
        super.afterOnCreate(savedInstanceState)

        transitionWithVersionCheck(TransitionType.OPEN, 0, 0)

        findViewById<View>(R.id.rootBackgroundView).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun shouldAutoExitPip(): Boolean {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun onPause() {
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
        super.onPause()
    }
}
