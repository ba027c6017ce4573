package com.tencent.wemeet.sdk.util

import android.widget.ImageView

/** The view and placeholder an image is loaded into (the loaders' name for ImageViewTarget). */
typealias ImageTarget = ImageViewTarget

typealias DefaultImageTarget = ImageViewTarget

/**
 * A target that a recycled view reuses: only the result of the request keyed with the current
 * uniqueId is drawn, and results are cached under that key.
 */
open class UniqueImageTarget(imageView: ImageView, placeHolder: Int, var uniqueId: String) :
    ImageViewTarget(imageView, placeHolder)

typealias KeyedImageTarget = UniqueImageTarget

/** Which engine an ImageLoaderWrapper hands the loads to. */
sealed class ImageEngineType {
    object SimpleEngineType : ImageEngineType()

    object GlideEngineType : ImageEngineType()

    companion object {
        /** The engine used when none is asked for. */
        @JvmField
        val Default: ImageEngineType = SimpleEngineType
    }
}
