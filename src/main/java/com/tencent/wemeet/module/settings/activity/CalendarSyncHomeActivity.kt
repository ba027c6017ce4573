/*
 * Supplies the calendar sync home layout through getLayoutId and returns true from
 * shouldAutoExitPip to the base activity.
 */
package com.tencent.wemeet.module.settings.activity

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseActivity

class CalendarSyncHomeActivity(private val layoutId: Int = R.layout.settings_activity_calendar_sync_home) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun shouldAutoExitPip(): Boolean {
        return true
    }
}
