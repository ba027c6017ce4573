/*
 * Base for ops styled by the command's PaintSpec: bind stores the spec, and draw resets the passed
 * paint, applies the spec at the context's density, then draws.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import render.NativeDisplayListOp

internal abstract class StyledDrawOp : DrawOp() {
    protected lateinit var paintData: PaintSpec
        private set

    override fun draw(drawContext: DrawContext, canvas: Canvas, paint: Paint) {
        // Clears any settings left on the passed paint by earlier use before the spec is applied.
        paint.reset()
        paintData.apply(drawContext.density, paint)
        super.draw(drawContext, canvas, paint)
        // When fill and stroke colors differ, draw the stroke again as a separate pass
        if (paintData.style == Paint.Style.FILL_AND_STROKE &&
            paintData.fillColor != paintData.strokeColor) {
            paint.color = paintData.strokeColor
            paint.style = Paint.Style.STROKE
            super.draw(drawContext, canvas, paint)
        }
    }

    override fun bind(op: NativeDisplayListOp) {
        paintData = op.paint
    }
}
