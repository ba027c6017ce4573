/*
 * Builds a ShapeDrawable with a fixed intrinsic size and a single fill color.
 */
package ui.shape

import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape
import android.util.Size
import androidx.annotation.ColorInt

/**
 * With a null shape, ShapeDrawable fills its bounds as a plain rectangle.
 */
fun createShapeDrawable(size: Size, @ColorInt color: Int, shape: Shape? = null): Drawable {
    return ShapeDrawable(shape).apply {
        intrinsicHeight = size.height
        intrinsicWidth = size.width
        paint.color = color
    }
}
