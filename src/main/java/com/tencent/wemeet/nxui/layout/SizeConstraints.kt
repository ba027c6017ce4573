/*
 * Holds min and max width and height as mutable doubles read from a Variant map, with rounded
 * pixel getters and checks for a dimension whose min equals max.
 */
package com.tencent.wemeet.nxui.layout

import com.tencent.wemeet.sdk.appcommon.Variant
import kotlin.math.roundToInt

data class SizeConstraints(
    var minWidth: Double,
    var maxWidth: Double,
    var minHeight: Double,
    var maxHeight: Double,
) {

    companion object {
        /**
         * Reads four keys, min_width, max_width, min_height and max_height; toVariant writes back
         * the same keys.
         */
        fun fromVariant(variant: Variant): SizeConstraints {
            val map = variant.asMap()
            return SizeConstraints(
                minWidth = map.getDouble("min_width"),
                maxWidth = map.getDouble("max_width"),
                minHeight = map.getDouble("min_height"),
                maxHeight = map.getDouble("max_height")
            )
        }
    }

    @Suppress("unused")
    val minWidthPx: Int
        get() = minWidth.roundToInt()

    @Suppress("unused")
    val maxWidthPx: Int
        get() = maxWidth.roundToInt()

    /**
     * roundToInt rounds half up, so 10.5 becomes 11, and it throws on NaN.
     */
    val minHeightPx: Int
        get() = minHeight.roundToInt()

    val maxHeightPx: Int
        get() = maxHeight.roundToInt()

    /**
     * Uses exact double equality, so 100.0 and 100.0000001 count as not fixed.
     */
    val isHeightFixed: Boolean
        get() {
            return maxHeight == minHeight
        }

    @Suppress("unused")
    val isWidthFixed: Boolean
        get() {
            return maxWidth == minWidth
        }

    @Suppress("unused")
    val isFixedSize: Boolean
        get() {
            return isWidthFixed && isHeightFixed
        }
}
