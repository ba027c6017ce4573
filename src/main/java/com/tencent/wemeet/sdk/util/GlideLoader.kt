/*
 * Loads images from URLs into ImageViews through Glide, as the ImageLoader implementation. Every
 * public load method first returns early when isActivityValid(context) is false, then builds a
 * Glide request, often with the target's placeHolder, for the view from requireImageView(). Bitmap
 * requests go into CircularConfigViewTarget or CircularViewTarget, which hand the bitmap to the
 * view's circular extensions and log a fault when the view is not visible. Avatar loads with
 * isRelLoadAvatar also get AvatarLoadListener, and both it and the config target send failures to
 * Statistics through reportAvatarLoadFail.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.base.widget.AvatarStyle
import com.tencent.wemeet.sdk.base.widget.setCircularBitmap
import com.tencent.wemeet.sdk.base.widget.setCircularBitmapWithConfig
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logFault
import com.tencent.wemeet.sdk.view.ViewUtils
import com.bumptech.glide.request.target.ImageViewTarget as GlideImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.model.GlideUrl

/**
 * Glide image loader implementation
 */
object GlideLoader : ImageLoader {
    /** The one instance, for callers written against a Java-style singleton. */
    @JvmStatic
    val instance: GlideLoader
        get() = this


    override fun loadImage(
        context: Context,
        url: String,
        imageTarget: ImageViewTarget,
        enablePlaceHolder: Boolean,
        disableMemoryCache: Boolean,
        circle: Boolean
    ) {
        if (!isActivityValid(context)) {
            return
        }
        // With the placeholder enabled, the request becomes a bitmap request whose target applies
        // the circle flag. Without it, the url goes straight into the ImageView with Glide's
        // defaults, and disableMemoryCache and circle have no effect.
        if (enablePlaceHolder) {
            loadWithPlaceholder(context, url, imageTarget, disableMemoryCache, circle)
        } else {
            Glide.with(context).load(url).into(imageTarget.requireImageView())
        }
    }

    override fun loadCircularImage(
        context: Context,
        url: String,
        imageTarget: ImageViewTarget,
        isRelLoadAvatar: Boolean,
        disableMemoryCache: Boolean,
        circularImageConfig: AvatarStyle
    ) {
        if (!isActivityValid(context)) {
            return
        }
        // skipMemoryCache(true) makes Glide bypass its memory cache for this request, and the
        // placeholder shows until the bitmap arrives.
        var builder = Glide.with(context).asBitmap()
            .load(url)
            .skipMemoryCache(disableMemoryCache)
            .placeholder(imageTarget.placeHolder)
        // Only this path gets the failure listener, so only real avatar loads are reported to
        // Statistics.
        if (isRelLoadAvatar) {
            // load at the original size
            builder = builder.override(Int.MIN_VALUE, Int.MIN_VALUE)
            addLoadListener(builder, url)
        }
        // The target gets isRelLoadAvatar and url so that a bitmap landing on an invisible view
        // can also be reported.
        builder.into(CircularConfigViewTarget(context, isRelLoadAvatar, url, circularImageConfig, imageTarget.requireImageView()))
    }

    override fun loadAsBitmap(context: Context, url: String, imageTarget: ImageViewTarget) {
        if (!isActivityValid(context)) {
            return
        }
        Glide.with(context).asBitmap()
            .load(url)
            .into(imageTarget.requireImageView())
    }

    private fun loadWithPlaceholder(
        context: Context,
        url: String,
        target: ImageViewTarget,
        disableMemoryCache: Boolean,
        circle: Boolean
    ) {
        if (!isActivityValid(context)) {
            return
        }
        Glide.with(context)
            .asBitmap()
            .load(url)
            .skipMemoryCache(disableMemoryCache)
            .placeholder(target.placeHolder)
            .into(CircularViewTarget(context, circle, target.requireImageView()))
    }

    /**
     * Load image with disk cache strategy control
     */
    fun loadImageWithDiskCache(
        context: Context,
        url: String,
        imageTarget: ImageViewTarget,
        diskCache: Boolean = false
    ) {
        if (!isActivityValid(context)) {
            return
        }
        // One flag drives both cache settings. true skips the memory cache and uses
        // DiskCacheStrategy.NONE, so neither cache is used. false keeps the memory cache and lets
        // Glide pick a disk strategy with AUTOMATIC.
        val builder = Glide.with(context).load(url)
            .skipMemoryCache(diskCache)
            .diskCacheStrategy(if (diskCache) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
            .placeholder(imageTarget.placeHolder)
        builder.into(imageTarget.requireImageView())
    }


    /**
     * Load with a custom cache key
     */
    fun loadImageWithCacheKey(
        context: Context,
        url: String,
        cacheKey: String,
        imageTarget: ImageViewTarget
    ) {
        if (!isActivityValid(context)) {
            return
        }
        // Glide stores and looks up the result under cacheKey instead of the URL, so two different
        // URLs given the same cacheKey share one cache entry.
        Glide.with(context)
            .load(CacheKeyOverrideModel(url, cacheKey))
            .placeholder(imageTarget.placeHolder)
            .into(imageTarget.requireImageView())
    }

    /**
     * Load rounded corners
     */
    fun loadRoundedImage(
        context: Context,
        url: String,
        imageTarget: ImageViewTarget,
        corner: BitmapTransformation
    ) {
        if (!isActivityValid(context)) {
            return
        }
        // MultiTransformation applies CenterCrop first and then corner, so the corners are cut on
        // the already cropped image.
        Glide.with(context)
            .load(url)
            .placeholder(imageTarget.placeHolder)
            .transform(MultiTransformation(CenterCrop(), corner))
            .into(imageTarget.requireImageView())
    }

    private fun addLoadListener(builder: RequestBuilder<Bitmap>, url: String) {
        builder.addListener(AvatarLoadListener(url))
    }

    private fun reportAvatarLoadFail(reason: String, url: String) {
        // Sends one statistics event per failure, carrying the reason text and the avatar URL.
        Statistics.stat(
            "e#avatar_load_fail",
            mapOf("avatar_load_fail_reason" to reason, "avatar_load_url" to url)
        )
    }

    /**
     * URL model whose cache key can be overridden; an empty key falls back to the default one
     */
    class CacheKeyOverrideModel(url: String, private val mCacheKeyOverride: String) :
        GlideUrl(url) {

        override fun getCacheKey(): String {
            return mCacheKeyOverride.ifEmpty { super.getCacheKey() }
        }
    }

    /**
     * general avatar load listener
     */
    class AvatarLoadListener(private val url: String) : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            // A missing exception or message is reported as "unknown".
            val reason = e?.message ?: "unknown"
            LoggerHolder.log(3, LogTag.DEFAULT.name, "loadAvatarFail: $reason", null, "GlideLoader.kt", "onLoadFailed", 113)
            reportAvatarLoadFail(reason, url)
            // Returning false lets Glide continue its normal failure handling, so the target's own
            // onLoadFailed still runs.
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            if (resource == null) {
                val reason = "bitmap is null"
                LoggerHolder.log(3, LogTag.DEFAULT.name, "loadAvatarFail: $reason", null, "GlideLoader.kt", "onResourceReady", 127)
                reportAvatarLoadFail(reason, url)
            }
            // Returning false lets Glide deliver the bitmap to the target as usual.
            return false
        }
    }

    class CircularConfigViewTarget(
        private val context: Context,
        private val isRelLoadAvatar: Boolean,
        private val url: String,
        private val style: AvatarStyle,
        view: ImageView
    ) : GlideImageViewTarget<Bitmap>(view) {
        override fun setResource(resource: Bitmap?) {
            // A null resource leaves the view as it is.
            if (resource == null) {
                return
            }
            // A bitmap for a hidden view is logged while the activity is still valid, and for real
            // avatar loads it is also reported as a failure. It is still set on the view below.
            if (!ViewUtils.isViewVisible(view) && isActivityValid(context)) {
                if (isRelLoadAvatar) {
                    val reason = "view is not visible"
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name,
                        "loadAvatarFail: view is not visible, activity: " + context.asActivity(),
                        null, "GlideLoader.kt", "setResource", 93
                    )
                    reportAvatarLoadFail(reason, url)
                }
                logFault("loadImage: view is not visible, activity: " + context.asActivity(), "GlideLoader.kt", "setResource", 96)
            }
            view.setCircularBitmapWithConfig(resource, style)
        }
    }

    class CircularViewTarget(
        private val context: Context,
        private val circular: Boolean,
        view: ImageView
    ) : GlideImageViewTarget<Bitmap>(view) {
        override fun setResource(resource: Bitmap?) {
            if (resource == null) {
                return
            }
            // Same visibility check as the config target, but only logged and never reported. The
            // bitmap is set regardless.
            if (!ViewUtils.isViewVisible(view) && isActivityValid(context)) {
                logFault("loadImage: view is not visible, activity: " + context.asActivity(), "GlideLoader.kt", "setResource", 46)
            }
            view.setCircularBitmap(resource, circular)
        }
    }
}
