package com.tencent.wemeet.nxui.app

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.tencent.wemeet.nxui.foundation.NXImage
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

// A cancel may arrive off the main thread; Glide clears targets on it.
private val mainHandler = Handler(Looper.getMainLooper())

/**
 * Glide requests behind NXApp's image loader: a [NXImage.ImageSource] is either a uri or the bytes
 * of an encoded image.
 */
private fun RequestManager.requestFor(source: NXImage.ImageSource, options: NXImage.LoadOptions): RequestBuilder<Drawable> {
    val request = when (source) {
        is NXImage.ImageSource.Buffer -> load(source.data)
        is NXImage.ImageSource.Uri -> load(source.uri)
        else -> load(source.toString())
    }
    // Sampling strategy 1 decodes at the image's own size instead of the target's.
    return if (options.samplingStrategy == 1) request.override(Target.SIZE_ORIGINAL) else request
}

/**
 * Loads [source] into [view] and resumes once the image is shown or has failed; with
 * noClearPrevious the current drawable stays up while loading.
 */
suspend fun RequestManager.loadIntoRequest(source: NXImage.ImageSource, view: ImageView, options: NXImage.LoadOptions) {
    withContext(Dispatchers.Main.immediate) {
        suspendCancellableCoroutine { cont ->
            var request = requestFor(source, options)
            if (options.noClearPrevious) request = request.placeholder(view.drawable)
            val target = object : DrawableImageViewTarget(view) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(resource, transition)
                    if (cont.isActive) cont.resume(Unit)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    if (cont.isActive) cont.resume(Unit)
                }
            }
            request.into(target)
            cont.invokeOnCancellation { mainHandler.post { clear(target) } }
        }
    }
}

/**
 * Loads [source] to a drawable; a failed load gives null.
 */
suspend fun RequestManager.loadToDrawableRequest(source: NXImage.ImageSource, options: NXImage.LoadOptions): Drawable? {
    return withContext(Dispatchers.Main.immediate) {
        suspendCancellableCoroutine { cont ->
            val target = object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (cont.isActive) cont.resume(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (cont.isActive) cont.resume(null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            }
            requestFor(source, options).into(target)
            cont.invokeOnCancellation { mainHandler.post { clear(target) } }
        }
    }
}
