/*
 * Password reset screen whose layout defaults to the resetting layout; its scroll target is
 * declared non-null, so btnConfirm must exist in the layout whenever it is asked for.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

class PasswordReSettingActivity(private val layoutId: Int = R.layout.activity_password_resetting) : BaseLoginActivity() {
    override fun getLayoutId() = layoutId
    override fun getScrollTarget(): View = findViewById(R.id.btnConfirm)
}
