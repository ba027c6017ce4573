/*
 * A screen for entering an email address, driven by a StatefulViewModel of type 807046275.
 * onFinishInflate reads from and business_id out of the launch extras and wires the header, the
 * buttons and the text watcher. Once the view model is attached, the prefilled email is set into
 * the field. Every edit goes through the watcher to the view model with the current text, and it
 * also toggles the clear button. The VMProperty methods receive the next button's enabled state
 * and the screen labels, and pressing next sends the email together with from and businessId.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.login.binding.InputEmailBinding
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.privacy.PrivacyAlertHandler
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.view.ViewUtils

/**
 * "输入邮箱地址"页面
 *
 * 从启动 intent 的 extras 读取参数：
 *     - from : 来源
 *     - business_id : 业务 id
 *     - email : 预填的邮箱
 */
@WemeetModule(name = "login")
class InputEmailView(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    val binding = InputEmailBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These keep their defaults (-1 and 0) until onFinishInflate reads them from the extras; the
     * next click sends them unchanged.
     */
    private var from: Int = -1
    private var businessId: Int = 0

    private fun onBackClick(v: View) {
        activity.finish()
    }

    private fun onNextClick(v: View) {
        // The text is sent exactly as typed, with no trimming or format check in this view.
        viewModel.handle(
            380968506, Variant.ofMap(
                "email" to binding.accountEmail.text.toString(),
                "from" to from,
                "businessId" to businessId
            )
        )
    }

    private fun onClearClick(v: View) {
        // Clearing the text fires the watcher with empty content, so the view model is told "" and
        // the clear button is hidden. Selection then goes to position 0.
        binding.accountEmail.setText("")
        binding.accountEmail.setSelection(binding.accountEmail.text.length)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs on every attach, so the field regains focus each time the view returns to a window.
        binding.accountEmail.requestFocus()
    }

    @VMProperty(283121821)
    fun onBindBtnNextEnable(enable: Boolean) {
        binding.nextButton.isEnabled = enable
    }

    @VMProperty(1017577260)
    fun onBindTextTitle(data: Variant.Map) {
        // Fills four widgets from one map, using the keys title, inputTitle, hint and btnText.
        binding.title.text = data.getString("title")
        binding.emailTip.text = data.getString("inputTitle")
        binding.accountEmail.hint = data.getString("hint")
        binding.nextButton.text = data.getString("btnText")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // 从启动参数中读取来源和业务 id
        activity.intent?.extras?.toVariant()?.run {
            from = getInt("from")
            businessId = getInt("business_id")
        }

        binding.headerView.setLeftImage(
            R.drawable.back_normal,
            R.string.abt_common_back
        )
        binding.headerView.setLeftClickListener {
            onBackClick(it)
        }

        binding.nextButton.setOnClickListener {
            onNextClick(it)
        }

        binding.clearEmailButton.setOnClickListener {
            onClearClick(it)
        }

        binding.accountEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null or empty Editable is treated the same, so the view model always gets a
                // String, "" in the empty case.
                if (s != null && s.isNotEmpty()) {
                    val content = s.toString()
                    viewModel.handle(
                        1100836751, Variant.ofMap(
                            "content" to content
                        )
                    )
                    // The clear button shows only while the field has text. For example, "a@b"
                    // shows it and deleting the last character hides it.
                    ViewUtils.setVisible(binding.clearEmailButton, content.isNotEmpty())
                } else {
                    viewModel.handle(
                        1100836751, Variant.ofMap(
                            "content" to ""
                        )
                    )
                    // This always evaluates to false, so the clear button is hidden.
                    ViewUtils.setVisible(binding.clearEmailButton, ("").isNotEmpty())
                }
            }
        })
    }

    override val viewModelType: Int
        get() = 807046275

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The watcher was already installed in onFinishInflate, so this prefill reaches the view
        // model like typed text and sets the clear button. A missing email becomes "".
        binding.accountEmail.setText(
            activity.intent?.extras?.toVariant()?.getString("email") ?: ""
        )
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // The privacy alert handler is bound once, when the view model is created, rather than on
        // each attach.
        vm.bindAlertUI(PrivacyAlertHandler(context))
    }

}
