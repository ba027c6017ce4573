/*
 * Form input that accepts a whole number from 1 to maxPeople. Every edit goes through
 * onTextChanged. It strips one leading zero and trims trailing digits until the value fits. It
 * then writes the result back with the watcher detached, moves the cursor back into range and
 * reports the text to listener. Input that is out of range turns the field to the error colour,
 * and valid input restores the secondary colour. Setting enableTextListener to false skips all of
 * this.
 */
package com.tencent.wemeet.module.redpacket.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.resetCursorDrawableRes
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.uikit.input.WmFormInputView
import com.tencent.wemeet.sdk.util.R

@WemeetModule("red_packet")
class BonusCountInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WmFormInputView(context, attrs, defStyleAttr), TextWatcher, View.OnClickListener {

    /**
     * Upper bound for the count; larger values are trimmed and marked as an error.
     */
    var maxPeople = Int.MAX_VALUE

    init {
        setThemeColor(ContextCompat.getColor(context, R.color.wm_color_text_secondary))
        applyToContentEditText {
            addTextChangedListener(this@BonusCountInputView)
            inputType = InputType.TYPE_CLASS_NUMBER
            resetCursorDrawableRes()
        }
        setOnClickListener(this)
        setBackgroundColor(getColor(R.color.wm_color_background_senary))
    }

    /**
     * Applies one colour to the right text, the content text and the subtitle, and right-aligns
     * the content.
     */
    private fun setThemeColor(@ColorInt color: Int) {
        setRightTextColor(color)
        applyToContentEditText {
            setTextColor(color)
            setContentGravity(Gravity.END)
        }
        setSubtitleColor(color)
    }

    /**
     * Null counts as valid. Any other text that fails to parse counts as 0 and so is invalid,
     * including empty text and digits beyond Int range.
     */
    private fun isInvalidCount(s: CharSequence?): Boolean =
        s?.run {
            val cnt = s.toString().toIntOrNull() ?: 0
            return cnt > maxPeople || cnt <= 0
        } ?: false

    /**
     * Drops trailing characters until the value is valid or empty. For example, with maxPeople 50,
     * "59" becomes "5".
     */
    private fun trimToValidCount(s: CharSequence?): CharSequence =
        s?.run {
            var text = this
            while (text.isNotEmpty() && isInvalidCount(text)) {
                text = text.subSequence(0, text.length - 1)
            }
            text.toString()
        }.orEmpty()

    fun resetThemeColor() {
        setThemeColor(ContextCompat.getColor(context, R.color.wm_color_text_secondary))
    }

    override fun onClick(v: View?) {
        requestContentFocus()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (enableTextListener) {
            // Only the first character is removed, so "05" becomes "5".
            val newS = if (s.isNullOrEmpty().not() && s!![0].toString() == "0") {
                s.removeRange(0..0)
            } else {
                s ?: ""
            }
            // Empty text also lands here because it parses as 0; it is rewritten as empty without
            // the error colour.
            if (isInvalidCount(newS) || newS != s) {
                val validText = trimToValidCount(newS)
                applyToContentEditText {
                    // Detaching the watcher keeps setText from re-entering onTextChanged.
                    removeTextChangedListener(this@BonusCountInputView)
                    setText(validText)
                    listener?.onTextChange(text)
                    // 重置光标，防止被截取后光标在错误的位置
                    val pos = if (start + count > this.text.length) this.text.length else start + count
                    // Example: "5" with "9" typed at start 1 and count 1 gives 2, which is clamped
                    // to length 1 after trimming.
                    setSelection(pos)
                    addTextChangedListener(this@BonusCountInputView)
                }
                // 输入本身超出范围（而不只是去掉了前导零）时标记为错误
                if (newS.toString() != "" && newS == s) {
                    setInputError()
                }
            } else {
                // Valid, unchanged input clears any earlier error colour before notifying.
                resetThemeColor()
                listener?.onTextChange(s)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Uses the listener type nested in BonusMoneyInputView.
     */
    var listener: BonusMoneyInputView.TextChangeListener? = null

    /**
     * When false, edits pass through unfiltered and unreported.
     */
    var enableTextListener = true

    fun setInputError() {
        setThemeColor(ContextCompat.getColor(context, R.color.wm_color_error_primary))
    }
}
