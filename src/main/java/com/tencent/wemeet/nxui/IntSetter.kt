package com.tencent.wemeet.nxui

import android.widget.TextView

/**
 * A text property whose value arrives as an Int; ValueBinding converts the Variant first.
 */
interface IntSetter {
    fun apply(view: TextView, value: Int)
}
