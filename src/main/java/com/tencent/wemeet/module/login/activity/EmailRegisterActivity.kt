/*
 * Email registration screen built on the shared login base. Its layout id comes from the
 * constructor and defaults to activity_email_register, and getScrollTarget returns the
 * btnPhoneRegister view.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

/**
 * 邮箱注册页面
 * */
internal class EmailRegisterActivity(private val layoutResId: Int = R.layout.activity_email_register) :
    BaseLoginActivity() {

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun getScrollTarget(): View? {
        return findViewById(R.id.btnPhoneRegister)
    }
}
