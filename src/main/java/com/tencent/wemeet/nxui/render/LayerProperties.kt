/*
 * Holds one layer's geometry, transform, alpha, clipping and shadow settings. Every field except
 * outline is a read-only val. applyTransform builds a 2D matrix from these values, using the given
 * rect's top-left as the origin for the pivot. Rotation is applied first, then scale, then
 * translation, each prepended to the matrix passed in, so the caller's existing matrix stays
 * outermost.
 */
package com.tencent.wemeet.nxui.render

import android.graphics.Matrix
import android.graphics.Rect
import app.ui.OutlineClipper

class LayerProperties(
    val rect: Rect,
    val scaleX: Float,
    val scaleY: Float,
    val alpha: Float,
    val translationX: Float,
    val translationY: Float,
    val rotationX: Float,
    val rotationY: Float,
    val rotationZ: Float,
    val pivotX: Float,
    val pivotY: Float,
    outline: OutlineClipper.OutlineType,
    val clip: Boolean,
    val clipToOutline: Boolean,
    val elevation: Float,
    val spotShadowColor: Int,
    val globalKey: Long,
) {
    /**
     * Readable from outside but assignable only inside this class.
     */
    var outline: OutlineClipper.OutlineType = outline
        private set

    /**
     * Because every step is a pre-concat, a point is translated first, then scaled, then rotated,
     * and finally mapped by the caller's original matrix.
     */
    fun applyTransform(rect: Rect, matrix: Matrix) {
        // A nonzero rotationX or rotationY also enters this block, but it only rotates by
        // rotationZ, so with rotationZ 0 it has no effect.
        if (rotationX != 0f || rotationY != 0f || rotationZ != 0f) {
            // only rotationZ is applied here
            matrix.preRotate(rotationZ, pivotX + rect.left, pivotY + rect.top)
        }

        // The pivot is offset by the rect origin, e.g. rect.left 10 with pivotX 5 scales about x
        // 15.
        if (scaleX != 1f || scaleY != 1f) {
            matrix.preScale(scaleX, scaleY, pivotX + rect.left, pivotY + rect.top)
        }

        // Translation is not scaled by the pivot math, so its values are in the layer's own units.
        if (translationX != 0f || translationY != 0f) {
            matrix.preTranslate(translationX, translationY)
        }
    }

    override fun toString(): String {
        return "LayerProperties(" +
                "rect=$rect, " +
                "scaleX=$scaleX, " +
                "scaleY=$scaleY, " +
                "alpha=$alpha, " +
                "translationX=$translationX, " +
                "translationY=$translationY, " +
                "rotationX=$rotationX, " +
                "rotationY=$rotationY, " +
                "rotationZ=$rotationZ, " +
                "pivotX=$pivotX, " +
                "pivotY=$pivotY, " +
                "outline=$outline, " +
                "clip=$clip, " +
                "elevation=$elevation, " +
                "spotShadowColor=$spotShadowColor, " +
                "globalKey=$globalKey" +
                ")"
    }
}
