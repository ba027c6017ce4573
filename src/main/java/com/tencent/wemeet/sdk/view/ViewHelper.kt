package com.tencent.wemeet.sdk.view

import android.view.View
import android.view.ViewGroup

/**
 * Places a view by size and top-left margins, as the cooperation view infos give them.
 */
fun ViewUtils.updateLayout(view: View?, width: Int, height: Int, left: Int, top: Int) {
    view ?: return
    val params = view.layoutParams ?: return
    params.width = width
    params.height = height
    if (params is ViewGroup.MarginLayoutParams) {
        params.leftMargin = left
        params.topMargin = top
    }
    view.layoutParams = params
}
