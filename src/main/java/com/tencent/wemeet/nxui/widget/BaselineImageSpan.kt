/*
 * Draws an ImageSpan; when centre alignment is used on API 29 or lower, the canvas is shifted down
 * by the line top around the platform draw and restored afterwards.
 */
package com.tencent.wemeet.nxui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.style.ImageSpan

/**
 * 封装实现 @link ImageSpan 的垂直居中
 */
private class BaselineImageSpan(drawable: Drawable, verticalAlignment: Int = ALIGN_BOTTOM)
    : ImageSpan(drawable, verticalAlignment) {

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val shouldManuallyTranslateVerticalAlignment = verticalAlignment == ALIGN_CENTER && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
        if (shouldManuallyTranslateVerticalAlignment) {
            // Saving before the shift lets the matching restore undo only this offset, so later
            // drawing on the shared canvas is not moved.
            canvas.save()
            canvas.translate(0f, top.toFloat())
        }
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        if (shouldManuallyTranslateVerticalAlignment) {
            canvas.restore()
        }
    }
}
