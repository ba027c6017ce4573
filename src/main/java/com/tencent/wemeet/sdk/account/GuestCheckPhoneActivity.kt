/*
 * Feeds the check-phone layout to BaseLoginActivity and reports its btnRegister progress button,
 * looked up on each call, as the scroll target.
 */
package com.tencent.wemeet.sdk.account

import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.account.view.CommonProgressButton

class GuestCheckPhoneActivity(private val layoutResId:Int = R.layout.activity_common_check_phone) : BaseLoginActivity() {
    override fun getLayoutId() = layoutResId
    override fun getScrollTarget(): View = findViewById<CommonProgressButton>(R.id.btnRegister)
}
