/*
 * Email-code login screen whose layout comes from the constructor parameter. Between
 * onCreateSafely and onDestroy it is registered on the default EventBus. During that time, any
 * posted EmailChangedEvent rewrites the email field.
 */
package com.tencent.wemeet.module.login.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.BaseLoginActivity
import loginevent.EmailChangedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

class EmailCodeLoginActivity(
    @LayoutRes
    private val layoutId: Int = R.layout.activity_email_code_login
) : BaseLoginActivity() {

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun getScrollTarget(): View? = findViewById(R.id.btnLogin)

    override fun getLayoutId(): Int = layoutId

    override fun onDestroy() {
        super.onDestroy()
        // This unregister pairs with the register in onCreateSafely, so the bus stops holding and
        // delivering to a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * There is no threadMode, so EventBus calls this on the posting thread. Because it touches
     * views, the event is expected from the main thread.
     */
    @Subscribe
    public fun onEmailChangedResult(emailChangedEvent: EmailChangedEvent){
        val etEmail = findViewById<EditText>(R.id.etAccountEmail)
        etEmail.setText(emailChangedEvent.email)
        // This puts the cursor after the last character; for example, an email of length 5 gives
        // selection 5.
        etEmail.setSelection(emailChangedEvent.email.length)
    }

}
