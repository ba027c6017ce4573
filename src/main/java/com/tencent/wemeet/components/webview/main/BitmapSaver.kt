/*
 * Decodes the image file at the given path and copies it into the device gallery under a Pictures
 * subfolder named after the host package, returning whether the gallery write succeeded. One
 * BitmapFactory.Options object is shared by both steps: decoding fills in its detected MIME type,
 * and that type is then passed to the gallery write.
 */
package com.tencent.wemeet.components.webview.main

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import com.tencent.wemeet.sdk.app.AppGlobals

class BitmapSaver(private val path: String, private val container: WebViewMainCommonContainer) {
    fun save(): Boolean {
        val opt = BitmapFactory.Options()
        // The millisecond timestamp gives each save a distinct name unless two saves fall in the
        // same millisecond.
        val fileName = "WeMeet-${System.currentTimeMillis()}";
        // decodeFile returns null when the file is missing or cannot be decoded, and save then
        // returns false without writing anything.
        val bm: Bitmap? = BitmapFactory.decodeFile(path, opt)
        if (bm == null) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "failed to load the bitmap at : $path", null,
                "WebViewMainCommonContainer.kt", "invokeSuspend", 902
            )
            return false
        }
        // For example, with package name com.example.app the album path is
        // Pictures/com.example.app.
        val albumName = Environment.DIRECTORY_PICTURES + File.separator + container.context.packageName
        val result = StorageUtils.saveImageToGallery(
            AppGlobals.application, bm, albumName, fileName, opt.outMimeType
        )
        if (!result) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "failed to save the bitmap at : $path", null,
                "WebViewMainCommonContainer.kt", "invokeSuspend", 908
            )
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "bitmap save suc", null,
            "WebViewMainCommonContainer.kt", "invokeSuspend", 910
        )
        // The bitmap is recycled only after saveImageToGallery has returned, because it is passed
        // to that call.
        bm.recycle()
        return result
    }

}
