/*
 * Cuts the view's text to a set number of lines and ends it with an ellipsis and a clickable "see
 * more" label; tapping the label can expand to the full text with a "see less" label that
 * collapses it again. The cut happens in onDraw: it reads line ends from the current layout, has
 * ellipsizeToWidth trim the last kept line so the label fits, and passes the result to
 * setSeeMoreSpan. The two click handlers switch maxLines, showState and the text, and the see-less
 * handler raises needsRelayout so the next draw cuts the text again. Label colors and sizes must
 * be set, by inflation or the setters, before the first cut.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.text.LineBreaker
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.wemeet.sdk.util.DensityUtil
import kotlin.properties.Delegates

/**
 * Covers the LineBreaker constant assigned to breakStrategy in init.
 */
@SuppressLint("WrongConstant")
class ShowMoreOrLessTextView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(mContext, attrs, defStyleAttr) {

    private lateinit var contentText: String

    private var maxShowLine: Int = 4
    private var ellipsis: String = "..."
    private var seeMoreText: String = "See More"

    private var seeLessText: String = "See Less"

    private var seeMoreEnable: Boolean = true
    private var seeLessEnable: Boolean = true

    @Keep
    enum class ShowState {
        SHRINK,
        EXPAND
    }

    private var seeMoreColor: Int? = null
    private var seeLessColor: Int? = null
    private var seeMoreTextSize: Int by Delegates.notNull()
    private var seeLessTextSize: Int by Delegates.notNull()

    /**
     * When false, a see-more tap only calls the listener, with SHRINK, and leaves the text as it
     * is.
     */
    private var autoExpandSeeMore = true

    var showState = ShowState.SHRINK

    private var onSpanClickListener: ((state: ShowState) -> Unit)? = null

    // Set to rebuild the truncated "see more" text on the next draw
    private var needsRelayout: Boolean

    init {
        // breakStrategy exists only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
        }
        needsRelayout = true
    }

    fun setAutoExpandSeeMore(auto: Boolean) {
        this.autoExpandSeeMore = auto
    }

    /**
     * The budget is measuredWidth minus the ellipsis plus a space in the body paint, minus
     * seeMoreText at seeMoreTextSize. Characters are dropped from the end one at a time until the
     * prefix fits. With a 200px budget and "abcdef" at 240px, the loop tries "abcdef", then
     * "abcde", and so on. If no prefix fits, or the budget is zero or less, the input comes back
     * whole.
     */
    private fun ellipsizeToWidth(rawContent: String): String {
        val canUseWidth = measuredWidth - paint.measureText("$ellipsis ") -
                TextPaint(paint).apply {
                    textSize = seeMoreTextSize.toFloat()
                }.measureText(seeMoreText)
        if (canUseWidth > 0) {
            for (i in 0 until rawContent.length) {
                val subS = rawContent.substring(0, rawContent.length - i)
                if (paint.measureText(subS) <= canUseWidth) {
                    return subS
                }
            }
            return rawContent
        } else {
            return rawContent
        }
    }

    private fun setSeeLessSpan() {
        if (seeLessEnable) {
            // Skips the joining space: for "Hello" and "See Less", start is 6 and end is 14.
            val start = contentText.length + 1
            val end = contentText.length + seeLessText.length + 1
            val formatString = "$contentText $seeLessText"
            val seeMoreSpannable = SpannableString(formatString).apply {
                setSpan(
                    ForegroundColorSpan(seeLessColor!!),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(seeLessTextSize),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            seeMoreSpannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Restores the line limit and the full text, so the next onDraw measures and
                    // cuts it again; the listener then gets SHRINK.
                    maxLines = maxShowLine
                    needsRelayout = true
                    text = contentText
                    showState = ShowState.SHRINK
                    onSpanClickListener?.invoke(showState)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // ClickableSpan receives taps only with this movement method.
            movementMethod = LinkMovementMethod.getInstance()
            setText(seeMoreSpannable, TextView.BufferType.SPANNABLE)
        }
    }

    @SuppressLint("ResourceType")
    private fun setSeeMoreSpan(newText: String) {

        val seeMoreSpannable = SpannableString(newText).apply {
            val start = newText.length - seeMoreText.length
            val end = newText.length
            setSpan(
                ForegroundColorSpan(seeMoreColor!!),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(seeMoreTextSize),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        seeMoreSpannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The listener runs before the state changes, so it receives SHRINK.
                onSpanClickListener?.invoke(showState)
                if (autoExpandSeeMore) {
                    // Lifts the line limit so the whole text lays out; setSeeLessSpan then swaps
                    // in the version with the see-less label.
                    maxLines = Int.MAX_VALUE
                    text = contentText
                    showState = ShowState.EXPAND
                    setSeeLessSpan()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, newText.length - seeMoreText.length, newText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
        setText(seeMoreSpannable, TextView.BufferType.SPANNABLE)
    }


    override fun onDraw(canvas: Canvas) {
        // The flag is cleared first, so the redraw that follows setText inside setSeeMoreSpan
        // takes the plain super.onDraw path.
        if (needsRelayout && seeMoreEnable) {
            needsRelayout = false
            // This is the full text only because the flag is raised just while the view shows the
            // uncut text.
            contentText = text.toString()
            // Text that already fits, such as 3 lines with a limit of 4, is drawn unchanged.
            if (maxShowLine >= lineCount) {
                super.onDraw(canvas)
                return
            }

            val builder = StringBuilder()
            var lineStart = 0

            for (line in 0 until maxShowLine) {
                // The end offset of a line includes any trailing newline, so joining the lines
                // back to back rebuilds the prefix.
                var lineEnd = layout.getLineEnd(line)
                if (lineEnd < 0) {
                    lineEnd = lineStart
                }

                if (lineEnd > contentText.length) {
                    lineEnd = contentText.length
                }

                // Only the last kept line is trimmed to make room for the ellipsis and the label.
                if (line == maxShowLine - 1) {
                    builder.append(ellipsizeToWidth(contentText.substring(lineStart, lineEnd)))
                } else {
                    builder.append(contentText.substring(lineStart, lineEnd))
                }
                lineStart = lineEnd
            }

            // A trailing newline would push the ellipsis and label onto a new line.
            if (builder.endsWith("\n")) {
                try {
                    builder.delete(builder.length - 1, builder.length)
                } catch (e: Exception) {
                }
            }

            // The result looks like "kept text... See More".
            setSeeMoreSpan("$builder$ellipsis $seeMoreText")
        } else {
            super.onDraw(canvas)
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // contentText is set here and again from the current text before each cut; in a view not
        // inflated from XML the two text sizes read by ellipsizeToWidth stay unset until a setter runs.
        contentText = text.toString()
        // By default both labels use the body's current text color.
        seeLessColor = currentTextColor
        seeMoreColor = currentTextColor

        seeLessTextSize = textSize.toInt()
        seeMoreTextSize = textSize.toInt()
    }

    /**
     * Applies to the next cut only; it does not raise needsRelayout.
     */
    fun setMaxShowLine(maxLine: Int) {
        maxShowLine = maxLine
    }


    fun setOnSpanClickListener(onSpanClickListener: (state: ShowState) -> Unit) {
        this.onSpanClickListener = onSpanClickListener
    }

    fun setSeeLessEnable(enable: Boolean) {
        seeLessEnable = enable
    }

    fun setSeeLessText(seeMoreText: String) {
        this.seeLessText = seeMoreText
    }

    fun setSeeLessTextColor(@ColorRes color: Int) {
        // Turns the resource id into a color int when called.
        seeLessColor = resources.getColor(color)
    }

    fun setSeeMoreEnable(enable: Boolean) {
        seeMoreEnable = enable

    }

    fun setSeeMoreText(seeMoreText: String) {
        this.seeMoreText = seeMoreText
    }

    fun setSeeMoreTextColor(@ColorRes color: Int) {
        seeMoreColor = resources.getColor(color)
    }

    fun setSeeLessTextSize(sp: Float) {
        // Converted to pixels because AbsoluteSizeSpan, built from this int, reads the size as
        // pixels.
        seeLessTextSize = DensityUtil.spToPx(sp)
    }

    fun setSeeMoreTextSize(sp: Float) {
        seeMoreTextSize = DensityUtil.spToPx(sp)
    }

}
