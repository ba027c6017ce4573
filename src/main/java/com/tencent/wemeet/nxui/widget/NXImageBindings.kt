/*
 * Binds the image properties of an NXImageView to handlers keyed by name, each taking a Variant or
 * Boolean value. Sampling strategy and the keep-previous flag are only stored in fields. They take
 * effect when the next drawable property arrives, because setDrawable builds its load options from
 * them at launch. Each drawable change cancels the earlier load job and starts a new one in the
 * view's scope, so at most one load is tracked at a time, and onDetach cancels it. Content scale
 * sets a starting scale type that NXImageView refines during measurement.
 */
package com.tencent.wemeet.nxui.widget

import android.util.Size
import android.widget.ImageView
import com.tencent.wemeet.nxui.BooleanPropertyBinding
import com.tencent.wemeet.nxui.NXViewPropertyBindings
import com.tencent.wemeet.nxui.NXViewVariantBinder
import com.tencent.wemeet.nxui.VisibilityPropertyBindings
import com.tencent.wemeet.nxui.combine
import com.tencent.wemeet.nxui.requireNXView
import com.tencent.wemeet.nxui.foundation.NXImage
import com.tencent.wemeet.sdk.appcommon.Variant
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class NXImageBindings(view: NXImageView) : NXViewPropertyBindings<NXImageView>(view) {

    private var type = 0
    private var loadWithoutClearPrevious = false
    private var loadJob: Job? = null

    /**
     * "tint" applies the color and looks up the blend mode by its index in BlendMode.values(), so
     * an index outside that range throws. "none" clears the filter, and any other type throws
     * IllegalArgumentException.
     */
    private fun setColorFilter(view: NXImageView, variant: Variant) {
        val map = variant.asMap()
        when (map.getString("type")) {
            "tint" -> {
                view.setColorFilter(map.getInt("color"))
                view.imageTintMode =
                    AspectRatioUtils.toPorterDuffMode(BlendMode.values()[map.getInt("blend_mode")])
            }
            "none" -> view.setColorFilter(null)
            else -> {
                throw IllegalArgumentException("unknown color filter: $variant")
            }
        }
    }

    private fun setContentScale(view: NXImageView, variant: Variant) {
        val contentScale = variant.asInt()
        view.contentScale = contentScale
        // Only FillWidth and FillHeight let the view resize to the drawable. Both start at
        // FIT_CENTER here, and NXImageView.onMeasure switches to CENTER_CROP when the aspect
        // ratios call for it. Any unlisted value falls back to CENTER.
        view.adjustViewBounds =
            contentScale == ContentScale.FillWidth.ordinal || contentScale == ContentScale.FillHeight.ordinal
        when (contentScale) {
            ContentScale.Crop.ordinal -> view.scaleType = ImageView.ScaleType.CENTER_CROP
            ContentScale.Fit.ordinal -> view.scaleType = ImageView.ScaleType.FIT_CENTER
            ContentScale.FillBounds.ordinal -> view.scaleType = ImageView.ScaleType.FIT_XY
            ContentScale.FillWidth.ordinal -> view.scaleType = ImageView.ScaleType.FIT_CENTER
            ContentScale.FillHeight.ordinal -> view.scaleType = ImageView.ScaleType.FIT_CENTER
            ContentScale.Inside.ordinal -> view.scaleType = ImageView.ScaleType.CENTER_INSIDE
            else -> view.scaleType = ImageView.ScaleType.CENTER
        }
    }

    private fun setSamplingStrategy(view: NXImageView, variant: Variant) {
        val map = variant.asMap()
        type = map.getInt("type")
    }

    private fun measureDrawable(view: ImageView): Size {
        val size = view.drawable?.let {
            Size(it.intrinsicWidth, it.intrinsicHeight)
        } ?: Size(0, 0)
        return size
    }

    private fun getImageInfo(): NXImage.LoadOptions {
        return NXImage.LoadOptions(samplingStrategy = type, noClearPrevious = loadWithoutClearPrevious)
    }

    private fun setDrawable(view: NXImageView, variant: Variant) {
        loadJob?.cancel()
        val nxView = view.requireNXView()
        // UNDISPATCHED runs the body at once on the calling thread up to its first suspension, so
        // sizeBeforeLoad is the size of the drawable shown when the property arrived.
        loadJob = nxView.scope.launch(start = CoroutineStart.UNDISPATCHED) {
            val sizeBeforeLoad = measureDrawable(view);
            val imageInfo = getImageInfo()
            NXImage.loadDrawable(view, variant, imageInfo)
            // Stops here if a newer drawable or onDetach cancelled this job during the load, so a
            // stale load never requests a content update.
            ensureActive()
            val sizeAfterLoad = measureDrawable(view)
            // Update the content unless the previous image was kept and the size did not change
            if (!getImageInfo().noClearPrevious || sizeBeforeLoad != sizeAfterLoad) {
                nxView.requestContentUpdate()
            }
        }
    }

    private fun setLoadWithoutClearPrevious(view: NXImageView, g: Boolean) {
        loadWithoutClearPrevious = g
    }

    override fun onAttach() {
        view.setImageDrawable(null)
        view.setColorFilter(null)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        type = 0
    }

    override fun onDetach() {
        // Cancels a load still in flight so it cannot touch the view after detach.
        loadJob?.cancel()
        loadJob = null
        super.onDetach()
    }

    override fun getProperties() = propertyHandlers

    private val propertyHandlers: HashMap<String, Any> = hashMapOf(
        "drawable" to NXViewVariantBinder(::setDrawable),
        "color_filter" to NXViewVariantBinder(::setColorFilter),
        "content_scale" to NXViewVariantBinder(::setContentScale),
        "sampling_strategy" to NXViewVariantBinder(::setSamplingStrategy),
        "load_without_clear_previous" to BooleanPropertyBinding(::setLoadWithoutClearPrevious),
    )

    init {
        view.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    companion object {
        fun create(view: NXImageView) = combine(
            NXImageBindings(view),
            VisibilityPropertyBindings(view),
        )
    }
}
