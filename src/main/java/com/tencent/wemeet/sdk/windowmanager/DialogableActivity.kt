/*
 * Chooses the activity's theme and window size from split-window support, first in onPreInit and
 * again after each configuration change, so the window can switch between a full-screen and a
 * dialog-sized layout when that support changes. The layout resource comes from the constructor.
 */
package com.tencent.wemeet.sdk.windowmanager

import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.view.DensityUtil

/**
 * layoutId defaults to 0, which getLayoutId returns as is when a subclass passes nothing.
 */
open class DialogableActivity(
    @LayoutRes private val layoutId: Int = 0
) : BaseActivity() {

    private fun updateTheme() {
        // Split-capable windows keep the full-screen theme and window size; otherwise the activity
        // uses the dialog theme and a fixed 480x520 dp window.
        if (SplitWindowManager.isActivitySplitSupported(this)) {
            setTheme(R.style.AppTheme_NoActionBar)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        } else {
            setTheme(R.style.WmCoreTabletDialogStyle)
            applyWindowSize()
        }
    }

    private fun applyWindowSize() {
        // The attributes are read, edited and assigned back; the assignment is what applies the
        // new size to the window.
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = DensityUtil.dpToPx(480)
        lp.height = DensityUtil.dpToPx(520)
        window.attributes = lp
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        super.onPreInit(savedInstanceState)
        updateTheme()
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Split support is checked again here because it can change with the new configuration.
        updateTheme()
    }
}
