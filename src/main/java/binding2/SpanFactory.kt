/*
 * Builds styled copies of text: a range that runs a throttled click action, a colored range, and a
 * range kept on one line. createClickableSpan copies the input into a SpannableStringBuilder and
 * attaches a ThrottledClickSpan. clickableSpanSafety and noBreakClickableSpan first pass the range
 * through checkRange, log the result, and fall back to the empty range 0..0 when the check fails.
 * noBreakClickableSpan layers a NoBreakSpan over the same range as the click span. The input text
 * is never modified; each call returns a new Spannable.
 */
package binding2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object SpanFactory {

    /**
     * A replacement span that measures and redraws its own text, so layout treats the covered
     * range as a single unit and does not wrap inside it.
     */
    class NoBreakSpan : ReplacementSpan() {
        override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fontMetrics: Paint.FontMetricsInt?,
        ): Int {
            // The width is the covered text's measured width, so the replaced range takes the same
            // space as plain text. Null text is measured as empty.
            return paint.measureText(text ?: "", start, end).toInt()
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint,
        ) {
            // Draws in the paint's link color. The cast assumes the layout passes a TextPaint; any
            // other Paint throws ClassCastException.
            paint.color = (paint as TextPaint).linkColor
            text?.let { canvas.drawText(it, start, end, x, y.toFloat(), paint) }
        }

    }

    private fun describeRange(start: Int, end: Int): String {
        return "($start ... $end)"
    }

    /**
     * Returns true only when 0 <= start <= end <= actualLength. The checks run in this order:
     * reversed range, past the length, then negative, and the first failure is logged and returns
     * false. For length 5, (3, 2) fails as reversed, (2, 6) fails as past the length, (-1, 3)
     * fails as negative, and (0, 5) passes.
     */
    private fun checkRange(start: Int, end: Int, actualLength: Int): Boolean {
        when {
            start > end -> {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "${describeRange(start, end)} has end before start",
                    null, "WmSpan.kt", "checkRange", 26
                )
                return false
            }

            start > actualLength || end > actualLength -> {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "${describeRange(start, end)} ends beyond length $actualLength",
                    null, "WmSpan.kt", "checkRange", 31
                )
                return false
            }

            start < 0 || end < 0 -> {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "${describeRange(start, end)} starts before 0",
                    null, "WmSpan.kt", "checkRange", 36
                )
                return false
            }

            else -> return true
        }
    }

    fun createNoBreakSpan(): ReplacementSpan {
        return NoBreakSpan()
    }

    /**
     * Does not validate the range: SpannableStringBuilder.setSpan throws IndexOutOfBoundsException
     * when start or end lies outside the text. The exclusive flags keep text inserted at either
     * edge out of the span.
     */
    fun createClickableSpan(
        context: Context,
        string: CharSequence,
        start: Int = 0,
        end: Int = string.length,
        color: Int = ContextCompat.getColor(context, R.color.wm_b3),
        intervalMillis: Int = 100,
        clickAction: ((View) -> Unit)? = null,
    ): Spannable {
        val string2 = SpannableStringBuilder(string)
        string2.setSpan(
            ThrottledClickSpan(context, color, intervalMillis, clickAction),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return string2
    }


    /** A copy of string with [start, end) drawn in color. */
    fun createColorSpan(context: Context, string: CharSequence, start: Int, end: Int, color: Int): Spannable {
        val string2 = SpannableStringBuilder(string)
        string2.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string2
    }

    /**
     * A checked form of createClickableSpan. A bad range is logged and replaced by 0..0, so the
     * caller gets the copied text with the span requested over that empty range instead of an
     * exception.
     */
    fun clickableSpanSafety(
        context: Context,
        string: CharSequence,
        start: Int = 0,
        end: Int = string.length,
        color: Int = ContextCompat.getColor(context, R.color.wm_color_text_septenary),
        intervalMillis: Int = 100,
        clickAction: ((View) -> Unit)? = null,
    ): Spannable {
        // A valid range is logged together with the text before the span is built.
        return if (checkRange(start, end, string.length)) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "WmSpan: text $string, start $start, end $end",
                null, "WmSpan.kt", "clickableSpanSafety", 90
            )
            createClickableSpan(context, string, start, end, color, intervalMillis, clickAction)
        } else {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "illegal argument $start $end, $string",
                null, "WmSpan.kt", "clickableSpanSafety", 87
            )
            createClickableSpan(context, string, 0, 0, color, intervalMillis, clickAction)
        }
    }

    /**
     * Works like clickableSpanSafety, but a valid range also gets a NoBreakSpan so the clickable
     * text stays on one line. When the check fails, only the click span over 0..0 is requested,
     * with no NoBreakSpan.
     */
    fun noBreakClickableSpan(
        context: Context,
        string: CharSequence,
        start: Int = 0,
        end: Int = string.length,
        color: Int = ContextCompat.getColor(context, R.color.wm_color_text_septenary),
        intervalMillis: Int = 100,
        clickAction: ((View) -> Unit)? = null,
    ): Spannable {
        return if (checkRange(start, end, string.length)) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "WmNoBreakClickSpan: text $string, start $start, end $end",
                null, "WmSpan.kt", "noBreakClickableSpan", 69
            )
            val span = createClickableSpan(context, string, start, end, color, intervalMillis, clickAction)
            // Added after the click span, over the identical range, on the Spannable that
            // createClickableSpan returned.
            span.setSpan(createNoBreakSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span
        } else {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "illegal argument $start $end, $string",
                null, "WmSpan.kt", "noBreakClickableSpan", 66
            )
            createClickableSpan(context, string, 0, 0, color, intervalMillis, clickAction)
        }
    }
}
