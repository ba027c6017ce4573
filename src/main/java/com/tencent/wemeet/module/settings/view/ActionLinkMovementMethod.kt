/*
 * Turns touches on a TextView into span hits. The touch point is mapped to a character offset, and
 * a ClickableSpan at that offset wins over an ActionImageSpan. A press highlights the span's range
 * and a release fires it. The image span's reaction is the lambda stored by setAction, so
 * setAction must be called before a release for anything to run.
 */
package com.tencent.wemeet.module.settings.view

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class ActionLinkMovementMethod : LinkMovementMethod() {
    private var action: (() -> Unit)? = null
    fun setAction(action: () -> Unit) {
        this.action = action
    }
    override fun onTouchEvent(
        widget: TextView?,
        buffer: Spannable?,
        event: MotionEvent?
    ): Boolean {
        // Both event and widget must be non-null, because the !! throws otherwise.
        val action = event!!.action
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            // Shifts from view coordinates into layout coordinates by removing the padding and
            // adding the scroll.
            var x: Int = event.x.toInt()
            var y: Int = event.y.toInt()
            x -= widget!!.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout: Layout = widget.layout
            val line: Int = layout.getLineForVertical(y)
            val off: Int = layout.getOffsetForHorizontal(line, x.toFloat())
            val spans: Array<out ClickableSpan> = buffer!!.getSpans(off, off, ClickableSpan::class.java)
            val `as`: Array<out ActionImageSpan> = buffer.getSpans(off, off, ActionImageSpan::class.java)
            if (spans.isNotEmpty()) {
                val span = spans[0]
                if (action == MotionEvent.ACTION_UP) {
                    span.onClick(widget)
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(span), buffer
                            .getSpanEnd(span)
                    )
                }
                return true
            } else if (`as`.isNotEmpty()) {
                val span = `as`[0]
                // With no stored action, the release only clears the selection.
                if (action == MotionEvent.ACTION_UP) {
                    this.action?.let {
                        span.runAction(it)
                    }
                    Selection.removeSelection(buffer)
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(span), buffer
                            .getSpanEnd(span)
                    )
                }
                // Returning here skips the base class handling for this press or release.
                return true
            } else {
                // Nothing is under the touch, so any highlight is dropped before the base class
                // processes the event.
                Selection.removeSelection(buffer)
            }
        }
        // Other actions, such as move or cancel, go straight to the base class.
        return super.onTouchEvent(widget, buffer, event)
    }
}
