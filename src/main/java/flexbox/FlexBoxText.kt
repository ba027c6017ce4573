/*
 * Builds a single-line or multi-line TextView from the parsed text, color, size, weight, line
 * style, padding and minimum sizes, with an ellipsis at the end when maxLines cuts the text. The
 * shared background from createBackground and the url click binding are applied to the same view.
 */
package flexbox

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * 文本元素
 */
class FlexBoxText : FlexBoxElement() {
    /**
     * 内容
     */
    var text: String = ""

    /**
     * 字号
     */
    var fontSize: Float = 12f

    /**
     * 粗体
     */
    var fontWeight: Int = 400

    /**
     * 文本颜色
     */
    var textColor: Int = Color.BLACK

    /**
     * 最大行数
     */
    var maxLines: Int = Int.MAX_VALUE

    /**
     * 线型
     */
    var lineStyle: Int = LINE_STYLE_NORMAL

    override fun getView(context: Context, params: ViewGroup.LayoutParams?): View {
        return TextView(context).apply {
            includeFontPadding = false
            // Text with a url is centered both ways. Otherwise it is only centered vertically and
            // keeps its horizontal start alignment.
            gravity = if (url.isNullOrEmpty()) Gravity.CENTER_VERTICAL else Gravity.CENTER
            padding?.let {
                setPadding(it[0], it[1], it[2], it[3])
            }
            maxLines = this@FlexBoxText.maxLines
            ellipsize = TextUtils.TruncateAt.END
            text = this@FlexBoxText.text
            // TextView.setTextSize(float) takes the value in sp.
            textSize = fontSize
            this@FlexBoxText.minWidth?.let { minWidth = it }
            this@FlexBoxText.minHeight?.let { minHeight = it }
            setTextColor(textColor)

            // The view keeps its default background when the element has no fill, corners or
            // border.
            createBackground()?.let { background = it }

            // 设置线型
            when (lineStyle) {
                // The flag is OR'd into the existing paint flags, so any others already set are
                // kept.
                LINE_STYLE_STRIKETHROUGH -> {
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                LINE_STYLE_UNDERLINE -> {
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
            }

            // Only bold or normal is chosen. Weights above 400 all render as the default bold
            // typeface.
            if (fontWeight > 400) {
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            // The click is bound last, on the finished TextView itself.
            bindClick(this)
        }
    }

    companion object {
        /**
         * Parsing maps "strikethrough" and "underline" to the last two values. Any other string
         * gives NORMAL.
         */
        const val LINE_STYLE_NORMAL = 0
        const val LINE_STYLE_STRIKETHROUGH = 1
        const val LINE_STYLE_UNDERLINE = 2
    }
}
