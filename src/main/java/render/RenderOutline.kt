/*
 * Reads a native outline and turns it into one of the OutlineClipper outline kinds. It chooses the
 * kind from a type code and pulls only the geometry that kind needs.
 */
package render

import android.graphics.RectF
import com.tencent.wemeet.nxui.render.RoundedRect
import com.tencent.wemeet.nxui.render.jni.RenderJNI
import com.tencent.wemeet.nxui.render.toRect
import app.ui.OutlineClipper

class RenderOutline internal constructor(private val handle: Long) {

    val path
        get() = NativePath(RenderJNI.outlinePath(handle)).toPath()

    val rect: RectF
        get() = NativeRectHandle(RenderJNI.outlinePathRect(handle)).toRectF()

    val rectF: RectF
        get() = NativeRectHandle(RenderJNI.outlineRect(handle)).toRectF()

    val roundedRect: RoundedRect
        get() = NativeRoundedRect(RenderJNI.outlineRoundRect(handle)).toRoundedRect()

    /**
     * Read once at construction, unlike the geometry getters, which call native code on every
     * access.
     */
    private val outlineType = RenderJNI.outlineType(handle)

    fun toOutline(): OutlineClipper.OutlineType {
        return when (outlineType) {
            0 -> OutlineClipper.BoundsOutline
            1 -> OutlineClipper.RectOutline(rectF.toRect())
            2 -> OutlineClipper.RoundedRectOutline(roundedRect)
            // Type 3 pairs the path with the rect from outlinePathRect, not with rectF. rectF
            // reads the plain outline rect used by type 1.
            3 -> OutlineClipper.PathOutline(path, rect)
            else -> throw IllegalArgumentException("unknown outline: $outlineType")
        }
    }

    companion object RenderOutlineCompanion
}
