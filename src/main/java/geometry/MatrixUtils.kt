package geometry

/**
 * 3x3 affine matrices held as FloatArray(9), row-major in android.graphics.Matrix value order.
 */
object MatrixUtils {
    fun identity(): FloatArray = FloatArray(9).also { reset(it) }

    fun reset(m: FloatArray) {
        m.fill(0f)
        m[0] = 1f
        m[4] = 1f
        m[8] = 1f
    }

    /** Adds (dx, dy) to the translation of m. */
    fun translate(m: FloatArray, dx: Float, dy: Float) {
        m[2] += dx
        m[5] += dy
    }

    /** Maps the packed point through m; a degenerate projective result gives a NaN point. */
    fun transform(m: FloatArray, point: Long): Long {
        val x = PackedPoint.x(point)
        val y = PackedPoint.y(point)
        val w = m[6] * x + m[7] * y + m[8]
        val px = (m[0] * x + m[1] * y + m[2]) / w
        val py = (m[3] * x + m[4] * y + m[5]) / w
        return PointPacker.pack(px, py)
    }

    fun describe(m: FloatArray): String = m.joinToString(prefix = "[", postfix = "]")
}
