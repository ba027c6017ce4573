/*
 * An edit text that can show a masked number while it keeps the real one in _rawNumber. While the
 * two differ, backspace clears the field, and other typing replaces it with only the characters
 * added past the masked text. A watcher trims the text after each change and either makes that
 * replacement or takes the trimmed text as both the shown and the raw number. suppressWatcher lets
 * setText calls made from code pass as adoptions, not user edits.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * 显示隐藏号码的输入框，编辑时改为输入新的内容
 */
class HideNumberEditText(ctx: Context, attrs: AttributeSet?) :
    AppCompatEditText(ctx, attrs) {

    /**
     * Shown text; it differs from _rawNumber only while masked.
     */
    private var showNumber = ""
    val rawNumber get() = _rawNumber
    private var _rawNumber = ""
    private var hideStart = 0
    /**
     * Set before setText calls made from code; the watcher's else branch clears it.
     */
    private var suppressWatcher = false

    private var selectionListener: SelectionChangedListener? = null

    /**
     * 拦截 backspace 命令，直接清空输入框
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        //判断点击的是退格键
        if (keyCode == KeyEvent.KEYCODE_DEL && showNumber != rawNumber) {
            // Empties the masked text. The watcher then finds the trimmed text empty and sets both
            // numbers to "".
            setText(null)
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        selectionListener?.onSelectionChanged2(selStart, selEnd)
    }


    @SuppressLint("SetTextI18n")
    fun setNumber(showNumber: String, rawNumber: String) {
        // With the flag set, the watcher keeps the raw number, unless surrounding whitespace makes
        // the trimmed text differ from showNumber.
        suppressWatcher = true
        this.showNumber = showNumber
        this._rawNumber = rawNumber
        hideStart = 2
        setText(showNumber)
        // Puts the caret at the end of the shown number.
        text?.let { setSelection(it.length) }
    }

    /**
     * Only one listener is held; a new one replaces the old.
     */
    fun setSelectionChangedListener(listener: SelectionChangedListener) {
        selectionListener = listener
    }

    /**
     * 文字监听器，可对输入框的输入进行监听与回调
     */
    private val watcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            hideStart--
            val result = s.toString()
            // step 1：预解析
            var left = 0
            // Moves left inward past characters ≤ ' ', then right, like trim: "  ab " becomes
            // "ab". All-whitespace text makes left pass right and gives "".
            var right = result.length - 1
            var hasStart = false
            while (left <= right) {
                // 检查两侧极值是否含有不可见字符
                val char = result[if (!hasStart) left else right]
                if (char <= ' ') {
                    // 发现不可见字符，向内移动检测的边界
                    if (!hasStart) {
                        left++
                    } else {
                        right--
                    }
                } else {
                    // 不含不可见字符，停止检测
                    if (!hasStart) {
                        hasStart = true
                    } else {
                        break
                    }
                }
            }
            val trimmed = result.subSequence(left, right + 1).toString()

            // step 2：后处理
            if (showNumber.isNotEmpty() && rawNumber.isNotEmpty() && showNumber != rawNumber &&
                !suppressWatcher && trimmed.isNotEmpty()
            ) {
                // 追加的文字  e.g. +86 ****0000，追加a，变成 +86 ****0000a -> a
                val appended = if (trimmed.length > showNumber.length) {
                    // Trimmed text no longer than the masked text (a deletion or replacement)
                    // gives "".
                    trimmed.substring(showNumber.length)
                } else ""
                // The nested setText runs this watcher again with suppression on, so the else
                // branch takes the appended text as both numbers.
                suppressWatcher = true
                setText(appended)
                setSelection(appended.length)
            } else {
                // Any text that differs from what was shown becomes the raw number, so after
                // unmasking, later edits stay in this branch.
                if (showNumber != trimmed) {
                    _rawNumber = trimmed
                }
                showNumber = trimmed
                suppressWatcher = false
            }
        }
    }

    init {
        // The watcher is declared above this block, so it is already initialised when registered.
        addTextChangedListener(watcher)
    }

    interface SelectionChangedListener {
        fun onSelectionChanged2(selStart: Int, selEnd: Int)
    }
}
