/*
 * Wraps a string in a SpannableString whose first line of each paragraph is indented by
 * indentWidthPx pixels, while following lines get no margin; the span covers the whole text.
 */
package com.tencent.wemeet.sdk.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan

object LeadingMarginHelper {

    /**
     * 创建一个带有左缩进的 SpannableString
     *
     * @param indentWidthPx 缩进宽度（像素）
     * @param text 原始文本
     * @return 带有左缩进的 SpannableString
     */
    fun createIndented(indentWidthPx: Int, text: String): SpannableString {
        val ss = SpannableString(text)
        // LeadingMarginSpan.Standard takes the first-line margin, then the margin of the rest, so
        // 40 and 0 give a 40px first line only.
        ss.setSpan(
            LeadingMarginSpan.Standard(indentWidthPx, 0),
            0,
            text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return ss
    }
}
