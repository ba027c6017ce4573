/*
 * Runs a callback when a view's visibility changes, checking on every global layout and
 * remembering the last value in the view's tag.
 */
package com.tencent.wemeet.module.caption.view

import android.view.View

/**
 *  检测 View 可见性变化
 */

fun View.setVisibilityChangedListener(action: View.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener {
        notifyVisibilityChanged(action)
    }
}

private fun View.notifyVisibilityChanged(action: View.() -> Unit) {
    val currentVisibility = visibility
    // The tag must be unset or an Int.
    val lastVisibility = tag as Int?
    if (lastVisibility == null || lastVisibility != currentVisibility) {
        tag = visibility
        action()
    }
}
