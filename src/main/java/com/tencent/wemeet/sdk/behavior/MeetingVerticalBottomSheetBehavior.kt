/*
 * Drives a bottom sheet inside a CoordinatorLayout: it lays the sheet out, derives the expanded,
 * half-expanded, collapsed and hidden tops, and moves the sheet either from touch drags through a
 * ViewDragHelper or from nested scrolls of a scrolling descendant. Both the drag path and the
 * nested-scroll path end the same way. They pick a target state from the release top and a
 * downward speed threshold, animate there with SettleRunnable, and report through
 * setStateInternal, which also hides sibling views from accessibility while the sheet is open.
 * States are plain ints: 1 while dragging, 2 while settling, 3 at the expanded offset, 4 at the
 * collapsed offset, 5 at the parent height and 6 at the half-expanded offset. onLayoutChild must
 * run before drags or settles do anything, because it creates the drag helper and the view
 * references; touches landing on tagged pass-through views are handed to the base class instead.
 */
package com.tencent.wemeet.sdk.behavior

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.ViewCompat
import androidx.customview.view.AbsSavedState
import com.google.android.material.R
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug
import java.lang.ref.WeakReference
import java.util.Objects
import androidx.core.math.MathUtils
import androidx.customview.widget.ViewDragHelper

/**
 * A [BottomSheetBehavior] with its own drag, nested scroll and touch pass-through handling.
 */
@SuppressLint("PrivateResource")
class MeetingVerticalBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    companion object {

        private val TAG = MeetingVerticalBottomSheetBehavior::class.java.simpleName

        /**
         * Downward speed, 800 dp converted to pixels, that a release or nested scroll must exceed
         * to send the sheet to state 5. It is compared with a VelocityTracker reading in pixels
         * per second, so a threshold of 2400 is beaten by 2500 px/s but not by 2300.
         */
        private val FLING_SPEED_THRESHOLD = DensityUtil.dp2px(800f)

        /**
         * Tags looked up with findViewWithTag under the CoordinatorLayout on every touch event; a
         * touch inside a visible view with one of these tags skips this class's drag logic.
         */
        private val touchPassThroughTags = mutableListOf(
            "ChatEmojiListView",
            "ChatInputEditText",
        )
    }

    /**
     * Peek height in pixels as last set by setPeekHeight, clamped to zero or more; only used while
     * peekHeightAuto is false.
     */
    private var peekHeight = 0
    private var peekHeightAuto = false
    /**
     * Lower bound for an automatic peek height, read from a Material dimension on the first
     * automatic layout; zero means it has not been read yet.
     */
    private var peekHeightMin = 0
    /**
     * Peek height actually used by calculateCollapsedOffset, recomputed in every onLayoutChild
     * from either peekHeight or the automatic formula.
     */
    private var peekHeightResolved = 0

    /**
     * Top of the sheet when it sits on the bottom edge at its own height, parentHeight minus child
     * height, never below zero.
     */
    private var fitToContentsOffset = 0

    private var halfExpandedOffset = 0

    /**
     * Top of the sheet in state 4. It is recomputed on layout unless collapsedOffsetFixed is set,
     * and it is the lower bound for drags when the sheet is not hideable.
     */
    private var collapsedOffset = 0
    /**
     * Set by setCollapsedOffset; once true, calculateCollapsedOffset leaves collapsedOffset alone
     * for every later layout.
     */
    private var collapsedOffsetFixed = false

    private var hideable = false
    private var viewDragHelper: ViewDragHelper? = null

    /**
     * True when a gesture began outside the sheet without touching the scrolling child. The rest
     * of that gesture is then neither intercepted nor consumed, and the flag clears on up or
     * cancel.
     */
    private var ignoreEvents = false
    private var lastNestedScrollDy = 0

    /**
     * Marks that onNestedPreScroll moved the sheet during the current nested scroll, so
     * onStopNestedScroll only settles after real movement.
     */
    private var nestedScrolled = false
    private var parentHeight = 0

    /**
     * Weak reference to the sheet, set on each layout; while it is null, setState only records the
     * state and no callback fires.
     */
    private var viewRef: WeakReference<View?>? = null

    /**
     * Weak reference to the first nested-scrolling view found in the sheet, refreshed on each
     * layout; it may wrap null when none exists.
     */
    private var nestedScrollingChildRef: WeakReference<View?>? = null

    /**
     * Receives top, slide, state and settle notifications; it stays null unless
     * setBottomSheetCallback gets a SheetSlideCallback.
     */
    private var callback: SheetSlideCallback? = null
    private var velocityTracker: VelocityTracker? = null

    /**
     * Pointer that went down on the scrolling child, or -1 after a reset or up/cancel;
     * tryCaptureView compares against it.
     */
    private var activePointerId = 0
    /**
     * Y of the last ACTION_DOWN in sheet-parent coordinates; move events are measured against it
     * to test the touch slop.
     */
    private var initialY = 0

    /**
     * True from a down on the nested-scrolling child until up or cancel; while set, tryCaptureView
     * refuses to start a drag so the child scrolls instead.
     */
    private var touchingScrollingChild = false
    /**
     * Saved accessibility importance of each sibling view while the sheet is opened, used to
     * restore them on state 4 or 5; null when nothing is saved.
     */
    private var importantForAccessibilityMap: MutableMap<View, Int>? = null

    private var fitToContents = true

    /**
     * Starts in state 4, the collapsed position.
     */
    private var state = 4

    /**
     * Switching modes recomputes the collapsed offset if the sheet is already laid out. When
     * fit-to-contents turns on while the sheet is half-expanded, the state becomes 3, because
     * half-expanded has no place of its own in that mode.
     */
    fun setFitToContents(fitToContents: Boolean) {
        if (this.fitToContents != fitToContents) {
            this.fitToContents = fitToContents

            if (viewRef != null) {
                calculateCollapsedOffset()
            }

            setStateInternal(if (this.fitToContents && this.state == 6) 3 else state)
        }
    }

    /**
     * A repeated state is ignored. Before the first layout only states 3, 4, 6, or 5 when
     * hideable, are stored, and any other value is silently dropped. After layout the sheet
     * animates through settleToState, which throws for any other state.
     */
    override fun setState(state: Int) {
        if (this.state == state) {
            return
        }

        if (this.viewRef == null) {

            if (state == 4 || state == 3 || state == 6 || (this.hideable && state == 5)) {
                this.state = state
            }
            return
        }

        // The reference can be cleared by the garbage collector, in which case the request is
        // dropped.
        val child = this.viewRef!!.get()
        if (child == null) {
            return
        }

        val parent = child.parent
        // While a layout pass is pending on an already laid out sheet, the settle is posted so it
        // uses the offsets that this layout will compute.
        if (parent != null && parent.isLayoutRequested && ViewCompat.isLaidOut(child)) {
            child.post { settleToState(child, state) }
        } else {
            settleToState(child, state)
        }
    }

    constructor()
    /**
     * Reads the Material bottom sheet attributes. Setters run before viewRef exists, so none of
     * them triggers a recompute or a layout request.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetBehavior_Layout)
        val value = typedArray.peekValue(R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight)
        // A raw value of -1 in the attribute is passed through unchanged, and setPeekHeight treats
        // -1 as automatic peek height; a missing attribute also falls back to -1.
        if (value != null && value.data == -1) {
            setPeekHeight(value.data)
        } else {
            setPeekHeight(
                typedArray.getDimensionPixelSize(R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, -1)
            )
        }
        setHideable(typedArray.getBoolean(R.styleable.BottomSheetBehavior_Layout_behavior_hideable, false))
        setFitToContents(typedArray.getBoolean(R.styleable.BottomSheetBehavior_Layout_behavior_fitToContents, true))
        this.skipCollapsed = typedArray.getBoolean(R.styleable.BottomSheetBehavior_Layout_behavior_skipCollapsed, false)
        typedArray.recycle()
        maximumFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
    }

    /**
     * Runs on every layout unless collapsedOffset was set by setCollapsedOffset, which later
     * layouts keep even if parentHeight changes.
     */
    private fun calculateCollapsedOffset() {
        if (collapsedOffsetFixed) {
            return
        }
        var offset: Int
        // With fit-to-contents the collapsed top is clamped to be no higher than
        // fitToContentsOffset. For example, a parent of 2000, a peek of 1393 and a child 500 tall
        // give 607 raw, which becomes 1500, so collapsed and expanded coincide.
        if (fitToContents) {
            offset = parentHeight - peekHeightResolved
            //The collapsed offset is never above the expanded offset
            offset = Math.max(offset, fitToContentsOffset)
        } else {
            // Without fit-to-contents the collapsed top is simply the parent height minus the
            // resolved peek height.
            offset = parentHeight - peekHeightResolved
        }
        collapsedOffset = offset
    }

    //处理通过的视图Rects
    private val touchPassThroughViews: MutableList<View> = mutableListOf()
    /**
     * Rebuilt on every touch event from touchPassThroughTags. Views that are not shown get an
     * empty Rect, which contains no point.
     */
    private val touchPassThroughRects: MutableList<Rect> = mutableListOf()

    private fun refreshTouchPassThroughRects(root: View) {
        touchPassThroughViews.clear()
        // findViewWithTag returns the first match for each tag or null; nulls are dropped, so the
        // list holds only views actually found.
        touchPassThroughTags.map { root.findViewWithTag<View>(it).takeIf { view -> Objects.nonNull(view) } }
            .filterNotNull()
            .also { touchPassThroughViews.addAll(it) }
        touchPassThroughRects.clear()
        touchPassThroughViews.map {
            val rect = Rect()
            if (it.isShown){
                it.getGlobalVisibleRect(rect)
            }
            rect
        }.also { touchPassThroughRects.addAll(it) }
    }
    //触摸点是否在范围内
    private fun isTouchInPassThroughRect(event: MotionEvent): Boolean {
        // Screen coordinates from rawX and rawY are used because the rects come from
        // getGlobalVisibleRect.
        return touchPassThroughRects.any {
            it.contains(event.rawX.toInt(), event.rawY.toInt())
        }
    }

    /**
     * Decides whether the sheet steals the gesture from its children. ViewDragHelper intercepts
     * first; otherwise, on a move, the code intercepts only when there is a scrolling child, the
     * touch lies outside that child, the sheet is not already dragging, and the finger has
     * travelled more than the touch slop from initialY.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        refreshTouchPassThroughRects(parent)
        if (touchPassThroughViews.isNotEmpty() && isTouchInPassThroughRect(ev)){
            return super.onInterceptTouchEvent(parent,child,ev)
        }

        logDebug(TAG + "---------- onInterceptTouchEvent --------", "MeetingVerticalBottomSheetBehavior.kt", "onInterceptTouchEvent", 228)
        if (!child.isShown) {
            // A hidden sheet marks the gesture ignored, so even a later up event is not
            // intercepted.
            this.ignoreEvents = true
            logDebug(TAG + "onInterceptTouchEvent FALSE  !child.isShown()", "MeetingVerticalBottomSheetBehavior.kt", "onInterceptTouchEvent", 231)
            return false
        }

        val action = ev.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts with a fresh tracker and activePointerId of -1, so the
            // velocity read on release covers only this gesture.
            resetVelocityTracker()
        }
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain()
        }
        this.velocityTracker!!.addMovement(ev)

        var seekTarget: View? = null
        when (action) {
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                logDebug(TAG + "ACTION_CANCEL | ACTION_UP : ", "MeetingVerticalBottomSheetBehavior.kt", "onInterceptTouchEvent", 264)
                this.touchingScrollingChild = false
                logDebug(TAG + "touchingScrollingChild set false", "MeetingVerticalBottomSheetBehavior.kt", "onInterceptTouchEvent", 266)
                this.activePointerId = MotionEvent.INVALID_POINTER_ID
                if (this.ignoreEvents) {
                    this.ignoreEvents = false
                    logDebug(TAG + "onInterceptTouchEvent FALSE  3", "MeetingVerticalBottomSheetBehavior.kt", "onInterceptTouchEvent", 270)
                    return false
                }
            }
            MotionEvent.ACTION_DOWN -> {
                logDebug(TAG + "ACTION_DOWN : ", "MeetingVerticalBottomSheetBehavior.kt", "onInterceptTouchEvent", 244)
                val initialX = ev.x.toInt()
                this.initialY = ev.y.toInt()

                seekTarget = if (this.nestedScrollingChildRef != null) nestedScrollingChildRef!!.get() else null

                if (seekTarget != null) {
                    logDebug(TAG + "sroll child : " + child.javaClass.simpleName, "MeetingVerticalBottomSheetBehavior.kt", "onInterceptTouchEvent", 250)
                    logDebug(TAG + "scroll instanceof NestedScrollingChild : " + (seekTarget is NestedScrollingChild), "MeetingVerticalBottomSheetBehavior.kt", "onInterceptTouchEvent", 251)
                }

                // Only a down inside a child that implements NestedScrollingChild records the
                // pointer and blocks drag capture; other children fall through to normal drag
                // handling.
                if (seekTarget != null && parent.isPointInChildBounds(seekTarget, initialX, this.initialY) && seekTarget is NestedScrollingChild) {
                    this.activePointerId = ev.getPointerId(ev.actionIndex)
                    logDebug(TAG + "touchingScrollingChild set true", "MeetingVerticalBottomSheetBehavior.kt", "onInterceptTouchEvent", 258)
                    this.touchingScrollingChild = true
                }

                // Ignored only when the down hit neither the scrolling child nor the sheet, so
                // touches on the area around the sheet pass through.
                this.ignoreEvents = this.activePointerId == -1 && !parent.isPointInChildBounds(child, initialX, this.initialY)
            }
            else -> Unit
        }

        if (!this.ignoreEvents && this.viewDragHelper != null && this.viewDragHelper!!.shouldInterceptTouchEvent(ev)) {
            logDebug(TAG + "onInterceptTouchEvent true  !this.ignoreEvents && this.viewDragHelper != null && this.viewDragHelper.shouldInterceptTouchEvent(event)", "MeetingVerticalBottomSheetBehavior.kt", "onInterceptTouchEvent", 276)
            return true
        }

        // Fetched again because the ACTION_DOWN branch is the only one that set it.
        seekTarget = if (this.nestedScrollingChildRef != null) nestedScrollingChildRef!!.get() else null

        // The negated OR reads as: intercept only if every listed condition that blocks
        // interception is false. Each one, such as not a move, no scrolling child, ignored
        // gesture, state 1, touch inside the child, no helper, or movement within slop, returns
        // false.
        val result = !(action != MotionEvent.ACTION_MOVE || seekTarget == null || this.ignoreEvents || this.state == 1 || parent.isPointInChildBounds(seekTarget as View, ev.x.toInt(), ev.y.toInt()) || this.viewDragHelper == null || Math.abs(this.initialY - ev.y) <= this.viewDragHelper!!.touchSlop)
        logDebug(TAG + "onInterceptTouchEvent result  " + result, "MeetingVerticalBottomSheetBehavior.kt", "onInterceptTouchEvent", 286)

        return result
    }

    /**
     * Drives the drag once the gesture is owned: events go to ViewDragHelper, the velocity tracker
     * is fed for release decisions, and a move beyond the slop forces capture of the sheet.
     */
    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {

        refreshTouchPassThroughRects(parent)
        if (touchPassThroughViews.isNotEmpty() && isTouchInPassThroughRect(event)){
            return super.onTouchEvent(parent,child,event)
        }

        logDebug(TAG + "---------- onTouchEvent --------", "MeetingVerticalBottomSheetBehavior.kt", "onTouchEvent", 297)
        if (!child.isShown) {
            logDebug(TAG + "onTouchEvent FALSE  !child.isShown()", "MeetingVerticalBottomSheetBehavior.kt", "onTouchEvent", 299)
            return false
        }
        val action = event.actionMasked

        // A new touch during an active drag is consumed without passing it to the helper.
        if (this.state == 1 && action == MotionEvent.ACTION_DOWN) {
            logDebug(TAG + "onTouchEvent TRUE : this.state == 1 && action == 0  ", "MeetingVerticalBottomSheetBehavior.kt", "onTouchEvent", 304)
            return true
        } else {
            try {
                if (this.viewDragHelper != null) {
                    this.viewDragHelper!!.processTouchEvent(event)
                }
            } catch (e: Exception) {
                // Exceptions from the helper are logged and swallowed, so the velocity tracking
                // and capture below still run for this event.
                LoggerHolder.log(4, LogTag.DEFAULT.name, "processTouchEvent fail", e, "MeetingVerticalBottomSheetBehavior.kt", "onTouchEvent", 311)
            }

            if (action == MotionEvent.ACTION_DOWN) {
                this.resetVelocityTracker()
            }

            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain()
            }

            this.velocityTracker!!.addMovement(event)
            if (action == MotionEvent.ACTION_MOVE && !this.ignoreEvents && this.viewDragHelper != null && Math
                    .abs(this.initialY.toFloat() - event.y) > this.viewDragHelper!!.touchSlop
            ) {
                // captureChildView bypasses tryCaptureView, so a drag that began on a spot the
                // helper would not capture still moves the sheet once the slop is passed.
                this.viewDragHelper!!.captureChildView(child, event.getPointerId(event.actionIndex))
            }

            logDebug(TAG + "onTouchEvent !this.ignoreEvent " + !this.ignoreEvents, "MeetingVerticalBottomSheetBehavior.kt", "onTouchEvent", 325)
            // Returning false for ignored gestures lets the touch go to views under the sheet.
            return !this.ignoreEvents
        }
    }

    private fun getExpandedOffset(): Int {
        // In state 3 the sheet top sits at fitToContentsOffset with fit-to-contents and at 0
        // otherwise.
        return if (this.fitToContents) this.fitToContentsOffset else 0
    }

    private fun resetVelocityTracker() {
        this.activePointerId = -1
        if (this.velocityTracker != null) {
            this.velocityTracker!!.recycle()
            this.velocityTracker = null
        }
    }

    /**
     * When expanded, each sibling of the sheet in the CoordinatorLayout has its current importance
     * stored and is then set to no-hide-descendants (4), so accessibility services see only the
     * sheet. When collapsing or hiding, stored values are restored and the map is dropped. A
     * second expand while the map exists returns at once, so the original values are not
     * overwritten.
     */
    private fun updateImportantForAccessibility(expanded: Boolean) {
        if (this.viewRef != null) {
            val viewRef1 = this.viewRef!!.get()
            val viewParent = viewRef1?.parent
            if (viewParent is CoordinatorLayout) {
                val viewCount = (viewParent as CoordinatorLayout).childCount
                if (expanded) {
                    if (this.importantForAccessibilityMap != null) {
                        return
                    }

                    this.importantForAccessibilityMap = HashMap(viewCount)
                }

                var i = 0

                while (i < viewCount) {
                    val child = viewParent.getChildAt(i)
                    if (child != viewRef!!.get()) {
                        if (expanded) {
                            this.importantForAccessibilityMap!![child] = child!!.getImportantForAccessibility()
                            ViewCompat.setImportantForAccessibility(child, 4)
                        } else if (this.importantForAccessibilityMap != null && this.importantForAccessibilityMap!!.containsKey(
                                child
                            )
                        ) {
                            val important = this.importantForAccessibilityMap!![child]!!
                            ViewCompat.setImportantForAccessibility(child, important)
                        }
                    }

                    ++i
                }

                if (!expanded) {
                    this.importantForAccessibilityMap = null
                }
            }
        }
    }

    /**
     * Wraps the base state with the current sheet state; if the base returns null, nothing is
     * saved.
     */
    override fun onSaveInstanceState(parent: CoordinatorLayout, child: V): Parcelable? {
        val superState = super.onSaveInstanceState(parent, child)
        return if (superState != null) SavedState(superState, this.state) else null
    }

    /**
     * Accepts any nested scroll that includes the vertical axis (bit 2) and resets the per-scroll
     * bookkeeping.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        logDebug(TAG + "onStartNestedScroll ", "MeetingVerticalBottomSheetBehavior.kt", "onStartNestedScroll", 332)

        this.lastNestedScrollDy = 0
        this.nestedScrolled = false
        return (axes and 2) != 0
    }

    /**
     * Moves the sheet before the scrolling child sees the scroll, but only for touch scrolls (type
     * 1, non-touch, is skipped) and only for the tracked child. Upward scrolls lift the sheet
     * until the expanded offset. Downward scrolls lower it only once the child cannot scroll
     * further up.
     */
    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        logDebug(TAG + "onNestedPreScroll ", "MeetingVerticalBottomSheetBehavior.kt", "onNestedPreScroll", 339)
        if (type != 1) {
            if (this.nestedScrollingChildRef != null) {
                if (target == this.nestedScrollingChildRef!!.get()) {
                    val currentTop = child.top
                    val newTop = currentTop - dy
                    if (dy > 0) {
                        // Clamps at the expanded top. For example, top 300, expanded 100 and dy
                        // 250 give newTop 50, so 200 is consumed, the sheet ends at 100 and the
                        // state becomes 3.
                        if (newTop < this.getExpandedOffset()) {
                            consumed[1] = currentTop - this.getExpandedOffset()
                            ViewCompat.offsetTopAndBottom(child, -consumed[1])
                            this.setStateInternal(3)
                        } else {
                            consumed[1] = dy
                            ViewCompat.offsetTopAndBottom(child, -dy)
                            logDebug(TAG + "offsetTopAndBottom 1 : SET STATE 1", "MeetingVerticalBottomSheetBehavior.kt", "onNestedPreScroll", 353)
                            this.setStateInternal(1)
                        }
                    } else if (dy < 0 && !target.canScrollVertically(-1)) {
                        // Without hideable the sheet stops at the collapsed top. For example, top
                        // 800, collapsed 900 and dy -150 give newTop 950, so consumed is -100, the
                        // sheet moves down 100 to 900 and the state becomes 4. With hideable the
                        // full dy is applied.
                        if (newTop > this.collapsedOffset && !this.hideable) {
                            consumed[1] = currentTop - this.collapsedOffset
                            ViewCompat.offsetTopAndBottom(child, -consumed[1])
                            this.setStateInternal(4)
                        } else {
                            consumed[1] = dy
                            ViewCompat.offsetTopAndBottom(child, -dy)
                            logDebug(TAG + "offsetTopAndBottom 2: SET STATE 1", "MeetingVerticalBottomSheetBehavior.kt", "onNestedPreScroll", 364)
                            this.setStateInternal(1)
                        }
                    }

                    this.dispatchOnSlide(child.top)
                    this.lastNestedScrollDy = dy
                    this.nestedScrolled = true
                }
            }
        }
    }

    /**
     * Flings of the tracked child are swallowed unless the sheet is in state 3, where the base
     * class decides. Flings from any other target are not consumed.
     */
    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: V, target: View, velocityX: Float, velocityY: Float): Boolean {
        logDebug(TAG + "onNestedPreFling", "MeetingVerticalBottomSheetBehavior.kt", "onNestedPreFling", 405)
        return if (this.nestedScrollingChildRef != null && target == this.nestedScrollingChildRef!!.get()) this.state != 3 || super.onNestedPreFling(
            coordinatorLayout,
            child,
            target,
            velocityX,
            velocityY
        ) else false
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        logDebug(TAG + "onStopNestedScroll ", "MeetingVerticalBottomSheetBehavior.kt", "onStopNestedScroll", 377)

        // A sheet resting at the expanded top is marked state 3 after any nested scroll, before
        // the target or movement checks.
        if (child.top == this.getExpandedOffset()) {
            this.setStateInternal(3)
            return
        }

        if (this.nestedScrollingChildRef == null || target !== this.nestedScrollingChildRef!!.get() || !this.nestedScrolled) {
            return
        }

        var top = child.top
        // Speed comes from the touch velocity tracker, not from the nested scroll. With no
        // tracker, the scroll counts as slow.
        val hasApex = velocityTracker?.run {
            this.computeCurrentVelocity(1000)
            logDebug(TAG + "  onViewReleased : speed : " + this@MeetingVerticalBottomSheetBehavior.velocityTracker!!.yVelocity, "MeetingVerticalBottomSheetBehavior.kt", "onStopNestedScroll", 385)

            velocityTracker!!.yVelocity > FLING_SPEED_THRESHOLD
        } ?: false
        var targetState: Int
        // Below the collapsed top, or moving down faster than the threshold, the sheet heads to
        // state 5 at the parent height. Otherwise it heads to state 3 at fitToContentsOffset.
        if (top > this.collapsedOffset || hasApex) {
            targetState = 5
        } else {
            targetState = 3
        }
        if (top <= this.collapsedOffset && !hasApex) {
            top = this.fitToContentsOffset
        } else {
            top = this.parentHeight
        }

        // smoothSlideViewTo returns true when movement remains. The state is then 2 and
        // SettleRunnable applies the target state once the animation ends.
        if (this.viewDragHelper != null && this.viewDragHelper!!.smoothSlideViewTo(child, child.left, top)) {
            this.setStateInternal(2)
            ViewCompat.postOnAnimation(child, SettleRunnable(child, targetState))
        } else {
            this.setStateInternal(targetState)
        }

        this.nestedScrolled = false
    }

    /**
     * Only a SheetSlideCallback is kept; any other callback type, or null, clears the callback.
     */
    override fun setBottomSheetCallback(bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback?) {
        this.callback = bottomSheetCallback as? SheetSlideCallback
    }

    /**
     * Pins the collapsed top; later layouts no longer recompute it, though setPeekHeight still
     * overwrites the value itself.
     */
    override fun setCollapsedOffset(collapsedOffset: Int) {
        this.collapsedOffset = collapsedOffset
        this.collapsedOffsetFixed = true
    }

    override fun setHideable(hideable: Boolean) {
        this.hideable = hideable
    }

    /**
     * Reports the raw top and a slide fraction. Above the collapsed top the fraction is the
     * distance covered toward the expanded top; below it the fraction runs negative toward the
     * parent height. With parent 2000, collapsed 1600 and expanded 400, a top of 1000 gives
     * 600/1200 = 0.5 and a top of 1800 gives -200/400 = -0.5. Float division means equal offsets
     * yield infinity or NaN instead of throwing.
     */
    fun dispatchOnSlide(top: Int) {
        val bottomSheet = if (this.viewRef != null) viewRef!!.get() else null
        if (bottomSheet != null && callback != null) {
            callback!!.onTopChanged(top)
            if (top > this.collapsedOffset) {
                callback!!.onSlide(bottomSheet, (collapsedOffset - top)
                    .toFloat() / (parentHeight - collapsedOffset).toFloat())
            } else {
                callback!!.onSlide(bottomSheet, (collapsedOffset - top)
                    .toFloat() / (collapsedOffset - getExpandedOffset()).toFloat())
            }
        }
    }

    /**
     * Depth-first search that returns the view itself if nested scrolling is enabled on it, else
     * the first shown descendant found that way. The root is returned even when not shown, and a
     * null argument throws.
     */
    fun findScrollingChild(view: View?): View? {
        logDebug(TAG + "findScrollingChild", "MeetingVerticalBottomSheetBehavior.kt", "findScrollingChild", 521)
        if (ViewCompat.isNestedScrollingEnabled(view!!)) {
            return view
        } else {
            if (view is ViewGroup) {
                val group = view as ViewGroup

                for (i in 0 until group.childCount) {
                    val scrollingChild = findScrollingChild(group.getChildAt(i))
                    if (scrollingChild != null && scrollingChild.isShown) {
                        logDebug(TAG + "findScrollingChild  : " + scrollingChild, "MeetingVerticalBottomSheetBehavior.kt", "findScrollingChild", 532)
                        return scrollingChild
                    }
                }
            }
            return null
        }
    }

    fun getActivePointerId(): Int {
        return this.activePointerId
    }

    fun getCollapsedOffset(): Int {
        return this.collapsedOffset
    }

    fun getFitToContentsOffset(): Int {
        return this.fitToContentsOffset
    }

    fun isHideable(): Boolean {
        return this.hideable
    }

    fun isTouchingScrollingChild(): Boolean {
        return this.touchingScrollingChild
    }

    fun getViewDragHelper(): ViewDragHelper? {
        return this.viewDragHelper
    }

    /**
     * -1 switches to automatic peek height. Any other value is stored clamped at zero and also
     * writes collapsedOffset from the current parentHeight, which is 0 before the first layout. A
     * layout is requested only while collapsed, so the new peek takes effect at once.
     */
    override fun setPeekHeight(peekHeight: Int) {
        if (peekHeight == -1) {
            if (this.peekHeightAuto) {
                return
            }

            this.peekHeightAuto = true
        } else {
            if (this.peekHeightAuto || this.peekHeight != peekHeight) {
                this.peekHeightAuto = false
                this.peekHeight = Math.max(0, peekHeight)
                this.collapsedOffset = this.parentHeight - peekHeight
            } else {
                return
            }
        }

        if (this.state == 4 && this.viewRef != null) {
            val view = viewRef!!.get()
            view?.requestLayout()
        }
    }

    fun getState(): Int {
        return this.state
    }

    /**
     * The only place that changes state after layout. State 3 or 6 hides siblings from
     * accessibility, state 4 or 5 restores them, and states 1 and 2 leave them alone. The callback
     * fires only on an actual change and also receives whether the gesture started on the
     * scrolling child.
     */
    internal fun setStateInternal(state: Int) {
        logDebug(TAG + "setStateInternal : $state", "MeetingVerticalBottomSheetBehavior.kt", "setStateInternal\$common_release", 474)
        if (this.state != state) {
            this.state = state
            if (state != 6 && state != 3) {
                if (state == 4 || state == 5) {
                    this.updateImportantForAccessibility(false)
                }
            } else {
                this.updateImportantForAccessibility(true)
            }

            if (this.viewRef != null) {
                val bottomSheet = viewRef!!.get()
                if (bottomSheet != null) {
                    if (this.callback != null) {
                        callback!!.onStateChanged(bottomSheet, state, this.touchingScrollingChild)
                    }
                }
            }
        }
    }

    /**
     * Maps a state to a target top and animates there. Half-expanded becomes expanded when
     * fit-to-contents puts the content top at or above the half point. For example, parent 2000
     * and child 800 give fitToContentsOffset 1200, half 1000 is at or above it, so the sheet
     * settles at 1200 in state 3. States 1 and 2, or 5 when not hideable, throw.
     */
    fun settleToState(child: View, state: Int) {
        var state = state
        var top: Int
        if (state == 4) {
            top = this.collapsedOffset
        } else if (state == 6) {
            top = this.halfExpandedOffset
            if (this.fitToContents && top <= this.fitToContentsOffset) {
                top = this.fitToContentsOffset
                state = 3
            }
        } else if (state == 3) {
            top = this.getExpandedOffset()
        } else {
            if (!this.hideable || state != 5) {
                throw java.lang.IllegalArgumentException("Illegal state argument: $state")
            }

            top = this.parentHeight
        }
        if (this.viewDragHelper != null && this.viewDragHelper!!.smoothSlideViewTo(child, child.left, top)) {
            this.setStateInternal(2)
            ViewCompat.postOnAnimation(child, SettleRunnable(child, state))
        } else {
            this.setStateInternal(state)
        }
    }

    /**
     * Recomputes all offsets from the laid-out parent and child each time, except while dragging.
     * In that case the whole layout is skipped so the parent does not move the sheet away from the
     * finger.
     */
    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        logDebug(TAG + "onLayoutChild  current state : $state", "MeetingVerticalBottomSheetBehavior.kt", "onLayoutChild", 171)

        if (this.state == 1) {
            return true
        } else {
            if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(
                    child
                )
            ) {
                // Propagates fitsSystemWindows so the sheet receives the same window insets as its
                // parent.
                child.fitsSystemWindows = true
            }
            parent.onLayoutChild(child, layoutDirection)
            this.parentHeight = parent.height
            if (this.peekHeightAuto) {
                if (this.peekHeightMin == 0) {
                    this.peekHeightMin = parent.resources.getDimensionPixelSize(R.dimen.design_bottom_sheet_peek_height_min)
                }

                // Automatic peek is the parent height minus a 16:9 area of the parent width, but
                // never below the Material minimum. For example, height 2000 and width 1080 give
                // 2000 - 607 = 1393.
                this.peekHeightResolved = Math
                    .max(this.peekHeightMin, this.parentHeight - parent.width * 9 / 16)
            } else {
                this.peekHeightResolved = this.peekHeight
            }

            this.fitToContentsOffset = Math.max(0, this.parentHeight - child.height)
            this.halfExpandedOffset = this.parentHeight / 2
            calculateCollapsedOffset()
            if (this.viewDragHelper == null) {
                // Created once and reused; the drag and settle paths all check it for null until
                // this first layout.
                this.viewDragHelper = ViewDragHelper.create(parent, this.dragCallback)
            }

            this.viewRef = WeakReference(child)
            this.nestedScrollingChildRef = WeakReference(this.findScrollingChild(child))
            return true
        }
    }

    /**
     * Only a SavedState is handled; any other Parcelable is ignored, including the base state. A
     * saved drag or settle (1 or 2) restores as collapsed, since no gesture or animation survives
     * recreation.
     */
    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: V, state: Parcelable) {
        if (state is SavedState) {
            val ss = state
            super.onRestoreInstanceState(parent, child, ss.superState!!)
            if (ss.sheetState != 1 && ss.sheetState != 2) {
                this.state = ss.sheetState
            } else {
                this.state = 4
            }
        }
    }

    private val dragCallback: ViewDragHelper.Callback = DragCallback()

    private var skipCollapsed = false
    private var maximumFlingVelocity = 0f

    /**
     * ViewDragHelper callback that decides when the sheet may be grabbed, limits its movement and
     * chooses where it lands on release.
     */
    inner class DragCallback : ViewDragHelper.Callback() {

        /**
         * Refuses capture during a drag, while the gesture started on the scrolling child, or when
         * expanded with that pointer while the child can still scroll up, so the content scrolls
         * first. Otherwise only the sheet view itself is captured.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            logDebug(TAG + "---------- tryCaptureView --------", "MeetingVerticalBottomSheetBehavior.kt", "tryCaptureView", 69)

            if (this@MeetingVerticalBottomSheetBehavior.state == 1) {
                logDebug(TAG + " tryCaptureView ：" + "1 false", "MeetingVerticalBottomSheetBehavior.kt", "tryCaptureView", 71)
                return false
            } else if (this@MeetingVerticalBottomSheetBehavior.isTouchingScrollingChild()) {
                logDebug(TAG + " tryCaptureView ：" + "2 false", "MeetingVerticalBottomSheetBehavior.kt", "tryCaptureView", 74)
                return false
            } else if (this@MeetingVerticalBottomSheetBehavior.state == 3 && this@MeetingVerticalBottomSheetBehavior.activePointerId == pointerId && this@MeetingVerticalBottomSheetBehavior.nestedScrollingChildRef != null && nestedScrollingChildRef!!.get() != null && nestedScrollingChildRef!!.get()!!
                    .canScrollVertically(-1)
            ) {
                logDebug(TAG + " tryCaptureView ：" + " 3 false", "MeetingVerticalBottomSheetBehavior.kt", "tryCaptureView", 81)
                return false
            } else {
                val result = this@MeetingVerticalBottomSheetBehavior.viewRef != null && viewRef!!.get() === child

                logDebug(TAG + " tryCaptureView result ： $result", "MeetingVerticalBottomSheetBehavior.kt", "tryCaptureView", 87)
                return result
            }
        }

        override fun onViewDragStateChanged(state: Int) {
            // Only the helper's dragging state (1) is mirrored. Idle and settling are reported
            // through onViewReleased and SettleRunnable.
            if (state == 1) {
                logDebug(TAG + "onViewDragStateChanged : SET STATE 1", "MeetingVerticalBottomSheetBehavior.kt", "onViewDragStateChanged", 98)
                this@MeetingVerticalBottomSheetBehavior.setStateInternal(1)
            }
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            this@MeetingVerticalBottomSheetBehavior.dispatchOnSlide(top)
        }

        /**
         * Ignores the helper's own velocity values and reads the touch velocity tracker instead.
         * At or above the collapsed top with no fast downward fling, the sheet settles to
         * fitToContentsOffset in state 3. Otherwise it slides to the parent height in state 5.
         */
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val top = releasedChild.top
            var targetState: Int
            val hasApex = velocityTracker?.run {
                computeCurrentVelocity(1000)
                logDebug(TAG + "  onViewReleased : speed : " + velocityTracker!!.yVelocity, "MeetingVerticalBottomSheetBehavior.kt", "onViewReleased", 108)

                velocityTracker!!.yVelocity > FLING_SPEED_THRESHOLD
            } ?: false

            if (top <= this@MeetingVerticalBottomSheetBehavior.getCollapsedOffset() && !hasApex) {
                targetState = 3
            } else {
                targetState = 5
            }

            val finalTop: Int
            if (top <= this@MeetingVerticalBottomSheetBehavior.getCollapsedOffset() && !hasApex) {
                finalTop = this@MeetingVerticalBottomSheetBehavior.getFitToContentsOffset()
            } else {
                finalTop = this@MeetingVerticalBottomSheetBehavior.parentHeight
            }

            logDebug("" + TAG + "onViewReleased : currentTop  " + top + "  CollapsedOffset ： " + this@MeetingVerticalBottomSheetBehavior.getCollapsedOffset() + "  parentHeight : " + this@MeetingVerticalBottomSheetBehavior.parentHeight, "MeetingVerticalBottomSheetBehavior.kt", "onViewReleased", 115)

            // settleCapturedViewAt returns true while movement remains; SettleRunnable then
            // advances the animation each frame.
            if (this@MeetingVerticalBottomSheetBehavior.viewDragHelper != null && viewDragHelper!!.settleCapturedViewAt(
                    releasedChild.left,
                    finalTop
                )
            ) {
                this@MeetingVerticalBottomSheetBehavior.setStateInternal(2)
                ViewCompat.postOnAnimation(releasedChild, SettleRunnable(releasedChild, targetState))
            } else {
                this@MeetingVerticalBottomSheetBehavior.setStateInternal(targetState)
            }
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Keeps the current left, so the sheet never moves sideways.
            return child.left
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // Limits drags to between the expanded top and either the parent height (hideable) or
            // the collapsed top. With expanded 400 and collapsed 1600, a drag to 1700 is held at
            // 1600 unless the sheet is hideable.
            return MathUtils.clamp(
                top,
                this@MeetingVerticalBottomSheetBehavior.getExpandedOffset(),
                if (this@MeetingVerticalBottomSheetBehavior.hideable) this@MeetingVerticalBottomSheetBehavior.parentHeight else this@MeetingVerticalBottomSheetBehavior.getCollapsedOffset()
            )
        }

        override fun getViewVerticalDragRange(child: View): Int {
            // A non-zero range is what lets ViewDragHelper treat vertical motion past the slop as
            // a drag on this view.
            return if (this@MeetingVerticalBottomSheetBehavior.hideable) this@MeetingVerticalBottomSheetBehavior.parentHeight else this@MeetingVerticalBottomSheetBehavior.getCollapsedOffset()
        }
    }

    /**
     * Posted on each animation frame while continueSettling reports remaining movement. When
     * settling ends it applies the target state and then notifies onSettled.
     */
    private inner class SettleRunnable(private val view: View, private val targetState: Int) : Runnable {
        override fun run() {
            if (this@MeetingVerticalBottomSheetBehavior.viewDragHelper != null && viewDragHelper!!.continueSettling(true)) {
                ViewCompat.postOnAnimation(this.view, this)
                logDebug(TAG + "run ： postOnAnimation", "MeetingVerticalBottomSheetBehavior.kt", "run", 655)
            } else {
                logDebug(TAG + "SettleRunnable ： " + this.targetState, "MeetingVerticalBottomSheetBehavior.kt", "run", 657)
                this@MeetingVerticalBottomSheetBehavior.setStateInternal(this.targetState)
                callback?.onSettled()
            }
        }
    }

    /**
     * Parcel layout is the base state followed by one int for the sheet state; both constructors
     * and writeToParcel keep that order.
     */
    private class SavedState : AbsSavedState {
        private val state: Int

        constructor(source: Parcel, loader: ClassLoader? = null) : super(source, loader) {
            this.state = source.readInt()
        }

        constructor(superState: Parcelable, state: Int) : super(superState) {
            this.state = state
        }

        val sheetState: Int
            get() = this.state

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(this.state)
        }

        /**
         * Rebuilds SavedState from a parcel with the default null class loader for the base state.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
