/*
 * A Glide bitmap transformation that shrinks very large bitmaps to save memory. It leaves a bitmap
 * unchanged when its pixel count is below one sixteenth of the screen's pixel count. Otherwise it
 * scales both sides by the same factor so the area fits that limit and the aspect ratio stays the
 * same.
 */
package com.tencent.wemeet.module.chat.view.main.msg.image_message

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.bumptech.glide.load.Key as CacheKey
import java.security.MessageDigest
import kotlin.math.sqrt

/**
 * 对于超长图/超宽图等，压缩一下优化内存
 */
class MemoryReduceTransformation : BitmapTransformation() {
	override fun updateDiskCacheKey(messageDigest: MessageDigest) {
		// A fixed class-name key keeps transformed disk-cache entries apart from untransformed
		// ones.
		messageDigest.update(idBytes)
	}

	override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
		// The limit is screen width × height / 16. On a 1080x2400 screen this is 162000 pixels.
		val limitPixels = DensityUtil.getScreenWidth() * 0.0625f * DensityUtil.getScreenHeight()
		val srcPixels = (toTransform.width * toTransform.height).toFloat()
		if (srcPixels < limitPixels) {
			return toTransform
		}

		// Each side is multiplied by the square root of the area ratio. For example, a 1000x1000
		// source gives about 0.402, so the fit target is 402x402.
		val targetSize = sqrt(limitPixels * 1.0f / srcPixels)
		// On that screen, a 4000x500 source gives a factor of sqrt(0.081) ≈ 0.285, so the target
		// is 1138x142.
		val scaledWidth = (toTransform.width * targetSize).toInt()
		val scaledHeight = (toTransform.height * targetSize).toInt()
		return TransformationUtils.fitCenter(pool, toTransform, scaledWidth, scaledHeight)
	}

	/**
	 * All instances are equal, which matches the constant hashCode, so Glide treats every instance
	 * as the same transformation.
	 */
	override fun equals(other: Any?) = other is MemoryReduceTransformation

	override fun hashCode() = 1927093259

	companion object {
		private val idBytes = "com.tencent.wemeet.module.chat.view.main.msg.image_message.MemoryReduceTransformation"
			.toByteArray(CacheKey.CHARSET)
	}
}
