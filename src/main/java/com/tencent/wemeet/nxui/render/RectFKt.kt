/*
 * Converts a float rectangle to an integer one by rounding the origin and the size separately
 * rather than each edge.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.roundToInt

/**
 * For example, left 0.5 and right 2.4 give left 1 and width round(1.9) = 2, so right becomes 3.
 * Rounding the right edge directly would give 2.
 */
fun RectF.toRect(): Rect {
    return Rect(
        left.roundToInt(),
        top.roundToInt(),
        left.roundToInt() + (right - left).roundToInt(),
        top.roundToInt() + (bottom - top).roundToInt(),
    )
}
