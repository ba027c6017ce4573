/*
 * NXUI host activity for a preview screen: after creation it clears the root background, and when
 * paused it requests a close transition.
 */
package com.tencent.wemeet.module.account.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.nxui.app.R

/**
 * 预览
 */
class NXSocialProfileTextPreviewActivity : NXUIHostActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        val rootView: View = findViewById(R.id.rootBackgroundView)
        // Colour value 0 is fully transparent ARGB, so the root view stops painting a background.
        rootView.setBackgroundColor(0)
    }

    override fun shouldAutoExitPip(): Boolean {
        // Returns true on every SDK level except 26 (O).
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun onPause() {
        // The transition is requested before the base class's onPause runs.
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
        super.onPause()
    }
}
