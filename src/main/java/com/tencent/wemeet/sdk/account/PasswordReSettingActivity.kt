/*
 * Screen that shows the password-resetting layout by default and hands its login base class the
 * confirm progress button as its scroll target.
 */
package com.tencent.wemeet.sdk.account

import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.account.view.CommonProgressButton
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class PasswordReSettingActivity(private val layoutResId: Int = R.layout.activity_password_resetting) : BaseLoginActivity() {
    override fun getLayoutId(): Int = layoutResId

    override fun getScrollTarget(): View {
        return findViewById<CommonProgressButton>(R.id.btnConfirm)
    }
}
