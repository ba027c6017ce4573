/*
 * Builds the password login screen: a phone-number input, a password input, a login button and
 * links to other flows. Properties marked with VMProperty push view-model values into child views,
 * which are looked up by id on every call. User input goes the other way through viewModel.handle
 * with a Variant map. onFinishInflate wires the listeners and schedules prefill of phone and area
 * from the launch extras. onClick sends one action code per control, each carrying the area and
 * phone read at click time.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.appcommon.toVariant

/**
 * The class is its own OnClickListener, so every click, including those from the password input's
 * clear and forget buttons, goes through onClick and is told apart by view id.
 */
class PasswordLoginView : TouchHideImmConstraintLayout, View.OnClickListener, MVVMView<StatefulViewModel> {

    /**
     * The value is a fixed constant and never depends on instance state.
     */
    override val viewModelType: Int
        get() = 68

    /**
     * Only the inflation constructor exists, so the view is meant to be created from XML, which
     * also triggers onFinishInflate.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @VMProperty(name = 1161)
    fun onBindTextTitle(title: String) {
        // Each setter calls findViewById on every invocation and keeps no reference to the child,
        // so it works only after inflation has added the children.
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    @VMProperty(name = 1162)
    fun onBindGuideToSmsCodeLoginText(text: String) {
        findViewById<TextView>(R.id.tvGuideToSmsCodeLogin).text = text
    }

    @VMProperty(name = 1164)
    fun onBindGuideToRegisterText(text: String) {
        findViewById<TextView>(R.id.tvGuideToRegister).text = text
    }

    @VMProperty(name = 1163)
    fun onBindBtnLoginText(text: String) {
        findViewById<CommonProgressButton>(R.id.btnLogin).text = text
    }

    @VMProperty(name = 1175)
    fun onBindBtnLoginInProgress(enable: Boolean) {
        // Progress state is set separately from enabled state (onBindLoginBtnEnable), so the
        // button can show progress and be enabled or disabled independently.
        findViewById<CommonProgressButton>(R.id.btnLogin).setProgressEnable(enable)
    }

    @VMProperty(name = 1166)
    fun onBindPasswordTitle(title: String) {
        findViewById<PasswordInputView>(R.id.viewPasswordInput).setPasswordTitle(title)
    }

    @VMProperty(name = 1165)
    fun onBindPassword(password: String) {
        findViewById<PasswordInputView>(R.id.viewPasswordInput).setPassword(password)
    }

    @VMProperty(name = 1167)
    fun onBindPasswordHint(hint: String) {
        findViewById<PasswordInputView>(R.id.viewPasswordInput).setPasswordHint(hint)
    }

    @VMProperty(name = 1168)
    fun onBindForgetPasswordText(text: String) {
        findViewById<PasswordInputView>(R.id.viewPasswordInput).setForgetText(text)
    }

    @VMProperty(name = 1170)
    fun onBindClearBtnVisibility(visible: Boolean) {
        findViewById<PasswordInputView>(R.id.viewPasswordInput).setClearButtonVisibility(visible)
    }

    @VMProperty(name = 1169)
    fun onBindLoginBtnEnable(enable: Boolean) {
        findViewById<CommonProgressButton>(R.id.btnLogin).isEnabled = enable
    }

    @VMProperty(name = 1174)
    fun onBindPasswordErrorText(text: String) {
        findViewById<PasswordInputView>(R.id.viewPasswordInput).setErrorText(text)
    }

    @VMProperty(name = 1176)
    fun onBindRegisterVisible(visible: Boolean) {
        // GONE removes the link from layout entirely rather than leaving an empty gap, as
        // INVISIBLE would.
        findViewById<TextView>(R.id.tvGuideToRegister).visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 1177)
    fun onBindForgetPasswordVisible(visible: Boolean) {
        findViewById<PasswordInputView>(R.id.viewPasswordInput).setForgetTextVisibility(visible)
    }

    /**
     * Children exist only after super.onFinishInflate, so all wiring happens here rather than in
     * the constructor.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<HeaderView>(R.id.headerView).apply {
            setLeftImage(R.drawable.back_normal)
            setLeftClickListener {
                // activity is resolved from this view's context, so the back button closes
                // whatever activity hosts the screen.
                activity.finish()
            }
        }
        findViewById<TextView>(R.id.tvGuideToSmsCodeLogin).setOnClickListener(this)
        findViewById<CommonProgressButton>(R.id.btnLogin).setOnClickListener(this)
        findViewById<TextView>(R.id.tvGuideToRegister).setOnClickListener(this)
        findViewById<PasswordInputView>(R.id.viewPasswordInput).apply {
            // Both callbacks point at this view, so onClick has to match the ids btnClearPassword
            // and tvGuideToForgetPassword as well as this layout's own controls.
            setOnClearBtnClickListener(this@PasswordLoginView)
            setOnForgetBtnClickListener(this@PasswordLoginView)
            addTextWatcher(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    // Fires on every edit with the whole current text, not the change alone:
                    // typing "ab" sends action 4 twice, with content "a" and then "ab", both
                    // tagged type 3.
                    viewModel.handle(
                        4, Variant.ofMap(
                            "type" to 3,
                            "content" to editable.toString()
                        )
                    )
                }
            })
        }
        findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).apply {
            addTextWatcher(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    // Same action code as the password watcher; only the type tag (1 here, 3
                    // there) tells the view model which field changed.
                    viewModel.handle(
                        4, Variant.ofMap(
                            "type" to 1,
                            "content" to editable.toString()
                        )
                    )
                }
            })
        }
        // map is null when the activity has no intent or no extras, and then both prefill blocks
        // below are skipped.
        val map = activity.intent?.extras?.toVariant()
        map?.apply {
            getString("phone")?.also { phone ->
                findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).apply {
                    // The phone number is not set immediately but on the input's first global
                    // layout. Setting it only when the key is present leaves the field as inflated
                    // otherwise.
                    viewTreeObserver.addOnGlobalLayoutListener(
                        PhonePrefillListener(
                            phone,
                            this@PasswordLoginView
                        )
                    )
                }
            }

        }
        map?.apply {
            getString("area")?.also { area ->
                findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).apply {
                    // Area prefill uses its own listener, so phone and area are applied
                    // independently and either can be missing.
                    viewTreeObserver.addOnGlobalLayoutListener(
                        AreaPrefillListener(
                            area,
                            this@PasswordLoginView
                        )
                    )

                }
            }

        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on each attach to a window, so the phone field takes focus every time the view is
        // reattached.
        findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).requestFocus()
    }

    /**
     * Each branch reads the inputs' current values at click time, so the view model receives what
     * is on screen rather than a cached copy.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvGuideToSmsCodeLogin -> {
                viewModel.handle(
                    3, Variant.ofMap(
                        "area" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getAreaCode(),
                        "phone" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getPhoneNumber()
                    )
                )
            }
            // Only login includes the password; the navigation actions (3, 1, 6) send area and
            // phone so those screens can carry them over.
            R.id.btnLogin -> viewModel.handle(
                2, Variant.ofMap(
                    "area" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getAreaCode(),
                    "phone" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getPhoneNumber(),
                    "password" to findViewById<PasswordInputView>(R.id.viewPasswordInput).getPassword()
                )
            )
            R.id.tvGuideToRegister -> {
                viewModel.handle(
                    1, Variant.ofMap(
                        "area" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getAreaCode(),
                        "phone" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getPhoneNumber()
                    )
                )
            }
            R.id.btnClearPassword -> {
                // Clearing happens locally on the input; this branch makes no direct handle call.
                findViewById<PasswordInputView>(R.id.viewPasswordInput).setPassword("")
            }
            R.id.tvGuideToForgetPassword -> {
                viewModel.handle(
                    6, Variant.ofMap(
                        "area" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getAreaCode(),
                        "phone" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getPhoneNumber()
                    )
                )
            }
        }
    }

    /**
     * Fills the phone number from the launch extras once the input has been laid out.
     */
    private class PhonePrefillListener(
        private val phone: String,
        private val loginView: PasswordLoginView
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * The listener removes itself before writing, so it runs once, and a layout pass caused by
         * setPhoneNumber cannot call it again.
         */
        override fun onGlobalLayout() {
            // The input is fetched through loginView on each call rather than stored, so the
            // listener holds only the parent view and the string.
            val input = loginView.findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput)
            input.viewTreeObserver.removeOnGlobalLayoutListener(this)
            input.setPhoneNumber(phone)
        }
    }

    /**
     * Fills the area code from the launch extras once the input has been laid out.
     */
    private class AreaPrefillListener(
        private val area: String,
        private val loginView: PasswordLoginView
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val input = loginView.findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput)
            // Removal happens before setAreaCode for the same reason as in PhonePrefillListener:
            // the listener fires once and cannot loop on a layout triggered by its own change.
            input.viewTreeObserver.removeOnGlobalLayoutListener(this)
            input.setAreaCode(area)
        }
    }
}
