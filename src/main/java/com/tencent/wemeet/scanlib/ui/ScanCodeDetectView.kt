/*
 * Drives a scan screen over the camera view. The activity calls the onActivity methods in
 * lifecycle order: they attach the accessory overlay and pass resume, pause and destroy on to the
 * camera view. Camera scanning starts only when none of three flags blocks it (results shown,
 * paused, decoding an image) and camera permission is granted. Camera results are listed on the
 * overlay, and the one the user picks goes to the host with FROM_CAMERA. A picked image is decoded
 * on a background queue, and its first code goes to the host with FROM_IMAGE.
 */
package com.tencent.wemeet.scanlib.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.tencent.wemeet.scanlib.ScanLibLog
import com.tencent.wemeet.scanlib.ScanEngine
import com.tencent.wemeet.scanlib.camera.CameraTaskRunner
import com.tencent.wemeet.scanlib.decoder.FileDecodeQueue
import com.tencent.wemeet.scanlib.decoder.ScanDecodeQueue

/**
 * The scan view with its accessory overlay: scans with the camera while the activity is resumed,
 * shows the codes found, and hands the chosen one to the hosting [ScanEngine]; a picked image is
 * decoded through [decodeUri].
 */
open class ScanCodeDetectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScanCodeView(context, attrs, defStyleAttr), ScanAccessoryView.ScanOperation {

    /**
     * Cleared in onDestroy. Every call to the host goes through a null-safe call, so after that,
     * picked results and back taps reach nobody.
     */
    private var host: ScanEngine? = null

    val mViewHost: ScanEngine?
        get() = host

    /**
     * The overlay is built on first access. onActivityCreate must run before the resume and result
     * methods use it, so that it is added to this view and wired back to it.
     */
    private val accessoryView by lazy { ScanAccessoryView(context) }

    // Results are on screen: scanning stays off until a retry or cancel.
    private var hasResult = false

    // A picked image is being decoded.
    private var isDecoding = false

    // pauseScan turns scanning off until resumeScan.
    private var scanPaused = false

    fun setMViewHost(host: ScanEngine?) {
        this.host = host
    }

    @JvmName("setCameraCloseCallbackFn")
    fun setCameraCloseCallback(callback: ((isSuccess: Boolean) -> Unit)?) {
        cameraCloseCallback = callback
    }

    fun onActivityCreate() {
        addView(accessoryView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        accessoryView.setOperation(this)
    }

    fun onActivityResume() {
        // Torch detection starts before the camera view resumes, and onActivityPause stops it only
        // after the camera view has paused.
        accessoryView.startTorchDetection()
        onResume()
    }

    fun onActivityPause() {
        onPause()
        accessoryView.stopTorchDetection()
    }

    fun onActivityStop() {
        accessoryView.stopLoadingAnimator()
    }

    fun onActivityDestroy() {
        onDestroy()
    }

    open fun onDestroy() {
        accessoryView.stopLoadingAnimator()
        // Clearing the operation stops overlay taps from calling back into this view after it is
        // destroyed.
        accessoryView.setOperation(null)
        host = null
    }

    override fun startScan() {
        // Each flag is cleared on its own path: hasResult by onRetryScan, scanPaused by resumeScan
        // or onRetryScan, and isDecoding when a decode result is posted. Until then a start
        // request is only logged.
        if (hasResult || scanPaused || isDecoding) {
            ScanLibLog.w(TAG, "scan not started: hasResult=$hasResult, paused=$scanPaused, decoding=$isDecoding")
            return
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ScanLibLog.w(TAG, "no camera permission")
            return
        }
        super.startScan()
    }

    override fun stopScan() {
        super.stopScan()
        // Subclasses hear false after every stop, but they hear true only from onScanStarted, once
        // scanning has actually begun.
        setScanning(false)
    }

    override fun onScanStarted() {
        super.onScanStarted()
        setScanning(true)
    }

    /** Scanning started (true) or stopped (false). */
    open fun setScanning(enable: Boolean) {}

    open fun pauseScan() {
        // The flag is set before stopping, so any startScan refuses to run until resumeScan or
        // onRetryScan clears it.
        scanPaused = true
        stopScan()
    }

    open fun resumeScan() {
        scanPaused = false
        startScan()
    }

    override fun onResults(session: Long, results: List<ScanDecodeQueue.DecodeResult>) {
        super.onResults(session, results)
        // Keeps startScan refusing while the overlay lists the results, until the user retries or
        // cancels.
        hasResult = true
        accessoryView.showScanResults(results)
    }

    /** A code was read (from 1: camera, 2: picked image); the host is told. */
    fun handleScanResult(result: String, from: Int) {
        verifyQrCode(result, from)
    }

    open fun verifyQrCode(result: String, from: Int) {}

    /** Decodes the picked image at [uri]; the first code goes to the host, none gives [onNoCode]. */
    fun decodeUri(uri: Uri) {
        pauseScan()
        isDecoding = true
        // Tags this decode. A callback must report the same session id to deliver a result; any
        // other id only clears isDecoding.
        val session = System.currentTimeMillis()
        FileDecodeQueue.executor.execute {
            FileDecodeQueue.decodeUri(context, session, uri) { sessionId, results ->
                post {
                    isDecoding = false
                    if (sessionId == session) {
                        val text = results?.firstOrNull()?.data
                        // A null list, an empty list, or a first result with null or empty data
                        // all end in onNoCode.
                        if (text.isNullOrEmpty()) {
                            onNoCode()
                        } else {
                            // Keeps startScan refusing while the host handles the code, even after
                            // scanPaused is cleared.
                            hasResult = true
                            mViewHost?.onGetScanResult(text, FROM_IMAGE)
                        }
                    }
                }
            }
        }
    }

    fun onImagePickFailed() {
        ScanLibLog.w(TAG, "image pick failed")
        // Clears the pause and tries to restart the camera scan; hasResult or isDecoding can still
        // block it.
        resumeScan()
    }

    /** No code in the picked image. */
    open fun onNoCode() {
        accessoryView.showNoQrCodeFound()
    }

    open fun onGalleryButtonClicked() {}

    fun resetAccessory() {
        accessoryView.hideLoadingUI()
    }

    fun showDialog(title: String, message: String) {
        accessoryView.showLoadingUI(title, message)
    }

    fun showTips(tips: String) {
        accessoryView.onVerifyQrcodeFailed(tips)
    }

    override fun onCancelScan() {
        onRetryScan()
    }

    override fun isTorchSupported(): Boolean = mScanCamera.isTorchSupported()

    override fun onTorchOn() {
        // Torch changes run on the camera task runner, the same queue that ScanView uses for its
        // camera calls.
        CameraTaskRunner.instance.execute { mScanCamera.setTorch(true) }
    }

    override fun onTorchOff() {
        CameraTaskRunner.instance.execute { mScanCamera.setTorch(false) }
    }

    override fun onGalleryClick() {
        onGalleryButtonClicked()
    }

    override fun onBackClick() {
        mViewHost?.stop()
    }

    override fun onShowFlashIcon() {}

    override fun onRetryScan() {
        // Clears the result and pause flags, but not isDecoding, hides the loading overlay and
        // restarts scanning. onCancelScan takes this same path.
        hasResult = false
        scanPaused = false
        accessoryView.hideLoadingUI()
        startScan()
    }

    override fun onResultSelected(s: String) {
        mViewHost?.onGetScanResult(s, FROM_CAMERA)
    }

    companion object {
        private const val TAG = "ScanCodeDetectView"
        /**
         * These are the from values handed to the host with each code.
         */
        const val FROM_CAMERA = 1
        const val FROM_IMAGE = 2
    }
}
