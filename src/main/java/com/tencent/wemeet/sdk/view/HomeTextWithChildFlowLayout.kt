/*
 * Draws a text block itself with a DynamicLayout and flows its child views after the end of the
 * text's last line, wrapping them onto rows below when they don't fit. onMeasure builds the text
 * layout at the content width, keeps at most mMaxLines lines, and stores where the last line ends
 * in contentWidth, lastLineTop and measuredHeight. It then measures the children from that point
 * and ellipsizes the text so the first child has room. onLayout and onDraw reuse the layout and
 * fields that onMeasure stores, so they rely on a measure pass having run first. Setting text or
 * mTextColor only requests a new layout; the text is rebuilt on the next measure.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.text.DynamicLayout
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.max
import kotlin.math.min

class HomeTextWithChildFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var movementMethod: MovementMethod? = null

    // 文本末行的右边界、文本底部及末行顶部
    private var contentWidth = 0
    private var measuredHeight = 0
    private var lastLineTop = 0

    // 文字相关参数
    private var textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    /**
     * Holds the text that the layout draws. The text setter copies into it, and onMeasure
     * overwrites its contents with an ellipsized version, which the DynamicLayout built on it
     * reflows to.
     */
    private var spannableText = SpannableStringBuilder()
    /**
     * Rebuilt on every onMeasure. onDraw and the margin helpers read it, so they must not run
     * before the first measure.
     */
    private lateinit var mTextMeasureLayout: DynamicLayout

    /**
     * Caps how many text lines are positioned against and budgeted when ellipsizing; XML defaults
     * it to 1.
     */
    var mMaxLines = 0
    var text: CharSequence = ""
        set(value) {
            field = value
            // A fresh builder on each assignment, so the ellipsizing in onMeasure never alters the
            // value the caller passed.
            spannableText = SpannableStringBuilder(value)
            invalidateTextLayout()
        }
    private var textSize = 0f
    var mTextColor: Int = 0
        set(value) {
            textPaint.color = value
            field = value
            invalidateTextLayout()
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeTextWithChildFlowLayout)
        typedArray.getText(R.styleable.HomeTextWithChildFlowLayout_android_text)?.let {
            // Converted to String, so any spans in the XML text are dropped.
            text = it.toString()
        }
        textSize = typedArray.getDimension(R.styleable.HomeTextWithChildFlowLayout_android_textSize, 0f)
        mTextColor = typedArray.getColor(R.styleable.HomeTextWithChildFlowLayout_android_textColor, 0)
        mMaxLines = typedArray.getInt(R.styleable.HomeTextWithChildFlowLayout_android_maxLines, 1)
        // The paint is recreated after textSize is read. The mTextColor setter above ran on the
        // earlier paint, so the colour is applied again here.
        textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            this.textSize = this@HomeTextWithChildFlowLayout.textSize
            this.color = mTextColor
        }
        typedArray.recycle()
    }

    private fun createLayout(text: CharSequence, paint: TextPaint, width: Int): DynamicLayout {
        val layout: DynamicLayout
        // API 28 and later add 5px of extra line spacing through the builder. The older
        // constructor uses no extra spacing and no font padding, so line heights differ by
        // platform level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layout = DynamicLayout.Builder.obtain(
                text, paint, width
            ).setLineSpacing(5f, 1f).build()!!
        } else {
            layout = DynamicLayout(
                text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
            )
        }

        return layout
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // Starts the text inside the left padding plus getInsetLeft(), while onMeasure measures
        // contentWidth from paddingLeft alone.
        canvas.translate((paddingLeft + getInsetLeft()).toFloat(), paddingTop.toFloat())
        mTextMeasureLayout.draw(canvas)
        canvas.restore()
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        if (childCount == 0) {
            return
        }

        val isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        val parentLeft = if (isRtl) paddingRight else paddingLeft
        val parentRight = if (isRtl) paddingLeft else paddingRight
        // Children continue from where onMeasure left the text: horizontally after the last line
        // (contentWidth) and vertically at that line's top (lastLineTop).
        var startPosition = contentWidth
        var startLine = lastLineTop
        var bottomPosition = measuredHeight
        // Right edge available to children in local coordinates: the view width minus the end
        // padding.
        val width = right - left - parentRight

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }
            val lp = child.layoutParams
            // These default offsets apply only when the child has no MarginLayoutParams, and they
            // depend on whether the text fits on one line.
            var leftMargin = getMarginStartOffSet()
            var topMargin = getMarginTopOffSet()
            var rightMargin = 0
            var bottomMargin = 0
            if (lp is MarginLayoutParams) {
                leftMargin = lp.marginStart
                rightMargin = lp.marginEnd
                topMargin = lp.topMargin
                bottomMargin = lp.bottomMargin
            }

            // Place the item
            if (startPosition + leftMargin + child.measuredWidth > width && i != 0) {
                startPosition = parentLeft
                startLine = bottomPosition
            }

            val beginLeft = startPosition + leftMargin
            val beginRight = startPosition + leftMargin + child.measuredWidth
            // Vertically centres a shorter child within the last text line's band. For example, a
            // band of 40px (measuredHeight minus lastLineTop) and a 24px child give an offset of
            // 8; otherwise the offset is 0.
            val centreOffset = if (measuredHeight - lastLineTop > 0 && (measuredHeight - lastLineTop) -
                child.measuredHeight > 0
            ) ((measuredHeight - lastLineTop) - child.measuredHeight) / 2 else 0
            val beginTop = startLine + centreOffset + topMargin
            bottomPosition = startLine + centreOffset + child.measuredHeight + topMargin + bottomMargin
            val beginBottom = bottomPosition - bottomMargin
            // In RTL, the same start-based offsets are mirrored against width.
            if (isRtl) {
                child.layout(
                    width - beginRight, beginTop, width - beginLeft, beginBottom
                )
            } else {
                child.layout(
                    beginLeft, beginTop, beginRight, beginBottom
                )
            }
            startPosition += leftMargin + rightMargin + child.measuredWidth
        }
    }

    /**
     * Picks a final size from a spec's size and mode: AT_MOST caps the desired size, EXACTLY
     * forces the spec size, and UNSPECIFIED takes the desired size. The first argument is a plain
     * size, and the helper is also used for height.
     */
    private fun resolveSize(widthMeasureSpec: Int, mode: Int, size: Int): Int {
        return when (mode) {
            MeasureSpec.AT_MOST -> min(size, widthMeasureSpec)
            MeasureSpec.EXACTLY -> widthMeasureSpec
            else -> size
        }
    }

    /**
     * Text changes are applied lazily; the layout and the ellipsizing are redone in the requested
     * measure pass.
     */
    private fun invalidateTextLayout() {
        updateWillNotDraw()
        requestLayout()
    }

    private fun updateWillNotDraw() {
        // Lets onDraw run only when there is a background or non-empty text to paint.
        setWillNotDraw(background == null && TextUtils.isEmpty(text))
    }

    private fun getMarginStartOffSet(): Int {
        if (mTextMeasureLayout.lineCount == 1) {
            return 16
        }
        return -20
    }

    private fun getMarginTopOffSet(): Int {
        if (mTextMeasureLayout.lineCount == 1) {
            return 0
        }
        return -5
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSizeActual = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // With an UNSPECIFIED width, children get an unbounded right edge, while the text below
        // still uses the raw spec size.
        val widthSize: Int = if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            widthSizeActual
        } else {
            Int.MAX_VALUE
        }

        // 这里属于是相对父容器的宽高

        // ----- TextView部分 ↓↓↓↓ ---------
        val parentWidthLeft = widthSizeActual - paddingLeft - paddingRight
        var realParentWidthLeft = parentWidthLeft
        // A spec narrower than the horizontal padding is logged, and the text width is clamped to
        // 0 so the layout can still be built.
        if (parentWidthLeft < 0) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "Invalid parentWidthLeft == $parentWidthLeft!", null,
                "HomeTextWithChildFlowLayout.kt", "onMeasure", 79
            )
            realParentWidthLeft = 0
        }
        // 创建文本测量器
        mTextMeasureLayout = createLayout(
            spannableText, textPaint, realParentWidthLeft
        )

        // Only the first mMaxLines lines count. Lines beyond them are neither positioned against
        // nor included in the ellipsize budget.
        val lines = if (mTextMeasureLayout.lineCount > mMaxLines) mMaxLines else
            mTextMeasureLayout.lineCount
        val lastLineIndex = lines - 1
        // Keeps the wider of the layout's line width and a direct measureText of that line's
        // characters, and children start after it.
        var lastLineWidth = mTextMeasureLayout.getLineWidth(lastLineIndex).toInt()
        val lastLineEnd = mTextMeasureLayout.getLineEnd(lastLineIndex)
        val lastLineStart = mTextMeasureLayout.getLineStart(lastLineIndex)
        val lastLineStr = text.subSequence(lastLineStart, lastLineEnd)
        val lastLineRealWidth = textPaint.measureText(lastLineStr.toString()).toInt()
        if (lastLineRealWidth > lastLineWidth) lastLineWidth =
            lastLineRealWidth

        contentWidth = paddingLeft + lastLineWidth
        val heightUsed = paddingTop + mTextMeasureLayout.getLineTop(lastLineIndex)
        lastLineTop = heightUsed - mTextMeasureLayout.getLineTop(0)

        measuredHeight = paddingTop + mTextMeasureLayout.getLineBottom(lastLineIndex) -
                mTextMeasureLayout.getLineTop(0)
        val metaLastLineTop = lastLineTop
        val metaMeasuredHeight = measuredHeight
        val metaLastLineWidth = contentWidth
        // ---- TextView部分 ↑↑↑↑ ----------

        var measuredHeightTemp = measuredHeight
        val parentLeft = paddingLeft
        val parentRight = widthSize - paddingRight
        var startPosition = metaLastLineWidth

        var startMeasuredHeight = metaMeasuredHeight
        var startChildTop = metaLastLineTop
        var totalHeight = startMeasuredHeight
        var arrangedRight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }
            // measureChild accounts for this view's padding but not for the space the text takes.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            var leftMargin = 0
            var rightMargin = 0
            var topMargin = 0
            var bottomMargin = 0
            val lp = child.layoutParams
            if (lp is MarginLayoutParams) {
                leftMargin = lp.leftMargin
                rightMargin = lp.rightMargin
                topMargin = lp.topMargin
                bottomMargin = lp.bottomMargin
            }
            // Layout to next line if could not layout totally
            if (startPosition + leftMargin + child.measuredWidth > parentRight) {
                // Because && binds tighter than ||, a child wraps when it is not the first, or
                // when it is the first and the text is a single line with mMaxLines not 1. If the
                // first child wraps, onLayout must start it on the new row, so lastLineTop moves
                // to the text bottom and contentWidth moves to the left padding.
                if (i != 0 || lines <= 1 && mMaxLines != 1) {
                    startPosition = parentLeft
                    startChildTop = measuredHeightTemp
                    if (i == 0) {
                        lastLineTop = measuredHeightTemp
                        contentWidth = startPosition
                    }
                } else {
                    // 计算第一行剩余宽度
                    lastLineWidth = lastLineWidth - (startPosition + leftMargin + child.measuredWidth - parentRight)
                    contentWidth = parentLeft + lastLineWidth
                }
            }
            // 计算左右布局边界宽度
            val right = startPosition + leftMargin + child.measuredWidth
            // The next wrapped row starts at this child's bottom, not at the bottom of the tallest
            // child in the row.
            val bottom = startChildTop + child.measuredHeight + topMargin + bottomMargin
            startMeasuredHeight = max(startMeasuredHeight, bottom)
            totalHeight = startMeasuredHeight
            arrangedRight = if (right > arrangedRight) right else arrangedRight

            startPosition += leftMargin + rightMargin + child.measuredWidth
            // 如果是最后一个绑定元素，计算右侧空间
            val nextRight = if (i == this.childCount - 1) arrangedRight + rightMargin else arrangedRight
            measuredHeightTemp = bottom
            arrangedRight = nextRight
        }
        var truncatedWidth = 0f
        // Sums the kept line widths, using the possibly reduced last-line width, into one
        // single-line budget; for example, widths 280 and 170 give 450.
        for (i in 0 until lines) {
            val widthF = if (i != lastLineIndex) {
                mTextMeasureLayout.getLineWidth(i)
            } else {
                lastLineWidth.toFloat()
            }
            truncatedWidth += widthF
        }

        // The full text is ellipsized at the end to that budget. Replacing spannableText's
        // contents makes the DynamicLayout built on it reflow, so the drawn text shrinks by the
        // room taken from the last line.
        spannableText.replace(0, spannableText.length, TextUtils.ellipsize(
            text, textPaint, truncatedWidth, TextUtils.TruncateAt.END))

        val maximumHeight = totalHeight
        // Desired width is the right-most child edge plus the end padding; desired height is the
        // lowest text or child bottom plus the bottom padding.
        setMeasuredDimension(
            resolveSize(
                widthSizeActual, widthMode, arrangedRight + paddingRight
            ), resolveSize(
                heightSize, heightMode, maximumHeight + paddingBottom
            )
        )
    }
}
