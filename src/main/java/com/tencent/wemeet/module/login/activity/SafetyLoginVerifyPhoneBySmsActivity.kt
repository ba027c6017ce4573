/*
 * Login-base screen for verifying the bound phone by SMS code. It disables the alert UI, defaults
 * to activity_safety_login_verify_phone_by_sms, and returns null from getScrollTarget, so no
 * scroll target is given.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

// <!-- 查验绑定手机警告-验证手机验证码 -->
internal class SafetyLoginVerifyPhoneBySmsActivity(private val layoutResId: Int = R.layout.activity_safety_login_verify_phone_by_sms) : BaseLoginActivity() {

    override fun shouldShowAlertUi(): Boolean =
        false

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun getScrollTarget(): View? {
        return null
    }
}
