package geometry

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * A point of two floats packed into one Long: x in the low 32 bits, y in the high 32 bits, each
 * as its raw float bits. A NaN coordinate marks a point that could not be mapped.
 */
object PointPacker {
    fun pack(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() and 0xFFFFFFFFL) or
            (java.lang.Float.floatToRawIntBits(y).toLong() shl 32)

    fun of(x: Float, y: Float): Long = pack(x, y)

    fun isValid(packed: Long): Boolean = !PackedPoint.x(packed).isNaN() && !PackedPoint.y(packed).isNaN()

    fun toVariant(packed: Long): Variant =
        Variant.ofMap("x" to PackedPoint.x(packed), "y" to PackedPoint.y(packed)).variant
}
