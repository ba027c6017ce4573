/*
 * Clips every child to a rounded rectangle the size of the view, using the radius set through
 * setRadius. With the default radius of 0 the clip is a plain rectangle.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "media_process")
class PreviewRoundLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var radius = 0f

    override fun dispatchDraw(canvas: Canvas) {
        // The path is rebuilt on each draw, so it always matches the current width and height.
        val path = Path()
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, radius, radius, android.graphics.Path.Direction.CW)
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }

    /**
     * Nothing is invalidated here, so a new radius shows only on the next draw.
     */
    fun setRadius(radius: Float) {
        this.radius = radius
    }
}
