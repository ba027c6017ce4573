/*
 * Keeps an EditText within a length limit and can strip emoji. applyMaxLength installs a
 * TextWatcher whose afterTextChanged passes the whole text and the cursor to trimContent. When the
 * returned Result differs, the watcher writes the text back and restores a clamped cursor. Length
 * counts either UTF-16 units, where a surrogate pair counts 2, or UTF-8 bytes.
 */
package com.tencent.wemeet.sdk.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.EmojiChecker
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.max

/**
 * EditText输入内容辅助裁剪类，支持限制Byte和字符最大长度，并且支持去除Emoji
 */
class EditTextInputClipper(private val mEditText: EditText) {

    /**
     * Holds the trimmed text and the cursor after it has been moved back for removed emoji.
     * Equality compares both fields.
     */
    class Result(val content: String, val selection: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false

            if (content != other.content) return false
            if (selection != other.selection) return false

            return true
        }

        override fun hashCode(): Int {
            var result = content.hashCode()
            result = 31 * result + selection
            return result
        }

        override fun toString(): String {
            return "Result(content=$content, selection=$selection)"
        }
    }

    /**
     * 安装文本变化监听器以实现输入内容控制
     *
     * @param maxLength 输入内容将被裁剪以适应此最大长度
     * @param removeEmoji 是否去掉Emoji
     * @param countUtf8 是否以UTF-8（支持中文）的方式计数输入内容长度
     */
    fun applyMaxLength(maxLength: Int, removeEmoji: Boolean, countUtf8: Boolean) {
        // Each call adds another watcher, so the limits from repeated calls all apply.
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                val newContent = editable.toString()
                val selectionEnd = mEditText.selectionEnd
                val result = trimContent(newContent, selectionEnd, maxLength, removeEmoji, countUtf8)
                // setText below fires afterTextChanged again. That pass finds nothing left to
                // trim, so this comparison ends the loop.
                if (result.content != newContent) {
                    // Trimming can leave the cursor past the end, e.g. cursor 8 in text cut to 5
                    // chars is placed at 5.
                    val newSelection = if (result.selection > result.content.length) result.content.length else result.selection
                    mEditText.setText(result.content)
                    mEditText.setSelection(newSelection)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * 以资源中的最大长度安装输入内容控制
     *
     * @param maxLengthRes 资源ID，值为输入内容最大长度
     * @param removeEmoji 是否去掉Emoji
     * @param countUtf8 是否以UTF-8（支持中文）的方式计数输入内容长度
     */
    fun applyMaxLengthResource(maxLengthRes: Int, removeEmoji: Boolean, countUtf8: Boolean = false) {
        // The limit is read as an integer resource from the application's resources.
        applyMaxLength(AppGlobals.application.resources.getInteger(maxLengthRes), removeEmoji, countUtf8)
    }

    /**
     * Returns the UTF-8 byte count of a code point, e.g. 'A' is 1, U+00E9 is 2, U+4E2D is 3, and
     * anything above 0xFFFF is 4.
     */
    private fun utf8Length(codePoint: Int): Int {
        return when (codePoint) {
            in 0x00..0x7F -> 1
            in 0x80..0x7FF -> 2
            in 0x800..0xFFFF -> 3
            else -> 4
        }
    }

    /**
     * 根据已编辑内容及其最大长度，返回编辑后结果
     *
     * @param content 输入EditText内容
     * @param selectionEnd 当前光标所在位置
     * @param maxLength 输入内容将被裁剪以适应此最大长度
     * @param removeEmoji 是否去掉Emoji
     * @param countUtf8 是否以UTF-8（支持中文）的方式计数输入内容长度
     */
    private fun trimContent(
        content: String,
        selectionEnd: Int,
        maxLength: Int,
        removeEmoji: Boolean,
        countUtf8: Boolean
    ): Result {
        val contentLength = content.length
        val trimmedContent = StringBuilder()
        var trimmedSelectionEnd = selectionEnd
        var current = 0
        var totalLength = 0
        while (current < contentLength) {
            // Any surrogate char is taken as the first unit of a two-unit code point.
            val emojiLen = if (content[current].isSurrogate()) 2 else 1
            val indexAfterChar = current + emojiLen
            // A surrogate in the last position would read past the end, so it is logged and
            // dropped, and the scan stops.
            if (indexAfterChar > contentLength) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, null,
                    IndexOutOfBoundsException("$indexAfterChar > $contentLength"),
                    "EditTextInputClipper.kt", "trimContent", 79
                )
                break
            }
            val codePoint = content.codePointAt(current)
            val codePointLen = if (countUtf8) utf8Length(codePoint) else emojiLen
            // 去掉Emoji
            if (removeEmoji && EmojiChecker.instance.isEmojiCodePoint(codePoint)) {
                // A removed emoji moves the cursor back by its UTF-16 length, floored at 0,
                // wherever it sits relative to the cursor.
                trimmedSelectionEnd = max(trimmedSelectionEnd - emojiLen, 0)
            } else {
                totalLength += codePointLen
                // The first code point that would pass maxLength ends the scan, so everything
                // after it is dropped. E.g. maxLength 5 with countUtf8 on turns "ab中文" into "ab中":
                // 1+1+3 is 5, and 3 more would make 8.
                if (totalLength > maxLength) {
                    break
                }
                trimmedContent.append(content, current, indexAfterChar)
            }
            current = indexAfterChar
        }
        // 裁剪后的内容
        val newContent = trimmedContent.toString()
        return Result(newContent, trimmedSelectionEnd)
    }
}
