/*
 * Draws a text itself through a DynamicLayout and flows its child views after the end of the
 * text's last shown line, wrapping onto new rows below. onMeasure builds the layout and records
 * where the last line ends (textWidth, lastLineTop, textHeight). It can shorten that line so the
 * first child fits beside it, and it ellipsizes the text to the width left over. onLayout reads
 * those recorded fields to place children, and onDraw draws the layout. Both therefore rely on a
 * measure pass having run first, since textLayout is only assigned there.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.text.DynamicLayout
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.max
import kotlin.math.min

class TextWithIconFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Setting text rebuilds the spannable, turns drawing on or off and asks for a new measure,
     * where the layout is recreated.
     */
    var text: String = ""
        set(value) {
            field = value
            spannableText = SpannableStringBuilder(value)
            updateWillNotDraw()
            requestLayout()
        }
    /**
     * Assigned in each onMeasure; any earlier access throws because it is lateinit.
     */
    private lateinit var textLayout: DynamicLayout
    /**
     * Bottom of the last shown text line, offset by paddingTop; children in onLayout start their
     * next row from here.
     */
    private var textHeight: Int = 0
    /**
     * Top of the last shown text line plus paddingTop; it becomes the text bottom when the first
     * child must wrap below the text.
     */
    private var lastLineTop: Int = 0
    /**
     * X position where the first child starts: paddingLeft plus the width of the last shown line,
     * possibly shortened in onMeasure.
     */
    private var textWidth: Int = 0
    private var spannableText = SpannableStringBuilder()
    private var textSize: Float = 0f
    private var textColor: Int = 0
    private var maxLines: Int = 0
    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextWithIconFlowLayout)
        val text = typedArray.getText(R.styleable.TextWithIconFlowLayout_android_text)
        if (text != null) {
            this.text = text.toString()
        }
        textSize =
            typedArray.getDimension(R.styleable.TextWithIconFlowLayout_android_textSize, 0f)
        textColor = typedArray.getColor(R.styleable.TextWithIconFlowLayout_android_textColor, 0)
        // Defaults to a single line; onMeasure needs at least 1 so that actualLastLine is a valid
        // line index.
        maxLines = typedArray.getInt(R.styleable.TextWithIconFlowLayout_android_maxLines, 1)
        textPaint.textSize = textSize
        textPaint.color = textColor
        typedArray.recycle()
    }

    /**
     * Both paths build without font padding, and on older platforms the line spacing multiplier is
     * 1 with no extra spacing. Lines wrap at the content width passed in.
     */
    private fun createLayout(cs: CharSequence, paint: TextPaint, width: Int): DynamicLayout {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DynamicLayout.Builder
                .obtain(cs, paint, width)
                .setIncludePad(false)
                .build()
        } else {
            @Suppress("DEPRECATION")
            DynamicLayout(
                cs, paint, width,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false
            )
        }
    }

    /**
     * AT_MOST caps the content size at the offered size, EXACTLY takes the offered size, and
     * UNSPECIFIED takes the content size.
     */
    private fun resolveSize(size: Int, mode: Int, childrenEdge: Int): Int {
        return when (mode) {
            MeasureSpec.AT_MOST -> {
                min(childrenEdge, size)
            }
            MeasureSpec.EXACTLY -> {
                size
            }
            else -> {
                childrenEdge
            }
        }
    }

    private fun updateWillNotDraw() {
        // Drawing is skipped only when there is neither a background nor any text.
        setWillNotDraw(background == null && TextUtils.isEmpty(text))
    }

    override fun onDraw(canvas: Canvas) {
        canvas.run {
            save()
            // Shifts the canvas so that the layout's origin sits inside the padding.
            translate((ViewUtils.horizontalOffset(this@TextWithIconFlowLayout) + paddingLeft).toFloat(), paddingTop.toFloat())
            textLayout.draw(this)
            restore()
            super.onDraw(canvas)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) return
        val isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        val paddingStart = if (isRtl) paddingRight else paddingLeft
        val paddingEnd = if (isRtl) paddingLeft else paddingRight
        // Children begin where the text's last line ends, on that line's row.
        var x = textWidth
        var y = lastLineTop
        var nextY = textHeight
        // Right boundary for children; it is measured from the left edge, and RTL mirroring
        // happens only when each child is laid out.
        val maxWidth = right - left - paddingEnd
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView.visibility == GONE) continue
            val lp = childView.layoutParams
            var startMargin = 0
            var endMargin = 0
            var topMargin = 0
            var bottomMargin = 0
            if (lp is MarginLayoutParams) {
                startMargin = MarginLayoutParamsCompat.getMarginStart(lp)
                endMargin = MarginLayoutParamsCompat.getMarginEnd(lp)
                topMargin = lp.topMargin
                bottomMargin = lp.bottomMargin
            }
            // 判断是否需要换行
            if ((x + startMargin + childView.measuredWidth) > maxWidth && i != 0) {
                // 重置childX, 使view换行
                x = paddingStart
                // 换行后的y值
                y = nextY
            }
            val childLeft = x + startMargin
            val childRight = childLeft + childView.measuredWidth
            // When the last text line is taller than the child, the child is centred vertically on
            // it; for example, a 40 px line and a 20 px child moves the child down by 10.
            var childTop = y
            // This offset comes from the text's last line alone, so it is added to every child,
            // including those on wrapped rows.
            val remain = (textHeight - lastLineTop)
            if (remain > 0) {
                val offset = remain - childView.measuredHeight
                if (offset > 0) {
                    childTop += offset / 2
                }
            }
            // The next wrapped row starts at the bottom of the most recently placed child rather
            // than the tallest one.
            nextY = childTop + topMargin + childView.measuredHeight + bottomMargin
            // childView 的布局
            if (isRtl) {
                // In RTL the horizontal span is mirrored against the full width.
                childView.layout(right - left - childRight, childTop + topMargin, right - left - x - startMargin, nextY - bottomMargin)
            } else {
                childView.layout(childLeft, childTop + topMargin, childRight, nextY - bottomMargin)
            }
            x += startMargin + endMargin + childView.measuredWidth
        }
    }

    /**
     * A worked case: paddingTop 8, three 20 px lines and maxLines 2 give actualLastLine 1,
     * lastLineTop 28 and textHeight 48.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val selfWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val selfHeight = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Despite its name, this is the width limit: the offered width, or Int.MAX_VALUE when the
        // width is unspecified.
        val edgeHeight = if ((widthMode == MeasureSpec.AT_MOST) || (widthMode == MeasureSpec.EXACTLY)) {
            selfWidth
        } else {
            Int.MAX_VALUE
        }

        var parentWidthLeft = selfWidth - paddingLeft - paddingRight
        if (parentWidthLeft < 0) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "Invalid parentWidthLeft == $parentWidthLeft!", null,
                "TextWithIconFlowLayout.kt", "onMeasure", 69
            )
            parentWidthLeft = 0
        }
        // Restores the full text, undoing the ellipsis left by the previous measure pass.
        spannableText.replace(0, spannableText.length, text)
        textLayout = createLayout(spannableText, textPaint, parentWidthLeft)
        val actualLineCount: Int = if (textLayout.lineCount <= maxLines) {
            textLayout.lineCount
        } else {
            maxLines
        }
        val actualLastLine = actualLineCount - 1
        var actualLastLineWidth = textLayout.getLineWidth(actualLastLine).toInt()
        val u8StringStart = textLayout.getLineStart(actualLastLine)
        val u8StringEnd = textLayout.getLineEnd(actualLastLine)
        val measureWidth = textPaint.measureText(spannableText.subSequence(u8StringStart, u8StringEnd).toString())
        // Takes the larger of the layout's line width and the paint's measured width, so children
        // start after whichever is wider.
        if (measureWidth.toInt() > actualLastLineWidth) {
            actualLastLineWidth = measureWidth.toInt()
        }
        textWidth = paddingLeft + actualLastLineWidth
        lastLineTop = paddingTop + textLayout.getLineTop(actualLastLine)
        // Subtracting the first line's top keeps both positions relative to the padding even when
        // the layout starts at a nonzero top.
        lastLineTop -= textLayout.getLineTop(0)
        var actualHeight = paddingTop + textLayout.getLineBottom(actualLastLine)
        actualHeight -= textLayout.getLineTop(0)
        textHeight = actualHeight
        var x = textWidth
        var y = lastLineTop
        // 上一个子View的底部
        var top = actualHeight
        val usedMaxWidth = edgeHeight - paddingRight
        val ignoreLastLineActualWidth = actualLastLineWidth
        var maxWidth = textWidth
        // Every shown line except the last counts toward the measured width; the last one is
        // already in textWidth.
        for (line in 0 until actualLastLine) {
            maxWidth = max(maxWidth, paddingLeft + textLayout.getLineWidth(line).toInt())
        }
        var maxHeight = top

        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView.visibility == GONE) continue
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            val lp = childView.layoutParams as? MarginLayoutParams
            var startMargin = 0
            var endMargin = 0
            var topMargin = 0
            var bottomMargin = 0
            if (lp != null) {
                // Measuring uses left and right margins, while onLayout uses start and end
                // margins.
                startMargin = lp.leftMargin
                endMargin = lp.rightMargin
                topMargin = lp.topMargin
                bottomMargin = lp.bottomMargin
            }

            val right = x + startMargin + childView.measuredWidth
            if (right > usedMaxWidth) {
                // When the first child overflows a multi-line text, or a text limited to one line,
                // the last line is shortened by the overflow so the child stays on that line. For
                // example, usedMaxWidth 300, textWidth 280 and a 40 px child overflow by 20, so
                // textWidth becomes 260.
                if (i == 0 && (actualLineCount > 1 || maxLines == 1)) {
                    actualLastLineWidth = ignoreLastLineActualWidth - (right - usedMaxWidth)
                    textWidth = paddingLeft + actualLastLineWidth
                    top = y
                } else {
                    // Wrapping starts a new row at the bottom of the previous item. For the first
                    // child, the recorded text end is moved so onLayout also puts it below the
                    // text.
                    x = paddingLeft
                    if (i == 0) {
                        lastLineTop = top
                        textWidth = x
                    }
                }
            } else {
                top = y
            }
            val bottom = top + topMargin + childView.measuredHeight + bottomMargin
            maxHeight = max(maxHeight, bottom)

            if ((x + startMargin + childView.measuredWidth) > maxWidth) {
                maxWidth = x + startMargin + childView.measuredWidth
            }
            // y keeps the top of the current row, while top moves to this child's bottom, where a
            // wrapped row would start.
            y = top
            top = bottom

            x += startMargin + endMargin + childView.measuredWidth
            if (i == childCount - 1) {
                maxWidth += endMargin
            }
        }
        var measureWidth1 = 0f
        // The ellipsis budget is the sum of the shown lines' widths, with the last line possibly
        // shortened. For example, lines of 200 and 150 with the last cut to 130 allow 330 px.
        for (line in 0 until actualLineCount) {
            val width = if (line != actualLastLine) {
                textLayout.getLineWidth(line)
            } else {
                actualLastLineWidth.toFloat()
            }
            measureWidth1 += width
        }
        val ellipsize = TextUtils.ellipsize(text, textPaint, measureWidth1, TextUtils.TruncateAt.END)
        // Replacing the spannable's content makes the DynamicLayout reflow, so the drawn text
        // shows the ellipsized version.
        spannableText.replace(0, spannableText.length, ellipsize)

        maxWidth += paddingRight
        maxHeight += paddingBottom

        // 保存测量结果
        setMeasuredDimension(
            resolveSize(selfWidth, widthMode, maxWidth),
            resolveSize(selfHeight, heightMode, maxHeight)
        )
    }
}
