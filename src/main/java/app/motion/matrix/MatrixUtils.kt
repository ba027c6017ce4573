/*
 * Wraps a 16-float array as a 4x4 transform that defaults to a fresh identity, and maps 2D points
 * through it with a perspective divide. Entries sit in the layout setFrom writes, with translation
 * at 12 and 13. translate and setIdentity mutate the wrapped array in place, so every holder of
 * that array sees the change.
 */
package app.motion.matrix

/**
 * A 4x4 matrix backed by [values].
 */
@JvmInline
value class TransformMatrix(val values: FloatArray = floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f)) {

    /**
     * Maps [point] through this matrix, including the perspective divide.
     */
    fun mapPoint(point: Offset): Offset {
        val px = point.x
        val py = point.y
        // w is the reciprocal of the homogeneous coordinate. A zero denominator gives infinity,
        // which is replaced by 0, so the point maps to (0, 0). With values[15] = 2 and no
        // perspective terms, both coordinates are halved.
        var w = 1 / (values[3] * px + values[7] * py + values[15])
        if (w.isInfinite() || w.isNaN()) {
            w = 0f
        }
        return Offset(
            (values[0] * px + values[4] * py + values[12]) * w,
            w * (values[1] * px + values[5] * py + values[13])
        )
    }

    /**
     * Resets this matrix to the identity.
     */
    internal fun setIdentity() {
        for (i in 0 until 4) {
            for (j in 0 until 4) {
                values[i + (j * 4)] = if (i == j) 1f else 0f
            }
        }
    }

    override fun toString(): String {
        return ("${values[0]} ${values[1]} ${values[2]} ${values[3]}" +
                "${values[4]} ${values[5]} ${values[6]} ${values[7]}" +
                "${values[8]} ${values[9]} ${values[10]} ${values[11]}" +
                "${values[12]} ${values[13]} ${values[14]} ${values[15]}").trimIndent()
    }

    /**
     * Multiplies this matrix by a translation of ([x], [y], [z]).
     */
    internal fun translate(x: Float = 0f, y: Float = 0f, z: Float = 0f) {
        // Builds the translation column of this times T, so the offset is applied before the
        // existing transform: a scale of 2 translated by x = 3 stores 6 at index 12.
        val tx = (x * values[0]) + (y * values[4]) + (z * values[8]) + (values[12])
        val ty = (x * values[1]) + (y * values[5]) + (z * values[9]) + (values[13])
        val tz = (x * values[2]) + (y * values[6]) + (z * values[10]) + (values[14])
        val tw = (x * values[3]) + (y * values[7]) + (z * values[11]) + (values[15])
        values[12] = tx
        values[13] = ty
        values[14] = tz
        values[15] = tw
    }

    companion object
}
