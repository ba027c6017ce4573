/*
 * An image view that, while disabled, consumes every touch itself and reports some releases to an
 * OnDisabledClickListener; while enabled it passes touches to the normal image view handling.
 */
package com.tencent.wemeet.module.periodmeeting.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "period_meeting")
class EventImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    interface OnDisabledClickListener {
        fun onClick(v: View)
    }

    private var disabledClickListener: OnDisabledClickListener? = null
    /**
     * Counts ACTION_UP events seen while disabled since the last report; enabling the view again
     * does not reset it, so a pending count carries over.
     */
    private var clickCount = 0

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // While disabled, touches are swallowed; every second ACTION_UP reports a disabled click.
        if (!isEnabled && ev != null) {
            if (ev.action == MotionEvent.ACTION_UP) {
                if(clickCount > 0) {
                    disabledClickListener?.onClick(this)
                    clickCount = 0
                } else {
                    clickCount++
                }
            }
            // Returning true consumes the event, so the usual touch and click handling never runs
            // while the view is disabled.
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setOnDisabledClickListener(listener: OnDisabledClickListener) {
        disabledClickListener = listener
    }
}
