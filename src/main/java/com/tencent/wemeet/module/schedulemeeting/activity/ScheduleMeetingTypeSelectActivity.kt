package com.tencent.wemeet.module.schedulemeeting.activity

import com.tencent.wemeet.module.schedulemeeting.R
import base.BaseActivity

/**
 * Only the layout is supplied; all behaviour comes from BaseActivity.
 */
class ScheduleMeetingTypeSelectActivity(override val layoutId: Int = R.layout.activity_schedule_meeting_type_select) :
    BaseActivity() {

}
