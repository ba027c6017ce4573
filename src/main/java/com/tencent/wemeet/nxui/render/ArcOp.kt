/*
 * Draws an arc inside the command's bounds; bind reads its alpha, scale and isVisible fields as
 * start angle, sweep and center flag.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import render.NativeDisplayListOp

internal class ArcOp : StyledDrawOp() {
    private lateinit var rect: RectF
    private var startAngle = 0f
    private var sweepAngle = 0f
    private var useCenter = false

    override fun bind(op: NativeDisplayListOp) {
        super.bind(op)
        rect = op.bounds
        startAngle = op.alpha
        sweepAngle = op.scale
        useCenter = op.isVisible
    }

    override fun drawContent(
        drawContext: DrawContext,
        canvas: Canvas,
        paint: Paint
    ) {
        // Angles are in degrees; with useCenter set, the wedge closes through the oval's center.
        canvas.drawArc(rect, startAngle, sweepAngle, useCenter, paint)
    }
}
