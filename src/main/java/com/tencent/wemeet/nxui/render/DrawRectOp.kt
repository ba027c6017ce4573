/*
 * Draws a rectangle: bind first runs the shared styled binding, then keeps the op's bounds, which
 * drawContent paints with the paint passed in.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import render.NativeDisplayListOp

internal class DrawRectOp : StyledDrawOp() {

    private lateinit var rect: RectF

    override fun bind(op: NativeDisplayListOp) {
        super.bind(op)
        // rect is lateinit, so drawContent must only run after bind has set it.
        rect = op.bounds
    }

    override fun drawContent(drawContext: DrawContext, canvas: Canvas, paint: Paint) {
        canvas.drawRect(rect, paint)
    }

}
