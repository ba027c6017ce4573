/*
 * A LinearLayout that paints a rounded, blurred shadow behind its first child before drawing its
 * children. The init block reads the radius, color, blur, offsets and an on/off flag from XML
 * attributes. applyShadowPaint copies these into shadowPaint. dispatchDraw uses that paint each
 * frame. setShadowColorRes changes the color at runtime, then reapplies the paint and redraws.
 */
package com.tencent.wemeet.sdk.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 带圆角和阴影的布局
 */
@SuppressLint("CustomViewStyleable")
class RadiusShadowLayout @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : LinearLayout(ctx, attrs, style) {

    /**
     * 圆角半径
     */
    private var cornerRadius: Float = 0f

    /**
     * 是否绘制阴影，默认为 true
     */
    private var drawShadow: Boolean = true

    /**
     * 阴影颜色，默认为Color.TRANSPARENT
     */
    private var shadowColor: Int = Color.TRANSPARENT

    /**
     * 阴影半径 越大阴影扩散范围越大
     */
    private var shadowRadius: Float = 0f

    /**
     * 偏移阴影指定距离X轴 越小阴影越往左偏移
     */
    private var deltaX: Float = 0f

    /**
     * 偏移阴影指定距离Y轴 越小阴影越往上偏移
     */
    private var deltaY: Float = 0f

    /**
     * 阴影画笔
     */
    private val shadowPaint: Paint = Paint()

    init {
        // 获取属性
        val array = context.obtainStyledAttributes(attrs, R.styleable.WMCoreRadiusShadowLayout)
        // getDimension returns pixels already converted from the XML unit.
        cornerRadius =
            array.getDimension(R.styleable.WMCoreRadiusShadowLayout_wm_core_corner_radius, 0f)
        // The default 0 is fully transparent, so both the fill and the shadow are invisible unless
        // a color is given.
        shadowColor = array.getColor(R.styleable.WMCoreRadiusShadowLayout_wm_core_shadow_color, 0)
        shadowRadius =
            array.getDimension(R.styleable.WMCoreRadiusShadowLayout_wm_core_shadow_radius, 0f)
        deltaX = array.getDimension(R.styleable.WMCoreRadiusShadowLayout_wm_core_deltaX, 0f)
        deltaY = array.getDimension(R.styleable.WMCoreRadiusShadowLayout_wm_core_deltaY, 0f)
        drawShadow =
            array.getBoolean(R.styleable.WMCoreRadiusShadowLayout_wm_core_draw_shadow, true)
        array.recycle()

        // 应用画笔参数
        applyShadowPaint()
    }

    /**
     * 应用画笔专属属性
     */
    private fun applyShadowPaint() {
        // The shape is filled in shadowColor, and its blurred copy spreads around it, shifted by
        // deltaX and deltaY.
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.isAntiAlias = true
        shadowPaint.color = shadowColor
        // With shadowRadius 0, Android removes the shadow layer, leaving only the plain filled
        // shape.
        shadowPaint.setShadowLayer(shadowRadius, deltaX, deltaY, shadowColor)
    }

    /**
     * 重写 dispatchDraw 绘制阴影
     */
    override fun dispatchDraw(canvas: Canvas) {
        // 绘制阴影
        if (drawShadow && childCount > 0) {
            // 使用软件绘制图层
            if (layerType != LAYER_TYPE_SOFTWARE) {
                // Software rendering is set here so the paint's shadow layer is drawn for the
                // shape. The layer type stays software afterwards.
                setLayerType(LAYER_TYPE_SOFTWARE, null)
            }
            // 获取子View的rect进行绘制
            val childAt = getChildAt(0)
            // The shadow follows only the first child's bounds. With no child, no shadow is
            // drawn.
            val rect = RectF(
                childAt.left.toFloat(),
                childAt.top.toFloat(),
                childAt.right.toFloat(),
                childAt.bottom.toFloat()
            )
            // The child's left, top, right and bottom are relative to this layout, so the rect
            // matches the child's position on this canvas. Because it is drawn before
            // super.dispatchDraw, the children paint over it.
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint)
        }
        // 绘制子View
        super.dispatchDraw(canvas)
    }

    /**
     * 设置阴影颜色
     */
    fun setShadowColorRes(@ColorRes shadowColorRes: Int) {
        // An invalid resource id makes getColor throw; the exception is caught and logged, and the
        // paint and view stay unchanged.
        try {
            this.shadowColor =
                ContextCompat.getColor(context,shadowColorRes)
            // The paint holds its own copy of the color, so it must be reapplied before invalidate
            // takes effect.
            applyShadowPaint()
            invalidate()
        } catch (e: Exception) {
            // Logs at level 1 under the default tag with the exception message, together with
            // fixed file and method names.
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                e.message,
                null,
                "RadiusShadowLayout.kt",
                "setShadowColorRes",
                55
            )
        }
    }
}
