package com.tencent.wemeet.sdk.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A Glide target that draws the loaded drawable into this target's image view, if the view is
 * still alive; a cleared load shows placeHolder (or Glide's placeholder when placeHolder is 0).
 */
fun ImageViewTarget.asTarget(): CustomTarget<Drawable> = object : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView?.setImageDrawable(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        if (placeHolder != 0) {
            imageView?.setImageResource(placeHolder)
        } else {
            imageView?.setImageDrawable(placeholder)
        }
    }
}
