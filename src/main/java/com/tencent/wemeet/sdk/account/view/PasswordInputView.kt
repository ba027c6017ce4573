/*
 * A password field with a title, a hint, a clear button, a forgot-password link and an error line.
 * The binding is inflated when the view is constructed, and onFinishInflate adds a focus listener
 * that shows the clear button only while the field has focus and holds text. setErrorText switches
 * the field between its error and normal look. Actions on the clear and forgot buttons come only
 * from listeners that callers pass in.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PasswordInputBinding
import com.tencent.wemeet.module.base.R

class PasswordInputView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Inflated in the property initializer, so the binding exists before onFinishInflate runs.
     */
    private val binding = PasswordInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Returns a String copy of the current field text.
     */
    fun getPassword() = binding.etPassword.text.toString()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.etPassword.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (binding.etPassword.text.isNotEmpty()) {
                    setClearButtonVisibility(hasFocus)
                }
            }
        }
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        binding.etPassword.addTextChangedListener(textWatcher)
    }

    fun setClearButtonVisibility(visibility: Boolean) {
        binding.btnClearPassword.visibility = if (visibility) VISIBLE else GONE
    }

    fun setPasswordTitle(title: String) {
        binding.tvPasswordTitle.text = title
    }

    fun setPasswordHint(hint: String) {
        binding.etPassword.hint = hint
    }

    fun setClearButtonDrawable(@DrawableRes drawableRes: Int) {
        binding.btnClearPassword.setBackgroundResource(drawableRes)
    }

    fun setForgetTextVisibility(visibility: Boolean) {
        binding.tvGuideToForgetPassword.visibility = if (visibility) VISIBLE else GONE
    }

    fun setForgetText(text: String) {
        binding.tvGuideToForgetPassword.text = text
    }

    fun setErrorText(text: String) {
        // Empty or whitespace-only text restores the normal state. The error line then becomes
        // INVISIBLE rather than GONE, so it keeps its space and the layout does not move.
        if (!text.isBlank()) {
            binding.etPassword.setBackgroundResource(R.drawable.bg_underline_error)
            binding.tvErrorInfo.text = text
            binding.tvErrorInfo.visibility = VISIBLE
        } else {
            binding.etPassword.setBackgroundResource(R.drawable.bg_underline)
            binding.tvErrorInfo.text = ""
            binding.tvErrorInfo.visibility = INVISIBLE
        }
    }

    fun setPassword(password: String) {
        binding.etPassword.setText(password)
        // Moves the cursor to the end; for example, "abc" puts the selection at 3.
        binding.etPassword.setSelection(binding.etPassword.text.length)
    }

    fun setOnForgetBtnClickListener(listener: OnClickListener) {
        binding.tvGuideToForgetPassword.setOnClickListener(listener)
    }

    fun setOnClearBtnClickListener(listener: OnClickListener) {
        // This class does not empty the field itself; clearing is up to the listener passed in.
        binding.btnClearPassword.setOnClickListener(listener)
    }
}
