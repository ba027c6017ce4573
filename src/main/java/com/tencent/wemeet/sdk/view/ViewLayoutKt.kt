package com.tencent.wemeet.sdk.view

import android.view.View
import android.view.ViewGroup

/**
 * Gives the view the size and the left and top margins in px; the margins are set only when the
 * parent uses margin layout params.
 */
fun View.setLayout(width: Int, height: Int, marginLeft: Int, marginTop: Int) {
    val params = layoutParams ?: ViewGroup.MarginLayoutParams(width, height)
    params.width = width
    params.height = height
    if (params is ViewGroup.MarginLayoutParams) {
        params.leftMargin = marginLeft
        params.topMargin = marginTop
    }
    layoutParams = params
}
