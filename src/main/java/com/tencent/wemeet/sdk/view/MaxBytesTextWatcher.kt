/*
 * Caps an EditText's weighted length after each edit instead of filtering the input.
 * beforeTextChanged records where the edit starts and how many chars it inserts. When the whole
 * text exceeds maxBytes, afterTextChanged drops chars from the end of that insertion until the
 * text fits, writes it back and moves the cursor after the kept part.
 */
package com.tencent.wemeet.sdk.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 限制EditText输入的长度：ASCII可见字符长度为1，其它字符长度为2。
 */
class MaxBytesTextWatcher constructor(private val maxBytes: Int, private val mEditText: EditText) :
    TextWatcher {

    /**
     * Offset and inserted length of the latest edit, recorded in beforeTextChanged for use in
     * afterTextChanged.
     */
    private var changeStart = 0
    private var changeCount = 0
    private var skipNextChange = false
    private var userEdited = false

    init {
        mEditText.addTextChangedListener(this)
    }

    private fun countBytes(s: CharSequence): Int {
        var count = 0
        for (index in 0 until s.length) {
            count += charBytes(s[index])
        }
        return count
    }

    /**
     * Printable ASCII counts 1; anything else, including control characters and each surrogate
     * half, counts 2.
     */
    private fun charBytes(char: Char): Int {
        return if (isAscii(char)) {
            1
        } else {
            2
        }
    }

    private fun isAscii(char: Char): Boolean {
        return char in ' '..'\u007F'
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        changeStart = start
        changeCount = after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        // 在此函数中对输入的内容进行处理
        var text = mEditText.text.toString()
        // Example: with maxBytes 10 and text "abcdef", pasting "你好吗" at offset 6 gives 12, so
        // chars are dropped from the end of the pasted part until "abcdef你好" fits.
        if (countBytes(text) > maxBytes) {
            try {
                var pre = text.substring(0, changeStart)
                val post = text.substring(changeStart + changeCount, text.length)
                var chars = text.substring(changeStart, changeStart + changeCount)
                val maxLength = countBytes(pre) + countBytes(post)
                // Trimming happens only when the text outside the edit fits on its own.
                if (maxLength <= maxBytes) {
                    while (countBytes(text) > maxBytes && chars.isNotEmpty()) {
                        chars = chars.substring(0, chars.length - 1)
                        text = "$pre$chars$post"
                    }
                    // setText runs this watcher again, and that pass sees text within the limit,
                    // so it does not trim again.
                    mEditText.setText(text)
                    mEditText.setSelection(pre.length + chars.length)
                }
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "MaxBytesTextWatcher.kt", "afterTextChanged", 49)
            }
        }

        //用规定字符串设置来后不能更改userEdited字段
        if (skipNextChange) {
            skipNextChange = false
        } else {
            userEdited = true
        }
    }
}
