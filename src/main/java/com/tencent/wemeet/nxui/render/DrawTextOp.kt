/*
 * Draws a text run: after the shared styled binding, bind takes the op's label as the string and
 * its range pair as the x and y of the text origin.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import render.NativeDisplayListOp

internal class DrawTextOp : StyledDrawOp() {

    lateinit var text: String
        private set

    lateinit var offset: Pair<*, *>
        private set

    override fun bind(op: NativeDisplayListOp) {
        super.bind(op)
        text = op.label
        offset = op.range
    }

    override fun drawContent(drawContext: DrawContext, canvas: Canvas, paint: Paint) {
        // Both pair members must be Number instances; for example, (12, 40.5f) draws the text with
        // its baseline origin at x 12.0 and y 40.5.
        canvas.drawText(text, (offset.first as Number).toFloat(), (offset.second as Number).toFloat(), paint)
    }

}
