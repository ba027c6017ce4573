/*
 * Shows the user list meeting settings screen, with a layout id that callers may replace through
 * the constructor.
 */
package com.tencent.wemeet.module.settings.activity

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseActivity

class UserListMeetingSettingActivity(private val layoutId: Int = R.layout.settings_activity_user_list_meeting_setting) : BaseActivity() {
    override fun getLayoutId() = layoutId
}
