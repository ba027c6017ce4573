/*
 * Draws a row of page dots near the bottom of a RecyclerView that uses a LinearLayoutManager.
 * onDraw centers the row and treats the first visible item as the active page. It measures how far
 * that item has scrolled as a fraction of its width and eases the fraction with an
 * AccelerateDecelerateInterpolator. The wider selected dot slides right by that fraction while the
 * next dot shrinks from its left edge, so the pill appears to travel between pages. Each dot is a
 * rounded rect, optionally outlined. The constructor is private, so instances come only from
 * Builder, which supplies dp defaults.
 */
package com.tencent.wemeet.sdk.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 分页指示器
 */
class PageIndicatorDecoration private constructor(
    private val selectedColor: Int, private val unselectedColor: Int,
    private val bottomMargin: Int,
    private val selectedDotWidth: Int, private val dotWidth: Int, private val dotHeight: Int,
    private val strokeWidth: Float, private val selectedStrokeColor: Int,
    private val unselectedStrokeColor: Int,
    private val dotSpacing: Int
) : RecyclerView.ItemDecoration() {

    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()
    /**
     * A single Paint is reused for every dot, and drawDot resets its style and color on each call,
     * so no draw may depend on settings left by an earlier one.
     */
    private val paint: Paint

    init {
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // A width of zero or less is never set; drawDot also strokes only when the width is
        // positive.
        if (strokeWidth > 0) {
            paint.strokeWidth = strokeWidth
        }
    }

    /**
     * Fills the rect first. When both strokeWidth and cornerRadius are positive, it then strokes
     * an outline grown by half the stroke width on each side, so the centered stroke sits just
     * outside the fill.
     */
    private fun drawDot(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        strokeWidth: Float,
        fillColor: Int,
        strokeColor: Int,
        cornerRadius: Float,
        paint: Paint
    ) {
        paint.style = Paint.Style.FILL
        paint.color = fillColor
        canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint)
        if (strokeWidth > 0 && cornerRadius > 0) {
            paint.style = Paint.Style.STROKE
            paint.color = strokeColor
            canvas.drawRoundRect(
                left - strokeWidth / 2,
                top - strokeWidth / 2,
                right + strokeWidth / 2,
                bottom + strokeWidth / 2,
                cornerRadius,
                cornerRadius,
                paint
            )
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0

        // Example, at density 1 with the defaults dotWidth 8, selectedDotWidth 16 and dotSpacing
        // 8: four items give 8*3 + 16 + 3*8 = 64 px. With no items, the spacing term is clamped to
        // 0.
        val totalPageIndicatorWidth =
            dotWidth * (itemCount - 1) + selectedDotWidth +
                    (itemCount - 1).coerceAtLeast(0) * dotSpacing //选中的圆点使用selectedDotWidth
        // Example: a parent 360 px wide with a 64 px row starts drawing at (360 - 64) / 2 = 148.
        var indicatorItemX = (parent.width - totalPageIndicatorWidth) / 2f //计算第一个item画的x坐标
        // Dots are centered vertically bottomMargin above the parent's bottom edge.
        val indicatorItemY = parent.height - bottomMargin / 1f //计算每个item画的y坐标

        // The cast throws ClassCastException if the layout manager is not a LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val activePosition = layoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        val activeChild = layoutManager.findViewByPosition(activePosition)
        var relativePos: Float
        if (activeChild != null) {
            val left = activeChild.left
            val width = activeChild.width

            // Fraction of the first visible item scrolled out to the left: left -90 with width 360
            // gives 0.25, which the interpolator eases to about 0.15.
            relativePos = -left / width.toFloat()
            relativePos = interpolator.getInterpolation(relativePos)
        } else {
            relativePos = 0f
        }

        for (i in 0 until itemCount) {
            //普通圆点的起点默认从之前算好的x坐标开始
            var left = indicatorItemX
            //圆点的x结束点默认是x坐标加宽度dotWidth
            var right = indicatorItemX + dotWidth
            // --- 选中的圆点，随滑动进度平移 ----
            if (i == activePosition) {
                paint.color = selectedColor
                val diameterSelectedRadius = dotHeight / 2f //选中圆点的高度恒定
                // The pill shifts right by relativePos of one dot slot: with dotWidth 8, spacing 8
                // and relativePos 0.5, it moves 8 px.
                left = indicatorItemX + (dotWidth + dotSpacing) * relativePos
                val selectedItemY = indicatorItemY
                right = left + selectedDotWidth
                val top = selectedItemY - diameterSelectedRadius
                val bottom = selectedItemY + diameterSelectedRadius
                drawDot(
                    canvas,
                    left,
                    top,
                    right,
                    bottom,
                    this.strokeWidth,
                    this.selectedColor,
                    this.selectedStrokeColor,
                    diameterSelectedRadius,
                    paint
                )
                // After the pill is drawn, left and right are reset to a sliver dotWidth *
                // relativePos wide, which the shared draw below paints from the pill's start; at
                // relativePos 0 this collapses to an empty rect. The x position then advances past
                // the pill.
                left = indicatorItemX
                right = indicatorItemX + dotWidth * relativePos
                indicatorItemX += selectedDotWidth + dotSpacing
            } else if (i == activePosition + 1) { // -- 选中圆点右侧的圆点，随滑动进度缩短 ---
                // This dot's left edge moves right as the pill advances, so the dot shrinks and
                // reaches zero width when relativePos reaches 1.
                left = indicatorItemX + dotWidth * relativePos
                right = indicatorItemX + dotWidth
                indicatorItemX += dotWidth + dotSpacing
            } else {
                left = indicatorItemX
                right = indicatorItemX + dotWidth
                indicatorItemX += dotWidth + dotSpacing
            }
            // The radius also sets the half-height, so a narrowing dot also gets shorter: width
            // 1.5 with dotHeight 4 gives radius 1.5, which makes a dot 3 px tall.
            val roundRadius =
                (right - left).coerceAtMost(dotHeight / 2f) //圆点高度的一半和实际的宽度取最小值避免出现椭圆形状；

            val top = indicatorItemY - roundRadius
            val bottom = indicatorItemY + roundRadius

            drawDot(
                canvas,
                left,
                top,
                right,
                bottom,
                strokeWidth,
                unselectedColor,
                unselectedStrokeColor,
                roundRadius,
                paint
            )

        }
    }

    /**
     * Each setter returns the same Builder for chaining. build passes the current values to a new
     * decoration, so one Builder can produce several decorations.
     */
    class Builder {

        private var selectedColor: Int
        private var unselectedColor: Int

        private var bottomMargin: Int
        private var selectedDotWidth: Int
        private var dotWidth: Int
        private var dotHeight: Int

        private var strokeWidth: Float

        private var selectedStrokeColor: Int
        private var unselectedStrokeColor: Int

        private var dotSpacing: Int

        /**
         * Sizes are converted from dp through DpUtil when the Builder is created. A strokeWidth of
         * 0 means drawDot draws no outline.
         */
        init {
            selectedColor = Color.parseColor("#DD000000")
            unselectedColor = Color.parseColor("#33000000")
            bottomMargin = DpUtil.dpToPx(16)
            selectedDotWidth = DpUtil.dpToPx(16)
            dotWidth = DpUtil.dpToPx(8)
            dotHeight = DpUtil.dpToPx(4)
            strokeWidth = 0f
            selectedStrokeColor = Color.parseColor("#80FFFFFF")
            unselectedStrokeColor = Color.parseColor("#80FFFFFF")
            dotSpacing = DpUtil.dpToPx(8)
        }

        fun setStroke(
            strokeWidth: Float, selectedStrokeColor: Int,
            unselectedStrokeColor: Int
        ): Builder =
            this.apply {
                this.strokeWidth = strokeWidth
                this.selectedStrokeColor = selectedStrokeColor
                this.unselectedStrokeColor = unselectedStrokeColor
            }

        fun setColors(
            selectedColor: Int, unselectedColor: Int
        ): Builder =
            this.apply {
                this.selectedColor = selectedColor
                this.unselectedColor = unselectedColor
            }

        fun setSpacing(dotSpacing: Int): Builder =
            this.apply {
                this.dotSpacing = dotSpacing
            }

        /**
         * Parameters come in the order height, width, selected width, which differs from the
         * constructor's order.
         */
        fun setDotSizes(
            dotHeight: Int, dotWidth: Int, selectedDotWidth: Int
        ): Builder =
            this.apply {
                this.dotHeight = dotHeight
                this.dotWidth = dotWidth
                this.selectedDotWidth = selectedDotWidth
            }

        fun setBottomMargin(bottomMargin: Int): Builder =
            this.apply {
                this.bottomMargin = bottomMargin
            }

        fun build(): PageIndicatorDecoration = PageIndicatorDecoration(
            selectedColor, unselectedColor,
            bottomMargin,
            selectedDotWidth, dotWidth, dotHeight,
            strokeWidth, selectedStrokeColor, unselectedStrokeColor,
            dotSpacing
        )
    }
}
