/*
 * Login-base screen with the base alert UI turned off. Its layout defaults to
 * activity_login_email_auth, and getScrollTarget returns the btnNext view.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

internal class LoginEmailAuthActivity(private val layoutResId: Int = R.layout.activity_login_email_auth) : BaseLoginActivity() {

    override fun shouldShowAlertUi(): Boolean =
        false

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun getScrollTarget(): View? {
        return findViewById(R.id.btnNext)
    }
}
