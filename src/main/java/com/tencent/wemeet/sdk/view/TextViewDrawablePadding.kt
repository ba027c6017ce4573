package com.tencent.wemeet.sdk.view

import android.widget.TextView

/**
 * Sets the padding, in pixels, between the text and its compound drawables.
 */
fun TextView.setDrawablePadding(padding: Int) {
    compoundDrawablePadding = padding
}
