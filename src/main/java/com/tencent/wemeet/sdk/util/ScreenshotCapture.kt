/*
 * Grabs one frame from an ImageReader fed by a screen projection, turns it into a Bitmap, passes
 * it to ScreenshotHelper to be saved as a JPEG under savedDir, and reports the path through the
 * callback. The finally block releases the virtual display and stops the projection in every case,
 * so each call uses up its projection.
 */
package com.tencent.wemeet.sdk.util

import android.graphics.Bitmap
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
    try {
    // The pause gives the virtual display time to render into the reader; if no frame is ready
    // yet, the function returns early but cleanup still runs.
    delay(300)
    val data =  imageReader.acquireLatestImage() ?: return
    val plane = data.planes[0]
    val buffer = plane.buffer
    // The plane holds raw pixels; rows may be padded past the image width.
    buffer.rewind()
    // Bitmap width comes from row padding: a rowStride of 4352 bytes at pixelStride 4 gives 1088
    // pixels, later cropped to the 1080-pixel image width.
    val padded = Bitmap.createBitmap(plane.rowStride / plane.pixelStride, data.height, Bitmap.Config.ARGB_8888)
    padded.copyPixelsFromBuffer(buffer)
    val  bitmap = Bitmap.createBitmap(padded, 0, 0, data.width, data.height)
    LogTag.DEFAULT
    data.close()
    val (imageFile, path) = ScreenshotHelper.createImageFile(savedDir)
    ScreenshotHelper.saveBitmapToFile(imageFile, bitmap!!)
    saveCallBack(path)
    data.close()
    } finally {
    virtualDisplay.release()
    mediaProjection.stop()
    }
}
