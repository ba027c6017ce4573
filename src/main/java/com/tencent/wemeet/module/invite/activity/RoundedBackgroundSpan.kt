/*
 * Draws a span of text over a rounded rectangle, using its own text size and colors in place of
 * those of the surrounding paint. getSize reserves the measured text width plus padding on both
 * sides. draw fills a background inset by padding from the line's top and bottom, then places the
 * text inside it, centered vertically on the line.
 */
package com.tencent.wemeet.module.invite.activity

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(
    private val textSize: Int,
    private val padding: Int,
    private val radius: Int,
    private val textColor: Int,
    private val backgroundColor: Int
) : ReplacementSpan() {

    private val scaled = true

    private fun createTextPaint(paint: Paint): TextPaint {
        val textPaint = TextPaint(paint)
        // Because scaled is fixed to true, textSize is multiplied by textPaint.density; at density
        // 2.0, 14 becomes 28.
        textPaint.textSize =
            if (scaled) textSize * textPaint.density else textSize.toFloat()
        return textPaint
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // 获取一个文本参数
        val textPaint = createTextPaint(paint)
        val textWidth: Int = textPaint.measureText(text, start, end).toInt()
        val rect = RectF()
        // 背景上、下边界
        rect.top = (top + padding).toFloat()
        rect.bottom = (bottom - padding).toFloat()
        // 背景左、右边界
        rect.left = x + padding
        // With x=0, padding 4 and width 40, the rect spans 4 to 48, which matches the 48 reserved
        // by getSize.
        rect.right = rect.left + textWidth + padding

        // 绘制背景
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)

        // 绘制前景色
        textPaint.color = textColor
        // 计算文本显示位置
        val fontMetrics = textPaint.fontMetrics
        // Works out to padding/2 + padding: with padding 4, (44-40)/2 + 4 = 6, so the text starts
        // at x+6.
        val xPosition = (rect.right - rect.left - textWidth).div(2f).toInt() + padding
        // Shifts the baseline so that the text's midpoint, y + (ascent+descent)/2, lands on the
        // line's midpoint, (top+bottom)/2.
        val yPosition = y - ((fontMetrics.ascent + y + y + fontMetrics.descent) / 2 - (top + bottom) / 2).toInt()
        canvas.drawText(text, start, end, x + xPosition, yPosition.toFloat(), textPaint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        val textPaint = createTextPaint(paint)
        val textWidth: Int = textPaint.measureText(text, start, end).toInt()
        // fontMetricsInt is left untouched, so the line height still comes from the surrounding
        // text.
        return textWidth + 2 * padding
    }

}
