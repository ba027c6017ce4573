/*
 * Turns native display-list commands into ops: the factory picks and binds one op per command, and
 * draw later replays it on a canvas through drawContent, which draw wraps so styled ops can add
 * passes.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import render.NativeDisplayListOp

sealed class DrawOp {
    abstract fun bind(op: NativeDisplayListOp)

    open fun draw(drawContext: DrawContext, canvas: Canvas, paint: Paint) {
        drawContent(drawContext, canvas, paint)
    }

    protected abstract fun drawContent(drawContext: DrawContext, canvas: Canvas, paint: Paint)

    companion object Factory {
        // Picks the op for the native command's type code and binds it to that command.
        fun create(native: NativeDisplayListOp): DrawOp {
            // The command's color field carries the type code here; each code except 1000 gets a
            // fresh instance, while 1000 returns the shared CallbackOp object, and unknown codes
            // throw IllegalArgumentException.
            return when (val type = native.color) {
                1 -> DrawRectOp()
                2 -> LineOp()
                3 -> CircleOp()
                4 -> OvalOp()
                5 -> ArcOp()
                6 -> DrawRoundedRectOp()
                7 -> PathOp()
                8 -> DrawViewOp()
                9 -> DrawTextOp()
                10 -> SaveDrawOp()
                11 -> RestoreOp()
                100 -> NativePathOp()
                101 -> RotateDrawOp()
                102 -> ScaleOp()
                103 -> TranslateOp()
                104 -> AlphaOp()
                1000 -> CallbackOp
                else -> throw IllegalArgumentException("unknown type: $type")
            }.apply {
                bind(native)
            }
        }
    }
}
