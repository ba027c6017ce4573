/*
 * A screen with no behavior of its own beyond returning the layout given to its constructor.
 */
package com.tencent.wemeet.module.login.activity

import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 微信绑定确认页面
 */
class WxBindingConfirmActivity(
    private val layoutId: Int = R.layout.activity_wx_binding_confirm,
) : BaseActivity() {
    override fun getLayoutId() = layoutId
}
