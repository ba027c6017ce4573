/*
 * Shows an AI summary as one run of text in which speaker segments carry rounded background spans,
 * and keeps a speaker label from being split by the ellipsis. setTextWithSummaryInfoList builds
 * the spanned text from map entries and sets maxLines from the orientation stored by
 * onFinishInflate or onConfigurationChanged. After measuring, onMeasure checks the laid-out lines
 * through ellipsizeLine. When a line's ellipsis falls inside or at the end of a speaker segment,
 * the text is cut before that segment and measured again.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.content.Context
import android.content.res.Configuration
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "chat")
class AiSummaryBulletTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Drives maxLines (5 in landscape, 7 otherwise) and the margin picked in
     * getBulletTextAvailableWidth.
     */
    private var orientation = Configuration.ORIENTATION_PORTRAIT
    
    /**
     * Result in pixels: the mask width, minus the container end margin, minus the frame left
     * margin for the current orientation, minus this view's start and end insets.
     */
    private fun getBulletTextAvailableWidth(): Int {
        var atomicWidth = 0
        
        atomicWidth += context.resources.getDimensionPixelSize(R.dimen.inmeeting_bullet_mask_width)
        
        atomicWidth -= context.resources.getDimensionPixelSize(R.dimen.wm_chat_bullet_container_margin_end)
        
        atomicWidth -= if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            resources.getDimensionPixelOffset(
                com.tencent.wemeet.module.base.R.dimen.in_meeting_floating_red_packet_frame_margin_left
            )
        } else {
            resources.getDimensionPixelOffset(
                com.tencent.wemeet.module.base.R.dimen.in_meeting_floating_red_packet_frame_margin_left_landscape
            )
        }
        
        atomicWidth -= ViewUtils.getStartInset(this)
        atomicWidth -= ViewUtils.getEndInset(this)
        
        return atomicWidth
    }
    
    companion object {
        /**
         * A missing key falls back to the default, so an entry without content adds no characters.
         */
        private fun Variant.Map.getStringOrDefault(key: String, default: String = ""): String {
            return if (this.has(key)) {
                this.getString(key)
            } else {
                default
            }
        }
        
        /**
         * An entry without a type reads as 0 and is appended as plain text.
         */
        private fun Variant.Map.getIntOrDefault(key: String, default: Int = 0): Int {
            return if (this.has(key)) {
                this.getInt(key)
            } else {
                default
            }
        }
    }
    
    // Cuts the text before a speaker span that the ellipsis would split
    private fun ellipsizeLine(spanned: Spanned, line: Int): Boolean {
        if (layout.getEllipsisCount(line) == 0) return false
        val lineStart = layout.getLineStart(line)
        val ellipseStart = layout.getEllipsisStart(line) + lineStart
        // Collects spans from the start of this line to the end of the text, so segments on later
        // lines are included.
        val bgSpans =
            spanned.getSpans(lineStart, spanned.length, RoundedBackgroundSpan::class.java)
        val spans = mutableSetOf<Int>()
        // Each speaker segment carries one span per code point, and every copy holds the same
        // start and end index. Keeping the first span per startIndex leaves one entry per segment.
        val uniqueBgSpans = bgSpans.filter {
            spans.add(it.startIndex)
        }
        uniqueBgSpans.forEach {
            // Example: for a segment spanning 10 until 14, an ellipsis starting at 12 or 14
            // matches. The text becomes characters 0 until 10 plus the ellipsis character, which
            // drops the whole label and everything after it.
            if (ellipseStart == it.endIndex || ellipseStart in it.startIndex until it.endIndex) {
                val newText =
                    SpannableStringBuilder(spanned).replace(it.startIndex, spanned.length, "…")
                // Replaces the view's content; onMeasure measures again after a true result.
                text = newText
                return true
            }
        }
        return false
    }
    
    private fun updateMaxLines() {
        maxLines = when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> 5
            else -> 7
        }
    }
    
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.let {
            orientation = it.orientation
        }
        updateMaxLines()
    }
    
    override fun onFinishInflate() {
        super.onFinishInflate()
        orientation = context.resources.configuration.orientation
    }
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        
        // With no layout yet, or with text that has no spans, there is no speaker label to
        // protect.
        val layout = layout ?: return
        val text = text
        if (text !is Spanned) return
        for (line in 0 until layout.lineCount) {
            if (ellipsizeLine(text, line)) {
                // Measures again with the shortened text and stops, so no further lines are
                // checked in this pass.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                break
            }
        }
    }
    
    fun setTextWithSummaryInfoList(list: Variant.List) {
        // Refreshed here as well as on a configuration change, so that the limit matches the
        // stored orientation.
        updateMaxLines()
        val speakerBgColor = ContextCompat.getColor(this.context, R.color.wm_chat_ai_summary_speaker_bg)
        val speakerTextColor =
            ContextCompat.getColor(this.context, R.color.wm_chat_ai_summary_text_color)
        val roundedBackgroundRadius = DensityUtil.dp(4)
        val roundedBackgroundHorizontalPadding = DensityUtil.dp(7)
        val roundedBackgroundVerticalPadding = DensityUtil.dp(2)
        val newText =
            SpannableStringBuilder()
        for (i in list.indices) {
            val entry = list[i].asMap()
            val content = entry.getStringOrDefault("content")
            // Type 1 marks a speaker segment; any other type is plain text.
            if (entry.getIntOrDefault("type") == 1) {
                val startOffset = newText.length
                newText.append(content)
                val endOffset = newText.length
                // A template span holding the whole segment's range; copies of it are attached per
                // code point.
                val bgSpan =
                    RoundedBackgroundSpan(startOffset,
                        endOffset,
                        speakerBgColor,
                        speakerTextColor,
                        roundedBackgroundRadius,
                        roundedBackgroundHorizontalPadding,
                        roundedBackgroundVerticalPadding)
                // Shadows the loop index. It walks the segment by code point, so a surrogate pair,
                // such as a two-char emoji, gets one span covering both chars.
                var i = 0
                while (i < content.length) {
                    val codePoint = content.codePointAt(i)
                    val charCount = Character.charCount(codePoint)
                    newText.setSpan(bgSpan.copy(),
                        startOffset + i,
                        startOffset + i + charCount,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    i += charCount
                }
            } else {
                newText.append(content)
            }
        }
        text = newText
    }
}
