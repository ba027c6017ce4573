/*
 * Adapts the CanvasRenderer contract to a single hardware RenderNode made by the factory. Each
 * transform, alpha, shadow and clipping property is passed straight to the node, and each getter
 * reads back the node's current value. Content enters only through clipPath, which opens a
 * recording canvas, optionally clips it, runs the caller's drawing block and closes the recording.
 * invalidate throws the recorded content away, so hasDisplayList reports false until clipPath
 * records again. draw replays the node into another canvas, which is expected to be
 * hardware-accelerated.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Path
import android.view.View

class RenderNodeLayerApi29(private val ownerView: View) : CanvasRenderer {

    /**
     * One node per instance, named for debugging. All state set through this class lives on this
     * node.
     */
    private val renderNode = RenderNodeFactory.createRenderNode("nxui")

    override fun setPivotY(pivotY: Float) {
        renderNode.setPivotY(pivotY)
    }
    override fun setScaleY(scaleY: Float) {
        renderNode.setScaleY(scaleY)
    }
    override fun hasDisplayList(): Boolean = renderNode.hasDisplayList()
    override fun getClipToBounds(): Boolean = renderNode.getClipToBounds()
    override fun getClipToOutline(): Boolean = renderNode.getClipToOutline()

    override fun setTranslationX(translationX: Float) {
        renderNode.setTranslationX(translationX)
    }
    override fun getRotationX(): Float = renderNode.getRotationX()

    override fun setScaleX(scaleX: Float) {
        renderNode.setScaleX(scaleX)
    }
    override fun getRotationY(): Float = renderNode.getRotationY()

    override fun setTranslationY(translationY: Float) {
        renderNode.setTranslationY(translationY)
    }

    override fun setPivotX(pivotX: Float) {
        renderNode.setPivotX(pivotX)
    }
    override fun setAlpha(alpha: Float) {
        renderNode.setAlpha(alpha)
    }
    /**
     * Elevation and spot shadow colour control the shadow the node casts from its outline when it
     * is drawn.
     */
    override fun setElevation(elevation: Float) {
        renderNode.setElevation(elevation)
    }

    /**
     * rotationX and rotationY tilt the node in 3D around its pivot, unlike the 2D-only
     * LayerProperties.applyTransform.
     */
    override fun setRotationX(rotationX: Float) {
        renderNode.setRotationX(rotationX)
    }
    override fun setRotationY(rotationY: Float) {
        renderNode.setRotationY(rotationY)
    }
    override fun setRotationZ(rotationZ: Float) {
        renderNode.setRotationZ(rotationZ)
    }

    override fun setSpotShadowColor(color: Int) {
        renderNode.setSpotShadowColor(color)
    }
    /**
     * Fills the caller's matrix with the node's current transform instead of allocating a new one.
     */
    override fun getMatrix(matrix: Matrix) {
        renderNode.getMatrix(matrix)
    }
    override fun setOutline(outline: Outline?) {
        renderNode.setOutline(outline)
    }
    override fun setClipToOutline(clipToOutline: Boolean) {
        renderNode.setClipToOutline(clipToOutline)
    }

    override fun setClipToBounds(clipToBounds: Boolean) {
        renderNode.setClipToBounds(clipToBounds)
    }
    /**
     * Returns whether the value changed, as reported by the node.
     */
    override fun setHasOverlappingRendering(hasOverlappingRendering: Boolean): Boolean =
        renderNode.setHasOverlappingRendering(hasOverlappingRendering)
    /**
     * Only the recorded drawing is dropped. Position, transform and clip settings stay on the
     * node.
     */
    override fun invalidate() {
        renderNode.discardDisplayList()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRenderNode(renderNode)
    }

    override fun getWidth(): Int = renderNode.getWidth()
    override fun getHeight(): Int = renderNode.getHeight()

    override fun getBottom(): Int = renderNode.getBottom()
    override fun getTop(): Int = renderNode.getTop()
    override fun getLeft(): Int = renderNode.getLeft()
    override fun getSpotShadowColor(): Int = renderNode.getSpotShadowColor()
    override fun getRight(): Int = renderNode.getRight()
    /**
     * Maps to setPosition, which returns true only when the bounds actually changed.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int): Boolean =
        renderNode.setPosition(left, top, right, bottom)

    override fun getPivotY(): Float = renderNode.getPivotY()
    override fun getAlpha(): Float = renderNode.getAlpha()
    override fun getScaleY(): Float = renderNode.getScaleY()
    override fun getTranslationY(): Float = renderNode.getTranslationY()
    override fun getTranslationX(): Float = renderNode.getTranslationX()
    override fun getElevation(): Float = renderNode.getElevation()
    override fun getRotationZ(): Float = renderNode.getRotationZ()
    override fun getPivotX(): Float = renderNode.getPivotX()
    override fun getScaleX(): Float = renderNode.getScaleX()

    /**
     * The save and clip run only for a non-null path, and the restore is guarded the same way, so
     * save and restore stay balanced on the recording canvas.
     */
    override fun clipPath(path: Path?, drawBlock: (Canvas) -> Unit) {
        val canvas = renderNode.beginRecording()
        if (path != null) {
            canvas.save()
            canvas.clipPath(path)
        }
        drawBlock(canvas)
        if (path != null) {
            canvas.restore()
        }
        // Must follow beginRecording before the node is drawn. Without it the new content is not
        // committed.
        renderNode.endRecording()
    }

}
