/*
 * Hosts the after-schedule sharing page and plays a close transition each time the page is paused.
 */
package com.tencent.wemeet.module.invite.activity

import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 预约成功分享页
 */

class AfterScheduleShareActivity(
    private val layoutId: Int = R.layout.after_schedule_sharing_activity,
) : BaseActivity() {

    override fun getLayoutId(): Int = layoutId

    override fun onPause() {
        super.onPause()
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
    }
}
