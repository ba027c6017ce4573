/*
 * Email login screen that returns its layout id, defaulting to the email login layout, and offers
 * the login button as its scroll target.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

class EmailLoginActivity(private val layoutId: Int = R.layout.activity_email_login) : BaseLoginActivity() {
    override fun getLayoutId() = layoutId
    override fun getScrollTarget(): View? = findViewById(R.id.btnLogin)
}
