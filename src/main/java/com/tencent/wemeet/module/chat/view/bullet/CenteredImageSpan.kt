/*
 * Draws an ImageSpan's drawable vertically centered on the text's ascent-to-descent band instead
 * of on the baseline.
 */
package com.tencent.wemeet.module.chat.view.bullet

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
        // Takes the midpoint of ascent and descent around baseline y and subtracts half of
        // bounds.bottom. E.g. baseline 100, ascent -30, descent 10: midpoint 90; bounds.bottom 20
        // places the drawable from 80 to 100.
        val transY = ((y + fm.descent + y + fm.ascent) / 2
                - drawable.bounds.bottom / 2)
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
