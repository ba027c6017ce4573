/*
 * Input filter that caps text by its encoded byte count. It sums the bytes of the part of dest
 * that stays, accepts the whole source when it fits, and otherwise builds a shorter replacement
 * from the front of source.
 */
package com.tencent.wemeet.sdk.view

import android.text.Spanned

/**
 * 过滤超过最大字节数的文字内容，按UTF-8编码的字节数计算。
 */
class MaxBytesInputFilter(private val maxBytes: Int) : BaseInputFilter() {

    override val filterType get() = FilterType.MaxBytesFilter

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Only dest characters outside [dstart, dend) are counted, because that span is replaced
        // by this edit.
        var destBytesPrefix = 0
        var pos = 0
        for (destChar in dest) {
            // 被替换的部分不计入已占用的字节数
            if (pos !in dstart until dend) {
                destBytesPrefix += byteLength(destChar)
            }
            pos++
        }
        var remainingSpace = maxBytes - destBytesPrefix

        // Returning an empty string rejects the whole source.
        if (remainingSpace <= 0) {
            return ""
        }

        // Sums every char of source, not just start until end.
        var sourceBytes = 0
        source.forEach {
            sourceBytes += byteLength(it)
        }

        if (remainingSpace >= sourceBytes) {
            return null
        }

        // Example: with 4 bytes left and source "ab你", a and b leave 2, then 你 (3 bytes) drives it
        // to -1 and is dropped, giving "ab".
        val sb = StringBuffer()
        for (c in source) {
            remainingSpace -= byteLength(c)
            if (remainingSpace > 0) {
                sb.append(c)
            } else if (byteLength(c) > 1) {
                if (remainingSpace < 0) {
                    break
                }
                sb.append(c)
                break
            } else {
                sb.append(c)
                break
            }
        }
        return sb
    }

    /**
     * Kotlin's toByteArray defaults to UTF-8, so ASCII counts 1 and common CJK characters count 3.
     */
    private fun byteLength(char: Char): Int {
        return char.toString().toByteArray().size
    }
}
