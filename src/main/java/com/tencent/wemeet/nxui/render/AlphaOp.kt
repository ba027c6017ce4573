/*
 * Converts a native op's elevation field into an alpha from 0 to 255 during bind; drawContent
 * draws nothing.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import render.NativeDisplayListOp
import kotlin.math.roundToInt

class AlphaOp : DrawOp() {

    private var alpha: Int = 255

    override fun bind(op: NativeDisplayListOp) {
        // For example, 0.5 gives 127.5, which rounds to 128, and 1.2 gives 306, which is clamped
        // to 255.
        alpha = (op.elevation * 255).roundToInt().coerceIn(0..255)

    }

    override fun drawContent(drawContext: DrawContext, canvas: Canvas, paint: Paint) {
    }
}
