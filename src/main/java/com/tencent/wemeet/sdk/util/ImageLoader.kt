package com.tencent.wemeet.sdk.util

import android.content.Context
import com.tencent.wemeet.sdk.base.widget.AvatarStyle

interface ImageLoader {

    fun loadCircularImage(
        context: Context, url: String, target: ImageViewTarget, withPlaceholder: Boolean,
        isRoundImageShape: Boolean, avatarStyle: AvatarStyle
    )

    /** By default: not round, no placeholder, through Glide. */
    fun loadImage(
        context: Context, url: String, target: ImageViewTarget,
        isRound: Boolean = false, withPlaceholder: Boolean = false, useGlide: Boolean = true
    )

    /** The image as a plain bitmap, with no placeholder or shape. */
    fun loadAsBitmap(context: Context, url: String, target: ImageViewTarget) {
        loadImage(context, url, target, false, false, true)
    }

    /** A plain load with the target's placeholder. */
    fun load(context: Context, url: String, target: ImageViewTarget) {
        loadImage(context, url, target, true, false, false)
    }
}
