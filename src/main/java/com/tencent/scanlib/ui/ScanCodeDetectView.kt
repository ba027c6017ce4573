/*
 * Extends ScanCodeView with an overlay, touch gestures, image-file decoding and result handling.
 * startScan is refused while a result is shown, camera permission is missing or a file decode is
 * running. onStartScan schedules the overlay's sensing start 500 ms later on the main thread, and
 * onStopScan and onScanResults cancel it. A shown result blocks further scans until retry or
 * cancel clears it. decodeFile tags each request with a timestamp session, posts the callback to
 * the UI thread and drops results from older sessions.
 */
package com.tencent.scanlib.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.tencent.scanlib.ScanLogger
import com.tencent.scanlib.ScanViewHost
import com.tencent.scanlib.decoder.FileDecodeQueue
import com.tencent.scanlib.decoder.ScanDecodeQueue
import kotlin.jvm.JvmOverloads

open class ScanCodeDetectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScanCodeView(context, attrs, defStyleAttr), ScanAccessoryView.ScanOperation {

    var mViewHost: ScanViewHost? = null
    /**
     * True from a decodeFile call until its callback runs; while set, isScanDisabled is true and
     * startScan refuses.
     */
    private var isDecoding = false
    /**
     * Set by onScanResults and cleared only by onRetryClick, so scanning stays off while results
     * are on screen.
     */
    private var hasResult = false

    private val scanAccessoryView by lazy { ScanAccessoryView(context) }

    private val Scan_Message = 1

    /**
     * Built on the main looper so startSensing runs on the UI thread; only Scan_Message is
     * handled.
     */
    private val mHandler by lazy {
        Handler(
            Looper.getMainLooper(),
        ) { msg ->
            when (msg.what) {
                Scan_Message -> {
                    scanAccessoryView.startSensing()
                    true
                }

                else -> false
            }
        }
    }

    private val mGestureDetector by lazy {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                handleDoubleTap()
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                handleSingleTap(e.x.toInt(), e.y.toInt())
                return super.onSingleTapConfirmed(e)
            }
        })
    }
    private val mScaleGestureDetector by lazy {
        ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.OnScaleGestureListener {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // scaleFactor is relative to the previous scale event, so 1.1 means the
                    // fingers spread 10% since the last call.
                    mScanCamera.zoomBy(detector.scaleFactor)
                    return true
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    return true
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                }
            },
        ).apply {
            // Turned off so a double-tap-and-drag is not read as a zoom and the double tap reaches
            // onDoubleTap.
            this.isQuickScaleEnabled = false
        }
    }

    override fun addAccessoryView() {
        super.addAccessoryView()
        // -1 is MATCH_PARENT, so the overlay covers the whole view.
        addView(scanAccessoryView, FrameLayout.LayoutParams(-1, -1))
        scanAccessoryView.setOperation(this)
    }

    override fun releaseAccessoryView() {
        super.releaseAccessoryView()
        scanAccessoryView.stopLoadingAnimator()
    }

    fun resetAccessoryView() {
        scanAccessoryView.hideLoadingUi()
    }

    override fun onCodeFound(QRCode: String) {
        // 1 表示结果来自实时扫码
        mViewHost?.onCodeScanned(QRCode, 1)
    }

    override fun onStartScan() {
        ScanLogger.info(TAG, "onStartScan")

        super.onStartScan()
        mHandler.sendEmptyMessageDelayed(Scan_Message, 500)
    }

    override fun startScan() {
        if (hasResult) {
            ScanLogger.warn(TAG, "has result ,so do not scan")

            return
        }

        if (isScanDisabled) {
            ScanLogger.warn(TAG, "disableScan")

            return
        }

        super.startScan()
    }

    override fun onStopScan() {
        super.onStopScan()
        mHandler.removeMessages(Scan_Message)
        scanAccessoryView.stopSensing()
    }

    override fun onScanResults(session: Long, results: MutableList<ScanDecodeQueue.ScanResult>) {
        hasResult = true
        // Cancels a pending sensing start so it cannot begin after results are shown.
        mHandler.removeMessages(Scan_Message)
        scanAccessoryView.showScanResults(results)
    }

    fun decodeFile(path: String) {
        isDecoding = true
        // The current time in milliseconds serves as the session id that the callback must match.
        val session = System.currentTimeMillis()
        FileDecodeQueue.decode(context, session, path) { sessionId, result ->
            post {
                // A callback from an older decodeFile call, or with session 0, is ignored, but
                // isDecoding is still cleared below.
                if (session == sessionId && sessionId != 0L) {
                    if (result.isNullOrEmpty()) {
                        showFailureTip()
                    } else {
                        // 2 表示结果来自图片文件
                        mViewHost?.onCodeScanned(result[0].data, 2)
                    }
                }
                isDecoding = false
            }
        }
    }

    override fun onFlashOff() {
        // The torch is switched on here, and setCameraActive gets true.
        mScanCamera.openTorch()
        setCameraActive(true)
    }

    override fun onFlashOn() {
    }

    override fun onFlashHidden() {
        mScanCamera.closeTorch()
        setCameraActive(false)
    }

    override fun onBackClick() {
        mViewHost?.onBack()
    }

    override fun onGalleryClick() {
        onAccessoryDismissed()
    }

    override fun onRetryClick() {
        // Must be cleared before startScan, or startScan would return at once; it can still refuse
        // when isScanDisabled is true.
        hasResult = false
        startScan()
    }

    override fun onCancelClick() {
        // Cancel behaves the same as retry.
        onRetryClick()
    }

    fun showDialog(title: String, message: String) {
        scanAccessoryView.showLoading(title, message)
    }

    fun showTips(tips: String) {
        scanAccessoryView.showVerifyFailed(tips)
    }

    open fun showFailureTip() {
        scanAccessoryView.showNoResultsFound()
    }

    /**
     * Empty hook for subclasses; called with true when the torch opens and false when it closes.
     */
    open fun setCameraActive(active: Boolean) {
    }

    open fun onAccessoryDismissed() {
    }

    override fun isTorchSupported(): Boolean {
        return mScanCamera.isTorchSupported()
    }

    private val isScanDisabled: Boolean
        get() = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || isDecoding

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event, and returning true keeps the whole gesture stream coming
        // to this view.
        super.onTouchEvent(event)
        mGestureDetector.onTouchEvent(event)
        mScaleGestureDetector.onTouchEvent(event)
        return true
    }

    companion object {
        private const val TAG = "ScanCodeDetectView"
    }
}
