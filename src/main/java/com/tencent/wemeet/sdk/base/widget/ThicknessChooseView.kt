/*
 * Draws one filled bar in black when chosen and white otherwise, rotated 135 degrees about the
 * center of the layout params size. setThickness builds the bar rect from layoutParams, so layout
 * params must be set before it is called. setChoseState repaints at once, while a new thickness
 * shows on the next draw.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class ThicknessChooseView : View {
    private val insetDp = 15
    private val rotationAngle = 135.0f
    private var choseState: Boolean = false
    private var unchosenColor = Color.WHITE
    private var chosenColor = Color.BLACK
    private var thicknessRect: Rect? = null

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun getChoseState(): Boolean = choseState

    public fun setChoseState(choseState: Boolean) {
        this.choseState = choseState
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (this.choseState) {
            paint.setColor(chosenColor)
        } else {
            paint.setColor(unchosenColor)
        }

        // Nothing is drawn until setThickness has created the rect.
        if (thicknessRect != null) {
            canvas.save()
            canvas.rotate(
                rotationAngle,
                layoutParams.width / 2f,
                layoutParams.height / 2f
            )
            canvas.drawRect(thicknessRect!!, paint)
            canvas.restore()
        }
    }

    fun setThickness(t: Int) {
        // Converts dp to px, rounded: thickness 2 at density 3 gives 6. The height is the layout
        // height less 15dp, so 150 px becomes 105. Integer halving trims an odd width by one
        // pixel.
        val width = (t * resources.displayMetrics.density + 0.5f).toInt()
        val height = layoutParams.height -
                (resources.displayMetrics.density * this.insetDp + 0.5f).toInt()
        val cx = (layoutParams.width / 2)
        val cy = layoutParams.height / 2
        thicknessRect = Rect(
            cx - width / 2,
            cy - height / 2,
            cx + width / 2,
            cy + height / 2
        )
    }
}
