/*
 * Implements ImageLoader by passing both load calls through unchanged to a delegate chosen by
 * engine type. The companion builds a new wrapper on each call, around SimpleImageLoader or
 * GlideImageLoader; getLoader, engine and create all just call createLoader. defaultLoader starts
 * as a simple-engine wrapper and can be reassigned. loaderName reports which delegate a wrapper
 * holds.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import com.tencent.wemeet.sdk.base.widget.AvatarStyle

/**
 * 封装具体的图片加载器，用于加载普通图片和圆形头像
 */
class ImageLoaderWrapper(private val delegate: ImageLoader) : ImageLoader {

    companion object factory {
        var defaultLoader: ImageLoader = createLoader(ImageEngineType.SimpleEngineType)

        fun createLoader(engineType: ImageEngineType): ImageLoader {
            // Has no else branch, so a new ImageEngineType subtype will not compile until it gets
            // a branch here.
            return when (engineType) {
                is ImageEngineType.SimpleEngineType -> ImageLoaderWrapper(SimpleImageLoader)
                is ImageEngineType.GlideEngineType -> ImageLoaderWrapper(GlideImageLoader)
            }
        }

        fun getLoader(engineType: ImageEngineType): ImageLoader = createLoader(engineType)

        fun engine(engineType: ImageEngineType): ImageLoader = createLoader(engineType)

        fun create(engineType: ImageEngineType): ImageLoader = createLoader(engineType)

        fun nameOf(loader: ImageLoader): String = loader.loaderName

        /**
         * Gives "unknown loader" for anything that is not this wrapper, such as a bare
         * SimpleImageLoader, and for a wrapper built directly around some other delegate.
         */
        val ImageLoader.loaderName get() = when {
            this is ImageLoaderWrapper && delegate is SimpleImageLoader -> "SimpleImageLoader"
            this is ImageLoaderWrapper && delegate is GlideImageLoader -> "GlideLoader"
            else -> "unknown loader"
        }
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageTarget: ImageViewTarget,
        preloadOnly: Boolean,
        isRoundedCorners: Boolean,
        isCircle: Boolean
    ) {
        delegate.loadImage(
            context,
            url,
            imageTarget,
            preloadOnly,
            isRoundedCorners,
            isCircle
        )
    }

    override fun loadCircularImage(
        context: Context,
        url: String,
        imageTarget: ImageViewTarget,
        preloadOnly: Boolean,
        isRoundedCorners: Boolean,
        circularImageConfig: AvatarStyle
    ) {
        delegate.loadCircularImage(
            context,
            url,
            imageTarget,
            preloadOnly,
            isRoundedCorners,
            circularImageConfig
        )
    }
}
