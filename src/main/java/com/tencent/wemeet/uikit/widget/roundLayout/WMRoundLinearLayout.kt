/*
 * Clips a LinearLayout's children to a rounded rectangle. The corner radius is read once from the
 * linear_round_layout_radius attribute at construction, defaulting to zero, and can be replaced
 * later with setRadius; each dispatchDraw builds a path from the current width, height and radius
 * and clips the canvas before the children draw.
 */
package com.tencent.wemeet.uikit.widget.roundLayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.uikit.R

class WMRoundLinearLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var radius = DimenUtil.dpToPx(0f).toFloat()
    init {
        val ta = context?.obtainStyledAttributes(attrs, R.styleable.WMRoundLinearLayout)
        radius = ta?.getDimension(R.styleable.WMRoundLinearLayout_linear_round_layout_radius, 0f)
            ?: DimenUtil.dpToPx(0f).toFloat()
        ta?.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val path = Path()
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW)
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }

    /**
     * Only assigns the field and does not invalidate, so the new radius appears on the next
     * redraw.
     */
    fun setRadius(radius: Float) {
        this.radius = radius
    }
}
