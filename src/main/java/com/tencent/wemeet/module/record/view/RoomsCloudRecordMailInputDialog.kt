/*
 * Wraps an email input layout in a dialog. Its setters return the dialog so calls can be chained.
 * The soft keyboard stays shown while the dialog is open and is hidden on dismiss. Each text
 * change is passed to a caller callback through a nested watcher.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.uikit.dialog.WmOldDialog
import com.tencent.wemeet.sdk.util.KeyboardUtil
import binding3.InputDialogBinding

internal class RoomsCloudRecordMailInputDialog(context: Context) : WmOldDialog(context) {

    /**
     * Inflated without a parent and set as content in init; binding is bound to this same view, so
     * its fields point into the dialog's content.
     */
    private val view = View.inflate(context, R.layout.dialog_rooms_cloud_record_mail_input, null)
    val binding = InputDialogBinding.bind(view)

    init {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        setContentView(this.view)
    }

    override fun dismiss() {
        super.dismiss()
        // Hides the keyboard through the input field once dismissed, undoing the always-visible
        // soft input mode set in init.
        KeyboardUtil.hideKeyboard(binding.etInput)
    }

    fun inputHint(hint: String): WmOldDialog {
        binding.etInput.hint = hint
        return this
    }

    fun descText(text: String): WmOldDialog {
        binding.tvDesc.isVisible = true
        binding.tvDesc.text = text
        return this
    }

    fun inputEtWatcher(callback: (String) -> Unit): WmOldDialog {
        binding.etInput.addTextChangedListener(InputTextWatcher(callback, this))
        return this
    }

    internal class InputTextWatcher(
        private val callback: (String) -> Unit,
        private val dialog: RoomsCloudRecordMailInputDialog
    ) : TextWatcherAdapter() {

        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            // Reads the field's current text rather than the editable argument and passes the
            // whole string to the callback.
            callback.invoke(dialog.binding.etInput.text.toString())
        }
    }
}
