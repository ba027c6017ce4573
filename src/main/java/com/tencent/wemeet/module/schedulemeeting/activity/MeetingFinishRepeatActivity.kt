/*
 * An activity whose only customization is its layout, taken from a constructor parameter with a
 * default value.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity

class MeetingFinishRepeatActivity(private val layoutId: Int = R.layout.activity_meeting_finish_repeat) : BaseActivity() {
    override fun getLayoutId(): Int {
        return this.layoutId
    }
}
