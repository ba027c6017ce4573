package com.tencent.wemeet.sdk.behavior

import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** A vertical sheet that ignores touches and nested scrolls, so it can't be dragged. */
class NonDraggableVerticalBottomSheetBehavior<V : View> : VerticalBottomSheetBehavior<V>() {
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent) = false

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent) = false

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int
    ) = false
}

/** A horizontal sheet with dragging turned off. */
class NonDraggableHorizontalBottomSheetBehavior<V : View> : MeetingHorizontalBottomSheetBehavior<V>() {
    init {
        setDraggable(false)
    }
}
