/*
 * Draw op that rotates the canvas about a pivot, taking the pivot from the native op's origin and
 * the angle in degrees from its miterLimit field.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import render.NativeDisplayListOp

internal class RotateDrawOp: DrawOp() {
    private var pivotX: Float = 0f
    private var pivotY: Float = 0f
    private var degrees: Float = 0f

    override fun bind(op: NativeDisplayListOp) {
        op.origin.also {
            pivotX = it.x
            pivotY = it.y
        }
        degrees = op.miterLimit
    }

    override fun drawContent(drawContext: DrawContext, canvas: Canvas, paint: Paint) {
        // There is no save here, so the rotation stays on the canvas for later ops until a
        // restore.
        canvas.rotate(degrees, pivotX, pivotY)
    }
}
