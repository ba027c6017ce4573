/*
 * A FrameLayout that shows banner content text followed by a clickable detail text and a right
 * icon tinted in the detail color, choosing one of four line layouts from the measured text
 * widths. Each setter stores a value and calls markContentUpdate, but the text is rebuilt only
 * during onMeasure. There, a first measure pass supplies the width, refreshLayout builds a
 * Spannable, and a second pass measures that text. Both builders color the content, make the
 * detail range clickable through SpanFactory, and place the icon on a trailing space.
 */
package com.tencent.wemeet.module.advertisements.view

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.tencent.wemeet.module.advertisements.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil

import binding2.SpanFactory
import module.advertisements.binding.BannerContentBinding

@WemeetModule(name = "advertisements")
class HomeBannerContentView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = BannerContentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each setter calls this hook after storing its value. None of them rebuilds the text itself.
     */
    var markContentUpdate: (() -> Unit)? = null
    /**
     * The detail span's click lambda forwards to this listener. When it is null, tapping the
     * detail does nothing.
     */
    var onClick: OnClickListener? = null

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
     * Grows a prefix one character at a time until prefix plus ellipsis is wider than viewWidth,
     * so characterNum ends as the longest prefix that fits. If the whole content fits, it is kept
     * without an ellipsis.
     */
    private fun getMiddleEllipsizeContent(viewWidth: Float, paint: TextPaint): CharSequence {
        var characterNum = 0
        val ellipsis = context.getString(R.string.wm_advertisements_ellipsis)
        while (characterNum < contentText.length) {
            val prefix = contentText.substring(0, characterNum + 1)
            if (paint.measureText(prefix + ellipsis) > viewWidth) {
                break
            }
            characterNum++
        }

        val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        var middleEllipsizeContent = contentText
        if (characterNum < middleEllipsizeContent.length) {
            middleEllipsizeContent = contentText.substring(0, characterNum)
            middleEllipsizeContent += ellipsis
        }
        // The final space is reserved for the icon, which applyRightIcon draws over the last
        // character.
        val fullContent = "$middleEllipsizeContent $detailText "
        val text = Spannable.Factory.getInstance().newSpannable(fullContent)
        // fullContent starts with middleEllipsizeContent, so this is 0 and the color covers the
        // whole truncated content.
        val contentFullColorStart = fullContent.indexOf(middleEllipsizeContent)
        val contentColorEnd = middleEllipsizeContent.length
        text.setSpan(
            ForegroundColorSpan(contentTextColor), contentFullColorStart, contentColorEnd, flag
        )

        // The detail text sits just before the trailing icon space, so its range is counted from
        // the end of fullContent.
        val detailTextStart = fullContent.length - 1 - detailText.length
        // Example: "ab…" with detail "Go" gives fullContent "ab… Go " of length 7. The detail
        // range is 4 to 6, and the icon sits at 6.
        val detailTextEnd = detailTextStart + detailText.length
        val clickSpan = SpanFactory.createClickableSpan(
            context,
            text,
            detailTextStart,
            detailTextEnd,
            detailTextColor,
        ) {
            onClick?.onClick(it)
        }

        // The Spannable returned by SpanFactory gets the icon and becomes the final text.
        applyRightIcon(clickSpan, detailTextColor, fullContent, flag)
        return clickSpan
    }

    /**
     * 构建不允许折行展示的content
     */
    private fun getNoWrapContent(fullContent: String): CharSequence {
        // fullContent may join content and detail with a space or a newline. The detail range is
        // counted from the end, so it is correct with either separator.
        val text = Spannable.Factory.getInstance().newSpannable(fullContent)
        val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        val contentTextStart = fullContent.indexOf(contentText)
        val contentTextEnd = contentText.length
        text.setSpan(
            ForegroundColorSpan(contentTextColor), contentTextStart, contentTextEnd, flag
        )

        val detailTextStart = fullContent.length - 1 - detailText.length
        val detailColorEnd = detailTextStart + detailText.length
        val clickSpan = SpanFactory.createClickableSpan(
            context,
            text,
            detailTextStart,
            detailColorEnd,
            detailTextColor,
        ) {
            onClick?.onClick(it)
        }
        applyRightIcon(clickSpan, detailTextColor, fullContent, flag)
        return clickSpan
    }

    private fun refreshLayout() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "HomeBannerContentView.kt", "refreshLayout", 67)
        // measuredWidth comes from the first super.onMeasure in onMeasure. If it is 0, a fixed
        // 188dp is used.
        var lineWidth = this.measuredWidth
        if (lineWidth == 0) {
            lineWidth = DensityUtil.dp2px(188)
        }
        // The width includes the leading space plus 16dp, and the ellipsis branch subtracts that
        // 16dp again.
        val detailWidth = binding.titleText.paint.measureText(" $detailText") + DensityUtil.dp2px(16)
        val contentWidth = binding.titleText.paint.measureText(contentText)

        // LinkMovementMethod and the clickable flags let taps reach the detail's clickable span.
        isClickable = true
        binding.titleText.linksClickable = true
        binding.titleText.isClickable = true
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "lineWidth=$lineWidth contentWidth=$contentWidth detailWidth=$detailWidth",
            null, "HomeBannerContentView.kt", "refreshLayout", 83
        )
        // Example with lineWidth 500 and detailWidth 100: content 350 fits one line, 450 puts the
        // detail after a newline, 700 wraps with the detail inline, and 950 is truncated. Widths
        // of exactly 400, 500 or 900 match no branch and keep the previous text.
        if (contentWidth < lineWidth - detailWidth) {
            // 文本方案一：不折行, 内容和跳转按钮同行
            LoggerHolder.log(6, LogTag.DEFAULT.name, "singleLine", null, "HomeBannerContentView.kt", "refreshLayout", 87)
            binding.titleText.text = getNoWrapContent("$contentText $detailText ")
        } else if (contentWidth > lineWidth - detailWidth && contentWidth < lineWidth) {
            // 文本方案二：可折行, 两行展示, 换行为内容和跳转按钮
            LoggerHolder.log(6, LogTag.DEFAULT.name, "wrapLine", null, "HomeBannerContentView.kt", "refreshLayout", 91)
            binding.titleText.text = getNoWrapContent("$contentText\n$detailText ")
        } else if (contentWidth > lineWidth && contentWidth < lineWidth * 2 - detailWidth) {
            // 文本方案三：可折行, 两行展示, 不换行为内容和跳转按钮
            LoggerHolder.log(6, LogTag.DEFAULT.name, "two lines", null, "HomeBannerContentView.kt", "refreshLayout", 95)
            binding.titleText.text = getNoWrapContent("$contentText $detailText ")
        } else if (contentWidth > lineWidth * 2 - detailWidth) {
            // 文本方案四：可折行, 两行展示, 中间省略, 不换行为内容和跳转按钮, 中间省略号后跟有跳转按钮
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ellipsis", null, "HomeBannerContentView.kt", "refreshLayout", 99)
            // The truncation budget is two lines minus the detail and another 16dp.
            binding.titleText.text =
                getMiddleEllipsizeContent(lineWidth * 2 - detailWidth - DensityUtil.dp2px(16), binding.titleText.paint)
        }
    }


    /**
     * 在文本末尾设置按详情文字颜色着色的右侧图标
     */
    private fun applyRightIcon(spannableString: Spannable, detailTextColor: Int, fullContent: String, flag: Int) {
        // If the drawable cannot be loaded, no icon is set and the trailing space stays as plain
        // text.
        ContextCompat.getDrawable(context, R.drawable.wm_advertisements_banner_right_icon)?.let { drawable ->
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            // mutate gives the tint its own drawable state, so other users of the same resource
            // keep their color.
            val drawableTint = DrawableCompat.wrap(drawable).mutate()
            DrawableCompat.setTint(drawableTint, detailTextColor)
            val imageSpan = ImageSpan(drawableTint)
            // The span covers only the last character, the trailing space that both builders
            // append.
            spannableString.setSpan(
                imageSpan,
                fullContent.length - 1,
                fullContent.length,
                flag
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after the first measure pass so that measuredWidth is available for choosing the
        // layout.
        refreshLayout()
        // Measures again so that the view's size reflects the text just assigned.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
