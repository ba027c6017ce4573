/*
 * Wraps one android.hardware.Camera in a CameraHolder. The expected order is open, setViewSize,
 * setPreviewTexture and startPreview, and close stops the preview before releasing the camera.
 * startPreview passes each non-null frame to the callback, together with this object.
 * displayOrientation, previewSize and viewSize feed the mapping between view coordinates and
 * preview-frame coordinates. Each parameter change reads the camera parameters, edits them and
 * writes them back.
 */
package com.tencent.wemeet.scanlib.camera

import android.graphics.Point
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.Camera

/**
 * The scan view's camera: the back camera through android.hardware.Camera, kept in a
 * [CameraHolder]. Preview frames (NV21) go to the callback set with [setPreviewFrameCallback];
 * [getScaleRate] and [calculateCropRect] map between preview and view coordinates.
 */
@Suppress("DEPRECATION")
open class BaseScanCamera : CameraController {

    private val holder = CameraHolder()
    private var previewing = false
    private var previewSize: Point = Point(0, 0)
    /**
     * Defaults to 90, so until setDisplayOrientation is called the mapping treats the preview as
     * turned.
     */
    private var displayOrientation = 90
    private var viewSize = Point(0, 0)
    private var frameCallback: ((ByteArray, CameraController) -> Unit)? = null

    /** Opens the back camera; false when there is none or it can't be opened. */
    fun open(): Boolean {
        // If a camera is already open, returns true without reopening.
        if (isOpen) return true
        return try {
            // Stays 0 when no camera faces back, so the first camera is opened instead.
            var id = 0
            val info = Camera.CameraInfo()
            for (i in 0 until Camera.getNumberOfCameras()) {
                Camera.getCameraInfo(i, info)
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    id = i
                    break
                }
            }
            val camera = Camera.open(id) ?: return false
            holder.camera = camera
            holder.cameraId = id
            // Taken from the camera's current parameters, so getPreviewSize has a value even
            // before setPreviewSize is called.
            val size = camera.parameters?.previewSize
            if (size != null) previewSize = Point(size.width, size.height)
            true
        } catch (e: RuntimeException) {
            holder.camera = null
            false
        }
    }

    override fun close() {
        // Removes the frame callback first, so no frame arrives after close.
        stopPreview()
        holder.camera?.release()
        holder.camera = null
    }

    override fun getPreviewSize(): Point = previewSize

    override fun isOpen(): Boolean = holder.camera != null

    override fun isPreviewing(): Boolean = previewing

    override fun setDisplayOrientation(degrees: Int) {
        displayOrientation = degrees
        holder.camera?.setDisplayOrientation(degrees)
    }

    /**
     * Stored even when no camera is open; it reaches the camera only when one is.
     */
    override fun setPreviewSize(previewSize: Point) {
        this.previewSize = previewSize
        holder.camera?.let { camera ->
            camera.parameters?.let {
                it.setPreviewSize(previewSize.x, previewSize.y)
                camera.parameters = it
            }
        }
    }

    override fun setPreviewTexture(texture: SurfaceTexture?) {
        holder.camera?.setPreviewTexture(texture)
    }

    override fun startPreview() {
        val camera = holder.camera ?: return
        camera.setPreviewCallback { data, _ ->
            if (data != null) frameCallback?.invoke(data, this)
        }
        camera.startPreview()
        previewing = true
    }

    fun stopPreview() {
        holder.camera?.setPreviewCallback(null)
        holder.camera?.stopPreview()
        previewing = false
    }

    fun setPreviewFrameCallback(callback: ((ByteArray, CameraController) -> Unit)?) {
        frameCallback = callback
    }

    /** The size of the view that shows the preview, for the coordinate mapping. */
    fun setViewSize(width: Int, height: Int) {
        viewSize = Point(width, height)
    }

    fun getRotation(): Int = displayOrientation

    fun getZoom(): Int = holder.camera?.parameters?.zoom ?: 0

    fun setZoom(zoom: Int) {
        val camera = holder.camera ?: return
        val params = camera.parameters ?: return
        if (!params.isZoomSupported) return
        // Clamped to the camera's range: with maxZoom 30, setZoom(50) sets 30 and setZoom(-5) sets
        // 0.
        params.zoom = zoom.coerceIn(0, params.maxZoom)
        camera.parameters = params
    }

    /**
     * At 90 or 270 degrees the frame's x axis runs along the view's height.
     */
    private fun turned() = displayOrientation == 90 || displayOrientation == 270

    /** View pixels per preview pixel, along the view's width. */
    fun getScaleRate(): Float {
        // For a 1920x1080 preview at 90 degrees and a 720-pixel-wide view, the rate is 720/1080 ≈
        // 0.667. An unset size gives 1.
        val previewAcross = if (turned()) previewSize.y else previewSize.x
        if (previewAcross <= 0 || viewSize.x <= 0) return 1f
        return viewSize.x.toFloat() / previewAcross
    }

    /** Maps a rect in view coordinates to the preview frame's coordinates. */
    fun calculateCropRect(viewRect: Rect): Rect {
        val rate = getScaleRate()
        // When turned, the view's y values become frame x values. For view rect (100,200,500,600)
        // at rate 0.5, the result is (400,200,1200,1000).
        val r = if (turned()) {
            Rect((viewRect.top / rate).toInt(), (viewRect.left / rate).toInt(),
                (viewRect.bottom / rate).toInt(), (viewRect.right / rate).toInt())
        } else {
            Rect((viewRect.left / rate).toInt(), (viewRect.top / rate).toInt(),
                (viewRect.right / rate).toInt(), (viewRect.bottom / rate).toInt())
        }
        // Only the right and bottom edges are clamped to the preview size.
        r.right = minOf(r.right, previewSize.x)
        r.bottom = minOf(r.bottom, previewSize.y)
        return r
    }

    fun isTorchSupported(): Boolean =
        holder.camera?.parameters?.supportedFlashModes?.contains(Camera.Parameters.FLASH_MODE_TORCH) == true

    fun setTorch(on: Boolean) {
        val camera = holder.camera ?: return
        val params = camera.parameters ?: return
        params.flashMode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        camera.parameters = params
    }

    /** Focuses on [area] (view coordinates); null leaves the camera's own focus. */
    fun setFocusArea(area: Rect?) {
        val camera = holder.camera ?: return
        if (area == null || viewSize.x <= 0 || viewSize.y <= 0) return
        val params = camera.parameters ?: return
        if (params.maxNumFocusAreas <= 0) return
        // Camera areas run from -1000 to 1000 across the frame.
        val focus = Rect(area.left * 2000 / viewSize.x - 1000, area.top * 2000 / viewSize.y - 1000,
            area.right * 2000 / viewSize.x - 1000, area.bottom * 2000 / viewSize.y - 1000)
        focus.intersect(-1000, -1000, 1000, 1000)
        // 1000 is the largest weight a Camera.Area accepts.
        params.focusAreas = listOf(Camera.Area(focus, 1000))
        camera.parameters = params
        // Starts a focus pass without waiting for its result.
        camera.autoFocus(null)
    }
}
