/*
 * Hosts the warm-up media view in an activity with a transparent status bar and no title bar. The
 * window style follows the orientation: in landscape the status bar is hidden and the background
 * is black, and in portrait the bar is shown and the background uses the warm-up start colour.
 * Back presses go to the media view first.
 */
package com.tencent.wemeet.module.warmupmedia.activity

import android.content.res.Configuration
import android.os.Bundle
import com.tencent.wemeet.module.warmupmedia.R
import com.tencent.wemeet.sdk.util.StatusBarUtil
import warmupbinding.WebinarWarmUpActivityBinding
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 候场素材页面
 */
class WebinarWarmUpActivity(private val layoutId: Int = R.layout.activity_webinar_warm_up) : BaseActivity() {

    private lateinit var binding: WebinarWarmUpActivityBinding

    fun isRotationEnabled(): Boolean = true

    override fun initStatusBar() {
        setupStatusBar()
    }

    fun setupStatusBar(): Boolean {
        StatusBarUtil.setStatusBarTransparent(this, true)
        return true
    }

    fun isTitleBarEnabled(): Boolean = false

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        super.initView()
        // The style is applied here as well as in onConfigurationChanged, so the first frame
        // already matches the starting orientation.
        applyWindowStyle()
        // 初始化视图
        binding = WebinarWarmUpActivityBinding.bind(
            findViewById(R.id.warmUpMediaView)
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This reruns the landscape/portrait styling whenever the configuration changes while the
        // activity stays alive.
        applyWindowStyle()
    }

    private fun applyWindowStyle() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            StatusBarUtil.setStatusBarVisible(this, false)
            window.decorView.setBackgroundResource(android.R.color.black)
        } else {
            StatusBarUtil.setStatusBarVisible(this, true)
            window.decorView.setBackgroundResource(R.color.warmup_media_bg_start_color)
        }
    }

    override fun onBackPressed() {
        // When the media view reports that it consumed the back press, the activity stays open.
        if (binding.warmUpMediaView.onBackPressed()) return
        super.onBackPressed()
    }
}
