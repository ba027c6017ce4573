/*
 * Clears the color filter and sets imageAlpha to 0xFF, fully opaque on the 0–255 scale.
 */
package com.tencent.wemeet.ktextensions

import android.widget.ImageView

/**
 * 移除图片上的灰度遮罩效果
 */
fun ImageView.disableGrayScaleEffect() {
    colorFilter = null
    imageAlpha = 0xFF
}
