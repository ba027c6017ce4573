/*
 * Rewrites a line's font metrics so its height is either a fixed pixel count or a proportion of
 * the natural height. A proportion of 0 marks fixed mode. Descent is scaled, and ascent is placed
 * so that descent minus ascent equals the new height.
 */
package com.tencent.wemeet.nxui.widget

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.roundToInt

/**
 * 以固定的数值（像素）或原行高的比例作为行高
 */
internal class ProportionalLineHeightSpan : LineHeightSpan {
    private val height: Int
    private val proportion: Float

    constructor(height: Int) {
        this.height = height
        this.proportion = 0f
    }

    constructor(proportion: Float) {
        this.height = 0
        this.proportion = proportion
    }

    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, v: Int, fm: Paint.FontMetricsInt) {
        val originalHeight = fm.descent - fm.ascent
        // A zero or negative natural height leaves the metrics untouched and avoids dividing by
        // zero.
        if (originalHeight <= 0) {
            return
        }

        val ratio = if (proportion == 0f) height * 1.0f / originalHeight else proportion
        val newHeight = if (proportion == 0f) {
            this.height
        } else {
            (proportion * originalHeight).roundToInt()
        }
        // For example, with ascent -20, descent 5 and proportion 1.2: the original height is 25,
        // the new height is 30, descent becomes 6 and ascent becomes -24.
        val accOffset = (fm.descent * ratio).roundToInt()

        fm.descent = accOffset
        fm.ascent = fm.descent - newHeight
    }
}
