/*
 * Builds a tree of layer nodes that mirrors a RenderStroke tree and draws it onto Android
 * canvases. Each non-root node tries to get a CanvasRenderer: RenderNodeLayerApi29 on Q and newer,
 * or RenderNodeWrapper on M through P until one construction fails. On a hardware-accelerated
 * canvas a node re-records its display list into the renderer when dirty and then draws the
 * renderer; otherwise it applies transform, alpha and clipping to the canvas itself and replays
 * the display list. Setting layerData, changing children or toggling visibility marks the node and
 * every ancestor dirty, while updateProperties pushes new properties straight into an existing
 * renderer.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import com.tencent.wemeet.nxui.NXViewRoot
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.Collections
import kotlin.math.roundToInt
import render.RenderStroke
import app.ui.OutlineClipper
import app.ui.spToPixels

class LayerNode private constructor(
    private val _id: Long,
    parent: LayerNode?,
    private val _children: ArrayList<LayerNode>,
    val ownerView: NXViewRoot,
    private var hidden: Boolean,
    private val root: Boolean
) {

    companion object {
        /**
         * Shared by every node: once one RenderNodeWrapper construction throws, later nodes stop
         * trying and fall back to drawing without a renderer.
         */
        private var canCreateViewLayer = true

        fun build(
            node: RenderStroke,
            ownerView: NXViewRoot,
            parent: LayerNode?,
            function: ((LayerNode) -> Unit)?
        ): LayerNode {
            val childrenCount = node.childCount
            // The hidden and root states are both read from this one flags value through
            // RenderStroke's helpers.
            val hasBit = node.flags
            val list = ArrayList<LayerNode>(childrenCount)
            val layerNode = LayerNode(
                node.id,
                parent,
                list,
                ownerView,
                RenderStroke.hasHiddenFlag(hasBit),
                RenderStroke.hasRootFlag(hasBit)
            )
            // Children are built depth-first before the callback runs on their parent, so the
            // callback sees nodes in post-order; a root with two leaves calls it for leaf 0, then
            // leaf 1, then the root.
            repeat(childrenCount) {
                list.add(build(node.getChild(it), ownerView, layerNode, function))
            }
            function?.invoke(layerNode)
            return layerNode
        }
    }

    private var dirty = true

    private var parent: LayerNode?

    private val layer: CanvasRenderer? = if (root) {
        null
    } else run {
        // RenderNodeLayerApi29's constructor always yields an object, so on Q and newer the right
        // side of the elvis is never evaluated.
        val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RenderNodeLayerApi29(ownerView)
        } else {
            null
        } ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && canCreateViewLayer) {
            try {
                RenderNodeWrapper(ownerView).apply {
                    setHasOverlappingRendering(false)
                }
            } catch (t: Throwable) {
                // The failure is logged, the shared flag is cleared and this node gets a null
                // layer, which routes its drawing through the software path in draw.
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, t, "LayerNode.kt", "<init>", 78)
                canCreateViewLayer = false
                return@run null
            }
        } else null
        value
    }


    private var clipChildren = false


    init {
        this.parent = parent
        layer?.setHasOverlappingRendering(false)
    }

    val children: List<LayerNode>
        get() = _children

    var layerData: LayerData? = null
        set(value) {
            field = value
            val properties = value?.properties
            // Root nodes leave the clipper untouched; a null value or missing properties reset it
            // to a bounds outline with no clip and zero elevation.
            if (!root) {
                stateStyle.setType(
                    properties?.outline ?: OutlineClipper.BoundsOutline,
                    properties?.clip == true,
                    properties?.elevation ?: 0f
                )
            }
            invalidate()
        }

    fun getId(): Long {
        return _id
    }

    private fun drawChildren(canvas: Canvas) {
        children.forEach {
            it.draw(canvas)
        }
    }

    private fun drawChildrenWithOffset(canvas: Canvas, data: LayerData) {
        canvas.save()
        val rect = data.bounds
        canvas.translate(rect.left.toFloat(), rect.top.toFloat())
        drawChildren(canvas)
        canvas.restore()
    }

    /**
     * Returns false for the root or when clipping is off. With clipping on, the result is true
     * unless the node is recording into a renderer; in that case it is true only if the renderer
     * clips to bounds while the clipper reports no clip.
     */
    private fun shouldUseLayer(recording: Boolean): Boolean {
        return if (root) false
        else {
            val data = layerData
            if (data == null || !data.properties.clip) {
                false
            } else if (recording && layer != null) {
                if (layer.getClipToBounds() && !stateStyle.isClipped()) {
                    true
                } else false
            } else true
        }
    }

    private val paint = Paint()

    private val drawContext = DrawContext(
        ownerView.context.resources.displayMetrics.spToPixels(),
        this::drawChildren
    )
    private fun drawDisplayList(canvas: Canvas, paint: Paint, data: LayerData) {
        val displayList = data.displayList
        // With an empty display list the children are drawn directly; otherwise they are drawn
        // only when an item calls back into drawContext, which holds drawChildren.
        if (displayList.isEmpty()) drawChildren(canvas)
        else {
            displayList.forEach {
                // Paint is reset before each item so one item's paint state never carries over
                // into the next.
                paint.reset()
                it.draw(drawContext, canvas, paint)
            }
        }
    }

    private fun drawLayer(canvas: Canvas, data: LayerData, recording: Boolean) {
        val shouldUseLayer = shouldUseLayer(recording)
        // The returned count lets restoreToCount undo both this save and the optional saveLayer
        // below in one call.
        val saveCount = canvas.save()
        // While recording, the transform, alpha and offset are left out because applyProperties
        // has already set bounds, transforms and alpha on the renderer itself.
        if (!recording) {
            canvas.concat(matrix)
        }
        if (!recording && data.properties.alpha < 1f) {
            // Alpha is mapped to 0..255 and clamped; for example 0.5 becomes 127.5, which rounds
            // to 128.
            paint.alpha = (data.properties.alpha * 0xff).roundToInt().coerceIn(0..255)
            val rect = data.bounds
            canvas.saveLayer(
                rect.left.toFloat(),
                rect.top.toFloat(),
                rect.right.toFloat(),
                rect.bottom.toFloat(),
                paint
            )
        }
        if (!recording) {
            // Move the origin to the layer's top-left corner
            val rect = data.bounds
            canvas.translate(rect.left.toFloat(), rect.top.toFloat())
        }
        if (shouldUseLayer) {
            stateStyle.draw(canvas, data.bounds)
        }
        drawDisplayList(canvas, paint, data)
        canvas.restoreToCount(saveCount)
    }

    private fun updateDisplayList(renderer: CanvasRenderer) {
        // Re-records when the node is dirty or the renderer has lost its display list; nothing
        // happens if layerData is null, and in that case dirty also stays set.
        if (dirty || !renderer.hasDisplayList()) {
            layerData?.run {
                // Dirty is cleared before recording, so an invalidate issued during recording
                // leaves the node dirty again.
                dirty = false
                applyProperties(renderer, bounds, properties)
                stateStyle.applyOutline(renderer)

                renderer.clipPath(null) {
                    drawLayer(it, this, true)
                }
            }
        }
    }

    private fun applyProperties(renderer: CanvasRenderer, rect: Rect, properties: LayerProperties) {
        // Each setter runs only when the renderer's current value differs, so unchanged properties
        // cost a getter call and nothing more.
        if (renderer.getLeft() != rect.left || renderer.getTop() != rect.top ||
            renderer.getRight() != rect.right || renderer.getBottom() != rect.bottom
        ) {
            renderer.setBounds(rect.left, rect.top, rect.right, rect.bottom)
        }

        if (renderer.getScaleX() != properties.scaleX) {
            renderer.setScaleX(properties.scaleX)
        }
        if (renderer.getScaleY() != properties.scaleY) {
            renderer.setScaleY(properties.scaleY)
        }

        if (renderer.getAlpha() != properties.alpha) {
            renderer.setAlpha(properties.alpha)
        }

        // clipChildren holds the last clipToOutline value and drives the renderer's
        // overlapping-rendering flag only when that value changes.
        if (clipChildren != properties.clipToOutline) {
            clipChildren = properties.clipToOutline
            renderer.setHasOverlappingRendering(clipChildren)
        }

        if (renderer.getTranslationX() != properties.translationX) {
            renderer.setTranslationX(properties.translationX)
        }

        if (renderer.getTranslationY() != properties.translationY) {
            renderer.setTranslationY(properties.translationY)
        }

        if (renderer.getRotationX() != properties.rotationX) {
            renderer.setRotationX(properties.rotationX)
        }

        if (renderer.getRotationY() != properties.rotationY) {
            renderer.setRotationY(properties.rotationY)
        }

        if (renderer.getRotationZ() != properties.rotationZ) {
            renderer.setRotationZ(properties.rotationZ)
        }

        if (renderer.getPivotX() != properties.pivotX) {
            renderer.setPivotX(properties.pivotX)
        }

        if (renderer.getPivotY() != properties.pivotY) {
            renderer.setPivotY(properties.pivotY)
        }

        if (renderer.getElevation() != properties.elevation) {
            renderer.setElevation(properties.elevation)
        }

        if (renderer.getSpotShadowColor() != properties.spotShadowColor) {
            renderer.setSpotShadowColor(properties.spotShadowColor)
        }
        // When clipping is on, a clip shape from the clipper selects outline clipping and its
        // absence selects bounds clipping; the two flags never both end up true, and both are
        // false when clip is off.
        val hasClipShape = stateStyle.hasClipShape()
        val clipWithShape = properties.clip && hasClipShape
        val clipWithoutShape = properties.clip && !hasClipShape

        if (renderer.getClipToOutline() != clipWithShape) {
            renderer.setClipToOutline(clipWithShape)
        }

        if (renderer.getClipToBounds() != clipWithoutShape) {
            renderer.setClipToBounds(clipWithoutShape)
        }

    }

    private val matrix = Matrix()

    private val stateStyle = OutlineClipper()

    fun getParent(): LayerNode? {
        return parent
    }

    fun discardLayer() {
        // The renderer is invalidated whenever it holds a display list or is null; the subtree
        // walk that follows then invalidates this node's renderer and every descendant's.
        if (layer?.hasDisplayList() != false) {
            layer?.invalidate()
        }
        discardLayerTree()
    }

    fun discardLayerTree() {
        layer?.invalidate()
        this._children.forEach {
            it.discardLayerTree()
        }

    }

    fun releaseLayer() {
        discardLayer()
    }

    /**
     * Update display list if necessary, then draw the layer to the provided canvas.
     * If the node is hidden or has no layer data, this will no-op.
     *
     * @param parentCanvas Canvas to draw into
     */
    fun draw(parentCanvas: Canvas) {
        if (hidden) return
        if (layerData == null) return
        layer?.let {
            // The software path is used for any canvas that is not hardware-accelerated.
            if (parentCanvas.isHardwareAccelerated() != true) {
                if (root) {
                    drawChildrenWithOffset(parentCanvas, layerData!!)
                    dirty = false
                } else {
                    matrix.reset()
                    // The transform is copied from the renderer's own matrix, so it matches the
                    // values applyProperties stored there.
                    it.getMatrix(matrix)
                    drawLayer(parentCanvas, layerData!!, false)
                    dirty = false
                }
            } else {
                updateDisplayList(it)
                // Renderers with positive elevation are bracketed by two barrier calls, true
                // before the draw and false after it.
                val reverseBarrier = it.getElevation() > 0f
                if (reverseBarrier) {
                    CanvasBarrierHelper.insertBarrier(parentCanvas, true)
                }
                it.draw(parentCanvas)
                if (reverseBarrier) {
                    CanvasBarrierHelper.insertBarrier(parentCanvas, false)
                }
            }
        } ?: run {
            if (root) {
                drawChildrenWithOffset(parentCanvas, layerData!!)
                dirty = false
            } else {
                matrix.reset()
                // With no renderer, the transform is computed from the properties and the bounds
                // instead.
                layerData!!.properties.applyTransform(layerData!!.bounds, matrix)
                drawLayer(parentCanvas, layerData!!, false)
                dirty = false
            }
        }

    }

    /** Marks this node dirty; the ancestors are invalidated through LayerNode.parent */
    fun invalidate() {
        dirty = true
        // Dirtiness climbs to the root, so a change anywhere in the tree forces every ancestor to
        // re-record.
        parent?.invalidate()
    }

    /** Invalidates all the descendant layers */
    fun invalidateTree() {
        // Unlike invalidate, this goes down the tree and leaves the ancestors untouched.
        dirty = true
        this.children.forEach {
            it.invalidateTree()
        }
    }

    /**
     * Children are stored such that the 0th position is the bottom of the stack (the child
     * that should be drawn first).
     */
    fun addChild(index: Int, layerNode: LayerNode) {
        _children.add(index, layerNode)
        layerNode.parent = this
        // This node and its ancestors are marked dirty.
        invalidate()
    }

    fun swapChildren(index1: Int, index2: Int) {
        // Collections.swap throws IndexOutOfBoundsException when either index is out of range,
        // before anything is invalidated.
        Collections.swap(_children, index1, index2)
        invalidate()
    }

    fun removeChild(layerNode: LayerNode, recycle: Boolean) {
        // When recycling, the removed child's renderer content and that of its whole subtree are
        // discarded.
        _children.remove(layerNode)
        if (recycle) {
            layerNode.releaseLayer()
        }
        // Clearing parent means later invalidations of the detached child no longer reach this
        // node.
        layerNode.parent = null
        invalidate()
    }

    fun setHidden(hidden: Boolean) {
        // An unchanged value returns early so the ancestors are not dirtied needlessly.
        if (this.hidden == hidden) return
        this.hidden = hidden
        invalidate()
    }

    /**
     * Returns 0 when there is no layerData, 1 when the node has no renderer and must be redrawn
     * through invalidation, and 2 when the properties went straight into the renderer without
     * marking anything dirty.
     */
    fun updateProperties(properties: LayerProperties): Int {
        val data = layerData ?: return 0
        val layer = layer


        data.properties = properties
        // The clipper state is updated before applyProperties, which therefore sees the new clip
        // shape.
        stateStyle.setType(properties.outline, properties.clip, properties.elevation)
        if (layer == null) {
            this.invalidate()
            return 1
        }
        applyProperties(layer, data.bounds, data.properties)
        stateStyle.applyOutline(layer)
        return 2
    }

}
