/*
 * Feeds the SMS code login layout to BaseLoginActivity and returns its btnLogin progress button as
 * the scroll target on each call.
 */
package com.tencent.wemeet.sdk.account

import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.account.view.CommonProgressButton

class SmsCodeLoginActivity(private val layoutResId:Int = R.layout.activity_smscode_login) :BaseLoginActivity() {
    override fun getLayoutId() = layoutResId
    override fun getScrollTarget(): View =  findViewById<CommonProgressButton>(R.id.btnLogin)
}
