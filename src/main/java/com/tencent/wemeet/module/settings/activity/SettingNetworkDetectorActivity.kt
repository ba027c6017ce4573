/*
 * Hosts the network detector screen. getLayoutId supplies its layout, and initView finds the
 * header view and applies its default action.
 */
package com.tencent.wemeet.module.settings.activity

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.BaseActivity

class SettingNetworkDetectorActivity(
    private val layoutId: Int = R.layout.settings_activity_setting_network_detector
) : BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        findViewById<HeaderView>(R.id.headerView).setDefaultAction(this)
    }

}
