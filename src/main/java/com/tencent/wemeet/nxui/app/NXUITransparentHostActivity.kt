/*
 * Variant of the host Activity that uses a transparent layout, draws behind the system bars from
 * pre-init, makes the status bar transparent and applies a close transition on finish.
 */
package com.tencent.wemeet.nxui.app

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.WindowCompat
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck

/**
 * 透明宿主 Activity
 */
open class NXUITransparentHostActivity : NXUIHostActivity() {

    override fun getLayoutId(): Int {
        return R.layout.nxui_app_transparent_activity_nx_host
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        super.onPreInit(savedInstanceState)
        // Calls WindowCompat directly instead of the inherited setDecorFitsSystemWindows, so the
        // stored flag, and with it applySystemWindowInsets, keeps its default of true.
        WindowCompat.setDecorFitsSystemWindows(
            window,
            false
        )
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // Must come after super, which sets the status bar to white.
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun finish() {
        super.finish()
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
    }
}
