/*
 * Hands the command's outline to an OutlineClipper at bind time and lets it draw on the canvas;
 * the paint passed to draw is not used.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import render.NativeDisplayListOp
import app.ui.OutlineClipper

internal class NativePathOp : DrawOp() {
    private val pathBuilder = OutlineClipper()

    override fun bind(op: NativeDisplayListOp) {
        pathBuilder.setType(op.outline, true, 0f)
    }

    override fun drawContent(
        drawContext: DrawContext,
        canvas: Canvas,
        paint: Paint
    ) {
        pathBuilder.draw(canvas, null)
    }
}
