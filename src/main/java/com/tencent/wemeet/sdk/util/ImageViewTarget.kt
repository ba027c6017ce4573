package com.tencent.wemeet.sdk.util

import android.widget.ImageView
import java.lang.ref.WeakReference

/**
 * Read imageView and see if it is null before use of ImageViewTarget.
 */

open class ImageViewTarget(
    imageView: ImageView,
    val placeHolder: Int
) {

    /**
     * Held weakly so a pending load does not keep the view alive, and it may be cleared at any
     * time.
     */
    private val imageViewRef = WeakReference(imageView)

    val imageView: ImageView?
        get() = imageViewRef.get()

    /**
     * Throws once the view has been collected; use imageView where that can happen.
     */
    fun requireImageView(): ImageView {
        return imageViewRef.get()
                ?: throw IllegalStateException("ImageView has already recycled: $this")
    }


    override fun toString(): String {
        return "ImageTarget(placeHolder=$placeHolder, imageView=$imageView)"
    }
}
