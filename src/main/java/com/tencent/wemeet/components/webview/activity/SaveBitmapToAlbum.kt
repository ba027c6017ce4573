/*
 * Decodes the image file at path and saves it to the device gallery in a folder named after the
 * app package, returning whether the save succeeded; the decoded bitmap is recycled before
 * returning.
 */
package com.tencent.wemeet.components.webview.activity

import android.os.Environment
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

internal suspend fun saveBitmapToAlbum(path: String, activity: UIWebViewActivity) : Boolean{
    // decodeFile fills options.outMimeType from the source, e.g. image/png for a PNG, and that
    // value is passed to the save below.
    val options = android.graphics.BitmapFactory.Options()
    val fileName = "WeMeet-${System.currentTimeMillis()}"
    val bitmap = android.graphics.BitmapFactory.decodeFile(path, options)
    // An unreadable or non-image file yields null, so nothing is saved and false is returned.
    if(bitmap == null) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "failed to load the bitmap at : $path", null,
            "UIWebViewActivity.kt", "invokeSuspend", 1944)
        return false
    }
    val res = StorageUtils.saveImageToGallery(
        AppGlobals.getApplication(),
        bitmap,
        Environment.DIRECTORY_PICTURES + File.separator + activity.packageName,
        fileName,
        options.outMimeType
    )
    if(!res) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "failed to save the bitmap at : $path", null,
            "UIWebViewActivity.kt", "invokeSuspend", 1950)
    }
    LoggerHolder.log(6, LogTag.DEFAULT.name, "bitmap save suc", null,
        "UIWebViewActivity.kt", "invokeSuspend", 1952)
    bitmap.recycle()
    return res
}
