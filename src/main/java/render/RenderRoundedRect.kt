/*
 * Wraps a native path action handle and exposes its arc angles, up to three points, a rect, a
 * nested path and a rounded rect. Each is fetched through RenderJNI on every access.
 */
package render

import android.graphics.Path
import android.graphics.RectF
import com.tencent.wemeet.nxui.render.RoundedRect
import com.tencent.wemeet.nxui.render.jni.RenderJNI

/**
 * Reads a native path action.
 */
private class RenderRoundedRect(private val handle: Long) {
    val forceMoveTo: Boolean
        get() = RenderJNI.pathActionArcForceMoveTo(handle)

    val startAngle
        get() = RenderJNI.pathActionArcStartAngle(handle)

    val sweepAngle
        get() = RenderJNI.pathActionArcSweepAngle(handle)

    val path: Path
        get() = NativePath(RenderJNI.pathActionPath(handle)).toPath()

    /**
     * Point index 0 feeds x1/y1, index 1 feeds x2/y2 and index 2 feeds x3/y3, whatever order the
     * properties are declared in.
     */
    val x2: Float get() = RenderJNI.pathActionPointX(handle, 1)

    val y2: Float get() = RenderJNI.pathActionPointY(handle, 1)

    val x3: Float get() = RenderJNI.pathActionPointX(handle, 2)

    val y3: Float get() = RenderJNI.pathActionPointY(handle, 2)

    val x1: Float get() = RenderJNI.pathActionPointX(handle, 0)

    val y1: Float get() = RenderJNI.pathActionPointY(handle, 0)

    val rect: RectF
        get() = RectF(
            RenderJNI.pathActionRectLeft(handle),
            RenderJNI.pathActionRectTop(handle),
            RenderJNI.pathActionRectRight(handle),
            RenderJNI.pathActionRectBottom(handle)
        )

    /**
     * Reads the rounded rect attached to the path action and converts it through
     * NativeRoundedRect.
     */
    fun toRoundedRect(): RoundedRect {
        return NativeRoundedRect(RenderJNI.pathActionRoundRect(handle)).toRoundedRect()
    }

    val type
        get() = RenderJNI.pathActionType(handle)

    companion object RenderRoundedRectCompanion
}
