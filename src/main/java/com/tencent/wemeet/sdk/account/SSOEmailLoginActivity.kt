/*
 * Because the layout parameter has a default, Kotlin also emits a no-argument constructor that
 * uses the SSO email login layout, and getScrollTarget returns btnLogin.
 */
package com.tencent.wemeet.sdk.account

import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.account.view.CommonProgressButton

class SSOEmailLoginActivity(private val layoutResId:Int= R.layout.activity_sso_email_login) :BaseLoginActivity() {
    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun getScrollTarget(): View {
        return findViewById<CommonProgressButton>(R.id.btnLogin)
    }
}
