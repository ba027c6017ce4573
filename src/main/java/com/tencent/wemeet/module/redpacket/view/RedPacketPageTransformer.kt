/*
 * Scales each page of a discrete scroll view by its offset factor from the centre, and dims and
 * disables pages that are not fully visible. The Builder derives the scale span so that the
 * centred page reaches the display scale.
 */
package com.tencent.wemeet.module.redpacket.view

import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.meeting.inmeeting.view.redpacket.RedPacketItemDetailView
import com.tencent.wemeet.sdk.view.discretescrollview.transform.PageTransformer
import com.tencent.wemeet.sdk.view.discretescrollview.transform.Pivot
import kotlin.math.abs

class RedPacketPageTransformer : PageTransformer {
    private var pivotX: Pivot = Pivot.X.CENTER.create()
    private var pivotY: Pivot = Pivot.Y.CENTER.create()
    private var scaleFactor = DEFAULT_SCALE_FACTOR
    private var baseScale = DEFAULT_BASE_SCALE

    override fun transformPage(item: View, factor: Float) {
        pivotX.applyPivot(item)
        pivotY.applyPivot(item)
        // With the defaults, factor 0 gives 0.2 + 0.8 = 1.0, ±0.5 gives 0.9 and ±1 gives 0.8;
        // larger offsets shrink the page below the base scale.
        val scale = (1f - abs(factor)) * scaleFactor + baseScale
        item.scaleX = scale
        item.scaleY = scale
        // The mask is always made visible, and only its alpha decides how dark it looks.
        val maskView = item.findViewById<View>(R.id.maskView).apply {
            isVisible = true
        }
        val itemWidthPx = item.width
        val rect = Rect()
        // The rect is the visible part in the item's own coordinates, so a left above 0 means the
        // left edge is clipped.
        item.getLocalVisibleRect(rect)
        val isLandscape = maskView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Width 1000: visible 0..700 takes the second branch (dimmed), 0..1000 the third (clear
        // and touchable), and 0..900 falls to else with 0.2 alpha in any orientation.
        if (rect.left > 0 && rect.right > 0) {
            maskView.alpha = if (isLandscape) 0.4f else 0.2f
            setCoverTouchEnabled(item, false)
        } else if (rect.left == 0 && rect.right < (itemWidthPx * 0.8)) {
            maskView.alpha = if (isLandscape) 0.4f else 0.2f
            setCoverTouchEnabled(item, false)
        } else if (rect.left == 0 && rect.right == itemWidthPx) {
            maskView.alpha = 0f
            setCoverTouchEnabled(item, true)
        } else {
            maskView.alpha = 0.2f
            setCoverTouchEnabled(item, false)
        }
    }

    /**
     * Expects the item to contain both the cover and the detail ids; the cover's buttons and the
     * detail's touch flag are switched together.
     */
    private fun setCoverTouchEnabled(item: View, enable: Boolean) {
        val coverView = item.findViewById<RedPacketItemCoverView>(R.id.rpItemCover)
        val detailView = item.findViewById<RedPacketItemDetailView>(R.id.rpItemDetail)
        if (enable) {
            coverView.getBinding().openButton.isEnabled = true
            coverView.getBinding().detailsButton.isEnabled = true
            detailView.touchEnable = true
        } else {
            coverView.getBinding().openButton.isEnabled = false
            coverView.getBinding().detailsButton.isEnabled = false
            detailView.touchEnable = false
        }
    }

    /**
     * build must come after setBaseScale because it derives scaleFactor from the current base.
     * Base 0.6 gives factor 0.4, so a centred page still reaches 1.0. Every build returns the same
     * transformer instance.
     */
    class Builder {
        private val transformer = RedPacketPageTransformer()
        private var targetScale = DISPLAY_SCALE

        fun build(): RedPacketPageTransformer {
            transformer.scaleFactor = targetScale - transformer.baseScale
            return transformer
        }

        fun setBaseScale(scale: Float): Builder {
            transformer.baseScale = scale
            return this
        }

        companion object {
            private const val DISPLAY_SCALE = 1.0f
        }
    }

    companion object {
        /**
         * The defaults add up to DISPLAY_SCALE, so a directly constructed transformer matches a
         * default build.
         */
        private const val DEFAULT_BASE_SCALE = 0.8f
        private const val DEFAULT_SCALE_FACTOR = 0.2f
    }
}
