package com.tencent.wemeet.sdk.view

import android.view.View
import android.view.ViewGroup

/** dp to whole px, as DpUtil.dp2px. */
fun dp2px(dp: Int): Int = DpUtil.dp2px(dp)

/**
 * Sets the start margin when the view has margin layout params; does nothing otherwise.
 */
fun View.updateMarginStart(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = margin
        layoutParams = it
    }
}

fun View.updateMarginEnd(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginEnd = margin
        layoutParams = it
    }
}
