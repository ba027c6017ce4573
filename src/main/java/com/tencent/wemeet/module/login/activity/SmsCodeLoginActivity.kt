/*
 * SMS code login screen that listens on the default EventBus for PhoneNumberEvent, such as the one
 * PasswordLoginActivity posts when it pauses, and copies the number into its phone input. It
 * registers after the base creation step and unregisters on destroy, so it only receives numbers
 * posted while it is alive.
 */
package com.tencent.wemeet.module.login.activity

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.view.PhoneNumberInputView
import loginevents.PhoneNumberEvent
import com.tencent.wemeet.sdk.account.BaseLoginActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

class SmsCodeLoginActivity(private val layoutId: Int = R.layout.activity_smscode_login) : BaseLoginActivity() {
    override fun getLayoutId() = layoutId
    override fun getScrollTarget(): View? = findViewById(R.id.btnLogin)

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering drops EventBus's reference to this activity, so no events reach it after
        // destruction.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The default thread mode delivers on the posting thread, which is the main thread when the
     * event comes from onPause.
     */
    @Subscribe
    fun onPhoneNumberResult(phoneNumberEvent: PhoneNumberEvent) {
        val phoneInputView = findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput)
        phoneInputView.setPhoneNumber(phoneNumberEvent.phoneNumber)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun isSwipeBackEnabled() = false
}
