/*
 * SSO domain login screen whose layout defaults to the domain login layout and whose scroll target
 * is the login button, or null if absent.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

class SSODomainLoginActivity(private val layoutId: Int = R.layout.activity_sso_domain_login) : BaseLoginActivity() {
    override fun getLayoutId() = layoutId
    override fun getScrollTarget(): View? = findViewById(R.id.btnLogin)
}
