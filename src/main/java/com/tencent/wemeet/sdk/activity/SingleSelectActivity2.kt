/*
 * Shows the dialog-style single-select layout in a transparent window anchored to the bottom of
 * the screen. The window setup runs in initView and again after every configuration change.
 */
package com.tencent.wemeet.sdk.activity

import android.content.res.Configuration
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.BaseActivity

class SingleSelectActivity2(private val layoutId: Int = R.layout.activity_common_dialog_single_select) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Must run again here because the cutout mode chosen in setViewWindow depends on the current
     * orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setViewWindow()
    }

    override fun initView() {
        super.initView()
        setViewWindow()
    }

    private fun setViewWindow() {
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.setGravity(Gravity.BOTTOM)
        // Reassigning attributes makes the window apply the edited width, height and cutout mode.
        window.attributes = window.attributes.apply {
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = WindowManager.LayoutParams.MATCH_PARENT
            // Cutout mode exists only from API 28; landscape lets content extend into short-edge
            // cutouts, while portrait keeps the default mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    this.layoutInDisplayCutoutMode =
                        android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                } else {
                    this.layoutInDisplayCutoutMode =
                        android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
                }
            }
        }
        // Tapping outside the content finishes the activity, and the transparent background leaves
        // the screen behind visible around the bottom-anchored layout.
        setFinishOnTouchOutside(true)
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

}
