/*
 * Provides the SMS verification code area of the login flow: an input field, a get-code button, a
 * clear button and a voice-code entry. User actions go to the view model through handle calls,
 * with maps built from the injected phone, area and business id providers. The view model pushes
 * text, hints, enabled and visibility state back through the VMProperty setters. When a state
 * update asks for a captcha, its URL is stored, captchaPending is set and requestSmsCode runs the
 * captcha check; the ticket is then sent with the code request. The providers should be set before
 * the user taps anything, otherwise empty strings and 0L are sent.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.Variant.CREATOR
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.privacy.PrivacyAlertHandler
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import app.binding.SmsCodeInputBinding

/**
 * 短信验证码输入区域视图
 */
@WemeetModule(name = "login")
class SmsCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * Inflates the layout with this view as the parent, so the child views are attached directly
     * into this ConstraintLayout.
     */
    private val binding = SmsCodeInputBinding.inflate(LayoutInflater.from(context), this)

    /** 获取手机号，由调用方注入，用于请求验证码 */
    var phoneNumberProvider: (() -> String)? = null

    /** 获取区号，由调用方注入，用于请求验证码 */
    var areaCodeProvider: (() -> String)? = null

    /** 获取 business_id，由调用方注入，用于请求验证码 */
    var businessIdProvider: (() -> Int)? = null

    /** 来源页面，用于 Captcha 场景判定 */
    var fromPage: String = ""

    // 为 true 时请求短信验证码前需先完成验证码校验
    private var captchaPending = false
    /**
     * Filled from the state data in onStateChange and only read while captchaPending is true.
     */
    private var captchaUrl = ""

    /** 根据 fromPage 计算 businessId */
    private val captchaBusiness: Int
        get() = 2000 + getSceneCodeByFromPage()

    /**
     * Android calls onFinishInflate only when this view is inflated from XML, so a view created in
     * code gets none of these listeners.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // 获取验证码按钮
        binding.btnGetSmsCode.setOnClickListener {
            requestSmsCode()
        }
        // 清除验证码按钮
        binding.btnClearSmsCode.setOnClickListener {
            // Goes through the smsCode setter, so the text watcher below also reports the now
            // empty content to the view model.
            smsCode = ""
        }
        // 验证码输入框内容监听
        binding.etSmsCode.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // Sends the whole current text with type 2 on every change, including changes made
                // by the smsCode setter.
                val data = CREATOR.ofMap("type" to 2, "content" to editable.toString())
                getViewModel(this@SmsCodeInputView).handle(812215109, data)
            }
        })
        // 验证码输入框焦点监听
        binding.etSmsCode.setOnFocusChangeListener { _, hasFocus ->
            val content: CharSequence = binding.etSmsCode.text
            // With an empty field the focus change leaves the clear button as it was, so emptiness
            // is handled elsewhere.
            if (content.isNotEmpty()) {
                binding.btnClearSmsCode.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
        }
        // 语音验证码入口
        binding.tvNoReceiveCode.setOnClickListener {
            getVoiceCode()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reads from_page from the hosting activity's intent extras each time the view is
        // attached; if the key is absent, fromPage keeps its previous value, which starts as an
        // empty string.
        getActivity(this).intent?.extras?.toVariant()?.let {
            if (it.has("from_page")) {
                fromPage = it.getString("from_page")
            }
        }
    }

    /**
     * captchaBusiness adds 2000 to this code, so "phone_login" gives 2002, both rebind pages give
     * 2006 and any unknown or empty page gives 2000.
     */
    private fun getSceneCodeByFromPage(): Int {
        return when (fromPage) {
            "phone_register" -> 1
            "phone_login" -> 2
            "email_register" -> 3
            "wework_register" -> 4
            "profile_rebind" -> 6
            "verify_old_phone_rebind" -> 6
            else -> 0
        }
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // Alerts raised by this view model are shown through a PrivacyAlertHandler built on this
        // view's context.
        vm.bindAlertUI(PrivacyAlertHandler(context))
    }

    /**
     * 设置获取验证码按钮的文字
     */
    @VMProperty(name = 838244848)
    fun setGetSmsCodeBtnText(btnText: String) {
        binding.btnGetSmsCode.text = btnText
    }

    /**
     * 设置获取验证码按钮是否可用
     */
    @VMProperty(name = 104937761)
    fun setGetSmsCodeBtnEnable(enable: Boolean) {
        binding.btnGetSmsCode.isEnabled = enable
    }

    /**
     * 设置验证码输入框 Title
     */
    @VMProperty(name = 650463395)
    fun setSmsCodeTitle(title: String) {
        binding.tvSmsCodeTitle.text = title
    }

    /**
     * 设置清除按钮显示状态
     */
    @VMProperty(name = 1115064848)
    fun setClearButtonVisibility(visible: Boolean) {
        binding.btnClearSmsCode.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置验证码输入框提示语
     */
    @VMProperty(name = 734438019)
    fun setSmsCodeHint(hint: String) {
        binding.etSmsCode.hint = hint
    }

    /**
     * 验证码输入框内容
     */
    var smsCode: String
        get() {
            return binding.etSmsCode.text.toString()
        }
        /**
         * The view model can also set the code through this property.
         */
        @VMProperty(name = 600704017)
        set(smsCode) {
            binding.etSmsCode.setText(smsCode)
            // Moves the cursor to the end of the new text so typing continues after it.
            binding.etSmsCode.setSelection(binding.etSmsCode.text.length)
        }

    /**
     * 添加验证码输入框 TextWatcher
     */
    fun addSmsCodeTextWatcher(textWatcher: TextWatcher) {
        // Added watchers run alongside the internal one that reports text to the view model.
        binding.etSmsCode.addTextChangedListener(textWatcher)
    }

    @VMProperty(name = 754984736)
    fun onSendCheckCode(param: Variant.Map) {
        val body = param.getString("msg_body")
        val receiver = param.getString("msg_receiver")
        // Opens the messaging app from the activity, with the receiver and body supplied by the
        // view model.
        sendSmsWithBody(getActivity(this), receiver, body)
    }

    fun sendSmsWithBody(context: Context, number: String, body: String) {
        try {
            // An smsto URI with the SENDTO action targets messaging apps, and sms_body pre-fills
            // the message text.
            val uri = "smsto:$number"
            val intent = Intent("android.intent.action.SENDTO")
            intent.data = Uri.parse(uri)
            intent.putExtra("sms_body", body)
            context.startActivity(intent)
        } catch (e: Exception) {
            // A failure to start the activity, such as when no app can handle the intent, is only
            // logged and not rethrown.
            LoggerHolder.log(4, LogTag.DEFAULT.name, e.message, null, "SmsCodeInputView.kt", "sendSmsWithBody", 231)
        }
    }

    @VMProperty(name = 1164333464)
    fun setVoiceEntranceTitle(title: String) {
        binding.tvNoReceiveCode.text = title
    }

    @VMProperty(name = 287477356)
    fun setVoiceEntranceVisible(visible: Boolean) {
        binding.tvNoReceiveCode.setVisible(visible)
    }

    /**
     * 处理验证码校验结果，校验通过后携带 ticket 请求短信验证码
     */
    @VMProperty(name = 1210066546)
    fun onCaptchaFinish(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "SmsCodeInputView.kt", "onCaptchaFinish", 153)
        // CaptchaUtil parses the result for the captchaBusiness id; on success the same code
        // request as in requestSmsCode is sent with ticket and rand_string, and the callback's
        // second argument is ignored.
        CaptchaUtil.handleResult(data, captchaBusiness) { ticket, _, randStr ->
            getViewModel(this).handle(
                677895852,
                CREATOR.ofMap(
                    "phone" to (phoneNumberProvider?.invoke() ?: ""),
                    "area" to (areaCodeProvider?.invoke() ?: ""),
                    "ticket" to ticket,
                    "rand_string" to randStr,
                    "business_id" to (businessIdProvider?.invoke() ?: 0L)
                )
            )
        }
    }

    private fun getVoiceCode() {
        // Unlike the SMS request, the voice code request carries no ticket; missing providers fall
        // back to "" and 0L.
        val data = CREATOR.ofMap(
            "phone" to (phoneNumberProvider?.invoke() ?: ""),
            "area" to (areaCodeProvider?.invoke() ?: ""),
            "business_id" to (businessIdProvider?.invoke() ?: 0L)
        )
        getViewModel(this).handle(890670632, data)
    }

    private fun requestSmsCode() {
        // While a captcha is pending, the code request is sent only from the captcha success
        // callback with ticket and rand_string; on failure only a log is written, and on close the
        // view model is notified without data.
        if (captchaPending) {
            CaptchaUtil.doCaptchaCheck(
                getActivity(this), captchaUrl,
                onSuccess = { ticket, _, randStr ->
                    getViewModel(this).handle(
                        677895852,
                        CREATOR.ofMap(
                            "phone" to (phoneNumberProvider?.invoke() ?: ""),
                            "area" to (areaCodeProvider?.invoke() ?: ""),
                            "ticket" to ticket,
                            "rand_string" to randStr,
                            "business_id" to (businessIdProvider?.invoke() ?: 0L)
                        )
                    )
                },
                onError = { errCode, info ->
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "captcha check failed. errCode=$errCode, info=$info",
                        null, "SmsCodeInputView.kt", "invoke", 131
                    )
                },
                onClose = {
                    LoggerHolder.log(
                        4, LogTag.DEFAULT.name, "captcha check cancelled.",
                        null, "SmsCodeInputView.kt", "invoke", 133
                    )
                    getViewModel(this).handle(950213088)
                },
                verifyType = getSceneCodeByFromPage(),
                businessParam = captchaBusiness
            )
            // Returns so the plain request below is not sent as well as the captcha flow.
            return
        }
        // Without a pending captcha the request holds only phone, area and business id.
        getViewModel(this).handle(
            677895852,
            CREATOR.ofMap(
                "phone" to (phoneNumberProvider?.invoke() ?: ""),
                "area" to (areaCodeProvider?.invoke() ?: ""),
                "business_id" to (businessIdProvider?.invoke() ?: 0L)
            )
        )
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // State updates are ignored while the view model reports itself not visible.
        if (getViewModel(this).visible()) {
            // State 1 starts the captcha only when none is pending, so a repeated state 1 does not
            // open a second check while captchaPending stays true.
            if (value.getInt("state") == 1 && !captchaPending) {
                val mData = value.getMap("data")
                // If state 1 comes without a data map, no URL is stored and nothing is started.
                if (mData != null) {
                    captchaUrl = mData.getString("url")
                    captchaPending = true
                    // Runs the captcha branch right away, since captchaPending is now true.
                    requestSmsCode()
                }
            }
        }
    }

    override val viewModelType: Int get() {
        return 905204948
    }
}
