/*
 * Draws the command's path with the bound paint style.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import render.NativeDisplayListOp

internal class PathOp : StyledDrawOp() {
    private var path = Path()

    override fun bind(op: NativeDisplayListOp) {
        super.bind(op)
        // Each bind swaps in the command's own path object rather than adding to the existing one.
        path = op.path
    }

    override fun drawContent(drawContext: DrawContext, canvas: Canvas, paint: Paint) {
        canvas.drawPath(path, paint)
    }
}
