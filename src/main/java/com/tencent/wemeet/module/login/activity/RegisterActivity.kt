/*
 * Registration screen on the login base with the alert UI disabled. Its layout defaults to
 * activity_register, and getScrollTarget returns btnRegister.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

/**
 * 注册页面
 */
class RegisterActivity(private val layoutResId: Int = R.layout.activity_register) : BaseLoginActivity() {

    override fun shouldShowAlertUi(): Boolean =
        false

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun getScrollTarget(): View? {
        return findViewById(R.id.btnRegister)
    }
}
