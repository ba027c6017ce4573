package com.tencent.wemeet.sdk.view

import android.view.View

/**
 * Fades the view in (made visible first, from transparent) or out (made invisible at the end),
 * over the same 200 ms as [playAnimation]; a view already in the asked state is left alone.
 */
fun View.crossFadingVisible() {
    if (visibility == View.VISIBLE && alpha == 1f) return
    animate().cancel()
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(200L).start()
}

fun View.crossFadingInvisible() {
    if (visibility != View.VISIBLE) return
    animate().cancel()
    animate().alpha(0f).setDuration(200L).withEndAction {
        visibility = View.INVISIBLE
        alpha = 1f
    }.start()
}
