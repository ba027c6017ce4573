/*
 * Turns a native shader into an Android gradient shader. createShader picks linear, radial or
 * sweep from the shader type code, reads the geometry that kind needs, and fills the color and
 * position arrays with one native call per stop. A zero handle or an unknown type gives null,
 * while an unknown tile mode throws.
 */
package render

import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import com.tencent.wemeet.nxui.render.jni.RenderJNI

class RenderShader internal constructor(private val handle: Long) {
    fun getColorAt(index: Int): Int {
        return RenderJNI.shaderColorStopColorAt(handle, index)
    }

    fun getPositionAt(index: Int): Float {
        return RenderJNI.shaderColorStopOffsetAt(handle, index)
    }

    val centerX: Float
        get() = RenderJNI.shaderCenterX(handle)

    val centerY: Float
        get() = RenderJNI.shaderCenterY(handle)

    val stopCount: Int
        get() = RenderJNI.shaderColorStopCount(handle)

    val endX: Float
        get() = RenderJNI.shaderLinearGradientEndX(handle)

    val endY: Float
        get() = RenderJNI.shaderLinearGradientEndY(handle)

    val startX: Float
        get() = RenderJNI.shaderLinearGradientStartX(handle)

    val startY: Float
        get() = RenderJNI.shaderLinearGradientStartY(handle)

    val radius: Float
        get() = RenderJNI.shaderRadialGradientRadius(handle)

    val tileMode: Int
        get() = RenderJNI.shaderTileMode(handle)

    val shaderType: Int
        get() = RenderJNI.shaderType(handle)

    fun createShader(): Shader? {
        // Checked before the type is read, so no native call is made on an empty handle.
        if (handle == 0L) {
            return null
        }
        return when (shaderType) {
            3 -> {
                // stopCount is read once so the color and position arrays have equal length, which
                // the Android gradient constructors require. With 2 stops, each array holds
                // indices 0 and 1.
                val stopCount = this.stopCount
                LinearGradient(
                    startX,
                    startY,
                    endX,
                    endY,
                    IntArray(stopCount) { getColorAt(it) },
                    FloatArray(stopCount) { getPositionAt(it) },
                    tileMode.mapTileMode()
                )
            }
            1 -> {
                val stopCount = this.stopCount
                RadialGradient(
                    centerX,
                    centerY,
                    radius,
                    IntArray(stopCount) { getColorAt(it) },
                    FloatArray(stopCount) { getPositionAt(it) },
                    tileMode.mapTileMode()
                )
            }
            // The sweep case takes no tile mode, so tileMode is never read here and an
            // unrecognised value cannot throw.
            2 -> {
                val stopCount = this.stopCount
                SweepGradient(
                    centerX,
                    centerY,
                    IntArray(stopCount) { getColorAt(it) },
                    FloatArray(stopCount) { getPositionAt(it) })
            }
            else -> null
        }
    }

    companion object RenderShaderCompanion {
        /**
         * Codes 1 to 3 map to clamp, mirror and repeat. Any other value, including 0, throws
         * IllegalArgumentException out of createShader.
         */
        private fun Int.mapTileMode(): Shader.TileMode {
            return when (this) {
                1 -> Shader.TileMode.CLAMP // 夹紧边缘像素
                2 -> Shader.TileMode.MIRROR // 翻转
                3 -> Shader.TileMode.REPEAT // 重复
                else -> throw IllegalArgumentException("unknown tile mode: $this")
            }
        }
    }
}
