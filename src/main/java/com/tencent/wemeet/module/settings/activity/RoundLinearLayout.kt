/*
 * Draws its children clipped to a rectangle with rounded corners. The clip path is rebuilt from
 * the measured size on every dispatchDraw, and the canvas state is restored afterwards. When the
 * view is too small to fit two corners, it skips the clip and draws normally.
 */
package com.tencent.wemeet.module.settings.activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DensityUtil

@WemeetModule(name = "settings")
class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(
    context,
    attrs
) {
    /**
     * Corner radius in pixels converted from 8 dp; it is fixed when the view is created.
     */
    private val radius = DensityUtil.dp2px(8f)
    private val clipPath: Path

    init {
        // Makes the view's content render in software.
        setLayerType(
            LAYER_TYPE_SOFTWARE, null
        )
        clipPath = Path()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val realRadius = radius
        val width = measuredWidth
        val height = measuredHeight
        // Example: with a 24 px radius, a 40 px wide view fails 40 < 48 and draws unclipped. A
        // width of exactly 2 × radius still clips, but a height of exactly 2 × radius does not.
        if (width < 2 * realRadius || height <= 2 * realRadius) {
            super.dispatchDraw(canvas)
            return
        }
        // 以左上角顶点开始，顺时针方向
        clipPath.reset()
        clipPath.moveTo(realRadius.toFloat(), 0f)
        clipPath.lineTo((width - realRadius).toFloat(), 0f)
        // Each corner is a quadratic curve whose control point is the true corner, so the curve
        // runs between the two points one radius away from it.
        clipPath.quadTo(width.toFloat(), 0f, width.toFloat(), realRadius.toFloat())
        clipPath.lineTo(width.toFloat(), (height - realRadius).toFloat())
        clipPath.quadTo(
            width.toFloat(),
            height.toFloat(),
            (width - realRadius).toFloat(),
            height.toFloat()
        )
        clipPath.lineTo(realRadius.toFloat(), height.toFloat())
        clipPath.quadTo(0f, height.toFloat(), 0f, (height - realRadius).toFloat())
        clipPath.lineTo(0f, realRadius.toFloat())
        clipPath.quadTo(0f, 0f, realRadius.toFloat(), 0f)
        // Saving and restoring limits the clip to the children drawn by super.dispatchDraw.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
