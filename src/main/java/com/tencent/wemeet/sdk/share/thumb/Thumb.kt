/*
 * Turns a thumbnail source (a local file path or a default drawable resource) into PNG bytes held
 * in thumbData, or resolves a path string for it, and then signals a ThumbCallback. Each method
 * launches its own coroutine on the Main dispatcher, does the decoding or string building on IO,
 * and then writes thumbData and calls the callback back on Main. getThumbDataViaPath falls back to
 * getThumbData when the file yields no bitmap. The scopes are never kept or cancelled, so
 * overlapping calls each set thumbData, and the last one to finish wins.
 */
package com.tencent.wemeet.sdk.share.thumb

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * None of the shown methods read priority or remoteURL; they use only localPath and
 * defaultIconResId.
 */
abstract class Thumb(
    val priority: ThumbPriority,
    val remoteURL: String?,
    val localPath: String?,
    val defaultIconResId: Int
) {

    enum class ThumbPriority {
        USE_DEFAULT_RES,
        USE_REMOTE_URL,
        USE_LOCAL_PATH
    }

    interface ThumbCallback {
        fun onSuccess()
    }

    /**
     * Stays null until a load finishes. It is written only through applyThumbData, on the Main
     * dispatcher.
     */
    var thumbData: ByteArray? = null
        private set

    private fun applyThumbData(data: ByteArray?) {
        thumbData = data
    }

    /**
     * No callback is taken, so a caller can't tell when thumbData is set. If the resource can't be
     * decoded, thumbData becomes an empty array; it is null only if an exception was caught.
     */
    fun initData() {
        CoroutineScope(Dispatchers.Main).launch {
            var dataArr: ByteArray? = null
            withContext(Dispatchers.IO) {
                try {
                    val baos = ByteArrayOutputStream()
                    BitmapFactory.decodeResource(AppGlobals.application.resources, defaultIconResId)?.apply {
                        this.compress(Bitmap.CompressFormat.PNG, 100, baos)
                        recycle()
                    }
                    dataArr = baos.toByteArray()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            applyThumbData(dataArr)
        }
    }

    /**
     * A null or undecodable localPath skips compression, so thumbData becomes an empty array and
     * cb is still called.
     */
    fun getThumbBitmapViaPath(cb: ThumbCallback) {
        CoroutineScope(Dispatchers.Main).launch {
            val bitmap: Bitmap? = withContext(Dispatchers.IO) {
                BitmapFactory.decodeFile(localPath)
            }
            val baos = ByteArrayOutputStream()
            // Unlike the other loaders, compression here runs on the Main dispatcher; only
            // decodeFile runs on IO.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, baos)
            applyThumbData(baos.toByteArray())
            cb.onSuccess()
        }
    }

    fun getThumbData(cb: ThumbCallback, ctx: Context, maxByteLength: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            var dataArr: ByteArray? = null
            withContext(Dispatchers.IO) {
                try {
                    val baos = ByteArrayOutputStream()
                    // Uses the given ctx's resources rather than the application's.
                    BitmapFactory.decodeResource(ctx.resources, defaultIconResId)?.apply {
                        this.compress(Bitmap.CompressFormat.PNG, 100, baos)
                        recycle()
                    }
                    dataArr = baos.toByteArray()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            applyThumbData(dataArr)
            // Always called, even when an exception left dataArr null and thumbData was cleared to
            // null.
            cb.onSuccess()
        }
    }

    fun getThumbDataViaPath(cb: ThumbCallback, maxByteLength: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            var dataArr: ByteArray? = null
            // Kept outside the try so the finally block can close the stream that was created.
            var baos: ByteArrayOutputStream? = null
            withContext(Dispatchers.IO) {
                try {
                    val stream = ByteArrayOutputStream()
                    baos = stream
                    BitmapFactory.decodeFile(localPath)?.apply {
                        this.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        // Set only when decodeFile returns a bitmap, so a missing or unreadable
                        // file leaves dataArr null and triggers the fallback below.
                        dataArr = stream.toByteArray()
                        recycle()
                    }
                } catch (e: Exception) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "getDataViaPath error", e, "Thumb.kt", "invokeSuspend", 182)
                } finally {
                    baos?.close()
                }
            }
            val data = dataArr
            if (data != null) {
                applyThumbData(data)
                cb.onSuccess()
            } else {
                // fall back to the default icon resource
                getThumbData(cb, AppGlobals.application, maxByteLength)
            }
        }
    }

    fun getShareLogoPath(cb: ThumbCallback, ctx: Context) {
        CoroutineScope(Dispatchers.Main).launch {
            val pathStr: String = withContext(Dispatchers.IO) {
                "android.resource://${ctx.packageName}/$defaultIconResId"
            }
            if (pathStr.isNotEmpty()) {
                cb.onSuccess()
            }
        }
    }

    fun getThumbFilePath(cb: ThumbCallback, ctx: Context) {
        CoroutineScope(Dispatchers.Main).launch {
            val pathStr: String = withContext(Dispatchers.IO) {
                // A non-null localPath is used as is; the resource URI is built only when
                // localPath is null.
                localPath ?: "android.resource://${ctx.packageName}/$defaultIconResId"
            }
            if (pathStr.isNotEmpty()) {
                cb.onSuccess()
            }
        }
    }
}
