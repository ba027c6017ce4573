/*
 * Draws a circle with the bound paint style, centered on the command's position point and using
 * its rotation field as the radius.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import render.NativeDisplayListOp

internal class CircleOp : StyledDrawOp() {
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    override fun bind(op: NativeDisplayListOp) {
        super.bind(op)
        val position  = op.position
        centerX = position.x
        centerY = position.y
        radius = op.rotation
    }

    override fun drawContent(
        drawContext: DrawContext,
        canvas: Canvas,
        paint: Paint
    ) {
        // bind must run first, because before it all three values are zero.
        canvas.drawCircle(centerX, centerY, radius, paint)
    }
}
