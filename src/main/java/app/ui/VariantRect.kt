/*
 * Builds a RectF from the left, top, right and bottom doubles of a map-shaped Variant.
 */
package app.ui

import android.graphics.RectF

import com.tencent.wemeet.sdk.appcommon.Variant

internal fun Variant.toRectF(): RectF {
    val map = asMap()
    return RectF(
        map.getDouble("left").toFloat(),
        map.getDouble("top").toFloat(),
        map.getDouble("right").toFloat(),
        map.getDouble("bottom").toFloat()
    )
}
