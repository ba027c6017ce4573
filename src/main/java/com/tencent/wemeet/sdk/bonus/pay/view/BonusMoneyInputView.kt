/*
 * Keeps a form input limited to a money amount. The view listens to its own text field and runs
 * each insertion through sanitizeInput, which trims characters from the end until there are at
 * most two decimals, the value is not above maxMoney and there is no stray leading zero. The
 * trimmed text is written back with the watcher detached, the caret is restored and listener
 * receives the value, while deletions skip trimming. setErrorTheme and setNormalTheme recolor the
 * title, text and reminder together.
 */
package com.tencent.wemeet.sdk.bonus.pay.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.keyboardHide
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.uikit.input.WmFormInputView

@WemeetModule(name = "app")
class BonusMoneyInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WmFormInputView(context, attrs, defStyleAttr), TextWatcher, View.OnClickListener {

    /**
     * Told of every text change, both trimmed insertions and untrimmed deletions; null means no
     * one is notified.
     */
    var listener: MoneyInputListener? = null

    /**
     * Checked only on insertions, so lowering it does not trim text already shown; with the
     * default any parsable amount passes.
     */
    var maxMoney: Float = Float.MAX_VALUE

    init {

        setThemeColor(ContextCompat.getColor(context, R.color.wm_text_primary_light))
        input {
            addTextChangedListener(this@BonusMoneyInputView)
            inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            keyboardHide(this)
        }
        setOnClickListener(this)
    }

    fun setErrorTheme() {
        setThemeColor(ContextCompat.getColor(context, R.color.wm_r3))
    }

    fun setNormalTheme() {
        setThemeColor(ContextCompat.getColor(context, R.color.wm_text_primary_light))
    }

    private fun setThemeColor(themeColor: Int) {
        title(themeColor)
        input {
            setTextColor(themeColor)
            this@BonusMoneyInputView.hint(Gravity.RIGHT or Gravity.END)
        }
        hitRemind(themeColor)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // count is the number of inserted characters, so zero means a pure deletion, which is
        // reported as is without trimming.
        if (count <= 0) {
            listener?.onValueChanged(s)
            return
        }
        // A lone point becomes "0.", so typing "." into an empty field shows "0.".
        val result = sanitizeInput(if (s.toString() == ".") "0." else s)
        // The caret goes after the inserted text, one further when "0." added a character: start 0
        // and count 1 give 2.
        val newStart = start + if (s.toString() == ".") (count + 1) else count
        input {
            // Detached so that setText does not call onTextChanged again and recurse.
            removeTextChangedListener(this@BonusMoneyInputView)
            setText(result)
            listener?.onValueChanged(result)
            // Clamped because trimming can leave the text shorter than the planned caret: "12.34"
            // plus "5" stays "12.34", length 5, against a caret of 6.
            setSelection(if (newStart <= result.length) newStart else result.length)
            addTextChangedListener(this@BonusMoneyInputView)
        }
    }

    // Drops trailing characters until the amount is a valid value.
    private fun sanitizeInput(sequence: CharSequence?): CharSequence {
        var result: CharSequence = sequence ?: ""
        // Found once; trimming only removes the end, so the index stays valid, and once the point
        // itself is cut hasTooManyDecimals can no longer match.
        val pointIndex: Int = result.indexOf(".")
        while (result.isNotEmpty() && (hasTooManyDecimals(pointIndex, result) || exceedsMaxMoney(result) || hasInvalidLeadingZero(
                result
            ))
        ) {
            result = result.subSequence(0, result.length - 1)
        }
        return result
    }

    private fun hasInvalidLeadingZero(sequence: CharSequence): Boolean {
        val text = sequence.toString()
        // Whole numbers such as "05" are cut back to "0"; with a point present, only "0.000" is
        // caught here.
        return (!text.contains(".") && text.length > 1 && text.startsWith("0")) || (text == "0.000")

    }

    private fun hasTooManyDecimals(pointIndex: Int, sequence: CharSequence): Boolean {
        // True when more than two digits follow the point, wherever it sits, e.g. "1.234" has the
        // point at 1 and length 5, and 1 < 2.
        return (pointIndex >= 0 && pointIndex < sequence.length - 3)
    }

    private fun exceedsMaxMoney(sequence: CharSequence?): Boolean {
        if (sequence == null) {
            return false
        }
        // Text that does not parse counts as 0, so it is never rejected by this rule.
        return ((sequence.toString()
            .toFloatOrNull() ?: 0.0f) > maxMoney)
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onClick(v: View?) {
        focusInput()
    }

    @WemeetModule(name = "app")
    interface MoneyInputListener {

        fun onValueChanged(value: CharSequence?)
    }
}
