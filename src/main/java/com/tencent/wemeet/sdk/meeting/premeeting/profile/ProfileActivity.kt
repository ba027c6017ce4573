/*
 * Personal settings screen built from the activity_profile layout. Tapping the left button of the
 * profileHeaderView header finishes the activity, which is its only behaviour beyond BaseActivity.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView

/**
 * profile: 个人设置
 */
@WemeetModule(name = "app")
class ProfileActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_profile

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(R.id.profileHeaderView).setLeftClickListener {
            finish()
        }
    }
}
