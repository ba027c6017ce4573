/*
 * Runs the SMS-code login screen by linking its inputs and buttons to a view model. Each text edit
 * or click becomes a handle call, carrying a map built from the phone and code inputs where
 * needed. The view model answers through the VMProperty setters, which update button state, labels
 * and visibility. Intent extras pre-fill the phone number once layout has run, and they are also
 * sent to the code input's view model on every attach. While the view is attached it listens on
 * the default EventBus and closes its activity on a login-success event.
 */
package com.tencent.wemeet.module.login.view

import events.LoginSuccessEvent
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.privacy.PrivacyAlertHandler
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import databinding.ViewSmsCodeLoginBinding
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "login")
class SmsCodeLoginView constructor(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {

    override val viewModelType: Int = 859298630
    /**
     * Inflating with this view as the parent attaches the child views at construction, so they
     * already exist when onFinishInflate wires them.
     */
    private val binding = ViewSmsCodeLoginBinding.inflate(LayoutInflater.from(context), this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.headerView.setDefaultAction(activity)
        binding.tvGuideToPasswordLogin.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.btnGuideToRegister.setOnClickListener(this)
        binding.btnSmsCodeNotReceive.setOnClickListener(this)
        binding.btnOtherLoginMethods.setOnClickListener(this)
        // The providers are lambdas that read the phone input each time they are called, so the
        // code input gets the current number and area code rather than the values present at
        // setup.
        binding.viewSmsCodeInput.phoneNumberProvider = { binding.viewPhoneInput.phoneNumber }
        binding.viewSmsCodeInput.areaCodeProvider = { binding.viewPhoneInput.areaCode }
        binding.viewSmsCodeInput.businessIdProvider = BusinessIdProvider()
        // The full phone text is sent on every edit, tagged type 1. For example, typing "138"
        // sends three calls with "1", "13" and "138".
        binding.viewPhoneInput.addPhoneNumberTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                getViewModel().handle(
                    594525195,
                    Variant.ofMap(
                        "type" to 1,
                        "content" to s.toString()
                    )
                )
            }
        })
        // Same message id as the phone watcher, but tagged type 2 so the view model can tell the
        // code text from the phone text.
        binding.viewSmsCodeInput.addSmsCodeTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                getViewModel().handle(
                    594525195,
                    Variant.ofMap(
                        "type" to 2,
                        "content" to s.toString()
                    )
                )
            }
        })

        val intent = activity.intent
        // When the activity has no extras, the chain yields null and the phone field is left
        // empty.
        val variant: Variant.Map? = intent?.extras?.toVariant()
        if (variant != null) {
            if (variant.has("phone")) {
                val phone = variant.getString("phone")
                // The phone number is filled in once the input view has been laid out
                binding.viewPhoneInput.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.viewPhoneInput.setPhoneNumber(phone)
                        // Removing the listener after its first run keeps later layout passes from
                        // overwriting what the user has typed since.
                        binding.viewPhoneInput.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelCreated(vm)
        // Privacy alerts from this view model are shown using this view's context.
        vm.bindAlertUI(PrivacyAlertHandler(context))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Unregister first so the view is never subscribed twice
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().register(this)
        binding.viewPhoneInput.requestFocus()
        // The extras are read again on each attach, so a view that is detached and reattached
        // sends the same bundle to the code input's own view model again.
        val variant = activity.intent?.extras?.toVariant()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "SmsCodeLogin: $variant", null, "SmsCodeLoginView.kt", "onAttachedToWindow", 183)
        variant?.let { bundle ->
            binding.viewSmsCodeInput.getViewModel().handle(167231550, bundle)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This pairs with the register in onAttachedToWindow, so login-success events stop
        // reaching a detached view.
        EventBus.getDefault().unregister(this)
    }

    @VMProperty(name = 17531494)
    fun onBindBtnLoginInProgress(b: Boolean) {
        binding.btnLogin.setProgressEnable(b)
    }

    @VMProperty(name = 863936577)
    fun onBindBtnLoginEnable(b: Boolean) {
        binding.btnLogin.isEnabled = b
    }

    @VMProperty(name = 192106905)
    fun onBindRegisterVisible(b: Boolean) {
        binding.btnGuideToRegister.setVisible(b)
    }

    @VMProperty(name = 1007370694)
    fun onBindBtnOtherLoginMethodText(s: String) {
        binding.btnOtherLoginMethods.text = s
    }

    @VMProperty(name = 1146116100)
    fun onBindGuideToPasswordLoginText(s: String) {
        binding.tvGuideToPasswordLogin.text = s
    }

    @VMProperty(name = 107370079)
    fun onBindTextTitle(s: String) {
        binding.tvTitle.text = s
    }

    @VMProperty(name = 1010352734)
    fun onBindGuideToRegisterText(s: String) {
        binding.btnGuideToRegister.text = s
    }

    @VMProperty(name = 372042151)
    fun onBindBtnLoginText(s: String) {
        binding.btnLogin.text = s
    }

    @VMProperty(name = 582447828)
    fun onBindSmsCodeNotReceivedText(s: String) {
        binding.btnSmsCodeNotReceive.text = s
    }

    @VMProperty(name = 911555194)
    fun onBindSmsCodeNotReceivedVisible(b: Boolean) {
        binding.btnSmsCodeNotReceive.setVisible(b)
    }

    /**
     * Dispatch is by view id, and clicks on views not listed are ignored. Login sends area, phone
     * and code; register and password guidance send area and phone only; the other two buttons
     * send no payload.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLogin -> {
                getViewModel().handle(
                    485471126,
                    Variant.ofMap(
                        "area" to binding.viewPhoneInput.areaCode,
                        "phone" to binding.viewPhoneInput.phoneNumber,
                        "code" to binding.viewSmsCodeInput.smsCode
                    )
                )
            }
            R.id.btnGuideToRegister -> {
                getViewModel().handle(
                    1158540814,
                    Variant.ofMap(
                        "area" to binding.viewPhoneInput.areaCode,
                        "phone" to binding.viewPhoneInput.phoneNumber
                    )
                )
            }
            R.id.btnOtherLoginMethods -> {
                getViewModel().handle(101394707)
            }
            R.id.btnSmsCodeNotReceive -> {
                getViewModel().handle(442437946)
            }
            R.id.tvGuideToPasswordLogin -> {
                getViewModel().handle(
                    997088211,
                    Variant.ofMap(
                        "area" to binding.viewPhoneInput.areaCode,
                        "phone" to binding.viewPhoneInput.phoneNumber,
                    )
                )
            }
        }
    }

    @Subscribe
    fun onLoginSuc(event: LoginSuccessEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, event.toString(), null, "SmsCodeLoginView.kt", "onLoginSuc", 196)
        // Any LoginSuccessEvent posted while the view is registered closes the hosting activity.
        activity.finish()
    }

    @VMProperty(name = 555077654)
    fun onShowOtherLoginMethods(data: Variant.List) {
        // The view model supplies the list of methods, and it is shown together with this view's
        // resources.
        showLoginMethodsActionSheet(resources, data)
    }

    /**
     * Every call gives the code input the same fixed business id, 2.
     */
    private class BusinessIdProvider : () -> Int {
        override fun invoke(): Int {
            return 2
        }
    }
}
