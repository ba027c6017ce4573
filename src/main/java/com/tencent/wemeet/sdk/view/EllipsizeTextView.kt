/*
 * Shows text shortened to the view's maxLines, with an ellipsis at the end or inside the text, and
 * keeps the full copy apart from what is displayed. setContent stores that copy and the mode,
 * shows the full text unchanged and resets the state. calculateText runs once the view has a
 * measured width, called from setContent or from onMeasure. It finds line breaks by laying the
 * text out in a StaticLayout at the content width, shortens the text on the IO dispatcher and
 * writes the result back to text on the main thread. A three-value state limits each setContent to
 * at most one calculation, however often the view is measured.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 支持从不同的省略位置显示文字
 */
class EllipsizeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Full text as passed to setContent, while text holds the shortened copy, so every calculation
     * starts from this field.
     */
    private var content: CharSequence = ""
    /**
     * NONE means a calculation is pending, DOING means it is running, and DONE means it finished
     * or there is nothing to do; only NONE lets calculateText start.
     */
    private var calculateState = CalculateState.NONE
    /**
     * Kept so that setContent can cancel a calculation for older content before that calculation
     * writes text.
     */
    private var calculateJob: Job? = null
    /**
     * END uses truncateToMaxLines; every other mode goes to the two-line or three-line routine,
     * chosen by maxLines.
     */
    private var ellipsizeMode = EllipsizeMode.LEFT

    enum class EllipsizeMode {
        LEFT, MIDDLE, END
    }

    private enum class CalculateState {
        NONE, DOING, DONE
    }

    private fun calculateText() {
        if (content.isEmpty()) {
            return
        }
        // A width of 0 means the view is not measured yet; the later call from onMeasure retries
        // then.
        if (measuredWidth > 0 && calculateState == CalculateState.NONE) {
            calculateState = CalculateState.DOING
            //异步计算
            calculateJob = CoroutineScope(Dispatchers.Main).launch {
                // Reads the view's values on the main thread before switching to IO, so the worker
                // uses values fixed at launch.
                val content = content
                val maxWidth = measuredWidth - paddingLeft - paddingRight
                val maxLines = maxLines
                if (ellipsizeMode == EllipsizeMode.END) {
                    val endEllipsizeStr =
                        withContext(Dispatchers.IO) { truncateToMaxLines(content, maxLines, paint, maxWidth) }
                    text = endEllipsizeStr
                } else {
                    val lines = withContext(Dispatchers.IO) {
                        // When maxLines is neither 2 nor 3 the result is null, and text keeps the
                        // full content set by setContent.
                        when (maxLines) {
                            2 -> calculateTwoLines(
                                content, paint, maxWidth
                            )
                            3 -> calculateThreeLines(
                                content, paint, maxWidth
                            )
                            else -> null
                        }
                    }
                    if (lines != null) {
                        // The two-line result carries its own newline; the three-line parts are
                        // joined without separators.
                        text = lines.fold(SpannableStringBuilder()) { acc, charSequence -> acc.append(charSequence) }
                    }
                }
                calculateState = CalculateState.DONE
            }
        }
    }

    /**
     * Builds the layout's first line, plus whatever following characters still fit and a newline,
     * and then a second line made of one character, "..." and as much of the content's tail as
     * fits. Returns null when the text fits in two lines.
     */
    private fun calculateTwoLines(
        content: CharSequence, paint: TextPaint, maxWidth: Int
    ): ArrayList<CharSequence>? {
        val lineRanges = getLineRanges(paint, content, maxWidth)
        if (lineRanges.size <= 2) {
            return null
        }
        var line0 = lineRanges[0]
        var startIndex = line0.y
        var line0Str = content.subSequence(line0.x, line0.y).toString()
        var line1Str = ""
        //处理第一行尾部
        breakLine(line0Str, content, maxWidth, startIndex, lineRanges.last().y, false) { index, keptText ->
            line0Str += keptText + "\n"
            startIndex += index
        }
        // startIndex now points past everything the first line shows.
        line1Str = content.subSequence(startIndex, startIndex + 1).toString() + "..."
        //处理第二行尾部
        breakLine(line1Str, content, maxWidth, startIndex + 1, lineRanges.last().y, true) { _, keptText ->
            line1Str += keptText
        }
        return arrayListOf(line0Str, line1Str)
    }

    /**
     * Returns the first line whole, a middle line of "left...right" built from the text in
     * between, and the last line; returns null when the text fits in three lines.
     */
    private fun calculateThreeLines(
        content: CharSequence, paint: TextPaint, maxWidth: Int
    ): ArrayList<CharSequence>? {
        val lineRanges = getLineRanges(paint, content, maxWidth)
        if (lineRanges.size <= 3) {
            return null
        }
        val line0 = lineRanges[0]
        val line2 = lineRanges.last()
        var line0Str = content.subSequence(line0.x, line0.y).toString()
        var line2Str = content.subSequence(line2.x, line2.y).toString()
        val lastLineTextLength = paint.measureText(line2Str)
        var lastLineStartIndex = line2.x

        //从中间部分拿出部分字符放到尾部
        if (lastLineTextLength < maxWidth) {
            val centerReverseStr = content.subSequence(line0.y + 1, lastLineStartIndex).toString().reversed()
            val startIndex = paint.breakText(centerReverseStr, true, maxWidth - lastLineTextLength, null)
            if (startIndex > 0) {
                lastLineStartIndex -= startIndex
                line2Str = centerReverseStr.substring(0, startIndex).reversed() + line2Str
            }
        }

        val middleLineStartIndex = line0.y
        // Each half of the middle line gets this width, so that both halves plus "..." fit
        // maxWidth; for example, maxWidth 300 with "..." at 30 px gives 135.
        val halfMaxWidth = (maxWidth - paint.measureText("...")) / 2
        // Starts the split at the character midpoint, so a first line ending at 20 and a last line
        // starting at 60 give 40; the split then moves by measured width.
        var midLineEndIndex = middleLineStartIndex + (lastLineStartIndex - middleLineStartIndex) / 2
        //将中间行文字平均分布到两边
        var line1LeftStr = content.subSequence(middleLineStartIndex, midLineEndIndex).toString()
        var line1RightStr: String
        val leftRemainWidth = halfMaxWidth - paint.measureText(line1LeftStr)
        // When the left half is too narrow, it takes the leading characters of the right part that
        // fit the gap.
        if (leftRemainWidth > 0) {
            line1RightStr = content.subSequence(midLineEndIndex, lastLineStartIndex).toString()
            val leftWidth = paint.breakText(line1RightStr, true, leftRemainWidth, null)
            if (leftWidth > 0) {
                midLineEndIndex += leftWidth
                line1LeftStr += line1RightStr.substring(0, leftWidth)
            }
        } else if (leftRemainWidth < 0) {
            val endIndex = paint.breakText(line1LeftStr.reversed(), true, -leftRemainWidth, null)
            if (endIndex > 0) {
                midLineEndIndex -= endIndex
                line1LeftStr = content.subSequence(middleLineStartIndex, midLineEndIndex).toString()
            }
        }
        var line1Str = line1LeftStr + "..."
        // The right half is whatever remains of the middle text; only its last characters that fit
        // beside the left half and "..." are kept.
        line1RightStr = content.subSequence(midLineEndIndex, lastLineStartIndex).toString()
        val rightRemainWidth = maxWidth - paint.measureText(line1Str)
        val midReverseStr = line1RightStr.reversed()
        val endIndex = paint.breakText(midReverseStr, true, rightRemainWidth, null)
        if (endIndex > 0) {
            line1Str += midReverseStr.substring(0, endIndex).reversed()
        }

        return arrayListOf(line0Str, line1Str, line2Str)
    }

    private fun truncateToMaxLines(
        content: CharSequence, maxLines: Int, paint: TextPaint, maxWidth: Int
    ): CharSequence {
        val lineRanges = getLineRanges(paint, content, maxWidth)
        // Only SpannableStringBuilder content is shortened; any other CharSequence, or text within
        // maxLines, comes back unchanged.
        return if (content is SpannableStringBuilder && lineRanges.size > maxLines) {
            val spannableStringBuilder = SpannableStringBuilder(content)
            // Leaves three characters of room for "..." at the end of the last allowed line; with
            // maxLines 2 and the second line ending at 50, this gives 47.
            var endIndex = lineRanges[maxLines - 1].y - 3
            val imageSpans = spannableStringBuilder.getSpans(0, endIndex, ImageSpan::class.java)
            val lastImageSpan = imageSpans.lastOrNull()
            lastImageSpan?.let {
                val start = spannableStringBuilder.getSpanStart(it)
                val end = spannableStringBuilder.getSpanEnd(it)
                // An image that crosses the cut is dropped whole, so with a span at 45..48 and a
                // cut at 47 the cut moves to 45.
                if (end > endIndex) {
                    endIndex = start
                }
            }
            if (endIndex > 0) {
                spannableStringBuilder.delete(endIndex, content.length)
                spannableStringBuilder.append("...")
            }
            spannableStringBuilder
        } else {
            content
        }
    }

    /**
     * On M and later it uses StaticLayout.Builder; older versions use the constructor with spacing
     * multiplier 1, extra spacing 0 and padding included.
     */
    private fun createLayout(tp: TextPaint, cs: CharSequence, lineWidth: Int): Layout {
        val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(cs, 0, cs.length, tp, lineWidth).build()
        } else {
            StaticLayout(cs, tp, lineWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
        }
        return staticLayout
    }

    /**
     * Returns one Point per laid-out line, where x is the line's start offset in cs and y its end
     * offset.
     */
    private fun getLineRanges(tp: TextPaint, cs: CharSequence, lineWidth: Int): List<Point> {
        val layout = createLayout(tp, cs, lineWidth)
        val count = layout.lineCount
        val points = ArrayList<Point>()
        for (i in 0 until count) {
            points.add(Point(layout.getLineStart(i), layout.getLineEnd(i)))
        }
        return points
    }

    /**
     * Measures currentLineStr with the view's own paint, not a parameter. If width remains, it
     * passes cb the count and text of the characters from content[start, end) that fit; reverse
     * takes them from the end but keeps their order. Nothing is reported when no width remains or
     * no character fits.
     */
    private fun breakLine(
        currentLineStr: String,
        content: CharSequence,
        paintWidth: Int,
        start: Int,
        end: Int,
        reverse: Boolean,
        cb: (Int, String) -> Unit
    ) {
        val remainWidth = paintWidth - paint.measureText(currentLineStr)
        if (remainWidth <= 0) {
            return
        }
        var line = content.subSequence(start, end).toString()
        if (reverse) {
            line = line.reversed()
        }
        var index = paint.breakText(line, true, remainWidth, null)
        if (index > 0) {
            line = line.substring(0, index)
            if (reverse) {
                line = line.reversed()
            }
            cb(index, line)
        }
    }

    /**
     * Every measure retries calculateText, and the state check keeps this to one run per
     * setContent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        calculateText()
    }

    /**
     * Cancels any running calculation and shows the full content at once, so the view has
     * something to measure, then resets the state. Empty content is marked DONE, so no calculation
     * starts for it.
     */
    fun setContent(content: CharSequence, mode: EllipsizeMode = EllipsizeMode.LEFT) {
        calculateJob?.cancel()
        text = content
        this.content = content
        this.ellipsizeMode = mode
        if (content.isEmpty()) {
            calculateState = CalculateState.DONE
            return
        }
        calculateState = CalculateState.NONE
        calculateText()
    }

    companion object
}
