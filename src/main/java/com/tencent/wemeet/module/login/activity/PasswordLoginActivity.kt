/*
 * Password login screen that blocks screenshots while it exists and posts the typed phone number
 * on the default EventBus each time it pauses, so other screens can pick it up. The secure flag is
 * set after the base creation step and cleared in onDestroy before the base teardown.
 */
package com.tencent.wemeet.module.login.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.view.PhoneNumberInputView
import loginevents.PhoneNumberEvent
import com.tencent.wemeet.sdk.account.BaseLoginActivity
import org.greenrobot.eventbus.EventBus

class PasswordLoginActivity(private val layoutId: Int = R.layout.activity_password_login) : BaseLoginActivity() {
    override fun getLayoutId() = layoutId
    override fun getScrollTarget(): View? = findViewById(R.id.btnLogin)

    override fun onDestroy() {
        // 允许截屏
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // 记录输入状态
        val phoneInputView = findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput)
        // A plain EventBus post reaches only subscribers registered at this moment, such as a live
        // SmsCodeLoginActivity.
        EventBus.getDefault().post(PhoneNumberEvent(phoneInputView.getPhoneNumber()))
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        // 防截屏策略
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun isSwipeBackEnabled() = false
}
