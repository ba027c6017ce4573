/*
 * Activity showing the meeting type selection layout; its constructor parameter can supply another
 * layout id.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity

class ScheduleMeetingTypeSelectActivity(private val layoutId: Int = R.layout.activity_schedule_meeting_type_select) :
    BaseActivity() {
    override fun getLayoutId(): Int = layoutId


}
