/*
 * Reads the latest frame from an ImageReader, decodes the bytes of its first plane into a Bitmap,
 * and has ScreenshotHelper save it as a timestamped JPEG under savedDir. It then releases the
 * virtual display and stops the projection, so each call uses up that projection.
 */
package com.tencent.wemeet.sdk.util

import android.graphics.BitmapFactory
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import com.tencent.wemeet.sdk.util.log.LogTag
import kotlinx.coroutines.delay

suspend fun captureScreenshot(imageReader:ImageReader,
                       savedDir:String,
                       saveCallBack:(String)->Unit,
                       virtualDisplay: VirtualDisplay,
                       mediaProjection: MediaProjection){
    delay(300)
    val data =  imageReader.acquireLatestImage()
    val buffer = data.planes[0].buffer
    buffer.rewind()
    val bytes = ByteArray(buffer.capacity())
    buffer.get(bytes)
    val  bitmap = BitmapFactory.decodeByteArray(bytes,
        0, buffer.capacity())
    LogTag.DEFAULT
    data.close()
    val (imageFile, path) = ScreenshotHelper.createImageFile(savedDir)
    ScreenshotHelper.saveBitmapToFile(imageFile, bitmap!!)
    // The callback gets the path right away, while saveBitmapToFile's background write may still
    // be running.
    saveCallBack(path)
    data.close()
    virtualDisplay.release()
    mediaProjection.stop()
}
