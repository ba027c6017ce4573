/*
 * Supplies the notification settings layout to BaseActivity; a system launch uses the no-argument
 * constructor, so the default layout id applies.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * @Description: schedule_meeting
 */
class NotificationSettingActivity(private val layoutId: Int = R.layout.activity_notification_setting) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }
}
