/*
 * Applies an integer property value as a TextView's maximum line count.
 */
package com.tencent.wemeet.nxui.widget

import android.widget.TextView
import com.tencent.wemeet.nxui.IntSetter

object MaxLinesSetter : IntSetter {
    override fun apply(view: TextView, value: Int) {
        view.maxLines = value
    }
}
