/*
 * Full-screen settings page that only configures its window. It has a transparent status bar and a
 * translucent navigation bar, and swipe-back is turned off. The content comes from layoutId, which
 * defaults to the noise-detection layout.
 */
package com.tencent.wemeet.module.settings.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseActivity

class VoicePrintDetectNoiseActivity(@LayoutRes private val layoutId: Int = R.layout.settings_activity_voice_print_detect_noise) :
    BaseActivity() {
    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return layoutId
    }

    protected override fun onPreCreate(savedInstanceState: Bundle?) {
        // The flag is added before super.onPreCreate, so it is already on the window when the base
        // class's pre-create runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        super.onPreCreate(savedInstanceState)
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }
}
