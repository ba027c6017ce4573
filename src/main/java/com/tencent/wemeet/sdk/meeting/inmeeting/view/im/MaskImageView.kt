/*
 * Image view that can paint a solid mask colour over its drawn image, switched on and off by
 * showMask and hideMask.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.im

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView
import com.tencent.wemeet.ktextensions.parseColor
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class MaskImageView : ImageView {
    constructor(context: Context) : super(context) { }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) { }

    private var maskColor: Int = "#81FFFFFF".parseColor()

    private var masked = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The mask is drawn after super.onDraw, so it covers the image rather than sitting beneath
        // it.
        if (masked) {
            canvas.drawColor(maskColor)
        }
    }

    /**
     * Returns this for chaining. It does not invalidate, so a new colour appears only on the next
     * redraw, such as the one that showMask triggers.
     */
    fun setMaskColor(color: Int): MaskImageView {
        maskColor = color
        return this
    }

    fun showMask() {
        masked = true
        invalidate()
    }

    fun hideMask() {
        masked = false
        invalidate()
    }
}
