package com.tencent.wemeet.sdk.view

import android.view.View
import android.view.ViewGroup

/**
 * Index of the direct child with the given id, or -1 when no direct child has that id.
 */
fun ViewGroup.readViewIndex(id: Int): Int {
    val child = findViewById<View>(id) ?: return -1
    return indexOfChild(child)
}
