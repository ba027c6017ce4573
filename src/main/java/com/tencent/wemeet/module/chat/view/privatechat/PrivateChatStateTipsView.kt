/*
 * Shows a private-chat notice bar with an icon, styled text and a close button, driven by a bound
 * view model. The view model pushes a map into showNotifyTip, which toggles visibility, picks the
 * icon through setType and posts the content list to setContent. setContent cancels any running
 * update and runs calculateTextInBackground on the IO dispatcher. That method builds a
 * SpannableStringBuilder with bold segments and, when the text is wider than the label's lines,
 * trims the last bold segment and adds an ellipsis. Tapping close hides the bar and sends an event
 * back to the view model.
 */
package com.tencent.wemeet.module.chat.view.privatechat

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import chat.binding.PrivateChatStateTipsBinding
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 用来显示私聊状态提示
 */
@WemeetModule(name = "chat")
class PrivateChatStateTipsView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(ctx, attrs, style), MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata =
        ViewModelMetadata(345361689)
    /**
     * Inflated with this view as parent, so the tip's icon, text and close button sit inside this
     * ConstraintLayout.
     */
    val binding: PrivateChatStateTipsBinding =
        PrivateChatStateTipsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The in-flight content update, kept so the next setContent call can cancel it.
     */
    private var contentJob: Job? = null

    init {
        binding.closeIcon.setOnClickListener(this::onCloseClick)
    }

    // 关闭提示
    private fun onCloseClick(v: View) {
        // Without an attached view model the click is ignored and the tip stays visible; otherwise
        // the bar hides locally first and then reports the close.
        if (isViewModelAttached) {
            ViewUtils.setVisible(this, false)
            getViewModel().handle(622285)
        }
    }

    @VMProperty(name = 716519)
    fun showNotifyTip(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data $data", null, "PrivateChatStateTipsView.kt", "showNotifyTip", 61)
        val map = data.copy()
        val visible = map.getBoolean("ChatNotifyTipShowNotifyTipFields_kBooleanChatNotifyTipShow")
        // When the show flag is false the bar is only hidden; icon and text keep whatever they
        // showed before.
        if (!visible) {
            ViewUtils.setVisible(this, false)
            return
        } else {
            ViewUtils.setVisible(this, true)
            val type = map.getInt("ChatNotifyTipShowNotifyTipFields_kIntegerChatNotifyTipType")
            val contents =
                map.get("ChatNotifyTipShowNotifyTipFields_kChatNotifyTipContents").asList()
            setType(type)
            // Deferred to a later main-thread message so it runs after this visibility change;
            // calculateTextInBackground reads contentText's width and measuredWidth, which stay 0
            // until the label has been laid out.
            post { setContent(contents) }
        }
    }

    /**
     * Builds ssb from contents, each item being a map with "text" and "bold". Pass one appends
     * every segment with bold ones styled and measures widths; if the total fits within width
     * times maxLines, that result is kept. Otherwise the last bold segment is shortened to fit the
     * space left by the plain segments minus 30dp. Pass two then rebuilds ssb with that segment
     * cut and ellipsized, and broken with a newline if it straddles the end of the first line.
     */
    private fun calculateTextInBackground(
        contents: Variant.List, ssb: SpannableStringBuilder
    ) {
        // Two paints at the label's text size measure plain and bold runs separately, since bold
        // glyphs are wider.
        val textPaintDefault = Paint()
        textPaintDefault.textSize = binding.contentText.textSize
        textPaintDefault.typeface = Typeface.DEFAULT
        val textPaintFontBold = Paint()
        textPaintFontBold.textSize = binding.contentText.textSize
        textPaintFontBold.typeface = Typeface.DEFAULT_BOLD

        // Despite its name, boldTotalWidth accumulates the width of every segment seen so far,
        // bold and plain; defaultTextTotalWidth counts only plain ones.
        var boldTotalWidth = 0f
        var boldTotalWidthBeforeLastBoldText = 0f
        var defaultTextTotalWidth = 0f
        var lastFontBoldTextWidth = 0f
        var boldText = ""
        var needEllipsize = false
        var index = 0
        var lastBoldIndex = -1

        contents.forEach {
            val fontBold = it.asMap().getBoolean("bold")
            val text = it.asMap().getString("text")
            var textSpan = SpannableString(text)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "text $text fontBold $fontBold", null, "PrivateChatStateTipsView.kt", "calculateTextAsync", 110)
            if (fontBold) {
                boldText = text
                lastBoldIndex = index
                textSpan.setSpan(
                    StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                lastFontBoldTextWidth = textPaintFontBold.measureText(text)
                // Room left on the first line before this bold segment starts: label width minus
                // everything before it. Example: width 300 with 120 of earlier text gives 180; it
                // goes negative once earlier text passes the first line.
                boldTotalWidthBeforeLastBoldText = binding.contentText.measuredWidth - boldTotalWidth
                boldTotalWidth += lastFontBoldTextWidth
            } else {
                defaultTextTotalWidth += textPaintDefault.measureText(text)
                boldTotalWidth += textPaintDefault.measureText(text)
            }
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "fontBold $fontBold boldTextWidth $lastFontBoldTextWidth beforeBoldTextRemainWidth $boldTotalWidthBeforeLastBoldText totalWidth $boldTotalWidth defaultTextTotalWidth $defaultTextTotalWidth",
                null,
                "PrivateChatStateTipsView.kt",
                "calculateTextAsync",
                124
            )

            ssb.append(textSpan)
            index++
        }
        // Example: width 300 and maxLines 2 give a 600 budget; segments totalling 640 trigger
        // ellipsizing, while 580 keeps the first-pass text.
        if (boldTotalWidth > binding.contentText.width * binding.contentText.maxLines) {
            needEllipsize = true
        }
        if (!needEllipsize) {
            return
        }
        // Space the bold text may use: all lines minus plain text minus a 30dp reserve. Example:
        // 600 − 200 − 90 (30dp at density 3) = 310.
        val totalRemainWidth =
            binding.contentText.width * binding.contentText.maxLines - defaultTextTotalWidth - DensityUtil.dp2px(
                30
            )
        val ellipsisString = "..."
        val ellipsisWidth = textPaintFontBold.measureText(ellipsisString)
        // With no bold segment there is nothing to shorten, so the overflowing first-pass text is
        // kept as built.
        if (boldText.isEmpty()) {
            return
        }
        // Removes at least one character, then keeps trimming until the bold text plus a
        // bold-measured "..." fits totalRemainWidth or the text is empty.
        do {
            boldText = boldText.substring(0, boldText.length - 1)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "boldText $boldText", null, "PrivateChatStateTipsView.kt", "calculateTextAsync", 145)
        } while (textPaintFontBold.measureText(boldText) + ellipsisWidth > totalRemainWidth && boldText.isNotEmpty())
        // 对文字进行拼接处理
        ssb.clear()
        // The second pass rebuilds every segment. Only the last bold segment is replaced by the
        // shortened text; earlier bold segments keep their own text.
        var position = 0
        contents.forEach {
            var textSpan = SpannableString(it.asMap().getString("text"))
            if (position++ == lastBoldIndex) {
                // 对加粗部分文字进行省略
                LoggerHolder.log(6, LogTag.DEFAULT.name, "boldText + ellipsisString ${boldText + ellipsisString}", null, "PrivateChatStateTipsView.kt", "calculateTextAsync", 156)
                var boldTextSplitIndex = 0
                // Split only when the bold segment started on the first line with room left and
                // its full width overflows that room; breakText then counts how many characters of
                // the trimmed text fit there.
                if (boldTotalWidthBeforeLastBoldText > 0 && lastFontBoldTextWidth > boldTotalWidthBeforeLastBoldText) {
                    // 说明当前文字部分左半部分到达了一行，右半部分到达下一行
                    boldTextSplitIndex = textPaintFontBold.breakText(
                        boldText, true, boldTotalWidthBeforeLastBoldText, null
                    )
                }
                // A split landing on whitespace is left to the label's own wrapping; an index of 0
                // or past the end means no split.
                if (boldTextSplitIndex in 1..boldText.lastIndex && !boldText[boldTextSplitIndex].isWhitespace()) {
                    // 说明加粗文字在切断后会跑到两行
                    val sub1 = boldText.substring(0, boldTextSplitIndex)
                    val sub2 = boldText.substring(boldTextSplitIndex)
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "boldTextSplitIndex $boldTextSplitIndex sub1 $sub1 $sub2", null, "PrivateChatStateTipsView.kt", "calculateTextAsync", 167)
                    // The explicit newline fixes the line break at the measured point rather than
                    // leaving it to the label's wrapping.
                    boldText = "$sub1\n$sub2"
                }
                (boldText + ellipsisString).let { text ->
                    textSpan = SpannableString(text)
                    // Bold covers the trimmed text and any inserted newline, but not the trailing
                    // "..." appended after it.
                    textSpan.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        boldText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            } else if (it.asMap().getBoolean("bold")) {
                // Each segment is rebuilt from its plain text, so earlier bold segments need their
                // style applied again here.
                textSpan.setSpan(StyleSpan(Typeface.BOLD), 0, textSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            ssb.append(textSpan)
        }
    }

    private fun setContent(contents: Variant.List) {
        // The text is measured off the main thread, and the finished builder is assigned back on
        // Main. Each call cancels the previous update, so an older result never overwrites a newer one.
        contentJob?.cancel()
        contentJob = CoroutineScope(Dispatchers.Main).launch {
            val ssb = SpannableStringBuilder()
            withContext(Dispatchers.IO) {
                calculateTextInBackground(contents, ssb)
            }
            binding.contentText.text = ssb
        }
    }

    fun setType(type: Int) {
        // Type 0 shows the normal icon; every other value, including unknown ones, shows the error
        // icon.
        if (type == 0) {
            binding.warningIcon.setImageResource(R.drawable.wm_chat_normal_tips_icon)
        } else {
            binding.warningIcon.setImageResource(R.drawable.wm_chat_error_tips_icon)
        }
    }
}
