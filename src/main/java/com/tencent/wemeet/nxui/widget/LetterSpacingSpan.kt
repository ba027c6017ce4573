/*
 * Applies a fixed letter spacing (in ems, per TextPaint) in both the measure and draw passes, so
 * layout widths match the drawn text.
 */
package com.tencent.wemeet.nxui.widget

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class LetterSpacingSpan(private val letterSpacing: Float) : MetricAffectingSpan() {
    override fun updateMeasureState(paint: TextPaint) {
        paint.letterSpacing = letterSpacing
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.letterSpacing = letterSpacing
    }
}
