package app.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats a time for list rows; each flag adds a part to the pattern.
 */
object DateFormatter {

    /**
     * @param style 1 separates the date with "-", any other value with "/".
     */
    @JvmStatic
    fun format(
        timeInMillis: Long,
        showTime: Boolean,
        showSeconds: Boolean,
        showYear: Boolean,
        showWeekday: Boolean,
        style: Int
    ): String {
        val sep = if (style == 1) "-" else "/"
        val pattern = StringBuilder()
        if (showYear) pattern.append("yyyy").append(sep)
        pattern.append("MM").append(sep).append("dd")
        if (showWeekday) pattern.append(" EEE")
        if (showTime) pattern.append(if (showSeconds) " HH:mm:ss" else " HH:mm")
        return SimpleDateFormat(pattern.toString(), Locale.getDefault()).format(Date(timeInMillis))
    }
}
