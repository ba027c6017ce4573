/*
 * Scales the canvas about the command's origin, using its strokeWidth and cornerRadius as the x
 * and y factors.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import render.NativeDisplayListOp

internal class ScaleOp : DrawOp() {
    private var scaleX = 0f
    private var scaleY = 0f
    private var pivotX = 0f
    private var pivotY = 0f

    override fun bind(op: NativeDisplayListOp) {
        scaleX = op.strokeWidth
        scaleY = op.cornerRadius
        val pivot = op.origin
        pivotX = pivot.x
        pivotY = pivot.y
    }

    override fun drawContent(
        drawContext: DrawContext,
        canvas: Canvas,
        paint: Paint
    ) {
        // The change persists for later ops until a restore; for example, scale 2 about (10,10)
        // maps (15,10) to (20,10).
        canvas.scale(scaleX, scaleY, pivotX, pivotY)
    }
}
