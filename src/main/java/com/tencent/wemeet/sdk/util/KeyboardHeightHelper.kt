package com.tencent.wemeet.sdk.util

import android.view.View

/**
 * Screen positions that the keyboard-height callers compare with the keyboard's top edge; the
 * keyboard itself is observed through [SoftInputKeyboardHelper].
 */
object KeyboardHeightHelper {
    /**
     * The view's top edge in screen coordinates, as getLocationOnScreen reports it.
     */
    @JvmStatic
    fun getViewScreenY(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }
}
