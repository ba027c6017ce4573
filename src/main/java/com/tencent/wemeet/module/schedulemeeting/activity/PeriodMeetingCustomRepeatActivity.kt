/*
 * Supplies the custom repeat layout to BaseActivity; a system launch uses the no-argument
 * constructor, so the default layout id applies.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * @Description: schedule_meeting
 */
class PeriodMeetingCustomRepeatActivity(private val layoutId: Int = R.layout.activity_period_meeting_custom_repeat) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }
}
