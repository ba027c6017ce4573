/*
 * Builds a view's local-to-window transform by hand as a flat float matrix. onTouch resets the
 * output to identity. accumulateTransform then recurses to the topmost View and, on the way back
 * down, multiplies in each level's scroll, position and own transform. tmpMatrix is scratch shared
 * by both helpers, so calls on one instance must not overlap.
 */
package com.tencent.wemeet.nxui

import android.graphics.Matrix
import android.view.View
import geometry.MatrixMath
import geometry.MatrixUtils

internal class ViewMatrixCalculator : NXViewTouchListener {
    private val viewLocation = IntArray(2)
    private val tmpMatrix = MatrixUtils.identity()

    private fun concatMatrix(m: FloatArray, other: Matrix) {
        MatrixMath.fromMatrix(tmpMatrix, other)
        MatrixMath.multiply(m, tmpMatrix)
    }

    private fun translateMatrix(m: FloatArray, dx: Float, dy: Float) {
        MatrixUtils.reset(tmpMatrix)
        MatrixUtils.translate(tmpMatrix, dx, dy)
        MatrixMath.multiply(m, tmpMatrix)
    }

    private fun accumulateTransform(view: View, matrix: FloatArray) {
        val parent = view.parent
        if (parent is View) {
            // Parent terms are multiplied in before this view's scroll, position and transform.
            accumulateTransform(parent, matrix)
            translateMatrix(
                matrix,
                -view.scrollX.toFloat(),
                -view.scrollY.toFloat()
            )

            translateMatrix(
                matrix,
                view.left.toFloat(), view.top.toFloat()
            )
        } else {
            // The topmost View uses its window location instead of left and top.
            view.getLocationInWindow(viewLocation)

            translateMatrix(
                matrix,
                -view.scrollX.toFloat(),
                -view.scrollY.toFloat()
            )

            translateMatrix(
                matrix,
                viewLocation[0].toFloat(), viewLocation[1].toFloat()
            )
        }

        val localMatrix = view.matrix
        if (!localMatrix.isIdentity)
            concatMatrix(matrix, localMatrix)
    }

    override fun onTouch(view: View, matrix: FloatArray) {
        MatrixUtils.reset(matrix)
        accumulateTransform(view, matrix)
    }
}
