/*
 * Drives a bottom sheet inside a CoordinatorLayout that moves only vertically between an expanded
 * offset, a collapsed offset and, when hideable, the parent's bottom edge. onLayoutChild measures
 * the parent and child, derives those offsets and creates the ViewDragHelper, so it must run
 * before drags or animated state changes can work. Touches pass through onInterceptTouchEvent and
 * onTouchEvent into the ViewDragHelper and a shared VelocityTracker. Nested scrolls from the first
 * nested-scrolling descendant move the sheet in onNestedPreScroll. On release or scroll stop the
 * sheet settles to expanded or hidden, animated by SettleRunnable, and setStateInternal reports
 * each state change to the callback.
 */
package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.NestedScrollingChild
import androidx.core.view.ViewCompat
import androidx.customview.view.AbsSavedState
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior.PEEK_HEIGHT_AUTO
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_SETTLING
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.log.logDebug
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.max

/**
 * @see com.google.android.material.bottomsheet.BottomSheetBehavior
 */
class VerticalBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    /**
     * When true the expanded top is fitToContentsOffset, so the sheet rises only as far as its own
     * height; when false getExpandedOffset returns 0, the top of the parent.
     */
    private var fitToContents = true

    /**
     * Before the first layout viewRef is null, so only the flag and state change; the offsets are
     * derived later in onLayoutChild. Because updateCollapsedOffset returns early once
     * collapsedOffset is nonzero, toggling after a layout only changes a collapsed offset that is
     * still 0.
     */
    fun setFitToContents(fitToContents: Boolean) {
        if (this.fitToContents != fitToContents) {
            this.fitToContents = fitToContents
            if (viewRef != null) {
                updateCollapsedOffset()
            }
            // Update the current state in case fitToContents has changed
            setStateInternal(if (this.fitToContents && this.state == STATE_HALF_EXPANDED) STATE_EXPANDED else this.state)
        }
    }

    /**
     * Get the current offset of the expanded state of this bottom sheet.
     *
     * @return The expanded state offset
     */
    fun getFitToContentsOffset(): Int = fitToContentsOffset

    /**
     * Zero means "not yet derived": updateCollapsedOffset fills it only while it is 0, and
     * setPeekHeight or setCollapsedOffset can pin it to any other value.
     */
    private var collapsedOffset: Int = 0

    /**
     * Get the current offset of the collapsed state of this bottom sheet.
     *
     * @return The collapsed state offset
     */
    fun getCollapsedOffset(): Int = collapsedOffset

    override fun setCollapsedOffset(collapsedOffset: Int) {
        this.collapsedOffset = collapsedOffset
    }

    /**
     * Read by settleToState, the drag clamp, the drag range and onNestedPreScroll to decide
     * whether the sheet may go below collapsedOffset down to parentHeight.
     */
    private var hideable: Boolean = false

    /**
     * Get whether this bottom sheet can hide when it is swiped down.
     *
     * @return `true` if this bottom sheet can hide.
     * @attr ref
     * com.google.android.material.R.styleable.BottomSheetBehavior_Layout_behavior_hideable
     */
    fun getHideable(): Boolean = hideable

    override fun setHideable(hideable: Boolean) {
        this.hideable = hideable
    }

    private var skipCollapsed: Boolean = false

    /**
     * Explicit peek height in pixels; used only while peekHeightAuto is false.
     */
    private var peekHeight: Int = 0
    private var peekHeightAuto = false
    /**
     * Lazily read from the Material dimension on the first auto-peek layout, then cached.
     */
    private var peekHeightMin = 0
    private val dragCallback: ViewDragHelper.Callback = DragCallback()
    /**
     * Top of the sheet when it sits flush with the parent bottom, parentHeight minus child height,
     * floored at 0 so a sheet taller than the parent pins to the top.
     */
    private var fitToContentsOffset = 0
    private var halfExpandedOffset = 0
    private var viewDragHelper: ViewDragHelper? = null
    /**
     * Peek height actually used by the last layout, either the explicit value or the auto value
     * computed in onLayoutChild.
     */
    private var peekHeightCurrent = 0

    /**
     * Set on each layout; the weak reference lets the detached sheet view be collected while this
     * behavior lives on.
     */
    private var viewRef: WeakReference<V>? = null
    private var nestedScrollingChildRef: WeakReference<View>? = null

    private var parentHeight = 0
    private var callback: BottomSheetCallback? = null

    private var velocityTracker: VelocityTracker? = null
    /**
     * Pointer that went down inside the scrolling child; reset to the invalid id on DOWN, UP and
     * CANCEL, and compared with the drag pointer in tryCaptureView.
     */
    var activePointerId: Int = 0
        private set

    /**
     * Y of the last ACTION_DOWN, used to measure how far a move has travelled against the touch
     * slop.
     */
    private var initialY = 0

    /**
     * True when the gesture started outside the sheet and the scrolling child, or while the sheet
     * is not shown; such gestures are neither intercepted nor consumed until UP or CANCEL clears
     * the flag.
     */
    private var ignoreEvents = false

    private var lastNestedDy = 0

    /**
     * Set by onNestedPreScroll and checked in onStopNestedScroll, so a settle runs only after a
     * scroll this behavior actually handled.
     */
    private var scrollHandled = false

    /**
     * True from a DOWN inside the nested-scrolling child until UP or CANCEL; it blocks drag
     * capture and is passed along with each state change to the callback.
     */
    var isTouchingScrollingChild = false
        private set

    /**
     * Holds siblings' original importantForAccessibility values while the sheet is expanded; null
     * whenever nothing is saved.
     */
    private var importantForAccessibilityMap: MutableMap<View, Int>? = null

    /**
     * Starts collapsed; DRAGGING and SETTLING are transient values that are never restored from
     * saved state.
     */
    private var state = STATE_COLLAPSED

    fun getState(): Int = state

    fun getViewDragHelper(): ViewDragHelper? = viewDragHelper

    private var maxFlingVelocity = 0f

    /**
     * Sets the height of the collapsed bottom sheet in pixels, or [PEEK_HEIGHT_AUTO]
     * to configure the sheet to peek automatically at 16:9 ratio keyline.
     * Negative heights are clamped to 0.
     *
     * @attr ref
     * com.google.android.material.R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight
     */
    fun setPeekHeight(peekHeight: Int) {
        // Becomes true only when the peek setting really changes, so an unchanged value does not
        // request a layout.
        var layout = false
        if (peekHeight == PEEK_HEIGHT_AUTO) {
            if (!peekHeightAuto) {
                peekHeightAuto = true
                layout = true
            }
        } else if (peekHeightAuto || this.peekHeight != peekHeight) {
            peekHeightAuto = false
            this.peekHeight = max(0, peekHeight)
            // Writing collapsedOffset directly makes it nonzero, so updateCollapsedOffset will not
            // recompute it from peekHeightCurrent on later layouts. For example, parentHeight 2000
            // and peek 300 give 1700.
            // Before the first layout parentHeight is unknown, so onLayoutChild computes it instead.
            if (viewRef != null) {
                // collapsedOffset is computed from the argument itself, while peekHeight above is
                // stored clamped to at least 0.
                collapsedOffset = parentHeight - peekHeight
            }
            layout = true
        }
        // Trigger a layout to recompute state
        if (layout && state == STATE_COLLAPSED) {
            // A layout is requested only while collapsed, since only that state's position depends
            // on the peek height.
            viewRef?.get()?.requestLayout()
        }
    }

    /**
     * 手动约束Behavior设置state
     */
    override fun setState(state: Int) {
        // Before the first layout only COLLAPSED, EXPANDED, HALF_EXPANDED and, if hideable, HIDDEN
        // are recorded, and no callback fires. Once laid out, the move waits for the next frame
        // when the parent has a pending layout, so settleToState uses the offsets of the new
        // layout.
        if (state == this.state) {
            return
        }
        val ref = viewRef
        if (ref == null) {
            if (state == STATE_COLLAPSED || state == STATE_EXPANDED ||
                state == STATE_HALF_EXPANDED || hideable && state == STATE_HIDDEN
            ) {
                this.state = state
            }
            return
        }
        // A collected view leaves the state unchanged.
        val view: View = ref.get() ?: return

        if (view.parent != null && view.parent.isLayoutRequested && ViewCompat.isAttachedToWindow(
                view
            )
        ) {
            view.post { settleToState(view, state) }
        } else {
            settleToState(view, state)
        }
    }

    // region 其他包装函数、类
    constructor() : super()

    /**
     * Constructor used when inflating from layout attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        // The raw value is peeked first so the PEEK_HEIGHT_AUTO marker is passed through as-is
        // rather than converted as a dimension; a missing attribute also falls back to auto
        // through the default of getDimensionPixelSize.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.BottomSheetBehavior_Layout
        )
        val value = typedArray.peekValue(R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight)
        if (value != null && value.data == PEEK_HEIGHT_AUTO) {
            setPeekHeight(value.data)
        } else {
            setPeekHeight(
                typedArray.getDimensionPixelSize(
                    R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, PEEK_HEIGHT_AUTO
                )
            )
        }
        setHideable(
            typedArray.getBoolean(R.styleable.BottomSheetBehavior_Layout_behavior_hideable, false)
        )
        setFitToContents(
            typedArray.getBoolean(R.styleable.BottomSheetBehavior_Layout_behavior_fitToContents, true)
        )
        skipCollapsed =
            typedArray.getBoolean(R.styleable.BottomSheetBehavior_Layout_behavior_skipCollapsed, false)
        typedArray.recycle()
        // Scaled to the device density by ViewConfiguration.
        maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
    }

    /**
     * Keeps a single callback, replacing any earlier one; it receives state changes, slide
     * fractions and the end of every settle animation.
     */
    @Override
    override fun setBottomSheetCallback(callback: BottomSheetCallback?) {
        this.callback = callback
    }

    /**
     * On expand, each sibling's current importantForAccessibility is saved and replaced with
     * NO_HIDE_DESCENDANTS, so accessibility services focus on the sheet. A non-null map makes a
     * second expand return early and keeps the first saved values. On collapse or hide the saved
     * values are restored and the map is dropped. Nothing happens unless the sheet's parent is a
     * CoordinatorLayout.
     */
    private fun updateImportantForAccessibility(expanded: Boolean) {
        val view = viewRef?.get() ?: return
        val viewParent = view.parent
        if (viewParent !is CoordinatorLayout) {
            return
        }
        val childCount = viewParent.childCount
        if (expanded) {
            if (importantForAccessibilityMap != null) {
                return
            }
            importantForAccessibilityMap = HashMap(childCount)
        }
        for (i in 0 until childCount) {
            val child = viewParent.getChildAt(i)
            if (child === view) {
                continue  // 跳过当前view
            }
            if (!expanded) {
                if (importantForAccessibilityMap != null && importantForAccessibilityMap!!.containsKey(
                        child
                    )
                ) {
                    ViewCompat.setImportantForAccessibility(
                        child,
                        importantForAccessibilityMap!![child]!!
                    )
                }
            } else {
                importantForAccessibilityMap!![child] = child.importantForAccessibility
                ViewCompat.setImportantForAccessibility(
                    child, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                )
            }
        }
        if (!expanded) {
            importantForAccessibilityMap = null
        }
    }

    /**
     * 设置collapsed Offset
     */
    private fun updateCollapsedOffset() {
        // Runs only while the offset is still 0. Example: parentHeight 2000, peek 300 and child
        // height 1500 give fitToContentsOffset 500 and a collapsed offset of max(1700, 500) =
        // 1700. With fitToContents the max keeps collapsed at or below expanded for short sheets.
        val level = getCollapsedOffset()
        if (level != 0) {
            return
        }
        collapsedOffset = if (fitToContents) {
            max(parentHeight - peekHeightCurrent, fitToContentsOffset)
        } else {
            parentHeight - peekHeightCurrent
        }
    }


    private fun getExpandedOffset(): Int {
        return if (fitToContents) fitToContentsOffset else 0
    }

    // 清除速度跟踪器
    private fun resetVelocityTracker() {
        // Also forgets the active pointer, so each new gesture starts without a recorded
        // scrolling-child pointer.
        activePointerId = ViewDragHelper.INVALID_POINTER
        if (velocityTracker != null) {
            velocityTracker!!.recycle()
            velocityTracker = null
        }
    }

    /**
     * 手动设置state
     */
    internal fun setStateInternal(state: Int) {
        // Repeated states are dropped, so the callback sees each change once. Only
        // HALF_EXPANDED/EXPANDED and COLLAPSED/HIDDEN touch sibling accessibility; DRAGGING and
        // SETTLING leave it as it is.
        logDebug("${TAG}setStateInternal : $state")
        if (this.state == state) {
            return
        }
        this.state = state
        if (state == STATE_HALF_EXPANDED || state == STATE_EXPANDED) {
            updateImportantForAccessibility(true)
        } else if (state == STATE_COLLAPSED || state == STATE_HIDDEN) {
            updateImportantForAccessibility(false)
        }
        // Without a live sheet view the state is still recorded, but no callback fires.
        val bottomSheet = viewRef?.get() ?: return
        if (callback != null) {
            callback?.onStateChanged(bottomSheet, state, isTouchingScrollingChild)
        }
    }


    /**
     * Maps a stable state to a target top and either animates there or jumps straight to the
     * state. DRAGGING, SETTLING, or HIDDEN on a non-hideable sheet throw IllegalArgumentException.
     */
    fun settleToState(child: View, state: Int) {
        var targetState = state
        val top: Int
        if (targetState == STATE_COLLAPSED) {
            top = getCollapsedOffset()
        } else if (targetState == STATE_HALF_EXPANDED) {
            // Example: parentHeight 2000 and child height 800 give fitToContentsOffset 1200 and
            // halfExpandedOffset 1000; since 1000 <= 1200 the sheet settles expanded at 1200
            // instead.
            if (fitToContents && halfExpandedOffset <= fitToContentsOffset) {
                // Skip to the expanded state if we would scroll past the height of the contents.
                top = fitToContentsOffset
                targetState = STATE_EXPANDED
            } else {
                top = halfExpandedOffset
            }
        } else if (targetState == STATE_EXPANDED) {
            top = getExpandedOffset()
        } else if (hideable && targetState == STATE_HIDDEN) {
            top = parentHeight
        } else {
            throw IllegalArgumentException("Illegal state argument: $targetState")
        }
        //若无法平滑移动视图就直接设置为state,否则进入STATE_SETTLING
        if (viewDragHelper == null || !viewDragHelper!!.smoothSlideViewTo(
                child, child.left, top
            )
        ) {
            // Reached before the first layout creates the helper, or when the view is already at
            // the target top.
            setStateInternal(targetState)
        } else {
            // 手动Settle的 SETTLING
            setStateInternal(STATE_SETTLING)
            // The runnable keeps stepping the helper each frame and commits targetState when
            // motion ends.
            ViewCompat.postOnAnimation(child, SettleRunnable(child, targetState))
        }
    }

    /**
     * Above collapsedOffset the fraction runs from 0 at collapsed to 1 at expanded; below it, it
     * runs from 0 down to -1 at parentHeight. Example with collapsed 1700, expanded 500 and parent
     * 2000: top 1100 gives 600/1200 = 0.5, and top 1850 gives -150/300 = -0.5.
     */
    fun dispatchOnSlide(top: Int) {
        val bottomSheet = viewRef?.get() ?: return
        if (callback != null) {
            if (top > collapsedOffset) {
                callback!!.onSlide(bottomSheet, (collapsedOffset - top).toFloat() / (parentHeight - collapsedOffset))
            } else {
                callback!!.onSlide(bottomSheet, (collapsedOffset - top).toFloat() / (collapsedOffset - getExpandedOffset()))
            }
        }
    }

    /**
     * Posted on the animation timeline and reposted while continueSettling reports motion, so the
     * sheet moves one step per frame.
     */
    private inner class SettleRunnable(
        private val view: View,
        private val targetState: Int
    ) : Runnable {
        override fun run() {
            if (viewDragHelper != null && viewDragHelper!!.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this)
                logDebug("${TAG}run ： postOnAnimation")
            } else {
                logDebug("${TAG}SettleRunnable ： $targetState")
                // The final state is set first, then onBottomSheetHidden is called whatever the
                // target state was.
                setStateInternal(targetState)
                callback?.onBottomSheetHidden()
            }
        }
    }

    /**
     * Adds the behavior state after the superclass state in the parcel; reading must follow the
     * same order.
     */
    protected class SavedState : AbsSavedState {
        val state: Int

        constructor(source: Parcel, loader: ClassLoader? = null) : super(source, loader) {
            state = source.readInt()
        }

        constructor(superState: Parcelable, state: Int) : super(superState) {
            this.state = state
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(state)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                // Uses no class loader when rebuilding the superclass state.
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    inner class DragCallback : ViewDragHelper.Callback() {

        /**
         * Refuses capture while a drag is already running or the touch began in the scrolling
         * child. When expanded, it also refuses for the scrolling child's pointer while that child
         * can still scroll toward its top, so the content scrolls first. Only the sheet view
         * itself can be captured.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            logDebug("${TAG}---------- tryCaptureView --------")
            if (state == STATE_DRAGGING) {
                logDebug("$TAG tryCaptureView ：1 false")
                return false
            }
            // 是否跟touching ViewGroup同纬度的子view那个captureView
            if (isTouchingScrollingChild) {
                logDebug("$TAG tryCaptureView ：2 false")
                return false
            }
            //展开状态下，滚动子视图仍可向上滚动时不捕获
            val scrollingChild = nestedScrollingChildRef
            if (state == STATE_EXPANDED && activePointerId == pointerId && scrollingChild != null) {
                val view = scrollingChild.get()
                if (view != null && view.canScrollVertically(-1)) {
                    logDebug("$TAG tryCaptureView ： 3 false")
                    return false
                }
            }
            //要捕获的子View是作为parent的第一个参数传入（child）
            val trycap = viewRef?.get() == child
            logDebug("$TAG tryCaptureView result ： $trycap")
            return trycap
        }

        override fun onViewDragStateChanged(state: Int) {
            // Only the DRAGGING transition is mapped here; settling and idle states are set by the
            // release logic and SettleRunnable.
            if (state == ViewDragHelper.STATE_DRAGGING) {
                logDebug("${TAG}onViewDragStateChanged : SET STATE 1")
                setStateInternal(STATE_DRAGGING)
            }
        }

        // 控制子视图的上下范围
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // Example: expanded 500, collapsed 1700, parent 2000; a drag to 1900 stops at 1700
            // unless the sheet is hideable, in which case it may reach 2000.
            return MathUtils.clamp(
                top, getExpandedOffset(), if (getHideable()) parentHeight else getCollapsedOffset()
            )
        }

        // 控制子视图的左右范围
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Returning the current left pins the sheet horizontally.
            return child.left
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            // Fires for both finger drags and helper-driven settles, so the callback tracks every
            // frame of motion.
            dispatchOnSlide(top)
        }

        /**
         * The helper-supplied velocities are ignored; the decision uses this behavior's own
         * VelocityTracker. There is no collapsed outcome here: the sheet expands unless it is
         * below collapsedOffset or flung downward, and then it hides, even when not hideable.
         */
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            var currentTop: Int
            var targetState = STATE_COLLAPSED
            val currentTop1 = releasedChild.top

            // 评估手势速度，看是否需要展开抽屉
            var speed = 0f
            var todown = false
            velocityTracker?.apply {
                // Units of 1000 give pixels per second, matching FLING_THRESHOLD_PX; positive
                // yVelocity means the finger moved down.
                computeCurrentVelocity(1000)
                logDebug(TAG + "  onViewReleased : speed : " + this.yVelocity)
                speed = this.yVelocity
                todown = speed > FLING_THRESHOLD_PX
            }
            // Example: collapsed 1700, expanded 500; release at top 1200 with speed 0 settles at
            // 500 as EXPANDED, while the same release with a fast downward fling settles at
            // parentHeight as HIDDEN.
            if (currentTop1 <= getCollapsedOffset() && !todown) {
                currentTop = getFitToContentsOffset()
                targetState = STATE_EXPANDED
            } else {
                // collapsedOffset 关闭抽屉时的y坐标 parentHeight最下方坐标
                currentTop = parentHeight
                targetState = STATE_HIDDEN
            }
            logDebug("${TAG}onViewReleased : currentTop  $currentTop1  CollapsedOffset ： ${getCollapsedOffset()}  parentHeight : $parentHeight")
            // 手动Slide
            if (getViewDragHelper() != null && getViewDragHelper()!!.settleCapturedViewAt(
                    releasedChild.left, currentTop
                )
            ) {
                // settleCapturedViewAt returned true, so motion remains and SettleRunnable
                // finishes it; otherwise the sheet is already at the target.
                setStateInternal(STATE_SETTLING)
                ViewCompat.postOnAnimation(
                    releasedChild, SettleRunnable(releasedChild, targetState)
                )
            } else {
                setStateInternal(targetState)
            }
        }

        // 子视图能滑动的范围
        override fun getViewVerticalDragRange(child: View): Int {
            // A nonzero range lets ViewDragHelper treat vertical moves as drags; it matches the
            // upper bound of the vertical clamp.
            return if (getHideable()) parentHeight else getCollapsedOffset()
        }
    }


    @Override
    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: V,
        layoutDirection: Int
    ): Boolean {
        logDebug("${TAG}onLayoutChild  current state : $state")
        // Skipping layout keeps the dragged position from being reset by the parent.
        if (state == STATE_DRAGGING) {
            // Prevent layout while the BottomSheet is being dragged.
            return true
        }
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            child.fitsSystemWindows = true
        }
        // First let the parent lay it out
        parent.onLayoutChild(child, layoutDirection)
        // All offsets below are recomputed on every layout, so later state changes use the latest
        // parent and child sizes.
        parentHeight = parent.height
        if (peekHeightAuto) {
            if (peekHeightMin == 0) {
                peekHeightMin = parent.resources.getDimensionPixelSize(
                    R.dimen.design_bottom_sheet_peek_height_min
                )
            }
            // Example: a 1080-wide, 1920-high parent gives 1920 - 607 = 1313 pixels, unless
            // peekHeightMin is larger.
            peekHeightCurrent = max(peekHeightMin, parentHeight - parent.width * 9 / 16)
        } else {
            peekHeightCurrent = peekHeight
        }
        // Offset should be between the expanded offset and the collapsed offset
        fitToContentsOffset = max(0, parentHeight - child.height)
        halfExpandedOffset = (parentHeight / 2)
        // Must follow the computations of peekHeightCurrent and fitToContentsOffset above, since
        // it reads both.
        updateCollapsedOffset()

        if (viewDragHelper == null) {
            // Created once and reused, with dragCallback supplying the capture, clamp and release
            // rules.
            viewDragHelper = ViewDragHelper.create(parent, dragCallback)
        }

        viewRef = WeakReference(child)
        // The scrolling child is searched anew on each layout, so swapped content is picked up; it
        // may wrap null if no descendant has nested scrolling enabled.
        nestedScrollingChildRef = WeakReference(findScrollingChild(child))

        return true
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout, child: V, event: MotionEvent
    ): Boolean {
        logDebug("${TAG}---------- onInterceptTouchEvent --------")
        // While the sheet is hidden, the rest of the gesture is ignored until UP or CANCEL.
        if (!child.isShown) {
            logDebug("$TAG onInterceptTouchEvent FALSE  !child.isShown()")

            ignoreEvents = true
            return false
        }
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            // Clearing on DOWN keeps velocities from an earlier gesture out of the release
            // decision.
            resetVelocityTracker()
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                logDebug("${TAG}ACTION_DOWN : ")

                val initialX = event.getX().toInt()
                initialY = event.getY().toInt()
                val scroll = nestedScrollingChildRef?.get()

                scroll?.let {
                    logDebug("${TAG}sroll child : ${child.javaClass.simpleName}")
                    logDebug("${TAG}scroll instanceof NestedScrollingChild : ${scroll is NestedScrollingChild}")
                }

                //判断Down坐落点是否在NestedScrollingChild / 滚动的子view内
                if (scroll != null && parent.isPointInChildBounds(scroll, initialX, initialY) &&
                    scroll is NestedScrollingChild
                ) {
                    // Recorded only for a DOWN inside a scrolling child that implements
                    // NestedScrollingChild, so later drags can defer to that child.
                    activePointerId = event.getPointerId(event.actionIndex)
                    logDebug("${TAG}touchingScrollingChild set true")
                    isTouchingScrollingChild = true
                }
                // The gesture is ignored only when no scrolling-child pointer was recorded and the
                // DOWN fell outside the sheet.
                ignoreEvents =
                    activePointerId == MotionEvent.INVALID_POINTER_ID && !parent.isPointInChildBounds(
                        child, initialX, initialY
                    )
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                logDebug("${TAG}ACTION_CANCEL | ACTION_UP : ")
                isTouchingScrollingChild = false
                logDebug("${TAG}touchingScrollingChild set false")
                activePointerId = MotionEvent.INVALID_POINTER_ID
                // Reset the ignore flag
                if (ignoreEvents) {
                    ignoreEvents = false
                    logDebug("$TAG onInterceptTouchEvent FALSE  3")

                    return false
                }
            }
            else -> {}
        }

        // The helper intercepts once it captures the sheet through tryCaptureView.
        if (!ignoreEvents && viewDragHelper != null && viewDragHelper!!.shouldInterceptTouchEvent(
                event
            )
        ) {
            logDebug("$TAG onInterceptTouchEvent true  !this.ignoreEvents && this.viewDragHelper != null && this.viewDragHelper.shouldInterceptTouchEvent(event)")
            return true
        }

        val scroll = nestedScrollingChildRef?.get()
        // Falls back to intercepting a vertical move beyond touch slop that lies outside the
        // scrolling child, so drags on the sheet's other areas move it even when the helper did
        // not capture.
        val result = (action == MotionEvent.ACTION_MOVE && scroll != null && !ignoreEvents && state != STATE_DRAGGING && !parent.isPointInChildBounds(
            scroll, event.x.toInt(), event.y.toInt()
        ) && viewDragHelper != null && abs(initialY - event.y) > viewDragHelper!!.touchSlop)

        logDebug("$TAG onInterceptTouchEvent result  $result")

        return result
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        logDebug(("${TAG}---------- onTouchEvent --------"))
        if (!child.isShown) {
            logDebug("$TAG onTouchEvent FALSE  !child.isShown()")
            return false
        }
        val action = event.actionMasked
        // A new DOWN during a drag is consumed so the drag is not disturbed.
        if (state == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
            logDebug("$TAG onTouchEvent TRUE : this.state == 1 && action == 0  ")
            return true
        }
        if (viewDragHelper != null) {
            viewDragHelper!!.processTouchEvent(event)
        }

        // Record the velocity
        if (action == MotionEvent.ACTION_DOWN) {
            resetVelocityTracker()
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)

        // The ViewDragHelper tries to capture only the top-most View. We have to explicitly tell it
        // to capture the bottom sheet in case it is not captured and the touch slop is passed.
        if (action == MotionEvent.ACTION_MOVE && !ignoreEvents && viewDragHelper != null) {
            if (abs(initialY - event.y) > viewDragHelper!!.touchSlop) {
                // captureChildView does not go through tryCaptureView, so the sheet is captured
                // even where that check would refuse.
                viewDragHelper!!.captureChildView(child, event.getPointerId(event.actionIndex))
            }
        }
        logDebug("$TAG onTouchEvent !this.ignoreEvent ${!ignoreEvents}")
        // Consuming the event keeps the rest of the gesture coming to this behavior.
        return !ignoreEvents
    }

    @Override
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        logDebug(("${TAG}onStartNestedScroll "))


        // Clears the record of the previous nested scroll so a stale flag cannot trigger a settle.
        lastNestedDy = 0
        scrollHandled = false
        // 评估滑动方向为nestedScrollAxes是否为垂直方向
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    @Override
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        logDebug("${TAG}onNestedPreScroll ")
        // Fling-driven nested scrolls are not used to move the sheet; only finger-driven scrolls
        // are.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            return
        }
        val scrollingChild = nestedScrollingChildRef
        if (scrollingChild == null || target != scrollingChild.get()) {
            return
        }
        val currentTop = child.top
        // Positive dy is an upward scroll, which raises the sheet by lowering its top.
        val newTop = currentTop - dy
        // Force stop at the anchor - do not go from collapsed to expanded in one scroll
        if (dy > 0) { //向上滑动
            // Example: top 600, expanded 500, dy 150 gives newTop 450; only 100 is consumed to
            // stop at 500, and the scrolling child gets the other 50.
            if (newTop < getExpandedOffset()) {
                consumed[1] = currentTop - getExpandedOffset()
                ViewCompat.offsetTopAndBottom(child, -consumed[1])
                setStateInternal(STATE_EXPANDED)
            } else {
                consumed[1] = dy
                ViewCompat.offsetTopAndBottom(child, -dy)
                logDebug("${TAG}offsetTopAndBottom 1 : SET STATE 1")
                setStateInternal(STATE_DRAGGING)
            }
        } else if (dy < 0) { // 向下滑动
            // A downward scroll moves the sheet only after the child's content reaches its top.
            if (!target.canScrollVertically(-1)) {
                if (newTop <= collapsedOffset || hideable) {
                    consumed[1] = dy
                    ViewCompat.offsetTopAndBottom(child, -dy)
                    logDebug("${TAG}offsetTopAndBottom 2: SET STATE 1")
                    setStateInternal(STATE_DRAGGING)
                } else {
                    // Example: top 1650, collapsed 1700, dy -100 gives newTop 1750; on a
                    // non-hideable sheet -50 is consumed and the sheet stops at 1700.
                    consumed[1] = currentTop - collapsedOffset
                    ViewCompat.offsetTopAndBottom(child, -consumed[1])
                    setStateInternal(STATE_COLLAPSED)
                }
            }
        }
        dispatchOnSlide(child.top)
        lastNestedDy = dy
        // Set even when this pre-scroll moved nothing, so onStopNestedScroll will still settle.
        scrollHandled = true
    }

    @Override
    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int
    ) {
        logDebug(("${TAG}onStopNestedScroll "))

        // A sheet already at the expanded offset is marked expanded without any animation.
        if (child.top == getExpandedOffset()) {
            setStateInternal(STATE_EXPANDED)
            return
        }

        val scrollingChild = nestedScrollingChildRef
        // Only scrolls from the found scrolling child that passed through onNestedPreScroll are
        // settled.
        if (scrollingChild == null || target != scrollingChild.get() || !scrollHandled) {
            return
        }
        var top: Int
        var targetState: Int
        val currentTop = child.top
        // 评估手势速度，看是否需要展开抽屉
        var speed = 0f
        var todown = false
        // Reuses the velocity last tracked from the touch events this behavior received; without a
        // tracker the gesture counts as slow.
        velocityTracker?.apply {
            computeCurrentVelocity(1000)
            logDebug("${TAG}  onViewReleased : speed : ${this.yVelocity}")
            speed = this.yVelocity
            todown = speed > FLING_THRESHOLD_PX
        }


        // Same rule as onViewReleased: expand unless below collapsed or flung downward, otherwise
        // hide.
        if (currentTop <= getCollapsedOffset() && !todown) {
            top = fitToContentsOffset
            targetState = STATE_EXPANDED
        } else {
            top = parentHeight
            targetState = STATE_HIDDEN
        }
        // smoothSlideViewTo moves a view that is not captured, and SettleRunnable drives it to the
        // end.
        if (this.viewDragHelper == null || !this.viewDragHelper!!.smoothSlideViewTo(
                child, child.left, top
            )
        ) {
            setStateInternal(targetState)
        } else {
            setStateInternal(STATE_SETTLING)
            ViewCompat.postOnAnimation(child, SettleRunnable(child, targetState))
        }
        scrollHandled = false
    }

    @Override
    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        logDebug("${TAG}onNestedPreFling")

        val scrollingChild = nestedScrollingChildRef
        // Consumes a fling from the scrolling child while the sheet is not expanded, so the
        // content does not fling under a moving sheet; when expanded, the decision goes to the
        // superclass.
        return (target === (if (scrollingChild == null) null else scrollingChild.get())
                && (state != STATE_EXPANDED || super.onNestedPreFling(
            coordinatorLayout, child, target, velocityX, velocityY
        )))
    }

    @Override
    override fun onRestoreInstanceState(
        parent: CoordinatorLayout, child: V, state: Parcelable
    ) {
        if (state is SavedState) {
            super.onRestoreInstanceState(parent, child, state.superState!!)
            // Intermediate states are restored as collapsed state
            if (state.state == STATE_DRAGGING || state.state == STATE_SETTLING) {
                this.state = STATE_COLLAPSED
            } else {
                this.state = state.state
            }
        }
    }

    @Override
    override fun onSaveInstanceState(
        parent: CoordinatorLayout, child: V
    ): Parcelable? {
        val superState = super.onSaveInstanceState(parent, child)
        // With no superclass state nothing is saved, and the sheet state is lost.
        return if (superState != null) SavedState(superState, state) else null
    }

    /**
     * 在view的子视图中找到能滚的child
     */
    @VisibleForTesting
    fun findScrollingChild(view: View?): View? {
        logDebug("${TAG}findScrollingChild")

        // Depth-first search that returns the first view with nested scrolling enabled. The view
        // passed in is returned without a visibility check, while descendants are returned only if
        // shown. A null argument throws.
        if (ViewCompat.isNestedScrollingEnabled(view!!)) {
            return view
        }
        if (view is ViewGroup) {
            var i = 0
            val count = view.childCount
            while (i < count) {
                val scrollingChild = findScrollingChild(view.getChildAt(i))
                if (scrollingChild != null && scrollingChild.isShown) {
                    logDebug("${TAG}findScrollingChild  : $scrollingChild")
                    return scrollingChild
                }
                i++
            }
        }
        return null
    }

    // endregion

    companion object {
        /**
         * Used as a prefix in every debug log line.
         */
        private val TAG = VerticalBottomSheetBehavior::class.java.simpleName

        // 向下快速滑动的速度阈值（px）
        private val FLING_THRESHOLD_PX = DensityUtil.dpToPx(800f)

        // 从CoordinatorLayout的子视图获取Behavior
        @JvmStatic
        fun <V : View> from(view: V): VerticalBottomSheetBehavior<V> {
            // Both checks use require, so a view outside a CoordinatorLayout or with another
            // behavior throws IllegalArgumentException; the final cast to V is unchecked.
            val params = view.layoutParams
            require(params is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }
            val behavior = params.behavior
            require(behavior is VerticalBottomSheetBehavior<*>) { "The view is not associated with BottomSheetBehavior" }
            return behavior as VerticalBottomSheetBehavior<V>
        }
    }

}
