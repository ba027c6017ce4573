/*
 * Derives a Typeface from the paint's current one with the text style's weight and italic flag,
 * and returns it without setting it on the paint. On API 28 and later the numeric weight is passed
 * through unchanged. Older versions can only express bold and italic, so the weight is reduced to
 * one of the four classic style constants.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import com.tencent.wemeet.nxui.NXRuntime

internal fun Paint.createTypeface(textStyle: TextStyle): Typeface {
    return buildTypeface(this, textStyle)
}

private fun buildTypeface(paint: Paint, textStyle: TextStyle): Typeface {
    val oldTypeface = paint.typeface.let { typeface ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(
                typeface,
                textStyle.fontWeight,
                textStyle.isItalic,
            )
        } else {
            // 低版本只能按粗体/斜体组合映射字重
            androidx.core.graphics.TypefaceCompat.create(
                NXRuntime.application,
                typeface,
                if (textStyle.fontWeight >= 700) {
                    // For example, weight 700 italic gives BOLD_ITALIC, and weight 600 italic
                    // gives ITALIC because 600 is below 700.
                    if (textStyle.isItalic) {
                        Typeface.BOLD_ITALIC
                    } else {
                        Typeface.BOLD
                    }
                } else {
                    if (textStyle.isItalic) {
                        Typeface.ITALIC
                    } else {
                        Typeface.NORMAL
                    }
                },
            )
        }
    }
    return oldTypeface
}
