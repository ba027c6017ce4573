/*
 * A phone-and-password login screen driven by a view model. Clicks and text edits become handle
 * calls carrying the typed area, phone and password, and the VMProperty methods push view-model
 * values back into the inflated widgets. onFinishInflate wires the listeners and fills in the
 * phone and area from the activity's intent extras. onAttachedToWindow registers the view on the
 * default EventBus, and onViewModelDetached unregisters it. A LoginSuccessEvent closes the
 * activity, and a captcha request resends the login payload with ticket and rand_string added.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver

import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.privacy.PrivacyAlertHandler
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import events.LoginSuccessEvent
import databinding.PasswordLoginBinding
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "login")
class PasswordLoginView(context: Context, attrs: AttributeSet) : TouchHideImmConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>, View.OnClickListener {

    override val viewModelType: Int = 369746613

    /**
     * Passing this as the parent adds the layout's views to this view while the object is being
     * built, so the binding fields already exist when onFinishInflate runs.
     */
    private val binding = PasswordLoginBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Dispatches on the clicked view's id; an id not listed here does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvGuideToSmsCodeLogin -> {
                getViewModel().handle(
                    848397016,
                    Variant.ofMap(
                        "area" to binding.etPhoneNumber.getAreaCode(),
                        "phone" to binding.etPhoneNumber.getPhoneNumber()
                    )
                )
            }
            // Uses the same three keys as the captcha retry in onBindShowCaptcha, which adds
            // ticket and rand_string to them.
            R.id.btnLogin -> {
                getViewModel().handle(
                    568512106,
                    Variant.newMap().apply {
                        set("area", binding.etPhoneNumber.getAreaCode())
                        set("phone", binding.etPhoneNumber.getPhoneNumber())
                        set("password", binding.etPassword.getPassword())
                    }
                )
            }
            R.id.tvGuideToRegister -> {
                getViewModel().handle(
                    279747297,
                    Variant.ofMap(
                        "area" to binding.etPhoneNumber.getAreaCode(),
                        "phone" to binding.etPhoneNumber.getPhoneNumber()
                    )
                )
            }
            R.id.btnClearPassword -> binding.etPassword.setPassword("")
            R.id.tvGuideToForgetPassword -> {
                getViewModel().handle(
                    533996023,
                    Variant.ofMap(
                        "area" to binding.etPhoneNumber.getAreaCode(),
                        "phone" to binding.etPhoneNumber.getPhoneNumber()
                    )
                )
            }
            // Sends the event with no payload; the list of methods comes back through
            // onShowOtherLoginMethods.
            R.id.btnOtherLoginMethods -> getViewModel().handle(101394707)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Takes the hosting activity from getActivity(), so the view must sit inside an activity
        // when it inflates.
        binding.layoutOtherLoginMethods.setDefaultAction(getActivity())
        binding.tvGuideToSmsCodeLogin.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.tvGuideToRegister.setOnClickListener(this)
        binding.btnOtherLoginMethods.setOnClickListener(this)
        // The clear and forget buttons belong to etPassword, and registering this view as their
        // listener routes their clicks into onClick.
        binding.etPassword.setOnClearBtnClickListener(this)
        binding.etPassword.setOnForgetBtnClickListener(this)
        // Type 3 reports a password edit
        binding.etPassword.addTextWatcher(object : SimpleTextWatcher() {
            // Both watchers send the same event id, and the view model tells the two fields apart
            // by type; content is the full current text, not the change.
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    569587519,
                    Variant.ofMap(
                        "type" to 3,
                        "content" to editable.toString()
                    )
                )
            }
        })
        // Type 1 reports a phone number edit
        binding.etPhoneNumber.addPhoneNumberTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    569587519,
                    Variant.ofMap(
                        "type" to 1,
                        "content" to editable.toString()
                    )
                )
            }
        })
        // Extras are null when the activity has no intent or no extras, and then neither field is
        // filled in.
        val extras = getActivity().intent?.extras?.toVariant()
        extras?.getString("phone")?.let {
            // The listener sets the phone on the first global layout pass and then removes itself.
            // Without the removal, every later layout would overwrite what the user has typed.
            binding.etPhoneNumber.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.etPhoneNumber.setPhoneNumber(it)
                    binding.etPhoneNumber.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        // Area uses its own one-shot listener, so a phone or area value given alone is still
        // applied.
        extras?.getString("area")?.let {
            binding.etPhoneNumber.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.etPhoneNumber.setAreaCode(it)
                    binding.etPhoneNumber.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unregister first so that a repeated attach does not register twice
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().register(this)
        // Places the cursor in the phone field each time the view is attached.
        binding.etPhoneNumber.requestFocus()
    }

    override fun onViewModelDetached() {
        super<MVVMView>.onViewModelDetached()
        // Pairs with the registration in onAttachedToWindow, so login events stop reaching this
        // view once its view model is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each VMProperty method receives the view-model value under its id and copies it into one
     * widget, with no checks of its own.
     */
    @VMProperty(name = 74100899)
    fun onBindTextTitle(value: String) {
        binding.tvTitle.text = value
    }

    @VMProperty(name = 369439565)
    fun onBindPasswordHint(value: String) {
        binding.etPassword.setPasswordHint(value)
    }

    @VMProperty(name = 2146152)
    fun onBindPassword(value: String) {
        binding.etPassword.setPassword(value)
    }

    @VMProperty(name = 199493479)
    fun onBindPasswordTitle(value: String) {
        binding.etPassword.setPasswordTitle(value)
    }

    @VMProperty(name = 187804954)
    fun onBindPasswordErrorText(value: String) {
        binding.etPassword.setErrorText(value)
    }

    @VMProperty(name = 932266123)
    fun onBindForgetPasswordText(value: String) {
        binding.etPassword.setForgetText(value)
    }

    @VMProperty(name = 83285431)
    fun onBindForgetPasswordVisible(value: Boolean) {
        binding.etPassword.setForgetTextVisibility(value)
    }

    @VMProperty(name = 953889649)
    fun onBindClearBtnVisibility(value: Boolean) {
        binding.etPassword.setClearButtonVisibility(value)
    }

    @VMProperty(name = 507845673)
    fun onBindBtnLoginText(value: String) {
        binding.btnLogin.text = value
    }

    @VMProperty(name = 537723927)
    fun onBindBtnLoginInProgress(value: Boolean) {
        binding.btnLogin.setProgressEnable(value)
    }

    @VMProperty(name = 983930719)
    fun onBindBtnOtherLoginMethodsText(value: String) {
        binding.btnOtherLoginMethods.text = value
    }

    @VMProperty(name = 266630354)
    fun onBindGuideToSmsCodeLoginText(value: String) {
        binding.tvGuideToSmsCodeLogin.text = value
    }

    @VMProperty(name = 430942206)
    fun onBindGuideToRegisterText(value: String) {
        binding.tvGuideToRegister.text = value
    }

    @VMProperty(name = 564564393)
    fun onBindRegisterVisible(value: Boolean) {
        // False uses GONE, so the register link also gives up its layout space.
        binding.tvGuideToRegister.visibility = if (value) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 555077654)
    fun onShowOtherLoginMethods(value: Variant.List) {
        // The list is passed unchanged, together with this view's resources, to
        // showLoginMethodsActionSheet.
        showLoginMethodsActionSheet(resources, value)
    }

    @VMProperty(name = 193743387)
    fun onBindLoginBtnEnable(value: Boolean) {
        binding.btnLogin.isEnabled = value
    }

    /**
     * The alert handler is attached once, when the view model is created, with this view's
     * context.
     */
    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)

        vm.bindAlertUI(PrivacyAlertHandler(context))
    }

    @Subscribe
    fun onLoginSuc(event: LoginSuccessEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, event.toString(), null, "PasswordLoginView.kt", "onLoginSuc", 244)
        getActivity().finish()
    }

    @VMProperty(name = 508334287)
    fun onBindShowCaptcha() {
        // The fields are read again inside the callback, so edits made while the captcha is open
        // are included. The callback's middle value is ignored, and the resend uses the same event
        // id as the login button.
        CaptchaUtil.doCaptchaCheck(
            getActivity(),
            "YOUR_CAPTCHA_APP_ID",
            { ticket, _, randStr ->
                this.getViewModel().handle(
                    568512106,
                    Variant.newMap().apply {
                        set("area", binding.etPhoneNumber.getAreaCode())
                        set("phone", binding.etPhoneNumber.getPhoneNumber())
                        set("password", binding.etPassword.getPassword())
                        set("ticket", ticket)
                        set("rand_string", randStr)
                    }
                )
            },
            InfoLogCallback.instance
        )
    }
}
