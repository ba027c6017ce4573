/*
 * Feeds the password login layout to BaseLoginActivity, and the scroll target is its btnLogin
 * progress button, found again on every call.
 */
package com.tencent.wemeet.sdk.account

import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.account.view.CommonProgressButton

class PasswordLoginActivity(private val layoutResId:Int = R.layout.activity_password_login) :BaseLoginActivity() {
    override fun getLayoutId(): Int = layoutResId
    override fun getScrollTarget(): View = findViewById<CommonProgressButton>(R.id.btnLogin)

}
