/*
 * Drives an email sign-up screen: it inflates its layout, reads a session and an optional
 * URL-encoded email from the launching activity's extras, and forwards each edit and button tap to
 * a stateful view model as numbered events with map payloads. The view model pushes labels, button
 * enablement, progress and countdown state back through the annotated binding methods. Requesting
 * a code first sends an empty ticket; if the state then becomes 2 with a url, a captcha check runs
 * and the same request is resent with its ticket and random string. State 1 closes the activity.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import app.login.binding.EmailRegisterBinding
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.net.URLDecoder

/**
 * 邮箱注册
 */
@WemeetModule(name = "login")
class EmailRegisterView(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Stays empty until onFinishInflate reads it from the intent extras; it is then echoed in the
     * register and phone-register events so the view model can tie them to the same flow.
     */
    private var session: String = ""
    /**
     * Passing this as the parent attaches the inflated views directly to this layout.
     */
    val binding = EmailRegisterBinding.inflate(LayoutInflater.from(context), this)

    @VMProperty(name = 610387725)
    fun onBindBtnRegisterEnable(enable: Boolean) {
        binding.registerButton.isEnabled = enable
    }

    @VMProperty(name = 73004911)
    fun onBindBtnRegisterInProgress(enable: Boolean) {
        binding.registerButton.setProgressEnable(enable)
    }

    @VMProperty(name = 93952706)
    fun onBindBtnResendString(string: String) {
        binding.getVerCodeButton.text = string
    }

    @VMProperty(name = 585845998)
    fun onBindCodeSecondLeft(secLeft: Int) {
        // A countdown value of exactly 0 enables the resend button; any remaining seconds, for
        // example 30, keep it disabled.
        binding.getVerCodeButton.isEnabled = secLeft == 0
    }

    /**
     * A second binding with the same name but a Boolean payload; it sets the resend button's
     * enablement directly instead of deriving it from a count.
     */
    @VMProperty(name = 692223420)
    fun onBindCodeSecondLeft(enable: Boolean) {
        binding.getVerCodeButton.isEnabled = enable
    }

    override val viewModelType: Int get() = 1008188080

    @VMProperty(name = 603331670)
    fun onInitUIData(data: Variant.Map) {
        // Every label and hint comes from the view model's map, so the layout's own strings are
        // overwritten here.
        binding.headerView.setLeftText(data.getString("text_back"))
        binding.title.text = data.getString("text_title")
        binding.setEmailTip.text = data.getString("text_email")
        binding.accountEmail.hint = data.getString("text_email_hint")
        binding.inputVerifyCodeTip.text = data.getString("text_verify_code")
        binding.verifyCode.hint = data.getString("text_verify_code_hint")
        binding.getVerCodeButton.text = data.getString("text_get_verify_code")
        binding.registerButton.text = data.getString("text_register")
        binding.phoneRegisterButton.text = data.getString("text_guide_to_phone_register")
    }

    @VMProperty(name = 272022528)
    fun setClearButtonVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden clear button takes no space in the layout.
        binding.clearVerifyCodeButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Starts as an empty string, not null, so the layout listener below runs even without
        // extras and then sets empty text.
        var email: String? = ""
        getActivity().intent?.extras?.toVariant()?.let {
            session = it.getString("session")
            if (it.has("email")) {
                // The email arrives URL-encoded and is decoded as UTF-8; without the key the empty
                // default is kept.
                email = URLDecoder.decode(it.getString("email"), "utf-8")
            }
        }
        // The header's back action is bound to the hosting activity.
        binding.headerView.setDefaultAction(getActivity())
        binding.registerButton.setOnClickListener(this)
        binding.phoneRegisterButton.setOnClickListener(this)
        binding.getVerCodeButton.setOnClickListener(this)
        binding.clearVerifyCodeButton.setOnClickListener(this)

        binding.accountEmail.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(e: Editable) {
                // Each change sends the full current text, not a diff; the view model tells this
                // field from the code field only by the type value 8 versus 2.
                viewModel.handle(
                    768232014,
                    Variant.ofMap(
                        "type" to 8,
                        "content" to e.toString()
                    )
                )
            }
        })

        binding.verifyCode.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(e: Editable) {
                viewModel.handle(
                    768232014,
                    Variant.ofMap(
                        "type" to 2,
                        "content" to e.toString()
                    )
                )
            }
        })

        // Fill in the email only once the input field has been laid out
        email?.let { email2 ->
            binding.accountEmail.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.accountEmail.setText(email2)
                    // Removing the listener makes the prefill happen on the first layout pass
                    // only; left registered, every later layout would overwrite what the user
                    // typed.
                    binding.accountEmail.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ibClearVerifyCode -> {
                // Clearing the text also fires the code field's watcher, so the view model
                // receives the empty content.
                binding.verifyCode.setText("")
                binding.clearVerifyCodeButton.visibility = View.GONE
            }
            R.id.btnGetVerCode -> {
                // The first request carries an empty ticket; a captcha-verified ticket is supplied
                // later from onStateChange.
                viewModel.handle(
                    375345918,
                    Variant.ofMap(
                        "ticket" to "",
                        "email" to binding.accountEmail.text.toString()
                    )
                )
            }
            R.id.btnRegister -> {
                // Sends the current email and code fields together with the session from the
                // intent.
                viewModel.handle(
                    739496299,
                    Variant.ofMap(
                        "email" to binding.accountEmail.text.toString(),
                        "code" to binding.verifyCode.text.toString(),
                        "session" to session
                    )
                )
            }
            R.id.btnPhoneRegister -> {
                viewModel.handle(
                    660222061,
                    Variant.ofMap("session" to session)
                )
            }
        }
    }

    override fun onStateChange(data: Variant.Map) {
        // The base handling runs first; only states 1 and 2 get extra handling here and other
        // values are ignored.
        super<MVVMView>.onStateChange(data)
        when (data.getInt("state")) {
            1 -> {
                getActivity().finish()
            }

            2 -> {
                // If the state carries no data map, no captcha is shown and nothing is sent.
                data.getMap("data")?.let { m ->
                    val url = m.getString("url")
                    // On success the callback resends the code request with the returned ticket
                    // and random string plus the current email; a failure is only logged and sends
                    // nothing.
                    CaptchaUtil.doCaptchaCheck(
                        context,
                        url,
                        { ticket: String, _: String?, randStr: String ->
                            viewModel.handle(
                                375345918,
                                Variant.ofMap(
                                    "ticket" to ticket,
                                    "rand_string" to randStr,
                                    "email" to binding.accountEmail.text.toString()
                                )
                            )
                        },
                        { errorCode: Int, info: String? ->
                            LoggerHolder.log(
                                3, LogTag.DEFAULT.name, "captcha check failed. errCode=$errorCode, info=$info",
                                null, "EmailRegisterView.kt", "invoke", 143
                            )
                        },
                        {
                            LoggerHolder.log(
                                4, LogTag.DEFAULT.name, "captcha check cancelled.",
                                null, "EmailRegisterView.kt", "invoke", 145
                            )
                            // A cancelled captcha sends an event with no payload, so the view
                            // model learns the request was dropped.
                            viewModel.handle(193187604)
                        },
                        3,
                        darkMode = false
                    )
                }
            }
        }
    }

    companion object
}
