/*
 * Turns a native paint handle into a PaintSpec by splitting packed flag bits and a 64-bit colour
 * into separate values.
 */
package render

import android.graphics.Paint
import com.tencent.wemeet.nxui.render.PaintSpec
import com.tencent.wemeet.nxui.render.jni.RenderJNI

/**
 * Wraps a native paint handle; toPaint reads each field once and builds a PaintSpec.
 */
class RenderPaint internal constructor(private val handle: Long) {
    val colorValue
        get() = RenderJNI.paintColor(handle)

    val styleBits
        get() = RenderJNI.paintFlags(handle)

    val pathEffect
        get() = RenderPathEffect(RenderJNI.pathEffect(handle))

    val shader
        get() = RenderShader(RenderJNI.paintShader(handle))

    val strokeWidth
        get() = RenderJNI.paintStrokeWidth(handle)

    val filter
        get() = NativeTextStyle(RenderJNI.paintTextStyle(handle))

    fun toPaint(): PaintSpec {
        // Both values feed several arguments, so holding them in locals avoids repeated native
        // reads.
        val bits = styleBits
        val color = colorValue
        return PaintSpec(
            bits.toPaintStyle(),
            bits.hasAntiAlias(),
            color.lowWord(),
            color.highWord(),
            strokeWidth,
            shader.createShader(),
            filter.toTextStyle(),
            pathEffect.toPathEffect()
        )
    }

    companion object RenderPaintCompanion {
        /**
         * Bit 4 carries anti-aliasing, independent of the style bits 1 and 2.
         */
        fun Int.hasAntiAlias() = (this and 4) != 0

        fun Long.lowWord() = toInt()

        /**
         * Takes the upper 32 bits, so 0x0000000200000001 gives 2 while lowWord gives 1.
         */
        fun Long.highWord() = (this shr 32).toInt()

        /**
         * Bit 1 means fill and bit 2 means stroke: 3 maps to FILL_AND_STROKE, 1 to FILL, and both
         * 0 and 2 map to STROKE.
         */
        fun Int.toPaintStyle(): Paint.Style {
            val fill = (this and 1) != 0
            if (fill && (this and 2) != 0) {
                return Paint.Style.FILL_AND_STROKE; // 同时出现
            } else if (fill) {
                return Paint.Style.FILL; // 填充
            } else {
                return Paint.Style.STROKE; // 勾边
            }
        }
    }
}
