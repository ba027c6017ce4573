/*
 * Login-base screen for verifying the bound phone by password. It turns the alert UI off, uses
 * activity_safety_login_verify_phone_by_password by default, and gives the base no scroll target,
 * because getScrollTarget returns null.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

// <!-- 查验绑定手机警告-验证密码 -->
internal class SafetyLoginVerifyPhoneByPasswordActivity(private val layoutResId: Int = R.layout.activity_safety_login_verify_phone_by_password) : BaseLoginActivity() {

    override fun shouldShowAlertUi(): Boolean =
        false

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun getScrollTarget(): View? {
        return null
    }
}
