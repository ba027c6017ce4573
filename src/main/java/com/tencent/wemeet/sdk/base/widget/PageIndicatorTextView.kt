/*
 * Draws a compact page counter such as "3/5" inside a capsule-shaped background.
 * onIndicatorChanged updates the text and requests layout, onMeasure then sizes the view to that
 * text and rebuilds the capsule path, and onDraw fills the path and draws the text. Both are drawn
 * with one shared paint whose color is switched between them. applyStyle replaces the three
 * colors, which show on the next draw.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.DimenUtil

class PageIndicatorTextView(ctx: Context, attr: AttributeSet) : View(ctx, attr), IndicatorListener {
    private var pageCount = 0
    private var currentPage = 0
    private val textPaint: TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    private var textColor: Int = "#FFF9F9F9".toColorOrDefault()
    private var backgroundColor: Int = "#66000000".toColorOrDefault()
    private var dotColor: Int = "#FFFFFFFF".toColorOrDefault()

    private var indicatorPath = Path()

    private var text = ""
    private var bounds = RectF()

    private val textSize = DimenUtil.dp(10f)
    private val padding = DimenUtil.dp(3f)
    private val indicatorHeight = DimenUtil.dp(16f)

    init {
        textPaint.textSize = textSize.toFloat()
        textPaint.style = Paint.Style.FILL
    }

    fun applyStyle(params: Variant.Map) {
        textColor = params["textColor"].asInt()
        dotColor = params["dotColor"].asInt()
        backgroundColor = params["backgroundColor"].asInt()
    }

    /**
     * Pages are shown one-based, so currentPage 2 of 5 gives "3/5". Layout is requested, not just
     * a redraw, because the width depends on the text.
     */
    override fun onIndicatorChanged(data: IndicatorData) {
        pageCount = data.totalPages
        currentPage = data.currentPage
        text = "${currentPage + 1}/$pageCount"
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        textPaint.color = backgroundColor
        canvas.drawPath(indicatorPath, textPaint)
        textPaint.color = textColor
        // The ascent is negative above the baseline, so negating it gives the text height above
        // the baseline.
        val ascentHeight = -textPaint.fontMetrics.ascent
        // The baseline centres the ascent box in the height above paddingBottom. With
        // indicatorHeight 48, paddingBottom 0 and ascent height 28, it is (48 - 0 - 28) / 2 + 28 =
        // 38.
        canvas.drawText(
            text,
            padding.toFloat(),
            (indicatorHeight - paddingBottom - ascentHeight) / 2 + ascentHeight,
            textPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming measure specs are ignored. Width is the text width plus padding on both
        // sides, and the added 0.5 makes toInt round to nearest.
        val width = padding * 2 + textPaint.measureText(text) + 0.5f
        bounds.set(0f, 0f, indicatorHeight.toFloat(), indicatorHeight.toFloat())
        indicatorPath.apply {
            reset()
            // The left arc runs from bottom to top around the left side. After the bounds move to
            // the right end, the right arc runs from top to bottom, so close() yields a capsule of
            // height indicatorHeight.
            arcTo(bounds, 90f, 180f)
            bounds.offsetTo(width.toInt() - indicatorHeight.toFloat(), 0f)
            arcTo(bounds, 270f, 180f)
            close()
        }
        setMeasuredDimension(width.toInt(), indicatorHeight)
    }
}
