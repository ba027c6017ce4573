/*
 * An ImageSpan that draws its drawable centred on the midpoint of the line's ascent and descent
 * rather than sitting on the baseline.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        val fm = paint.fontMetricsInt
        // Midpoint of the glyph box minus half the drawable height; e.g. y=40, ascent=-30,
        // descent=10 and bounds.bottom=20 gives (50+10)/2 - 10 = 20.
        val transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.bounds.bottom / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
