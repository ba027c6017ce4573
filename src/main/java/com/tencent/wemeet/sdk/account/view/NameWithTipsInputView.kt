/*
 * A name-entry widget that inflates a bound layout holding a text field, a title, a tips label and
 * a clear button, and exposes setters that write straight into those views. Wiring happens in
 * onFinishInflate, after the XML children exist: the clear button is routed to onClick, the field
 * is given the nickname max-length resource through EditTextInputClipper, and focus changes drive
 * the clear button. Errors are shown as a short toast, not inside the layout.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.NameWithTipsBinding
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.view.EditTextInputClipper

class NameWithTipsInputView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), View.OnClickListener {
    private val binding: NameWithTipsBinding

    init {
        val inflater = LayoutInflater.from(context)
        // The binding is inflated with this view as its parent, so the bound views are reached
        // through binding rather than looked up by id.
        binding = NameWithTipsBinding.inflate(inflater, this)
    }

    val name: String
        get() = binding.etName.text.toString()

    fun setClearBtnVisibility(visibility: Boolean) {
        binding.btnClear.visibility = if (visibility) VISIBLE else GONE
    }

    fun setHint(hint: String) {
        binding.etName.hint = hint
    }

    fun setText(text: String) {
        binding.etName.setText(text)
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        binding.etName.addTextChangedListener(textWatcher)
    }

    fun setTitle(title: String) {
        binding.tvNameTitle.text = title
    }

    fun setTips(tips: String) {
        binding.tvSetNameTips.text = tips
        // The tips label is made visible here, and nothing in this class hides it again.
        binding.tvSetNameTips.visibility = View.VISIBLE
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Only the clear button's id is handled; clicks from any other view passed in are
            // ignored.
            R.id.btnClear -> binding.etName.setText("")
        }
    }

    fun setErrorText(text: String) {
        WmToast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.btnClear.setOnClickListener(this)

        val input = binding.etName
        // The true flag is passed through to EditTextInputClipper as it stands.
        EditTextInputClipper(input).applyMaxLengthResource(R.integer.profile_nickname_max_length, true)

        input.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (input.text.isNotEmpty()) {
                setClearBtnVisibility(hasFocus)
            }
        }
    }
}
