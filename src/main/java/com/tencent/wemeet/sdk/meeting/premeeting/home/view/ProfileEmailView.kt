/*
 * A settings form that lets the user set an account email: it forwards typing and button taps to a
 * StatefulViewModel as numbered template actions, and shows texts and button states the view model
 * pushes back through the VMProperty-annotated setters. onFinishInflate attaches the text watchers
 * and click listeners. onViewModelAttached then passes the launching intent's extras as action 0.
 * Editing the email sends action 1, tapping the code button sends action 2 and tapping save sends
 * action 3 with both fields. The view model answers through onStateChange: state 1 closes the
 * activity, and state 2 runs a captcha and resends action 2 with its ticket.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.Variant.Map
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.EnableTextWatcher
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.util.CaptchaUtil

@WemeetModule(name = "app")
class ProfileEmailView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet), View.OnClickListener, MVVMView<StatefulViewModel> {

    @WemeetModule(name = "app")
    companion object {
        /**
         * Matched against the "state" int in onStateChange; any other value gets no handling here
         * beyond the super call.
         */
        const val STATE_BACK = 1
        const val STATE_CAPTCHA = 2
        const val TAG = "Log"
        /**
         * Action ids passed as the first argument of handle; each call site pairs one id with its
         * own key set in the Variant map.
         */
        const val TEMPLATE_ACTION_SET_EMAIL: Int = 0
        const val TEMPLATE_ACTION_EMAIL_CHANGED: Int = 1
        const val TEMPLATE_ACTION_GET_VERIFYCODE: Int = 2
        const val TEMPLATE_ACTION_COMMIT_EMAIL: Int = 3
    }

    /**
     * Reports every email edit to the view model, then recomputes the save button, because save
     * depends on both fields.
     */
    private val emailTextWatcher = EnableTextWatcher(object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            getViewModel<StatefulViewModel>().handle(
                TEMPLATE_ACTION_EMAIL_CHANGED, Variant.ofMap(
                    "email" to findViewById<EditText>(R.id.etAccountEmail).text.toString()
                )
            )
            updateSaveButtonState()
        }
    })

    /**
     * Code edits are not sent to the view model; the typed code is read only when save is tapped.
     */
    private val verifyCodeTextWatcher = EnableTextWatcher(object : SimpleTextWatcher() {
        override fun afterTextChanged(text: Editable) {
            updateClearAndSaveButtons()
        }
    })

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ibClearVerifyCode -> {
                // Hides the clear button directly, so it disappears even if the watcher does not
                // run for this programmatic edit.
                findViewById<EditText>(R.id.etVerifyCode).setText("")
                findViewById<ImageButton>(R.id.ibClearVerifyCode).visibility = View.GONE
            }
            R.id.btnGetVerCode -> {
                // First request for a code; if the view model answers with STATE_CAPTCHA, the same
                // action is sent again from onStateChange with ticket and rand_string filled.
                getViewModel<StatefulViewModel>().handle(
                    TEMPLATE_ACTION_GET_VERIFYCODE, Variant.ofMap(
                        "ticket" to "",
                        "email" to findViewById<EditText>(R.id.etAccountEmail).text.toString()
                    )
                )
            }

            R.id.btnSaveAccountEmail -> {
                getViewModel<StatefulViewModel>().handle(
                    TEMPLATE_ACTION_COMMIT_EMAIL, Variant.ofMap(
                        "email" to findViewById<EditText>(R.id.etAccountEmail).text.toString(),
                        "code" to findViewById<EditText>(R.id.etVerifyCode).text.toString()
                    )
                )
            }
        }
    }

    /**
     * Every key is optional: a missing key leaves that widget's current text unchanged. For the
     * three map entries only their "title" string is read.
     */
    @VMProperty(name = 300256)
    fun onBindUiData(uiData: Map) {
        uiData.getString("header_title")?.let { setHeaderTitle(it) }
        uiData.getString("email_title")?.let { setEmailTitle(it) }
        uiData.getMap("email")?.let { setEmailLabelTip(it) }
        uiData.getString("code_title")?.let { setCodeTitle(it) }
        uiData.getString("email_gray_tips")?.let { setEmailHint(it) }
        uiData.getString("code_gray_tips")?.let { setCodeHint(it) }
        uiData.getMap("code_button")?.let { setCodeButton(it) }
        uiData.getMap("save_button")?.let { setSaveButton(it) }
    }

    fun setHeaderTitle(headerTitle: String) {
        findViewById<TextView>(R.id.tvSetEmailLabel).run {
            text = headerTitle
        }
    }

    fun setEmailTitle(emailTitle: String) {
        findViewById<TextView>(R.id.tvSetEmailTip).run {
            text = emailTitle
        }
    }

    fun setEmailLabelTip(email: Map) {
        findViewById<TextView>(R.id.tvSetEmailLabelTip).run {
            text = email.getString("title")
        }
    }

    fun setEmailHint(param: String) {
        findViewById<EditText>(R.id.etAccountEmail).run {
            hint = param
        }
    }

    fun setCodeTitle(codeTilte: String) {
        findViewById<TextView>(R.id.tvInputVerifyCodeTip).run {
            text = codeTilte
        }
    }

    fun setCodeHint(tips: String) {
        findViewById<EditText>(R.id.etVerifyCode).run {
            hint = tips
        }
    }

    fun setCodeButton(codeBtn: Map) {
        findViewById<Button>(R.id.btnGetVerCode).run {
            text = codeBtn.getString("title")
        }
    }

    fun setSaveButton(saveBtnData: Map) {
        findViewById<Button>(R.id.btnSaveAccountEmail).run {
            text = saveBtnData.getString("title")
        }
    }

    @VMProperty(name = 300257)
    fun onBindCodeSecondLeft(secLeft: Int) {
        findViewById<Button>(R.id.btnGetVerCode).run {
            isEnabled = secLeft == 0
        }
    }

    @VMProperty(name = 300258)
    fun onBindBtnGetVeryiCode(text: String) {
        findViewById<Button>(R.id.btnGetVerCode).run {
            setText(text)
        }
    }

    @VMProperty(name = 300259)
    fun onBindVerifyEmail(verifyEmail: Boolean) {
        findViewById<Button>(R.id.btnGetVerCode).run {
            isEnabled = verifyEmail
        }
    }

    /**
     * Child views exist only once inflation has finished, so the listeners are attached here
     * rather than in the constructor.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<EditText>(R.id.etAccountEmail).addTextChangedListener(emailTextWatcher)
        findViewById<EditText>(R.id.etVerifyCode).addTextChangedListener(verifyCodeTextWatcher)

        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<Button>(R.id.btnSaveAccountEmail).setOnClickListener(this)
        findViewById<Button>(R.id.btnGetVerCode).setOnClickListener(this)
        findViewById<ImageButton>(R.id.ibClearVerifyCode).setOnClickListener(this)
    }

    override fun onStateChange(stateData: Map) {
        super.onStateChange(stateData)
        when (stateData.getInt("state")) {
            STATE_BACK -> {
                activity.finish()
            }
            // The URL comes from the nested "data" map. On success the middle callback argument is
            // ignored. A failure is only logged, so the user must tap the code button again.
            STATE_CAPTCHA -> {
                // 验证码回调请求
                CaptchaUtil.doCaptchaCheck(
                    context,
                    stateData.getMap("data")?.getString("url"),
                    { ticket, _, randStr ->
                        getViewModel<StatefulViewModel>().handle(
                            TEMPLATE_ACTION_GET_VERIFYCODE, Variant.ofMap(
                                "ticket" to ticket,
                                "rand_string" to randStr,
                                "email" to findViewById<EditText>(R.id.etAccountEmail).text.toString()
                            )
                        )
                    },
                    { errCode: Int, info: String? ->
                        WeMeetLog.e(TAG, "captcha check failed. errCode=$errCode, info=$info")
                    }
                )
            }
        }
    }

    override val viewModelType: Int get() = 55

    /**
     * With no extras nothing is sent, and the email field stays as the layout or later bindings
     * set it.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        activity.intent.extras?.toVariant()?.run {
            getViewModel<StatefulViewModel>().handle(TEMPLATE_ACTION_SET_EMAIL, this)
        }
    }

    /**
     * Save is enabled only when both fields are non-empty: email "a@b" with an empty code gives
     * false.
     */
    fun updateSaveButtonState() {
        findViewById<Button>(R.id.btnSaveAccountEmail).run {
            isEnabled =
                !findViewById<EditText>(R.id.etAccountEmail).text.isNullOrEmpty() && !findViewById<EditText>(R.id.etVerifyCode).text.isNullOrEmpty()
        }
    }

    /**
     * Called on every code edit. The clear button is shown only while there is code text to clear,
     * and the save rule matches updateSaveButtonState.
     */
    fun updateClearAndSaveButtons() {
        findViewById<ImageButton>(R.id.ibClearVerifyCode).run {
            visibility = if (findViewById<EditText>(R.id.etVerifyCode).text.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        findViewById<Button>(R.id.btnSaveAccountEmail).run {
            isEnabled =
                !findViewById<EditText>(R.id.etAccountEmail).text.isNullOrEmpty() && !findViewById<EditText>(R.id.etVerifyCode).text.isNullOrEmpty()
        }
    }
}
