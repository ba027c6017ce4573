/*
 * Email-and-password login form that forwards user input to a StatefulViewModel and redraws itself
 * from values the view model pushes back. Input goes out through viewModel.handle as a numeric
 * command with a Variant map: every edit of either field, each button click, and the captcha
 * result. Output comes in through @VMProperty methods keyed by number, which set texts, enable the
 * login button, toggle its progress state, show or hide helpers, start a captcha check or open the
 * other-login-methods sheet. The binding is inflated during construction, and listeners are
 * attached in onFinishInflate.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import loginbinding.EmailLoginBinding
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher

@WemeetModule(name = "login")
@QAPMInstrumented
class EmailLoginView(context: Context, attrs: AttributeSet) : TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {
    override val viewModelType = 93286722
    /**
     * Inflated with this layout as parent while the object is constructed, so all binding views
     * exist before onFinishInflate wires them.
     */
    private val binding = EmailLoginBinding.inflate(LayoutInflater.from(context), this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.titleBar.setDefaultAction(activity)

        // 点击监听注册
        binding.btnLogin.setOnClickListener(this)
        binding.tvGuideToRegister.setOnClickListener(this)
        binding.btnUpgradePlan.setOnClickListener(this)
        binding.btnOtherLoginMethods.setOnClickListener(this)
        
        // The clear and forget buttons inside passwordInput report their clicks to this view's
        // onClick.
        binding.passwordInput.setOnClearBtnClickListener(this)
        binding.passwordInput.setOnForgetBtnClickListener(this)

        // 监听密码输入变化
        binding.passwordInput.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Each edit sends the full password text under command 157467317 with type 3; the
                // email watcher below uses the same command with type 8, so the view model tells
                // the two fields apart by type.
                viewModel.handle(157467317, Variant.CREATOR.ofMap(
                    "type" to 3,
                    "content" to s.toString()
                ))
            }
        })
        // 监听邮箱输入变化
        binding.emailInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                viewModel.handle(157467317, Variant.CREATOR.ofMap(
                    "type" to 8,
                    "content" to s.toString()
                ))
            }
        })
    }

    @VMProperty(name = 115147207)
    fun onBindClearPasswordVisibility(visibility: Boolean) {
        binding.passwordInput.setClearButtonVisibility(visibility)
    }

    /**
     * Only the view model enables or disables the login button; the view never does so from input
     * itself.
     */
    @VMProperty(name = 645966025)
    fun onBindEmailLoginEnable(yes: Boolean) {
        binding.btnLogin.isEnabled = yes
    }

    @VMProperty(name = 266396634)
    fun onBindEmailLoginProcess(yes: Boolean) {
        binding.btnLogin.setProgressEnable(yes)
    }

    @VMProperty(name = 399376792)
    fun onBindForgetPasswordVisible(isVisible: Boolean) {
        binding.passwordInput.setForgetTextVisibility(isVisible)
    }

    /**
     * Sets every visible text of the form from one map of strings, so labels, hints and button
     * captions all come from the view model.
     */
    @VMProperty(name = 1041150930)
    fun onInitUIData(variant: Variant.Map) {
        binding.tvTitle.text = variant.getString("text_title")
        binding.tvEmailLabel.text = variant.getString("text_email")
        binding.emailInput.hint = variant.getString("text_email_hint")
        binding.passwordInput.setPasswordTitle(variant.getString("text_password"))
        binding.passwordInput.setPasswordHint(variant.getString("text_password_hint"))
        binding.passwordInput.setForgetText(variant.getString("text_forget_password"))
        binding.btnLogin.text = variant.getString("text_login")
        binding.tvGuideToRegister.text = variant.getString("text_guide_to_register")
        binding.btnOtherLoginMethods.text = variant.getString("text_other_login_types")
        binding.payOnlyTip.text = variant.getString("text_personal_account_disable_tips")
        binding.btnUpgradePlan.text = variant.getString("text_buying_tips_clickable")
    }

    /**
     * Runs a captcha check on the hosting activity. On success it sends the same login command as
     * the login button, with the current email and password plus the returned ticket and random
     * string; on failure it only logs the code and info at level 3.
     */
    @VMProperty(name = 293182061)
    fun onShowCaptcha() {
        CaptchaUtil.doCaptchaCheck(this.activity, "YOUR_CAPTCHA_APP_ID", { ticket, _, randStr ->
                viewModel.handle(
                    709488986, Variant.CREATOR.newMap().apply {
                        set("email", binding.emailInput.text.toString())
                        set("password", binding.passwordInput.getPassword())
                        set("ticket", ticket)
                        set("rand_string", randStr)
                    }
                )
            },
            { code, info ->
                LoggerHolder.log(3, LogTag.DEFAULT.name, "code=$code, info=$info", null, "EmailLoginView.kt", "invoke", 149)
            }
        )
    }

    /**
     * Opens an action sheet built from the list of login methods the view model supplies.
     */
    @VMProperty(name = 555077654)
    fun onShowOtherLoginMethods(variant: Variant.List) {
        showLoginMethodsActionSheet(resources, variant)
    }

    /**
     * The plan tip and the upgrade button are always shown or hidden together.
     */
    @VMProperty(name = 538184370)
    fun onUpdatePayPlanPromotionVisible(yes: Boolean) {
        binding.payOnlyTip.setVisible(yes)
        binding.btnUpgradePlan.setVisible(yes)
    }

    /**
     * 按钮响应
     */
    override fun onClick(v: View) {
        // Every click is bracketed by the QAPM enter and exit calls; ids without a branch pass
        // straight through to the exit call.
        QAPMActionInstrumentation.onClickEventEnter(v,this)
        when (v.id) {
            R.id.btnLogin -> {
                // A plain login attempt carries only email and password; the captcha path in
                // onShowCaptcha adds ticket and rand_string to the same command.
                viewModel.handle(
                    709488986, Variant.CREATOR.newMap().apply {
                        set("email", binding.emailInput.text.toString())
                        set("password", binding.passwordInput.getPassword())
                    }
                )
            }

            R.id.tvGuideToRegister -> {
                // Both registration and forgot-password pass the typed email along with their
                // command.
                viewModel.handle(
                    552350333, Variant.CREATOR.ofMap(
                        "email" to binding.emailInput.text.toString()
                    )
                )
            }

            R.id.btnClearPassword -> {
                // Clearing only resets the field; this branch sends no command itself.
                binding.passwordInput.setPassword("")
            }

            R.id.tvGuideToForgetPassword -> {
                viewModel.handle(
                    547453076, Variant.CREATOR.ofMap(
                        "email" to binding.emailInput.text.toString()
                    )
                )
            }
            R.id.btnOtherLoginMethods -> {
                // Sends a bare command with no arguments, as the upgrade plan branch below also
                // does.
                viewModel.handle(101394707)
            }
            R.id.btnUpgradePlan -> {
                viewModel.handle(356171153)
            }
        }
        QAPMActionInstrumentation.onClickEventExit()

    }
}
