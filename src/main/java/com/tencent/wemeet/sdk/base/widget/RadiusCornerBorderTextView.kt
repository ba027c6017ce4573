/*
 * A bold TextView with a rounded, solid background and an optional rounded outline. The
 * constructor reads stroke width, corner radius, stroke color, background color and a flag from
 * XML attributes, then applyStyle builds the background and prepares the stroke paint. onDraw
 * paints the outline on top of the text. setBorderColor changes the outline and
 * setUserDefinedBackgroundColor rebuilds the background.
 */
package com.tencent.wemeet.sdk.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.wemeet.module.base.R

/**
 * 带圆角边框和自定义颜色的TextView
 */
@SuppressLint("CustomViewStyleable")
class RadiusCornerBorderTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * When true, applyStyle replaces strokeColor with the text color once, at construction; later
     * text color changes do not update the border.
     */
    private var sameAsTextColor: Boolean = false
    private val paint = Paint()
    private val rectF = RectF()

    /**
     * Serves as both the paint width and the inset of the outline rect; 0 turns the outline off.
     */
    private var strokeWidth: Float = 0f
    private var cornerRaduis: Float = 0f
    private var strokeColor: Int = 0
    private var bgColor: Int = 0

    init {
        // 获取属性
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.WMCoreRadiusCornerBorderTextView
        )
        // indexCount and getIndex visit only attributes that are present, so absent ones keep the
        // field defaults of 0 or false.
        val n = array.indexCount
        for (i in 0 until n) {
            val attr = array.getIndex(i)
            if (attr == R.styleable.WMCoreRadiusCornerBorderTextView_wm_core_strokeWidth) {
                strokeWidth = array.getDimension(attr, 0f)
            } else if (attr == R.styleable.WMCoreRadiusCornerBorderTextView_wm_core_cornerRaduis) {
                cornerRaduis = array.getDimension(attr, 0f)
            } else if (attr == R.styleable.WMCoreRadiusCornerBorderTextView_wm_core_strokeColor) {
                strokeColor = array.getColor(attr, 0)
            } else if (attr == R.styleable.WMCoreRadiusCornerBorderTextView_wm_core_sameAsTextColor) {
                sameAsTextColor = array.getBoolean(attr, false)
            } else if (attr == R.styleable.WMCoreRadiusCornerBorderTextView_wm_core_backgroundColor) {
                bgColor = array.getColor(attr, 0)
            }
        }
        // The array must not be read after recycle.
        array.recycle()

        // 应用式样
        applyStyle()
    }

    // 创建TextView的背景
    private fun createBackground(color: Int, cornerRaduis: Float): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            this.cornerRadius = cornerRaduis
        }
    }

    // 应用式样
    private fun applyStyle() {
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.strokeWidth = strokeWidth
        // If the colors are already equal, either branch gives the same value.
        strokeColor = if (sameAsTextColor && currentTextColor != strokeColor) {
            currentTextColor
        } else {
            strokeColor
        }
        // This drawable has only a fill and no stroke, so the border comes solely from onDraw.
        background = createBackground(bgColor, cornerRaduis)
        this.typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = strokeColor
        // Example: strokeWidth 2 on a 100x40 view gives the rect (1,1,99,39), so the stroke,
        // centred on the rect edges, stays inside the view.
        if (strokeWidth > 0) {
            rectF.left = strokeWidth * 0.5f
            rectF.top = strokeWidth * 0.5f
            rectF.bottom = measuredHeight - strokeWidth * 0.5f
            rectF.right = measuredWidth - strokeWidth * 0.5f

            // This runs after super.onDraw, so the outline is painted over the text.
            canvas.drawRoundRect(rectF, cornerRaduis, cornerRaduis, paint)
        }
    }

    /**
     * 设置边框颜色
     */
    fun setBorderColor(@ColorInt color: Int) {
        // Request a redraw so the new color shows.
        strokeColor = color
        // Needed because strokeColor is only read in onDraw.
        invalidate()
    }

    fun setUserDefinedBackgroundColor(@ColorInt color: Int){
        bgColor = color
        // A new drawable is built with the current corner radius, so the rounding is kept.
        background = createBackground(bgColor, cornerRaduis)
    }
}
