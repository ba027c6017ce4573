/*
 * The dialog builds its layout in code: title, single-line field, switch, then two equal-width
 * buttons in a row. Callers configure it with the setters and register one callback before showing
 * it. They read [rememberNicknameSwitch] once confirm fires. Touches outside do nothing; the
 * default Dialog back key still closes it without any callback.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The in-meeting rename dialog: a title, the name field, an optional "remember nickname" switch,
 * and cancel / confirm buttons. Confirm hands the trimmed name to [InputCallback.onConfirm];
 * cancel calls [InputCallback.onCancel]. Both close the dialog.
 */
class UsernameEditDialogV2(context: Context) : Dialog(context) {

    interface InputCallback {
        fun onConfirm(userName: String)

        /**
         * The empty default lets an implementer override only onConfirm.
         */
        fun onCancel() {}
    }

    private val titleView = TextView(context).apply { visibility = View.GONE }
    private val input = EditText(context).apply { isSingleLine = true }
    private val rememberSwitch = CheckBox(context).apply { visibility = View.GONE }
    /**
     * Only one callback is held, and a later inputCallback call replaces it. While it is null a
     * button press just closes the dialog.
     */
    private var callback: InputCallback? = null

    /**
     * The state of the "remember nickname" switch; false unless the switch was enabled and checked.
     */
    val rememberNicknameSwitch: Boolean
        get() = rememberSwitch.visibility == View.VISIBLE && rememberSwitch.isChecked

    init {
        val buttons = LinearLayout(context).apply {
            addView(Button(context).apply {
                setText(android.R.string.cancel)
                setOnClickListener {
                    // The dialog is dismissed before the callback runs, so the callback already
                    // sees it closed.
                    dismiss()
                    callback?.onCancel()
                }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(Button(context).apply {
                setText(android.R.string.ok)
                setOnClickListener {
                    dismiss()
                    // For example, "  Ann " arrives as "Ann". A field of only spaces arrives as an
                    // empty string, which is passed on without a check.
                    callback?.onConfirm(input.text.toString().trim())
                }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(input)
            addView(rememberSwitch)
            addView(buttons)
        })
        // Without this, a tap outside would close the dialog and neither callback would run.
        setCanceledOnTouchOutside(false)
    }

    fun setAlertTitle(title: String) {
        titleView.text = title
        // An empty title hides the view, so no blank line is left above the field.
        titleView.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    }

    fun initialValue(name: String) {
        input.setText(name)
        // Puts the caret after the last character so the user can append or delete at once.
        input.setSelection(name.length)
    }

    fun enableRememberNicknameSwitch(title: String, checked: Boolean) {
        rememberSwitch.text = title
        rememberSwitch.isChecked = checked
        // Once shown, the switch stays visible; nothing here hides it again.
        rememberSwitch.visibility = View.VISIBLE
    }

    fun inputCallback(callback: InputCallback) {
        this.callback = callback
    }
}
