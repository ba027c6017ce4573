/*
 * Draws a video texture inside a GL view, with optional overlay layers on top. Main-thread setters
 * change the viewId, scale type, rotation and clip, and resetting lastImageWidth to -1 makes the
 * render thread's configureBounds recompute drawRect and report the new layout to native code.
 * Attaching to a new root binds a fresh NativeTexture through nativeInit. Detaching releases and
 * recycles it, and both do this while holding GLRootImpl's update lock and the root's
 * render-thread lock. Each frame, render clips and draws the background, then renderContent fits,
 * mirrors and rotates the texture, draws the layers and logs frame statistics.
 */
package com.tencent.xcast

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.tencent.avlab.sdk.Platform
import com.tencent.avlab.sdk.XcastVariant

open class GLVideoView : GLView() {
    /**
     * An overlay texture placed in container coordinates: _left/_top sit inside a _containerWidth
     * x _containerHeight space, which calcPosition maps into the parent's drawRect. The fields are
     * volatile so the render thread sees values written from another thread.
     */
    class ViewLayer @MainThread private constructor(private val _parent: GLVideoView, private val _texture: BasicTexture?) :
        NativeObject() {
        @Volatile
        private var _left = 0.0

        @Volatile
        private var _top = 0.0

        @Volatile
        private var _containerWidth: Int = 0

        @Volatile
        private var _containerHeight: Int = 0

        @Volatile
        private var _visible = false

        private val drawRect = Rect()

        @WorkerThread
        private fun calcPosition(rotationDegree: Int) {
            // Copied into locals so the positive check and the divisions below use the same
            // values. With a zero size, drawRect keeps its previous position.
            val cw = _containerWidth
            val ch = _containerHeight

            if (cw > 0 && ch > 0) {
                // Under a 90/270 rotation the parent's axes are swapped. Example at 0°: parent
                // drawRect (0,100,640,460), container 1280x720, _left=640, _top=0, texture 320x180
                // gives (320,100,480,190).
                val isRotated90 = rotationDegree % 180 != 0
                val parentRect = _parent.drawRect
                val xBase = if (isRotated90) parentRect.top else parentRect.left
                val yBase = if (isRotated90) parentRect.left else parentRect.top
                val wLimit = if (isRotated90) parentRect.height() else parentRect.width()
                val hLimit = if (isRotated90) parentRect.width() else parentRect.height()
                drawRect.left = xBase + (_left * wLimit / cw).toInt()
                drawRect.top = yBase + (_top * hLimit / ch).toInt()
                // Integer math, multiplied before dividing. Only render calls this, after checking
                // that _texture is non-null.
                drawRect.right = drawRect.left + _texture!!.width * wLimit / cw
                drawRect.bottom = drawRect.top + _texture.height * hLimit / ch
            }
        }

        @WorkerThread
        internal fun render(canvas: GLCanvas, rotationDegree: Int) {
            if (_texture != null && _visible) {
                // Rotating by 360-rotationDegree about the same centre that renderContent used
                // cancels its rotation, because halfWidth/halfHeight equal its centerX/centerY.
                // save/restore keep this undo local to this layer.
                if (rotationDegree > 0) {
                    canvas.save()
                    val halfWidth = _parent.width / 2
                    val halfHeight = _parent.height / 2
                    if (rotationDegree % 180 == 0) {
                        canvas.translate(halfWidth.toFloat(), halfHeight.toFloat())
                    } else {
                        canvas.translate(halfHeight.toFloat(), halfWidth.toFloat())
                    }
                    canvas.rotate((360 - rotationDegree).toFloat(), 0.0f, 0.0f, 1.0f)
                    canvas.translate(-halfWidth.toFloat(), -halfHeight.toFloat())
                }
                calcPosition(rotationDegree)
                _texture.draw(canvas, drawRect.left, drawRect.top, drawRect.width(), drawRect.height())
                if (rotationDegree > 0) {
                    canvas.restore()
                }
            }
        }

    }

    /**
     * The video's target rectangle in layout space, swapped for 90/270, computed by
     * configureBounds. An empty rect means it must be recomputed. ViewLayer also reads it.
     */
    protected val drawRect = Rect()

    /**
     * Scratch rect reused by render so no Rect is allocated per frame.
     */
    private val _tempRect = Rect()

    private var _viewId = ""

    @get:AnyThread
    @set:AnyThread
    var videoViewEvent: IRenderControl.VideoViewEvent? = null

    @get:MainThread
    @set:MainThread
    var clip: Rect = Rect()
        set(value) {
            // Copies the values, so later changes to the caller's Rect have no effect. An empty
            // clip makes render clip to the full bounds.
            field.set(value)
        }

    @get:MainThread
    @set:MainThread
    var scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE
        set(value) {
            if (value != field) {
                field = value
                // The -1 sentinel never equals a real width, so the next configureBounds
                // recomputes drawRect and fires the size and layout events again.
                lastImageWidth = -1
            }
        }

    @get:MainThread
    @set:MainThread
    override var viewId: String
        get() = _viewId
        set(viewId) {
            // Native code is only told about real changes. If the native call fails, this is only
            // logged, and _viewId already holds the new value.
            if (_viewId != viewId) {
                _viewId = viewId
                lastImageWidth = -1

                if (!nativeChangeViewId(viewId)) {
                    Platform.logDebug(TAG, "rd|${hashCode()}.change.id.failed")
                }
            }
        }

    /**
     * When set, renderContent flips the picture so that x becomes width - x.
     */
    var mirrorHorizontal = false

    protected open var layers: Array<ViewLayer>? = null

    /**
     * Created in onAttachToRoot and null after onDetachFromRoot. renderContent draws nothing while
     * it is null.
     */
    protected open var imageTexture: BasicTexture? = null

    /**
     * These cache the source size and rotation last handled by configureBounds, so the events fire
     * only on change.
     */
    private var lastImageWidth = -1

    private var lastImageHeight = -1

    private var lastImageRotate = -1

    /**
     * While the value is UNKNOWN, the texture's own rotateDegree is used.
     */
    private var _rotationDegree = XCRootView.Rotation.XC_ROTATION_UNKNOWN.rotationDegree

    // stats
    private var totalRenderCount = 0
    /**
     * These accumulate over a window of 300 frames and are reset when the window is logged.
     */
    private var totalRenderTimeInMs = 0
    private var lastRenderLogTime = 0L

    var rotationDegree: Int
        get() = _rotationDegree
        @MainThread
        set(value) {
            Platform.logInfo(TAG, "rd|${hashCode()}.${_viewId}.set.rotation=${value}")
            // Only values of 360 or more are wrapped (450 becomes 90). A change repaints only
            // while the view is visible.
            var degree = value
            if (degree >= 360) {
                degree %= 360
            }
            if (_rotationDegree != degree) {
                _rotationDegree = degree
                if (visibility == View.VISIBLE) {
                    invalidate()
                }
            }
        }

    @WorkerThread
    private fun layoutChangeEventDispatch(
        scaleType: Int,
        viewX: Int,
        viewY: Int,
        videoX: Int,
        videoY: Int,
        viewW: Int,
        viewH: Int,
        videoW: Int,
        videoH: Int,
    ) {
        // Each x,y,w,h group becomes left/top/right/bottom, with right = x + w, inside a
        // "layout-changed" event keyed by the view id.
        val data = XcastVariant()
        data.set("type", "layout-changed")
        data.set("stream-id", viewId)
        data.set("scale-type", scaleType)
        val viewRect = XcastVariant()
        viewRect.set("left", viewX)
        viewRect.set("top", viewY)
        viewRect.set("right", viewX + viewW)
        viewRect.set("bottom", viewY + viewH)
        data.set("view-rect", viewRect)
        val videoRect = XcastVariant()
        videoRect.set("left", videoX)
        videoRect.set("top", videoY)
        videoRect.set("right", videoX + videoW)
        videoRect.set("bottom", videoY + videoH)
        data.set("video-rect", videoRect)
        nativeLayoutChangeEventDispatch(data)
    }

    // main thread
    init {
        backgroundColor = Color.BLACK
    }

    @MainThread
    private fun lockRoot(): GLRoot? {
        // Returns the root even when it is null, so that it can always be passed to unlockRoot.
        val root: GLRoot? = glRoot
        if (null != root) {
            root.lockRenderThread()
        }
        return root
    }

    @MainThread
    private fun unlockRoot(root: GLRoot?) {
        root?.unlockRenderThread()
    }

    @MainThread
    fun clear() {
        nativeClear()
    }

    @WorkerThread
    protected fun configureBounds() {
        // Requires imageTexture to be non-null; renderContent calls this only inside its null
        // check. The do/while(false) lets break act as an early exit.
        var width = imageTexture!!.width
        var height = imageTexture!!.height
        var rotate = imageTexture!!.rotateDegree

        // A rotation set explicitly on the view overrides the texture's own rotation.
        if (rotationDegree != XCRootView.Rotation.XC_ROTATION_UNKNOWN.rotationDegree) {
            rotate = rotationDegree;
        }

        val viewWidth = this.width
        val viewHeight = this.height
        do {
            // With no source or view size, drawRect keeps its previous value.
            if (width <= 0 || height <= 0 || viewWidth <= 0 || viewHeight <= 0) {
                break
            }
            // update only if source size, rotation or scale type changed
            if (lastImageWidth != width || lastImageHeight != height
                || lastImageRotate != rotate || drawRect.isEmpty
            ) {
                val rotatePortrait = rotate % 180 != 0
                if (width != lastImageWidth || height != lastImageHeight || rotate != lastImageRotate) {
                    if (rotatePortrait) {
                        // Reports the size as displayed: 1280x720 rotated 90 is reported as
                        // 720x1280.
                        videoViewEvent?.onImageSizeChange(height, width)
                    } else {
                        videoViewEvent?.onImageSizeChange(width, height)
                    }
                    lastImageWidth = width
                    lastImageHeight = height
                    lastImageRotate = rotate
                }

                var drawWidth: Int
                var drawHeight: Int
                var drawOffsetX = 0
                var drawOffsetY = 0

                var layoutWidth = this.width
                var layoutHeight = this.height
                // Swapping puts the layout into the texture's unrotated frame, which
                // renderContent's rotation then turns back.
                if (rotatePortrait) {
                    val tmp = layoutWidth
                    layoutWidth = layoutHeight
                    layoutHeight = tmp
                }

                // True when the image is wider than the layout. Example: layout 1080x1920 with
                // image 1280x720 gives 1920*1280/720 = 3413 > 1080, so the check is true.
                val scaleToFitLayoutHeight = (layoutHeight * width / height) > layoutWidth

                // With the example above, CENTER_INSIDE gives 1080x607 at offset y 656, and
                // CENTER_CROP gives 3413x1920 at offset x -1166. Negative offsets are cut off by
                // the clip in renderContent. Scale types other than the three centred ones stretch
                // with zero offsets.
                when (scaleType) {
                    ImageView.ScaleType.CENTER_INSIDE -> {
                        // fit the whole image inside this GLView
                        if (scaleToFitLayoutHeight) {
                            // scale to fit the layout width
                            drawHeight = height * layoutWidth / width
                            drawWidth = layoutWidth
                        } else {
                            // scale to fit the layout height
                            drawHeight = layoutHeight
                            drawWidth = layoutHeight * width / height
                        }
                        // display the image on the center part of this GLView
                        drawOffsetX = (layoutWidth - drawWidth) / 2
                        drawOffsetY = (layoutHeight - drawHeight) / 2
                    }
                    ImageView.ScaleType.CENTER_CROP -> {
                        // crop the image to fit the GLView with the original proportion
                        if (scaleToFitLayoutHeight) {
                            // scale to fit the layout height
                            drawHeight = layoutHeight
                            drawWidth = layoutHeight * width / height
                        } else {
                            // scale to fit the layout width
                            drawHeight = height * layoutWidth / width
                            drawWidth = layoutWidth
                        }
                        // display the image on the center part of this GLView
                        drawOffsetX = (layoutWidth - drawWidth) / 2
                        drawOffsetY = (layoutHeight - drawHeight) / 2
                    }
                    ImageView.ScaleType.CENTER -> {
                        // No scaling at all; an image larger than the layout gets negative
                        // offsets.
                        drawHeight = height
                        drawWidth = width
                        // display the image on the center part of this GLView
                        drawOffsetX = (layoutWidth - drawWidth) / 2
                        drawOffsetY = (layoutHeight - drawHeight) / 2
                    }
                    else -> {
                        // stretch the image to fit the GLView
                        drawHeight = layoutHeight
                        drawWidth = layoutWidth
                    }
                }

                drawRect.left = drawOffsetX
                drawRect.top = drawOffsetY
                drawRect.right = drawOffsetX + drawWidth
                drawRect.bottom = drawOffsetY + drawHeight

                // Scale types other than CENTER_CROP and CENTER, including the stretch case, are
                // reported to native code as CENTER_INSIDE.
                val scaleTypeDeclared = when (scaleType){
                    ImageView.ScaleType.CENTER_CROP -> XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP.scaleType
                    ImageView.ScaleType.CENTER -> XCRootView.ScaleType.XC_SCALE_TYPE_CENTER.scaleType
                    else -> XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_INSIDE.scaleType
                };

                Platform.logInfo(TAG, "rd|${hashCode()}.id.${viewId}.recalc.xywh.${bounds.left}.${bounds.top}.${layoutWidth}.${layoutHeight}.draw.xywh.${drawOffsetX}.${drawOffsetY}.${drawWidth}.${drawHeight},rotate.${rotate}.scale.${scaleTypeDeclared}")

                // For exactly 90 or 270 degrees, every x/y and width/height pair is passed
                // swapped, so the event describes the rectangles along the view's own axes.
                if (rotate == XCRootView.Rotation.XC_ROTATION_90.rotationDegree || rotate == XCRootView.Rotation.XC_ROTATION_270.rotationDegree) {
                    layoutChangeEventDispatch(
                        scaleTypeDeclared,
                        bounds.top, bounds.left,
                        drawOffsetY, drawOffsetX,
                        layoutHeight, layoutWidth,
                        drawHeight, drawWidth)
                } else{
                    layoutChangeEventDispatch(
                        scaleTypeDeclared,
                        bounds.left, bounds.top,
                        drawOffsetX, drawOffsetY,
                        layoutWidth, layoutHeight,
                        drawWidth, drawHeight)
                }
            }
        } while (false)
    }

    @MainThread
    private external fun nativeClear()

    @MainThread
    private external fun nativeInit(viewId: String, texture: BasicTexture)

    @MainThread
    private external fun nativeUpdate(data: XcastVariant): Unit

    @MainThread
    private external fun nativeChangeViewId(viewId: String): Boolean

    /**
     * Runs on the render thread, from configureBounds.
     */
    @WorkerThread
    private external fun nativeLayoutChangeEventDispatch(event: XcastVariant): Unit

    @MainThread
    override fun onAttachToRoot(root: GLRoot) {
        // glRoot still holds the previous root here, before super.onAttachToRoot. Reattaching to
        // the same root does nothing.
        val lockedRoot = glRoot
        if (root != lockedRoot) {
            val newTexture = NativeTexture()
            // The update lock, plus the render lock when there is an old root, keeps frames from
            // drawing while the texture is swapped and the old one recycled. The finally block
            // always releases both.
            GLRootImpl.lockUpdate(true)
            lockedRoot?.lockRenderThread()
            try {
                nativeInit(viewId, newTexture)
                imageTexture?.let { oldTexture ->
                    if (GLRootImpl.LOG_ATTACH_DETACH && Log.isDebugBuild()) {
                        Platform.logDebug(TAG, "rd|${hashCode()}.at.old.tex.${oldTexture.hashCode()}")
                    }
                    oldTexture.recycle()
                }
                imageTexture = newTexture
            } finally {
                unlockRoot(lockedRoot)
                GLRootImpl.lockUpdate(false)
            }
            // super runs only after imageTexture holds the new texture.
            super.onAttachToRoot(root)
            if (GLRootImpl.LOG_ATTACH_DETACH) {
                Platform.logInfo(TAG, "rd|${hashCode()}.at.succ.tex.${imageTexture?.hashCode()}")
            }
        } else {
            // the view already attached to the root
            if (GLRootImpl.LOG_ATTACH_DETACH && Log.isDebugBuild()) {
                Platform.logDebug(TAG, "rd|${hashCode()}.at")
            }
        }
    }

    @MainThread
    override fun onDetachFromRoot() {
        // Captured before super.onDetachFromRoot so that the root locked below is the one held
        // when this method was entered.
        val lockedRoot = glRoot
        if (GLRootImpl.LOG_ATTACH_DETACH) {
            Platform.logInfo(TAG, "rd|${hashCode()}.de.start.tex.${imageTexture?.hashCode()}")
        }
        super.onDetachFromRoot()
        lockedRoot?.let { root ->
            GLRootImpl.lockUpdate(true)
            root.lockRenderThread()
            try {
                if (GLRootImpl.LOG_ATTACH_DETACH && Log.isDebugBuild()) {
                    Platform.logDebug(TAG, "rd|${hashCode()}.de.lock")
                }
                release()
                imageTexture?.recycle()
                imageTexture = null
                // Resetting the cached size makes the next attach report the image size and layout
                // again. lastImageRotate is not reset.
                lastImageWidth = -1
                lastImageHeight = -1
            } finally {
                unlockRoot(root)
                GLRootImpl.lockUpdate(false)
            }
        }
        if (GLRootImpl.LOG_ATTACH_DETACH) {
            Platform.logInfo(TAG, "rd|${hashCode()}.de.end")
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Forces the next configureBounds to refit the image to the new size, even if the source
        // did not change.
        drawRect.setEmpty()
        if (Log.isDebugBuild()) {
            Platform.logDebug(TAG, "rd|${hashCode()}.onLayout.xywh.${left}.${top}.${width}.${height}")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = measuredWidth
        var height = measuredHeight
        // With WRAP_CONTENT, the texture's pixel size replaces the measured size without regard to
        // the measure spec.
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT && imageTexture != null) {
            width = imageTexture!!.width
        }
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && imageTexture != null) {
            height = imageTexture!!.height
        }
        if (Log.isDebugBuild()) {
            Platform.logDebug(TAG, "rd|${hashCode()}.onMeasure.wh.${width}.${height}")
        }
        setMeasuredSize(width, height)
    }

    @WorkerThread
    override fun render(canvas: GLCanvas) {
        canvas.save()
        if (!clip.isEmpty) {
            // Example: bounds (100,100,500,400) and clip (0,0,300,300) intersect to
            // (100,100,300,300), which the offset turns into the view-local (0,0,200,200). No
            // overlap leaves an empty clip, so nothing is drawn.
            _tempRect.set(bounds)
            if (!_tempRect.intersect(clip)) {
                _tempRect.setEmpty()
            }
            _tempRect.offset(-bounds.left, -bounds.top)
            canvas.clip(
                _tempRect.left.toFloat(),
                _tempRect.top.toFloat(),
                _tempRect.right.toFloat(),
                _tempRect.bottom.toFloat()
            )
        } else {
            canvas.clip(0.0f, 0.0f, bounds.width().toFloat(), bounds.height().toFloat())
        }
        // The background is drawn before the content so the video covers it.
        renderBackground(canvas)
        renderContent(canvas)
        canvas.restore()
    }

    @WorkerThread
    protected open fun renderContent(canvas: GLCanvas) {
        imageTexture?.let { texture ->
            val t = System.currentTimeMillis()
            // A zero value marks the start of a new statistics window.
            if (lastRenderLogTime == 0L) {
                lastRenderLogTime = t
            }
            configureBounds()
            canvas.save()
            // Rotating 180° about the Y axis sends x to -x, and the translation shifts it back by
            // width.
            if (mirrorHorizontal) {
                canvas.rotate(180.0f, 0f, 1.0f, 0f)
                canvas.translate(-width.toFloat(), 0f)
            }
            val finalRotationDegree = if (rotationDegree != XCRootView.Rotation.XC_ROTATION_UNKNOWN.rotationDegree) rotationDegree else texture.rotateDegree
            val centerX = width / 2
            val centerY = height / 2
            // Rotates about the view centre. For 90/270 the translation back uses the swapped
            // centre, so the swapped layout space lines up: with a 1080x1920 view at 90°, the
            // steps are translate(540,960), rotate, then translate(-960,-540).
            if (finalRotationDegree != 0) {
                canvas.translate(centerX.toFloat(), centerY.toFloat())
                canvas.rotate(finalRotationDegree.toFloat(), 0.0f, 0.0f, 1.0f)
                if (finalRotationDegree % 180 == 0) {
                    canvas.translate(-centerX.toFloat(), -centerY.toFloat())
                } else {
                    canvas.translate(-centerY.toFloat(), -centerX.toFloat())
                }
            }
            // Keeps overflow from CENTER_CROP or CENTER inside the image rectangle, which lies
            // within the clip set in render.
            canvas.clip(
                drawRect.left.toFloat(),
                drawRect.top.toFloat(),
                drawRect.right.toFloat(),
                drawRect.bottom.toFloat()
            )
            texture.draw(
                canvas,
                drawRect.left,
                drawRect.top,
                drawRect.width(),
                drawRect.height()
            )

            // Layers receive the same degree so that each can undo this rotation.
            layers?.forEach { layer ->
                layer.render(canvas, finalRotationDegree)
            }
            canvas.restore()

            val now = System.currentTimeMillis()
            totalRenderTimeInMs += (now - t).toInt()
            totalRenderCount++
            if (totalRenderCount % 300 == 0) {
                Platform.logInfo(
                    TAG,
                    String.format("GLVideoView|%s rnd_fps:%.1f, rnd_time:%dms",
                        viewId,
                        (totalRenderCount * 1000.0 / (now - lastRenderLogTime)).toFloat(),
                        totalRenderTimeInMs / totalRenderCount)
                )
                totalRenderCount = 0
                totalRenderTimeInMs = 0
                lastRenderLogTime = 0L
            }
        }
    }

    @MainThread
    fun setViewBounds(left: Int, top: Int, right: Int, bottom: Int) {
        // Holds the render lock so a frame never sees new layout params with an old position. The
        // size comes from right - left and bottom - top, and layoutParams must already be set.
        val lockedRoot = lockRoot()
        var layout = layoutParams;
        layout.width = right - left;
        layout.height = bottom - top;
        setLeft(left)
        setTop(top)
        requestLayout()
        unlockRoot(lockedRoot)
    }

    @MainThread
    fun update(data: XcastVariant) {
        nativeUpdate(data)
    }

    companion object {
        private const val TAG = "GLVideoView"
    }
}
