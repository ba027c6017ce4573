/*
 * Supplies the activity's layout resource to the base activity, using the announcement layout by
 * default.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home

import com.tencent.wemeet.module.base.R

import com.tencent.wemeet.sdk.base.BaseActivity

class AnnouncementActivity(
    private val layoutId: Int = R.layout.activity_announcement,
) : BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }
}
