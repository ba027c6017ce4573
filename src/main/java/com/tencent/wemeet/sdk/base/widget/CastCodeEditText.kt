/*
 * An autocomplete text field that groups typed characters into blocks of three, separated by
 * non-breaking spaces, caps them at maxCodeLength characters and upper-cases them. A TextWatcher
 * drives the work. beforeTextChanged records where the edit ends, and onTextChanged decides
 * whether the edit was in place. afterTextChanged then notifies the listener and either rewrites
 * the text in grouped form or restores the cursor. setInputListener must be called before any text
 * change, since the lateinit listener is invoked on every change.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.util.Locale

class CastCodeEditText @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet?, defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(ctx, attrs, defStyleAttr) {

    /**
     * Set in onTextChanged to the edit start, or to the grouped length when the edit is not in
     * place.
     */
    private var pendingSelection = 0
    /**
     * Offset just after the inserted text (start + after), used to restore the cursor after
     * in-place edits.
     */
    private var lastEditEnd = 0
    /**
     * When true, afterTextChanged keeps the text as it is and restores the cursor instead of
     * regrouping it.
     */
    private var lengthWithinLimit = false
    /**
     * Last grouped text; onTextChanged returns early while this is null or empty.
     */
    private var formattedText: String? = null

    /**
     * Break digits into groups of this size.
     */
    private var groupSize = 3

    /**
     * Limit on code characters, separators excluded; groupCode truncates beyond it and
     * isCodeComplete compares against it.
     */
    private var maxCodeLength = 15

    private val defaultTypeface: Typeface?

    private var baseTextSize = 0f

    private var initialLength: Int = length()

    init {
        attrs?.run {
            val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.CastCodeEditText)
            typedArray.recycle()
        }

        letterSpacing = 0.05f
        defaultTypeface = typeface

        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // The listener is called before any regrouping, with the code stripped of
                // separators.
                mInputListener.onCodeChanged(getCastCode().toString(), isCodeComplete())
                val editableString = editable.toString()
                // Empty text resets the flag so that the next input gets regrouped.
                if (editableString.isEmpty()) {
                    lengthWithinLimit = false
                    return
                }

                if (selectionStart == 0 || selectionStart == 20) {
                    lengthWithinLimit = false
                }


                val groupedText = groupCode(editableString)
                formattedText = groupedText

                if (groupedText != editableString && !lengthWithinLimit) {
                    setText(groupedText)
                    setSelection(groupedText.length)
                }

                if (lengthWithinLimit) {
                    setSelection(lastEditEnd)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                lastEditEnd = start + after
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // An insertion at the very start returns early and leaves lengthWithinLimit as it
                // was.
                if (start == 0 && count > 0) {
                    return
                }

                val editableString = text.toString()
                if (TextUtils.isEmpty(editableString) || TextUtils.isEmpty(formattedText)) {
                    return
                }

                var selection = start
                editableString.let {
                    val originalString = groupCode(it)
                    // A regrouped string no longer than the last formatted one, with no characters
                    // beyond maxCodeLength, means an in-place edit, so the cursor is later restored
                    // to lastEditEnd instead of jumping to the end.
                    if (originalString.length <= formattedText!!.length &&
                        stripNonBreakingSpaces(it).length <= maxCodeLength) {
                        lengthWithinLimit = true

                    } else {
                        lengthWithinLimit = false
                        selection = originalString.length
                    }
                }
                pendingSelection = selection
            }
        })

        baseTextSize = textSize
    }

    //<editor-fold desc="Calc Code Begin">
    private fun groupCode(currentText: String): String {
        groupSize = 3
        // Existing separators are removed first so that regrouping never doubles them.
        val editableString = currentText.replace("\u00A0", "")

        var editable11Digit = editableString
        if (editableString.length > maxCodeLength) {
            editable11Digit = editableString.substring(0, maxCodeLength)
        }

        val builder = StringBuilder()
        // For "abcdefg", separators follow positions 3 and 6, giving "ABC DEF G". Six characters
        // give "ABC DEF" with no trailing separator.
        for (i in 1..editable11Digit.length) {
            if ((i % groupSize == 0) && (i != editable11Digit.length)) {
                builder.append(editable11Digit[i - 1] + "\u00A0")
            } else {
                builder.append(editable11Digit[i - 1])
            }
        }

        // Upper-casing uses the device's default locale.
        return builder.toString().uppercase(Locale.getDefault())
    }

    fun getCastCode(): CharSequence {
        return stripNonBreakingSpaces(text.toString())
    }

    /**
     * Complete only at exactly maxCodeLength characters, which is 15 by default.
     */
    private fun isCodeComplete() = getCastCode().length == maxCodeLength
    //</editor-fold>


    private fun stripNonBreakingSpaces(s: CharSequence): CharSequence {
        return s.toString().replace("\u00A0", "")
    }


    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        val tag = LogTag.DEFAULT
        // Logs every focus change at level 6 before the normal handling.
        LoggerHolder.log(6, tag.name, "focused $focused", null, "CastCodeEditText.kt", "onFocusChanged", 103)

        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun replaceText(text: CharSequence) {
        // An identical suggestion is skipped, so the watcher callbacks are not triggered again.
        if (text.toString() == getText().toString()) {
            return
        }

        super.replaceText(text)
    }


    /**
     * Returning false lets every key event continue through normal dispatch.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    private lateinit var mInputListener: InputListener

    fun setInputListener(inputListener: InputListener) {
        mInputListener = inputListener
    }

    interface InputListener {
        fun onCodeChanged(code: String, isFull: Boolean)
    }

    companion object

}
