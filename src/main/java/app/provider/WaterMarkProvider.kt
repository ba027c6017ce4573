package app.provider

import android.graphics.Bitmap

/**
 * Provided per activity by the in-meeting video list: the current video frame with its watermark,
 * or null when there is none to capture.
 */
interface WaterMarkProvider {
    val waterMarkVideoBitmap: Bitmap?
}
