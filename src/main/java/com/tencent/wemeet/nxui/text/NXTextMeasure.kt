/*
 * Measures text width and font metrics for native callers. Each call builds a new Paint from the
 * native paint handle, scaled by fontScale. fontMetrics writes the top, ascent, descent, bottom
 * and leading values back into the native structure through RenderJNI.
 */
package com.tencent.wemeet.nxui.text

import android.graphics.Paint
import androidx.annotation.Keep
import com.tencent.wemeet.nxui.render.jni.RenderJNI
import render.RenderPaint

@Keep
class NXTextMeasure {

    companion object {
        @JvmStatic
        @Keep
        fun measureText(
            text: String,
            paintPtr: Long,
            fontScale: Float,
        ): Float {
            // A fresh Paint each call means no state carries over between measurements.
            val paint = Paint().also {
                RenderPaint(paintPtr).toPaint().apply(fontScale, it)
            }
            return paint.measureText(text)
        }

        @Keep
        @JvmStatic
        fun fontMetrics(paintPtr: Long, fontMetricsPtr: Long, fontScale: Float) {
            val paint = Paint().also {
                RenderPaint(paintPtr).toPaint().apply(fontScale, it)
            }
            paint.fontMetrics.let {
                RenderJNI.fontMetricsSet(
                    fontMetricsPtr,
                    it.top,
                    it.ascent,
                    it.descent,
                    it.bottom,
                    it.leading
                )
            }
        }
    }

}
