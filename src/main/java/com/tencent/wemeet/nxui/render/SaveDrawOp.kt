/*
 * Draw op that saves the canvas, then pushes a SaveOperation onto the context's stack holding the
 * native op's blendMode value as flags and the returned save count.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import render.NativeDisplayListOp

internal class SaveDrawOp: DrawOp() {
    private var flags: Int = 0

    override fun bind(op: NativeDisplayListOp) {
        flags = op.blendMode
    }

    override fun drawContent(drawContext: DrawContext, canvas: Canvas, paint: Paint) {
        // sc is the value restoreToCount needs to undo this save.
        val sc = canvas.save()
        drawContext.saveOperationStack.push(SaveOperation(flags, sc))
    }
}
