/*
 * Input filter that caps the UTF-16 length of the text. It keeps the prefix of source that fits
 * and never ends that prefix on a lone high surrogate.
 */
package com.tencent.wemeet.sdk.view

import android.text.Spanned

/**
 * 过滤超过最大长度的文字内容。
 */
class MaxLengthInputFilter(private val maxLength: Int) : BaseInputFilter() {

    override val filterType get() = FilterType.MaxLengthFilter

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Free room is maxLength minus the dest text that stays; for example, maxLength 10 with
        // dest length 8 and 2 chars replaced leaves 4.
        val remainingSpace = maxLength - (dest.length - (dend - dstart))

        if (remainingSpace <= 0) {
            return ""
        }

        if (remainingSpace >= (end - start)) {
            return null
        }

        var limitedEnd = start + remainingSpace
        // If the cut would split a surrogate pair, the high half is dropped as well.
        if (Character.isHighSurrogate(source[limitedEnd - 1])) { // char 是前半部分
            limitedEnd--
            if (limitedEnd == start) { // 如果是个不完整emoji，直接跳出，决不能截断
                return ""
            }
        }

        return source.subSequence(start, limitedEnd)
    }
}
