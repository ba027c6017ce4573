/*
 * Draws a filled circle with a stroked ring, sized to the shorter side of its bounds, using
 * colours and a width fixed at construction.
 */
package ui.drawable2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class CircleBorderDrawable(private val fillColor: Int, private val borderColor: Int, private val borderWidth: Float) : Drawable() {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = fillColor
        style = Paint.Style.FILL
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = borderColor
        strokeWidth = borderWidth
        style = Paint.Style.STROKE
    }

    override fun draw(canvas: Canvas) {
        val centerX = bounds.exactCenterX()
        val centerY = bounds.exactCenterY()
        // The radius is half the shorter side of the bounds; for example, (0,0,80,60) gives
        // radius 30.
        val radius = bounds.width().coerceAtMost(bounds.height()) / 2f
        canvas.drawCircle(centerX, centerY, radius, fillPaint)
        // Inset by half the stroke width so the ring's outer edge meets the edge of the fill.
        canvas.drawCircle(centerX, centerY, radius - borderWidth / 2, borderPaint)
    }

    override fun setAlpha(alpha: Int) {
        // Alpha and colour filter reach only the fill paint; the ring keeps its own.
        fillPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getOutline(outline: Outline) {
        // For non-square bounds, the outline is a rounded rectangle over the full bounds, not the
        // drawn circle; 80x60 gives corner radius 30 on an 80x60 rectangle.
        outline.setRoundRect(bounds, bounds.width().coerceAtMost(bounds.height()) / 2f)
    }
}
