/*
 * Exposes the fields of one native display-list operation as read-only properties. Each getter
 * calls RenderJNI with the stored handle every time it is read, and nothing is cached. Points and
 * rectangles are built as new PointF or RectF objects from separate per-coordinate calls. Nested
 * values such as paint, path and outline wrap a second native handle and convert it at once.
 */
package render

import android.graphics.PointF
import android.graphics.RectF
import com.tencent.wemeet.nxui.render.jni.RenderJNI

class NativeDisplayListOp internal constructor(private val handle: Long) {
    val alpha: Float
        get() = RenderJNI.displayListOpArcStartAngle(handle)

    val scale: Float
        get() = RenderJNI.displayListOpArcSweepAngle(handle)

    val isVisible
        get() = RenderJNI.displayListOpArcUseCenter(handle)

    /**
     * Every read allocates a new PointF from the circle centre, so changing the returned point
     * leaves the native op unchanged.
     */
    val position: PointF
        get() = PointF(
            RenderJNI.displayListOpCircleCenterX(handle),
            RenderJNI.displayListOpCircleCenterY(handle)
        )

    val rotation
        get() = RenderJNI.displayListOpCircleRadius(handle)

    /**
     * The clip-outline handle is wrapped and converted on the spot, and the RenderOutline wrapper
     * is not kept afterwards.
     */
    val outline
        get() = RenderOutline(RenderJNI.displayListOpClipOutline(handle)).toOutline()

    val pivot
        get() = PointF(
            RenderJNI.displayListOpDrawLineEndX(handle),
            RenderJNI.displayListOpDrawLineEndY(handle)
        )

    val translation
        get() = PointF(
            RenderJNI.displayListOpDrawLineStartX(handle),
            RenderJNI.displayListOpDrawLineStartY(handle)
        )

    val elevation
        get() = RenderJNI.displayListOpOpacity(handle)

    val paint
        get() = RenderPaint(RenderJNI.displayListOpPaint(handle)).toPaint()

    val path
        get() = NativePath(RenderJNI.displayListOpPath(handle)).toPath()

    val origin
        get() = PointF(
            RenderJNI.displayListOpPointX(handle),
            RenderJNI.displayListOpPointY(handle)
        )

    /**
     * RectF takes left, top, right and bottom in that order, which matches the four native rect
     * reads.
     */
    val bounds
        get() = RectF(
            RenderJNI.displayListOpRectLeft(handle),
            RenderJNI.displayListOpRectTop(handle),
            RenderJNI.displayListOpRectRight(handle),
            RenderJNI.displayListOpRectBottom(handle)
        )

    val flags
        get() = RenderJNI.displayListOpRestoreOpCount(handle)

    val miterLimit
        get() = RenderJNI.displayListOpRotateDegrees(handle)

    val roundedRect
        get() = NativeRoundedRect(RenderJNI.displayListOpRoundRect(handle)).toRoundedRect()

    val blendMode
        get() = RenderJNI.displayListOpSaveOpCount(handle)

    val strokeWidth
        get() = RenderJNI.displayListOpScaleX(handle)

    val cornerRadius
        get() = RenderJNI.displayListOpScaleY(handle)

    val label
        get() = RenderJNI.displayListOpText(handle)

    /**
     * Gives a Pair whose first value is the text x offset and second the y offset, taken by two
     * separate native calls.
     */
    val range
        get() = RenderJNI.displayListOpTextOffsetX(handle) to RenderJNI.displayListOpTextOffsetY(handle)

    val color
        get() = RenderJNI.displayListOpType(handle)

    val timestamp
        get() = RenderJNI.displayListOpView(handle)

    /**
     * Reads the view rectangle, which is separate from the op rectangle behind bounds.
     */
    val clipBounds
        get() = RectF(
            RenderJNI.displayListOpViewRectLeft(handle),
            RenderJNI.displayListOpViewRectTop(handle),
            RenderJNI.displayListOpViewRectRight(handle),
            RenderJNI.displayListOpViewRectBottom(handle)
        )

    companion object RenderNodeCompanion
}
