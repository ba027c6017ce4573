/*
 * A NestedScrollView whose touch scrolling can be turned off. One flag, true from the start, gates
 * both touch entry points.
 */
package com.tencent.wemeet.module.meetingdashboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * The dashboard's scroll view (MeetingDashboardBinding.scrollView): a NestedScrollView whose touch
 * scrolling ValvaZaView switches with setScrollingEnabled.
 */
class ValvaZaScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {

    private var scrollingEnabled = true

    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }

    /**
     * With scrolling off, returning false here leaves every touch to the children instead of
     * taking the gesture over as a scroll.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollingEnabled && super.onInterceptTouchEvent(ev)
    }

    /**
     * Returning false also reports the event as unhandled, so no drag or fling starts. Scrolls
     * started from code are not gated by the flag.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollingEnabled && super.onTouchEvent(ev)
    }
}
