/*
 * Provides in-place 4x4 matrix math on flat 16-element float arrays: multiplying in another matrix
 * from the left, inverting by cofactors, and converting an Android 3x3 Matrix into 4x4 form. The W
 * constants name the sixteen flat indices. preTransform and setFrom overwrite the receiver, while
 * invertTo writes only its out array and reports whether it could.
 */
package app.motion.matrix

import android.graphics.Matrix

private const val W00 = 0
private const val W01 = 1
private const val W02 = 2
private const val W03 = 3
private const val W04 = 4
private const val W05 = 5
private const val W06 = 6
private const val W07 = 7
private const val W08 = 8
private const val W09 = 9
private const val W10 = 10
private const val W11 = 11
private const val W12 = 12
private const val W13 = 13
private const val W14 = 14
private const val W15 = 15

/**
 * Set [this] matrix such that for each (i, j) element of values,
 * this[i * 4 + j] = other.row(i) . this.column(j)
 *
 * In other words, it behaves like:
 *
 * this = other * this
 *
 * @param other left side matrix, array must be of length 16
 * @receiver right side matrix, array must be of length 16
 */
fun FloatArray.preTransform(
    other: FloatArray
) {
    // All sixteen products are held in locals before any write, because each one reads a whole
    // column of the receiver, and an early write to this[W00] would corrupt the later products.
    // This also keeps the result right when other is the receiver itself.
    val a00 = dot4(other, 0, this, 0)
    val a01 = dot4(other, 0, this, 1)
    val a02 = dot4(other, 0, this, 2)
    val a03 = dot4(other, 0, this, 3)

    val a10 = dot4(other, 1, this, 0)
    val a11 = dot4(other, 1, this, 1)
    val a12 = dot4(other, 1, this, 2)
    val a13 = dot4(other, 1, this, 3)

    val a20 = dot4(other, 2, this, 0)
    val a21 = dot4(other, 2, this, 1)
    val a22 = dot4(other, 2, this, 2)
    val a23 = dot4(other, 2, this, 3)

    val a30 = dot4(other, 3, this, 0)
    val a31 = dot4(other, 3, this, 1)
    val a32 = dot4(other, 3, this, 2)
    val a33 = dot4(other, 3, this, 3)

    this[W00] = a00
    this[W01] = a01
    this[W02] = a02
    this[W03] = a03
    this[W04] = a10
    this[W05] = a11
    this[W06] = a12
    this[W07] = a13
    this[W08] = a20
    this[W09] = a21
    this[W10] = a22
    this[W11] = a23
    this[W12] = a30
    this[W13] = a31
    this[W14] = a32
    this[W15] = a33
}

/**
 * Dot product of row [row] of [m1] and column [column] of [m2].
 */
private fun dot4(
    m1: FloatArray,
    row: Int,
    m2: FloatArray,
    column: Int
): Float {
    // Row entries are contiguous from row * 4, while column entries step by 4: row 2 with column 1
    // pairs m1[8..11] with m2[1], m2[5], m2[9] and m2[13].
    val rowStart = row * 4
    return m1[rowStart] * m2[column] +
            m1[rowStart + 1] * m2[4 + column] +
            m1[rowStart + 2] * m2[8 + column] +
            m1[rowStart + 3] * m2[12 + column]
}

/**
 * Invert this matrix.
 *
 * @receiver matrix to invert, array must be of length 16
 *
 * @param other out matrix, array must be of length 16
 *
 * @return true if matrix can be inverted, false otherwise.
 */
fun FloatArray.invertTo(
    other: FloatArray,
): Boolean {
    // Local names put the column index first (a10 is flat index 1). Since the inverse of a
    // transpose is the transpose of the inverse, the output keeps the input's layout. Every read
    // of the receiver finishes here, so other may be the receiver.
    val a00 = get(W00)
    val a10 = get(W01)
    val a20 = get(W02)
    val a30 = get(W03)
    val a01 = get(W04)
    val a11 = get(W05)
    val a21 = get(W06)
    val a31 = get(W07)
    val a02 = get(W08)
    val a12 = get(W09)
    val a22 = get(W10)
    val a32 = get(W11)
    val a03 = get(W12)
    val a13 = get(W13)
    val a23 = get(W14)
    val a33 = get(W15)

    // tmp00..tmp05 are the 2x2 determinants of locals whose second digit is 0 or 1, and
    // tmp06..tmp11 of those whose second digit is 2 or 3; x sums products of complementary pairs
    // to get the full determinant.
    val tmp00 = a00 * a11 - a10 * a01
    val tmp01 = a00 * a21 - a20 * a01
    val tmp02 = a00 * a31 - a30 * a01
    val tmp03 = a10 * a21 - a20 * a11
    val tmp04 = a10 * a31 - a30 * a11
    val tmp05 = a20 * a31 - a30 * a21
    val tmp06 = a02 * a13 - a12 * a03
    val tmp07 = a02 * a23 - a22 * a03
    val tmp08 = a02 * a33 - a32 * a03
    val tmp09 = a12 * a23 - a22 * a13
    val tmp10 = a12 * a33 - a32 * a13
    val tmp11 = a22 * a33 - a32 * a23
    val x = (tmp00 * tmp11) - (tmp01 * tmp10) + (tmp02 * tmp09) +
            (tmp03 * tmp08) - (tmp04 * tmp07) + (tmp05 * tmp06)

    // Only an exactly zero determinant is rejected, and on that path other is left unmodified. For
    // diag(2, 2, 2, 1), tmp00 = 4 and tmp11 = 2, so x = 8.
    if (x == 0f) {
        return false
    }
    val invX = 1f / x

    // Each entry is a signed cofactor divided by x. Continuing diag(2, 2, 2, 1): W00 = (2 * 2) / 8
    // = 0.5 and W15 = (2 * 4) / 8 = 1.
    other[W00] = invX * (a11 * tmp11 - a21 * tmp10 + a31 * tmp09)
    other[W01] = invX * -(a10 * tmp11 - a20 * tmp10 + a30 * tmp09)
    other[W02] = invX * (a13 * tmp05 - a23 * tmp04 + a33 * tmp03)
    other[W03] = invX * -(a12 * tmp05 - a22 * tmp04 + a32 * tmp03)
    other[W04] = invX * -(a01 * tmp11 - a21 * tmp08 + a31 * tmp07)
    other[W05] = invX * (a00 * tmp11 - a20 * tmp08 + a30 * tmp07)
    other[W06] = invX * -(a03 * tmp05 - a23 * tmp02 + a33 * tmp01)
    other[W07] = invX * (a02 * tmp05 - a22 * tmp02 + a32 * tmp01)
    other[W08] = invX * (a01 * tmp10 - a11 * tmp08 + a31 * tmp06)
    other[W09] = invX * -(a00 * tmp10 - a10 * tmp08 + a30 * tmp06)
    other[W10] = invX * (a03 * tmp04 - a13 * tmp02 + a33 * tmp00)
    other[W11] = invX * -(a02 * tmp04 - a12 * tmp02 + a32 * tmp00)
    other[W12] = invX * -(a01 * tmp09 - a11 * tmp07 + a21 * tmp06)
    other[W13] = invX * (a00 * tmp09 - a10 * tmp07 + a20 * tmp06)
    other[W14] = invX * -(a03 * tmp03 - a13 * tmp01 + a23 * tmp00)
    other[W15] = invX * (a02 * tmp03 - a12 * tmp01 + a22 * tmp00)

    return true

}

fun FloatArray.setFrom(matrix: Matrix) {
    // getValues fills the first nine slots in row-major 3x3 order. The copies are then spread into
    // the transpose, padded with an identity z row and column, so translation lands at 12 and 13
    // and perspective at 3, 7 and 15. A Matrix translating by (5, 7) ends with 5 at index 12. The
    // receiver needs at least 16 slots.
    matrix.getValues(this)
    val zero = 0f
    val one = 1f
    val v0 = this[0]
    val v1 = this[1]
    val v2 = this[2]
    val v3 = this[3]
    val v4 = this[4]
    val v5 = this[5]
    val v6 = this[6]
    val v7 = this[7]
    val v8 = this[8]
    this[0] = v0
    this[1] = v3
    this[2] = zero
    this[3] = v6
    this[4] = v1
    this[5] = v4
    this[6] = zero
    this[7] = v7
    this[8] = zero
    this[9] = zero
    this[10] = one
    this[11] = zero
    this[12] = v2
    this[13] = v5
    this[14] = zero
    this[15] = v8
}
