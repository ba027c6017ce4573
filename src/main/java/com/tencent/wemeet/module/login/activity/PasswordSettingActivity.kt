/*
 * Password setting screen whose layout defaults to the setting layout and whose scroll target is
 * the confirm button, or null if that view is absent.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

class PasswordSettingActivity(private val layoutId: Int = R.layout.activity_password_setting) : BaseLoginActivity() {
    override fun getLayoutId() = layoutId
    override fun getScrollTarget(): View? = findViewById(R.id.btnConfirm)
}
