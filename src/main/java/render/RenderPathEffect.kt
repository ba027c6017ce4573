/*
 * Converts a native path effect into an Android PathEffect. Only dash effects are built, and a
 * zero handle means no effect.
 */
package render

import android.graphics.DashPathEffect
import android.graphics.PathEffect
import com.tencent.wemeet.nxui.render.jni.RenderJNI
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class RenderPathEffect internal constructor(private val handle: Long) {
    /**
     * Takes the handle as a parameter instead of using the field; toPathEffect passes in its own
     * handle.
     */
    fun intervalAt(pathEffectHandle: Long, index: Int): Float {
        return RenderJNI.dashPathEffectIntervalAt(pathEffectHandle, index)
    }

    val intervalCount
        get() = RenderJNI.dashPathEffectIntervalCount(handle)

    /**
     * offset of start point
     */
    val phase
        get() = RenderJNI.dashPathEffectPhase(handle)

    val type
        get() = RenderJNI.pathEffectType(handle)

    fun toPathEffect(): PathEffect? {
        if (handle == 0L) {
            return null
        }
        val type = this.type
        // For type 1 the interval array is sized by intervalCount and filled with one native call
        // per index, then combined with the phase.
        if (type == 1) {
            // DashPathEffect
            return DashPathEffect(FloatArray(intervalCount) { intervalAt(handle, it) }, phase)
        } else {
            // Any other type is logged and falls through to a null result rather than throwing.
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "illegal path effect type: $type",
                null,
                "NativePaint.kt",
                "toPathEffect",
                220
            )
        }
        return null
    }

    companion object RenderPathEffectCompanion
}
