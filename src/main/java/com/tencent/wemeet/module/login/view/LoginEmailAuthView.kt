/*
 * An email entry screen backed by a StatefulViewModel of type 923675794. onFinishInflate reads
 * from and email out of the launch extras and installs the click and text listeners. The email is
 * written into the field only on the first window attach, and every later edit is sent to the view
 * model tagged with type 8. The next button sends the field's text, and the guide text sends a
 * bare action. Five VMProperty methods receive the button state and the label strings.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.login.binding.EmailCheckingBinding
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.privacy.PrivacyAlertHandler
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.atomic.AtomicBoolean

@WemeetModule(name = "login")
class LoginEmailAuthView(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {
    val binding = EmailCheckingBinding.inflate(LayoutInflater.from(context), this)

    private var from: Int = -1
    /**
     * Holds the extras value only until the first attach copies it into the field; after that it
     * is not read again.
     */
    private var email: String? = ""

    // 只在第一次 attach 时填入启动参数中的邮箱
    private val hasAttached = AtomicBoolean(false)

    private fun onBackClick(v: View) {
        activity.finish()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // compareAndSet lets only the first attach write the prefill. A later re-attach then does
        // not overwrite what the user typed. Because the watcher already exists, this write is
        // also forwarded to the view model.
        if (hasAttached.compareAndSet(false, true)) {
            binding.emailInput.setText(email)
        }

        binding.emailInput.requestFocus()
    }

    @VMProperty(1149692851)
    fun onBindBtnNextEnable(enable: Boolean) {
        binding.nextButton.isEnabled = enable
    }

    @VMProperty(632449956)
    fun onBindBtnNextText(text: String){
        binding.nextButton.text = text
    }

    @VMProperty(131996383)
     fun onBindEmailHintText(title: String){
        // Each label binder logs the received string at level 6 before applying it.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onBindEmailHintText = $title", null, "LoginEmailAuthView.kt", "onBindEmailHintText", 64)
        binding.emailInput.hint = title
    }

    @VMProperty(482321973)
    fun onBindEmailInputText(title: String){
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onBindEmailHintText = $title", null, "LoginEmailAuthView.kt", "onBindEmailInputText", 70)
        // The value is shown on the emailTitle label; the field's hint comes from
        // onBindEmailHintText.
        binding.emailTitle.text = title
    }

    @VMProperty(64899626)
    fun onBindEmailText(title: String){
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onBindTextTitle = $title", null, "LoginEmailAuthView.kt", "onBindEmailText", 58)
        // This label is also a click target, handled through the tvGuideToPhoneFind branch of
        // onClick.
        binding.guideToPhoneText.text = title
    }

    @VMProperty(1214040669)
    fun onBindTextTitle(title: String){
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onBindTextTitle = $title", null, "LoginEmailAuthView.kt", "onBindTextTitle", 42)
        binding.title.text = title
    }

    override fun onClick(v: View) {
        // Dispatch depends on the layout ids of nextButton and guideToPhoneText matching btnNext
        // and tvGuideToPhoneFind. Any other id falls through and does nothing.
        when (v.id) {
            R.id.btnNext ->
                viewModel.handle(
                    610900065, Variant.ofMap(
                        "email" to binding.emailInput.text.toString()
                    )
                )

            R.id.tvGuideToPhoneFind ->
                viewModel.handle(
                    327555754
                )
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        activity.intent?.extras?.toVariant()?.run {
            from = getInt("from")
            email = getString("email")
        }

        binding.headerView.setLeftImage(
            com.tencent.wemeet.sdk.util.R.drawable.back_normal,
            com.tencent.wemeet.sdk.util.R.string.abt_common_back
        )
        binding.headerView.setLeftClickListener {
            onBackClick(it)
        }

        // Both views share this class's onClick, which tells them apart by id.
        binding.nextButton.setOnClickListener(this)
        binding.guideToPhoneText.setOnClickListener(this)

        binding.emailInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // Fires on every change, including an empty field. The view model always receives
                // type 8 and the full current text, not a delta.
                viewModel.handle(
                    683087970, Variant.ofMap(
                        "type" to 8,
                        "content" to s.toString(),
                    )
                )
            }
        })
    }

    override val viewModelType: Int
        get() = 923675794

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // Binds the privacy alert handler once, when the view model is created.
        vm.bindAlertUI(PrivacyAlertHandler(context))
    }

}
