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

/** The start margin of margin layout params (0 for other params); setting it goes through [updateMarginStart]. */
var View.marginStart: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
    set(value) = updateMarginStart(value)

var View.marginEnd: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
    set(value) = updateMarginEnd(value)

fun View.updateMarginBottom(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = margin
        layoutParams = it
    }
}

fun View.updateMarginLeft(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.leftMargin = margin
        layoutParams = it
    }
}
