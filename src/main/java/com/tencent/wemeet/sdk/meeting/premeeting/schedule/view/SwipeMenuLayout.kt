/*
 * Lays out the first visible child as the row's content and the other visible children side by
 * side beyond its edge, then moves them all by scrolling the view itself. onInterceptTouchEvent
 * takes a gesture over once it turns clearly horizontal. onTouchEvent then follows the finger and,
 * on release, settles through smoothScrollTo, whose OverScroller computeScroll advances frame by
 * frame. scrollX is the shared state: 0 is closed, and menuWidth (or -menuWidth without leftSwipe)
 * is open.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import com.tencent.wemeet.sdk.R
import kotlin.math.abs

/**
 * List row whose first child is the content and whose other children are menu buttons hidden
 * beside it; a horizontal swipe reveals the buttons (on the right, or on the left without
 * leftSwipe).
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val scroller = OverScroller(context)
    private var swipeEnable = true
    private var leftSwipe = true
    /**
     * Sum of the visible menu children's widths, recomputed on each measure; it bounds scrollX in
     * both drag and settle.
     */
    private var menuWidth = 0
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    /**
     * Set once a move passes the slop sideways; while true the layout intercepts the rest of the
     * gesture from its children.
     */
    private var dragging = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout, defStyleAttr, 0)
        swipeEnable = a.getBoolean(R.styleable.SwipeMenuLayout_swipeEnable, true)
        leftSwipe = a.getBoolean(R.styleable.SwipeMenuLayout_leftSwipe, true)
        a.recycle()
    }

    fun setSwipeEnable(enable: Boolean) {
        swipeEnable = enable
    }

    /** Closes the menu with a scroll. */
    fun closeMenu() {
        smoothScrollTo(0)
    }

    /** Closes the menu at once, without a scroll. */
    fun resetMenu() {
        scroller.abortAnimation()
        scrollTo(0, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        // A first child that is GONE leaves width and height at 0, and the next visible child is
        // then counted as a menu button.
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (i == 0) {
                width = child.measuredWidth
                height = child.measuredHeight
            } else {
                menuWidth += child.measuredWidth
            }
        }
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With leftSwipe the buttons start at the view's right edge, so a positive scroll up to
        // menuWidth reveals them; otherwise they end at x = 0 and a negative scroll reveals them.
        var menuLeft = if (leftSwipe) measuredWidth else -menuWidth
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            if (i == 0) {
                child.layout(paddingLeft, paddingTop, paddingLeft + child.measuredWidth, paddingTop + child.measuredHeight)
            } else {
                child.layout(menuLeft, paddingTop, menuLeft + child.measuredWidth, paddingTop + child.measuredHeight)
                menuLeft += child.measuredWidth
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                // Each gesture starts undecided and stops any running settle, so the row stays
                // where the finger caught it.
                dragging = false
                scroller.abortAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // With a slop of 16, a move of dx 20 and dy 5 starts a drag; dx 20 and dy 30
                // leaves the gesture to the children.
                if (swipeEnable && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Claiming the down lets later moves reach this view even when no child consumed it.
            MotionEvent.ACTION_DOWN -> return swipeEnable
            MotionEvent.ACTION_MOVE -> {
                if (!swipeEnable) return false
                // On the first handled move lastX is still the down position, so that move covers
                // the whole distance since the down. Example with menuWidth 200 and leftSwipe:
                // scrollX 0 and a finger going from 300 to 250 gives target 50; a target of -30 is
                // clamped to 0.
                val target = scrollX - (ev.x - lastX).toInt()
                scrollTo(if (leftSwipe) target.coerceIn(0, menuWidth) else target.coerceIn(-menuWidth, 0), 0)
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // Settles on the nearer end: open when more than half of the menu is shown.
                val open = abs(scrollX) > menuWidth / 2
                // With menuWidth 200, scrollX 120 settles at 200 and scrollX 80 settles at 0.
                smoothScrollTo(if (!open) 0 else if (leftSwipe) menuWidth else -menuWidth)
            }
        }
        return true
    }

    private fun smoothScrollTo(x: Int) {
        scroller.abortAnimation()
        scroller.startScroll(scrollX, 0, x - scrollX, 0)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        // Runs on each redraw, applying the scroller's position and asking for another frame until
        // the scroll ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }
}
