/*
 * Draws a rounded rectangle: after the shared styled binding, bind keeps the op's RoundedRect, and
 * drawContent hands it the canvas and paint to draw itself.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import render.NativeDisplayListOp

internal class DrawRoundedRectOp : StyledDrawOp() {

    private lateinit var roundedRect: RoundedRect

    override fun bind(op: NativeDisplayListOp) {
        super.bind(op)
        // Set only here, so calling drawContent before bind throws because the property is
        // lateinit.
        roundedRect = op.roundedRect
    }

    override fun drawContent(drawContext: DrawContext, canvas: Canvas, paint: Paint) {
        roundedRect.draw(canvas, paint)
    }

}
