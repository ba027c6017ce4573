/*
 * Numeric helpers for meeting widgets: dp-to-pixel conversion, the complement of a fraction, and
 * half-up rounding to two decimals.
 */
package com.tencent.wemeet.sdk.base.widget.meeting

import com.tencent.wemeet.sdk.util.DensityUtil
import java.math.BigDecimal

fun roundToInt(float: Float): Int {
    return DensityUtil.dp2px(float)
}

fun invert(value: Float): Float {
    return 1 - value
}

fun BigDecimal.roundToTwoDecimals(): BigDecimal {
    // Half-up: 1.235 becomes 1.24.
    return this.setScale(2, BigDecimal.ROUND_HALF_UP)
}

/**
 * Renamed because the extension below has the same JVM signature.
 */
@JvmName("roundToTwoDecimalsFloatOf")
fun roundToTwoDecimalsFloat(value: BigDecimal): Float = value.roundToTwoDecimalsFloat()

fun BigDecimal.roundToTwoDecimalsFloat(): Float {
    return this.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
}
