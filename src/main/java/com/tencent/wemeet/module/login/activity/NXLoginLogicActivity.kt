/*
 * NX host that clears the status bar colour and the rootBackgroundView background to transparent
 * once it is created. When paused, it asks for a close transition before the base pause runs.
 */
package com.tencent.wemeet.module.login.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.nxui.app.R

internal class NXLoginLogicActivity : NXUIHostActivity() {

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        findViewById<View>(R.id.rootBackgroundView).run {
            setBackgroundColor(Color.TRANSPARENT)
        }

    }

    override fun onPause() {
        // 0 is passed for both animation resources, and this is done before super.onPause().
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
        super.onPause()
    }

}
