/*
 * Draws a text span over a pill-shaped background, with a half-circle cap of diameter equal to the
 * background height at each end and a rectangle between them. When layout splits the span across
 * lines, draw and getSize run once per piece. Only the piece starting at startIndex gets the left
 * cap and padding, and only the piece ending at endIndex gets the right one. draw sizes the
 * background from getSize, so the two methods must agree on these widths.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * 背景圆角
 */
class RoundedBackgroundSpan(
    val startIndex: Int,
    val endIndex: Int,
    private val backgroundColor: Int,
    private val textColor: Int,
    private val radius: Int,
    private val horizontalPadding: Int,
    private val verticalPadding: Int
) : ReplacementSpan() {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 复制方法
    fun copy(): RoundedBackgroundSpan {
        return RoundedBackgroundSpan(
            startIndex,
            endIndex,
            backgroundColor,
            textColor,
            radius,
            horizontalPadding,
            verticalPadding
        )
    }

    fun drawText(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        y: Float,
        paint: Paint
    ) {
        if (start == startIndex) {
            // The first piece is shifted right past the left space that getSize added.
            val paddingStartX = x + horizontalPadding + radius
            canvas.drawText(text, start, end, paddingStartX, y, paint)
        } else {
            canvas.drawText(text, start, end, x, y, paint)
        }
    }

    fun drawBackground(
        canvas: Canvas,
        start: Int,
        end: Int,
        rect: RectF,
        paint: Paint
    ) {
        val tempRectF = RectF(rect)
        if (start == startIndex) {
            // The arc box starts radius in from x and is rect.height() wide, so 90 to 270 sweeps a
            // left half circle. The rectangle then starts at that circle's centre: left 0, height
            // 46, radius 8 gives an arc box of 8..54 and a rectangle from 31.
            tempRectF.left += radius
            val leftRectF = RectF(tempRectF.left, rect.top, tempRectF.left+rect.height(), rect.bottom)
            canvas.drawArc(leftRectF, 90f, 180f, true, paint)
            tempRectF.left += rect.height() / 2
        }
        if (end == endIndex) {
            // Mirrors the left cap, with 270 plus 180 sweeping the right half.
            tempRectF.right -= radius
            val rightRectF = RectF(tempRectF.right-rect.height(), rect.top, tempRectF.right, rect.bottom)
            canvas.drawArc(rightRectF, 270f, 180f, true, paint)
            tempRectF.right -= rect.height() / 2
        }
        canvas.drawRect(tempRectF, paint)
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
        backgroundPaint.color = backgroundColor
        val fontMetrics: Paint.FontMetrics = paint.fontMetrics
        // With y 50, ascent -30, descent 8 and verticalPadding 4, the background runs from 16 to
        // 62.
        val rectF = RectF(
            x,
            y + fontMetrics.ascent - verticalPadding,
            x + getSize(paint, text, start, end, null),
            y + fontMetrics.descent + verticalPadding
        )

        drawBackground(canvas, start, end, rectF, backgroundPaint)

        paint.color = textColor
        drawText(canvas, text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // A measured width of 100 with horizontalPadding 6 and radius 8 gives 128 on one line, or
        // 114 for a piece holding only one end.
        var textWidth = paint.measureText(text, start, end).toInt()
        if (start == startIndex) {
            textWidth += horizontalPadding + radius
        }
        return if (end == endIndex) {
            textWidth + (horizontalPadding + radius)
        } else {
            textWidth
        }
    }
}
