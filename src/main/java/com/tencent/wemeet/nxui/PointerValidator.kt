/*
 * Reports whether a pointer's raw coordinates are finite, returning false as soon as x or y is
 * infinite or NaN.
 */
package com.tencent.wemeet.nxui

import android.view.MotionEvent
import androidx.annotation.DoNotInline

internal object PointerValidator {
    @DoNotInline
    fun isPointerFinite(event: MotionEvent, pointerIndex: Int): Boolean {
        val x = event.getRawX(pointerIndex)
        if (x.isInfinite() || x.isNaN())
            return false

        val y = event.getRawY(pointerIndex)
        if (y.isInfinite() || y.isNaN())
            return false

        return true
    }
}
