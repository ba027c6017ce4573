package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * The frame laid over a member's video or audio item (written from its callers: the items hand it
 * their member with setUser, audio items ask for square corners or a circle of a given size). It keeps the member and strokes
 * its bounds; the item's layout decides when it shows.
 */
class VoiceActivatedBorder @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : View(ctx, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.GREEN
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private var drawSquare = false
    private var drawCircle = false
    private var ringSize = 0
    var user: Variant.Map? = null
        private set

    fun setDrawSquare(square: Boolean) {
        drawSquare = square
        invalidate()
    }

    /** Audio items ask for a round frame: a circle inside the view's bounds. */
    fun setDrawCircle(circle: Boolean) {
        drawCircle = circle
        invalidate()
    }

    /** The frame's diameter in pixels, as the item sizes it; 0 or less: the view's own bounds. */
    fun updateSize(size: Int) {
        ringSize = size
        invalidate()
    }

    fun setUser(item: Variant.Map) {
        user = item.copy()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth / 2
        if (drawCircle) {
            val diameter = if (ringSize > 0) minOf(ringSize, minOf(width, height)) else minOf(width, height)
            canvas.drawCircle(width / 2f, height / 2f, diameter / 2f - inset, paint)
            return
        }
        val radius = if (drawSquare) 0f else 4 * resources.displayMetrics.density
        canvas.drawRoundRect(inset, inset, width - inset, height - inset, radius, radius, paint)
    }
}
