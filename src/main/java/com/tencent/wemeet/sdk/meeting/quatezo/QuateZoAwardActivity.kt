/*
 * Hosts the award screen by passing a layout resource to BaseActivity, which defaults to the
 * after-meeting award layout.
 */
package com.tencent.wemeet.sdk.meeting.quatezo

import androidx.annotation.LayoutRes
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class QuateZoAwardActivity(
    @LayoutRes private val layoutId: Int = R.layout.activity_after_meeting_award,
) : BaseActivity() {
    override fun getLayoutId() = layoutId
}
