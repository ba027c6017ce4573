/*
 * Subclasses TextView so that one caller-held Spannable is shown without copying, and so that the
 * maxLines limit reaches the static StaticLayout that DynamicLayout keeps in a shared field, which
 * is reached by reflection. Both reflected fields are looked up lazily once, and if a lookup fails
 * the related step does nothing. onMeasure sets the cap before super.onMeasure and removes it
 * afterwards. Touch handling depends on richTextClickable, selection changes are passed to a
 * listener, and layout requests are also sent to the enclosing NX view.
 */
package com.tencent.wemeet.nxui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.DynamicLayout
import android.text.Spannable
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.tencent.wemeet.nxui.NXViewHelpers
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 富文本，主要使用spannables
 */
@SuppressLint("DiscouragedPrivateApi", "AppCompatCustomView")
class NXRichText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs), TextLayoutListenerHost {

    companion object {

        /**
         * Looked up on first use only; if the field is missing, the error is logged and the value
         * becomes null, so writeMaxVisibleLineCount then does nothing.
         */
        private val maxVisibleLineCountField = lazy {
            try {
                StaticLayout::class.java.getDeclaredField("mMaximumVisibleLineCount")
                    .also { it.isAccessible = true }
            } catch (e: Throwable) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "NXTextBindings.kt", "invoke", 1119)
                null
            }
        }

        /**
         * Same lazy lookup for DynamicLayout's static StaticLayout; a null result turns off the
         * line cap in onMeasure.
         */
        private val staticLayoutField = lazy {
            try {
                DynamicLayout::class.java.getDeclaredField("sStaticLayout")
                    .also { it.isAccessible = true }
            } catch (e: Throwable) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "NXTextBindings.kt", "invoke", 1109)
                null
            }
        }

        @Suppress("TooGenericExceptionCaught")
        private fun readStaticLayout(): StaticLayout? {
            return try {
                // The field is static, so get takes null; any exception, including a failed cast,
                // gives null.
                staticLayoutField.value?.get(null) as StaticLayout?
            } catch (e: Throwable) {
                null
            }
        }

        @Suppress("TooGenericExceptionCaught")
        private fun writeMaxVisibleLineCount(layout: StaticLayout, value: Int) {
            try {
                // Errors are ignored, so a failed write leaves the layout as it was.
                maxVisibleLineCountField.value?.set(layout, value)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * NXRichText是否可以处理点击事件
     */
    var richTextClickable: Boolean = true

    /**
     * TextView的选区变化回调
     */
    override var onSelectionChangedListener: ((Int, Int) -> Unit)? = null

    override var onTextLayoutListener: ((Variant) -> Unit)? = null

    /**
     * 设置为文本时，SpannableFactory直接复用该对象
     */
    var spannable: Spannable? = null

    init {
        setSpannableFactory(object : Spannable.Factory() {
            override fun newSpannable(source: CharSequence?): Spannable {
                // The check uses identity, so only the exact object in spannable is returned as
                // is; any other text, even equal text, goes through the default factory.
                return if (source === spannable && source != null) {
                    source as Spannable
                } else {
                    super.newSpannable(source)
                }
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxLines = getMaxLines()
        val staticLayout = readStaticLayout()
        // Int.MAX_VALUE is read as no limit, so the shared layout is left alone; with maxLines 3
        // it is capped at 3 visible lines only while super.onMeasure runs.
        if (maxLines != Int.MAX_VALUE && staticLayout != null) {
            writeMaxVisibleLineCount(staticLayout, maxLines)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Resets to Int.MAX_VALUE rather than to an earlier value, so the shared static instance
        // is not left capped for other layouts.
        if (maxLines != Int.MAX_VALUE && staticLayout != null) {
            writeMaxVisibleLineCount(staticLayout, Int.MAX_VALUE)
        }
    }

    override fun focusSearch(direction: Int): View? {
        return null
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        onSelectionChangedListener?.invoke(selStart, selEnd)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When disabled it returns false, so the event is not consumed and the superclass never
        // sees it.
        return if (!richTextClickable) false else super.onTouchEvent(event)
    }

    override fun requestLayout() {
        super.requestLayout()
        // Also passes the request to the NX view found by NXViewHelpers.findNXView, if there is
        // one.
        NXViewHelpers.findNXView(this)?.requestLayoutIfValid()
    }

}
