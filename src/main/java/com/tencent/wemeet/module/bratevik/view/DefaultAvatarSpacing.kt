/*
 * Supplies fixed avatar grid settings: four columns in portrait and five in landscape, both using
 * the same options-margin dimension. Each result is built on its first request and cached, so
 * later calls return the same object whatever context they pass. The stored landscape flag is
 * written by setLandscape but is not read by either getter.
 */
package com.tencent.wemeet.module.bratevik.view

import android.content.Context
import com.tencent.wemeet.module.bratevik.R

internal class DefaultAvatarSpacing : AvatarLayoutProvider {
    private var landscape: Boolean = false
    private var fiveColumnSpacing: AvatarLayoutParams? = null
    private var fourColumnSpacing: AvatarLayoutParams? = null

    override fun getPortraitLayoutParams(context: Context): AvatarLayoutParams {
        // Builds the params only on the first call; later calls reuse the cached instance.
        if (fourColumnSpacing == null) {
            fourColumnSpacing = AvatarLayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.wm_ar_avatar_rv_options_margin),
                4
            )
        }
        // Kotlin cannot smart-cast a mutable property to non-null, so the elvis supplies a
        // non-null value for the return type.
        return fourColumnSpacing
            ?: AvatarLayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.wm_ar_avatar_rv_options_margin),
                4
            )
    }

    override fun getLandscapeLayoutParams(context: Context): AvatarLayoutParams {
        if (fiveColumnSpacing == null) {
            fiveColumnSpacing = AvatarLayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.wm_ar_avatar_rv_options_margin),
                5
            )
        }
        // Same caching pattern as the portrait getter, with five columns.
        return fiveColumnSpacing
            ?: AvatarLayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.wm_ar_avatar_rv_options_margin),
                5
            )
    }

    override fun setLandscape(landscape: Boolean) {
        this.landscape = landscape
    }
}
