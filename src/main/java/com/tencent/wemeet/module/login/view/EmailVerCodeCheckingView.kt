/*
 * Runs an email verification-code screen. Fields are filled in onFinishInflate from the launching
 * activity's intent extras (email, from, business_id). A code is then requested through the view
 * model when the view attaches and on each retry tap. The request goes straight through unless a
 * state-2 change from the view model has switched on the captcha path. Finished input is sent back
 * with the same extras, and view-model properties drive the email, title and retry texts and the
 * retry button's enabled state.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import app.login.binding.EmailVerCodeCheckingBinding
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "login")
class EmailVerCodeCheckingView(context: Context, attrs: AttributeSet) : TouchHideImmConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    /**
     * Once set to true this is never reset, so every later retry also passes through the captcha
     * first.
     */
    private var captchaRequired = false
    val binding = EmailVerCodeCheckingBinding.inflate(LayoutInflater.from(context), this)
    private var businessId = 0
    private var email = ""
    /**
     * These defaults remain only when the activity intent or its extras are null.
     */
    private var from = -1
    private var captchaUrl = ""
    override fun onViewModelCreated(model: StatefulViewModel) {
        super.onViewModelCreated(model)
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }


    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }

    override val viewModelType: Int
        get() = 515572281

    override val viewParams: Variant
        get() = super.viewParams

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    /**
     * onFinishInflate runs before the view is attached, so email and businessId are already loaded
     * when this first request is sent.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        requestSmsCode()
        binding.verificationView.requestFocus()
    }

    /**
     * Both branches send event 859730059 with email and business_id. The captcha branch sends it
     * only from onSuccess and adds ticket and rand_string. onError only logs, so no request is
     * sent. onClose sends the separate event 1181456498 with no parameters.
     */
    private fun requestSmsCode() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "business_id=${this.businessId}", null,
            "EmailVerCodeCheckingView.kt", "requestSmsCode", 113)
        if (captchaRequired) {
            CaptchaUtil.doCaptchaCheck(getActivity(), captchaUrl, onSuccess = { ticket, _, randStr ->
                getViewModel().handle(
                    859730059, Variant.ofMap(
                        "email" to email,
                        "ticket" to ticket, "rand_string" to randStr, "business_id" to businessId
                    )
                )

                binding.verificationView.requestFocus()
            }, onError = { errCode, info ->
                LoggerHolder.log(3, LogTag.DEFAULT.name, "captcha check failed. errCode=$errCode, info=$info", null,
                    "EmailVerCodeCheckingView.kt", "invoke", 127)
            }, onClose = {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "captcha check cancelled.", null,
                    "EmailVerCodeCheckingView.kt", "invoke", 129)
                getViewModel().handle(1181456498)
            }, showLoading = false)
        } else {
            // Without a captcha, the request carries only email and business_id.
            getViewModel().handle(
                859730059, Variant.ofMap(
                    "email" to email, "business_id" to businessId
                )
            )
        }
    }

    override fun onViewModelAttached(model: StatefulViewModel) {
        super.onViewModelAttached(model)
    }

    override fun onViewModelTaken() {
        super.onViewModelTaken()

    }


    override fun onStatelessInit(params: Variant.Map) {
        super.onStatelessInit(params)
    }

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A null intent or null extras skips the whole block, leaving the field defaults in place.
        getActivity().intent?.extras?.toVariant()?.apply {
            email = getString("email")
            from = getInt("from")
            businessId = getInt("business_id")

        }

        binding.headerView.setDefaultAction(getActivity())
        // Retry calls the same request path, so once captchaRequired is set the user passes a
        // captcha again on each tap.
        binding.retryText.setOnClickListener {
            requestSmsCode()
        }
        // Only onInputComplete sends anything; onCodeChanged ignores partial input.
        binding.verificationView.onCodeChangeListener = (object : VerificationCodeView.OnCodeChangeListener {
            override fun onInputComplete(v: View, code: String) {
                // The code is read from binding.verificationView.code rather than the callback's
                // code parameter, and from is included here but not in the code request.
                getViewModel().handle(
                    382425532, Variant.ofMap(
                        "email" to email, "from" to from, "code" to binding.verificationView.code,
                        "business_id" to businessId
                    )
                )
            }

            override fun onCodeChanged(v: View, code: String) {

            }

        })

    }

    /**
     * These VMProperty setters copy view-model values straight onto the bound views.
     */
    @VMProperty(name = 416829813)
    fun onBindEmail(email: String) {
        binding.emailText.text = email
    }

    @VMProperty(name = 917814143)
    fun onBindRetryText(text: String) {
        binding.retryText.text = text
    }

    /**
     * The view model decides when retry is tappable, for example while a resend countdown is
     * running.
     */
    @VMProperty(name = 799511256)
    fun onBindRetryEnable(enable: Boolean) {
        binding.retryText.isEnabled = enable
    }

    @VMProperty(name = 447150189)
    fun onBindTextTitle(title: String) {
        binding.title.text = title
    }

    // State 2 brings a captcha url that must be passed before the code is requested again; state 3 clears the entered code.
    override fun onStateChange(changed: Variant.Map) {
        super.onStateChange(changed)
        // Changes that arrive while the view model is not visible are ignored, so no captcha or
        // clear is triggered in the background.
        if (getViewModel().visible()) {
            val state = changed.getInt("state")
            // The !captchaRequired check means only the first state 2 starts a captcha from here.
            // If data is missing, nothing changes and no request is made.
            if (state == 2 && !captchaRequired) {
                changed.getMap("data")?.let {
                    // captchaUrl and the flag are set before requestSmsCode, which reads both to
                    // take the captcha branch with this URL.
                    captchaUrl = it.getString("url");
                    captchaRequired = true;
                    requestSmsCode();
                }
            } else if (state == 3) {
                binding.verificationView.clear();
            }
        }
    }

    companion object

}
