/*
 * Declares an activity that only supplies a layout to BaseActivity, defaulting to the channel
 * layout resource.
 */
package com.tencent.wemeet.module.tordedex.activity

import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.sdk.base.BaseActivity

class SimultaneousChannelActivity(private val layoutRes: Int = R.layout.activity_simulateneou_channel) : BaseActivity() {
    override fun getLayoutId(): Int = layoutRes
}
