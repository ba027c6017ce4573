/*
 * Chooses scale types and computes aspect-preserving sizes for video images.
 */
package com.tencent.wemeet.module.video.view

import android.widget.ImageView
import com.tencent.wemeet.sdk.util.ImageSize
import kotlin.math.max

object ImageScaleUtils {
    fun getScaleType(isWidthGreater: Boolean, isCoverMode: Boolean): ImageView.ScaleType {
        // Crops when the width comparison agrees with cover mode. For example, a wider image in
        // cover mode is cropped, and a wider image outside cover mode is fitted inside.
        return if (isWidthGreater == isCoverMode) {
            ImageView.ScaleType.CENTER_CROP // 填充
        } else {
            ImageView.ScaleType.CENTER_INSIDE // 居中适应
        }
    }

    fun fitSizeInto(
        imageWidth: Int,
        imageHeight: Int,
        targetWidth: Int,
        targetHeight: Int,
        result: ImageSize
    ) {
        val widthRatio = imageWidth.toFloat() / targetWidth.toFloat()
        val heightRatio = imageHeight.toFloat() / targetHeight.toFloat()

        // Taking the larger ratio makes the image fit entirely inside the target: 1920x1080 into
        // 960x960 gives ratios 2 and 1.125, so the result is 960x540.
        val ratio1 = max(widthRatio, heightRatio)
        result.setWidth((imageWidth / ratio1).toInt())
        result.setHeight((imageHeight / ratio1).toInt())
    }

    fun isWider(width: Int, height: Int) = width > height
}
