/*
 * Glide view target for NXImage that sizes each load from the layout constraints of the NXView
 * owning the ImageView, and resumes a coroutine when the load ends. getSize answers at once when
 * constraints exist, when there is no NXView, or when samplingStrategy is 1. Otherwise it queues
 * Glide's callbacks and registers itself as a measure callback, and accept answers the queue once
 * constraints arrive. Both onResourceReady and onLoadFailed clear the queue, unregister and resume
 * the continuation. With noClearPrevious, null placeholders are replaced by a transparent drawable
 * sized like the last non-null one.
 */
package com.tencent.wemeet.nxui.app

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.tencent.wemeet.nxui.NXView
import com.tencent.wemeet.nxui.foundation.NXImage
import com.tencent.wemeet.nxui.getNXViewOrNull
import com.tencent.wemeet.nxui.layout.SizeConstraints
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CancellableContinuation

/**
 * NXImage 使用的图片加载目标，按所在 [NXView] 的尺寸约束回调加载尺寸。
 */
class NXImageTarget(
    private val imageView: ImageView,
    private val cont: CancellableContinuation<Unit>,
    private val options: NXImage.LoadOptions
) : DrawableImageViewTarget(imageView), NXView.MeasureCallback {

    /**
     * True only when samplingStrategy is 1. In that case getSize reports sizes without waiting
     * for constraints.
     */
    private val fadeEnabled: Boolean =
        options.samplingStrategy == 1

    /**
     * Glide size callbacks waiting for constraints; each callback is stored once.
     */
    private val pendingCallbacks = mutableListOf<SizeReadyCallback>()
    /**
     * True while registered with nxView.addCallback; it stops double registration and avoids
     * needless removal.
     */
    private var listening = false

    /**
     * Exists only with noClearPrevious, so the null check in resizePlaceholder already implies
     * that flag.
     */
    private val placeholderDrawable: SizedColorDrawable? = if (options.noClearPrevious) {
        SizedColorDrawable().apply { setColor(Color.TRANSPARENT) }
    } else null

    /**
     * 带可设置固有尺寸 [width]/[height] 的 [ColorDrawable] 占位符。
     */
    private class SizedColorDrawable : ColorDrawable() {

        fun setWidth(width: Int) {
            this.width = width
        }

        fun setHeight(height: Int) {
            this.height = height
        }

        /**
         * -1 is what Drawable reports for no intrinsic size, so the placeholder starts unsized.
         */
        private var width = -1
        private var height = -1

        override fun getIntrinsicWidth(): Int {
            return width
        }

        override fun getIntrinsicHeight(): Int {
            return height
        }
    }

    /**
     * Example: a 40x30 placeholder resizes the transparent one to 40x30, so a later null
     * placeholder keeps the same 40x30 footprint.
     */
    private fun resizePlaceholder(ready: Drawable) {
        placeholderDrawable?.let { placeholder ->
            if (!options.noClearPrevious) return
            if (placeholder.intrinsicWidth != ready.intrinsicWidth || placeholder.intrinsicHeight != ready.intrinsicHeight) {
                placeholder.setHeight(ready.intrinsicHeight)
                placeholder.setWidth(ready.intrinsicWidth)
            }
        }
    }

    override fun q(placeholder: Drawable?) {
        // A null placeholder is swapped for the transparent sized one when noClearPrevious is set;
        // t does the same.
        if (options.noClearPrevious && placeholder == null) {
            super.q(placeholderDrawable)
        } else {
            if (placeholder != null) {
                resizePlaceholder(placeholder)
            }
            super.q(placeholder)
        }
    }

    override fun t(placeholder: Drawable?) {
        if (options.noClearPrevious && placeholder == null) {
            super.t(placeholderDrawable)
        } else {
            if (placeholder != null) {
                resizePlaceholder(placeholder)
            }
            super.t(placeholder)
        }
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        // Cleared before unregistering, so any later accept call has nothing to answer.
        pendingCallbacks.clear()
        if (listening) {
            imageView.getNXViewOrNull()?.removeCallback(this)
            listening = false
        }
        // Failure resumes the same continuation, so the waiting coroutine continues after either
        // outcome.
        cont.resumeSafely(Unit)
    }

    override fun getSize(cb: SizeReadyCallback) {
        val nxView = imageView.getNXViewOrNull()
        // Int.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, which requests the image at its original
        // size.
        if (nxView == null || fadeEnabled) {
            cb.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE)
            return
        }
        val constraints = nxView.getConstraints()
        if (constraints != null) {
            applySizeConstraints(cb, constraints)
            return
        }
        // 尺寸约束尚未就绪，排队等待约束到位后再回调
        if (!pendingCallbacks.contains(cb)) {
            pendingCallbacks.add(cb)
        }
        // A single registration serves all queued callbacks.
        if (!listening) {
            listening = true
            nxView.addCallback(this)
        }
    }

    override fun accept(
        constraints: SizeConstraints,
        containerWidth: Double,
        containerHeight: Double
    ): Boolean {
        if (pendingCallbacks.isNotEmpty()) {
            // Queued callbacks are answered once and dropped. The registration itself is removed
            // in onResourceReady or onLoadFailed.
            pendingCallbacks.forEach { applySizeConstraints(it, constraints) }
            pendingCallbacks.clear()
        }
        return false
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        cont.resumeSafely(Unit)
        pendingCallbacks.clear()
        // Unregisters exactly as onResourceReady does, so a failed load leaves no callback on the
        // view.
        if (listening) {
            imageView.getNXViewOrNull()?.removeCallback(this)
            listening = false
        }
    }
}
