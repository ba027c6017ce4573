/*
 * Supplies the network proxy setting layout through getLayoutId. Once the base afterCreate has
 * run, it sets the status bar to the senary background color.
 */
package com.tencent.wemeet.module.settings.activity

import android.os.Bundle
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseActivity

class NetworkProxyActivity(private val layoutId: Int = R.layout.settings_activity_setting_network_proxy) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        setStatusBarColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_senary)
    }
}
