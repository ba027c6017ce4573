/*
 * Adapts a platform RenderNode to the CanvasRenderer interface, so drawing is recorded into the
 * node and replayed through a hardware canvas. Callers set bounds with setBounds, record content
 * through clipPath, and replay it with draw. invalidate discards the recording, so hasDisplayList
 * is false until the next clipPath. Bounds and the clip-to-bounds flag are cached in fields, while
 * transform, alpha, elevation, outline and shadow properties are read and written directly on the
 * node. A companion flag makes only the first instance run one pass over the node's setters.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Path
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View

/**
 * Wrap RenderNode as CanvasRenderer
 */
class RenderNodeWrapper(private val ownerView: View) : CanvasRenderer {
    /**
     * Shared by every instance in the process; needsInit is cleared only after a constructor
     * finishes its pass.
     */
    companion object {
        private var disabled = false
        private var needsInit = true
    }

    /**
     * Created once per wrapper and tied to ownerView; every transform and visual property accessor
     * below forwards to it.
     */
    private val renderNode: RenderNode

    /**
     * Cached copies of the bounds last given to setBounds; width and height are computed from
     * these fields, not read back from the node.
     */
    private var left: Int = 0
    private var top = 0
    private var right = 0
    private var bottom = 0

    /**
     * Mirrors the value last passed to setClipToBounds; starts false, matching the
     * setClipToBounds(false) call the first instance makes on its node.
     */
    private var clipToBounds: Boolean = false

    init {
        renderNode = RenderNode.create("nxui", ownerView)

        if (needsInit) {
            // call each RenderNode method once, on the first instance only
            renderNode.setScaleX(renderNode.scaleX)
            renderNode.setScaleY(renderNode.scaleY)
            renderNode.setTranslationX(renderNode.translationX)
            renderNode.setTranslationY(renderNode.translationY)
            renderNode.setElevation(renderNode.elevation)
            renderNode.setRotation(renderNode.rotation)
            renderNode.setRotationX(renderNode.rotationX)
            renderNode.setRotationY(renderNode.rotationY)
            renderNode.setCameraDistance(renderNode.cameraDistance)
            renderNode.setPivotX(renderNode.pivotX)
            renderNode.setPivotY(renderNode.pivotY)
            renderNode.setClipToOutline(renderNode.clipToOutline)
            // Unlike the neighbouring calls, this writes a fixed false rather than the current
            // value.
            renderNode.setClipToBounds(false)
            renderNode.setAlpha(renderNode.alpha)
            // The result is ignored; only the read itself happens.
            renderNode.isValid
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            applyShadowProperties(renderNode)
            discardDisplayList()
            // Set only after the whole sequence returns; if any call throws, the flag stays true
            // and the next instance runs the pass again.
            needsInit = false
        }

        if (disabled) throw NoClassDefFoundError()
    }

    /**
     * Drops the recorded drawing; the node shows nothing until clipPath is called again.
     */
    private fun discardDisplayList() {
        // API 24 and up uses RenderNodeDiscarder, older releases use RenderNodeDestroyer; both
        // receive the same node.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            RenderNodeDiscarder.discardDisplayList(renderNode)
        } else {
            RenderNodeDestroyer.destroyDisplayListData(renderNode)
        }
    }

    /**
     * Writes each shadow color back with its current value, so the colors are unchanged; does
     * nothing below API 28.
     */
    private fun applyShadowProperties(node: RenderNode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val helper = RenderNodeShadowColorHelper
            helper.setAmbientShadowColor(node, helper.getAmbientShadowColor(node))
            helper.setSpotShadowColor(node, helper.getSpotShadowColor(node))
        }
    }

    override fun getLeft(): Int {
        return left
    }

    fun setLeft(left: Int) {
        this.left = left
    }

    override fun getTop(): Int {
        return top
    }

    fun setTop(top: Int) {
        this.top = top
    }

    override fun getBottom(): Int {
        return bottom
    }

    fun setBottom(bottom: Int) {
        this.bottom = bottom
    }

    /**
     * Example: after setBounds(10, 20, 110, 70), width is 110 - 10 = 100 and height is 70 - 20 =
     * 50.
     */
    override fun getWidth(): Int {
        return getRight() - getLeft()
    }

    override fun getHeight(): Int {
        return bottom - top
    }

    /**
     * Must run before clipPath, which sizes its canvas from these cached bounds.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        // The fields are updated before the node call and whatever its Boolean result, so the
        // getters always return the last requested bounds.
        setLeft(left)
        setTop(top)
        setRight(right)
        setBottom(bottom)
        return renderNode.setLeftTopRightBottom(left, top, right, bottom)
    }

    override fun getRight(): Int {
        return right
    }

    fun setRight(right: Int) {
        this.right = right
    }

    /**
     * Replays the recorded node; the cast throws ClassCastException when the canvas is not a
     * DisplayListCanvas.
     */
    override fun draw(canvas: Canvas) {
        (canvas as DisplayListCanvas).drawRenderNode(renderNode)
    }

    /**
     * Answers from the cached field, whereas getClipToOutline asks the node directly.
     */
    override fun getClipToBounds(): Boolean {
        return clipToBounds
    }

    /**
     * After this, hasDisplayList reports false until clipPath records again.
     */
    override fun invalidate() {
        discardDisplayList()
    }

    override fun setHasOverlappingRendering(hasOverlappingRendering: Boolean): Boolean {
        return renderNode.setHasOverlappingRendering(hasOverlappingRendering)
    }

    override fun setClipToBounds(clipToBounds: Boolean) {
        this.clipToBounds = clipToBounds
        renderNode.setClipToBounds(clipToBounds)
    }

    override fun getClipToOutline(): Boolean {
        return renderNode.clipToOutline
    }

    /**
     * Ignored below API 28, so a color set there is never returned by getSpotShadowColor.
     */
    override fun setSpotShadowColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            RenderNodeShadowColorHelper.setSpotShadowColor(renderNode, color)
        }
    }

    override fun getSpotShadowColor(): Int {
        // opaque black below API 28
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            RenderNodeShadowColorHelper.getSpotShadowColor(renderNode)
        } else -16777216
    }

    override fun hasDisplayList(): Boolean {
        return renderNode.isValid
    }

    override fun getRotationX(): Float {
        return renderNode.rotationX
    }

    override fun setRotationX(value: Float) {
        renderNode.setRotationX(value)
    }

    override fun getRotationY(): Float {
        return renderNode.rotationY
    }

    override fun setRotationY(value: Float) {
        renderNode.setRotationY(value)
    }

    override fun getScaleX(): Float {
        return renderNode.scaleX
    }

    override fun setScaleX(value: Float) {
        renderNode.setScaleX(value)
    }

    override fun getScaleY(): Float {
        return renderNode.scaleY
    }

    override fun setScaleY(value: Float) {
        renderNode.setScaleY(value)
    }

    override fun getTranslationX(): Float {
        return renderNode.translationX
    }

    override fun setTranslationX(value: Float) {
        renderNode.setTranslationX(value)
    }

    override fun getTranslationY(): Float {
        return renderNode.translationY
    }

    override fun setTranslationY(value: Float) {
        renderNode.setTranslationY(value)
    }

    override fun getPivotX(): Float {
        return renderNode.pivotX
    }

    override fun setPivotX(value: Float) {
        renderNode.setPivotX(value)
    }

    override fun getPivotY(): Float {
        return renderNode.pivotY
    }

    override fun setPivotY(value: Float) {
        renderNode.setPivotY(value)
    }

    override fun getMatrix(matrix: Matrix) {
        renderNode.getMatrix(matrix)
    }

    /**
     * Z rotation maps to the node's plain rotation property.
     */
    override fun getRotationZ(): Float {
        return renderNode.rotation
    }

    override fun setRotationZ(value: Float) {
        renderNode.setRotation(value)
    }

    override fun getAlpha(): Float {
        return renderNode.alpha
    }

    override fun setAlpha(value: Float) {
        renderNode.setAlpha(value)
    }

    override fun getElevation(): Float {
        return renderNode.elevation
    }

    override fun setElevation(value: Float) {
        renderNode.setElevation(value)
    }

    override fun setOutline(outline: Outline?) {
        renderNode.setOutline(outline)
    }

    override fun setClipToOutline(clipToOutline: Boolean) {
        renderNode.setClipToOutline(clipToOutline)
    }

    override fun clipPath(path: Path?, drawBlock: (Canvas) -> Unit) {
        // The canvas size comes from the cached bounds, for example 100 x 50 for the bounds above;
        // with no prior setBounds it is 0 x 0.
        val canvas = renderNode.start(width, height)
        // The save here is paired with the restore after drawBlock; both check the same path, so
        // they always match.
        path?.apply {
            canvas.save()
            canvas.clipPath(this)
        }
        drawBlock(canvas)
        if (null != path) canvas.restore()
        // Finishes the recording with the canvas returned by start; the node's display list, which
        // hasDisplayList checks, comes from this step.
        renderNode.end(canvas)
    }
}
