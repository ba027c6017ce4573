/*
 * Edit field for a numeric meeting code that shows the digits grouped by non-breaking spaces and
 * keeps the cursor in a sensible place while typing, deleting and pasting. A TextWatcher regroups
 * the text after each change through insertSeparators and formatText. Deletions are left
 * ungrouped, except when backspace lands on a separator: handleDelSpace raises delSpaceFlag on
 * key-down, and the watcher then removes the digit before the separator instead. Hardware keys and
 * IME input both reach handleDelSpace, the IME path through PasteAwareInputConnection. Callers
 * read the bare digits with getMeetingCode and get change, commit and paste callbacks through
 * InputListener and CutCopyPasteListener; setInputListener should be called before the first text
 * change, because the watcher reads the lateinit inputListener.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Separators are the character U+00A0, and every public length check strips them first, so digit
 * counts never include grouping.
 */
class MeetingCodeEditText(ctx: Context, attrs: AttributeSet?) : AppCompatAutoCompleteTextView(ctx, attrs) {

    interface CutCopyPasteListener {

        /**
         * Called with each piece of IME-committed text before it is inserted; an implementation
         * may call setTextWithPasteRecognition here to replace the commit.
         */
        fun onTextCommitted(text: String)

        /**
         * Fired only after a paste from the text context menu has already been applied.
         */
        fun onPaste()
    }

    /**
     * Turned into a horizontal scale of (spacing + 1) / 10 for each separator, so the default 5
     * draws separators at 0.6 of their width.
     */
    private var spacing = 5f
    /**
     * Group size; insertSeparators overwrites it on every format, and handleDelSpace uses it to
     * decide whether the cursor sits right after a separator.
     */
    private var step = 3
    /**
     * Digit count that isMaxLength compares against; the input length filter is only installed by
     * setMaxNumber.
     */
    private var maxNumber = 12
    /**
     * Cursor target that formatText applies after rewriting the text; beforeTextChanged and
     * handleDelSpace update it.
     */
    private var cursorPosition = length()
    /**
     * Digit count before the current edit, without separators, so afterTextChanged can tell
     * deletions from insertions.
     */
    private var previousLength = length()
    /**
     * Cursor position saved by handleDelSpace, restored after a separator deletion when the
     * regrouped text ends with a separator.
     */
    private var lastCursorPosition = 0
    /**
     * Set on key-down of backspace just after a separator and consumed by the next
     * afterTextChanged or formatText.
     */
    private var delSpaceFlag = false
    private var cutCopyPasteListener: CutCopyPasteListener? = null
    private var keyListener: View.OnKeyListener? = null
    private var previousText: CharSequence = getMeetingCode();
    /**
     * Becomes true only through setTextWithPasteRecognition; commitText clears it before asking
     * the listener.
     */
    private var textFromPaste = false;
    /**
     * When false, commitText drops every IME commit.
     */
    private var canCommitText = true;
    private var textSize = 0f;
    private val typeface: Typeface?
    private lateinit var inputListener: InputListener

    init {
        if (attrs != null) {
            val types = ctx.obtainStyledAttributes(attrs, R.styleable.MeetingCodeEditText)
            spacing = types.getFloat(R.styleable.MeetingCodeEditText_wemeet_spacing, spacing)
            step = types.getInteger(R.styleable.MeetingCodeEditText_wemeet_step, step)
            maxNumber = types.getInteger(R.styleable.MeetingCodeEditText_wemeet_maxNum, maxNumber)
            types.recycle()
        }

        setLetterSpacing(0.05F)
        typeface = getTypeface()

        // Always returns false, so the key is never consumed; the listener only records whether a
        // backspace will hit a separator.
        setOnKeyListener { view, keyCode, keyEvent ->
            handleDelSpace(keyCode, keyEvent)
            return@setOnKeyListener false
        }

        //输入监听
        this.addTextChangedListener(object : TextWatcher {
            // Runs before the editor changes the text, so it captures the state needed to classify
            // the edit afterwards.
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                //输入预处理
                cursorPosition = selectionStart;
                previousText = charSequence;
                previousLength = charSequence.toString().replace("\u00A0","").length
            };

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                var meetingCodeLength = editable.toString().replace("\u00A0","").length;
                // A shorter digit count means a plain deletion, which is reported but not
                // regrouped, so separators can disappear until the next format.
                if (previousLength > meetingCodeLength || delSpaceFlag) {
                    LoggerHolder.w(LogTag.DEFAULT, "delete ing...., should not format")
                    val inputListener = inputListener
                    inputListener?.apply {
                        onInputChanged(getMeetingCode().toString(), isMaxLength())
                    }

                    if (delSpaceFlag) {
                        // The watcher is detached while the text is rewritten so the setText below
                        // does not re-enter this method.
                        removeTextChangedListener(this)
                        val meetingCode = getMeetingCode()
                        if (meetingCode.isBlank()) {
                            return
                        }
                        // Backspace landed on a separator, so the digit before it is dropped
                        // instead. The digit just before the cursor is the one removed.
                        val dropIndex = stripSpaces(editable.subSequence(0, selectionStart)).length - 1
                        // Example: "123 456" with backspace at position 4 first loses the
                        // separator, giving "123456" with the cursor at 3; dropIndex is 2, so the
                        // result is "12456", regrouped as "124 56".
                        val afterText = insertSeparators(
                            meetingCode.removeRange(
                                dropIndex,
                                dropIndex + 1
                            ).toString()
                        )
                        LogTag.DEFAULT.debug(
                            " meetingCode ${meetingCode}, afterText $afterText "
                        )
                        //删除后重新插入有缩格的字符串
                        setText(afterText)

                        // The saved cursor is reused only when the regrouped text ends with a
                        // separator; otherwise the cursor goes to the end.
                        if (lastCursorPosition < length() && lastCursorPosition > 0 && afterText[length() - 1] == '\u00A0') {
                            setSelection(lastCursorPosition)
                        } else {
                            setSelection(length())
                        }
                        delSpaceFlag = false

                        addTextChangedListener(this)
                    }
                } else {
                    // Insertions, and deletions that keep the digit count, are regrouped, and the
                    // cursor is always moved to the end afterwards.
                    formatText()
                    setSelection(length())
                }
            }

        })
        textSize = getTextSize()
    }


    /**
     * Rebuilds the grouped text with narrowed separators, notifies the input listener and
     * repositions the cursor; it is also called on focus loss.
     */
    private fun formatText() {

        val meetingCode = getMeetingCode().toString()
        val formatText = insertSeparators(meetingCode)

        val inputListener = inputListener
        inputListener?.apply {
            onInputChanged(meetingCode, isMaxLength())
        }

        if (meetingCode.isEmpty()) {
            delSpaceFlag = false
        }

        // The setText calls below re-trigger the watcher, and this equality check is what ends
        // that re-entry.
        if (formatText == getText().toString()) {
            return
        }

        var index = 0
        // With the default spacing of 5 this gives a scale factor of 0.6.
        val val1: Float = (spacing + 1) / 10

        var spannable = SpannableString(formatText)

        // index walks the grouped string one digit at a time and steps over each separator as it
        // spans it. For "123 456", the span covers [3, 4), and index then moves on to the digit
        // '4'.
        for (i in meetingCode.indices) {
            if (formatText.getOrNull(index + 1) == '\u00A0' && index + 2 < spannable.length) {
                spannable.setSpan(
                    ScaleXSpan(val1), ++index, index + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            index++
        }

        // If the grouped text is exactly one character longer than the current text and a
        // separator delete is pending, the character before the cursor is swapped for a separator
        // instead of rewriting the whole text.
        if (spannable.length - 1 == getText().toString().length && selectionStart == selectionEnd && getText()
                .toString().length > selectionStart && delSpaceFlag
        ) {
            val index1 = selectionStart
            val stringBuffer = StringBuffer(getText().toString())
            val space = ('\u00A0')
            stringBuffer.setCharAt(selectionStart - 1, space)
            super.setText(stringBuffer.toString(), BufferType.SPANNABLE)
            setSelection(index1 - 1)
            cursorPosition = index1 - 1
            return
        }
        super.setText(spannable, BufferType.SPANNABLE)
        var addOffSet = if (!delSpaceFlag && !isNotGrowing()) text?.length
            ?: (0 - previousText.length) else 0;
        if (delSpaceFlag) {
            delSpaceFlag = false
        }

        if (!isNotGrowing()) {
            cursorPosition += addOffSet
        }

        // The cursor is clamped to the range 0..length() before it is applied, so setSelection
        // never receives an out-of-range index.
        if (cursorPosition > length()) {
            cursorPosition = length()
        }

        if (cursorPosition < 0) {
            cursorPosition = 0
        }
        setSelection(cursorPosition)
    }

    /**
     * Groups digits with non-breaking spaces. Up to 10 digits use groups of 3 with no separator
     * after the 9th or 10th digit, so "123456789" becomes "123 456 789". 11 digits split 3-4-4,
     * e.g. "12345678901" becomes "123 4567 8901". Longer input uses groups of 4 with no trailing
     * separator. This also overwrites step, which handleDelSpace reads later.
     */
    private fun insertSeparators(currentText: String): String {
        var initialText = ""
        //默认步长为3
        if (currentText.length in 0..10){
            step = 3
            // Only the 9th digit is excluded, because the 10th digit never ends a group of 3. A
            // separator still follows the 3rd and 6th digits when they are last, so "123456"
            // becomes "123 456" followed by a separator.
            initialText = currentText.indices.fold("") { acc, i ->
                val result = currentText[i]
                if (i % step == step - 1) {
                    if (i +1 != 9 && i + 1 != 10) {
                        "$acc$result\u00A0"
                    } else {
                        "$acc$result"
                    }
                } else {
                    "$acc$result"
                }
            }
            return initialText
        } else if (currentText.length == 11){
            val builder = StringBuilder(currentText)
            builder.insert(3, '\u00A0')
            builder.insert(8, '\u00A0')
            return builder.toString()
        } else {
            step = 4
            initialText = currentText.indices.fold("") { acc, i ->
                val result = currentText[i]
                if (i % step == step - 1) {
                    if (i + 1 != currentText.length) {
                        "$acc$result\u00A0"
                    } else {
                        "$acc$result"
                    }
                } else {
                    "$acc$result"
                }
            }
            return initialText
        }

    }

    /**
     * Compares raw lengths, separators included, against the text captured in beforeTextChanged.
     */
    private fun isNotGrowing(): Boolean {
        return (this.getText()?.length ?: 0) <= previousText.length
    }

    private fun isMaxLength(): Boolean {
        return getMeetingCode().length == maxNumber
    }



    fun setOnCutCopyPasteListener(listener: CutCopyPasteListener) {
        cutCopyPasteListener = listener
    }

    fun setMaxNumber(maxNumber: Int) {
        this.maxNumber = maxNumber
        // The two extra characters allow for two separators; for 12 digits, "1234 5678 9012" is 14
        // characters.
        val maxLength = maxNumber + 2
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Returns the digits only; this is the value passed to both listeners and to the length
     * checks.
     */
    fun getMeetingCode() = stripSpaces(getText().toString())


    private fun stripSpaces(s: CharSequence): CharSequence {
        return s.toString().replace("\u00A0", "")
    }


    /**
     * The color argument is a color resource id; it tints the background with SRC_ATOP, using the
     * API available on each platform level.
     */
    fun setControlActivated(color: Int) {
        val drawable = background
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.colorFilter = BlendModeColorFilter(
                context.getColor(color),
                BlendMode.SRC_ATOP
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawable.setColorFilter(context.getColor(color), PorterDuff.Mode.SRC_ATOP)
        } else {
            drawable.setColorFilter(
                context.resources.getColor(color),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        background = drawable
    }

    private fun handleDelSpace(keyCode: Int, event: KeyEvent?) {
        // Example with step 3 and "123 456 789": the cursor at 4 gives 4 % 4 == 0 with a separator
        // at index 3, so the flag is set only on ACTION_DOWN. This runs from both the key listener
        // and onKeyDown, and the result is the same each time.
        delSpaceFlag = (getMeetingCode().isNotEmpty() && keyCode == KeyEvent.KEYCODE_DEL &&
                selectionStart - 1 > 0 &&
                getText().toString()
                    .substring(selectionStart - 1, selectionStart) == "\u00A0" && selectionStart % (step + 1) == 0
                && event?.action == KeyEvent.ACTION_DOWN)

        // Moves the saved cursor back past the separator that is about to be deleted.
        if (delSpaceFlag) {
            cursorPosition = selectionStart - 1;
        }

        LoggerHolder.w(
            LogTag.DEFAULT,
            "keyCode = $keyCode, event = ${event?.action}, mDelSpaceFlag = $delSpaceFlag,  mCursorPosition = $cursorPosition"
        )
        lastCursorPosition = cursorPosition
    }

    fun setInputListener(inputListener: InputListener) {
        this@MeetingCodeEditText.inputListener = inputListener
    }

    interface InputListener {
        fun onInputChanged(text: String, maxNumber: Boolean)
    }

    /**
     * Every IME connection is wrapped so that commits, deletes and key events pass through this
     * view's handling.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection? {
        return super.onCreateInputConnection(outAttrs)?.let {
            PasteAwareInputConnection(it)
        }
    }

    /**
     * Losing focus forces a final regrouping, since deletions leave the text ungrouped.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        LoggerHolder.d(LogTag.DEFAULT) { "focused $focused" }
        if (!focused) {
            formatText()
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    /**
     * The listener is also stored so the IME connection can call it directly from sendKeyEvent.
     */
    override fun setOnKeyListener(l: View.OnKeyListener?) {
        keyListener = l
        super.setOnKeyListener(l)
    }

    /**
     * Skips autocomplete replacement when the text would not change, which avoids a needless
     * watcher pass.
     */
    override fun replaceText(text: CharSequence) {
        if (text.toString() == getText().toString()) {
            return
        }
        super.replaceText(text)
    }

    private inner class PasteAwareInputConnection
        (target: InputConnection) : InputConnectionWrapper(target, true) {

        override fun commitText(
            text: CharSequence?,
            newCursorPosition: Int
        ): Boolean {

            return try {
                // Returning false tells the IME that the commit was not applied.
                if (!canCommitText) {
                    LoggerHolder.d(LogTag.DEFAULT) {"commitTextSKip"};
                    return false;
                }
                 // If the listener calls setTextWithPasteRecognition during onTextCommitted, the
                 // flag is true afterwards. An empty commit is then made instead, because setText
                 // has already placed the content.
                 textFromPaste = false;
                cutCopyPasteListener?.onTextCommitted(text.toString())
                LoggerHolder.d(LogTag.DEFAULT) {"handleClipBoardContentResult：commitText -> $textFromPaste"};
                if (textFromPaste) {
                    super.commitText("", newCursorPosition)
                } else {
                    super.commitText(text, newCursorPosition)
                }

            } catch (e : Exception) {
                // Any failure is logged and reported to the IME as handled.
                e.printStackTrace()
                LoggerHolder.d(LogTag.DEFAULT) {"commitText：$e"}
                true
            }
        }

        // Backward deletes from a soft keyboard become DEL key down and up, so handleDelSpace sees
        // them. The up event is sent only if the down event succeeds.
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            return if (beforeLength > afterLength) {
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else {
                super.deleteSurroundingText(beforeLength, afterLength)
            }
        }

        // The stored key listener runs first, and the event passes on to the target unless the
        // listener consumes it.
        override fun sendKeyEvent(event: KeyEvent): Boolean {
            if (keyListener?.onKey(this@MeetingCodeEditText, event.keyCode, event) == true) {
                return true
            }
            return super.sendKeyEvent(event)
        }
    }

    /**
     * Paste is reported after the superclass has inserted the clipboard text.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        val result = super.onTextContextMenuItem(id);
        when (id) {
            android.R.id.paste -> notifyPaste()
            else -> {}
        }
        return result
    }

    private fun notifyPaste(){
        cutCopyPasteListener?.let { it.onPaste()  }
    }

    /**
     * Raising the flag first marks the text as pasted, so a surrounding commitText commits
     * nothing.
     */
    fun setTextWithPasteRecognition(msg: String) {
        textFromPaste = true;
        LogTag.DEFAULT.debug("msg：$msg");
        setText(msg);
    }

    fun setCanCommitText(canCommitText : Boolean){
        this.canCommitText = canCommitText;
    }

    /**
     * True once there are at least 9 digits, separators excluded.
     */
    fun isMinLength() : Boolean {
        return getMeetingCode().length >= 9
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        LoggerHolder.d(LogTag.DEFAULT) { "keyCode = $keyCode, event = ${event?.action}" }

        return super.onKeyUp(keyCode, event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        handleDelSpace(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Always returns false, so pre-IME keys such as back reach the input method and the window as
     * usual.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        return false;
    }

    companion object
}
