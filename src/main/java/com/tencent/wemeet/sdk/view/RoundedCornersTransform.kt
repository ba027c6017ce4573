package com.tencent.wemeet.sdk.view

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transformation that rounds the chosen corners of the image by radius pixels; a corner
 * whose flag is false stays square.
 */
class RoundedCornersTransform(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val radius: Int,
    private val leftTop: Boolean = true,
    private val rightTop: Boolean = true,
    private val leftBottom: Boolean = true,
    private val rightBottom: Boolean = true,
) : BitmapTransformation() {

    private fun radiusOf(rounded: Boolean): Float = if (rounded) radius.toFloat() else 0f

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radiusOf(leftTop), radiusOf(rightTop),
            radiusOf(rightBottom), radiusOf(leftBottom))

    private val key: String
        get() = "RoundedCornersTransform($radius,$leftTop,$rightTop,$leftBottom,$rightBottom)"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key.toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean = other is RoundedCornersTransform && other.key == key

    override fun hashCode(): Int = key.hashCode()
}
