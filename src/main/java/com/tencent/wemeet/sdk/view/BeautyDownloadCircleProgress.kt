/*
 * Draws a circular progress ring. A translucent white full circle forms the track, then an opaque
 * white arc sweeps clockwise from the top by progress times 360 degrees. Both draws share one
 * stroke Paint, whose color is set before each.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import kotlin.math.min

class BeautyDownloadCircleProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private companion object {}

    private val paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 2.toPx()
        style = Paint.Style.STROKE
    }

    var progress = 0.0
        set(value) {
            // Out-of-range values are clamped; 1.5 becomes 1.0, a full 360 degree sweep, and -0.2
            // becomes 0, no arc.
            field = value.coerceIn(0.0..1.0)
            invalidate()
        }

    private fun drawTrack(canvas: Canvas) {
        paint.color = 0x4dffffff
        // The radius is half the smaller measured side minus the stroke width; at 40x30 px with a
        // stroke of 4, that is 15 - 4 = 11.
        canvas.drawCircle(
            (width ushr 1).toFloat(),
            (height ushr 1).toFloat(),
            (min(measuredWidth, measuredHeight) ushr 1) - paint.strokeWidth,
            paint
        )
    }

    private fun drawProgress(canvas: Canvas) {
        paint.color = 0xffffffff.toInt()
        // The arc's bounds are inset by the stroke width on each side, and -90 degrees starts it
        // at twelve o'clock.
        canvas.drawArc(
            paint.strokeWidth,
            paint.strokeWidth,
            max(0f, width - paint.strokeWidth),
            max(0f, height - paint.strokeWidth),
            -90f,
            progress.toFloat() * 360f,
            false,
            paint
        )
    }

    override fun onDraw(canvas: Canvas) {
        drawTrack(canvas)
        drawProgress(canvas)
    }
}
