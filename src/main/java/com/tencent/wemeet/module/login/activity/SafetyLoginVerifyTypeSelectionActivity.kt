/*
 * A login screen that takes its layout from a constructor parameter with a default, turns off the
 * base class's alert UI and gives no scroll target.
 */
package com.tencent.wemeet.module.login.activity

import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity

/**
 * 安全登录校验方式选择页
 */
class SafetyLoginVerifyTypeSelectionActivity(
    private val layoutId: Int = R.layout.activity_safety_login_type_selection
) : BaseLoginActivity() {
    override fun getLayoutId() = layoutId

    override fun shouldShowAlertUi(): Boolean {
        return false
    }

    /**
     * Returns null, so no view is offered to the base class as a scroll target.
     */
    override fun getScrollTarget(): View? {
        return null
    }

}
