/*
 * Shows a verification screen with a title, tip text, phone number and a button that requests a
 * code, all filled from a map the view model pushes through onBindUIData. When the view model
 * attaches, the hosting activity's intent extras are forwarded to it. Pressing the button sends a
 * code request; if the view model then reports state 2, a captcha check runs, and its ticket and
 * random string are sent with the same request action. The only constructor takes (context,
 * attrs), and the click listener is bound in onFinishInflate.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import account.binding.ProfileAuthenticationBinding

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "account")
class ProfileAuthenticationView : ConstraintLayout, View.OnClickListener, MVVMView<StatefulViewModel> {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    val binding = ProfileAuthenticationBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int
        get() = 485106205

    private fun bindClickListener() {
        binding.getVerCodeButton.setOnClickListener(this)
    }

    private fun setButtonText(btnStr: String) {
        binding.getVerCodeButton.text = btnStr
    }

    fun setPhone(phone: String) {
        binding.phoneText.text = phone
    }

    fun setContent(text: String) {
        binding.tipTitle.text = text
    }

    fun onBindTitle(title: String) {
        binding.headerTitle.text = title
    }

    @VMProperty(name = 392666764)
    fun onBindUIData(data: Variant.Map) {
        onBindTitle(data.getString("title"))
        setContent(data.getString("text"))
        setPhone(data.getString("phone"))
        setButtonText(data.getString("button_title"))
    }

    /**
     * Only the view with id btnGetVerCode is handled, and any other click is ignored. This first
     * request carries an empty ticket, while the captcha path in onStateChange sends the same
     * action with ticket and rand_string filled in.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.btnGetVerCode -> {
                val info = Variant.CREATOR.ofMap("ticket" to "")
                getViewModel().handle(304205605, info)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        bindClickListener()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // If the activity has no extras, nothing is sent.
        getActivity().intent.extras?.toVariant()?.let {
            getViewModel().handle(159940085, it)
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        when (value.getInt("state")) {
            // the view model asks for a captcha check before continuing
            2 -> {
                val state = value.getMap("data")
                // A state 2 without a data map does nothing, and the map's url entry is passed to
                // the captcha check as its token.
                state?.let {
                    val token = it.getString("url")
                    CaptchaUtil.doCaptchaCheck(context, token, onSuccess = { ticket, _, randStr ->
                        val data = Variant.CREATOR.ofMap(
                            "ticket" to ticket,
                            "rand_string" to randStr
                        )
                        getViewModel().handle(304205605, data)
                    }, onError = { errCode, info ->
                        LoggerHolder.log(3, LogTag.DEFAULT.name, "captcha check failed. errCode=$errCode, info=$info",
                            null, "ProfileAuthenticationView.kt", "invoke", 64)
                    }, darkMode = false)
                }
            }
        }
    }

    companion object

}
