/*
 * Applies a fixed Typeface to spanned text: createSpan delegates to TypefaceSpanFactory from API
 * 28 up, and otherwise builds this span.
 */
package com.tencent.wemeet.nxui.widget

import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * 按指定 Typeface 绘制文本的 Span。
 * API 28 及以上使用系统 TypefaceSpan，否则使用本类实现。
 */
internal class CustomTypefaceSpan (private val typeface: Typeface) : MetricAffectingSpan() {

    companion object {

        fun createSpan(typeface: Typeface): Any =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TypefaceSpanFactory.createTypefaceSpan(typeface)
            } else {
                CustomTypefaceSpan(typeface)
            }
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    /**
     * The same typeface is set for measuring and for drawing, so measured widths match the drawn
     * glyphs.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
