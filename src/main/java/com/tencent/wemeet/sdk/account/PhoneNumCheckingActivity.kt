/*
 * Feeds the phone number checking layout to BaseLoginActivity, and getScrollTarget looks up the
 * btnNext progress button each time it is called.
 */
package com.tencent.wemeet.sdk.account

import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.account.view.CommonProgressButton

class PhoneNumCheckingActivity(private val layoutResId:Int = R.layout.activity_phone_num_checking) :BaseLoginActivity() {
    override fun getLayoutId(): Int = layoutResId
    override fun getScrollTarget(): View {
        return findViewById<CommonProgressButton>(R.id.btnNext)
    }
}
