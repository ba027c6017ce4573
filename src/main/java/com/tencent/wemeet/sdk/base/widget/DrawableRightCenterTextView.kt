/*
 * TextView that centers its text and its right compound drawable together as one horizontal block.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class DrawableRightCenterTextView : AppCompatTextView {

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)

    override fun onDraw(canvas: Canvas) {
        // Index 2 is the right drawable. For example, a width of 300 with content of 200 gives a
        // right padding of 100 and a 50px shift, which centers the block.
        val textWidth = paint.measureText(text.toString()) + compoundDrawables[2].intrinsicWidth +
                compoundDrawablePadding
        setPadding(0, 0, width - textWidth.toInt(), 0)
        canvas.translate((width - textWidth) / 2, 0f)
        super.onDraw(canvas)
    }

    companion object
}
