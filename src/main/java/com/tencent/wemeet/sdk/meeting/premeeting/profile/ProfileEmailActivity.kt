/*
 * Email binding screen built from the activity_account_email layout. Tapping the left button of
 * the profileEmailHeaderView header finishes the activity; everything else comes from
 * BaseActivity.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView

/**
 * app: 绑定邮箱
 */
@WemeetModule(name = "app")
class ProfileEmailActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_account_email

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(R.id.profileEmailHeaderView).setLeftClickListener {
            finish()
        }
    }
}
