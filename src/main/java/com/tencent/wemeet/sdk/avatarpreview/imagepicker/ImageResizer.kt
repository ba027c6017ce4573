package com.tencent.wemeet.sdk.avatarpreview.imagepicker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

/**
 * Scales a picked image down so that it fits within the given size. An image that already fits is
 * left as it is and its own path is returned; otherwise the scaled copy is written as a JPEG next to
 * the pick cache and its path is returned.
 */
internal object ImageResizer {

    @Throws(IOException::class)
    fun resize(path: String, maxWidth: Int, maxHeight: Int): String {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        val width = bounds.outWidth
        val height = bounds.outHeight
        if (width <= 0 || height <= 0) {
            throw IOException("cannot decode image: $path")
        }
        if (width <= maxWidth && height <= maxHeight) {
            return path
        }

        var sampleSize = 1
        while (width / (sampleSize * 2) >= maxWidth && height / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2
        }
        val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: throw IOException("cannot decode image: $path")
        val scale = min(maxWidth.toFloat() / decoded.width, maxHeight.toFloat() / decoded.height)
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(
                decoded,
                max(1, (decoded.width * scale).toInt()),
                max(1, (decoded.height * scale).toInt()),
                true
            )
        } else {
            decoded
        }

        val dir = ImagePickerCache.INSTANCE.getPickImageCacheDir() ?: File(path).parentFile
        val out = File.createTempFile("image_resized", ".jpg", dir)
        try {
            FileOutputStream(out).use { scaled.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } finally {
            if (scaled !== decoded) scaled.recycle()
            decoded.recycle()
        }
        return out.absolutePath
    }
}
