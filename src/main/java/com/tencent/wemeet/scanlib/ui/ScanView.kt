package com.tencent.wemeet.scanlib.ui

import android.content.Context
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout
import com.tencent.wemeet.scanlib.ScanLibLog
import com.tencent.wemeet.scanlib.camera.BaseScanCamera
import com.tencent.wemeet.scanlib.camera.CameraController
import com.tencent.wemeet.scanlib.camera.CameraTaskRunner

/**
 * The camera part of the scan view: shows the preview of [mScanCamera] in a TextureView and hands
 * its frames to [onPreviewFrame] once [takeFirstFrame] has been called. Camera calls run on
 * [CameraTaskRunner]; the decoder is set up while the view is attached.
 */
open class ScanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    protected val mScanCamera: BaseScanCamera = BaseScanCamera()

    private val textureView = TextureView(context)
    private var surfaceTexture: SurfaceTexture? = null

    @Volatile
    private var takingFrames = false

    init {
        textureView.surfaceTextureListener = this
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mScanCamera.setPreviewFrameCallback { data, camera ->
            if (takingFrames) onPreviewFrame(data, camera)
        }
    }

    open fun onResume() {}

    open fun onPause() {}

    open fun initDecoder() {}

    open fun releaseDecoder() {}

    /** A preview frame (NV21) from [scanCamera], while frames are being taken. */
    open fun onPreviewFrame(data: ByteArray, scanCamera: CameraController) {}

    /** Image data the decoder hands up for frame [frameId]. */
    open fun handleImageData(frameId: Long, img: ByteArray) {}

    /** From now on preview frames go to [onPreviewFrame]. */
    open fun takeFirstFrame() {
        takingFrames = true
    }

    /** Opens the camera; [callback] runs once it is open. A camera that can't be opened is logged. */
    fun openCamera(callback: () -> Unit) {
        CameraTaskRunner.instance.execute {
            if (mScanCamera.open()) {
                mScanCamera.setDisplayOrientation(90)
                mScanCamera.setViewSize(width, height)
                surfaceTexture?.let { mScanCamera.setPreviewTexture(it) }
                callback()
            } else {
                ScanLibLog.e(TAG, "open camera failed")
            }
        }
    }

    /** Starts the preview of the open camera; [callback] runs once it is previewing. */
    fun startPreview(callback: () -> Unit) {
        CameraTaskRunner.instance.execute {
            mScanCamera.startPreview()
            if (mScanCamera.isPreviewing) {
                callback()
            }
        }
    }

    fun stopPreview() {
        takingFrames = false
        CameraTaskRunner.instance.execute {
            mScanCamera.stopPreview()
        }
    }

    /** Closes the camera; [callback] gets true once it is closed. */
    fun closeCamera(callback: ((Boolean) -> Unit)?) {
        takingFrames = false
        CameraTaskRunner.instance.execute {
            mScanCamera.close()
            callback?.invoke(!mScanCamera.isOpen)
        }
    }

    open fun setFocusArea(rect: Rect?) {
        CameraTaskRunner.instance.execute {
            mScanCamera.setFocusArea(rect)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mScanCamera.setViewSize(w, h)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initDecoder()
    }

    override fun onDetachedFromWindow() {
        closeCamera(null)
        releaseDecoder()
        super.onDetachedFromWindow()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceTexture = surface
        CameraTaskRunner.instance.execute {
            if (mScanCamera.isOpen) mScanCamera.setPreviewTexture(surface)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        surfaceTexture = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    companion object {
        private const val TAG = "ScanView"
    }
}
