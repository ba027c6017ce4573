/*
 * Text span that applies a given Typeface when drawing and when measuring, so the measured width
 * matches the drawn text.
 */
package com.tencent.wemeet.sdk.base.widget

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {
    private fun applyTypefaceStyle(paint: Paint, tf: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // diff holds the style bits that the old typeface had and tf lacks. For example, an old
        // BOLD_ITALIC with a NORMAL tf gives 3, so bold and italic are both faked.
        val diff = oldStyle and tf.style.inv()
        if (diff.and(Typeface.BOLD) != 0) {
            paint.isFakeBoldText = true
        }
        if (diff.and(Typeface.ITALIC) != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypefaceStyle(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypefaceStyle(paint, newType)
    }
}
