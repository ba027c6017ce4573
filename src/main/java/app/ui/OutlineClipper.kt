/*
 * Tracks which clip shape a view uses and applies it either as a render-node outline or as a
 * direct canvas clip. setType stores the shape and decides whether the outline route is enabled.
 * applyOutline then resolves that shape into the single shared Outline and caches it until the
 * type changes, while draw clips the canvas through the same type. Each OutlineType knows how to
 * fill an Outline, hand it to the renderer and clip a canvas for its own shape.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF

import com.tencent.wemeet.nxui.render.CanvasRenderer
import com.tencent.wemeet.nxui.render.RoundedRect

class OutlineClipper {

    private val outline: Outline = Outline().apply { alpha = 1f }

    /**
     * Set on every type change and cleared only after a successful resolve, so a failed resolve is
     * retried on the next applyOutline call.
     */
    private var outlineDirty: Boolean = true

    private var type: OutlineType = NoneOutline
    private var clipEnabled = false

    /**
     * outline 是否可用于裁剪
     */
    private var clipped = false

    fun draw(canvas: Canvas, bounds: Rect?) {
        // Only BoundsOutline uses the bounds argument; NoneOutline applies no clip at all.
        type.clip(canvas, bounds)
    }

    /**
     * True only for the none and bounds types; setType reads it after assigning the new type, so
     * it judges the new one.
     */
    fun hasClipShape() = type == NoneOutline || type == BoundsOutline

    fun isClipped() = clipped

    /**
     * Branch order matters: a disabled clip clears the renderer outline first, and a clean cache
     * is reused without resolving again.
     */
    fun applyOutline(renderNode: CanvasRenderer) = when {
        !clipEnabled -> {
            renderNode.setOutline(null)
            clipped = false
            false
        }
        !outlineDirty -> {
            renderNode.setOutline(outline)
            true
        }
        type.resolve(outline, renderNode) -> {
            // The renderer receives the outline in either case; clipped only records whether
            // Outline.canClip accepts it.
            clipped = outline.canClip()
            outlineDirty = false
            true
        }
        else -> {
            clipped = false
            false
        }
    }

    fun setType(type: OutlineType, preferClipApi: Boolean, elevation: Float) {
        // Equality, not identity: data-class types with equal properties count as unchanged and
        // keep the cached outline.
        if (type == this.type) return
        this.type = type
        outlineDirty = true
        // Example: RectOutline with preferClipApi true and elevation 0 gives true; BoundsOutline
        // with the same arguments gives false unless elevation is above zero.
        clipEnabled = (preferClipApi && !hasClipShape()) || elevation > 0f
    }

    interface OutlineType {

        fun resolve(outline: Outline, renderNode: CanvasRenderer): Boolean

        fun clip(canvas: Canvas, bounds: Rect?)

        fun computeOutline(outline: Outline, width: Int, height: Int): Boolean
    }

    internal object NoneOutline : OutlineType {
        /**
         * Returning false leaves outlineDirty set and clipped false.
         */
        override fun resolve(outline: Outline, renderNode: CanvasRenderer) = false

        override fun clip(canvas: Canvas, bounds: Rect?) {}

        override fun computeOutline(outline: Outline, width: Int, height: Int): Boolean {
            outline.setEmpty()
            return true
        }
    }

    internal object BoundsOutline : OutlineType {
        override fun resolve(outline: Outline, renderNode: CanvasRenderer): Boolean {
            outline.setRect(0, 0, renderNode.width, renderNode.height)
            renderNode.setOutline(outline)
            return true
        }

        override fun clip(canvas: Canvas, bounds: Rect?) {
            if (bounds == null) return
            canvas.clipRect(bounds)
        }

        override fun computeOutline(outline: Outline, width: Int, height: Int): Boolean {
            outline.setRect(0, 0, width, height)
            return true
        }
    }

    internal data class RectOutline(val rect: Rect) : OutlineType {
        override fun resolve(
            outline: Outline, renderNode: CanvasRenderer
        ): Boolean {
            outline.setRect(rect)
            renderNode.setOutline(outline)
            return true
        }

        override fun clip(canvas: Canvas, bounds: Rect?) {
            canvas.clipRect(rect)
        }

        override fun computeOutline(outline: Outline, width: Int, height: Int): Boolean {
            outline.setRect(rect)
            return true
        }
    }

    internal data class RoundedRectOutline(val roundedRect: RoundedRect) : OutlineType {
        override fun resolve(outline: Outline, renderNode: CanvasRenderer): Boolean {
            roundedRect.populateOutline(outline)
            renderNode.setOutline(outline)
            return true
        }

        override fun clip(canvas: Canvas, bounds: Rect?) {
            roundedRect.clip(canvas)
        }

        override fun computeOutline(outline: Outline, width: Int, height: Int): Boolean {
            roundedRect.populateOutline(outline)
            return true
        }
    }

    internal data class PathOutline(val path: Path, val rect: RectF) : OutlineType {

        /**
         * Computed once, from the rect given at construction.
         */
        private val hasOffset = rect.left != 0f || rect.top != 0f

        override fun resolve(outline: Outline, renderNode: CanvasRenderer): Boolean {
            if (!outline.setPathCompat(path)) {
                return false
            }
            renderNode.setOutline(outline)
            return true
        }

        override fun clip(canvas: Canvas, bounds: Rect?) {
            // Moves the origin to the rect's corner so the path clips at that offset; translating
            // back restores the matrix for later drawing, e.g. left 10, top 5 shifts the clip by
            // (10, 5).
            if (hasOffset) canvas.translate(rect.left, rect.top)
            canvas.clipPath(path)
            if (hasOffset) canvas.translate(-rect.left, -rect.top)
        }

        override fun computeOutline(outline: Outline, width: Int, height: Int): Boolean {
            return outline.setPathCompat(path)
        }
    }
}
