package geometry

/**
 * Reads the coordinates of a point packed by PointPacker; of() holds one packed value.
 */
class PackedPoint(val packed: Long) {
    companion object {
        fun x(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())

        fun y(packed: Long): Float = java.lang.Float.intBitsToFloat((packed ushr 32).toInt())

        fun zero(): Long = PointPacker.pack(0f, 0f)

        fun of(packed: Long): PackedPoint = PackedPoint(packed)

        fun describe(packed: Long): String = "(${x(packed)}, ${y(packed)})"
    }
}
