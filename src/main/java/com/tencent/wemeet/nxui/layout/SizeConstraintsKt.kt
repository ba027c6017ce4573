/*
 * Converts constraints back to a Variant map with the keys fromVariant reads, and exposes width
 * and height as ranges.
 */
package com.tencent.wemeet.nxui.layout

import com.tencent.wemeet.sdk.appcommon.Variant

fun SizeConstraints.toVariant(): Variant {
    return Variant.ofMap(
        "min_width" to minWidth,
        "max_width" to maxWidth,
        "min_height" to minHeight,
        "max_height" to maxHeight
    ).variant
}

/**
 * An inverted pair such as min 10 and max 5 gives 0.0..0.0 instead of an inverted range.
 */
val SizeConstraints.heightRange: ClosedFloatingPointRange<Double>
    get() = if (maxHeight < minHeight) 0.0..0.0 else minHeight..maxHeight


val SizeConstraints.widthRange: ClosedFloatingPointRange<Double>
    get() = if (maxWidth < minWidth) 0.0..0.0 else minWidth..maxWidth
