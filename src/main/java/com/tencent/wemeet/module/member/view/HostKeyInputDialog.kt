/*
 * A modal dialog that collects a host key in a masked input field. Its show and clear icons appear
 * only while the field holds text. Every edit goes through one internal watcher, which updates
 * those icons and then forwards the edit to at most one outside watcher. Callers set the title,
 * hint, error text and button states after construction. Dismissing empties the field without
 * notifying the outside watcher and hides the soft keyboard.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.uikit.dialog.WmOldDialog
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.KeyboardUtil as SoftKeyboardHelper
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import viewbinding.HostKeyDialogBinding

class HostKeyInputDialog(context: Context) : WmOldDialog(context) {
    /**
     * Receives each edit after the dialog has updated its own icons.
     */
    interface OutsideWatcher {
        fun afterTextChanged(editable: Editable?)
    }

    private val binding: HostKeyDialogBinding
    private val view: View

    private var showPassword = false
    private var outSideWatcher: OutsideWatcher? = null

    /**
     * Trimmed, so "  abc " yields "abc"; whitespace-only input yields an empty string.
     */
    val hostKey: String
        get() = binding.hostKeyInput.text.toString().trim()

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Both icons show only for non-empty text, and a null editable counts as empty. Typing "1"
        // shows both icons; deleting it hides both.
        override fun afterTextChanged(e: Editable?) {
            ViewUtils.setVisible(binding.btnClearHostKey, e?.let { it.length > 0 } ?: false)
            ViewUtils.setVisible(binding.btnShowHostKey, e?.let { it.length > 0 } ?: false)
            outSideWatcher?.afterTextChanged(e)
        }
    }

    init {
        // Asks for the soft keyboard to be shown whenever this window takes focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        view = View.inflate(context, R.layout.layout_host_key_input_dialog, null)
        binding = HostKeyDialogBinding.bind(view)

        setContentView(view)
        binding.btnShowHostKey.setOnClickListener {
            // The flag starts false, which matches the password transformation set below, so the
            // first tap reveals the text.
            showPassword = !showPassword
            setHostKeyVisible(showPassword)
        }

        binding.hostKeyInput.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.hostKeyInput.addTextChangedListener(textWatcher)
        // When the field is empty the clear button is left as it is, since the watcher has already
        // hidden it.
        binding.hostKeyInput.setOnFocusChangeListener { _, hasFocus -> //焦点监听
            val content: CharSequence = binding.hostKeyInput.text
            if (content.isNotEmpty()) {
                binding.btnClearHostKey.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
        }

        binding.btnClearHostKey.setOnClickListener {
            binding.hostKeyInput.setText("")
            // The watcher has already hidden both icons for the empty text; this hides them again
            // directly.
            clearRightIcon()
        }
        // Only the buttons or the back key can close the dialog, not a tap outside it.
        setCanceledOnTouchOutside(false)
    }

    private fun clearRightIcon() {
        binding.btnShowHostKey.visibility = View.GONE
        binding.btnClearHostKey.visibility = View.GONE
    }

    override fun dismiss() {
        super.dismiss()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, host key dialog dismiss", null,
            "HostKeyInputDialog.kt", "dismiss", 144)
        // Clears the entered key so that a reopened dialog starts empty; the show/hide state is
        // not reset.
        resetEditPasswordText()
        SoftKeyboardHelper.hideSoftKeyboard(context.asActivity())
    }

    /**
     * The watcher is detached while clearing so the reset does not forward an empty text to the
     * outside watcher; the icons are hidden directly instead.
     */
    private fun resetEditPasswordText() {
        binding.hostKeyInput.removeTextChangedListener(textWatcher)
        binding.hostKeyInput.setText("")
        clearRightIcon()
        binding.hostKeyInput.addTextChangedListener(textWatcher)
    }

    override fun setTitle(title: CharSequence?) {
        binding.title.text = title
        // A null title leaves the title's visibility unchanged, while an empty one hides it.
        if (title != null) {
            binding.title.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun setHint(hint: String) {
        binding.hostKeyInput.hint = hint
    }

    fun setErrorText(errorText: String) {
        binding.errorHint.text = errorText

    }

    fun setErrorHintVisibility(visibility: Boolean) {
        binding.errorHint.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun positiveBtnEnable(enable: Boolean) {
        binding.positiveButton.isEnabled = enable
    }

    fun negativeBtnEnable(enable: Boolean) {
        binding.negativeButton.isEnabled = enable
    }

    override fun positiveBtn(
        text: String,
        dismiss: Boolean,
        func: ((DialogInterface, Int) -> Unit)?
    ): WmOldDialog {
        // Wraps the callback so that a null func becomes a handler that does nothing.
        return super.positiveBtn(text, dismiss) { dialog, i -> func?.let { f -> f(dialog, i) } }
    }


    override fun negativeBtn(text: String, dismiss: Boolean, func: ((DialogInterface, Int) -> Unit)?): WmOldDialog {
        return super.negativeBtn(text, dismiss) { dialog, i -> func?.let { f -> f(dialog, i) } }
    }

    private fun setHostKeyVisible(show: Boolean) {
        // Saves the selection so the cursor and any highlighted range are restored after the
        // transformation changes.
        val start = binding.hostKeyInput.selectionStart
        val end = binding.hostKeyInput.selectionEnd

        if (show) {
            binding.hostKeyInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.btnShowHostKey.setImageResource(UtilR.drawable.icon_code_clear_press_host_key)
        } else {
            binding.hostKeyInput.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.btnShowHostKey.setImageResource(UtilR.drawable.icon_code_mask_press_host_key)
        }

        binding.hostKeyInput.setSelection(start, end)
    }

    fun hostKeyRequestFocus(): Boolean {
        return binding.hostKeyInput.requestFocus()
    }

    /**
     * Replaces any watcher registered earlier; only one is kept.
     */
    fun addTextChangedListener(listener: OutsideWatcher) {
        outSideWatcher = listener
    }

    fun setHostKey(hostKey: String) {
        binding.hostKeyInput.setText(hostKey)
        // Moves the cursor to the end. The setText call has already run the watcher, so the icons
        // and the outside watcher reflect the new key.
        binding.hostKeyInput.setSelection(hostKey.length)
    }
}
