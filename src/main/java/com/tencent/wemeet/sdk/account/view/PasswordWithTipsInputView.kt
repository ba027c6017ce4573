/*
 * Provides a password field with a title, a tips line, a clear button and a show/hide button,
 * driven by a StatefulViewModel. Methods marked with VMProperty push the title, hint, tips, button
 * visibility, masking and error toasts into the inflated child views. User edits and show-password
 * clicks flow back through viewModel.handle. Masking changes only through the view model's
 * visibility binding, never directly from the button. Host code can read the current text through
 * password or attach extra TextWatchers.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import kotlinx.android.synthetic.main.view_password_with_tips.view.*

@WemeetModule(name = "app")
class PasswordWithTipsInputView constructor(
        context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {

    init {
        // Inflates the layout into this view itself; every synthetic reference such as etPassword
        // depends on this having run.
        View.inflate(context, R.layout.view_password_with_tips, this)
    }

    override val viewModelType = 222

    @VMProperty(name = 300085)
    fun onTitle(title: String) {
        tvPasswordTitle.text = title
    }

    @VMProperty(name = 300087)
    fun onBindHint(hint: String) {
        etPassword.hint = hint
    }

    @VMProperty(name = 300086)
    fun onBindTips(tips: String) {
        tvSetPasswordTips.text = tips
    }

    @VMProperty(name = 300084)
    fun onBindPasswordVisibility(visible: Boolean) {
        setPasswordVisible(visible)
    }

    @VMProperty(name = 300081)
    fun onBindClearBtnVisibility(visible: Boolean) {
        btnClearPassword.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 300082)
    fun onBindErrorText(text: String) {
        // Shows a short toast every time the view model delivers this property, even if the text
        // is unchanged.
        WmToast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        btnClearPassword.setOnClickListener(this)
        btnShowPassword.setOnClickListener(this)
        etPassword.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // Sends the full current text after each edit, so the view model also sees
                // programmatic changes such as the clear button's empty string.
                viewModel.handle(1, Variant.ofString(editable.toString()))
            }
        })
        // The clear button is only toggled while there is text to clear
        etPassword.setOnFocusChangeListener { v, hasFocus ->
            if (etPassword.text.isNotEmpty()) {
                btnClearPassword.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Clearing goes through setText, so the text watcher reports the empty string to the
            // view model.
            R.id.btnClearPassword -> etPassword.setText("")
            // Does not change masking here; the field only switches when onBindPasswordVisibility
            // is called.
            R.id.btnShowPassword -> viewModel.handle(2)
        }
    }

    // Saves the selection before swapping the transformation method and restores it afterwards, so
    // the caret stays where the user left it.
    private fun setPasswordVisible(visible: Boolean) {
        val start = etPassword.selectionStart
        val end = etPassword.selectionEnd
        if (visible) {
            etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            btnShowPassword.setImageResource(R.drawable.input_icon_clear_code_normal)
        } else {
            etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            btnShowPassword.setImageResource(R.drawable.input_icon_code_normal)
        }
        etPassword.setSelection(start, end)
    }

    // Returns the raw text whether or not it is masked.
    val password
        get() = etPassword.text.toString()

    // Added watchers run alongside the one that feeds the view model.
    fun addTextWatcher(watcher: TextWatcher) {
        etPassword.addTextChangedListener(watcher)
    }
}
