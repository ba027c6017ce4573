/*
 * Binds view-model properties to a password-change screen and sends user input back. The screen
 * has a step bar, a verification-code panel and a new-password panel. Methods tagged with
 * VMProperty receive Variant maps and write them into views of the inflated binding. Listeners
 * installed in onFinishInflate send typed text and button presses to viewModel.handle.
 * onBindStepsBarData fills the step bar only on its first call, and on every call it picks the
 * visible panel and clears both inputs. A captcha result, whether it arrives through
 * onCaptchaFinish or from the check that onStateChange starts, is sent with the get-code button's
 * id plus ticket and rand_string.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.login.binding.PasswordChangeBinding
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import kotlinx.coroutines.launch

@WemeetModule(name = "login")
class PasswordChangeView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * Inflating with this as the parent attaches the layout to this ConstraintLayout, so every
     * bound view exists as soon as the constructor finishes.
     */
    val binding =
        PasswordChangeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Tracks the show-password toggle; it starts false, so the first tap reveals the text.
     */
    private var passwordVisible = false

    override val viewModelType: Int
        get() = 987820190

    /**
     * Called only from the header's left button; it sends a bare event with no payload.
     */
    fun onBackAction() {
        viewModel.handle(886365550)
    }

    @VMProperty(name = 48020065)
    fun onBindPasswordUIData(data: Variant.Map) {
        binding.passwordLabel.setText(data.getString("title"))
        binding.passwordInput.hint = data.getString("place_holder")
        binding.passwordTips.setText(data.getString("tips"))
    }

    @VMProperty(name = 22818231)
    fun onBindNextBtnText(data: Variant.Map) {
        binding.nextButton.setText(data.getString("button_text"))
    }

    @VMProperty(name = 237798086)
    fun onBindNextBtnEnabled(data: Variant.Map) {
        binding.nextButton.isEnabled = data.getBoolean("button_enable")
    }

    @VMProperty(name = 742147327)
    fun onBindVerCodeUIData(data: Variant.Map) {
        binding.verCodeTips.setText(data.getString("tips"))
        binding.contactInfoText.setText(data.getString("contact_information"))
        binding.verCodeLabel.setText(data.getString("verify_code_text"))
        binding.verCodeInput.hint = data.getString("default_input_text")
        // cur_step 1 shows the phone icon and 2 shows the email icon; any other value leaves the
        // icon as it was.
        when (data.getInt("cur_step")) {
            1 -> binding.contactInfoIcon.setImageResource(R.drawable.password_change_ic_phone)
            2 -> binding.contactInfoIcon.setImageResource(R.drawable.password_change_ic_email)
        }
    }

    @VMProperty(name = 796689151)
    fun onBindGetVerCodeBtn(data: Variant.Map) {
        binding.getVerCodeButton.setText(data.getString("button_text"))
        binding.getVerCodeButton.isEnabled = data.getBoolean("button_enable")
    }

    @VMProperty(name = 285950990)
    fun onBindStepsBarData(data: Variant.Map) {
        binding.title.setText(data.getString("title"))

        val stepCount = data.getInt("step_count")
        // An empty bar means steps were never added, so this block runs once. Later calls skip it,
        // which keeps steps from being appended twice; only progress and panel visibility change.
        if (binding.stepsBar.stepCount == 0) {
            val stepTitles = data.get("step_titles").asList()
            // 尝试自适应两端宽度, 仅支持3步骤
            if (stepTitles.sizeDeprecated() == 3) {
                // Fixed width in dp of everything except the titles and the four adjustable gaps:
                // three order markers, a 48 margin, three order-to-content gaps and two arrows.
                val stepsOtherSize =
                    3 * binding.stepsBar.stepOrderSize.toFloat() + 48f + 3 * binding.stepsBar.spacingBetweenOrderAndContent + 2 * binding.stepsBar.arrowSize

                // Measures each title in a detached TextView at the bar's text size with no width
                // limit, and sums the natural widths in dp.
                val contentWidth = stepTitles.fold(0) { acc, stepTitle ->
                    val textView = TextView(context)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, binding.stepsBar.stepContentTextSize.toFloat())
                    textView.text = stepTitle.asMap().getString("step_text")
                    textView.measure(
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                    acc + DensityUtil.pxToDp(textView.measuredWidth)
                }

                //左右两侧平分剩余的空间
                val spacingSize = (DensityUtil.pxToDp(ScreenUtil.getScreenWidth(context)) - stepsOtherSize - contentWidth) / 4
                // Example: a 360 dp screen with 144 dp of fixed parts and 150 dp of titles gives
                // (360-144-150)/4 = 16.5, so both gaps become 16.5. If the titles needed 240 dp,
                // the result would be negative and the titles would be narrowed instead.
                if (spacingSize > 0) {//剩余空间充足则加大间距
                    binding.stepsBar.spacingBetweenArrowAndOrder = spacingSize
                    binding.stepsBar.spacingBetweenContentAndArrow = spacingSize
                } else {  //剩余空间紧张 则自适应计算步骤宽度
                    // Keeps the current gaps and splits what is left of the screen equally among
                    // the three titles, truncated to an int.
                    val stepsSize =
                        stepsOtherSize + 2 * binding.stepsBar.spacingBetweenArrowAndOrder + 2 * binding.stepsBar.spacingBetweenContentAndArrow
                    binding.stepsBar.contentWidth =
                        ((DensityUtil.pxToDp(ScreenUtil.getScreenWidth(context)) - stepsSize) / 3).toInt()
                }
            }

            // Steps are added for any title count; only the width tuning is limited to three
            // titles.
            stepTitles.forEach { step ->
                binding.stepsBar.addStep(step.asMap().getString("step_text"))
            }
        }
        // With stepCount 3, step 2 marks bar step 2; with fewer steps, step 2 still marks bar step
        // 1. Step 3 always marks the last step, stepCount.
        when (data.getInt("cur_step")) {
            1 -> binding.stepsBar.setStartedStep(1)
            2 -> binding.stepsBar.setStartedStep(if (stepCount == 3) 2 else 1)
            3 -> binding.stepsBar.setStartedStep(stepCount)
        }

        // Step 3 is password entry; every other step shows the verification panel and focuses the
        // code field.
        if (data.getInt("cur_step") == 3) {
            binding.passwordLayout.visibility = VISIBLE
            binding.verifyLayout.visibility = GONE
            binding.passwordInput.requestFocus()
        } else {
            binding.passwordLayout.visibility = GONE
            binding.verifyLayout.visibility = VISIBLE
            binding.verCodeInput.requestFocus()
        }

        // Clearing both fields fires their text watchers, so the view model also receives empty
        // strings and both clear buttons hide.
        binding.passwordInput.setText("")
        binding.verCodeInput.setText("")
    }

    @VMProperty(name = 1193991666)
    fun onCaptchaFinish(data: Variant.Map) {
        LogTag.DEFAULT.e(data.toString())
        // On success, the ticket and rand_string are posted from viewModelScope under the same id
        // the get-code button sends without a payload.
        CaptchaUtil.handleResult(data, 1003) { ticket, _, randStr ->
            viewModelScope.launch {
                viewModel.handle(1205664599, Variant.CREATOR.newMap().apply {
                    set("ticket", ticket)
                    set("rand_string", randStr)
                }.variant)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.getVerCodeButton.setOnClickListener {
            viewModel.handle(1205664599)
        }

        binding.nextButton.setOnClickListener {
            // Sends only the verification code; the password reaches the view model through its
            // text watcher instead.
            viewModel.handle(764312759, Variant.CREATOR.ofMap("code" to binding.verCodeInput.text.toString()))
        }

        binding.passwordInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // Every edit is pushed, so the view model always holds the current password text
                // and can update the next button's enabled state.
                viewModel.handle(520807990, Variant.CREATOR.ofString(editable.toString()))
                binding.clearPasswordButton.setVisibility(if(editable.isNotEmpty()) View.VISIBLE else View.GONE)
            }
        })

        binding.clearPasswordButton.setOnClickListener {
            binding.passwordInput.setText("")
        }

        binding.verCodeInput.addTextChangedListener(object : TextWatcherAdapter(){
            override fun afterTextChanged(editable: Editable) {
                viewModel.handle(234234572, Variant.CREATOR.ofString(editable.toString()))
                binding.clearVerCodeButton.setVisibility(if(editable.isNotEmpty()) View.VISIBLE else View.GONE)
            }
        })

        binding.clearVerCodeButton.setOnClickListener {
            binding.verCodeInput.setText("")
        }

        binding.headerView.setLeftClickListener {
            onBackAction()
        }

        // HideReturnsTransformationMethod shows the password as plain text; the icon is swapped to
        // match the new state.
        binding.showPasswordButton.setOnClickListener {
            passwordVisible = !passwordVisible
            if (passwordVisible) {
                binding.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.showPasswordButton.setImageResource(R.drawable.wm_login_password_change_ic_show_password)
            } else {
                binding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.showPasswordButton.setImageResource(R.drawable.wm_login_password_change_ic_hide_password)
            }
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val state = value.getInt("state")
        val data: Variant.Map?
        when (state) {
            // States 4 and 1 both start a captcha check from the url inside data; every other
            // state is handled only by the superclass call.
            4, 1 -> {
                data = value.getMap("data")
                val url = data?.getString("url")
                // If data has no url, or data itself is absent, url is null when it is passed
                // here.
                CaptchaUtil.doCaptchaCheck(
                    activity,
                    url,
                    onSuccess = { ticket, _, randStr ->
                        viewModelScope.launch {
                            viewModel.handle(1205664599, Variant.CREATOR.newMap().apply {
                                set("ticket", ticket)
                                set("rand_string", randStr)
                            }.variant)
                        }
                    },
                    onError = { code, info ->
                        LogTag.DEFAULT.d("code=$code, info=$info")
                    },
                    onClose = {
                        viewModelScope.launch {
                            viewModel.handle(1006668121)
                        }
                    },
                    businessParam = 1003
                )
            }
        }
    }
}
