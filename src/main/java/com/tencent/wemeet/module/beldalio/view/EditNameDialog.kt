/*
 * Builds a title-less, non-cancelable dialog with a name field and up to two buttons, set up
 * through chained setters that each return the same dialog. Each setter makes its view visible as
 * it fills it in. A button tap can dismiss the dialog first and then call back with
 * BUTTON_NEGATIVE or BUTTON_POSITIVE. Callers read the typed text through getEditInputText.
 */
package com.tencent.wemeet.module.beldalio.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import beldalio.binding.EditNameDialogBinding
import com.tencent.wemeet.module.beldalio.R
import com.tencent.wemeet.sdk.util.DimenUtil

class EditNameDialog(mContext: Context) : Dialog(mContext) {
    /**
     * Inflated before init runs, because property initializers and init blocks execute in
     * declaration order; setContentView below needs binding to be ready.
     */
    private val view: View = View.inflate(context, R.layout.wm_quick_record_edit_name, null)
    private val binding = EditNameDialogBinding.bind(view)

    init {
        // Must come before setContentView, because Android rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window? = getWindow()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)

        val params = window?.attributes
        params?.width = DimenUtil.getDimenPx(com.tencent.wemeet.sdk.util.R.dimen.wm_dialog_width)
        // The back key and outside taps do not close the dialog, so closing is left to the buttons
        // or to callers.
        setCancelable(false)
    }

    fun editText(text: CharSequence): EditNameDialog {
        with(binding) {
            nameEdit.visibility = View.VISIBLE
            nameEdit.setText(text)
        }
        return this
    }

    /**
     * Unlike editText, this does not change the field's visibility.
     */
    fun editTextHint(text: CharSequence): EditNameDialog {
        with(binding) {
            nameEdit.hint = text
        }
        return this
    }

    fun getEditInputText(): String {
        return binding.nameEdit.text.toString()
    }

    fun negativeBtn(
        text: String,
        dismiss: Boolean = true,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ): EditNameDialog {
        with(binding) {
            negativeButton.text = text
            negativeButton.visibility = View.VISIBLE
            negativeButton.setOnClickListener {
                // The dialog is dismissed before the callback runs, and the callback can still
                // read getEditInputText because the views stay bound.
                if (dismiss) this@EditNameDialog.dismiss()
                function?.invoke(this@EditNameDialog, DialogInterface.BUTTON_NEGATIVE)
            }
        }
        return this
    }

    fun positiveBtn(
        text: String,
        dismiss: Boolean = true,
        function: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    ): EditNameDialog {
        with(binding) {
            positiveButton.text = text
            positiveButton.visibility = View.VISIBLE
            positiveButton.setOnClickListener {
                if (dismiss) this@EditNameDialog.dismiss()
                // Passes BUTTON_POSITIVE here, so callers can use which to tell the two
                // buttons apart.
                function?.invoke(this@EditNameDialog, DialogInterface.BUTTON_POSITIVE)
            }
        }
        return this
    }

    fun title(text: CharSequence): EditNameDialog {
        binding.titleView.visibility = View.VISIBLE
        binding.titleView.text = text
        return this
    }
}
