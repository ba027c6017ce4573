/*
 * Moves the canvas origin by the command's origin point; the shift adds onto earlier transforms
 * and lasts for later ops until a restore.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import render.NativeDisplayListOp

internal class TranslateOp : DrawOp() {
    private var translateX = 0f
    private var translateY = 0f

    override fun bind(op: NativeDisplayListOp) {
        val origin = op.origin
        translateX = origin.x
        translateY = origin.y
    }

    override fun drawContent(
        drawContext: DrawContext,
        canvas: Canvas,
        paint: Paint
    ) {
        canvas.translate(translateX, translateY)
    }
}
