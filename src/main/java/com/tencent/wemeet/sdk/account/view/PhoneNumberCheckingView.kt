/*
 * Screen view where the user enters a phone number, with the initial number and area code taken
 * from the hosting activity's intent. onFinishInflate reads from and phone, wires the back and
 * Next buttons, and forwards each edit of the number input to the view model. It also hands any
 * area extra to the input through a global layout listener. The intent's number is put into the
 * input on the first attach only. A Next click sends the input's current area code and number with
 * the stored from value.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.appcommon.toVariant
import java.util.concurrent.atomic.AtomicBoolean

class PhoneNumberCheckingView constructor(context: Context, attrs: AttributeSet) : TouchHideImmConstraintLayout(context, attrs),
    View.OnClickListener, MVVMView<StatefulViewModel> {

    override val viewModelType: Int get() = 72

    @VMProperty(name = 1197)
    fun onBindTextTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    @VMProperty(name = 1198)
    fun onBindBtnNextText(text: String) {
        findViewById<CommonProgressButton>(R.id.btnNext).text = text
    }

    @VMProperty(name = 1199)
    fun onBindBtnNextEnable(enable: Boolean) {
        findViewById<CommonProgressButton>(R.id.btnNext).isEnabled = enable
    }

    /**
     * Stays -1 when the intent has no extras and is then sent as -1 in the Next payload.
     */
    private var from = -1
    private var phone = ""
    /**
     * Guards the one-time number fill in onAttachedToWindow, so a later re-attach does not
     * overwrite what the user has typed since.
     */
    private val phoneNumberApplied = AtomicBoolean(false)

    override fun onFinishInflate() {
        super.onFinishInflate()
        val bundle = this.activity.intent?.extras
        val params = bundle?.let { it.toVariant() }
        if (params != null) {
            from = params.getInt("from")
            phone = params.getString("phone")
        }

        findViewById<HeaderView>(R.id.headerView).apply {
            setLeftImage(R.drawable.back_normal)
            setLeftClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    this@PhoneNumberCheckingView.activity.finish()
                }
            })
        }
        findViewById<CommonProgressButton>(R.id.btnNext).setOnClickListener(this)
        findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Sends action 4 with type 1 and the untrimmed input text on every change.
                viewModel.handle(
                    4,
                    Variant.ofMap("type" to 1, "content" to s.toString())
                )
            }
        })
        // The area extra is optional; the listener is only added when getString returns a non-null
        // value.
        if (params != null) {
            params.getString("area")?.let {
                // The area code is handed to the input view from a global layout listener
                findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).viewTreeObserver.addOnGlobalLayoutListener(
                    AreaCodeLayoutListener(it, this)
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The phone number from the intent is only applied on the first attach
        if (phoneNumberApplied.compareAndSet(false, true)) {
            findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).phoneNumber = phone
        }
        // Runs on every attach, unlike the guarded fill above, so the input regains focus each
        // time.
        findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).requestFocus()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnNext) {
            // Area code and number come from the input view at click time, so the user's edits
            // replace the intent values; from is sent as stored.
            viewModel.handle(
                1,
                Variant.ofMap(
                    "area" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).areaCode,
                    "from" to from,
                    "phone" to findViewById<PhoneNumberInputView>(R.id.viewPhoneNumberInput).phoneNumber
                )
            )
        }
    }
}
