/*
 * A plain View used as the background behind a floating emoji animation. As an
 * ItemViewLayoutListener, its host tells it which item layout to take. Each callback replaces its
 * width, height and background drawable with resource values, then assigns the params back to the
 * view, which takes the new size.
 */
package com.tencent.wemeet.module.member.view.interactive

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.itemview.ItemViewLayoutListener
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "member")
class InMeetingInteractiveAnimBgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ItemViewLayoutListener {
    /**
     * Applies the land-suffixed width and height dimensions together with the land background
     * drawable.
     */
    override fun applyItemLayout(params: ConstraintLayout.LayoutParams) {
        params.width = resources.getDimensionPixelSize(R.dimen.floating_emoji_anim_bg_la_width)
        params.height = resources.getDimensionPixelSize(R.dimen.floating_emoji_anim_bg_la_height)
        layoutParams = params
        setBackgroundResource(R.drawable.bg_floating_emoji_item_land)
    }

    /**
     * Uses one square size dimension for both width and height, with the non-land background
     * drawable.
     */
    override fun applyItemSpacing(params: ConstraintLayout.LayoutParams) {
        params.width = resources.getDimensionPixelSize(R.dimen.floating_emoji_anim_bg_size)
        params.height = resources.getDimensionPixelSize(R.dimen.floating_emoji_anim_bg_size)
        layoutParams = params
        setBackgroundResource(R.drawable.bg_floating_emoji_item)
    }
}
