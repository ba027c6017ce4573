/*
 * Input filter that caps text by a weighted count, giving minValue to printable ASCII and maxValue
 * to other chars. It weighs dest without the replaced span and accepts source whole when it fits.
 * Otherwise it copies from the front of source while the budget lasts, keeping or dropping a
 * surrogate pair as a unit.
 */
package com.tencent.wemeet.sdk.view

import android.text.Spanned

/**
 * 过滤超过最大字数的文字内容。ASCII可见字符长度为1，其它字符长度为2。
 */
class MaxCharInputFilter(private val maxChars: Int) : BaseInputFilter() {

    companion object {
        // ASCII可见字符对应的权重
        private const val minValue = 1
        // 非ASCII字符对应的权重
        private const val maxValue = 2
    }

    override val filterType get() = FilterType.MaxCharFilter

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var destCount = 0
        var removeCount = 0// 被替换部分占用的字符数
        var pos = 0

        // 每个emoji只按高位部分计数，防止emoji重复占用字符数
        for (char in dest) {
            if (!Character.isLowSurrogate(char)) {
                // low surrogate 是后半部分，跳过即可
                if (pos in dstart until dend) {
                    removeCount += charWeight(char)
                }
                destCount += charWeight(char)
            }
            pos++
        }

        // destCount included the replaced span, so adding removeCount back leaves only the text
        // that stays.
        var remainingSpace = maxChars - destCount + removeCount
        // Returning an empty string rejects the input entirely.
        if (remainingSpace <= 0) {
            return ""
        }

        // 统计source占用的字符数，每个emoji只按高位部分计数
        var sourceCount = 0
        // Covers the whole of source, not just start until end.
        for (char in source) {
            if (!Character.isLowSurrogate(char)) {
                // low surrogate 是后半部分，跳过即可
                sourceCount += charWeight(char)
            }
        }

        // 剩余空间比新输入的source长度大，则不过滤直接返回
        if (remainingSpace >= sourceCount) {
            return null
        }

        // 剩余空间不足以放下全部的source，则尽可能截取剩余空间大小的字符输入
        // 这种情况下，需要把从输入过来的source直接写，避免source中包含emoji，直接截取会出现乱码
        val stringBuffer = StringBuffer()
        // Example: maxChars 5 and dest "abc" leave 2; for source "d😀", d leaves 1, then the high
        // surrogate (weight 2) drives it to -1, so only "d" is kept.
        var sourcePos = 0
        while (sourcePos < source.length) {
            val curChar = source[sourcePos]

            remainingSpace -= charWeight(curChar)
            // A high surrogate consumes two positions, and its low half adds no weight, which
            // matches the counting loops above.
            if (Character.isHighSurrogate(curChar)) { // char 是前半部分
                if (remainingSpace < 0) { // 不足一个emoji的空间，直接退出，不添加低位部分
                    break
                }

                sourcePos++
                if (sourcePos >= source.length) { // 如果是个不完整emoji，直接跳出，决不能截断
                    break
                }

                stringBuffer.append(curChar)
                stringBuffer.append(source[sourcePos])
            } else { // char 是非emoji
                // A plain char that brings the budget to exactly zero is still kept.
                if (remainingSpace >= 0) {
                    stringBuffer.append(curChar)
                } else {
                    break
                }
            }
            sourcePos++
        }

        return stringBuffer
    }

    /**
     * Surrogate halves fall outside the ASCII range, so each emoji weighs maxValue through its
     * high half.
     */
    private fun charWeight(char: Char): Int {
        return if (isAscii(char)) {
            minValue
        } else {
            maxValue
        }
    }

    private fun isAscii(char: Char): Boolean {
        return char in ' '..'\u007F'
    }
}
