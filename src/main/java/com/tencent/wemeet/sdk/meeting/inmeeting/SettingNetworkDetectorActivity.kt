/*
 * Shows the network detector settings screen from its layout. Only the header is wired: it gets a
 * back image and a click that finishes the activity, and no title is set here.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import androidx.annotation.LayoutRes
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import kotlinx.android.synthetic.main.activity_setting_network_detector.*

@WemeetModule(name = "app")
class SettingNetworkDetectorActivity(@LayoutRes private val layoutId: Int = R.layout.activity_setting_network_detector) : BaseActivity() {
    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        headerView.setLeftImage(R.drawable.back_normal)
        headerView.setLeftClickListener { finish() }
    }
}
