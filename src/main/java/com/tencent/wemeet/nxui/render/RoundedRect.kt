/*
 * Holds a rectangle with per-corner radii and uses it to clip, draw or fill a view Outline. The
 * radii are read in addRoundRect's layout of x,y pairs, starting top-left and going clockwise. A
 * closed clockwise Path is built lazily on first use and cached; when all the radii match, cheaper
 * single-radius calls are used instead. Equality and hashing compare the contents of the rectangle
 * and the radii.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.ui.setPathCompat
import kotlin.math.roundToInt

class RoundedRect(
    private val rect: RectF,
    private val radii: FloatArray
) {
    /**
     * True when every radius equals the first, for example eight 4f values, which lets draw and
     * populateOutline pass one radius.
     */
    private val uniform = radii.all { it == radii[0] }
    /**
     * Built on first access and then reused, so clip, draw and populateOutline all share one Path
     * instance.
     */
    private val pathLazy: Lazy<Path> = lazy {
        val path = Path()
        appendPath(path, Path.Direction.CW)
        path.close()
        path
    }

    private val path: Path
        get() = pathLazy.value

    /**
     * Appends the outline to a caller's path. When verticalOrder is set and each corner's x and y
     * radii match, it traces the outline by hand, always clockwise whatever the direction.
     * Otherwise, including by default, it uses addRoundRect with the given direction.
     */
    fun appendPath(path: Path, direction: Path.Direction, verticalOrder: Boolean = false) {
        if (verticalOrder &&
            radii[0] == radii[1] &&
            radii[2] == radii[3] &&
            radii[4] == radii[5] &&
            radii[6] == radii[7]
        ) {
            // Each corner has matching x and y radii, so it is drawn as a single circular arc,
            // going clockwise from the top-left corner.
            val r0 = radii[0]
            val r1 = radii[2]
            val r2 = radii[4]
            val r3 = radii[6]
            path.apply {
                // Starts on the left edge just below the top-left arc, for example at (left, top +
                // 8) when r0 is 8.
                moveTo(rect.left, rect.top + r0)

                if (r0 > 0) {
                    // Each arc's oval is a 2r square in its corner; with forceMoveTo false the arc
                    // joins the current point instead of starting a new contour.
                    arcTo(
                        rect.left,
                        rect.top,
                        rect.left + r0 * 2,
                        rect.top + r0 * 2,
                        Float.fromBits(0x43340000) /* 180.0f */,
                        Float.fromBits(0x42B40000) /* 90.0f */, false
                    )
                }

                lineTo(rect.right - r1, rect.top)

                if (r1 > 0) {
                    arcTo(
                        rect.right - r1 * 2,
                        rect.top,
                        rect.right,
                        rect.top + r1 * 2,
                        Float.fromBits(0x43870000) /* 270.0f */,
                        Float.fromBits(0x42B40000) /* 90.0f */, false
                    )
                }

                lineTo(rect.right, rect.bottom - r2)

                if (r2 > 0) {
                    arcTo(
                        rect.right - r2 * 2,
                        rect.bottom - r2 * 2,
                        rect.right,
                        rect.bottom,
                        0.0f,
                        Float.fromBits(0x42B40000) /* 90.0f */, false
                    )
                }

                lineTo(rect.left + r3, rect.bottom)

                if (r3 > 0) {
                    arcTo(
                        rect.left,
                        rect.bottom - r3 * 2,
                        rect.left + r3 * 2,
                        rect.bottom,
                        Float.fromBits(0x42B40000) /* 90.0f */,
                        Float.fromBits(0x42B40000) /* 90.0f */, false
                    )
                }

                close()
            }
        } else {
            path.addRoundRect(rect, radii, direction)
        }
    }


    fun clip(canvas: Canvas) {
        canvas.clipPath(path)
    }

    fun draw(canvas: Canvas, paint: Paint) {
        // Uniform radii go straight to drawRoundRect, so this call never builds the lazy path.
        if (uniform) {
            canvas.drawRoundRect(rect, radii[0], radii[0], paint)
        } else {
            canvas.drawPath(path, paint)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoundedRect

        if (rect != other.rect) return false
        if (!radii.contentEquals(other.radii)) return false
        if (uniform != other.uniform) return false

        return true
    }

    fun populateOutline(outline: Outline, xOffset: Float = 0f, yOffset: Float = 0f) {
        if (uniform) {
            // Edges are rounded to whole pixels after the offset is added; for example, left 10.6
            // with an xOffset of 2 gives 13.
            outline.setRoundRect(
                (rect.left + xOffset).roundToInt(),
                (rect.top + yOffset).roundToInt(),
                (rect.right + xOffset).roundToInt(),
                (rect.bottom + yOffset).roundToInt(),
                radii[0]
            )
        } else {
            // The shared cached path is shifted for the outline and shifted back afterwards, so
            // clip and draw still see it in place; offsets (3, 5) move it by +3,+5 and then by
            // −3,−5.
            if (xOffset != 0f || yOffset != 0f) {
                path.offset(xOffset, yOffset)
            }
            outline.setPathCompat(path)
            if (xOffset != 0f || yOffset != 0f) {
                path.offset(-xOffset, -yOffset)
            }
        }
    }


    override fun hashCode(): Int {
        var result = rect.hashCode()
        result = 31 * result + radii.contentHashCode()
        result = 31 * result + uniform.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoundedRect(rect=$rect, radii=${radii.contentToString()})"
    }


}
