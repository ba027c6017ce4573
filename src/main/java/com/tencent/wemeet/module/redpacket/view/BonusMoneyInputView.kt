/*
 * A money entry field that filters each insertion into its embedded edit text down to a valid
 * amount. Valid means at most two decimals, no leading zero on a whole number and no value above
 * maxMoney. The view registers itself as the text watcher. onTextChanged trims the text, writes it
 * back with the watcher detached, restores the cursor and reports the result to listener.
 * setInputError and resetThemeColor switch the shared text colour between the error and secondary
 * colours.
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
class BonusMoneyInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WmFormInputView(context, attrs, defStyleAttr), TextWatcher, View.OnClickListener {

    /**
     * Upper bound checked by isOverMaxMoney; the default leaves amounts effectively uncapped.
     */
    var maxMoney: Float = Float.MAX_VALUE
    /**
     * Told of every change: trimmed text for insertions, the raw text for deletions.
     */
    var listener: TextChangeListener? = null

    init {
        setThemeColor(ContextCompat.getColor(context, R.color.wm_color_text_secondary))
        applyToContentEditText {
            addTextChangedListener(this@BonusMoneyInputView)
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            resetCursorDrawableRes()
        }
        // Tapping anywhere on the row moves focus into the edit text through onClick.
        setOnClickListener(this)
        setBackgroundColor(getColor(R.color.wm_color_background_senary))
    }

    /**
     * Drops the last character until no rule fails, so "12.345" ends as "12.34". The dot index is
     * taken once from the input; it stays right because trimming only shortens the tail.
     */
    private fun trimToValidMoney(s: CharSequence?): CharSequence {
        val index = s.toString().indexOf(".")
        var text = s ?: ""
        while (text.isNotEmpty() && (isDecimalPlaceInvalid(index, text) || isOverMaxMoney(text) || isInvalidZeroPrefix(text))) {
            text = text.subSequence(0, text.length - 1)
        }
        return text
    }

    /**
     * "05" fails and is cut to "0", while "0" alone or "0.5" passes.
     */
    private fun isInvalidZeroPrefix(s: CharSequence): Boolean {
        val input = s.toString()
        return (!input.contains(".") && input.length > 1 && input.startsWith("0")) || input == "0.000"
    }

    private fun setThemeColor(@ColorInt color: Int) {
        setRightTextColor(color)
        applyToContentEditText {
            setTextColor(color)
            setContentGravity(Gravity.END)
        }
        setSubtitleColor(color)
    }

    /**
     * More than two digits after the dot is invalid, wherever the dot sits, e.g.
     * "1.234" (dot 1 < 5 - 3).
     */
    private fun isDecimalPlaceInvalid(dotIndex: Int, s: CharSequence): Boolean =
        dotIndex >= 0 && dotIndex < s.length - 3

    private fun isOverMaxMoney(s: CharSequence?): Boolean =
        s?.run {
            // Text that does not parse, such as "" or ".", counts as 0 and so is never over the
            // limit.
            val money = s.toString().toFloatOrNull() ?: 0f
            return money > maxMoney
        } ?: false

    fun resetThemeColor() {
        setThemeColor(ContextCompat.getColor(context, R.color.wm_color_text_secondary))
    }

    override fun onClick(v: View?) {
        requestContentFocus()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A change that inserts nothing, such as a deletion, is reported without trimming.
        if (count <= 0) {
            listener?.onTextChange(s)
            return
        }
        var validText = trimToValidMoney(if (s.toString() == ".") "0." else s)
        // 输入"."时会补成"0."，光标需多移一位
        var counter = if (s.toString() == ".") count + 1 else count
        applyToContentEditText {
            // Detached first; otherwise setText would call onTextChanged again and recurse.
            removeTextChangedListener(this@BonusMoneyInputView)
            setText(validText)
            listener?.onTextChange(validText)
            // 重置光标，防止被截取后光标在错误的位置
            val pos = if (start + counter > validText.length) validText.length else start + counter
            // For example, typing "5" after "12.34" gives start 5 plus counter 1, which is 6; that
            // is clamped to length 5.
            setSelection(pos)
            addTextChangedListener(this@BonusMoneyInputView)
        }
    }

    fun setInputError() {
        setThemeColor(ContextCompat.getColor(context, R.color.wm_color_error_primary))
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Receives the text after each change, already filtered when characters were inserted.
     */
    interface TextChangeListener {
        fun onTextChange(text: CharSequence?)
    }
}
