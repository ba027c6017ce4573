/*
 * Feeds the register layout to BaseLoginActivity, and the scroll target is btnRegister, which any
 * layout passed in instead must also contain.
 */
package com.tencent.wemeet.sdk.account

import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.account.view.CommonProgressButton

class RegisterActivity(private val layoutResId:Int = R.layout.activity_register) :BaseLoginActivity() {
    override fun getLayoutId(): Int = layoutResId
    override fun getScrollTarget(): View {
        return  findViewById<CommonProgressButton>(R.id.btnRegister)
    }
}
