/*
 * Feeds camera preview frames to a decode queue under a session id and hands decoded results to
 * subclasses. startScan moves the camera through open, preview and first frame, re-running itself
 * after each asynchronous step. takeFirstFrame opens a session stamped with the current time, and
 * preview frames are queued only while that session is non-zero. Queue callbacks run on the UI
 * thread and are dropped when their session no longer matches. onResume and onPause set the paused
 * flag and start or stop scanning.
 */
package com.tencent.scanlib.ui

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import com.tencent.scanlib.ScanLogger
import com.tencent.scanlib.camera.BaseScanCamera
import com.tencent.scanlib.camera.CameraTaskRunner
import com.tencent.scanlib.camera.ScanCamera
import com.tencent.scanlib.decoder.ScanDecodeQueue

/**
 * Desc：支持扫码的view
 */
@Suppress("DEPRECATION")
open class ScanCodeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ScanView(context, attrs, defStyleAttr) {

  /**
   * 拿完第一帧回调
   */
  open fun onFrameTaken() {

  }

  /**
   * 解码结果回调
   */
  protected open fun onDecodeResults(session: Long, results: List<ScanDecodeQueue.ScanResult>) {

  }

  /**
   * Zero means no active session, so frames and callbacks from a stopped session are ignored.
   */
  protected var curSession = 0L

  /**
   * Starts true, so an openCamera completion that arrives before onResume or after onPause does
   * not go on to start the preview.
   */
  private var paused = true

  private val decodeListener = object : ScanDecodeQueue.DecodeListener {
    override fun onFrame(session: Long, time: Long, buffer: ByteArray) {
      post {
        // The session is checked inside the posted block, so a reset that happens before the block
        // runs still drops the frame.
        if (session == curSession && session != 0L) {
          decodeBuffer(time, buffer)
        }
      }
    }

    override fun onParam(session: Long, param: Bundle) {
      post {
        if (session == curSession && session != 0L && param.containsKey(
            "param_zoom_ratio"
          )
        ) {
          val ratio = param.getFloat("param_zoom_ratio", 0f)
          if (ratio > 0) {
            if (mScanCamera.isPreviewing()) {
              val curZoom = mScanCamera.getZoom()
              // The ratio scales the current zoom: ratio 1.5 at zoom 20 gives 30, and toInt
              // truncates any fraction.
              val newZoom = ratio * curZoom
              mScanCamera.setZoom(newZoom.toInt())
            }
          }
        }
      }
    }

    override fun onResults(session: Long, results: MutableList<ScanDecodeQueue.ScanResult>) {
      if (results.isNotEmpty()) {
        // Only stopScan depends on the session match; results from a non-matching session are
        // still scaled and passed to onDecodeResults.
        if (curSession == session && session != 0L) {
          stopScan()
        }
        post {
          if (results.isNotEmpty()) {
            results.forEach {
              // Each point is multiplied by the preview scale, so a scale of 2.0 maps (100, 50) to
              // (200, 100), truncating fractions.
              val newPoints = ArrayList<Point>(it.result.points.size)
              it.result.points.forEach { point ->
                newPoints.add(scaleScanPoint(point))
              }
              it.result.points = newPoints
            }
          }
          onDecodeResults(session, results)
        }
      }
    }
  }

  private fun scaleScanPoint(scanPoint: Point): Point {
    val scale = mScanCamera.getPreviewScale()
    return Point(
      (scanPoint.x * scale).toInt(), (scanPoint.y * scale).toInt()
    )
  }

  private val decodeQueue: ScanDecodeQueue by lazy {
    ScanDecodeQueue(context)
  }

  private fun resetSession() {
    decodeQueue.stopSession(curSession)
    curSession = 0L
  }

  override fun onResume() {
    super.onResume()
    paused = false
    startScan()
  }

  override fun takeFirstFrame() {
    // A timestamp id is never zero, so it passes every non-zero session check.
    curSession = System.currentTimeMillis()
    decodeQueue.startSession(curSession, decodeListener)
    ScanLogger.info(
      MODULE_TAG,
      "takeFirstFrame  curSession =$curSession"
    )
    super.takeFirstFrame()
    onFrameTaken()
  }

  open fun startScan() {
    // Each branch does one step (open, then preview, then first frame) and calls startScan again
    // when that step completes.
    CameraTaskRunner.getInstance().execute {
      if (!mScanCamera.isOpen()) {
        ScanLogger.info(
          MODULE_TAG,
          "start openCamera "
        )
        openCamera {
          ScanLogger.info(
            MODULE_TAG,
            "openCamera end isPause = $paused"
          )
          if (!paused) {
            startScan()
          }
        }
      } else if (!mScanCamera.isPreviewing()) {
        ScanLogger.info(
          MODULE_TAG,
          "startPreview start "
        )
        startPreview {
          ScanLogger.info(
            MODULE_TAG,
            "startPreview end "
          )
          startScan()
        }
      } else {
        ScanLogger.info(
          MODULE_TAG,
          "takeOneShot start "
        )
        takeFirstFrame()
      }
    }
  }

  open fun stopScan() {
    stopPreview()
    stopRecognition()
    // Setting curSession to zero makes onPreviewFrame stop queueing frames.
    resetSession()
  }

  override fun setFocusArea(rect: Rect?) {
    super.setFocusArea(rect)
    ScanLogger.info(MODULE_TAG, "setFocusArea $rect")
  }

  fun setScanCodeReaders(readers: IntArray?) {
    decodeQueue.setReaders(readers)
  }

  override fun onAttach() {
    super.onAttach()
    decodeQueue.attach(context)
  }

  override fun onDetach() {
    super.onDetach()
    decodeQueue.release()
  }

  override fun onPause() {
    super.onPause()
    paused = true
    stopScan()
  }

  override fun onPreviewFrame(data: ByteArray, scanCamera: ScanCamera) {
    super.onPreviewFrame(data, scanCamera)
    if (curSession != 0L && scanCamera.isPreviewing()) {
      val previewSize = scanCamera.getPreviewSize()
      scanCamera as BaseScanCamera
      // The whole view is mapped into camera coordinates, and negative left and top edges are
      // clamped to zero. If the crop is still empty, it is logged instead of decoded.
      val cropRect = scanCamera.toCameraRect(Rect(0, 0, width, height))
      if (cropRect.left < 0) cropRect.left = 0
      if (cropRect.top < 0) cropRect.top = 0
      if (cropRect.width() > 0 && cropRect.height() > 0) {
        decodeQueue.decodeFrame(data, previewSize, scanCamera.getRotation(), cropRect
        )
      } else {
        ScanLogger.error(
          MODULE_TAG,
          "error cropRect:$cropRect"
        )
      }
    }
  }

  companion object {
    private const val MODULE_TAG = "ScanCodeView"
  }
}
