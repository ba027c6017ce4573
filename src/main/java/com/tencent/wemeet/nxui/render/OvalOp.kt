/*
 * Draws an oval fitted to the command's bounds rectangle with the bound paint style.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import render.NativeDisplayListOp

internal class OvalOp : StyledDrawOp() {
    private lateinit var rect: RectF

    override fun bind(op: NativeDisplayListOp) {
        super.bind(op)
        rect = op.bounds
    }

    override fun drawContent(
        drawContext: DrawContext,
        canvas: Canvas,
        paint: Paint
    ) {
        // rect is lateinit, so drawing before bind throws.
        canvas.drawOval(rect, paint)
    }
}
