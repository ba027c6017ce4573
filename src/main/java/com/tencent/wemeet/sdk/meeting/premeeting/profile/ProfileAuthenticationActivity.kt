/*
 * Real-name authentication screen built from the activity_profile_authentication layout. Tapping
 * the left button of the profileAuthHeaderView header finishes the activity; everything else comes
 * from BaseActivity.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView

/**
 * app: 实名认证
 */
@WemeetModule(name = "app")
class ProfileAuthenticationActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_profile_authentication

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(R.id.profileAuthHeaderView).setLeftClickListener {
            finish()
        }
    }
}
