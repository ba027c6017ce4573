/*
 * Translates a bit mask of NXAlignment flags into an Android Gravity value. Each enum entry holds
 * one distinct bit, so callers can OR several of them into one mask for toGravity.
 */
package com.tencent.wemeet.nxui.widget

import android.view.Gravity
import app.ui.BitUtils

enum class NXAlignment(val value: Int) {
    TOP(0x00001),
    BOTTOM(0x00002),
    START(0x00004),
    END(0x00008),
    CENTER_VERTICAL(0x00010),
    CENTER_HORIZONTAL(0x00020);

    companion object {

        /**
         * Checks each of the six flags in turn and ORs in the matching Gravity constant for every
         * one that BitUtils.hasFlag reports as set. Bits outside the six flags add nothing, and a
         * mask with none of them set yields 0. For example, TOP or START (0x05) gives Gravity.TOP
         * or Gravity.START.
         */
        fun toGravity(alignment: Int): Int {
            var gravity = 0
            if (BitUtils.hasFlag(alignment, NXAlignment.TOP.value))
                gravity = gravity or Gravity.TOP
            if (BitUtils.hasFlag(alignment, NXAlignment.BOTTOM.value))
                gravity = gravity or Gravity.BOTTOM
            if (BitUtils.hasFlag(alignment, NXAlignment.START.value))
                gravity = gravity or Gravity.START
            if (BitUtils.hasFlag(alignment, NXAlignment.END.value))
                gravity = gravity or Gravity.END
            if (BitUtils.hasFlag(alignment, NXAlignment.CENTER_VERTICAL.value))
                gravity = gravity or Gravity.CENTER_VERTICAL
            if (BitUtils.hasFlag(alignment, NXAlignment.CENTER_HORIZONTAL.value))
                gravity = gravity or Gravity.CENTER_HORIZONTAL
            return gravity
        }
    }
}
