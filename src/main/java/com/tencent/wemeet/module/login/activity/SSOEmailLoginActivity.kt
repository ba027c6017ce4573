/*
 * SSO email login screen whose layout defaults to the SSO email login layout and whose scroll
 * target is the login button, or null if absent.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

class SSOEmailLoginActivity(private val layoutId: Int = R.layout.activity_sso_email_login) : BaseLoginActivity() {
    override fun getLayoutId() = layoutId
    override fun getScrollTarget(): View? = findViewById(R.id.btnLogin)
}
