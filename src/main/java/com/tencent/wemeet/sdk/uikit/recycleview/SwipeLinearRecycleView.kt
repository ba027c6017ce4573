/*
 * Steps in only while drag is off. It records the down point, and on a move whose horizontal
 * distance beats both the touch slop and the vertical distance, it claims the gesture. All other
 * events, and every event while drag is on, go through RecyclerView's usual interception.
 */
package com.tencent.wemeet.sdk.uikit.recycleview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Vertical list whose rows may be dragged sideways to reveal their menus; with drag turned off
 * the list takes sideways moves itself, so no row opens.
 */
open class SwipeLinearRecycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var dragEnable = true
    private var downX = 0f
    private var downY = 0f

    init {
        // LinearLayoutManager(context) lays items out vertically by default.
        layoutManager = LinearLayoutManager(context)
    }

    fun setDragEnable(enable: Boolean) {
        dragEnable = enable
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (!dragEnable) {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(e.x - downX)
                    if (dx > touchSlop && dx > abs(e.y - downY)) {
                        // Example: slop 16, down at (100, 200), move to (130, 210) gives dx 30,
                        // which beats 16 and 10, so true is returned. The touched child then gets
                        // ACTION_CANCEL, and later events go to this view's onTouchEvent.
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
