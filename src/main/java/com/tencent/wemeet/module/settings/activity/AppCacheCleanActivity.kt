/*
 * Supplies its layout id to the base activity through getLayoutId, by default the app cache clean
 * layout.
 */
package com.tencent.wemeet.module.settings.activity

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseActivity

class AppCacheCleanActivity(private val layoutId: Int = R.layout.wm_settings_activity_app_cache_clean) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }
}
