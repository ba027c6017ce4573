package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import render.NativeDisplayListOp

// Draws nothing itself; hands the canvas to the draw context's children callback.
internal object CallbackOp : DrawOp() {

    override fun bind(op: NativeDisplayListOp) {
    }

    override fun drawContent(
        drawContext: DrawContext,
        canvas: Canvas,
        paint: Paint
    ) {
        // Children are drawn at this op's place in the op list, under any earlier scale or
        // translate ops.
        drawContext.drawChildren(canvas)
    }
}
