/*
 * A LinearLayout that clips its children's drawing to a rounded rectangle covering its full
 * bounds. The corner radius comes from setRadius.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

class ButtonRoundLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Starts at 0, so the clip is a plain rectangle until setRadius runs. setRadius does not
     * invalidate, so a new value shows on the next draw.
     */
    private var radius = 0f
    override fun dispatchDraw(canvas: Canvas) {
        val path = Path()
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }
}
