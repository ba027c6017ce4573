/*
 * A translucent, immersive activity that wraps its WarmUpModeView in a view binding. It restyles
 * the window on creation and on every configuration change. Back presses go to that view first,
 * and instance state is saved and restored through it.
 */
package com.tencent.wemeet.module.joinmeeting.activity

import android.content.res.Configuration
import android.os.Bundle
import joinmeeting.binding.WarmUpModeViewBinding
import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.module.joinmeeting.view.WarmUpModeView
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.NavigationBarUtil

class WebinarWarmUpActivity(private val layoutId: Int = R.layout.activity_webinar_warm_up) : BaseActivity() {
    private lateinit var binding: WarmUpModeViewBinding

    private fun applyWindowStyle() {
        // Landscape hides the navigation bar and uses a black background. Any other orientation
        // shows the bar and uses the warm-up colour resource.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isLandscape) {
            NavigationBarUtil.setNavigationBarVisible(this, false)
            window.decorView.setBackgroundResource(android.R.color.black)
        } else {
            NavigationBarUtil.setNavigationBarVisible(this, true)
            window.decorView.setBackgroundResource(R.color.warmup_media_bg_start_color)
        }
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        applyWindowStyle()
        // The binding is lateinit and set only here. Back handling and state save/restore read it,
        // so they must not run before onCreateSafely.
        binding = WarmUpModeViewBinding.bind(findViewById<WarmUpModeView>(R.id.warmUpMediaView))
    }

    override fun shouldAutoExitPip(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = layoutId

    override fun onBackPressed() {
        // The view gets the back press first. A true result means it consumed the press, and the
        // activity does not close.
        if (binding.warmUpModeView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyWindowStyle()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding.warmUpModeView.restoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.warmUpModeView.saveInstanceState(outState)
    }

    override fun isTranslucent() = true

    override fun shouldSetStatusBarColor() = false

    override fun shouldSkipSystemUi(): Boolean {
        // Each call also switches on immersive mode as a side effect before answering true.
        NavigationBarUtil.setImmersive(this, true)
        return true
    }
}
