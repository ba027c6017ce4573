/*
 * Draws a circular progress indicator: a faint full ring, then a white arc that starts at the top
 * and sweeps clockwise in proportion to progress. Setting progress clamps the value and
 * invalidates the view, so onDraw repaints both shapes. Both draw methods share one Paint and use
 * its stroke width as the inset.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.dp
import kotlin.math.max
import kotlin.math.min

@WemeetModule("media_process")
class BeautyDownloadCircleProgress(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {
    private companion object {}

    /**
     * 合法输入 [0, 1]
     */
    var progress: Double = 0.0
        set(p) {
            // Out-of-range values are clamped, so 1.5 becomes 1.0 and -0.2 becomes 0.0, and the
            // sweep never passes a full circle.
            field = p.coerceIn(0.0..1.0)
            invalidate()
        }

    /**
     * Each draw method sets its own color before drawing, so the shared paint carries no color
     * from one shape to the other.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 2.dp.toFloat()
        style = Paint.Style.STROKE
    }

    private fun drawBackgroundCircle(canvas: Canvas) {
        paint.color = 0x4DFFFFFF
        // ushr 1 halves each size. For a 40x40 view with a 4px stroke, the center is (20,20) and
        // the radius is 20-4=16.
        canvas.drawCircle(
            (width ushr 1).toFloat(),
            (height ushr 1).toFloat(),
            (min(measuredWidth, measuredHeight) ushr 1) - paint.strokeWidth,
            paint
        )
    }

    private fun drawProgressArc(canvas: Canvas) {
        paint.color = Color.WHITE
        val space = paint.strokeWidth
        // The oval is inset by the stroke width, so on that 40x40 view it spans 4..36 and its
        // radius matches the ring's 16. A progress of 0.25 sweeps 90 degrees from the top. max
        // keeps the far edges at zero or above on tiny views.
        canvas.drawArc(
            space,
            space,
            max(0f, width - space),
            max(0f, height - space),
            -90f,
            progress.toFloat() * 360f,
            false,
            paint
        )
    }

    override fun onDraw(canvas: Canvas?) {
        // A null canvas skips drawing entirely.
        canvas ?: return
        drawBackgroundCircle(canvas)
        drawProgressArc(canvas)
    }
}
