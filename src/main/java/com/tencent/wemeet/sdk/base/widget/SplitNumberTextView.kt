/*
 * Shows a text, usually a number, split into groups of `step` characters separated by no-break
 * spaces that are narrowed with a ScaleXSpan. Every text set on the view goes through setText,
 * which keeps the unformatted text; updateDisplayedText then builds the spaced, spanned copy that
 * is actually shown. getText returns the unformatted text, so callers never see the separators.
 * Changing spacing or step rebuilds the shown text at once.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class SplitNumberTextView : AppCompatTextView {

    /**
     * Unformatted text from the last setText call, with null stored as "".
     */
    private lateinit var originalText: CharSequence

    // 分隔符的水平缩放为 (spacing + 1) / 10
    private var spacing = 5f

    /**
     * Characters per group; kept positive by the constructor and setStep.
     */
    private var step = 3
    /**
     * Texts shorter than this are shown without separators.
     */
    private var minFormatLength = 3

    /**
     * A non-positive step from XML is logged and reset to 3; without attrs the defaults are kept.
     */
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        if (attrs != null) {
            val array = ctx.obtainStyledAttributes(attrs, R.styleable.SplitNumberTextView)
            spacing = array.getFloat(R.styleable.SplitNumberTextView_wemeet_spacing, spacing)
            step = array.getInteger(R.styleable.SplitNumberTextView_wemeet_step, step)
            minFormatLength =
                array.getInteger(R.styleable.SplitNumberTextView_wemeet_min_format_length, minFormatLength)
            array.recycle()
            if (step <= 0) {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "mStep <= 0, $step", null, "SplitNumberTextView.kt", "<init>", 39)
                step = 3
            }
        }
        letterSpacing = 0.05F
        // TextView's constructor already called setText before this class's initializers ran, so
        // the text is rebuilt here with the real step and spacing.
        updateDisplayedText()
    }

    private fun updateDisplayedText() {
        if (TextUtils.isEmpty(originalText) || originalText.length < minFormatLength) {
            super.setText(originalText, BufferType.SPANNABLE)
            return
        }
        // During the superclass constructor step still holds 0, and this guard keeps the modulo
        // below from dividing by zero.
        if (step == 0) {
            super.setText(originalText, BufferType.SPANNABLE)
            return
        }
        val sb = StringBuilder()
        for (i in originalText.indices) {
            sb.append(originalText[i])
            // A separator follows every full group except the last: "1234567" with step 3 becomes
            // "123␣456␣7", while "123456" becomes "123␣456".
            if (i % step == step - 1 && i + 1 < originalText.length) {
                // 不换行空格作为分隔符
                sb.append('\u00a0')
            }
        }
        val text = SpannableString(sb.toString())
        // position 为当前字符在 text 中的下标
        var position = 0
        // position tracks where originalText[i] sits in text, moving one extra place past each
        // separator; for "1234567" the spans cover indices 3 and 7, scaled by (5+1)/10 = 0.6 at
        // the default spacing.
        for (i in originalText.indices) {
            if (i % step == step - 1) {
                val right = position + 2
                // This test matches the i + 1 < length test above, so no span is added after the
                // last group, which has no separator.
                if (right < text.length) {
                    position++
                    text.setSpan(
                        ScaleXSpan((spacing + 1) / 10),
                        position,
                        right,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            position++
        }
        super.setText(text, BufferType.SPANNABLE)
    }

    override fun getText(): CharSequence? {
        return originalText
    }

    fun setSpacing(spacing: Float) {
        this.spacing = spacing
        updateDisplayedText()
    }

    /**
     * Non-positive steps are ignored, so the modulo in updateDisplayedText() always has a positive divisor.
     */
    fun setStep(step: Int) {
        if (step > 0) {
            this.step = step
            updateDisplayedText()
        }
    }

    /**
     * The buffer type is ignored, and the shown text is always spannable.
     */
    override fun setText(text: CharSequence?, type: BufferType) {
        originalText = text ?: ""
        updateDisplayedText()
    }

    companion object
}
