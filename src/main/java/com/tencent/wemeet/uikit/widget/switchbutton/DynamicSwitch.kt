/*
 * Drawing follows one number, progress, which runs from 0 at off to 1 at on. onDraw blends the
 * track colour and places the thumb from it, and every path that changes the checked state also
 * moves progress. The label instead follows isChecked, so it switches as soon as the state does,
 * before the thumb arrives.
 */
package com.tencent.wemeet.uikit.widget.switchbutton

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.CompoundButton
import ui.drawable.DisplayUtils

/**
 * The track-and-thumb switch inside WMSwitch2: a checked state that slides the thumb (animated
 * through setChecked, at once through setCheckedImmediately), with an optional on/off label drawn
 * on the free side of the track.
 */
class DynamicSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompoundButton(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = DisplayUtils.dpToPx(10f).toFloat()
    }
    /**
     * Reused on every draw so that onDraw allocates no rectangle; setChecked also tests it for
     * null.
     */
    private val rect = RectF()
    private var onText: CharSequence? = null
    private var offText: CharSequence? = null
    private var progress = 0f
    private var animator: ValueAnimator? = null

    var typeFace: Typeface?
        get() = textPaint.typeface
        set(value) {
            textPaint.typeface = value
            invalidate()
        }

    init {
        isClickable = true
        // Field initialisers run after the base constructor and reset progress to 0. This line
        // re-syncs progress with a checked state the base may already have set.
        progress = if (isChecked) 1f else 0f
    }

    fun setText(onText: CharSequence, offText: CharSequence) {
        this.onText = onText
        this.offText = offText
        invalidate()
    }

    fun setTextPaintSize(size: Float) {
        textPaint.textSize = size
        invalidate()
    }

    fun setCheckedImmediately(checked: Boolean) {
        // Stops a running animation so that its listener cannot move the thumb after the jump.
        animator?.cancel()
        super.setChecked(checked)
        progress = if (checked) 1f else 0f
        invalidate()
    }

    override fun setChecked(checked: Boolean) {
        if (checked == isChecked) {
            super.setChecked(checked)
            return
        }
        super.setChecked(checked)
        // The base constructor may set the state before this class's fields exist.
        @Suppress("SENSELESS_COMPARISON")
        if (rect == null || !isAttachedToWindow) {
            progress = if (checked) 1f else 0f
            return
        }
        animator?.cancel()
        // Starting from the current progress lets a reversal mid-animation continue from where the
        // thumb is. For example, unchecking at 0.4 animates from 0.4 to 0 over 250 ms.
        animator = ValueAnimator.ofFloat(progress, if (checked) 1f else 0f).apply {
            duration = 250L
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /**
     * Asks for 44 by 24 dp, which resolveSize caps or replaces according to the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(DisplayUtils.dpToPx(44f), widthMeasureSpec),
            resolveSize(DisplayUtils.dpToPx(24f), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val radius = h / 2f
        trackPaint.color = blend(OFF_COLOR, ON_COLOR, progress)
        // Set after the colour, since setting a colour also sets alpha; 102 is 40% opacity for a
        // disabled switch.
        trackPaint.alpha = if (isEnabled) 255 else 102
        rect.set(0f, 0f, w, h)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)

        val inset = DisplayUtils.dpToPx(2f).toFloat()
        val thumbRadius = radius - inset
        // For a 44 by 24 dp switch, radius is 12 and thumb radius is 10. The thumb centre then
        // moves from 12 to 32 dp as progress goes from 0 to 1.
        val thumbX = inset + thumbRadius + (w - 2 * (inset + thumbRadius)) * progress
        canvas.drawCircle(thumbX, radius, thumbRadius, thumbPaint)

        val label = if (isChecked) onText else offText
        if (!label.isNullOrEmpty()) {
            // The label sits in the half of the track that the thumb leaves free.
            val textX = if (isChecked) (w - 2 * thumbRadius) / 2f else w - (w - 2 * thumbRadius) / 2f
            // Ascent is negative, so this puts the baseline where the text's vertical middle meets
            // the track's centre line.
            val textY = radius - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(label.toString(), textX, textY, textPaint)
        }
    }

    /**
     * Interpolates each channel linearly and returns an opaque colour. Halfway, red goes from 211
     * to 0 as 211 + (0 - 211) * 0.5, which truncates to 105.
     */
    private fun blend(from: Int, to: Int, fraction: Float): Int {
        val f = fraction.coerceIn(0f, 1f)
        return Color.rgb(
            (Color.red(from) + (Color.red(to) - Color.red(from)) * f).toInt(),
            (Color.green(from) + (Color.green(to) - Color.green(from)) * f).toInt(),
            (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f).toInt()
        )
    }

    private companion object {
        const val OFF_COLOR = 0xFFD3D6DC.toInt()
        const val ON_COLOR = 0xFF006FFF.toInt()
    }
}
