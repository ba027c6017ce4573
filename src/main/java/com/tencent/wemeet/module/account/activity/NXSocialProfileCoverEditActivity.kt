/*
 * Hosts an NXUI page over a transparent root background, so whatever lies underneath stays
 * visible. On pause it applies the CLOSE transition with both arguments 0 before the base pause
 * runs. It leaves picture-in-picture automatically on every API level except 26.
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

class NXSocialProfileCoverEditActivity : NXUIHostActivity() {
    override fun afterOnCreate(savedInstanceState: Bundle?) {
        super.afterOnCreate(savedInstanceState)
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
