/*
 * A password-entry dialog built on WmOldDialog that inflates and binds its own layout around a
 * masked EditText. A single TextWatcher reapplies the meeting-password input filter when a pattern
 * is set, shows or hides the clear button, and forwards the text to at most one outside watcher.
 * Callers configure the dialog after construction: filter pattern, hint, title, error hint,
 * loading spinner, button enablement, and the remember-password checkbox filled from a
 * Variant.Map. Dismissing clears the field with the watcher detached and hides the keyboard, so a
 * reused instance opens empty.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.join.view

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import app.binding.PasswordDialogBinding
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setEnablePasswordLetter
import com.tencent.wemeet.ktextensions.setMeetingPasswordInputFilter
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.uikit.dialog.WmOldDialog
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class JoinPwdInputDialog(context: Context) : WmOldDialog(context) {

    /**
     * Lets callers see each edit after the filter step, not the raw Editable.
     */
    interface OutsideTextWatcher {
        fun afterTextChanged(s: Editable?)
    }

    /**
     * Holds one listener only; a later addTextChangedListener call replaces the earlier one.
     */
    private var outSideWatcher: OutsideTextWatcher? = null

    private var showPassword: Boolean = false

    /**
     * Inflated without a parent; init sets this same view as the content view, so the binding
     * refers to the views on screen.
     */
    private val view: View = View.inflate(context, R.layout.layout_password_input_dialog, null)
    private val binding: PasswordDialogBinding = PasswordDialogBinding.bind(view)

    /**
     * While this is empty the watcher skips the filter step; setPasswordInputFilter sets it.
     */
    private var inputPattern = ""

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            var inputText = s
            val editText = binding.etPassword
            // With a pattern, the filter is applied on every edit and the text is read back from
            // the field, so the clear button and the outside watcher see the field's current
            // content.
            if (inputPattern.isNotEmpty()) {
                editText.setMeetingPasswordInputFilter(inputPattern)
                inputText = editText.editableText
            }
            // A null or empty result hides the clear button.
            binding.btnClearPassword.visibility = if (inputText?.isNotEmpty() == true) View.VISIBLE else View.GONE
            outSideWatcher?.afterTextChanged(inputText)
        }
    }

    init {
        // Keeps the soft keyboard shown whenever the dialog window takes focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        setContentView(view)

        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.etPassword.addTextChangedListener(textWatcher)
        // With an empty field this listener leaves the button alone, so the watcher's GONE state
        // stays in place.
        binding.etPassword.setOnFocusChangeListener { _, hasFocus ->
            val inputText = binding.etPassword.text
            if (inputText.isNotEmpty()) {
                binding.btnClearPassword.visibility = if (hasFocus) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        binding.btnClearPassword.setOnClickListener {
            // setText runs the watcher, which already hides the button and passes an empty value
            // to the outside watcher.
            binding.etPassword.setText("")
            clearRightIcon()
        }

    }

    internal fun clearRightIcon() {
        binding.btnClearPassword.visibility = View.GONE
    }

    /**
     * 输入框是否获取焦点
     * @param isShowKeyboard 是否顺便弹起键盘
     */
    fun passwordRequestFocus(isShowKeyboard: Boolean = false): Boolean {
        // The keyboard is asked for before focus is requested; the return value is only that of
        // requestFocus.
        if (isShowKeyboard) {
            KeyboardUtil.showSoftInput(binding.etPassword)
        }
        return binding.etPassword.requestFocus()
    }

    private fun resetEditPasswordText() {
        // Detached while clearing so that emptying the field on dismiss neither re-runs the filter
        // nor notifies the outside watcher with an empty value; the clear button is hidden
        // directly instead.
        binding.etPassword.removeTextChangedListener(textWatcher)
        binding.etPassword.setText("")
        clearRightIcon()
        binding.etPassword.addTextChangedListener(textWatcher)
    }

    private fun setPasswordVisible(isVisible: Boolean) {
        // Changing the transformation method moves the cursor, so both ends are saved and
        // restored; for example, a cursor at 4 in "123456" stays at 4.
        val selectionStart: Int = binding.etPassword.selectionStart
        val selectionEnd: Int = binding.etPassword.selectionEnd

        if (isVisible) {
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        binding.etPassword.setSelection(selectionStart, selectionEnd)
    }

    /**
     * Called only when the checkbox is shown, so its label and state are set just for a visible
     * box.
     */
    private fun setRememberPassword(
        text: String,
        checked: Boolean = true,
    ) {
        binding.rememberPasswordCb.isChecked = checked
        binding.rememberPasswordCb.text = text
    }

    private fun setRememberPasswordVisible(visible: Boolean) {
        binding.rememberPasswordCb.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Widens the checkbox touch area and replaces any click listener set on it before.
     */
    fun addAutoRememberPasswordClickListener(listener: View.OnClickListener) {
        binding.rememberPasswordCb.expandTouchArea()
        binding.rememberPasswordCb.setOnClickListener(listener)
    }

    fun addTextChangedListener(listener: OutsideTextWatcher) {
        this.outSideWatcher = listener
    }

    override fun dismiss() {
        // The field is reset after the base dismiss, and the keyboard is hidden last.
        super.dismiss()
        resetEditPasswordText()
        KeyboardUtil.hide(binding.etPassword)
    }

    fun getAutoRememberPasswordChecked(): Boolean {
        return binding.rememberPasswordCb.isChecked
    }

    fun getPassword(): String {
        return binding.etPassword.text.toString()
    }

    fun hideSoftInput() {
        KeyboardUtil.hideSoftInput(binding.etPassword)
    }

    fun isRememberPassword(): Boolean {
        return binding.rememberPasswordCb.isChecked
    }

    /**
     * The caller's callback runs first, then the clear button is hidden.
     */
    override fun negativeBtn(
        text: String,
        dismiss: Boolean,
        function: ((DialogInterface, Int) -> Unit)?,
    ): WmOldDialog {
        return super.negativeBtn(text, dismiss) { dialog, i ->
            function?.invoke(dialog, i)
            clearRightIcon()
        }
    }

    fun negativeBtnEnable(enable: Boolean) {
        binding.btnNegative.isEnabled = enable
    }

    override fun positiveBtn(
        text: String,
        dismiss: Boolean,
        function: ((DialogInterface, Int) -> Unit)?,
    ): WmOldDialog {
        // Passes the callback through unchanged.
        return super.positiveBtn(text, dismiss) { dialog, i ->
            function?.invoke(dialog, i)
        }
    }

    fun positiveBtnEnable(enable: Boolean) {
        binding.btnPositive.isEnabled = enable
    }

    fun setDialogClickListener() {
        // The button holds one click listener, so this one, which only clears the field's focus,
        // takes the place of any set before.
        binding.btnPositive.setOnClickListener {
            binding.etPassword.clearFocus()
        }
    }

    fun setErrorHint(text: String) {
        binding.tvErrorHint.text = text
    }

    fun setErrorHintVisibility(visible: Boolean) {
        binding.tvErrorHint.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setHint(hint: String) {
        binding.etPassword.hint = hint
    }

    fun setLoading(isLoading: Boolean) {
        binding.pbLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun setPasswordInputFilter(pattern: String) {
        inputPattern = pattern
    }

    /**
     * Nothing changes when the key is absent; visibility is applied first, and text and check
     * state only when the box is shown.
     */
    fun setRememberPasswordData(data: Variant.Map) {
        if (data.has("auto_remember_password")) {
            val autoRememberPasswordData = data.get("auto_remember_password").asMap()
            val autoRememberPasswordVisible = autoRememberPasswordData.getBoolean("auto_remember_password_show")
            setRememberPasswordVisible(autoRememberPasswordVisible)
            if (autoRememberPasswordVisible) {
                setRememberPassword(
                    autoRememberPasswordData.getString("auto_remember_password_text"),
                    autoRememberPasswordData.getBoolean("auto_remember_password_check")
                )
            }
            val localPassword = autoRememberPasswordData.getString("password")
            // A stored password fills only an empty field; for example, an empty field and
            // "123456" give setPassword("123456"), while a field holding "12" is kept.
            if (binding.etPassword.text.isEmpty() && binding.etPassword.text.toString() != localPassword) {
                setPassword(localPassword)
            }
        }
    }

    fun setSupportLetter(enableLetter: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "enableLetter = $enableLetter", null,
            "JoinPwdInputDialog.kt", "setSupportLetter", 213
        )
        // showPassword is passed on together with the letter setting.
        binding.etPassword.setEnablePasswordLetter(enableLetter, showPassword)
    }

    override fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
        // A null title leaves the visibility unchanged, while an empty one hides the title view.
        if (title != null) {
            binding.tvTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun setPassword(password: String) {
        // setText runs the watcher, so the filter and the outside watcher both see the stored
        // password.
        binding.etPassword.setText(password)
        try {
            // Puts the cursor at the end; if this throws IndexOutOfBoundsException, the text is
            // kept, only the cursor move is skipped, and a log entry is written.
            binding.etPassword.setSelection(binding.etPassword.text.length)
        } catch (e: IndexOutOfBoundsException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "filter! not do the selection", null,
                "JoinPwdInputDialog.kt", "setPassword", 147
            )
        }
    }
}
