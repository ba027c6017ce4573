package geometry

import android.graphics.Matrix

/**
 * Products, inverses and conversions of the FloatArray(9) matrices of MatrixUtils.
 */
object MatrixMath {
    fun fromMatrix(values: FloatArray, matrix: Matrix) {
        matrix.getValues(values)
    }

    /** m = m x other, so other is applied to a point first. */
    fun multiply(m: FloatArray, other: FloatArray) {
        val r = FloatArray(9)
        for (row in 0..2) {
            for (col in 0..2) {
                var sum = 0f
                for (k in 0..2) {
                    sum += m[row * 3 + k] * other[k * 3 + col]
                }
                r[row * 3 + col] = sum
            }
        }
        r.copyInto(m)
    }

    /** Writes the inverse of src into dst; returns false, leaving dst unchanged, if src is singular. */
    fun invert(src: FloatArray, dst: FloatArray): Boolean {
        val a = src
        val c00 = a[4] * a[8] - a[5] * a[7]
        val c01 = a[5] * a[6] - a[3] * a[8]
        val c02 = a[3] * a[7] - a[4] * a[6]
        val det = a[0] * c00 + a[1] * c01 + a[2] * c02
        if (det == 0f) return false
        val inv = 1f / det
        val r = floatArrayOf(
            c00 * inv, (a[2] * a[7] - a[1] * a[8]) * inv, (a[1] * a[5] - a[2] * a[4]) * inv,
            c01 * inv, (a[0] * a[8] - a[2] * a[6]) * inv, (a[2] * a[3] - a[0] * a[5]) * inv,
            c02 * inv, (a[1] * a[6] - a[0] * a[7]) * inv, (a[0] * a[4] - a[1] * a[3]) * inv,
        )
        r.copyInto(dst)
        return true
    }
}
