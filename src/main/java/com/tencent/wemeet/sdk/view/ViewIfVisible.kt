package com.tencent.wemeet.sdk.view

import android.view.View

/**
 * Runs [action] only while the view is shown: itself VISIBLE in a visible window (ifVisible), or
 * only while it is not (ifInvisible).
 */
inline fun View.ifVisible(action: () -> Unit) {
    if (visibility == View.VISIBLE && windowVisibility == View.VISIBLE) {
        action()
    }
}

inline fun View.ifInvisible(action: () -> Unit) {
    if (visibility != View.VISIBLE || windowVisibility != View.VISIBLE) {
        action()
    }
}
