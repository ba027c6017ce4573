/*
 * Carries a text style and copies it onto a Paint: the size, the color, and a typeface made from
 * this style. Only sp sizes are multiplied by the given scale; any other unit is logged and used
 * as a raw pixel size. equals and hashCode both cover all five fields.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Paint
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class TextStyle (
    private val fontSize: Float,
    private val textColor: Int,
    private val textUnit: TextUnitType,
    val fontWeight: Int,
    val isItalic: Boolean
) {
    fun apply(dp2pxScale:Float,paint:Paint)
    {
        if (textUnit==TextUnitType.KSp)
        {
            // For example, 14sp with a scale of 3 becomes a 42px text size.
            paint.textSize= fontSize*dp2pxScale
        }
        else
        {
            //暂时先用sp当px
            val tag = LogTag.DEFAULT
            LoggerHolder.log(1, tag.name, "unsurpport the unit:${textUnit}", null, "PaintData.kt", "apply", 54)
            paint.textSize= fontSize
        }
        paint.color=textColor
        paint.typeface=paint.createTypeface(this)
    }

    override fun hashCode(): Int {
        var result = fontSize.hashCode()
        result = 31 * result + textColor
        result = 31 * result + textUnit.hashCode()
        result = 31 * result + fontWeight
        result = 31 * result + (if (isItalic) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle) return false
        // compareTo counts two NaN sizes as equal and keeps 0.0 and -0.0 apart, which matches the
        // Float hashCode used in hashCode.
        if (fontSize.compareTo(other.fontSize) != 0) return false
        if (textColor != other.textColor) return false
        if (textUnit != other.textUnit) return false
        if (fontWeight != other.fontWeight) return false
        if (isItalic != other.isItalic) return false
        return true
    }


    override fun toString(): String {
        return "TextStyleData(fontSize=$fontSize, textColor=$textColor, textUnit=$textUnit, fontWeight=$fontWeight, isItalic=$isItalic)"
    }
}
