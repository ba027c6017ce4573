/*
 * A TextView that reports two things to optional listeners set through TextLayoutListenerHost: the
 * text layout after every measure pass, and each selection change. It also forwards layout
 * requests to an enclosing NX view and opts out of focus search.
 */
package com.tencent.wemeet.nxui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.tencent.wemeet.nxui.findNXView
import com.tencent.wemeet.nxui.text.NXTextLayoutResult
import com.tencent.wemeet.sdk.appcommon.Variant

@SuppressLint("AppCompatCustomView")
class NXTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs), TextLayoutListenerHost {
    private var textLayoutListener: ((Variant) -> Unit)? = null
    private var selectionChangedListener: ((Int, Int) -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This runs after super.onMeasure, so the layout passed along reflects the new measure
        // specs. When no listener is set, no Variant is built.
        textLayoutListener?.let {
            // The Variant is released as soon as the callback returns. A listener must copy what
            // it needs rather than keep the Variant.
            val result = NXTextLayoutResult.toVariant(layout)
            it(result)
            result.release()
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        selectionChangedListener?.invoke(selStart, selEnd)
    }

    override var onTextLayoutListener: ((Variant) -> Unit)?
        get() = textLayoutListener
        set(listener) {
            this.textLayoutListener = listener
        }
    override var onSelectionChangedListener: ((Int, Int) -> Unit)?
        get() = selectionChangedListener
        set(listener) {
            this.selectionChangedListener = listener
        }

    /**
     * Opts out of directional focus search.
     */
    override fun focusSearch(direction: Int): View? {
        // Returning null means no view is found in any direction from this one.
        return null
    }

    override fun requestLayout() {
        super.requestLayout()
        // When no NX view encloses this one, only the normal TextView layout request happens.
        findNXView()?.requestLayoutIfValid()
    }
}
