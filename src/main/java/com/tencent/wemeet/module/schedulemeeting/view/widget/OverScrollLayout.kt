package com.tencent.wemeet.module.schedulemeeting.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import androidx.core.view.ScrollingView

/**
 * A layout whose scrolling child can be pulled past its top or bottom edge: the whole content
 * follows the finger at half the distance and springs back on release. [scrollListener] hears each
 * step of the over-scroll (while dragging, then while springing back) and its end.
 */
open class OverScrollLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    interface ScrollListener {
        fun onOverScrollReset()
        fun onOverScroll(isDragging: Boolean)
    }

    var scrollListener: ScrollListener? = null

    private val touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    private var downY = 0f
    private var dragging = false
    private var resetAnimator: ValueAnimator? = null

    private val content: View?
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is ScrollingView } ?: getChildAt(0)

    /** The content is at its top, so the layout can be pulled down. */
    fun canScrollDown(): Boolean = content?.canScrollVertically(-1) == false

    /** The content is at its bottom, so the layout can be pulled up. */
    fun canScrollUp(): Boolean = content?.canScrollVertically(1) == false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                if ((dy > touchSlop && canScrollDown()) || (dy < -touchSlop && canScrollUp())) {
                    resetAnimator?.cancel()
                    dragging = true
                    downY = ev.y
                }
            }
        }
        return dragging || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                scrollTo(0, (-(event.y - downY) / 2).toInt())
                scrollListener?.onOverScroll(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                springBack()
            }
        }
        return true
    }

    private fun springBack() {
        resetAnimator = ValueAnimator.ofInt(scrollY, 0).apply {
            addUpdateListener {
                scrollTo(0, it.animatedValue as Int)
                if (scrollY != 0) scrollListener?.onOverScroll(false)
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    scrollListener?.onOverScrollReset()
                }
            })
            start()
        }
    }
}
