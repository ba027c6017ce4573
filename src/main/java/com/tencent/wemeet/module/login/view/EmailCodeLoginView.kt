/*
 * Lets the user sign in with an email address and a one-time code, and ties that screen to a view
 * model. Clicks and text edits are packed into Variant maps and sent to the view model through
 * handle. The view model sends state back through the @VMProperty methods, which set labels,
 * hints, enabled flags and the visibility of the clear buttons. Each clear button needs both a
 * cached view-model flag and input focus, so the focus listeners and the bind methods each
 * recompute visibility from both halves. A passed captcha resends the code request with the
 * captcha results added.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisibleOrGone
import databinding.EmailCodeLoginViewBinding

@WemeetModule("login")
class EmailCodeLoginView(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Inflates the layout with this view as the parent, so every child reached through binding
     * sits inside this layout.
     */
    private val binding = EmailCodeLoginViewBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType = 988997367

    private fun clearEmail() {
        // Setting empty text fires the email TextWatcher, which tells the view model the content
        // is now "" (type 8); the selection then lands at 0.
        binding.etAccountEmail.setText("")
        binding.etAccountEmail.setSelection(binding.etAccountEmail.text.length)
    }

    private fun clearCode() {
        // Like clearEmail, this fires the code watcher, which reports "" under type 9.
        binding.etEmailCode.setText("")
        binding.etEmailCode.setSelection(binding.etEmailCode.text.length)
    }

    private fun submitLogin() {
        // Sends both fields exactly as typed, with no trimming or checks here; whether the button
        // can be pressed at all is set by onBindEmailLoginEnable.
        val data = Variant.newMap().apply {
            set("email", binding.etAccountEmail.text.toString())
            set("code", binding.etEmailCode.text.toString())
        }
        getViewModel().handle(960016534, data)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Focusing the email field on attach also fires its focus listener, which shows the clear
        // button if the view model has already enabled it.
        binding.etAccountEmail.requestFocus()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.headerView.setDefaultAction(getActivity())
        // These six clicks all go to onClick, which tells them apart by view id; the two clear
        // buttons use their own lambdas.
        binding.btnLogin.setOnClickListener(this)
        binding.tvGuideToPasswordLogin.setOnClickListener(this)
        binding.tvGuideToRegister.setOnClickListener(this)
        binding.btnUpgradePlan.setOnClickListener(this)
        binding.btnOtherLoginMethods.setOnClickListener(this)
        binding.btnGetEmailCode.setOnClickListener(this)
        binding.btnClearEmail.setOnClickListener { clearEmail() }
        binding.btnClearCode.setOnClickListener { clearCode() }
        binding.etAccountEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Sends the whole current text on every edit, not a diff; a null or empty Editable is
            // sent as "", so the view model never receives a null content.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    val data = Variant.ofMap(
                        "type" to 8,
                        "content" to ""
                    )
                    getViewModel().handle(180466038, data)
                } else {
                    val content = s.toString()
                    val data = Variant.ofMap(
                        "type" to 8,
                        "content" to content
                    )
                    getViewModel().handle(180466038, data)
                }
            }
        })
        binding.etEmailCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Mirrors the email watcher, but tags the content as type 9 so the view model can tell
            // the code field from the email field.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    val data = Variant.ofMap(
                        "type" to 9,
                        "content" to ""
                    )
                    getViewModel().handle(180466038, data)
                } else {
                    val content = s.toString()
                    val data = Variant.ofMap(
                        "type" to 9,
                        "content" to content
                    )
                    getViewModel().handle(180466038, data)
                }
            }
        })
        // The button shows only while the field has focus and the cached flag is true, so leaving
        // the field always hides it.
        binding.etAccountEmail.setOnFocusChangeListener { _, hasFocus ->
            binding.btnClearEmail.setVisibleOrGone(hasFocus && clearEmailVisible)
        }
        binding.etEmailCode.setOnFocusChangeListener { _, hasFocus ->
            binding.btnClearCode.setVisibleOrGone(hasFocus && clearCodeVisible)
        }
        // Prefill the email passed by the launching activity once the field is laid out
        getActivity().intent?.extras?.let {
            val variant = it.toVariant()
            // Nothing is prefilled unless the extras contain an "email" key.
            if (variant.has("email")) {
                val email = variant.getString("email")
                // The listener removes itself after its first call, so the text is set only once;
                // that setText also fires the email watcher with type 8.
                binding.etAccountEmail.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.etAccountEmail.setText(email)
                        binding.etAccountEmail.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
    }

    override fun onClick(v: View) {
        // Ids not listed fall to the empty else branch and are ignored.
        when (v.id) {
            R.id.btnLogin -> {
                submitLogin()
            }
            R.id.tvGuideToRegister -> {
                // Carries whatever email is typed into the register event, even if it is empty.
                val data = Variant.ofMap(
                    "email" to binding.etAccountEmail.text.toString()
                )
                getViewModel().handle(967270581, data)
            }
            R.id.btnOtherLoginMethods -> {
                // Sends no payload; the list of methods comes back through
                // onShowOtherLoginMethods.
                getViewModel().handle(101394707)
            }
            R.id.btnUpgradePlan -> {
                getViewModel().handle(1179672559)
            }
            R.id.tvGuideToPasswordLogin -> {
                // Like the register branch, this passes the typed email along with the
                // password-login event.
                val data = Variant.ofMap(
                    "email" to binding.etAccountEmail.text.toString()
                )
                getViewModel().handle(561706428, data)
            }
            R.id.btnGetEmailCode -> {
                // First request for a code carries only the email; onShowCaptcha sends this same
                // event again with ticket and rand_string added.
                val it = Variant.newMap().apply {
                    set("email", binding.etAccountEmail.text.toString())
                }
                getViewModel().handle(368406012, it)
            }
            else -> {}
        }
    }

    /**
     * Cached view-model flags, read by the focus listeners, which run apart from the bind calls.
     */
    private var clearEmailVisible = false
    private var clearCodeVisible = false

    @VMProperty(name = 334211685)
    fun onBindClearEmailVisible(value: Boolean) {
        clearEmailVisible = value
        // For example, if value is true but the field has no focus, the button stays gone until
        // the focus listener sees focus.
        binding.btnClearEmail.setVisibleOrGone(value && binding.etAccountEmail.hasFocus())
    }

    @VMProperty(name = 183685277)
    fun onBindClearCodeVisible(value: Boolean) {
        clearCodeVisible = value
        binding.btnClearCode.setVisibleOrGone(value && binding.etEmailCode.hasFocus())
    }

    @VMProperty(name = 491082901)
    fun onBindTitle(data: Variant.Map) {
        // Four texts come from one map, so keys missing from the map leave those views with
        // whatever getString returns for them.
        binding.tvTitle.text = data.getString("title")
        binding.tvGuideToPasswordLogin.text = data.getString("guide_login")
        binding.tvPersonalAccountDisableTips.text = data.getString("text_personal_account_disable_tips")
        binding.btnUpgradePlan.text = data.getString("text_buying_tips_clickable")
    }

    @VMProperty(name = 288315523)
    fun onBindEmailAddress(data: Variant.Map) {
        binding.tvEmailLabel.text = data.getString("email")
        binding.etAccountEmail.hint = data.getString("tip")
    }

    @VMProperty(name = 355288613)
    fun onBindVerifyCode(data: Variant.Map) {
        binding.tvVerifyCode.text = data.getString("verify_code")
        binding.etEmailCode.hint = data.getString("tip")
        binding.btnGetEmailCode.text = data.getString("get_verify_code")
        // The view model decides when a new code may be requested through verify_enable.
        binding.btnGetEmailCode.isEnabled = data.getBoolean("verify_enable")
    }

    @VMProperty(name = 851366358)
    fun onBindLoginInfo(data: Variant.Map) {
        binding.btnLogin.text = data.getString("login_title")
        binding.tvGuideToRegister.text = data.getString("user_register")
        binding.btnOtherLoginMethods.text = data.getString("other_login")
    }

    @VMProperty(name = 577649718)
    fun onBindEmailLoginEnable(value: Boolean) {
        // Only enables or disables the button; submitLogin itself does not check this state.
        binding.btnLogin.isEnabled = value
    }

    @VMProperty(name = 1189228385)
    fun onBindEmailLoginProcess(value: Boolean) {
        binding.btnLogin.setProgressEnable(value)
    }

    @VMProperty(name = 254940898)
    fun onShowCaptcha(value: Variant.Map) {
        val url = value.getString("url")
        // On success, the same event as the get-code button is sent again, now with ticket and
        // rand_string; the callback's middle argument is not used.
        CaptchaUtil.doCaptchaCheck(getActivity(), url, { ticket, _, randStr ->
            val data = Variant.newMap().apply {
                set("email", binding.etAccountEmail.text.toString())
                set("ticket", ticket)
                set("rand_string", randStr)
            }
            getViewModel().handle(368406012, data)
        }, { code, info ->
            LoggerHolder.log(3, LogTag.DEFAULT.name, "code=${code}, info=${info}", null, "EmailCodeLoginView.kt", "invoke", 190)
        })
    }

    @VMProperty(name = 555077654)
    fun onShowOtherLoginMethods(data: Variant.List) {
        // Uses the shared builder in LoginUtils, so picking a method there also finishes this
        // activity.
        showLoginMethodsActionSheet(resources, data)
    }
}
