/*
 * Screen that only supplies the verification-code checking layout, which the constructor can
 * override, to the common base activity.
 */
package com.tencent.wemeet.sdk.account

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity

@WemeetModule(name = "app")
class VerCodeCheckingActivity(private val layoutResId: Int = R.layout.activity_ver_code_checking) : BaseActivity() {
    override fun getLayoutId(): Int = layoutResId
}
