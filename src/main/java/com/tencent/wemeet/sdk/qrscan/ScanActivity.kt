/*
 * Hosts the QR scanning screen. It inflates a layout that holds a ScanMVVMView, forwards each
 * lifecycle callback to that view, and sets itself as the view's host so the view can ask it to
 * pick an image or close. Picking an image first requests storage permission, then opens the
 * system gallery with request code 1002. onActivityResult turns the returned URI into a file path
 * and passes it to the callback kept from the latest pickImage call. The companion initializer
 * runs once, when the class is first loaded.
 */
package com.tencent.wemeet.sdk.qrscan

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import com.tencent.scanlib.RemoteVideoHelper
import com.tencent.scanlib.ScanLog
import com.tencent.scanlib.ScanLogger
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.AppInfoUtil

@WemeetModule("app")
class ScanActivity: BaseActivity(), RemoteVideoHelper{

    private var scanView: ScanMVVMView? = null

    /**
     * Set by pickImage and invoked from onActivityResult. Only the latest callback is kept, so a
     * second pickImage before a result replaces the first.
     */
    private var resultCallback: ((filePath: String) -> Unit)? = null

    companion object {
        init {
            // Routes the scan library's logging into WeMeetLog
            ScanLog.instance.setLogger(object : ScanLogger {
                // Debug, info and warn always append the stack-trace text after a colon, even when
                // throwable is null. Only logError picks a different overload depending on whether
                // a throwable is present.
                override fun logDebug(tag: String, content: String, throwable: Throwable?) {
                    WeMeetLog.d(tag, "$content:${Log.getStackTraceString(throwable)}", 8)
                }

                override fun logInfo(tag: String, content: String, throwable: Throwable?) {
                    WeMeetLog.i(tag, "$content:${Log.getStackTraceString(throwable)}", 8)
                }

                override fun logWarn(tag: String, content: String, throwable: Throwable?) {
                    WeMeetLog.w(tag, "$content:${Log.getStackTraceString(throwable)}", 8)
                }

                override fun logError(tag: String, content: String, throwable: Throwable?) {
                    if (throwable == null) {
                        WeMeetLog.e(tag, content, 8)
                    } else {
                        WeMeetLog.e(tag, content, throwable, 8)
                    }
                }
            })
        }
    }

    override fun getLayoutId(): Int =
        R.layout.activity_scan

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        // If the layout lacks scan_view, scanView stays null and every forwarded lifecycle call
        // below is skipped.
        scanView = findViewById(R.id.scan_view)
        scanView?.onActivityCreate()
        overridePendingTransition(-1, -1)
        // The host is set after the view's onActivityCreate, so nothing the view does inside that
        // call can reach the host yet.
        scanView?.mViewHost = this;
    }
    override fun onResume() {
        super.onResume()
        scanView?.onActivityResume()
    }

    override fun onPause() {
        super.onPause()
        scanView?.onActivityPause()
    }

    override fun onStop() {
        super.onStop()
        scanView?.onActivityStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        scanView?.onDestroyView()
    }

    /**
     * The callback is stored before the permission request. If permission is never granted, the
     * gallery is not opened and the callback is never called.
     */
    override fun pickImage(callback: (filePath: String) -> Unit) {
        resultCallback = callback
        val appName = AppInfoUtil.appNameProvider.getAppName(this)
        val rationale = getString(R.string.qrcode_use_storage_permission_setting_rationale, appName)
        val settingAction = getString(R.string.qrcode_use_storage_permission_setting)
        requestPermission("android.permission-group.STORAGE", rationale, settingAction, object :
            PermissionCallback {
            override fun onGranted(permission: String) {
                openGallery()
            }
        })
    }

    override fun close() {
        finish()
    }

    override fun onScanSuccess(result: String, type: Int) {
        WeMeetLog.i("Log", "onScanSuccess,result =$result")
        scanView?.sendScanResult(result, type)
    }

    fun openGallery() {
        try {
            val pickIntent = Intent(Intent.ACTION_PICK)
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            // The request code must match the one checked in onActivityResult. A failure to start
            // the picker is only logged and leaves the callback uncalled.
            startActivityForResult(pickIntent, 1002)
        } catch (e: Throwable) {
            WeMeetLog.e("Log", "", e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            val uri: Uri? = data!!.data
            if (uri != null) {
                val imagePath = getPathFromUri(uri)
                if (imagePath == null || imagePath.isBlank()) {
                    WeMeetLog.fault("Log", "select picture not found!")
                } else {
                    resultCallback?.invoke(imagePath)
                }
            }
        }
    }


    /**
     * Reads the DATA column from the first row the resolver returns, or null if that column is
     * missing. With no cursor or zero rows, it falls back to the URI's own path, and a blank path
     * yields null.
     */
    private fun getPathFromUri(uri: Uri): String? {
        val projection = arrayOf(dataColumnName)
        var cursor: Cursor? = contentResolver.query(uri, projection, null, null, null)
        var path: String? = null
        if (cursor != null && cursor.count > 0) {
            cursor.moveToFirst()
            val column_index = cursor.getColumnIndex(projection[0])
            path = if (column_index >= 0) cursor.getString(column_index) else null
            cursor.close()
        } else {
            cursor?.close()
            if (uri.path != null && !uri.path!!.isBlank()) {
                path = uri.path
            }
        }
        return path
    }

    val dataColumnName: String
        get() = MediaStore.Images.ImageColumns.DATA
}
