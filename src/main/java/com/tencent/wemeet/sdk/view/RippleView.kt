/*
 * Draws rings that grow outward from the view's center and repeat for as long as the view keeps
 * drawing, with size and style taken from XML attributes. The init block reads the attributes,
 * then initPaint sets up the shared paint and seeds the list with one ring. onMeasure fixes the
 * width and height that drawing uses for the center and the removal limit. Each onDraw goes
 * through drawCircles, which draws the rings, drops those past half the width, grows the rest,
 * adds a ring once the newest has moved far enough out, and calls invalidate to request the next
 * frame.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R

/**
 * Ripple效果
 */
class RippleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var viewWidth = 0f
    private var viewHeight = 0f
    private val paint: Paint
    private val circleColor: Int
    private val circleSpeed: Int
    /**
     * Read as dp from the attribute, then converted to pixels in initPaint, which is why it is
     * mutable.
     */
    private var circleDensity: Float
    private val isFill: Boolean
    private val isAlpha: Boolean
    private val minRadius: Int
    /**
     * Oldest ring first, so the last element is the newest; it is declared above the init block,
     * so the list already exists when initPaint adds to it.
     */
    private val circles: MutableList<RippleCircle> = ArrayList()

    private fun drawCircles(canvas: Canvas) {
        canvas.save()
        // 遍历所有圈
        val iterator = circles.iterator()
        while (iterator.hasNext()) {
            val circle = iterator.next()
            // This alpha replaces the color's alpha for each ring and was computed on the previous
            // frame; with isAlpha on, width 200 and radius 50 give 50 * 2.55 / 3 = 42, and with it
            // off the alpha stays 255.
            paint.alpha = circle.alpha
            // The drawn radius is pulled in by the stroke width, and a ring that is not beyond
            // minRadius is skipped but still grows.
            if (circle.radius - paint.strokeWidth > minRadius) {
                canvas.drawCircle(
                    viewWidth / 2,
                    viewHeight / 2,
                    circle.radius - paint.strokeWidth,
                    paint
                )
            }

            // 如果半径大于View宽度的一半, 移除
            if (circle.radius > viewWidth / 2) {
                // Removing through the iterator keeps the following circle in this frame.
                iterator.remove()
                continue
            }

            // 透明度(当前半径/最大半径宽度) 再除以3(越往外圈越透明)
            if (isAlpha) circle.alpha = (circle.radius * (255 / (viewWidth.toDouble() / 2)) / 3).toInt()

            // 如果半径小于最小半径, 则设置半径为最小半径
            if (circle.radius < minRadius) circle.radius = minRadius

            // 增加半径
            circle.radius += circleSpeed
        }
        if (circles.size > 0) {
            val last = circles[circles.size - 1]

            // 如果半径大于[圈间距], 增加一个圈
            if (last.radius > circleDensity) {
                // With minRadius 0, speed 1 and circleDensity 20px, the newest ring passes 20
                // after 21 frames, so new rings start about 21px apart.
                circles.add(RippleCircle(0, 255))
            }
        }
        // Asking for a redraw from inside drawing keeps the animation running on every frame while
        // the view is shown.
        invalidate()
        canvas.restore()
    }

    private fun initPaint() {
        paint.color = circleColor
        paint.strokeWidth = DimenUtil.dp2px(2f).toFloat()
        if (isFill) paint.style = Paint.Style.FILL else paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = false

        // 第一个圈
        val circle = RippleCircle(0, 255)
        circles.add(circle)
        // Converted to pixels once here; drawCircles reads it as pixels.
        circleDensity = DimenUtil.dp2px(circleDensity).toFloat()
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCircles(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        viewWidth = if (widthMode == MeasureSpec.EXACTLY) widthSize.toFloat() else DimenUtil.dp2px(
            minRadius.toFloat()
        ).toFloat()
        viewHeight =
            if (heightMode == MeasureSpec.EXACTLY) heightSize.toFloat() else DimenUtil.dp2px(minRadius.toFloat()).toFloat()
        setMeasuredDimension(viewWidth.toInt(), viewHeight.toInt())
    }

    inner class RippleCircle(var radius: Int, var alpha: Int)

    init {
        paint = Paint()
        val array = context.obtainStyledAttributes(attrs, R.styleable.RippleView)
        circleColor =
            array.getColor(R.styleable.RippleView_circleColor, Color.BLUE)
        circleSpeed = array.getInt(R.styleable.RippleView_circleSpeed, 1)
        circleDensity = array.getInt(R.styleable.RippleView_circleDensity, 10).toFloat()
        isFill = array.getBoolean(R.styleable.RippleView_circleIsFill, false)
        isAlpha = array.getBoolean(R.styleable.RippleView_circleIsAlpha, false)
        /**
         * Stored as half of the attribute's pixel size.
         */
        minRadius = array.getDimensionPixelSize(R.styleable.RippleView_circleMinRadius, 0) / 2
        array.recycle()
        /**
         * Runs last because it reads circleColor, isFill and circleDensity, which are set above.
         */
        initPaint()
    }
}
