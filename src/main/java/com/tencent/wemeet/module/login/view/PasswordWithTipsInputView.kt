/*
 * A password input widget, driven by a StatefulViewModel, that shows a title, a tip line, an edit
 * field and buttons to clear the text or show the password. View-model properties come in through
 * the VMProperty methods, which set text, show error toasts and switch button and mask state. User
 * edits and taps on the show button go out through getViewModel().handle. Listeners are attached
 * in onFinishInflate, and a subclass can override isFieldEnabled to ignore incoming title, tip or
 * hint values.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PasswordWithTipsBinding
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.view.visibleOrGone
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@WemeetModule(name = "login")
open class PasswordWithTipsInputView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Passing this as the parent attaches the inflated views directly to this layout at
     * construction, so every method below can use binding.
     */
    private val binding = PasswordWithTipsBinding.inflate(LayoutInflater.from(context), this)

    @VMProperty(name = 60200341)
    fun onTitle(title: String) {
        // The type check lets a subclass keep its own title; the default isFieldEnabled accepts
        // every type.
        if (isFieldEnabled(TEXT_TYPE_TITLE)) {
            setTitle(title)
        }
    }

    @VMProperty(name = 288407163)
    fun onBindTips(tips: String) {
        if (isFieldEnabled(TEXT_TYPE_TIP)) {
            setTipText(tips)
        }
    }

    @VMProperty(name = 197304336)
    fun onBindHint(hint: String) {
        if (isFieldEnabled(TEXT_TYPE_HINT)) {
            setInputHint(hint)
        }
    }

    @VMProperty(name = 349506238)
    fun onBindErrorText(text: String) {
        // Errors are only shown as a short toast; nothing is kept in the view.
        WmToast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @VMProperty(name = 1188482952)
    fun onBindClearBtnVisibility(visible: Boolean) {
        // onPasswordFocusChange also sets this button's visibility, so whichever runs last decides
        // what is shown.
        binding.btnClearPassword.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 508785053)
    fun onBindPasswordVisibility(visible: Boolean) {
        setPasswordVisible(visible)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.btnClearPassword.setOnClickListener(this)
        binding.btnShowPassword.setOnClickListener(this)
        binding.etPassword.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // Every edit sends the whole current text, including setText("") from the clear
                // button or clearInput.
                getViewModel().handle(836745639, Variant.ofString(editable.toString()))
            }
        })
        binding.etPassword.setOnFocusChangeListener { v, hasFocus ->
            onPasswordFocusChange(v, hasFocus)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnClearPassword -> {
                binding.etPassword.setText("")
            }
            R.id.btnShowPassword -> {
                // The mask is not toggled here; the view waits for the view model to push a new
                // value through onBindPasswordVisibility.
                getViewModel().handle(1181100770)
            }
        }
    }

    private fun onPasswordFocusChange(v: View, hasFocus: Boolean) {
        val password = binding.etPassword.text
        // With empty text the button is left as it is, so a focus change alone never shows it for
        // an empty field.
        if (password.isNotEmpty()) {
            binding.btnClearPassword.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
    }

    private fun setPasswordVisible(visible: Boolean) {
        // The selection is saved before the transformation method is swapped and restored
        // afterwards, so the cursor stays where the user left it.
        val selection = binding.etPassword.selectionStart
        val selectionEnd = binding.etPassword.selectionEnd
        if (visible) {
            // Plain text is shown with a matching icon; the else branch masks the characters and
            // uses the other icon.
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.btnShowPassword.setImageResource(com.tencent.wemeet.sdk.util.R.drawable.input_icon_clear_code_normal_new)
        } else {
            binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.btnShowPassword.setImageResource(com.tencent.wemeet.sdk.util.R.drawable.input_icon_code_normal_new)
        }
        binding.etPassword.setSelection(selection, selectionEnd)
    }

    fun setInputHint(hint: String) {
        binding.etPassword.hint = hint
    }

    fun setTipText(tip: String) {
        binding.tvSetPasswordTips.text = tip
    }

    fun setTipVisible(visible: Boolean) {
        binding.tvSetPasswordTips.visibleOrGone(visible)
    }

    fun setTitle(title: String) {
        binding.tvPasswordTitle.text = title
    }

    /**
     * Read from the field on each access, so it always matches what is shown.
     */
    val password: String
        get() = binding.etPassword.text.toString()

    // Empty text fires the internal watcher, so the view model sees the clear as with the clear
    // button.
    fun clearInput() {
        binding.etPassword.setText("")
    }

    // Lets a parent watch edits as well, next to the internal watcher.
    fun addTextWatcher(watcher: TextWatcher) {
        binding.etPassword.addTextChangedListener(watcher)
    }

    /**
     * The default lets view-model values reach every field; the companion TEXT_TYPE values are
     * what gets passed in.
     */
    protected open fun isFieldEnabled(type: Int) = true

    override val viewModelType: Int
        get() = 673011454

    companion object {
        /**
         * Passed to isFieldEnabled by onTitle, onBindTips and onBindHint, in that order of value.
         */
        const val TEXT_TYPE_TITLE = 0
        const val TEXT_TYPE_TIP = 1
        const val TEXT_TYPE_HINT = 2
    }

    /**
     * A marker for the TEXT_TYPE values that exists only in source and leaves nothing in compiled
     * classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    protected annotation class TextType
}
