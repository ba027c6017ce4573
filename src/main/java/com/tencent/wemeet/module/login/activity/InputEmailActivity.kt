package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

/**
 * Login-base screen that returns false from shouldShowAlertUi. Its default layout is
 * activity_input_email, and getScrollTarget returns btnNext.
 */
internal class InputEmailActivity(private val layoutResId: Int = R.layout.activity_input_email) : BaseLoginActivity() {
    override fun shouldShowAlertUi(): Boolean =
        false

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun getScrollTarget(): View? {
        return findViewById(R.id.btnNext)
    }
}
