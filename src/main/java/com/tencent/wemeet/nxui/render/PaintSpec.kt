/*
 * Holds one Paint configuration as an immutable value and writes it onto a reused Paint before a
 * draw. apply sets style, stroke width and color according to the style, then antialiasing,
 * shader, text style and path effect. equals and hashCode both cover all eight fields, so two
 * specs with the same values are equal and hash alike. toString shows only style, antialiasing,
 * the two colors and the stroke width.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Paint
import android.graphics.PathEffect
import android.graphics.Shader
import app.ui.ColorFormatter

class PaintSpec(
    val style: Paint.Style,
    private val antiAlias: Boolean,
    val fillColor: Int,
    val strokeColor: Int,
    private val strokeWidth: Float,
    private val shader: Shader?,
    private val textStyle: TextStyle?,
    private val pathEffect: PathEffect?,
) {

    /**
     * scale reaches only the text style. FILL_AND_STROKE runs both branches below: the stroke
     * width is set, then the fill branch sets style FILL and, without a shader, fillColor last.
     */
    fun apply(scale: Float, paint: Paint) {
        // Starts from STROKE; only the fill branch below changes it.
        paint.style = Paint.Style.STROKE
        if (isStrokeStyle(style)) {
            paint.strokeWidth = strokeWidth
            // With a shader present, the paint's current color is left unchanged.
            if (shader == null) {
                paint.color = strokeColor
            }
        }
        if (isFillStyle(style)) {
            paint.style = Paint.Style.FILL
            if (shader == null) {
                paint.color = fillColor
            }
        }
        paint.isAntiAlias = antiAlias
        // A null shader also clears any earlier shader on the reused Paint.
        paint.shader = shader
        // With no text style, the Paint keeps whatever text settings it already had.
        textStyle?.apply(scale, paint)
        // Unlike the text style, pathEffect is always assigned, so a null value clears an earlier
        // effect.
        paint.pathEffect = pathEffect
    }

    /**
     * Mixes the same fields that equals compares, in order, with multiplier 31, so equal specs get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = style.hashCode()
        result = 31 * result + (if (antiAlias) 1 else 0)
        result = 31 * result + fillColor
        result = 31 * result + strokeColor
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + (shader?.hashCode() ?: 0)
        result = 31 * result + (textStyle?.hashCode() ?: 0)
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RenderPaint(" +
                "style=$style, " +
                "antiAlias=$antiAlias, " +
                "fillColor=${ColorFormatter.format(fillColor)}, " +
                "strokeColor=${ColorFormatter.format(strokeColor)}, " +
                "strokeWidth=$strokeWidth" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaintSpec) return false

        if (style != other.style) return false
        if (antiAlias != other.antiAlias) return false
        if (fillColor != other.fillColor) return false
        if (strokeColor != other.strokeColor) return false
        // compareTo matches Float.hashCode: NaN equals NaN, while 0.0f and -0.0f count as
        // different.
        if (strokeWidth.compareTo(other.strokeWidth) != 0) return false
        // Shader, text style and path effect are compared with their own equals.
        if (shader != other.shader) return false
        if (textStyle != other.textStyle) return false
        if (pathEffect != other.pathEffect) return false
        return true
    }

    companion object {
        /**
         * FILL_AND_STROKE counts as both a fill style and a stroke style.
         */
        private fun isFillStyle(style: Paint.Style): Boolean {
            return style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE
        }

        private fun isStrokeStyle(style: Paint.Style): Boolean {
            return style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE
        }
    }
}
