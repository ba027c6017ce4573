/*
 * A screen that inflates the layout given to its constructor and, once it is created, sets the
 * status bar to a background color from the shared util resources.
 */
package com.tencent.wemeet.module.login.activity

import android.os.Bundle
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 登录输入验证码页面
 */
class VerCodeCheckingActivity(
    private val layoutId: Int = R.layout.activity_ver_code_checking,
) : BaseActivity() {
    override fun getLayoutId() = layoutId

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after the super call, so the base creation steps finish before the color is
        // applied.
        setStatusBarColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_quaternary)
    }
}
