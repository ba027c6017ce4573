/*
 * Runs an SMS verification-code screen backed by view model type 217. On inflation it reads area,
 * phone and from out of the hosting activity's intent extras, then wires the back button, the
 * retry label and the code cells. Attaching to a window sends the first code request. Every
 * request goes to the view model as action 3, and once the view model reports state 1 it first
 * passes through a captcha check. A fully typed code is submitted as action 2, and state 2 clears
 * the cells. The captchaRequired flag is shared between onStateChange and requestVerificationCode.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.util.CaptchaUtil

@WemeetModule(name = "app")
class VerCodeCheckingView(context: Context, attrs: AttributeSet) : TouchHideImmConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 217

    override fun onStateChange(value: Variant.Map) {
        super<MVVMView>.onStateChange(value)
        // Updates that arrive while the view model reports itself not visible are dropped, so a
        // hidden screen neither starts a captcha nor clears typed digits.
        if (!viewModel.visible()) return
        val state = value.getInt("state")
        // The !captchaRequired guard makes only the first state-1 update re-request at once. After
        // the flag is set, later state-1 updates do nothing here, and every following request,
        // retries included, goes through the captcha, since nothing shown resets the flag.
        if (state == 1 && !captchaRequired) {
            // 仅在非正式发布版本中输出日志
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log", "CAPTCHA REQUIRED!")
            }
            captchaRequired = true
            // 验证图形码
            requestVerificationCode()
        } else if (state == 2) {
            // 验证码校验结束后清除验证码
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log", "sms code state check finished.")
            }
            // Empties the cells so a fresh code can be typed after a check finishes.
            findViewById<VerificationCodeView>(R.id.viewVerificationView).clearCode()
        }
    }

    companion object {

        /**
         * Static wrappers over the private fields and the request method, called from the
         * listeners and captcha callbacks below.
         */
        @JvmStatic
        internal fun retryRequest(view: VerCodeCheckingView) {
            view.requestVerificationCode()
        }

        @JvmStatic
        internal fun getArea(view: VerCodeCheckingView): String {
            return view.area
        }

        @JvmStatic
        internal fun getPhone(view: VerCodeCheckingView): String {
            return view.phone
        }

        @JvmStatic
        internal fun getFrom(view: VerCodeCheckingView): Int {
            return view.from
        }
    }

    /**
     * 手机号国际区号
     */
    private var area: String = ""

    /**
     * 手机号（除去区号之后的）
     */
    private var phone: String = ""

    /**
     * 启动来源标识，校验验证码时一并提交
     */
    private var from: Int = -1

    /**
     * 是否需要展示图形验证码
     */
    private var captchaRequired = false

    /**
     * Each VMProperty id from 300040 to 300043 binds one view model property to a single TextView
     * setter.
     */
    @VMProperty(name = 300040)
    fun onBindTextTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    @VMProperty(name = 300041)
    fun onBindPhoneNumber(phone: String) {
        findViewById<TextView>(R.id.tvPhoneNumber).text = phone
    }

    @VMProperty(name = 300042)
    fun onBindRetryEnable(enable: Boolean) {
        // A disabled TextView dispatches no clicks, so false also stops tvRetry's listener from
        // calling retryRequest.
        findViewById<TextView>(R.id.tvRetry).isEnabled = enable
    }

    @VMProperty(name = 300043)
    fun onBindRetryText(text: String) {
        findViewById<TextView>(R.id.tvRetry).text = text
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // When the activity has no extras, area, phone and from keep their defaults of "", "" and
        // -1, and those are what get sent.
        getActivity().intent?.extras?.toVariant()?.run {
            area = getString("area")
            phone = getString("phone")
            from = getInt("from")
        }
        findViewById<HeaderView>(R.id.headerView).apply {
            setLeftImage(R.drawable.back_normal)
            setLeftClickListener { this@VerCodeCheckingView.getActivity().finish() }
        }
        findViewById<TextView>(R.id.tvRetry).setOnClickListener {
            retryRequest(this)
        }
        findViewById<VerificationCodeView>(R.id.viewVerificationView).onCodeChangeListener = (object : VerificationCodeView.OnCodeChangeListener{
            override fun onCodeChanged(v: View, code: String?) {
            }

            // Runs when the last cell receives a digit. It sends action 2 with the field values as
            // they are now and the complete code.
            override fun onLastCellFilled(v: View, code: String) {
                viewModel.handle(
                    2,
                    Variant.ofMap(
                        "area" to getArea(this@VerCodeCheckingView),
                        "phone" to getPhone(this@VerCodeCheckingView),
                        "from" to getFrom(this@VerCodeCheckingView),
                        "code" to findViewById<VerificationCodeView>(R.id.viewVerificationView).getCode()
                    )
                )
            }

        })
    }

    override fun onAttachedToWindow() {
        // 请求验证码
        super.onAttachedToWindow()
        // This runs on every attach, so a view that is detached and attached again requests
        // another code.
        requestVerificationCode()
        findViewById<VerificationCodeView>(R.id.viewVerificationView).requestFocus()
    }

    /**
     * 请求短信验证码，需要时先进行图形验证码校验
     */
    private fun requestVerificationCode() {
        if (captchaRequired) {
            // On success, the ticket and rand_string are sent with phone and area as action 3, and
            // focus returns to the code cells. On cancel, the view model gets action 5, while a
            // failure is only logged.
            CaptchaUtil.doCaptchaCheck(getActivity(), "YOUR_CAPTCHA_APP_ID", { ticket: String, _: String?, randStr: String ->
                viewModel.handle(
                    3, Variant.ofMap(
                        "phone" to VerCodeCheckingView.getPhone(this),
                        "area" to VerCodeCheckingView.getArea(this),
                        "ticket" to ticket,
                        "rand_string" to randStr,
                        "business_id" to 3
                    )
                )
                findViewById<VerificationCodeView>(R.id.viewVerificationView).requestFocus()
            }, { errCode: Int, info: String? ->
                WeMeetLog.e("Log", "captcha check failed. errCode=${errCode}, info=${info}")
            }, {
                WeMeetLog.w("Log", "captcha check cancelled.")
                viewModel.handle(5)
            })
        } else {
            // Without a captcha, only phone, area and the same business_id of 3 are sent.
            viewModel.handle(
                3, Variant.ofMap(
                    "phone" to phone,
                    "area" to area,
                    "business_id" to 3
                )
            )
        }
    }
}
