package com.tencent.wemeet.module.converttmr.view

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import binding2.SpanFactory
import com.tencent.wemeet.module.converttmr.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import databinding.CommunicateCtrl

@WemeetModule(name = "convert_tmr")
class GuideRoomsBannerContentView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The inflated layout is attached to this FrameLayout as its parent.
     */
    private val binding = CommunicateCtrl.inflate(LayoutInflater.from(context), this)

    /**
     * Invoked by every setter, so setting four properties in a row fires it four times.
     */
    var markContentUpdate: (() -> Unit)? = null

    /**
     * Called from the clickable span on the detail text, not from a listener on the whole view.
     */
    var onClick: View.OnClickListener? = null

    private var contentText: String = ""

    private var contentTextColor: Int = 0

    private var detailText: String = ""

    private var detailTextColor: Int = 0

    fun setContentText(text: String) {
        contentText = text
        markContentUpdate?.invoke()
    }

    fun setContentTextColor(color: Int) {
        contentTextColor = color
        markContentUpdate?.invoke()
    }

    fun setDetailText(text: String) {
        detailText = text
        markContentUpdate?.invoke()
    }

    fun setDetailTextColor(color: Int) {
        detailTextColor = color
        markContentUpdate?.invoke()
    }

    /**
     * Builds an ellipsized version of the content text when it exceeds two lines.
     *
     * The content is cut to the longest prefix whose measured width
     * (prefix + ellipsis symbol) fits within the given width. Then it appends detail text
     * with a clickable span and a right-arrow icon.
     *
     * @param particularWidth max available width in pixels for the content text.
     * @param paint the TextPaint used for precise width measurement.
     */
    private fun buildEllipsizedContent(particularWidth: Float, paint: TextPaint): CharSequence {
        val ellipsisSymbol = context.getString(R.string.wm_convert_tmr_ellipsis)

        // Linear scan: each step measures prefix plus ellipsis, so cost grows with content length.
        var cutIndex = 0
        // Stops at the first prefix that overflows; cutIndex is then the longest prefix length
        // that still fits.
        while (cutIndex < contentText.length) {
            val sub = contentText.substring(0, cutIndex + 1) + ellipsisSymbol
            if (paint.measureText(sub) > particularWidth) break
            cutIndex++
        }

        // If the whole content fits together with the ellipsis, it is kept as is, without an
        // ellipsis.
        val truncatedText = if (cutIndex < contentText.length)
            contentText.substring(0, cutIndex) + ellipsisSymbol
        else
            contentText

        // The trailing space is the character the right icon's ImageSpan replaces.
        val fullText = "$truncatedText $detailText "
        val spannable = Spannable.Factory.getInstance().newSpannable(fullText)

        // The span end is the text length rather than start plus length; this holds because the
        // text sits at index 0.
        val contentStart = fullText.indexOf(truncatedText)
        spannable.setSpan(
            ForegroundColorSpan(contentTextColor),
            contentStart,
            truncatedText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The detail text sits just before the trailing icon space, so its range is counted from
        // the end of fullText.
        val detailStart = fullText.length - 1 - detailText.length
        val detailEnd = detailStart + detailText.length
        val result = SpanFactory.createClickableSpan(
            context, spannable, detailStart, detailEnd,
            color = detailTextColor
        ) { onClick?.onClick(it) }

        addRightIcon(result, detailTextColor, fullText, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }

    /**
     * Builds content text for single/double line cases.
     *
     * Applies [ForegroundColorSpan] on the content text, a clickable span on the detail text
     * and a right-arrow icon at the end.
     *
     * @param fullText the complete string to build the span on.
     */
    private fun buildNoWrapContent(fullText: String): CharSequence {
        val spannable = Spannable.Factory.getInstance().newSpannable(fullText)

        val contentStart = fullText.indexOf(contentText)
        spannable.setSpan(
            ForegroundColorSpan(contentTextColor),
            contentStart,
            contentText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val detailStart = fullText.length - 1 - detailText.length
        val detailEnd = detailStart + detailText.length
        val result = SpanFactory.createClickableSpan(
            context, spannable, detailStart, detailEnd,
            color = detailTextColor
        ) { onClick?.onClick(it) }

        addRightIcon(result, detailTextColor, fullText, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }

    /**
     * Recalculates text layout by measuring text widths and choosing the best display strategy.
     *
     * Handles four cases:
     * 1. **Single line** — content + detail text fits on one line.
     * 2. **Wrap line** — content fits on the first line, detail moves to the second line.
     * 3. **Two lines** — content runs into the second line, detail follows it.
     * 4. **Ellipsized** — content exceeds two lines, truncated with ellipsis.
     */
    private fun refreshLayout() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "GuideRoomsBannerContentView.kt", "refreshLayout", 67)

        // Before the first measure pass measuredWidth is 0, so a 188dp line width is assumed.
        val lineWidth: Int = measuredWidth.takeIf { it != 0 } ?: DensityUtil.dp2px(188)

        // The 16dp extra leaves room for the arrow icon after the detail text.
        val detailWidth = binding.vContent.paint.measureText(" $detailText") + DensityUtil.dp2px(16)
        val contentWidth = binding.vContent.paint.measureText(contentText)

        // Link clicks need LinkMovementMethod; otherwise the clickable span does not receive taps.
        isClickable = true
        binding.vContent.linksClickable = true
        binding.vContent.isClickable = true
        binding.vContent.movementMethod = LinkMovementMethod.getInstance()

        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "lineWidth=$lineWidth contentWidth=$contentWidth detailWidth=$detailWidth",
            null,
            "GuideRoomsBannerContentView.kt",
            "refreshLayout",
            83
        )

        // Example: lineWidth 600 and detailWidth 150 give 450 px for content sharing the first
        // line with detail.
        val firstLineMaxWidth = (lineWidth - detailWidth)

        when {
            // Boundaries use strict comparisons; a width exactly equal to a threshold matches no
            // branch and leaves the old text.
            contentWidth < firstLineMaxWidth -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "singleLine", null, "GuideRoomsBannerContentView.kt", "refreshLayout", 87)
                val font = "${contentText} ${detailText} "
                binding.vContent.text = buildNoWrapContent(font)
            }

            // The explicit newline forces detail onto the second line while content fills the
            // first.
            contentWidth > firstLineMaxWidth && contentWidth < lineWidth -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "wrapLine", null, "GuideRoomsBannerContentView.kt", "refreshLayout", 91)
                val font = "${contentText}\n${detailText} "
                binding.vContent.text = buildNoWrapContent(font)
            }

            contentWidth > lineWidth && contentWidth < 2 * lineWidth - detailWidth -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "two lines", null, "GuideRoomsBannerContentView.kt", "refreshLayout", 95)
                val font = "${contentText} ${detailText} "
                binding.vContent.text = buildNoWrapContent(font)
            }

            // Example: lineWidth 600, detailWidth 150, 16dp as 48 px gives 1002 px for the
            // truncated content.
            contentWidth > 2 * lineWidth - detailWidth -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "ellipsis", null, "GuideRoomsBannerContentView.kt", "refreshLayout", 99)
                val portions = DensityUtil.dp2px(16)
                val particularWidth = (2 * lineWidth - detailWidth) - portions
                val paint = binding.vContent.paint
                binding.vContent.text = buildEllipsizedContent(particularWidth, paint)
            }
        }
    }

    /**
     * Appends a right-arrow drawable icon to the end of the given [spannableString].
     *
     * @param spannableString the existing spannable to append the icon to.
     * @param primaryColor tint color for the icon.
     * @param fullText the full string used to determine the span position (end index).
     * @param spanFlags flags of the ImageSpan.
     */
    private fun addRightIcon(
        spannableString: Spannable,
        primaryColor: Int,
        fullText: String,
        spanFlags: Int
    ) {
        val iconDrawable = ContextCompat.getDrawable(context, R.drawable.wm_convert_tmr_banner_right_icon)
        // A missing drawable means the text shows with no icon.
        if (iconDrawable != null) {
            iconDrawable.setBounds(0, 0, iconDrawable.minimumWidth, iconDrawable.minimumHeight)
            // mutate keeps the tint from spreading to other users of the same drawable.
            val coloredDrawable = DrawableCompat.wrap(iconDrawable).mutate()
            DrawableCompat.setTint(coloredDrawable, primaryColor)
            spannableString.setSpan(
                ImageSpan(coloredDrawable),
                fullText.length - 1,
                fullText.length,
                spanFlags
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The first pass sets measuredWidth for refreshLayout; the second measures again with the
        // new text.
        refreshLayout()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
