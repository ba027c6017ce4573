/*
 * A password reset screen that binds its layout to a stateful view model in both directions. The
 * view model pushes values through the annotated onBind methods, which fill the title,
 * description, password input, confirm button and a list of conflicting accounts. User input flows
 * back as handle calls with numeric action ids: typing in the password field, tapping confirm and
 * passing a captcha check each send one. Once the view model is attached, the launching activity's
 * intent extras are forwarded to it, and the password field takes focus when the view reaches a
 * window.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.module.login.R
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
import com.tencent.wemeet.sdk.view.setVisible
import ib.ConflictAccountItemBinding
import ib.PasswordReSettingBinding
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout

@WemeetModule(name = "login")
class PasswordReSettingView(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {
    /**
     * Passing this view as the parent attaches the inflated views directly under this layout, so
     * binding fields are usable from construction on.
     */
    private val binding = PasswordReSettingBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int get() = 360187442

    @VMProperty(name = 854584976)
    fun onBindPageContent(content: String) = binding.description.setTextOrHide(content)

    @VMProperty(name = 536166720)
    fun onBindPageTitle(title: String) = binding.tvTitle.setTextOrHide(title)

    @VMProperty(name = 322794334)
    fun onBindInputHint(hint: String) {
        binding.passwordInput.setInputHint(hint)
    }

    @VMProperty(name = 332125906)
    fun onBindInputTitle(title: String) = binding.passwordInput.setTitle(title)

    @VMProperty(name = 665269718)
    fun onBindInputDescription(desc: String) {
        // The tip text is always set, but an empty description hides the tip.
        binding.passwordInput.setTipText(desc)
        binding.passwordInput.setTipVisible(desc.isNotEmpty())
    }

    @VMProperty(name = 153255870)
    fun onBindBtnConfirmEnable(enable: Boolean) = binding.btnConfirm.setEnabled(enable)

    @VMProperty(name = 812162389)
    fun onBindBtnConfirmText(content: String) = binding.btnConfirm.setText(content)

    @VMProperty(name = 906126252)
    fun onBindBtnConfirmInProgress(enable: Boolean) {
        binding.btnConfirm.setProgressEnable(enable)
    }

    @VMProperty(name = 1062664399)
    fun onBindClearPassword() {
        binding.passwordInput.clearInput()
    }

    @VMProperty(name = 976905068)
    fun onBindShowCaptcha() {
        // On success the captcha ticket and random string go out through sendToViewModel, the same
        // action a confirm tap uses, but with a map payload. Failures are only logged, and the
        // last callback sends its own action with no arguments.
        CaptchaUtil.doCaptchaCheck(
            getActivity(),
            "YOUR_CAPTCHA_APP_ID",
            { ticket, _, randStr ->
                sendToViewModel(Variant.newMap().apply {
                    set("captcha_ticket", ticket)
                    set("captcha_rand_str", randStr)
                }.variant)
            },
            { code: Int, info: String? ->
                LoggerHolder.log(3, LogTag.DEFAULT.name, "code=$code, info=$info", null,
                    "PasswordReSettingView.kt", "invoke", 101)
            },
            {
                getViewModel().handle(1181456498)
            },
        )
    }

    /**
     * Only the confirm button is handled here, and it sends a null variant, so the view model can
     * tell a tap from a captcha result by the payload.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnConfirm -> {
                sendToViewModel(Variant.NULLPTR)
            }
        }
    }

    /**
     * Types 5 and 6 resolve drawable resources through ResourcesCompat. Any other type returns a
     * blank GradientDrawable straight from the else branch, so it skips the let below.
     */
    private fun resolveConflictIcon(type: Int): Drawable? {

        return when (type) {
            5 -> R.drawable.login_method_icon_conflict_phone
            6 -> R.drawable.login_method_icon_conflict_email

            else -> {
                // unknown account type: fall back to an empty drawable
                val drawable = GradientDrawable()
                LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "PasswordReSettingView.kt",
                    "resolveConflictIconDrawable", 120)
                return drawable
            }
        }.let { res -> ResourcesCompat.getDrawable(resources, res, null) }
    }

    @VMProperty(name = 572490468)
    fun onBindConflictAccounts(list: Variant.List) {
        // An empty list hides the container entirely.
        binding.conflictAccounts.setVisible(list.isNotEmpty())
        // Clearing first makes each rebind replace the rows rather than append to them.
        binding.conflictAccounts.removeAllViews()
        list.forEach {
            val map = it.asMap()

            // Inflating with attachToRoot false gives the row its layout params from the
            // container, while addView below adds it only after its icon and text are set.
            ConflictAccountItemBinding.inflate(
                LayoutInflater.from(context),
                binding.conflictAccounts,
                false
            ).apply {
                val icon = resolveConflictIcon(map.getInt("type"))
                tvDesc.text = map.getString("desc")
                ivIcon.setImageDrawable(icon)

            }.let {
                binding.conflictAccounts.addView(it.root)


            }

        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.headerView.setDefaultAction(context)

        // Confirm clicks are routed to onClick on this view.
        binding.btnConfirm.setOnClickListener(this)



        binding.passwordInput.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Every text change sends the full current text, tagged with type 3, so the view
                // model always sees the latest value and not a delta.
                getViewModel().handle(683087970,
                    Variant.ofMap(
                        "type" to 3,
                        "content" to s.toString())
                )
            }
        })


    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        //跳转页面获取传参
        getActivity().intent.extras?.let {
            it.toVariant()?.let { bundle ->
                getViewModel().handle(474459752, bundle)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.passwordInput.requestFocus()
    }

    /**
     * Confirm taps and captcha results share this one action id.
     */
    private fun sendToViewModel(variant: Variant) {
        getViewModel().handle(843706426, variant)
    }

    private fun TextView.setTextOrHide(content: String) {
        text = content
        // An empty string hides the TextView, though its text is still replaced.
        setVisible(content.isNotEmpty())
    }

}
