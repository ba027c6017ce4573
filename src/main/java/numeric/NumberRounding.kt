package numeric

/**
 * Rounds a size worked out in floating point to whole pixels, halves rounding up (Math.round).
 */
object NumberRounding {
    fun round(value: Float): Int = Math.round(value)
}
