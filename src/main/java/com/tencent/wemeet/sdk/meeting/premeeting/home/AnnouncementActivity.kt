package com.tencent.wemeet.sdk.meeting.premeeting.home

import com.tencent.wemeet.module.base.R

import ui.BaseActivity

class AnnouncementActivity(
    private val layoutId: Int = R.layout.activity_announcement,
) : BaseActivity() {
    override fun getLayoutResId(): Int {
        return layoutId
    }
}
