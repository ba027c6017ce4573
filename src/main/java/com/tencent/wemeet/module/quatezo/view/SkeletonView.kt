/*
 * Draws a shimmer over the whole view: a diagonal band, transparent at both ends and faint white
 * in the middle, slides across it. Each draw moves the band forward and asks for the next draw 100
 * ms later. The animation runs by the view redrawing itself, with no separate animator.
 */
package com.tencent.wemeet.module.quatezo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * 骨架屏界面
 */
@WemeetModule(name = "after_meeting")
class SkeletonView : View {
    private var measuredWidth = 0
    private var measuredHeight = 0
    private var offsetX = 0f
    private val transparentColor = Color.parseColor("#00FFFFFF")  // 透明白
    private val highlightColor = Color.parseColor("#40FFFFFF")    // 25%不透明白
    private val gradientColors = intArrayOf(transparentColor, highlightColor, transparentColor)
    private val paint = Paint()
    private val gradientLength = 160
    /**
     * CLAMP repeats the end colors beyond the gradient, so outside the band the view stays
     * transparent.
     */
    private val gradientShader =
        LinearGradient(0f, 0f, gradientLength.toFloat(), gradientLength.toFloat(), gradientColors, floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.CLAMP)

    init {
        paint.shader = gradientShader
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        measuredWidth = getMeasuredWidth()
        measuredHeight = getMeasuredHeight()
        if (measuredWidth > 0 && measuredHeight > 0) {
            // Each frame moves the band by a tenth of the width. A 400-pixel view steps 40 pixels
            // per frame and wraps to -160 once the offset passes 560.
            offsetX += (measuredWidth / 10).toFloat()
            if (offsetX > measuredWidth + gradientLength) {
                offsetX = -gradientLength.toFloat()
            }
        }
        gradientShader.setLocalMatrix(Matrix().apply {
            // Shifting x and y by the same amount slides the band along its diagonal.
            setTranslate(offsetX, offsetX)
        })
        canvas.drawRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), paint)
        postInvalidateDelayed(100)
    }
}
