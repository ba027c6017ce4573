/*
 * Detects screenshots by observing MediaStore's external images URI and checking the newest
 * image's file path. startDetection picks the media read permission that fits the OS and target
 * SDK, then registers a ContentObserver. On each change the observer queries the newest image row,
 * skips a path already seen, and calls the listener when the path contains "screenshots".
 * stopDetection unregisters only after a successful registration. The observer's Handler binds to
 * the thread that constructs the detector, which must therefore have a Looper.
 */
package com.tencent.wemeet.sdk.util

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import com.tencent.qmethod.pandoraex.monitor.ContactsMonitor
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.Locale

/**
 * 检测截屏工具类
 */
class ScreenshotDetector(
    appContext: Context,
    listener: ScreenshotListener
) {

    private val context: Context = appContext

    private var isRegistered = false
    private val observer: ContentObserver
    /**
     * Last path handed out by queryLatestFilePath. Repeat notifications for the same newest row
     * return null, so the listener is called once per new path.
     */
    private var lastPath = ""
    private val listener: ScreenshotListener

    private fun queryLatestFilePath(context: Context, uri: Uri): String? {
        var cursor: Cursor? = null
        try {
            // From API 29 the sort and the limit of one row go in a query-args Bundle. Older
            // versions append "limit 1" to the sort order string instead.
            cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContactsMonitor.query(
                    context.contentResolver,
                    uri,
                    arrayOf(
                        MediaStore.Images.ImageColumns.DATA,
                        MediaStore.Images.ImageColumns.DATE_ADDED
                    ),
                    Bundle().apply {
                        // 指定排序字段
                        putStringArray(
                            ContentResolver.QUERY_ARG_SORT_COLUMNS,
                            arrayOf(MediaStore.Images.ImageColumns.DATE_ADDED)
                        )
                        // 排序方向：降序（最新在前）
                        putInt(
                            ContentResolver.QUERY_ARG_SORT_DIRECTION,
                            ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                        )
                        // 限制返回数量：1
                        putInt(ContentResolver.QUERY_ARG_LIMIT, 1)
                    },
                    null
                )
            } else {
                ContactsMonitor.query(
                    context.contentResolver,
                    uri,
                    arrayOf(
                        MediaStore.Images.ImageColumns.DATA,
                        MediaStore.Images.ImageColumns.DATE_ADDED
                    ),
                    null,
                    null,
                    "${MediaStore.Images.ImageColumns.DATE_ADDED} desc limit 1"
                )
            }
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                val filePath = cursor.getString(columnIndex)
                // lastPath is updated even for paths that turn out not to be screenshots, so the
                // comparison is always against the latest row seen.
                if (lastPath != filePath) {
                    lastPath = filePath
                    return filePath
                }
            }
        } catch (e: IllegalStateException) {
            LoggerHolder.e(
                LogTag.DEFAULT,
                "IllegalStateException:$e"
            )
        } finally {
            cursor?.close()
        }

        // Null means no row, the same path as last time, or an IllegalStateException from the
        // query or cursor.
        return null
    }


    private fun isScreenshotPath(path: String?): Boolean {
        return path?.lowercase(Locale.getDefault())?.let {
            // Case-insensitive substring test: ".../Pictures/Screenshots/a.png" passes, while a
            // null path fails.
            it.contains("screenshots")
        } ?: false
    }

    private fun notifyListener(path: String) {
        listener.onScreenshot(path)
    }

    init {
        this.listener = listener
        // onChange runs on the Handler's looper. A null uri skips the query and leaves path null,
        // so nothing is reported.
        this.observer = object : ContentObserver(Handler()) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                var path: String? = null
                if (uri != null) {
                    path = queryLatestFilePath(context, uri)
                }
                LoggerHolder.d(
                    LogTag.DEFAULT,
                    "content path change:$uri"
                )
                // 判断路径
                if (isScreenshotPath(path)) {
                    notifyListener(path!!)
                }
            }
        }
    }

    /** 开始监听 */
    fun startDetection() {
        // API 34+ with target 34 needs READ_MEDIA_VISUAL_USER_SELECTED, and API 33+ with target 33
        // needs READ_MEDIA_IMAGES. Anything else needs READ_EXTERNAL_STORAGE; both the OS and the
        // target SDK must reach the level.
        val requiredPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        if (!context.isPermissionGranted(requiredPermission)) {
            LoggerHolder.i(
                LogTag.DEFAULT,
                "screenshot detector start failed, no read external storage permission."
            )
            return
        }
        try {
            // notifyForDescendants is true, so changes to individual image URIs under the
            // collection also arrive. isRegistered is set only when registration returns without
            // throwing.
            this.context.contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true,
                observer
            )
            isRegistered = true
        } catch (e: Throwable) {
            LoggerHolder.e(
                LogTag.DEFAULT,
                "${Log.getStackTraceString(e)}"
            )
        }
    }

    /** 停止监听 */
    fun stopDetection() {
        // The flag turns a repeated stop, or a stop after a failed start, into a no-op.
        if (isRegistered) {
            isRegistered = false
            this.context.contentResolver.unregisterContentObserver(observer)
        }
    }

    fun interface ScreenshotListener {
        fun onScreenshot(imagePath: String)
    }

}
