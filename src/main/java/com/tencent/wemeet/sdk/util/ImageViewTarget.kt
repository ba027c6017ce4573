package com.tencent.wemeet.sdk.util

import android.widget.ImageView
import java.lang.ref.WeakReference

/**
 * Call getImageView() and see if it is null before use of ImageViewTarget.
 */

internal open class ImageViewTarget(
    imageView: ImageView,
    private val placeHolder: Int
) {

    /**
     * Held weakly so a pending load does not keep the view alive, and it may be cleared at any
     * time.
     */
    private val imageViewRef = WeakReference(imageView)

    fun getImageView(): ImageView? {
        return imageViewRef.get()
    }

    /**
     * Throws once the view has been collected; use getImageView() where that can happen.
     */
    fun requireImageView(): ImageView {
        return imageViewRef.get()
                ?: throw IllegalStateException("ImageView has already recycled: $this")
    }

    fun getPlaceHolder(): Int {
        return placeHolder
    }

    override fun toString(): String {
        return "ImageTarget(placeHolder=$placeHolder, imageView=${getImageView()})"
    }
}
