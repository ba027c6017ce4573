/*
 * Builds avatar grid settings whose margin resources and landscape column count depend on the last
 * setLandscape call. No results are cached; each getter reads the current resource ids. Until
 * setLandscape runs, both ids are 0, which is not a valid resource id, so it must be called before
 * either getter.
 */
package com.tencent.wemeet.module.bratevik.view

import android.content.Context
import com.tencent.wemeet.module.bratevik.R

internal class OrientationAwareAvatarSpacing : AvatarLayoutProvider {
    private var marginResId: Int = 0
    private var elementMarginResId: Int = 0
    private var landscape: Boolean = false
    private var columns: Int = 5

    /**
     * Always four columns, using the element margin rather than marginResId.
     */
    override fun getPortraitLayoutParams(context: Context): AvatarLayoutParams {
        return AvatarLayoutParams(
            context.resources.getDimensionPixelSize(elementMarginResId),
            4
        )
    }


    /**
     * Returns the current column count: 10 after setLandscape(true) and 5 after
     * setLandscape(false).
     */
    override fun getLandscapeLayoutParams(context: Context): AvatarLayoutParams {
        return AvatarLayoutParams(
            context.resources.getDimensionPixelSize(marginResId),
            columns
        )
    }

    /**
     * Switches both margin resources and the column count together, so the getters stay consistent
     * with one orientation.
     */
    override fun setLandscape(landscape: Boolean) {
        this.landscape = landscape
        if (landscape) {
            marginResId = R.dimen.wm_ar_avatar_rv_options_table_landscape_margin
            elementMarginResId = R.dimen.wm_ar_avatar_rv_options_table_element_landscape_margin
            columns = 10
        } else {
            marginResId = R.dimen.wm_ar_avatar_rv_options_table_portrait_margin
            elementMarginResId = R.dimen.wm_ar_avatar_rv_options_table_element_portrait_margin
            columns = 5
        }
    }
}
