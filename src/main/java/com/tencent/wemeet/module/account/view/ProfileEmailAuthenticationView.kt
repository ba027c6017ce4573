/*
 * Shows a screen that asks the user to request a code for an already-known email, bound to a
 * StatefulViewModel. The view model fills in the title, description, email and button text through
 * a VMProperty binding. The single button asks the view model to proceed with an empty ticket.
 * When the view model reports state 2, a captcha runs through CaptchaUtil, and on success the same
 * action is sent again with the ticket and random string. Activity intent extras are passed to the
 * view model as soon as it attaches, so it has the launch arguments before any tap.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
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
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import account.binding.ProfileEmailAuthenticationBinding

@WemeetModule(name = "account")
class ProfileEmailAuthenticationView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    View.OnClickListener,
    MVVMView<StatefulViewModel> {

    /**
     * Inflated in a property initializer with this view as parent, so the button already exists
     * when onFinishInflate wires the click listener.
     */
    val binding = ProfileEmailAuthenticationBinding.inflate(LayoutInflater.from(context), this)
    override val viewModelType: Int get() = 1162413805

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindClicks()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // If the activity has no extras, or they cannot be turned into a Variant, nothing is sent
        // and the view model gets no launch arguments.
        getActivity().intent.extras?.toVariant()?.let {
            getViewModel().handle(34956310, it)
        }
    }

    private fun bindClicks() {
        binding.getVerCodeButton.setOnClickListener(this)
    }

    @VMProperty(name = 158570010)
    fun onBindUIData(data: Variant.Map) {
        onBindTitle(data.getString("title"))
        setDescription(data.getString("text"))
        onBindEmail(data.getString("email"))
        setButtonText(data.getString("button_title"))
        LoggerHolder.log(6, LogTag.DEFAULT.name, "email=${data.getString("email")}", null,
            "ProfileEmailAuthenticationView.kt", "onBindUIData", 86)
    }

    private fun setButtonText(btnStr: String) {
        binding.getVerCodeButton.text = btnStr
    }

    fun onBindEmail(email: String) {
        binding.emailText.text = email
    }

    fun onBindTitle(title: String) {
        binding.headerTitle.text = title
    }

    fun setDescription(text: String) {
        binding.tipTitle.text = text
    }

    /**
     * Only a view whose id is R.id.btnGetVerCode is handled; clicks from any other view are
     * ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnGetVerCode -> {
                // The first request carries an empty ticket; captchaCheck resends action 643217353
                // with a real ticket once the captcha passes.
                getViewModel().handle(
                    643217353,
                    Variant.ofMap("ticket" to "")
                )
            }
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // Only state 2 gets handling here; all other states are left to the super call.
        when (value.getInt("state")) {
            // captcha verification required
            2 -> {
                // If the state has no "data" map, no captcha is shown; a missing "url" is still
                // passed on as null.
                value.getMap("data")?.let {
                    captchaCheck(it.getString("url"))
                }
            }
        }
    }

    private fun captchaCheck(url: String?) {
        // onError only logs, so after a failed captcha nothing is sent and the user has to tap the
        // button again to retry.
        CaptchaUtil.doCaptchaCheck(
            context = context,
            url = url,
            onSuccess = { ticket, _, randStr ->
                getViewModel().handle(
                    643217353,
                    Variant.ofMap("ticket" to ticket, "rand_string" to randStr)
                )
            },
            onError = { errCode, info ->
                LoggerHolder.log(3, LogTag.DEFAULT.name, "captcha check failed. errCode=$errCode, info=$info", null,
                    "ProfileEmailAuthenticationView.kt", "invoke", 65)
            },
            cancelable = false
        )
    }
}
