/*
 * Activity showing the network proxy settings layout; a different layout id can be passed to the
 * constructor.
 */
package com.tencent.wemeet.module.proxy.activity

import com.tencent.wemeet.module.proxy.R
import com.tencent.wemeet.sdk.base.BaseActivity

class NetworkProxyActivity(private val layoutId: Int = R.layout.settings_activity_setting_network_proxy) :
    BaseActivity() {
    override fun getLayoutId(): Int = layoutId
}
