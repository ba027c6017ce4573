/*
 * Draws a vertical column of index letters and reports which letter a finger is over. onDraw and
 * dispatchTouchEvent share maxHeight, the vertical centring offset and intervalDistance, so a
 * touch maps to the row drawn under it. Each change to a new in-range letter notifies the listener
 * once and, if setTextView was called, shows that letter in the given TextView. Lifting or
 * cancelling clears the highlight and hides that view.
 */
package com.tencent.wemeet.sdk.country

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import kotlin.math.floor
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.DensityUtil

class SideBar(
    ctx: Context,
    attrs: AttributeSet?
) : View(ctx, attrs) {
    // 触摸事件
    private var touchingLetterListener: OnTouchingLetterChangedListener? = null
    private var textDialog: TextView? = null
    /**
     * Index of the highlighted letter; -1 means none.
     */
    private var currentIndex = -1
    private val paint = Paint()
    /**
     * The letters are laid out within at most this many pixels, centred vertically when the view
     * is taller.
     */
    private var maxHeight = DensityUtil.dpToPx(400f)
    private var textSize = 0
    private var textColor = 0
    /**
     * Fixed spacing between letters in pixels; 0 means the drawn height is shared out evenly.
     */
    private var intervalDistance = 0
    // Letters of this bar; starts from the defaults and is replaced only by setB on this bar.
    private var LETTERS: Array<String> = SideBar.LETTERS

    companion object {
        /**
         * Default letters for every SideBar instance; setB on one bar changes only that bar.
         */
        private var LETTERS = arrayOf<String>(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "J",
            "K",
            "L",
            "M",
            "N",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "W",
            "X",
            "Y",
            "Z",
            "#"
        )
    }

    /**
     * Without attrs, textSize, textColor and intervalDistance stay 0 and maxHeight stays 400dp.
     */
    init {
        attrs?.let {
            val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.SideBar)
            textSize = typedArray.getDimensionPixelSize(
                R.styleable.SideBar_sidebar_text_size,
                textSize
            )
            textColor = typedArray.getColor(
                R.styleable.SideBar_sidebar_text_color,
                0xFF007AFF.toInt()
            )
            maxHeight = typedArray.getInteger(
                R.styleable.SideBar_max_height,
                DensityUtil.dpToPx(400f)
            )
            intervalDistance = typedArray.getDimensionPixelSize(
                R.styleable.SideBar_interval_distance,
                0
            )
            typedArray.recycle()
        }
    }

    /**
     * Always returns true, so this bar consumes every gesture that reaches it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val y = event.y
        val oldCurrentIndex = currentIndex
        val listener = touchingLetterListener
        // Maps the touch to the rows drawn in onDraw, using the same maxHeight, centring offset
        // and interval distance.
        val drawHeight = if (height <= maxHeight) height else maxHeight
        val offset = if (height > drawHeight) (height - drawHeight) / 2 else 0
        // One slot more than the letter count leaves a top margin of one slot before the first
        // baseline.
        val letterSpace = drawHeight * 1.0f / (LETTERS.size + 1)
        val slot = if (intervalDistance != 0) intervalDistance.toFloat() else letterSpace
        // Row k covers y from baseline k-1 to baseline k. For example, with height 240, 23 letters
        // and no interval, letterSpace and slot are 10, so y = 35 gives floor(35/10) = 3, the
        // letter "D" drawn with its baseline at 40.
        val index = floor((y - offset - letterSpace + slot) / slot).toInt()
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            currentIndex = -1
            invalidate()
            textDialog?.let {
                it.visibility = INVISIBLE
            }
        } else if (oldCurrentIndex != index) {
            // A touch above or below the letters changes nothing, so moving back onto the same
            // letter does not notify again.
            if (index in LETTERS.indices) {
                listener?.onTouchingLetterChanged(LETTERS[index])
                textDialog?.let {
                    it.text = LETTERS[index]
                    it.visibility = VISIBLE
                }
                currentIndex = index
                invalidate()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Same height limit and centring as the touch mapping; a change to one must be made in the
        // other.
        val height = if (this.height <= maxHeight) (this.height) else (maxHeight)
        val width = this.width
        val verticalOffset = if (this.height > height) {
            val verticalMargin = (this.height - height) / 2
            verticalMargin
        } else {
            0
        }
        val averageLetterSpaceInPx = (height * 1.0f)
            .div(
                (LETTERS.size + 1)
            )
        for (idx in LETTERS.indices) {
            paint.color = this.textColor
            paint.typeface =
                Typeface.DEFAULT_BOLD
            paint.isAntiAlias = true
            paint.textSize = (this.textSize * 1.0f)
            // The current letter is drawn in a fixed colour with fake bold instead of textColor.
            if (idx == currentIndex) {
                paint.color = -0xffff01
                paint.isFakeBoldText = true
            }
            // Centres each letter horizontally by its measured width.
            val xPos = width / 2 - paint.measureText(LETTERS[idx]) / 2
            // 设置了固定间距时按间距排布，否则按高度均分
            val yPos = (if (intervalDistance != 0) (intervalDistance * idx).toFloat() else idx * averageLetterSpaceInPx) +
                averageLetterSpaceInPx + verticalOffset
            canvas.drawText(LETTERS[idx], xPos, yPos, paint)
            // The reset clears the highlight settings, so every attribute is set again on each
            // pass.
            paint.reset()
        }
    }

    /**
     * Replaces only this bar's letters and redraws.
     */
    fun setB(array: Array<String>) {
        LETTERS = array
        invalidate()
    }

    fun setOnTouchingLetterChangedListener(onTouchingLetterChangedListener: OnTouchingLetterChangedListener) {
        this.touchingLetterListener = onTouchingLetterChangedListener
    }

    /**
     * Optional view that shows the touched letter while a finger is down.
     */
    fun setTextView(textDialog: TextView) {
        this.textDialog = textDialog
    }

    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String)
    }
}
