/*
 * Lets the user enter an email and a verification code and save them, bound to a
 * StatefulViewModel. Each email edit is sent to the view model. Both edit fields control whether
 * the save button is enabled, and the code field also controls the clear-code button. The get-code
 * button sends the typed email with an empty ticket; if the view model answers with state 2, a
 * captcha runs and the same action is resent with the ticket, random string and email. The verify
 * type is 5 or 3, depending on whether the bound email map had a non-empty title. Save sends the
 * email and code, and state 1 closes the activity.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.EnableTextWatcher
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import account.binding.ProfileEmailBinding

@WemeetModule(name = "account")
class ProfileEmailView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    View.OnClickListener,
    MVVMView<StatefulViewModel> {

    /**
     * Written only in onBindUiData and read only by captchaCheck to pick verifyType. It stays
     * false until a bound "email" map has a non-empty "title". A later bind without that key keeps
     * the previous value.
     */
    private var hasEmailTitle = false

    val binding = ProfileEmailBinding.inflate(LayoutInflater.from(context), this)
    override val viewModelType: Int get() = 711847964

    /**
     * On every email change it first sends the current email text to the view model and then
     * recomputes the save button, so the view model sees the email before the button state
     * changes.
     */
    private val emailWatcher = EnableTextWatcher(object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            getViewModel().handle(
                478783713,
                Variant.ofMap("email" to binding.accountEmailEdit.text.toString())
            )
            updateSubmitEnabled()
        }
    })

    /**
     * Code changes go through refreshViews, which updates both the clear button's visibility and
     * the save button's enabled state.
     */
    private val codeWatcher = EnableTextWatcher(object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            refreshViews()
        }
    })

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Watchers are attached only after inflation, so any text the layout sets initially does
        // not trigger them.
        binding.accountEmailEdit.addTextChangedListener(emailWatcher)
        binding.verifyCodeEdit.addTextChangedListener(codeWatcher)
        bindClicks()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        getActivity().intent.extras?.toVariant()?.let {
            getViewModel().handle(894551592, it)
        }
    }

    private fun bindClicks() {
        binding.saveEmailButton.setOnClickListener(this)
        binding.getVerCodeButton.setOnClickListener(this)
        binding.clearVerifyCodeButton.setOnClickListener(this)
    }

    fun setCodeTitle(codeTilte: String) {
        binding.inputVerifyCodeTip.text = codeTilte
    }

    fun bindCodeButton(codeBtn: Variant.Map) {
        binding.getVerCodeButton.text = codeBtn.getString("title")
    }

    fun bindEmailTitle(email: Variant.Map) {
        binding.setEmailLabelTip.text = email.getString("title")
    }

    fun setCodeTips(tips: String) {
        binding.verifyCodeEdit.hint = tips
    }

    fun bindSaveButton(saveBtnData:Variant.Map){
        binding.saveEmailButton.text = saveBtnData.getString("title")
    }

    fun setEmailTips(param: String) {
        binding.accountEmailEdit.hint = param
    }

    @VMProperty(name = 553939065)
    fun onBindUiData(data: Variant.Map) {
        setHeaderTitle(data.getString("header_title"))
        setEmailTitle(data.getString("email_title"))
        // If there is no "email" map, the email label is not updated and hasEmailTitle keeps its
        // earlier value.
        data.getMap("email")?.let {
            bindEmailTitle(it)
            // The has check prevents a missing key from changing the flag. A present but empty
            // title sets it back to false, for example title "" gives verify type 3.
            if (it.has("title")){
                hasEmailTitle = (it.getString("title").isNotEmpty())
            }
        }
        setCodeTitle(data.getString("code_title"))
        setEmailTips(data.getString("email_gray_tips"))
        setCodeTips(data.getString("code_gray_tips"))
        data.getMap("code_button")?.let {
            bindCodeButton(it)
        }
        data.getMap("save_button")?.let {
            bindSaveButton(it)
        }


    }

    fun setHeaderTitle(headerTitle: String) {
        binding.setEmailLabel.text = headerTitle
    }

    fun setEmailTitle(emailTitle: String) {
        binding.setEmailTip.text = emailTitle
    }

    @VMProperty(name = 313708416)
    fun onBindBtnGetVeryiCode(text: String) {
        binding.getVerCodeButton.text = text
    }

    /**
     * The button is enabled only when the countdown is exactly 0; for example, secLeft 30 disables
     * it.
     */
    @VMProperty(name = 987771201)
    fun onBindCodeSecondLeft(secLeft: Int) {
        binding.getVerCodeButton.isEnabled = (secLeft == 0)
    }

    /**
     * This property and onBindCodeSecondLeft both write the same isEnabled, so whichever value the
     * view model pushes last decides the button state.
     */
    @VMProperty(name = 571702946)
    fun onBindVerifyEmail(verifyEmail: Boolean) {
        binding.getVerCodeButton.isEnabled = verifyEmail
    }

    override fun onClick(v: View) {
        v.id.also {
            when (it) {
                R.id.ibClearVerifyCode -> {
                    // Clearing the text also fires codeWatcher, whose refreshViews disables the
                    // save button along with hiding this one.
                    binding.verifyCodeEdit.setText("")
                    binding.clearVerifyCodeButton.visibility = View.GONE
                }
                R.id.btnGetVerCode -> {
                    // Sends the current email with an empty ticket; captchaCheck repeats action
                    // 525262253 with a real ticket and random string when a captcha is needed.
                    getViewModel().handle(
                        525262253,
                        Variant.ofMap(
                            "ticket" to "",
                            "email" to binding.accountEmailEdit.text.toString()
                        )
                    )
                }
                R.id.btnSaveAccountEmail -> {
                    // Sends the email and code as they are; the button can only be tapped after
                    // the watchers enabled it, which needs both fields to be non-empty.
                    getViewModel().handle(
                        914334230,
                        Variant.ofMap(
                            "email" to binding.accountEmailEdit.text.toString(),
                            "code" to binding.verifyCodeEdit.text.toString()
                        )
                    )
                }
            }
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        when (value.getInt("state")) {
            // email saved, close the page
            1 -> {
                getActivity().finish()
            }
            // captcha verification required
            2 -> {
                value.getMap("data")?.let {
                    captchaCheck(it.getString("url"))
                }
            }
        }
    }

    /**
     * Uses verify type 5 when the bound email map had a non-empty title, otherwise 3. Errors are
     * only logged, so the user must tap get-code again to retry.
     */
    private fun captchaCheck(url: String?) {
        CaptchaUtil.doCaptchaCheck(
            context = context,
            url = url,
            onSuccess = { ticket, _, randStr ->
                getViewModel().handle(
                    525262253,
                    Variant.ofMap(
                        "ticket" to ticket,
                        "rand_string" to randStr,
                        "email" to binding.accountEmailEdit.text.toString()
                    )
                )
            },
            onError = { errCode, info ->
                LoggerHolder.log(3, LogTag.DEFAULT.name, "captcha check failed. errCode=$errCode, info=$info", null,
                    "ProfileEmailView.kt", "invoke", 179)
            },
            onClose = null,
            verifyType = if (hasEmailTitle) 5 else 3,
            cancelable = false
        )
    }

    fun updateSubmitEnabled() {
        // Null text counts as empty; for example, email "a@b" with an empty code leaves the button
        // disabled.
        binding.saveEmailButton.isEnabled = binding.accountEmailEdit.text?.isNotEmpty() == true
                && binding.verifyCodeEdit.text?.isNotEmpty() == true
    }

    fun refreshViews() {
        // The clear button shows only while the code field holds text, for example "1" shows it
        // and "" hides it.
        binding.clearVerifyCodeButton.visibility =
            if (binding.verifyCodeEdit.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.saveEmailButton.isEnabled = binding.accountEmailEdit.text?.isNotEmpty() == true
                && binding.verifyCodeEdit.text?.isNotEmpty() == true
    }
}
