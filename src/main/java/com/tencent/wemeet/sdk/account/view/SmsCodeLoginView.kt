/*
 * Drives a phone-number and SMS-code login screen, bound to the view model reported as type 52.
 * Data flows both ways. The view model pushes values into the @VMProperty methods, which set
 * texts, enabled and progress state, and register-link visibility. User actions go back as integer
 * commands with a Variant map passed to handle. onFinishInflate wires the header, clicks,
 * providers and text watchers, and defers prefilling the phone number from the launching
 * activity's extras until layout. onAttachedToWindow then gives the phone input focus.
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
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.appcommon.toVariant

class SmsCodeLoginView
@JvmOverloads
constructor(context: Context, attributes: AttributeSet) : TouchHideImmConstraintLayout(context, attributes),
    View.OnClickListener, MVVMView<StatefulViewModel> {

    companion object {

        /**
         * Command codes passed as the first argument of the view model's handle. Each is paired
         * with a Variant map built in onClick or in a text watcher.
         */
        const val CMD_LOGIN = 1

        const val CMD_REGISTER = 2

        const val CMD_TO_PASSWORD_LOGIN = 3

        const val CMD_CHECK_INPUT = 4

        /**
         * Values of the "type" key in a CMD_CHECK_INPUT payload, telling which field's text is
         * carried in "content".
         */
        const val CHECK_INPUT_TYPE_PHONE = 1

        const val CHECK_INPUT_TYPE_CODE = 2

        // Fills in the phone number passed by the launching activity once the layout is ready
        private class PhoneNumberPrefillListener(val phoneNumber: String, val view: SmsCodeLoginView) :
            ViewTreeObserver.OnGlobalLayoutListener {
            /**
             * The listener removes itself before doing anything, so the prefill runs on the first
             * layout pass only and later passes cannot overwrite what the user typed. An empty
             * number is skipped, leaving the field as it was.
             */
            override fun onGlobalLayout() {
                val phoneNumberView = view.findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput)
                phoneNumberView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (phoneNumber.isNotEmpty()) {
                    phoneNumberView.setPhoneNumber(phoneNumber)
                }
            }

        }
    }

    // Bound by annotation to view model property 1327; the other annotated methods below follow
    // the same pattern with their own numbers and target views.
    @VMProperty(name = 1327)
    fun onBindTextTitle(title: String) =
        findViewById<TextView>(R.id.tvTitle).setText(title)

    @VMProperty(name = 1328)
    fun onBindGuideToPasswordLoginText(text: String) =
        findViewById<TextView>(R.id.tvGuideToPasswordLogin).setText(text)

    @VMProperty(name = 1329)
    fun onBindBtnLoginText(text: String) =
        findViewById<CommonProgressButton>(R.id.btnLogin).setText(text)

    @VMProperty(name = 1331)
    fun onBindBtnLoginEnable(enable: Boolean) =
        findViewById<CommonProgressButton>(R.id.btnLogin).setEnabled(enable)

    @VMProperty(name = 1332)
    fun onBindBtnLoginInProgress(enable: Boolean) =
        findViewById<CommonProgressButton>(R.id.btnLogin).setProgressEnable(enable)

    @VMProperty(name = 1330)
    fun onBindGuideToRegisterText(text: String) =
        findViewById<TextView>(R.id.tvGuideToRegister).setText(text)

    @VMProperty(name = 1334)
    fun onBindRegisterVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the layout closes the gap left by the hidden link.
        findViewById<TextView>(R.id.tvGuideToRegister).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    override val viewModelType: Int get() = 52

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The header's back arrow finishes the host activity rather than popping a view.
        findViewById<HeaderView>(R.id.headerView).apply {
            setLeftImage(R.drawable.back_normal)
            setLeftClickListener {
                getActivity(this@SmsCodeLoginView).finish()
            }
        }

        // All three clickable views share this listener; onClick tells them apart by view id.
        findViewById<TextView>(R.id.tvGuideToPasswordLogin).setOnClickListener(this)
        findViewById<CommonProgressButton>(R.id.btnLogin).setOnClickListener(this)
        findViewById<TextView>(R.id.tvGuideToRegister).setOnClickListener(this)

        // The providers are lambdas, so the SMS input reads the area code and phone number at the
        // moment it asks, not the values present at inflate time. The business id is fixed at 1.
        findViewById<SmsCodeInputView>(R.id.viewSmsCodeInput).phoneNumberProvider = {
            findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getPhoneNumber()
        }
        findViewById<SmsCodeInputView>(R.id.viewSmsCodeInput).areaCodeProvider = {
            findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getAreaCode()
        }
        findViewById<SmsCodeInputView>(R.id.viewSmsCodeInput).businessIdProvider = { 1 }

        findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).apply {
            addTextWatcher(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    // Every edit of the phone field sends CMD_CHECK_INPUT with type 1 and the full
                    // current text, not just the change. Typing "13" therefore sends two checks,
                    // with "1" and then "13".
                    getViewModel(this@SmsCodeLoginView).handle(
                        CMD_CHECK_INPUT, Variant.ofMap(
                            "type" to CHECK_INPUT_TYPE_PHONE,
                            "content" to editable.toString()
                        )
                    )
                }
            })
        }

        findViewById<SmsCodeInputView>(R.id.viewSmsCodeInput).apply {
            addSmsCodeTextWatcher(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    // Same as the phone watcher, but with type 2 for the SMS code text.
                    getViewModel(this@SmsCodeLoginView).handle(
                        CMD_CHECK_INPUT, Variant.ofMap(
                            "type" to CHECK_INPUT_TYPE_CODE,
                            "content" to editable.toString()
                        )
                    )
                }
            })
        }

        // Extras can be absent, in which case data is null and no prefill listener is added.
        val extra = getActivity(this).intent?.extras
        val data = extra?.let { it.toVariant() }
        if (data != null && data.has("phone")) {
            val phone = data.getString("phone")
            // Registered on the phone input's own observer, which is the same observer the
            // listener later removes itself from.
            findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).viewTreeObserver.addOnGlobalLayoutListener(
                PhoneNumberPrefillListener(phone, this)
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Focus is requested on attach, after inflation, so the phone field is the first to take
        // input.
        findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).requestFocus()
    }

    // Login sends CMD_LOGIN (1) with "area", "phone" and "code". The two links send their command
    // with only "area" and "phone". Clicks from any other id are ignored.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvGuideToPasswordLogin -> {
                getViewModel(this).handle(
                    CMD_TO_PASSWORD_LOGIN, Variant.ofMap(
                        "area" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getAreaCode(),
                        "phone" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getPhoneNumber()
                    )
                )
            }
            R.id.btnLogin -> {
                getViewModel(this).handle(
                    CMD_LOGIN, Variant.ofMap(
                        "area" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getAreaCode(),
                        "phone" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getPhoneNumber(),
                        "code" to findViewById<SmsCodeInputView>(R.id.viewSmsCodeInput).getSmsCode()
                    )
                )
            }
            R.id.tvGuideToRegister -> {
                getViewModel(this).handle(
                    CMD_REGISTER, Variant.ofMap(
                        "area" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getAreaCode(),
                        "phone" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).getPhoneNumber()
                    )
                )
            }
        }
    }
}
