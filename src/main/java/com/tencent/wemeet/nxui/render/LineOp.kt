/*
 * Draws a straight line with the bound paint style, from the command's translation point to its
 * pivot point.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import render.NativeDisplayListOp

internal class LineOp : StyledDrawOp() {
    private lateinit var start: PointF
    private lateinit var end: PointF

    override fun bind(op: NativeDisplayListOp) {
        super.bind(op)
        start = op.translation
        end = op.pivot
    }

    override fun drawContent(drawContext: DrawContext, canvas: Canvas, paint: Paint) {
        // Both points are lateinit, so drawing before bind throws.
        canvas.drawLine(start.x, start.y, end.x, end.y, paint)
    }
}
