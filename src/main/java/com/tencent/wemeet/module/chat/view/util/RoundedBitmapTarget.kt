/*
 * A Glide bitmap target that puts a RoundedBitmapDrawable on the view instead of the raw bitmap;
 * GlideEngine.loadThumbnail uses it.
 */
package com.tencent.wemeet.module.chat.view.util

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget as BitmapTarget

class RoundedBitmapTarget(
    private val imageView: ImageView,
    private val context: Context
) : BitmapTarget(imageView) {

    override fun setResource(resource: Bitmap?) {
        val roundedBitmapDrawable: RoundedBitmapDrawable =
            RoundedBitmapDrawableFactory.create(context.resources, resource)
        // RoundedBitmapDrawable takes its corner radius in pixels, so the rounding does not scale
        // with screen density.
        roundedBitmapDrawable.cornerRadius = 8f
        imageView.setImageDrawable(roundedBitmapDrawable)
    }
}
