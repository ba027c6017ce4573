/*
 * Drives a code scan by taking the camera through open, preview and first-frame steps, then
 * feeding cropped preview frames into a decode queue under a session id. startScan calls itself
 * again from each camera callback until the camera is previewing, and takeFirstFrame then opens a
 * decode session. onPause and stopScan tear all of this down and reset the session to zero. Decode
 * callbacks are posted to the UI thread and checked against the current session. Result points are
 * scaled into view coordinates before they reach onResults.
 */
package com.tencent.wemeet.scanlib.ui

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import com.tencent.wemeet.scanlib.ScanLibLog
import com.tencent.wemeet.scanlib.camera.BaseScanCamera
import com.tencent.wemeet.scanlib.camera.CameraController
import com.tencent.wemeet.scanlib.camera.CameraTaskRunner
import com.tencent.wemeet.scanlib.decoder.ScanDecodeQueue
import com.tencent.wemeet.scanlib.decoder.ScanDecodeQueue.DecodeResult
import kotlin.jvm.JvmOverloads

/**
 * 扫码视图
 */
open class ScanCodeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScanView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ScanCodeView"
    }

    // 当前会话的id
    protected var curSession = 0L

    // 相机关闭的回调
    protected var cameraCloseCallback: ((isSuccess: Boolean)->Unit)? = null

    // 识别回调的结果映射到预览View的坐标
    private fun scalePoint(scanPoint: Point): Point {
        // The camera's scale rate maps decoder coordinates onto the preview view; with rate 1.5,
        // (100, 201) becomes (150, 301), because toInt drops the fraction.
        val rate = mScanCamera.getScaleRate()
        return Point((scanPoint.x * rate).toInt(), (scanPoint.y * rate).toInt())
    }

    // 通知解码队列结束当前的会话，取流结束
    private fun stopDecodeSession() {
        // Zero means no session is active, so onPreviewFrame stops submitting frames and the
        // listener's session checks fail for later callbacks.
        decodeQueue.stopSession(curSession)
        curSession = 0L
    }

    // 为true时，相机打开结束后不再继续扫描
    private var resumed = true

    // 置位标记并停止扫描
    override fun onPause() {
        super.onPause()
        // Set before stopScan so that a camera-open callback still pending does not restart the
        // scan.
        resumed = true
        stopScan()
    }

    // 相机预览帧回调，裁剪出识别区域后提交给解码队列
    override fun onPreviewFrame(data: ByteArray, scanCamera: CameraController) {
        super.onPreviewFrame(data, scanCamera)
        // Frames that arrive before takeFirstFrame starts a session, or after it ends, are dropped
        // here.
        if (curSession != 0L && scanCamera.isPreviewing) {
            val previewSize = scanCamera.previewSize
            scanCamera as BaseScanCamera
            // The crop rect is derived from this view's size; a negative left or top is clamped to
            // zero, and if the rect is empty or inverted after clamping, it is logged and the
            // frame is skipped.
            val rect = scanCamera.calculateCropRect(Rect(0, 0, width, height))
            if (rect.left < 0) {
                rect.left = 0
            }
            if (rect.top < 0) {
                rect.top = 0
            }
            if (rect.width() <= 0 || rect.height() <= 0) {
                ScanLibLog.error(TAG, "error cropRect:$rect")
                return
            }
            decodeQueue.addDecodeTask(
                    data, previewSize, scanCamera.getRotation(), rect
            )
        }
    }

    // 清除标记并开始扫描
    override fun onResume() {
        super.onResume()
        resumed = false
        startScan()
    }

    // 接口暴露
    open fun onScanStarted() {}
    protected open fun onResults(session: Long, results: List<DecodeResult>) {}

    override fun takeFirstFrame() {
        // The current time in milliseconds serves as a non-zero session id; the session is started
        // before super.takeFirstFrame so the first frame is accepted.
        curSession = System.currentTimeMillis()
        decodeQueue.startSession(
                curSession,
                decodeListener)
        ScanLibLog.info(TAG, "takeFirstFrame  curSession =$curSession")
        super.takeFirstFrame()
        onScanStarted()
    }

    // 开始扫描
    open fun startScan() {
        // All camera steps run on the shared camera task runner; each asynchronous step calls
        // startScan again, so a closed camera goes through open, then preview, then takeFirstFrame
        // over three passes.
        CameraTaskRunner.instance.execute {
            if (!mScanCamera.isOpen) {
                ScanLibLog.info(TAG, "start openCamera ")
                // 相机打开是异步操作，打开结束后在回调中重新调用startScan
                openCamera {
                    ScanLibLog.info(TAG, "openCamera end isPause = $resumed")
                    // The camera-open callback continues to preview only while resumed is false,
                    // which holds between onResume and the next onPause.
                    if (!resumed) {
                        startScan()
                    }
                }
            } else if (!mScanCamera.isPreviewing) {
                ScanLibLog.info(TAG, "startPreview start ")
                startPreview {
                    ScanLibLog.info(TAG, "startPreview end ")
                    startScan()
                }
            } else {
                ScanLibLog.info(TAG, "takeOneShot start ")
                /**
                 * 相机已经打开并在预览，则直接调用抓取一帧的逻辑
                 */
                takeFirstFrame()
            }
        }
    }

    // 停止扫描
    open fun stopScan() {
        // Preview stops before the camera closes, and the decode session ends last, which resets
        // curSession to zero.
        stopPreview()
        closeCamera(cameraCloseCallback)
        stopDecodeSession()
    }

    // 设置聚焦区域
    override fun setFocusArea(rect: Rect?) {
        super.setFocusArea(rect)
        ScanLibLog.info(TAG, "setFocusArea $rect")
    }


    // 解码队列
    private val decodeQueue: ScanDecodeQueue by lazy { ScanDecodeQueue(context) }

    // 定义回调监听
    private val decodeListener = object : ScanDecodeQueue.DecodeCallback {
        override fun onResults(session: Long, results: List<DecodeResult>) {
            if (results.isNotEmpty()) {
                // 停止识别会话
                if (curSession == session && session != 0L) {
                    stopScan()
                }
                post {
                    // Each result's points list is replaced with scaled copies before subclasses
                    // see it.
                    results.forEach { decodeResult ->
                        val points = decodeResult.code.points
                        val newPoints: ArrayList<Point> = ArrayList(points.size)
                        for (po in points) {
                            newPoints.add(scalePoint(po))
                        }
                        decodeResult.code.points = newPoints
                    }
                    this@ScanCodeView.onResults(session, results)
                }
            }
        }

        override fun onZoomInfo(session: Long, param: Bundle) {
            post {
                if (session == curSession && session != 0L) {
                    if (param.containsKey("param_zoom_ratio")) {
                        val zoomRatio = param.getFloat("param_zoom_ratio", 0F)
                        // The ratio multiplies the current zoom, so ratio 2.0 at zoom 10 sets zoom
                        // 20; an absent key, or a ratio of zero or less, leaves the zoom
                        // unchanged.
                        if (zoomRatio > 0 && mScanCamera.isPreviewing) {
                            val zoom = (zoomRatio * mScanCamera.getZoom()).toInt()
                            mScanCamera.setZoom(zoom)
                        }
                    }
                }
            }
        }

        override fun onImageData(session: Long, frameId: Long, img: ByteArray) {
            post {
                // Image buffers from stale or ended sessions are discarded.
                if (session == curSession && session != 0L) {
                    // 识别到图像 上抛图像buffer
                    handleImageData(frameId, img)
                }
            }
        }
    }

    override fun initDecoder() {
        super.initDecoder()
        decodeQueue.init(context)
    }

    override fun releaseDecoder() {
        super.releaseDecoder()
        decodeQueue.release()
    }

    fun setScanCodeReaders(readers: IntArray?) {
        // The array, which may be null, is passed straight to the decode queue.
        decodeQueue.setDecodeTypes(readers)
    }

}
