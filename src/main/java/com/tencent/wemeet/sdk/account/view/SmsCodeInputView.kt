/*
 * Hosts an SMS verification code entry inside a ConstraintLayout and links it to a
 * StatefulViewModel. User actions become handle calls that carry maps built from the three
 * provider lambdas. Functions tagged with VMProperty let the view model push text, hints, enabled
 * state and visibility back into the child views. A code request first goes straight to the view
 * model, but once a state map arrives with state 1, the view switches for good to a captcha path
 * that adds a ticket and random string. Every edit of the code field is forwarded to the view
 * model, including edits made by setSmsCode.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.util.CaptchaUtil

@WemeetModule(name = "app")
class SmsCodeInputView constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    companion object

    /**
     * Read lazily at each request, so callers may set them after construction; an unset provider
     * sends an empty string, or 0 for the business id.
     */
    var phoneNumberProvider: (() -> String)? = null
    var areaCodeProvider: (() -> String)? = null
    var businessIdProvider: (() -> Int)? = null

    /**
     * Becomes true on the first state-1 update and is never reset in this class, so every later
     * request goes through the captcha check.
     */
    private var captchaRequired = false

    init {
        // Inflates the layout into this view itself, so the findViewById lookups below resolve
        // against its own children.
        inflate(context, R.layout.view_sms_code_input, this)
    }

    override val viewModelType: Int get() {
        return 218
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // Updates are ignored while the view model reports it is not visible, so a hidden view
        // never starts a captcha.
        if (!getViewModel().visible()) return
        // Only the first state-1 update acts; the flag check stops repeated updates from reopening
        // the captcha.
        if (value.getInt("state") == 1 && !captchaRequired) {
            // debug log, skipped for the publish_release build
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log", "CAPTCHA REQUIRED!")
            }
            captchaRequired = true
            // Re-issues the request at once, now through the captcha branch.
            requestSmsCode()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<Button>(R.id.btnGetSmsCode).setOnClickListener { requestSmsCode() }
        // Clearing reuses setSmsCode, so the text watcher still reports the now-empty content to
        // the view model.
        findViewById<ImageView>(R.id.btnClearSmsCode).setOnClickListener { setSmsCode("") }
        findViewById<EditText>(R.id.etSmsCode).apply {
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    // Sends every change, typed or set in code, as type 2 with the full current
                    // text.
                    getViewModel().handle(
                        2, Variant.ofMap(
                            "type" to 2,
                            "content" to editable.toString()
                        )
                    )
                }
            })

            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                text.length.apply {
                    // With empty text the clear button keeps whatever visibility it had; with
                    // text, it shows only while the field has focus.
                    if (this > 0) {
                        this@SmsCodeInputView.findViewById<ImageView>(R.id.btnClearSmsCode).apply {
                            visibility = if (hasFocus) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        }
        findViewById<TextView>(R.id.tvNoReceiveCode).apply {
            setOnClickListener { getVoiceCode() }
        }
    }

    private fun getVoiceCode() {
        getViewModel().handle(
            5, Variant.ofMap(
            "phone" to (phoneNumberProvider?.invoke() ?: ""),
            "area" to (areaCodeProvider?.invoke() ?: ""),
            "business_id" to (businessIdProvider?.invoke() ?: 0L)
        ))
    }

    private fun requestSmsCode() {
        if (captchaRequired) {
            val appId = "YOUR_CAPTCHA_APP_ID"
            // The view model gets the request only from onSuccess, with ticket and random string
            // added; onError only logs, and onClose sends handle(4) with no payload.
            CaptchaUtil.doCaptchaCheck(getActivity(),
                appId,
                onSuccess = { ticket, _, randStr ->
                    // debug log, skipped for the publish_release build
                    if ("publish_release" != "publish_release") {
                        WeMeetLog.d("Log", "doCaptchaCheck")
                    }
                    getViewModel().handle(
                        1, Variant.ofMap(
                        "phone" to (phoneNumberProvider?.invoke() ?: ""),
                        "area" to (areaCodeProvider?.invoke() ?: ""),
                        "ticket" to ticket,
                        "rand_string" to randStr,
                        "business_id" to (businessIdProvider?.invoke() ?: 0L)
                    ))
                },
                onError = { errcode: Int, info: String? ->
                    WeMeetLog.e("Log", "captcha check failed. errCode=$errcode, info=$info")
                },
                onClose = {
                    WeMeetLog.w("Log", "captcha check cancelled.")
                    getViewModel().handle(4)
                })
        } else {
            // Without a captcha the request carries only phone, area and business id.
            getViewModel().handle(
                1, Variant.ofMap(
                "phone" to (phoneNumberProvider?.invoke() ?: ""),
                "area" to (areaCodeProvider?.invoke() ?: ""),
                "business_id" to (businessIdProvider?.invoke() ?: 0L)
            ))
        }
    }

    @VMProperty(name = 300198)
    fun setVoiceEntranceVisible(visible: Boolean) {
        // INVISIBLE keeps the link's space in the layout, unlike the clear button, which uses
        // GONE.
        findViewById<TextView>(R.id.tvNoReceiveCode).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @VMProperty(name = 300197)
    fun setVoiceEntranceTitle(title: String) {
        findViewById<TextView>(R.id.tvNoReceiveCode).text = title
    }

    @VMProperty(name = 300191)
    fun setSmsCodeTitle(title: String) {
        findViewById<TextView>(R.id.tvSmsCodeTitle).text = title
    }

    @VMProperty(name = 300196)
    fun setSmsCode(smsCode: String) {
        findViewById<EditText>(R.id.etSmsCode).apply {
            // setText fires the watcher above, so a value pushed from the view model is sent
            // straight back as a type 2 change.
            setText(smsCode)
            // Puts the cursor after the last character, for example at index 6 for a six-digit
            // code.
            setSelection(text.length)
        }
    }

    @VMProperty(name = 300192)
    fun setSmsCodeHint(hint: String) {
        findViewById<EditText>(R.id.etSmsCode).apply {
            this.hint = hint
        }
    }

    @VMProperty(name = 300193)
    fun setGetSmsCodeBtnText(btnText: String) {
        findViewById<Button>(R.id.btnGetSmsCode).apply {
            text = btnText
        }
    }

    @VMProperty(name = 300194)
    fun setGetSmsCodeBtnEnable(enable: Boolean) {
        findViewById<Button>(R.id.btnGetSmsCode).apply {
            isEnabled = enable
        }
    }

    @VMProperty(name = 300195)
    fun setClearButtonVisibility(visible: Boolean) {
        findViewById<ImageView>(R.id.btnClearSmsCode).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun getSmsCode(): String {
        return findViewById<EditText>(R.id.etSmsCode).text.toString()
    }

    /**
     * Added alongside the internal watcher, which keeps reporting to the view model.
     */
    fun addSmsCodeTextWatcher(textWatcher: TextWatcher) {
        findViewById<EditText>(R.id.etSmsCode).addTextChangedListener(textWatcher)
    }
}
