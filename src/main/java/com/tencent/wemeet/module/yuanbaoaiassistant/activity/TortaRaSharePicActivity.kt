/*
 * Shows a full-screen share-image page that inflates its layout through view binding, makes the
 * status bar transparent with dark icons and, on API 29 and later, stops the system from adding a
 * contrast scrim behind the navigation bar; creation and destruction are logged.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.yuanbaoaiassistant.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import melvitro.ai.binding.SharePicActivityBinding

/**
 * Desc: 分享图片页面
 */
class TortaRaSharePicActivity(@LayoutRes layoutId: Int = R.layout.wm_melvitro_ai_assistant_share_pic_activity) :
    BaseActivity() {

    @LayoutRes
    private val layoutRes: Int = layoutId

    override fun getLayoutId(): Int = layoutRes

    override fun isViewBindingEnabled(): Boolean = true
    /**
     * Assigned in initViewBinding and used as the content view.
     */
    private lateinit var binding: SharePicActivityBinding

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "melvitro share pic created", null,
            "TortaRaSharePicActivity.kt", "onCreateSafely", 26
        )
        window.statusBarColor = Color.TRANSPARENT
        NavigationBarUtil.setLightStatusBar(this, true)
        // isNavigationBarContrastEnforced exists only from API 29, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "melvitro share pic destroyed", null,
            "TortaRaSharePicActivity.kt", "onDestroy", 36
        )
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = SharePicActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
