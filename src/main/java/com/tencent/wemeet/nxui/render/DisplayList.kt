/*
 * Holds one parsed list of drawing operations for a rectangle and replays it onto a Canvas.
 * fromVariant builds it from an engine map with display_rect, display_list and clips_to_bounds.
 * draw creates a DrawContext on first use, then runs each op in list order with a freshly reset
 * Paint.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.appcommon.Variant

internal class DisplayList
internal constructor(
        private val drawingRect: Rect,
        internal val ops: List<DrawOp>,
        private val clipToBounds: Boolean
) {

    // The first DrawViewOp in ops, or null if there is none, found on first access and then
    // cached.
    val drawViewOp: DrawViewOp? by lazy {
        ops.filterIsInstance<DrawViewOp>().firstOrNull()
    }

    private val view: View? by lazy {
        drawViewOp?.view
    }

    private lateinit var drawContext: DrawContext
    fun draw(container: ViewGroup, canvas: Canvas, paint: Paint) {
        // The context is built from the first container passed and reused on later draws, even
        // when a different container is given.
        if (!this::drawContext.isInitialized) {
            drawContext = DrawContext(container, drawingRect)
        }
        if (clipToBounds) {
            // Clipping is applied before any op, so it covers every operation in this draw.
            canvas.clipRect(drawingRect)
        }
        ops.forEach {
            paint.reset()
            if (it is DrawViewOp) {
                // Shifts the canvas back by the embedded view's scroll so its content shows at the
                // scrolled position; the translation stays on the canvas for the ops that follow.
                canvas.translate(-it.view.scrollX.toFloat(), -it.view.scrollY.toFloat())
            }
            it.draw(drawContext, canvas, paint)
        }
    }

    // Equality uses only the three constructor values; the lazy fields and drawContext are
    // ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayList) return false

        if (drawingRect != other.drawingRect) return false
        if (ops != other.ops) return false
        if (clipToBounds != other.clipToBounds) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three values as equals, so equal lists hash alike.
        var result = drawingRect.hashCode()
        result = 31 * result + ops.hashCode()
        result = 31 * result + if (clipToBounds) 1 else 0
        return result
    }

    override fun toString(): String {
        return "DisplayList(drawingRect=$drawingRect, ops=$ops, clipToBounds=$clipToBounds)"
    }

    companion object DisplayListParser {

        fun fromVariant(data: Variant): DisplayList {
            val dataMap = data.asMap()
            return DisplayList(
                    dataMap.get("display_rect").let {
                        it.toRect()
                    },
                    dataMap.get("display_list").asList().map {
                        DrawOp.fromVariant(
                                it.asMap().variant
                        )
                    },
                    dataMap.getBoolean("clips_to_bounds")
            )
        }
    }
}
