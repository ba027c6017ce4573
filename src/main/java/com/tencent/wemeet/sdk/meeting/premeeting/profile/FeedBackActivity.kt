/*
 * Feedback screen whose only behaviour is handing the activity_feedback layout to BaseActivity.
 * Everything else comes from the base class.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * app: 意见反馈
 */
@WemeetModule(name = "app")
class FeedBackActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_feedback

}
