/*
 * Implements ImageEngine on top of Glide, with one shared instance reached through getInstance.
 * Every load method first checks the context with ContextUtil.isValid and returns without starting
 * a request if it fails. Otherwise it builds a Glide request bound to that context. Thumbnails and
 * long images are decoded as bitmaps and handed to custom targets: RoundedBitmapTarget rounds the
 * corners, and LoadingBitmapTarget chooses between the plain and the subsampling view. Full
 * images, small thumbnails and GIFs go straight into the ImageView.
 */
package com.tencent.wemeet.module.chat.view.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.widget.longimage.SubsamplingScaleImageView
import com.tencent.wemeet.sdk.util.ContextUtil
import imageengine.ImageEngine
import imageloading.LoadingCallback

class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * The SYNCHRONIZED lazy runs the private constructor at most once, even when several
         * threads call getInstance for the first time together.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlideEngine() }
        fun getInstance(): GlideEngine = instanceLazy.value
    }

    override fun loadThumbnail(context: Context, url: String, imageView: ImageView) {
        if (!ContextUtil.isValid(context)) return

        // Glide's sizeMultiplier scales the overridden size, so the bitmap is decoded at 180 × 0.5
        // = 90 px square and then center-cropped. The placeholder shows until the rounded result
        // arrives.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .centerCrop()
            .sizeMultiplier(0.5f)
            .apply(RequestOptions().placeholder(R.drawable.picture_image_placeholder))
            .into(RoundedBitmapTarget(imageView, context))
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ContextUtil.isValid(context)) return

        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    override fun loadLongImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView,
        callback: LoadingCallback?
    ) {
        if (!ContextUtil.isValid(context)) return

        // The request must be asBitmap because LoadingBitmapTarget reads the bitmap's width and
        // height to decide which view shows it.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(LoadingBitmapTarget(
                    imageView, callback, longImageView
                ))
    }

    override fun loadSmallThumbnail(context: Context, url: String, imageView: ImageView) {
        if (!ContextUtil.isValid(context)) return

        // Unlike loadThumbnail, this uses a 200 px square with no multiplier and no corner
        // rounding.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .apply(RequestOptions().placeholder(R.drawable.picture_image_placeholder))
            .into(imageView)
    }

    override fun loadGif(context: Context, url: String, imageView: ImageView) {
        if (!ContextUtil.isValid(context)) return

        // asGif keeps the animation; a plain load into the view would go through Glide's default
        // decoding instead.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView)
    }
}
