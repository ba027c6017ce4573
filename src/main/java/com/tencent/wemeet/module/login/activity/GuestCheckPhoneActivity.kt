/*
 * Phone-check screen on the login base. It uses the activity_common_check_phone layout by default
 * and returns btnRegister as its scroll target.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.view.GuestCheckPhoneView
import com.tencent.wemeet.sdk.account.BaseLoginActivity

/**
 * 手机号校验页面
 */
class GuestCheckPhoneActivity(private val layoutResId: Int = R.layout.activity_common_check_phone) : BaseLoginActivity() {

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun getScrollTarget(): View? {
        return findViewById(R.id.btnRegister)
    }

    /**
     * handleBack on the guestCheckView is called after the base class has handled the press, so
     * the view's hook runs regardless of what super did.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        findViewById<GuestCheckPhoneView>(R.id.guestCheckView).run {
            handleBack()
        }
    }


}
