/*
 * Displays the activity_simulateneou_channel layout through BaseActivity. Its initView override
 * only calls the base class and adds no setup of its own.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import androidx.annotation.LayoutRes
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity

@WemeetModule(name = "app")
class SimultaneousChannelActivity(@LayoutRes private val layoutId: Int = R.layout.activity_simulateneou_channel) : BaseActivity() {
    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        super.initView()
    }

}
