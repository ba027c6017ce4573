/*
 * A TextView that draws two texts itself instead of using TextView's own text: a single first line
 * cut with an ellipsis to fit the width, and a second text laid out by a StaticLayout below it.
 * Setters store strings and call requestLayout. onMeasure then computes each text's size, the gap,
 * and the view's width and height, builds the StaticLayout, and re-ellipsizes the first text to
 * the final width. onDraw depends on that order, since it reads the widths, heights and layout
 * that the last measure pass left behind.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.tencent.wemeet.module.base.R

/**
 * 两行文本：第一行超出宽度时以省略号结尾；第二行最多显示两行。
 */
class TwoLineText(context: Context, attrs: AttributeSet) : TextView(context, attrs) {
    private var firstText = ""
    private var secondText = ""
    private var firstSize: Int
    private var secondSize: Int
    private var firstColor: Int = 0
    private var secondColor: Int = 0
    private var firstTextWidth = 0
    private var firstTextHeight = 0
    private var secondTextWidth = 0
    private var secondTextHeight = 0
    private var gap: Int
    /**
     * gap is the configured value; appliedGap is what the last measure actually used, and is 0
     * unless both texts are present.
     */
    private var appliedGap = 0
    /**
     * The untruncated first text, kept so every measure pass can ellipsize again from the whole
     * string; firstText holds the shortened copy that is drawn.
     */
    private var fullFirstText = ""
    private var measuredWidth = 0
    private var measuredHeight = 0
    /**
     * Built only in onMeasure when the second text is non-empty, and read in onDraw only when
     * secondTextWidth is non-zero, which the same measure branch guarantees.
     */
    private lateinit var staticLayout: StaticLayout

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TwoLineText)
        // Colors are stored as the mFirstColor/mSecondColor setters store them and default to
        // white. Sizes default to 10 px and the gap to 0.
        firstColor = ta.getColor(R.styleable.TwoLineText_two_line_first_color, Color.WHITE)

        firstSize = ta.getDimensionPixelSize(R.styleable.TwoLineText_two_line_first_size, 10)
        secondColor = ta.getColor(R.styleable.TwoLineText_two_line_second_color, Color.WHITE)

        secondSize = ta.getDimensionPixelSize(R.styleable.TwoLineText_two_line_second_size, 10)

        gap = ta.getDimensionPixelSize(R.styleable.TwoLineText_two_line_gap, 0)
        ta.recycle()
    }

    private fun updateEllipsizedFirstText() {
        // A fresh TextPaint with only size and colour set is used here, not the view's own paint.
        // The available width is the measured width minus horizontal padding, e.g. 200 - 10 - 10
        // gives 180 px.
        val paint = TextPaint()
        paint.textSize = firstSize.toFloat()
        paint.color = firstColor
        val ellipsized = TextUtils.ellipsize(
            fullFirstText,
            paint,
            (measuredWidth - paddingRight - paddingLeft).toFloat(),
            TextUtils.TruncateAt.END
        )
        firstText = ellipsized.toString()
    }

    private fun computeSecondTextHeight(paint: TextPaint, measuredWidth: Int): Int {
        paint.textSize = secondSize.toFloat()
        paint.color = secondColor
        // From API 23 the builder caps the text at two lines with an end ellipsis. The older
        // constructor takes no line limit, so there the height covers every wrapped line.
        staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(secondText, 0, secondText.length, paint, measuredWidth)
                .setMaxLines(2)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build()
        } else {
            StaticLayout(
                secondText, paint, measuredWidth,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
            )
        }
        // Besides returning the height, this call leaves the built layout in staticLayout for
        // onDraw.
        return staticLayout.height
    }

    private fun computeFontHeight(textPaint: TextPaint): Int {
        val fontMetrics = textPaint.fontMetrics
        // The full font box from top to bottom, rounded up. For example, top -9.3 and bottom 2.4
        // give 11.7, which becomes 12.
        return Math.ceil((fontMetrics.bottom - fontMetrics.top).toDouble()).toInt()
    }

    /**
     * Returns only the ellipsized first text; the second text is not part of it.
     */
    override fun getText(): CharSequence = firstText

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (firstTextWidth != 0) {
            paint.let {
                it.textSize = firstSize.toFloat()
                it.color = firstColor
                val fontMetrics = it.fontMetrics
                val x = paddingLeft.toFloat()
                // fontMetrics.top is negative, so the baseline sits that far below the top
                // padding. For example, paddingTop 4 and top -9 give a baseline of 13, putting the
                // glyph box's top at the padding.
                val y = paddingTop - fontMetrics.top
                canvas.drawText(firstText, 0, firstText.length, x, y, it)
            }

        }
        if (secondTextWidth != 0) {
            paint.let {
                it.textSize = secondSize.toFloat()
                it.color = secondColor
                // The canvas is saved and restored so that the translation down past the first
                // line, the gap and the top padding does not shift anything drawn later.
                canvas.save()
                canvas.translate(
                    paddingLeft.toFloat(), (firstTextHeight + appliedGap + paddingTop).toFloat()
                )
                staticLayout.draw(canvas)
                canvas.restore()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // TextView's shared paint is changed in place, which is why every use here and in onDraw
        // sets size and colour first.
        val paint = paint
        if (fullFirstText.isNotEmpty()) {
            paint.textSize = firstSize.toFloat()
            paint.color = firstColor
            firstTextWidth = paint.measureText(fullFirstText).toInt()
            firstTextHeight = computeFontHeight(paint)
        } else {
            firstTextWidth = 0
            firstTextHeight = 0
        }
        if (secondText.isNotEmpty()) {
            paint.textSize = secondSize.toFloat()
            paint.color = secondColor
            // The unwrapped single-line width, used only to size the view and to decide in onDraw
            // whether to draw the layout.
            secondTextWidth = paint.measureText(secondText).toInt()
        } else {
            secondTextWidth = 0
            secondTextHeight = 0
        }
        // The gap is applied only when both texts are present; the configured gap is kept.
        appliedGap = if (firstTextHeight == 0 || secondText.isEmpty()) 0 else gap
        // Unless the width is exact, it is the wider text plus padding. For example, widths 120
        // and 90 give 120, and padding is then added.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = Math.max(firstTextWidth, secondTextWidth) + paddingLeft + paddingRight
            if (widthMode == MeasureSpec.AT_MOST) {
                // AT_MOST caps the content width at the parent's limit, so long texts are
                // ellipsized or wrapped instead of widening the view.
                widthSize = Math.min(widthSize, MeasureSpec.getSize(widthMeasureSpec))
            }
        }
        measuredWidth = widthSize
        // The second text's height is computed only after the width is final, so its wrapping
        // matches the width it is drawn at; coerceAtLeast(0) keeps the width from going negative
        // when padding exceeds it.
        if (secondText.isNotEmpty()) {
            secondTextHeight = computeSecondTextHeight(
                paint, (measuredWidth - paddingLeft - paddingRight).coerceAtLeast(0)
            )
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            // For example, first height 12, gap 4, second height 30 and padding 2 + 2 give 50.
            heightSize = firstTextHeight + appliedGap + secondTextHeight + paddingTop + paddingBottom
        }
        measuredHeight = heightSize
        setMeasuredDimension(measuredWidth, measuredHeight)
        // Runs after measuring, using the final width minus padding. It ellipsizes from the full
        // string, which is kept.
        updateEllipsizedFirstText()
    }

    fun setFirstText(id: Int) {
        val res = resources.getString(id)
        setFirstText(res)
    }

    fun setSecondText(id: Int) {
        val res = resources.getString(id)
        setSecondText(res)
    }

    fun setFirstText(text: String) {
        firstText = if (text.isEmpty()) "" else text
        // Until the next measure pass, firstText is the full string; requestLayout leads to the
        // re-ellipsizing.
        fullFirstText = firstText
        requestLayout()
    }

    fun setSecondText(text: String) {
        secondText = if (text.isEmpty()) "" else text
        requestLayout()
    }

    var mFirstColor: Int
        get() = firstColor
        set(firstColor) {
            this.firstColor = firstColor
        }

    var mSecondColor: Int
        get() = secondColor
        set(secondColor) {
            this.secondColor = secondColor
        }
}
