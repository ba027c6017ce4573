/*
 * Base for labels that show a formatted timestamp followed by a suffix. Subclasses supply format,
 * and buildSpannable styles its result, returning an empty spannable on empty input, on empty
 * format output or on any exception.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.tencent.wemeet.sdk.base.widget.CustomTypefaceSpan

internal abstract class ItemFormat {

    fun buildSpannable(value: String, append: String): Spannable =
        if (value.isEmpty()) SpannableString("")
        else try {
            val date = format(value)
            val len = date.length
            if (len > 0) {
                val string = date + append
                SpannableStringBuilder(
                    string
                ).apply {
                    // The formatted part keeps the default typeface over [0, len), while the
                    // appended suffix over [len, end) is drawn at an absolute 24 px. With an empty
                    // suffix the second span covers no characters.
                    setSpan(
                        CustomTypefaceSpan("", Typeface.DEFAULT!!),
                        0,
                        len,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        AbsoluteSizeSpan(24),
                        len,
                        string.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                SpannableString("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SpannableString("")
        }

    abstract fun format(time: String): String
}
