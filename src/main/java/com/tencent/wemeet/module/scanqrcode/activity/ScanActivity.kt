/*
 * Hosts the QR scan screen: it finds the ScanMVVMView in its layout, forwards lifecycle events to
 * it and registers itself as the view's host. When setResultListener is called, it stores the
 * callback and opens an image picker; onActivityResult then passes the picked URI to that callback
 * or sends failures through notifyImagePickFailedResult. Scan results reach onGetScanResult and go
 * back to the view unchanged.
 */
package com.tencent.wemeet.module.scanqrcode.activity

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.scanqrcode.R
import com.tencent.wemeet.module.scanqrcode.view.ScanMVVMView
import com.tencent.wemeet.scanlib.ScanLibLog
import com.tencent.wemeet.scanlib.ScanEngine
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import scan.log.RawLogSink

class ScanActivity : BaseActivity(), ScanEngine {

    companion object {
        /**
         * Runs once when the class is first loaded, so the log sink is set before any instance
         * uses the scan library.
         */
        init {
            ScanLibLog.instance.setLogSink(RawLogSink())
        }
    }

    private var scanView: ScanMVVMView? = null
    /**
     * Set by setResultListener; each call replaces the earlier callback.
     */
    private var uriCallback: ((Uri) -> (Unit))? = null
    /**
     * Bound to the main looper, so the view's failure handler runs on the UI thread whichever
     * thread reports the failure.
     */
    private var mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Fail codes used here: 1 when the picker cannot start, 2 when handling the result throws, and
     * 3 when no image comes back.
     */
    private fun notifyImagePickFailedResult(failCode: Int, exp: Exception?) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "open gallery failed, failCode:$failCode ${exp?.message}", null,
            "ScanActivity.kt", "notifyImagePickFailedResult", 106)
        mainHandler.post {
            handleImagePickFailure()
        }
    }

    private fun handleImagePickFailure() {
        scanView?.onImagePickFailed()
    }

    private fun openGalleryPicker() {
        try {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            // onActivityResult checks for the same request code 1002, so the two values must stay
            // equal.
            startActivityForResult(intent, 1002)
        } catch (e: Exception) {
            notifyImagePickFailedResult(1, e)
        }
    }

    override fun setResultListener(uriCallback: (Uri) -> Unit) {
        this.uriCallback = uriCallback
        openGalleryPicker()
    }

    override fun getLayoutId() = R.layout.wm_scan_qrcode_activity_scan

    override fun finish() {
        super.finish()
        // Applied after super.finish so the close transition is used for this exit.
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
    }

    override fun stop() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1002) {
            when (resultCode) {
                RESULT_OK -> {
                    try {
                        // A result with no data or no URI is reported through the failure path
                        // with fail code 3, as a pick that gave no image.
                        val imageUri = data?.data
                        if (imageUri != null) {
                            uriCallback?.invoke(imageUri)
                        } else {
                            notifyImagePickFailedResult(3, null)
                        }
                    } catch (e: Exception) {
                        notifyImagePickFailedResult(2, e)
                    }
                }

                else -> {
                    notifyImagePickFailedResult(3, null)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scanView?.onActivityDestroy()
    }

    override fun onPause() {
        super.onPause()
        scanView?.onActivityPause()
    }

    override fun onResume() {
        super.onResume()
        scanView?.onActivityResume()
    }

    override fun onStop() {
        super.onStop()
        scanView?.onActivityStop()
    }

    override fun initView() {
        super.initView()
        scanView = findViewById(R.id.scanView)
        scanView?.onActivityCreate()
        transitionWithVersionCheck(TransitionType.OPEN, -1, -1)
        // The host is set after onActivityCreate, so the view's create step runs before it has a
        // host.
        scanView?.setMViewHost(this)
    }

    override fun onGetScanResult(result: String, from : Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onScanSuccess,result =$result", null,
            "ScanActivity.kt", "onGetScanResult", 66)
        scanView?.handleScanResult(result, from)
    }
}
