/*
 * Supplies BaseActivity with nothing but a layout id. The id comes from the constructor and
 * defaults to activity_email_ver_code_checking.
 */
package com.tencent.wemeet.module.login.activity

import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.base.BaseActivity

internal class EmailVerCodeCheckingActivity(private val layoutResId: Int = R.layout.activity_email_ver_code_checking) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutResId
    }
}
