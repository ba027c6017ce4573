/*
 * Maps nine alignment names, a 3x3 grid of vertical and horizontal positions, to Android Gravity
 * flag combinations exposed through gravity.
 */
package com.tencent.wemeet.nxui.widget

import android.view.Gravity

internal enum class TextAlign(val gravity: Int) {
    TOP_START(Gravity.TOP or Gravity.START),
    TOP_CENTER(Gravity.TOP or Gravity.CENTER),
    TOP_END(Gravity.TOP or Gravity.END),

    CENTER_START(Gravity.CENTER_VERTICAL or Gravity.START),
    CENTER(Gravity.CENTER),
    CENTER_END(Gravity.CENTER_VERTICAL or Gravity.END),

    BOTTOM_START(Gravity.BOTTOM or Gravity.START),
    BOTTOM_CENTER(Gravity.BOTTOM or Gravity.CENTER),
    BOTTOM_END(Gravity.BOTTOM or Gravity.END),
}
