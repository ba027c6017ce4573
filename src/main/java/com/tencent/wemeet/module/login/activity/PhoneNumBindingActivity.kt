/*
 * Phone number binding screen whose layout defaults to the binding layout; its non-null scroll
 * target requires btnConfirm in that layout, and swipe-back is reported as off.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

/**
 * 手机号绑定页面
 */
class PhoneNumBindingActivity(private val layoutId: Int = R.layout.activity_phone_num_binding) : BaseLoginActivity() {
    override fun getLayoutId() = layoutId
    override fun getScrollTarget(): View = findViewById(R.id.btnConfirm)
    override fun isSwipeBackEnabled() = false
}
