/*
 * Fills a flat float array with a view's global transform. It takes the framework's
 * transformMatrixToGlobal result and post-translates it by the root's window position minus its
 * screen position. The Matrix and location array are reused, so calls on one instance must not
 * overlap.
 */
package com.tencent.wemeet.nxui

import android.graphics.Matrix
import android.view.View
import androidx.annotation.DoNotInline
import geometry.MatrixMath

internal class GlobalMatrixCalculator : NXViewTouchListener {
    private val matrix = Matrix()
    private val location = IntArray(2)

    @DoNotInline
    override fun onTouch(view: View, values: FloatArray) {
        matrix.reset()
        view.transformMatrixToGlobal(matrix)

        // offset by the difference between the root's window and screen positions
        var root = view
        var parent = root.parent
        while (parent is View) {
            root = parent
            parent = root.parent
        }

        root.getLocationOnScreen(location)
        val screenLeft = location[0]
        val screenTop = location[1]

        root.getLocationInWindow(location)
        val windowLeft = location[0]
        val windowTop = location[1]

        // Example: a root at (0,80) on screen and (0,0) in its window adds a (0,-80) translation.
        matrix.postTranslate((windowLeft - screenLeft).toFloat(), (windowTop - screenTop).toFloat())

        // pack into flat array
        MatrixMath.fromMatrix(values, matrix)
    }
}
