/*
 * Image view that, with adjustViewBounds on, fills the offered width and lets ImageView derive the
 * height from the drawable's aspect ratio.
 */
package com.tencent.wemeet.module.settings.activity

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * A simple wrapper of [ImageView]. It overrides [onMeasure] to wrap content.
 */
@WemeetModule(name = "settings")
class WrapHeightImageView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : AppCompatImageView(ctx, attrs, style) {

    /**
     * Wrapping applies only with adjustViewBounds and a width spec that has a bound, AT_MOST or
     * EXACTLY.
     */
    private fun shouldWrapHeight(widthMeasureSpec: Int): Boolean {
        if (!adjustViewBounds) {
            return false
        }
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        return mode != MeasureSpec.UNSPECIFIED
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!shouldWrapHeight(widthMeasureSpec)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Example: AT_MOST 1080 becomes EXACTLY 1080, so the image spans the full width and
            // its height follows from the scaled bounds.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec
            )
        }
    }
}
