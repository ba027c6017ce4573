/*
 * Screen for entering an SMS or email verification code, tied to a StatefulViewModel through
 * annotated property callbacks and numeric handle actions. Phone, area, email and origin come from
 * the activity's intent extras when inflation finishes. They are then sent with every request.
 * When the view attaches, it notifies the view model and asks for a code at once; the retry button
 * asks again. A state change that delivers a captcha URL makes later requests go through a captcha
 * check first, and a completed code is sent to the view model automatically.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.login.binding.VerCodeCheckingBinding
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

@WemeetModule(name = "login")
class VerCodeCheckingView(context: Context, attrs: AttributeSet) : TouchHideImmConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * Inflated with this view as parent, so the layout's children are attached directly here.
     */
    val binding = VerCodeCheckingBinding.inflate(LayoutInflater.from(context), this)

    private var area = ""
    private var phone = ""
    /**
     * Stays -1 when the intent carries no "from" extra.
     */
    private var verificationCodeFrom: Int = -1
    /**
     * Set true only in onStateChange and never reset here, so once a captcha URL has arrived,
     * every later send goes through showCaptcha.
     */
    private var captchaReady: Boolean = false
    /**
     * Fallback URL for showCaptcha when no URL is passed in.
     */
    private var captchaUrl = ""
    private var email: String = ""

    @VMProperty(name = 717276511)
    fun onBindPhoneNumber(phoneNumber: String) {
        binding.phoneNumberText.text = phoneNumber
    }

    /**
     * Opens the captcha using the "url" entry of the map pushed from the view model.
     */
    @VMProperty(name = 835663843)
    fun onBindShowCaptcha(data: Variant.Map) {
        showCaptcha(data.getString("url"))
    }

    @VMProperty(name = 59231374)
    fun onBindRetryText(retryText: String) {
        binding.retryText.text = retryText
    }

    @VMProperty(name = 1193974125)
    fun onBindRetryEnable(retryEnable: Boolean) {
        binding.retryText.isEnabled = retryEnable
    }

    @VMProperty(name = 1046358030)
    fun onBindTextTitle(title: String) {
        binding.titleText.text = title
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each field is copied only if its key exists; missing keys leave the initial values in
        // place.
        val bundle = getActivity(this).intent?.extras
        val args: Variant.Map? = bundle?.toVariant()
        args?.let {
            if(it.has("area")) { area = it.getString("area") }
            if(it.has("phone")) { phone = it.getString("phone") }
            if(it.has("from")) { verificationCodeFrom = it.getInt("from") }
            if(it.has("email")) { email = it.getString("email") }
        }
        binding.headerView.setDefaultAction(getActivity(this))
        binding.retryText.setOnClickListener(::onRetryClicked)
        binding.verificationCodeView.onCodeChangeListener = object : VerificationCodeView.OnCodeChangeListener {
            override fun onCodeChanged(v: View, code: String) {
            }

            // Fires once all digits are entered; the code is read from the view itself and sent
            // with the stored identity fields and origin.
            override fun onInputComplete(v: View, code: String) {
                getViewModel(this@VerCodeCheckingView).handle(
                    382425532,
                    Variant.CREATOR.ofMap(
                        "area" to area,
                        "phone" to phone,
                        "from" to verificationCodeFrom,
                        "code" to binding.verificationCodeView.code,
                        "email" to email
                    )
                )
            }

        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // State updates are ignored while the view model reports that it is not visible.
        if(getViewModel(this).visible() == false) return
        val stateId = value.getInt("state")
        // State 1 is used only the first time: it needs a "data" map, stores its URL, and resends,
        // which now shows the captcha. State 2 clears the typed code.
        if(stateId == 1 && captchaReady == false) {
            //验证码准备完毕.
            value.getMap("data")?.let {
                captchaUrl = it.getString("url")
                captchaReady = true
                //验证码准备完毕后重新触发一次验证码发送.
                sendSmsCode()
            }
        } else if(stateId == 2) {
            //重置输入框.
            binding.verificationCodeView.clear()
        }
    }

    /**
     * Handles a captcha result delivered through the view model; a successful ticket leads to the
     * same resend request as showCaptcha's success path.
     */
    @VMProperty(name = 913462813)
    fun onCaptchaFinish(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "VerCodeCheckingView.kt", "onCaptchaFinish", 70)
        CaptchaUtil.instance.handleResult(data, 1005) { ticket: String, _: String?, randStr: String ->
            getViewModel(this).handle(
                859730059,
                Variant.CREATOR.ofMap(
                    "phone" to phone,
                    "area" to area,
                    "ticket" to ticket,
                    "rand_string" to randStr,
                    "email" to email,
                    "business_id" to 3
                )
            )
            binding.verificationCodeView.requestFocus()
        }
    }

    /**
     * A null url falls back to captchaUrl. On success, the request includes the captcha ticket and
     * rand string; on failure, only a log entry is written.
     */
    private fun showCaptcha(url: String? = null) {
        CaptchaUtil.instance.doCaptchaCheck(getActivity(this), url
            ?: captchaUrl, { ticket, _, randStr ->
            getViewModel(this).handle(
                859730059,
                Variant.CREATOR.ofMap(
                    "phone" to phone,
                    "area" to area,
                    "ticket" to ticket,
                    "rand_string" to randStr,
                    "email" to email,
                    "business_id" to 3
                )
            )
            binding.verificationCodeView.requestFocus()
        }, { errCode, info ->
            LoggerHolder.log(3, LogTag.DEFAULT.name, "captcha check failed. errCode=$errCode, info=$info", null, "VerCodeCheckingView.kt", "invoke", 184)
        }, {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "captcha check cancelled.", null, "VerCodeCheckingView.kt", "invoke", 187)
            // Cancelling the captcha is reported to the view model as its own action.
            getViewModel(this).handle(1181456498)
        }, businessParam = 1005)
    }

    private fun onRetryClicked(v: View) {
        sendSmsCode()
    }

    /**
     * Shared by attach, retry and the captcha-ready state. Before the captcha is ready, it sends a
     * plain request with no ticket; afterwards, the captcha must be passed first.
     */
    private fun sendSmsCode() {
        if(captchaReady) {
            showCaptcha()
        } else {
            getViewModel(this).handle(
                859730059,
                Variant.CREATOR.ofMap(
                    "phone" to phone,
                    "area" to area,
                    "email" to email,
                    "business_id" to 3
                )
            )
        }
    }

    /**
     * Runs after onFinishInflate has filled the fields, so the origin sent first and the immediate
     * code request use the intent values.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        getViewModel(this).handle(897061519, Variant.CREATOR.ofMap("from" to verificationCodeFrom))
        sendSmsCode()
        binding.verificationCodeView.requestFocus()
    }

    override val viewModelType: Int get() = 348559802
}
