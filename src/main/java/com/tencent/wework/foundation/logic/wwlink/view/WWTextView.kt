/*
 * Wraps a single InnerTextView in a FrameLayout and forwards text, size, line, color, typeface and
 * movement settings to it, one call per setting. The inner view is created lazily and added as a
 * child during construction, so every setter acts on that same child. It can also join two strings
 * into one label with a slash between them.
 */
package com.tencent.wework.foundation.logic.wwlink.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 包装 InnerTextView 的 FrameLayout，对外转发文本相关设置
 */
class WWTextView : FrameLayout {
    /**
     * The inner view is built with a null attribute set, so XML attributes given to this layout
     * are not passed on to it.
     */
    private val innerTextViewLazy = lazy { InnerTextView(context, null) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Property initializers run before this body, so the lazy holder already exists here, and
        // this first access creates the inner view.
        addInnerTextView()
    }

    private fun addInnerTextView() {
        val textView = innerTextView
        addView(textView)
    }

    private val innerTextView: InnerTextView
        get() = innerTextViewLazy.value

    fun setEllipsize(where: TextUtils.TruncateAt) =
        innerTextView.setEllipsize(where)

    fun setGravity(gravity: Int) {
        innerTextView.gravity = gravity
    }


    /**
     * 拼接为 archInfo/position 显示，position 为空时只显示 archInfo
     */
    internal fun setInternalText(archInfo: String?, position: String?) {
        // Examples: ("A", "B") gives "A/B"; ("A", null) gives "A"; (null, "B") gives "/B", because
        // a null archInfo becomes empty but the slash is still added when position is present.
        val charSequence = StringBuilder()
        charSequence.append(archInfo.orEmpty())
        if (!position.isNullOrEmpty()) {
            charSequence.append("/")
            charSequence.append(position)
        }
        innerTextView.text = charSequence
    }

    fun setIsSingleLine(singleLine: Boolean) {
        return innerTextView.setSingleLine(singleLine)
    }

    fun setMaxHeight(maxPixels: Int) {
        innerTextView.maxHeight = maxPixels
    }


    fun setMaxLines(maxLines: Int) {
        innerTextView.maxLines = maxLines
    }

    fun setMaxWidth(maxPixels: Int) {
        innerTextView.maxWidth = maxPixels
    }

    fun setMinHeight(minPixels: Int) {
        innerTextView.minHeight = minPixels
    }

    fun setMinWidth(minPixels: Int) {
        innerTextView.minWidth = minPixels
    }


    fun setMovementMethod(movement: MovementMethod) = innerTextView.setMovementMethod(movement)


    fun setTextColor(color: Int) {
        innerTextView.setTextColor(color)
    }

    fun setTextSize(size: Float) {
        // The TextView.textSize setter takes scaled pixels (sp), not raw pixels.
        innerTextView.textSize = size
    }

    fun setTypeface(tf: Typeface?) = innerTextView.setTypeface(tf)


}
