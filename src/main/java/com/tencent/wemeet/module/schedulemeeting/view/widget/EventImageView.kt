/*
 * An image view that, while disabled, swallows every touch event and reports releases to an
 * OnDisabledClickListener instead of normal click handling. When enabled, it dispatches touches
 * normally.
 */
package com.tencent.wemeet.module.schedulemeeting.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

import kotlin.jvm.JvmOverloads

@WemeetModule(name = "schedule_meeting")
class EventImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var disabledClickCount = 0
    private var disabledClickListener: OnDisabledClickListener? = null

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled && event != null) {
            // The post-increment means the listener fires only on every second ACTION_UP. On the
            // first release the count goes from 0 to 1 with no call. On the second, 1 > 0 fires
            // the listener and the count resets to 0. The count is not cleared when the view is
            // enabled again.
            if (event.action == MotionEvent.ACTION_UP && disabledClickCount++ > 0) {
                disabledClickListener?.onClick(this)
                disabledClickCount = 0
            }
            // Returning true consumes the event, so ordinary click and touch handlers never see it
            // while the view is disabled.
            return true
        }
        return super.dispatchTouchEvent(event)
    }

    fun setOnDisabledClickListener(listener: OnDisabledClickListener) {
        disabledClickListener = listener
    }

    interface OnDisabledClickListener {
        fun onClick(v: View)
    }
}
