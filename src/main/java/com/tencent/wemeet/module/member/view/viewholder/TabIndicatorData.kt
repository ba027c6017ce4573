/*
 * Mutable header tab state: extra-tab flags, titles and red-dot flags keyed by tab 0–2.
 */
package com.tencent.wemeet.module.member.view.viewholder

import android.util.SparseArray
import android.util.SparseBooleanArray

class TabIndicatorData {
    var waiting = false
    var invite = false
    var titles = SparseArray<String>(3)
    var redDotVisibility = SparseBooleanArray()
}
