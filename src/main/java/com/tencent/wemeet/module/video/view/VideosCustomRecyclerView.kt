/*
 * A RecyclerView that tracks whether a nested scroll is in progress. Both startNestedScroll
 * overloads set a flag, and both stopNestedScroll overloads clear it. It also lets two-finger
 * touches pass without interception. isHorizontalScrollLocked combines the flag with
 * canScrollHorizontally, so a caller can tell when the list is in a nested scroll and already at
 * its edge in a direction.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "video")
class VideosCustomRecyclerView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : RecyclerView(ctx, attrs, style) {
    /**
     * A single flag is shared by every scroll type, so stopping any type clears it, even if
     * another type is still running.
     */
    private var nestedScrolling = false

    // 嵌套滚动中且该方向已无法继续横向滚动
    fun isHorizontalScrollLocked(dir: Int): Boolean {
        // dir follows View.canScrollHorizontally: a negative value checks leftward scrolling, a
        // positive one rightward.
        return nestedScrolling && !canScrollHorizontally(dir)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // 双指手势不拦截
        if (e != null && e.pointerCount == 2) {
            // Only exactly two pointers bypass interception; one, three or more still go through
            // the RecyclerView's own handling.
            return false
        }

        return super.onInterceptTouchEvent(e)
    }

    override fun startNestedScroll(axes: Int): Boolean {
        nestedScrolling = true
        return super.startNestedScroll(axes)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        nestedScrolling = true
        return super.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll() {
        nestedScrolling = false
        return super.stopNestedScroll()
    }

    override fun stopNestedScroll(type: Int) {
        nestedScrolling = false
        return super.stopNestedScroll(type)
    }
}
