/*
 * Makes a RecyclerView whose layout manager is a PageLayoutManager snap horizontally from page to
 * page. The touch listener records the offset where each gesture starts, and the scroll listener
 * keeps offsetX and currentPage current. When scrolling goes idle, the scroll listener passes a
 * made-up velocity to the fling listener. The fling listener picks the target page from the start
 * offset and the sign of the velocity, then drives one reused ValueAnimator whose updates call
 * scrollBy until offsetX reaches that page's left edge. detach removes every registration and
 * stops any later fling or animation update from scrolling.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class RecyclerViewPagingScrollHelper(
    mRecyclerView: RecyclerView
) : ViewTreeObserver.OnGlobalLayoutListener {
    interface PageChangeListener {
        fun onPageSelected(page: Int)
        fun onScrollIdle()
    }

    companion object {
        private const val DURATION_TIME = 300
        private const val FLING_SPEED = 1000
    }

    /**
     * Offset in pixels where the current drag or the last settle began; onFling and the idle snap
     * count pages from here.
     */
    private var startX = 0
    /**
     * Horizontal scroll offset in pixels, grown by onScrolled deltas and reset from
     * PageLayoutManager.getScrollOffset on layout and in computeCurrentPage.
     */
    private var offsetX = 0
    /**
     * Width recorded when an animation starts; a different width seen during an update cancels
     * that animation.
     */
    private var lastWidth = 0
    private var configOrientation = 0
    private var currentPage = 0

    private var animator: ValueAnimator? = null
    /**
     * Same object as the end listener's ref, so writing element changes which page onAnimationEnd
     * reports.
     */
    private var pageRef: Ref.IntRef? = null
    private var detached = false
    private var pageListener: PageChangeListener? = null

    private val recyclerView: RecyclerView = mRecyclerView
    private val scrollListener: ScrollListener =
        ScrollListener()
    private val flingListener: PagingFlingListener =
        PagingFlingListener()
    private var scrollable = true
    private var orientation = ORIENTATION.HORIZONTAL
    private val touchListener: TouchListener = TouchListener()

    init {
        // A true result from onFling consumes the fling, so RecyclerView's own fling never runs
        // and all settling goes through the animator.
        this.recyclerView.onFlingListener = flingListener
        this.recyclerView.addOnScrollListener(scrollListener)
        this.recyclerView.setOnTouchListener(touchListener)
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this)
        refreshLayout()
    }

    override fun onGlobalLayout() {
        val configOrientationNow = recyclerView.resources.configuration.orientation
        if (configOrientation != configOrientationNow) {
            configOrientation = configOrientationNow
        }

        // The layout manager must be a PageLayoutManager or null: the cast throws for any other
        // type, and null gives offset 0.
        val offset: Int = (recyclerView.layoutManager as PageLayoutManager?)?.getScrollOffset() ?: 0
        offsetX = offset
    }

    fun detach() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "recyclerView = $recyclerView", null,
            "RecyclerViewPagingScrollHelper.kt", "detach", 132
        )
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        recyclerView.setOnFlingListener(null)
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.setOnTouchListener(null)
        animator?.cancel()
        detached = true
    }

    fun scrollToPage(page: Int) {
        // Relative move from the tracked offset, not animated; for example, width 1000, offsetX
        // 1500 and page 3 give scrollBy(1500).
        recyclerView.scrollBy((page * recyclerView.width) - offsetX, 0)
    }

    fun scrollToCurrentPage() {
        // Relative scroll from the tracked offset to currentPage * width.
        recyclerView.scrollBy((currentPage * recyclerView.width) - offsetX, 0)
    }

    fun animateToPage(page: Int) {
        // With no animator yet, the start offset is moved to the requested page and a
        // zero-velocity fling creates the animator.
        if (animator == null) {
            startX = page * recyclerView.width
            // A zero velocity keeps the page taken from startX as the target; for example, page 2
            // at width 1000 animates offsetX to 2000.
            flingListener.onFling(0, 0)
        } else {
            val startX: Int = offsetX
            val endX = page * recyclerView.width
            if (startX != endX) {
                // Written before start so that the end callback reports this page.
                pageRef?.element = page
                animator?.setIntValues(startX, endX)
                animator?.start()
            }
        }
    }

    fun setPageListener(listener: PageChangeListener) {
        pageListener = listener
    }

    private fun computeCurrentPage(): Int {
        // An unmeasured view yields page 0, which also avoids dividing by a zero width.
        if (recyclerView.height == 0
            || recyclerView.width == 0
        ) {
            return 0
        }
        val offset: Int = (recyclerView.layoutManager as PageLayoutManager?)?.getScrollOffset() ?: 0
        offsetX = offset
        // Integer division; for example, offset 1500 at width 1000 is page 1.
        return offsetX / recyclerView.width
    }

    private fun computeStartPage(): Int {
        if (recyclerView.height == 0
            || recyclerView.width == 0
        ) {
            return 0
        }
        // For example, startX 2000 at width 1000 gives start page 2.
        return startX / recyclerView.width
    }

    private fun refreshLayout() {
        recyclerView.layoutManager?.let {
            // Vertical is checked first, so a manager that scrolls both ways counts as VERTICAL;
            // NULL makes onFling and the idle snap return without scrolling.
            orientation =
                if (it.canScrollVertically()) ORIENTATION.VERTICAL else if (it.canScrollHorizontally()) ORIENTATION.HORIZONTAL else ORIENTATION.NULL
            animator?.cancel()
            // Caps currentPage at pageCount before startX is derived from it.
            if (currentPage > (it as PageLayoutManager).pageCount) {
                currentPage = it.pageCount
            }
            startX = currentPage * recyclerView.width
        }
    }

    enum class ORIENTATION {
        HORIZONTAL, VERTICAL, NULL
    }

    inner class PagingFlingListener : RecyclerView.OnFlingListener() {
        private inner class PagingAnimatorListener(var ref: Ref.IntRef) :
            AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                // Animator also calls onAnimationEnd after a cancel, so an interrupted run still
                // reports the page in ref.
                pageListener?.onPageSelected(ref.element)
                recyclerView.stopScroll()
                // Moves startX to the settled offset so the next drag, fling or idle snap counts
                // pages from here.
                startX = offsetX
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "freq_scroll onAnimationEnd mOffsetX=$offsetX $recyclerView", null,
                    "RecyclerViewPagingScrollHelper.kt", "onAnimationEnd", 209
                )
            }

            override fun onAnimationStart(animation: Animator) {
                lastWidth = recyclerView.width
            }

        }

        /**
         * Only the sign of velocityX matters. For example, width 1000, startX 1000, offsetX 700
         * and a negative velocity give page 0, so offsetX animates from 700 to 0. A zero velocity
         * snaps back to page 1.
         */
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
            if (orientation == ORIENTATION.NULL) {
                return false
            }
            if (detached) {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name,
                    "already detached: attachedToWindow = ${recyclerView.isAttachedToWindow}, view = ${recyclerView}",
                    null, "RecyclerViewPagingScrollHelper.kt", "onFling", 147
                )
                return false
            }
            var ref = Ref.IntRef()
            ref.element = computeStartPage()
            if (velocityX < 0) {
                ref.element--
            } else if (velocityX > 0) {
                ref.element++
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "freq_scroll onFling ${computeStartPage()} -> ${ref.element} mStartX=$startX mOffsetX=$offsetX ${recyclerView.width} $velocityX $recyclerView",
                null, "RecyclerViewPagingScrollHelper.kt", "onFling", 160
            )

            val pageCount = (recyclerView.layoutManager as PageLayoutManager?)?.pageCount ?: 0
            // For example, pageCount 3 and page 3 become page 2; a pageCount of 0 skips this
            // clamp.
            if (pageCount > 0 && ref.element > pageCount - 1) {
                ref.element = pageCount - 1
            }
            var endPoint: Int = ref.element * recyclerView.width

            var startPoint = offsetX
            // Clamps the pixel target below page 0; the page index is already limited to the last page.
            if (endPoint < 0) {
                endPoint = 0
            }
            // Already at the target, the fling is consumed with no animation and no
            // onPageSelected, which also ends the idle snap when a drag stops exactly on a page
            // edge.
            if (startPoint == endPoint) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name,
                    "startPoint == endPoint = $startPoint velocityX=$velocityX mAnimator=$animator",
                    null, "RecyclerViewPagingScrollHelper.kt", "onFling", 173
                )
                return true
            }
            if (animator == null) {
                animator = ValueAnimator.ofInt(startPoint, endPoint).apply {
                    duration = DURATION_TIME.toLong()
                    addUpdateListener {
                        if (detached) {
                            LoggerHolder.log(
                                1, LogTag.DEFAULT.name,
                                "already detached: attachedToWindow = ${recyclerView.isAttachedToWindow}, view = ${recyclerView}",
                                null, "RecyclerViewPagingScrollHelper.kt", "onFling\$lambda\$6\$lambda\$5", 184
                            )
                            return@addUpdateListener
                        }
                        // The width is compared with the value saved in onAnimationStart; pixel
                        // targets computed from the old width would no longer fit the pages.
                        if (lastWidth != recyclerView.width) {
                            // 横竖屏翻转时
                            LoggerHolder.log(
                                3, LogTag.DEFAULT.name,
                                "activity rotate ${lastWidth} ${recyclerView.width}",
                                null, "RecyclerViewPagingScrollHelper.kt", "onFling\$lambda\$6\$lambda\$5", 188
                            )
                            cancel()
                            return@addUpdateListener
                        }
                        val animatedValue = it.animatedValue as Int
                        // scrollBy leads to onScrolled, which updates offsetX, so each step
                        // scrolls only the distance still left to the animated value.
                        val dx = animatedValue - offsetX
                        recyclerView.scrollBy(dx, 0)
                    }
                    // The listener holds the IntRef from the first fling. Later flings and page
                    // animations reuse this animator and update that ref with their target page.
                    pageRef = ref
                    addListener(PagingAnimatorListener(ref))
                    start()
                }
            } else {
                // Cancelling first lets the running animation's end callback report its own target
                // before the shared ref is changed to the new page.
                animator?.cancel()
                pageRef?.element = ref.element
                animator?.setIntValues(startPoint, endPoint)
                animator?.start()
            }

            return true
        }
    }

    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // SCROLL_STATE_IDLE is reached after a drag or a native settle ends.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && orientation != ORIENTATION.NULL) {
                pageListener?.onScrollIdle()
                // 拖动超过半屏时翻到相邻页，否则回弹
                var velocity = 0
                // For example, with width 1000 and startX 1000, offsetX 450 differs by 550, which
                // exceeds 500, so the velocity is -1000 and the target is page 0; offsetX 600
                // differs by only 400, so the view snaps back to page 1.
                if (abs(offsetX - startX) > recyclerView.width / 2) {
                    velocity = if (offsetX - startX < 0) {
                        -FLING_SPEED
                    } else {
                        FLING_SPEED
                    }
                }
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "freq_scroll onScrollStateChanged mOffsetX=$offsetX mStartX=$startX vX=$velocity ${this@RecyclerViewPagingScrollHelper.recyclerView}",
                    null, "RecyclerViewPagingScrollHelper.kt", "onScrollStateChanged", 241
                )

                // A zero velocity still calls onFling, which animates back to the start page or
                // returns early when the view is already there.
                flingListener.onFling(velocity, 0)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // computeCurrentPage replaces this sum with the layout manager's offset whenever the
            // view has a size.
            offsetX += dx
            currentPage = computeCurrentPage()
        }
    }

    inner class TouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Only the first event of a gesture records startX; UP or CANCEL re-arms the flag for
            // the next gesture.
            if (scrollable) {
                scrollable = false
                startX = offsetX
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "freq_scroll down mOffsetX=$offsetX $recyclerView", null,
                    "RecyclerViewPagingScrollHelper.kt", "onTouch", 261
                )
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "freq_scroll up mOffsetX=$offsetX $recyclerView", null,
                    "RecyclerViewPagingScrollHelper.kt", "onTouch", 264
                )
                scrollable = true
            }
            // Returning false leaves the event to RecyclerView, so dragging keeps working.
            return false
        }
    }
}
