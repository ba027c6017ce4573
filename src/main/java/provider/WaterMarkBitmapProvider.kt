package provider

import android.graphics.Bitmap

/**
 * Looked up on the in-meeting activity's provider registry by the video list: the watermark layer
 * drawn over the captured video frame, or null when there is none.
 */
interface WaterMarkBitmapProvider {
    val glWaterMarkVideoBitmap: Bitmap?
}
