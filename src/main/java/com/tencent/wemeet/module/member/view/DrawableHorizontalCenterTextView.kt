/*
 * Text view that shifts its whole drawing horizontally so its text and one chosen compound
 * drawable sit centered together. The drawableHorizontal attribute picks that drawable's slot
 * once, at construction, and every onDraw then uses it.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "member")
class DrawableHorizontalCenterTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(ctx, attrs, defStyleAttr) {

    /**
     * A value of -1 turns centering off. It stays -1 only when the view is built without
     * attributes, because the XML read defaults to 0, the left drawable slot.
     */
    private var drawableHorizontalMode = -1

    init {
        if (attrs != null) {
            val array =
                context.obtainStyledAttributes(attrs, R.styleable.DrawableHorizontalCenterTextView)
            drawableHorizontalMode =
                array.getInteger(R.styleable.DrawableHorizontalCenterTextView_drawableHorizontal, 0)
            array.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if ( drawableHorizontalMode != -1 && compoundDrawables[drawableHorizontalMode] != null) {
            // Shift the canvas so that text and drawable are centered together
            val bodyWidth =
                paint.measureText(this.text.toString()) +
                        compoundDrawables[drawableHorizontalMode]!!.intrinsicWidth +
                        compoundDrawablePadding
            // For example, width 300, text 100, drawable 24 and padding 8 give a bodyWidth of 132
            // and a shift of (300 - 132) / 2 = 84 px to the right.
            val paddingCenter = (width - bodyWidth) / 2
            canvas.translate(paddingCenter, 0F)
            super.onDraw(canvas)
        }
        else {
            super.onDraw(canvas)
        }
    }

}
