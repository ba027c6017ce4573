/*
 * Email authentication screen that inflates its layout and, after base view setup, makes the
 * header's left button finish the activity.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView

class ProfileEmailAuthenticationActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_profile_email_authentication

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(R.id.profileAuthHeaderView)
            .setLeftClickListener {
                // Only finish runs, and no result is returned to the caller.
                finish()
            }
    }
}
