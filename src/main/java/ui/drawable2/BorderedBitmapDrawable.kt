/*
 * Draws a bitmap as a rounded shape inside the largest centred square of its bounds, with an
 * optional circular stroke border. Each draw first runs updateBitmapIfNeeded, which may swap in a
 * rescaled bitmap and shader. That step also refreshes the intrinsic size, radius and default
 * border width through updateScaledSize. updateShaderMatrix then rebuilds the destination square
 * and shader matrix only while dirty is set, which happens on a new bitmap or a bounds change.
 * Alpha and colour filter apply to the bitmap paint only, not to the border.
 */
package ui.drawable2

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.Gravity

import androidx.annotation.ColorInt
import androidx.core.view.GravityCompat

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.BitmapUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlin.math.min

class BorderedBitmapDrawable(res: Resources, private var bitmap: Bitmap?, private var hasBorder: Boolean) : Drawable() {
    companion object {
        /**
         * Holds a colour resource id, not a resolved colour; the border paint itself defaults to
         * black in init.
         */
        private val borderColor = R.color.circle_view_boarder
        fun getBorderColor() = borderColor
    }

    private fun getHeight(drawable: Drawable): Int {
        return drawable.bounds.bottom - drawable.bounds.top
    }

    private fun getWidth(drawable: Drawable): Int {
        return drawable.bounds.right - drawable.bounds.left
    }

    private val matrix = Matrix()
    private val destRect = Rect()
    private val destRectF = RectF()
    private var gravity = Gravity.FILL
    private var shader = bitmap?.let { BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
    private var densityDpi = res.displayMetrics.densityDpi
    private var intrinsicHeight = 0
    private var intrinsicWidth = 0
    private var radius = 0f
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var dirty = true

    private var borderWidth = 0f

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        bitmap?.let { bitmap ->
            updateScaledSize(bitmap)

            if (hasBorder) {
                borderPaint.color = Color.BLACK
                borderPaint.style = Paint.Style.STROKE
            }
        }
    }

    private fun updateScaledSize(bitmap: Bitmap) {
        intrinsicWidth = bitmap.getScaledWidth(densityDpi)
        intrinsicHeight = bitmap.getScaledHeight(densityDpi)
        // Radius and default border width both come from the shorter side. For 100x80, the radius
        // is 40 and the default width is 80 / 32 = 2 by integer division.
        radius = intrinsicWidth.coerceAtMost(intrinsicHeight) * 0.5f
        if (hasBorder) {
            //如果没有设置border width，给个默认值
            if (borderWidth == 0f) {
                borderWidth = (intrinsicWidth.coerceAtMost(intrinsicHeight) / 32).toFloat()
            }
            borderPaint.strokeWidth = borderWidth
        }

    }

    private fun updateBitmapIfNeeded() {
        bitmap.let {
            //宽高可能是0，此时不处理
            if (it != null && getWidth(this) != 0 && getHeight(this) != 0) {
                // Rescales only when both sides differ from the bounds, using the smaller ratio; a
                // 200x100 bitmap in 100x100 bounds uses 0.5.
                if (it.width != getWidth(this) && getHeight(this) != it.height) {
                    val scaleX = getWidth(this).toFloat() / it.width
                    val scaleY = getHeight(this).toFloat() / it.height
                    var scaled: Bitmap = it
                    // With no border width, from hasBorder's default or from setBorderWidth, the
                    // bitmap is never rescaled.
                    if (borderWidth != 0f) {
                        scaled = BitmapUtil.scaleBitmap(it, min(scaleX, scaleY))
                    }
                    // The shader is replaced and dirty is set only when BitmapUtil returns a new
                    // object.
                    if (scaled !== it) {
                        bitmap = scaled
                        shader = BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                        dirty = true
                    }
                    updateScaledSize(scaled)
                } else {
                    updateScaledSize(it)
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "no need scale again", null,
                            "BorderCircularBitmapDrawable.kt", "updateBitmapIfNeeded", 129)
                }
            }
        }
    }

    private fun updateShaderMatrix() {
        if (dirty) {
            GravityCompat.apply(gravity, intrinsicWidth.coerceAtMost(intrinsicHeight), intrinsicWidth.coerceAtMost(intrinsicHeight), bounds, destRect, 0)
            // Shrinks destRect to the centred square of its shorter side; 120x80 bounds give dx 20
            // and dy 0, which leaves an 80x80 square.
            val dx = maxOf(0, (destRect.width() - destRect.width().coerceAtMost(destRect.height())) / 2)
            val dy = maxOf(0, (destRect.height() - destRect.width().coerceAtMost(destRect.height())) / 2)
            destRect.inset(dx, dy)
            destRectF.set(destRect)
            val shader = shader
            if (shader != null) {
                matrix.setTranslate(destRectF.left, destRectF.top)
                // Maps the whole bitmap onto the square, scaling each axis separately. draw calls
                // this only with a non-null bitmap, so the !! holds.
                matrix.preScale(destRectF.width() / bitmap!!.width, destRectF.height() / bitmap!!.height)
                shader.setLocalMatrix(matrix)
                bitmapPaint.shader = shader
            }
            dirty = false
        }
    }

    override fun draw(canvas: Canvas) {
        updateBitmapIfNeeded()
        if (bitmap != null) {
            updateShaderMatrix()
            canvas.drawRoundRect(destRectF, radius, radius, bitmapPaint)
            if (hasBorder) {
                // A stroke is centred on its path, so taking off half the width keeps the border
                // within radius. Radius 40 with width 2 draws at 39, covering 38 to 40.
                canvas.drawCircle(destRectF.centerX(), destRectF.centerY(), radius - this.borderWidth / 2, borderPaint)
            }

        }
    }

    fun setBorderColor(@ColorInt color: Int) {
        borderPaint.color = color
    }

    fun setBorderWidth(width: Float) {
        // Zero is ignored, so a width once set cannot be cleared through this method.
        if (width == 0f) {
            return
        }
        borderWidth = width
        borderPaint.strokeWidth = width
    }

    override fun getAlpha(): Int {
        return bitmapPaint.alpha
    }

    override fun getColorFilter(): ColorFilter ? {
        return bitmapPaint.colorFilter
    }

    override fun getIntrinsicHeight(): Int {
        return intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return intrinsicWidth
    }

    override fun getOpacity(): Int {
        return -3
    }

    override fun setAlpha(i: Int) {
        // Invalidates only when the value actually changes; the border paint keeps its own alpha.
        if (i != bitmapPaint.alpha) {
            bitmapPaint.alpha = i
            invalidateSelf()
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter ? ) {
        bitmapPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Makes updateShaderMatrix recompute the square for the new bounds on the next draw.
        dirty = true
    }

}
