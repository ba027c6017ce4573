package com.tencent.wemeet.sdk.meeting.inmeeting.view.im

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.exifinterface.media.ExifInterface
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.ImageSize
import java.io.File

/**
 * Sizes and loads the images of chat messages: a message image keeps its aspect ratio inside a
 * square of [MAX_SIZE_DP], is never narrower or lower than [MIN_SIZE_DP], and an image with no
 * known size takes the default placeholder size.
 */
object ChatImageUtil {
    private const val MAX_SIZE_DP = 120
    private const val MIN_SIZE_DP = 40
    private const val DEFAULT_SIZE_DP = 100

    @JvmStatic
    fun getDefaultWidth(): Int = DensityUtil.dp2px(DEFAULT_SIZE_DP)

    @JvmStatic
    fun getDefaultHeight(): Int = DensityUtil.dp2px(DEFAULT_SIZE_DP)

    /**
     * The shown size of a width x height image: the longer side is brought to the maximum, the
     * other scaled with it and held at the minimum.
     */
    @JvmStatic
    fun calculateScaledSize(width: Int, height: Int): ImageSize {
        if (width <= 0 || height <= 0) return ImageSize(getDefaultWidth(), getDefaultHeight())
        val max = DensityUtil.dp2px(MAX_SIZE_DP)
        val min = DensityUtil.dp2px(MIN_SIZE_DP)
        return if (width >= height) {
            ImageSize(max, (height.toLong() * max / width).toInt().coerceAtLeast(min))
        } else {
            ImageSize((width.toLong() * max / height).toInt().coerceAtLeast(min), max)
        }
    }

    /**
     * Lays the view out at the scaled size of the image and returns its layout params.
     */
    @JvmStatic
    fun applyImageSize(view: ImageView, width: Int, height: Int): ViewGroup.LayoutParams {
        val size = calculateScaledSize(width, height)
        return setSize(view, size.width, size.height)
    }

    @JvmStatic
    fun setDefaultSize(view: ImageView) {
        setSize(view, getDefaultWidth(), getDefaultHeight())
    }

    private fun setSize(view: ImageView, width: Int, height: Int): ViewGroup.LayoutParams {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        params.width = width
        params.height = height
        view.layoutParams = params
        return params
    }

    /**
     * The rotation in degrees (0, 90, 180 or 270) that the file's EXIF orientation asks for; 0 when
     * the file can't be read.
     */
    @JvmStatic
    fun getRotationAngle(path: String): Int = try {
        when (ExifInterface(path).getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        0
    }

    /**
     * Loads a local image for a full-screen preview, decoded no larger than maxWidth x maxHeight.
     */
    @JvmStatic
    fun loadLargeImage(context: Context, imageView: ImageView, path: String, maxWidth: Int, maxHeight: Int) {
        GlideHelper.getRequestManager(context).load(File(path))
            .override(maxWidth, maxHeight)
            .fitCenter()
            .into(imageView)
    }
}
