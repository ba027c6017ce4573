/*
 * Shows or clears a badge drawn at the end of a TextView. Both functions wrap a background
 * drawable in a BeautifulCodeDrawable that carries the limit_free_tips text from the Variant.Map.
 * They color the text from limit_free_tips_color when that key exists, then set the drawable as
 * the view's end compound drawable with fixed padding. They differ only in the background resource
 * and the fallback text color.
 */
package com.tencent.wemeet.sdk.util

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BeautifulCodeDrawable

object LimitFreeIconUtil {
    fun updateForLimitFree(view: TextView, showLimitFree: Boolean, data: Variant.Map) {
        if (showLimitFree) {
            val drawable: Drawable? =
                ContextCompat.getDrawable(view.context, R.drawable.bg_limit_free)
            // If the background resource cannot be loaded, the view is left unchanged, keeping any
            // badge set earlier.
            drawable?.let {
                val beautifulCodeDrawable = BeautifulCodeDrawable(it)
                beautifulCodeDrawable.setText(data.getString("limit_free_tips"))
                // The key's presence is checked first, so the resource color is used only when the
                // key is absent. A present value is handed to toColorOrDefault as it is.
                val color = if (data.has("limit_free_tips_color")) {
                    data.getString("limit_free_tips_color").toColorOrDefault()
                } else {
                    view.resources.getColor(com.tencent.wemeet.sdk.util.R.color.wm_text_light_dark)
                }
                beautifulCodeDrawable.setTextColor(color)
                beautifulCodeDrawable.setTextMargin(DimenUtil.dpToPx(8F))
                // The relative variant places the badge on the end side, which is the right in
                // left-to-right layouts and the left in right-to-left ones.
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    beautifulCodeDrawable,
                    null
                )
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    beautifulCodeDrawable,
                    null
                )
                // The padding sets the gap between the text and the badge.
                view.compoundDrawablePadding = view.context.resources.getDimensionPixelSize(
                    R.dimen.limit_free_padding
                )
            }
        } else {
            // Hiding clears all four compound drawables, not just the end one.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }

    fun updateForLimitFreeGreen(
        view: TextView,
        showLimitFree: Boolean,
        data: Variant.Map
    ) {
        // Follows the same steps as updateForLimitFree, using the core_bg_limit_free background
        // and wm_k0 as the fallback text color.
        if (showLimitFree) {
            val drawable: Drawable? =
                ContextCompat.getDrawable(view.context, R.drawable.core_bg_limit_free)
            // A drawable that fails to load leaves the view as it was.
            drawable?.let {
                val beautifulCodeDrawable = BeautifulCodeDrawable(it)
                beautifulCodeDrawable.setText(data.getString("limit_free_tips"))
                val color = if (data.has("limit_free_tips_color")) {
                    data.getString("limit_free_tips_color").toColorOrDefault()
                } else {
                    ContextCompat.getColor(view.context, com.tencent.wemeet.sdk.util.R.color.wm_k0)
                }
                beautifulCodeDrawable.setTextColor(color)
                beautifulCodeDrawable.setTextMargin(DimenUtil.dpToPx(8F))
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    beautifulCodeDrawable,
                    null
                )
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    beautifulCodeDrawable,
                    null
                )
                view.compoundDrawablePadding = view.context.resources.getDimensionPixelSize(
                    R.dimen.limit_free_padding
                )
            }
        } else {
            // As above, hiding removes every compound drawable on the view.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }
}
