/*
 * Draws text rotated about its center with an outline. A second TextView, built from the same
 * attributes but never attached to a layout, paints the text with a STROKE-style paint in the
 * stroke color. This view keeps that copy in step by hand: it copies its text in onMeasure,
 * measures and lays it out with the same specs and bounds, and mirrors its layout params. onDraw
 * rotates the canvas once and then draws the outline before the normal fill, so the fill sits on
 * top of the stroke.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wemeet.module.base.R

class WaterMarkTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    /**
     * Rotation in degrees, clockwise for positive values; setDegree applies it at the next draw.
     */
    private var degree = 0f
    /**
     * Stays 0, which is fully transparent, when the attribute is absent, so no outline shows.
     */
    private var strokeColor = 0
    private var strokeWidth = 0f

    private val strokeView: TextView

    /**
     * This view's gravity is forced to CENTER, which overrides any gravity set in XML.
     */
    init {
        gravity = Gravity.CENTER
        val attributes = R.styleable.WaterMarkTextView
        val array = context.obtainStyledAttributes(attrs, attributes, defStyleAttr, 0)
        val n = array.indexCount
        // Only the attributes actually present are visited, so missing ones keep their defaults.
        for (i in 0 until n) {
            val index = array.getIndex(i)
            when (index) {
                R.styleable.WaterMarkTextView_wm_degree -> {
                    degree = array.getFloat(index, 0f)
                }
                R.styleable.WaterMarkTextView_wm_stroke_color -> {
                    strokeColor = array.getColor(index, strokeColor)
                }
                R.styleable.WaterMarkTextView_wm_stroke_width -> {
                    strokeWidth = array.getFloat(index, 0f)
                }
            }
        }
        array.recycle()

        // Built from the same attributes, so text size and typeface match the filled text.
        strokeView = TextView(context, attrs, defStyleAttr)
        // 描边关键句 ↓
        strokeView.paint?.let {
            it.strokeWidth = strokeWidth
        }
        strokeView.paint?.let { it.style = Paint.Style.STROKE }
        // 描边颜色
        strokeView.setTextColor(strokeColor)
        strokeView.gravity = gravity
    }

    override fun onDraw(canvas: Canvas) {
        // The rotation applies to both the outline and the fill drawn after it.
        canvas.rotate(degree, width / 2f, height / 2f)
        strokeView.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        strokeView.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text = strokeView.text
        // The text is copied only when it differs, and postInvalidate redraws with the new
        // outline.
        if (text == null || text != getText()) {
            strokeView.text = getText()
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both views get the same specs, so their text layouts line up when drawn on one canvas.
        strokeView.measure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setDegree(degree: Float) {
        this.degree = degree
    }

    override fun setLayoutParams(param: ViewGroup.LayoutParams?) {
        super.setLayoutParams(param)
        strokeView.layoutParams = param
    }

    fun setStrokeWidth(width: Float) {
        strokeWidth = width
        strokeView.paint.strokeWidth = width
    }
}
