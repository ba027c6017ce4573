/*
 * Sends the RecyclerView's touch events through a GestureDetector whose listener is this helper,
 * but only while the delegate reports it can load at the top. Of the gesture callbacks, only
 * onFling can return true, and that result becomes the touch listener's return value.
 */
package com.tencent.wework.foundation.logic.wwlink.view.list

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表滑动帮助类
 */
internal class ListGestureHelper(
    context: Context, private val recyclerView: RecyclerView,
    val delegate: LoadMoreCapability
) : GestureDetector.OnGestureListener {

    private val gestureDetector = GestureDetector(context, this)

    init {
        // This replaces any touch listener already set on the view. When canLoadTop() is false it
        // returns false, so the RecyclerView handles the event normally.
        recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                return if (delegate.canLoadTop()) {
                    gestureDetector.onTouchEvent(event)
                } else {
                    false
                }
            }
        })
    }

    override fun onDown(event: MotionEvent): Boolean {
        return false
    }

    override fun onFling(startEvent: MotionEvent, endEvent: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // The fling is consumed only when the content can scroll neither up nor down, and
        // canLoadBottom() then decides. In every other case the fling is left to the RecyclerView.
        if (!recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
            return delegate.canLoadBottom()
        }
        return false
    }

    override fun onLongPress(event: MotionEvent) {
    }

    override fun onScroll(startEvent: MotionEvent, endEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onShowPress(event: MotionEvent) {
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return false
    }
}
