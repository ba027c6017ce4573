/*
 * Applies an integer property value as a TextView's text color.
 */
package com.tencent.wemeet.nxui.widget

import android.widget.TextView
import com.tencent.wemeet.nxui.IntSetter

object TextColorSetter : IntSetter {
    override fun apply(view: TextView, value: Int) {
        view.setTextColor(value)
    }
}
