/*
 * Names and writes screenshot files. The public methods delegate to private ones: the first builds
 * a timestamp-named .jpg File plus its absolute path, and the second writes the bitmap there as a
 * quality-100 JPEG on the IO dispatcher. saveBitmapToFile returns before writing finishes, and
 * write errors are logged rather than thrown.
 */
package com.tencent.wemeet.sdk.util

import android.graphics.Bitmap
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ScreenshotHelper{
    fun createImageFile(s:String) = buildImageFile(s)

    fun  saveBitmapToFile( imageFile: File, bitmap: Bitmap)= writeBitmapInBackground(imageFile,bitmap)

    private fun buildImageFile( s:String): Pair<File, String> {
        // The name is the current time in milliseconds, so two calls within one millisecond share
        // a file and the later write replaces the earlier.
        val imageFile = File(s, "${System.currentTimeMillis()}.jpg")
        val path = imageFile.absolutePath
        return Pair(imageFile, path)
    }


    private fun writeBitmapInBackground( imageFile: File, bitmap: Bitmap) {
        MainScope.launch (Dispatchers.IO)
        {
            try {
                // use closes the stream even when compress throws; the catch below then logs the
                // exception.
                FileOutputStream(imageFile).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream.flush()
                }
            }catch (e:Exception){
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "ScreenshotHelper.kt", "invokeSuspend", 56)
            }
        }

    }
}
