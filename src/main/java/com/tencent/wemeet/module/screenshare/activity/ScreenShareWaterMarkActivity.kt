/*
 * Hosts the screen-share watermark setting screen through view binding under a transparent status
 * bar, and sends back presses to the watermark view.
 */
package com.tencent.wemeet.module.screenshare.activity

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.sdk.base.BaseActivity
import app.screenshare.binding.ScreenShareWaterMarkSettingBinding

class ScreenShareWaterMarkActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_screen_share_water_mark_setting
    /**
     * Set only in initViewBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScreenShareWaterMarkSettingBinding
    override fun isViewBindingEnabled(): Boolean = allowBack
    private var allowBack = true
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setStatusBarColor(this, com.tencent.wemeet.sdk.util.R.color.wm_color_background_quinary)
    }

    /**
     * Super is not called, so the back press is left entirely to the watermark view's onBack
     * rather than closing the activity here.
     */
    override fun onBackPressed() {
        binding.waterMarkView.onBack()
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = ScreenShareWaterMarkSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Android applies window.statusBarColor only when the window draws system bar backgrounds,
        // so this flag precedes the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
}
