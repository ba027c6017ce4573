/*
 * Removes emoji from text entering a field, working as an Android input filter. It scans the
 * inserted range and joins each high and low surrogate into one code point. It then asks
 * EmojiChecker whether each character or code point is an emoji. It returns null when nothing has
 * to go, so the insertion is accepted as it is; otherwise it returns a new string of only the kept
 * characters.
 */
package com.tencent.wemeet.sdk.view

import android.text.Spanned
import com.tencent.wemeet.sdk.util.EmojiChecker

class EmojiFilter : BaseInputFilter() {

    companion object {}

    override val filterType: FilterType
        get() = FilterType.EmojiFilter

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Created only at the first character that must go. Until then, kept characters are
        // tracked through pendingOut alone.
        var sb: StringBuilder? = null
        // 尚未配对的高位代理字符
        var firstSurrogate = 0.toChar()
        // 最后一个保留字符的下标
        var pendingOut = start - 1
        for (i in start until end) {
            val c1 = source[i]
            var c2 = 0.toChar()
            var c1ToC2 = false
            // 是否丢弃了未配对的代理字符
            var dropSurrogate = true
            // 保留当前字符时需先写出的高位代理字符
            var outSurrogate = 0.toChar()
            // A low surrogate is kept only when it completes a held high surrogate into a
            // non-emoji code point; a lone low surrogate is dropped. Since isSurrogateCheckEnabled
            // always returns true, the third branch only sees a high surrogate that follows
            // another one, and the earlier one is dropped.
            val doesCharAtIMatchFilter: Boolean = if (Character.isSurrogate(c1) && isSurrogateCheckEnabled()
                && !Character.isHighSurrogate(c1)
            ) {
                if (firstSurrogate != 0.toChar()) {
                    dropSurrogate = false
                    outSurrogate = firstSurrogate
                    val codePoint = Character.toCodePoint(firstSurrogate, c1)
                    isNonEmojiCodePoint(codePoint)
                } else {
                    false
                }
            } else if (Character.isSurrogate(c1) && isSurrogateCheckEnabled()
                && firstSurrogate == 0.toChar()
            ) {
                // A high surrogate is held back undecided; the next character settles whether it
                // is written.
                c1ToC2 = true
                dropSurrogate = false
                c2 = c1
                false
            } else if (Character.isSurrogate(c1)) {
                c2 = c1
                false
            } else {
                // A plain character that follows a held high surrogate drops that surrogate.
                dropSurrogate = firstSurrogate != 0.toChar()
                isNonEmojiCodePoint(c1.code)
            }
            // Trace for "a😀b": 'a' is kept with pendingOut 0, and the high surrogate is held. The
            // low surrogate forms an emoji, so the builder starts with "a" and the pair is
            // skipped. Then 'b' is appended, giving "ab".
            if (sb == null && !c1ToC2 && (dropSurrogate || !doesCharAtIMatchFilter)) {
                sb = StringBuilder()
                sb.append(source, start, pendingOut + 1)
            }

            if (doesCharAtIMatchFilter) {
                if (outSurrogate != 0.toChar() && sb != null) {
                    sb.append(outSurrogate)
                }
                sb?.append(c1)
                pendingOut = i
            }
            firstSurrogate = c2
        }
        return sb?.toString()
    }

    private fun isNonEmojiCodePoint(codePoint: Int): Boolean = !EmojiChecker.instance.isEmojiCodePoint(codePoint)

    private fun isSurrogateCheckEnabled(): Boolean = true

}
