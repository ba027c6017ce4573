/*
 * Draws its drawable centred on the text line's ascent-to-descent band, and runs a tap action
 * handed over by ActionLinkMovementMethod.
 */
package com.tencent.wemeet.module.settings.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class ActionImageSpan(drawable: Drawable, verticalAlignment: Int) : ImageSpan(drawable, verticalAlignment) {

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
        val b: Drawable = getDrawable()
        val fm = paint.fontMetricsInt
        // center the drawable vertically on the text line
        val transY = (y + fm.descent + y + fm.ascent) / 2f - b.bounds.bottom / 2.toFloat()
        // Save and restore keep the translation from shifting later drawing on the same canvas.
        canvas.save()
        canvas.translate(x, transY)
        b.draw(canvas)
        canvas.restore()
    }

    fun runAction(action: () -> Unit) {
        action.invoke()
    }
}
