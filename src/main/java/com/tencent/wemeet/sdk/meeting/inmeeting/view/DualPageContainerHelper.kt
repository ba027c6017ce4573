/*
 * Drives a horizontal two-page container: the page count is 2 while the current page view is
 * visible and 1 otherwise, and the scroll offset runs from 0 (first page) to one page width
 * (second page). A subclass supplies the views, the width and the offset storage. The host feeds
 * touches to shouldInterceptTouch and onTouchEvent, calls layoutPages after laying out children,
 * and calls computeScroll every frame. Dragging moves the offset directly; on release endTouch
 * picks a target page and starts the Scroller, and computeScroll advances it, then records the
 * selected page and fires the first-page callbacks.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import androidx.core.view.ViewCompat
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.abs

abstract class DualPageContainerHelper(ctx: Context) {

    companion object {
        private const val PAGE_FIRST = 0
        private const val PAGE_SECOND = 1
        private const val NO_POINTER_ID = -1
        /**
         * Milliseconds for scrolling one full page width; shorter distances scale down in
         * proportion.
         */
        private const val SCROLL_DURATION = 800
        /**
         * Pixel distance, multiplied by getSnapThresholdScale, that a leftward fling from the
         * first page must exceed to switch pages.
         */
        private const val MIN_VALID_PAGE_WIDTH = 25
    }

    private val scroller = Scroller(ctx)

    private val touchSlop = ViewConfiguration.get(ctx).scaledTouchSlop
    private var velocityTracker: VelocityTracker? = null
    private var pageCount = 1
    private var selectedPage = -1
    /**
     * False from the start of a smooth scroll until computeScroll has derived selectedPage from
     * the final offset, so that derivation runs once per scroll.
     */
    private var settled = false
    private var activePointerId = -1
    /**
     * Float and int copies of the down x: moves measure against the float, and the release
     * measures against the int.
     */
    private var touchDownX = 0f
    private var touchDownPosX = 0
    /**
     * Offset at touch down; each move applies its delta to this base so the page follows the
     * finger.
     */
    private var downScrollOffset = 0
    private var isDragging = false

    private fun hasMultiplePages(): Boolean {
        return pageCount > 1
    }

    // -1 means no page has been selected yet, which stands for the last page
    private fun getCurrentPage(): Int {
        return if (selectedPage == -1) pageCount - 1 else selectedPage
    }

    private fun snapToCurrentPage() {
        setScrollOffset(getPageWidth() * getCurrentPage())
    }

    private fun updatePageCount() {
        pageCount = if (getCurrentPageView()?.visibility == View.VISIBLE) {
            2
        } else {
            1
        }
    }

    /**
     * With only two pages, any change away from page 0 fires onLeaveFirstPage and any change into
     * page 0 fires onArriveAtFirstPage; an unchanged page fires nothing.
     */
    private fun setSelectedPage(page: Int) {
        val oldPage = getCurrentPage()
        if (oldPage == page) {
            return
        }
        if (oldPage == PAGE_FIRST) {
            onLeaveFirstPage()
        } else if (page == PAGE_FIRST) {
            onArriveAtFirstPage()
        }
        selectedPage = page
    }

    private fun resetSelectedPage() {
        selectedPage = -1
    }

    /**
     * Puts the adjacent page's left edge at offset; nothing happens when the subclass returns no
     * adjacent view.
     */
    private fun adjustAdjacentPage(offset: Int) {
        getAdjacentPageView()?.let {
            positionView(it, offset)
        }
    }

    private fun endTouch(event: MotionEvent, fromFilter: Boolean = false) {
        // Only snaps when the lifted pointer is the tracked one, or on cancel (fromFilter). A
        // lifted non-tracked pointer leaves the drag state untouched.
        if (!fromFilter && event.actionMasked == MotionEvent.ACTION_POINTER_UP &&
            activePointerId != event.getPointerId(event.actionIndex)
        ) {
            return
        }
        // computeTargetPage runs before activePointerId is cleared and the tracker recycled,
        // because the fling velocity needs both.
        if (isDragging && (fromFilter || activePointerId == event.getPointerId(event.actionIndex))) {
            smoothScrollToPage(computeTargetPage(event))
        }
        isDragging = false
        activePointerId = NO_POINTER_ID
        recycleVelocityTracker()
    }

    // Picks the page to settle on from the drag distance and the fling direction
    private fun computeTargetPage(event: MotionEvent): Int {
        val currentPage = getCurrentPage()
        val pageWidth = getPageWidth()
        if (pageWidth != 0) {
            // Uses event.x, the first pointer's x, against the down position.
            val totalDelta = event.x.toInt() - touchDownPosX
            val velocity = computeFlingVelocity()
            val threshold = 0.5f * pageWidth
            // Example: with scale 2, a leftward fling of over 50 px from the first page already
            // switches, well below the half-page rule.
            if (velocity < 0 && currentPage == PAGE_FIRST) {
                if (abs(totalDelta) > MIN_VALID_PAGE_WIDTH * getSnapThresholdScale()) {
                    return PAGE_SECOND
                }
            }
            // Otherwise a drag past half the width, e.g. over 500 px on a 1000 px page, picks by
            // direction; zero velocity counts as toward the second page.
            if (abs(totalDelta) > threshold) {
                return if (velocity > 0) {
                    PAGE_FIRST
                } else {
                    PAGE_SECOND
                }
            }
        }
        return currentPage
    }

    private fun computeFlingVelocity(): Int {
        val tracker = velocityTracker
        if (tracker == null || activePointerId == NO_POINTER_ID) {
            return 0
        }
        // Units of 1000 give pixels per second; a negative value means the finger moves left.
        tracker.computeCurrentVelocity(1000)
        return tracker.getXVelocity(activePointerId).toInt()
    }

    fun scrollToLastPage() {
        smoothScrollToPage(pageCount - 1)
    }

    private fun smoothScrollToPage(page: Int) {
        val pageWidth = getPageWidth()
        // Example: width 1000, offset 700 and page 1 give dx 300 and 800*300/1000 = 240 ms; a zero
        // width falls back to 1 ms.
        val targetX = page.coerceIn(0, pageCount - 1) * pageWidth
        val startX = getScrollOffset()
        val dx = targetX - startX
        val duration =
            if (pageWidth > 0) (SCROLL_DURATION * abs(dx)) / pageWidth else 1
        scroller.startScroll(startX, 0, dx, 0, duration)
        onScrollStep()
        // Cleared so computeScroll re-derives selectedPage when this animation ends.
        settled = false
    }

    @Suppress("SameParameterValue")
    private fun onTouchDown(event: MotionEvent, recordVelocity: Boolean = false) {
        touchDownX = event.x
        downScrollOffset = getScrollOffset()
        touchDownPosX = event.x.toInt()
        activePointerId = event.getPointerId(event.actionIndex)
        // Only the intercept path sets recordVelocity, and only while no animation runs;
        // onTouchEvent already adds each event to the tracker itself.
        if (scroller.isFinished && recordVelocity) {
            obtainVelocityTracker().addMovement(event)
        }
    }

    @Suppress("SameParameterValue")
    private fun onTouchMove(
        event: MotionEvent,
        recordVelocity: Boolean = false,
        checkIntercept: Boolean = false
    ) {
        if (activePointerId != NO_POINTER_ID) {
            // A tracked pointer missing from this event yields -1, and the move is ignored.
            val pointerIndex = event.findPointerIndex(activePointerId)
            if (pointerIndex >= 0) {
                val totalDelta = event.getX(pointerIndex) - touchDownX
                // A drag starts only past the slop and only in a direction canScroll allows, and
                // it stays on until endTouch.
                if (!isDragging && abs(totalDelta) > touchSlop && canScroll(
                        totalDelta.toInt(),
                        checkIntercept
                    )
                ) {
                    isDragging = true
                    onDragStart()
                }
                if (isDragging && recordVelocity) {
                    obtainVelocityTracker().addMovement(event)
                }
                if (isDragging) {
                    // Example: base 1000 and the finger 300 px right give offset 700; the clamp
                    // keeps the offset between 0 and one page width.
                    setScrollOffset(
                        (downScrollOffset - totalDelta.toInt()).coerceIn(0, (pageCount - 1) * getPageWidth())
                    )
                    onScrollStep()
                }
            }
        }
    }

    /**
     * offsetLeftAndRight is relative, so the view is shifted by the difference to its current
     * left.
     */
    private fun positionView(view: View, left: Int) {
        val dx = left - view.left
        if (dx != 0) {
            ViewCompat.offsetLeftAndRight(view, dx)
        }
    }

    /**
     * From the first page only leftward drags (negative delta) count, and from the last page only
     * rightward ones; on the intercept path, the last page also yields false when
     * canScrollChild(-deltaX) is false.
     */
    private fun canScroll(deltaX: Int, checkCarousel: Boolean): Boolean {
        val pageIdx = getCurrentPage()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "pageIdx = $pageIdx", null, "DualPageContainerHelper.kt", "canScroll", 216)
        return if (pageIdx == PAGE_FIRST) {
            deltaX < 0
        } else if (pageIdx == pageCount - 1) {
            if (checkCarousel && !canScrollChild(-deltaX)) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "not intercept", null, "DualPageContainerHelper.kt", "canScroll", 224)
                false
            } else {
                deltaX > 0
            }
        } else {
            true
        }
    }

    private fun obtainVelocityTracker(): VelocityTracker {
        var tracker = velocityTracker
        if (tracker == null) {
            tracker = VelocityTracker.obtain()
            velocityTracker = tracker
        }
        return tracker
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.also {
            it.recycle()
            velocityTracker = null
        }
    }

    /**
     * While the Scroller is animating, each frame copies its position into the offset.
     */
    fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            setScrollOffset(scroller.currX)
            onScrollStep()
        }
        if (scroller.isFinished && !isDragging && !settled) {
            getPageWidth().takeIf { it != 0 }?.also {
                // Integer division rounds down: width 1000 and offset 999 give page 0, and offset
                // 1000 gives page 1; larger values clamp to the last page.
                val page = getScrollOffset() / it
                setSelectedPage(if (page > pageCount - 1) pageCount - 1 else page)
            }
            settled = true
        }
    }

    fun shouldInterceptTouch(event: MotionEvent): Boolean {
        if (!hasMultiplePages()) {
            return false
        }
        val action = event.actionMasked
        // Once a move has started a drag, later moves return true at once, so the parent keeps the
        // gesture.
        if (action == MotionEvent.ACTION_MOVE && isDragging) {
            return true
        }
        when (action) {
            MotionEvent.ACTION_DOWN -> onTouchDown(event, true)
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> endTouch(event)
            MotionEvent.ACTION_MOVE -> onTouchMove(event, true, true)
            MotionEvent.ACTION_CANCEL -> endTouch(event, true)
        }
        return isDragging
    }

    fun layoutPages(parent: ViewGroup) {
        updatePageCount()
        if (!hasMultiplePages()) {
            // A pending settle left on the first page when the second page disappears still fires
            // onLeaveFirstPage, once.
            if (!settled && selectedPage == PAGE_FIRST) {
                settled = true
                onLeaveFirstPage()
            }
            scroller.abortAnimation()
            // With one page the reset selection means page 0, so the snap puts the offset at 0.
            resetSelectedPage()
            snapToCurrentPage()
            return
        }
        val currentView = getCurrentPageView()
        val pageWidth = getPageWidth()
        // Every child except the current page view moves one page width right of where layout put
        // it; the adjacent page is then placed at the scroll offset.
        for (i in 0 until parent.childCount) {
            parent.getChildAt(i).takeIf { it != null && it != currentView }?.also {
                ViewCompat.offsetLeftAndRight(it, pageWidth)
            }
        }
        adjustAdjacentPage(getScrollOffset())
        // Snapping during a drag or animation would make the offset jump, so the snap waits for
        // both to end.
        if (!isDragging && scroller.isFinished) {
            snapToCurrentPage()
        }
    }

    fun getTotalWidth(): Int {
        // For example, two pages of 1000 px give 2000.
        return pageCount * getPageWidth()
    }

    fun setAdjacentOffset(offset: Int) {
        if (hasMultiplePages()) {
            adjustAdjacentPage(offset)
        }
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        if (!hasMultiplePages()) {
            return false
        }
        // Every event reaches the tracker here, so the calls below leave recordVelocity off.
        obtainVelocityTracker().addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onTouchDown(event)
            MotionEvent.ACTION_CANCEL -> endTouch(event, true)
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> endTouch(event)
            MotionEvent.ACTION_MOVE -> onTouchMove(event)
        }
        // While there are two pages, every event is consumed.
        return true
    }

    /**
     * Subclass hooks: getScrollOffset and setScrollOffset hold the offset this class reads and
     * writes, getPageWidth may be 0, and getSnapThresholdScale scales MIN_VALID_PAGE_WIDTH.
     */
    protected abstract fun getSnapThresholdScale(): Float
    protected abstract fun getPageWidth(): Int
    protected abstract fun getCurrentPageView(): View?
    protected abstract fun getAdjacentPageView(): View?
    protected abstract fun setScrollOffset(offset: Int)
    protected abstract fun getScrollOffset(): Int
    protected abstract fun canScrollChild(deltaX: Int): Boolean
    protected abstract fun onScrollStep()
    protected abstract fun onDragStart()
    abstract fun onLeaveFirstPage()
    abstract fun onArriveAtFirstPage()
}
