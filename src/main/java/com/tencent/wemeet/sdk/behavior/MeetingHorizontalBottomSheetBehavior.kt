/*
 * Moves a sheet view inside a CoordinatorLayout along the x axis, so that its left edge sits at an
 * expanded offset, a half-expanded offset, a collapsed offset or, when hideable, the parent's
 * width. onLayoutChild measures the parent, derives those offsets and places the child for the
 * current state. It also creates the ViewDragHelper and keeps weak references to the sheet and its
 * horizontally scrolling child, so dragging and animated settling only work after the first
 * layout. Touch events flow through onInterceptTouchEvent and onTouchEvent into the helper, whose
 * ViewDragCallback decides capture, clamps the left edge and, on release, settles to expanded or
 * hidden. State changes pass through setStateInternal, which updates sibling accessibility and
 * notifies the SheetSlideCallback. SettleRunnable steps settling frame by frame, and SavedState
 * carries the state across instance-state saves.
 */
package com.tencent.wemeet.sdk.behavior

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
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

import kotlin.math.abs

/**
 * A bottom sheet behavior whose sheet slides horizontally instead of vertically.
 *
 * The behavior supports:
 * - Fit to contents mode
 * - Hideable state (swiped to the right off-screen)
 * - Collapsed, half-expanded, and expanded states (based on horizontal offset)
 *
 * In horizontal mode, the "peekHeight" becomes "peekWidth" (visible width when collapsed),
 * and the sheet slides horizontally instead of vertically.
 */
@SuppressLint("PrivateResource")
open class MeetingHorizontalBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    @Retention(AnnotationRetention.SOURCE)
    annotation class Orientation

    companion object {
        /**
         * Fling speed taken from DensityUtil.dpToPx(600f); onViewReleased compares the pointer's x
         * velocity, computed per 1000 ms, against it to detect a rightward fling.
         */
        private val FLING_VELOCITY_THRESHOLD = DensityUtil.dpToPx(600f)
    }

    /**
     * Created in the first onLayoutChild with dragCallback; null before that, so the touch
     * handlers and settling skip their helper calls.
     */
    private var dragHelper: ViewDragHelper? = null

    /**
     * Visible width of the sheet when collapsed, in pixels and never negative; it is ignored while
     * peekHeightAuto is set.
     */
    private var peekHeight = 0
    /**
     * When true, onLayoutChild derives the peek from the parent width instead of peekHeight;
     * peekHeightMin caches the resource minimum, which is read only while it is still 0.
     */
    private var peekHeightAuto = false
    private var peekHeightMin = 0

    private var skipCollapsed = false

    private var fitToContents = true

    /**
     * Peek width used to compute collapsedOffset, not the expanded position; the expanded left
     * edge comes from getExpandedOffset().
     */
    private var expandedOffset = 0

    /**
     * Left edge at which the whole child is visible against the parent's right side: parentWidth
     * minus the child width, floored at 0.
     */
    private var fitToContentsOffset = 0

    private var halfExpandedOffset = 0

    /**
     * Left edge of the collapsed sheet. calculateCollapsedOffset fills it only while it is 0 or
     * negative, so a positive value from setCollapsedOffset or setPeekHeight survives later
     * layouts.
     */
    private var collapsedOffset = 0

    private var hideable = false

    /**
     * Current sheet state, using the superclass state constants; it changes through
     * setStateInternal, or directly when no view is attached yet or on restore.
     */
    private var state = STATE_COLLAPSED

    private var draggable = true

    /**
     * Set on ACTION_DOWN when the press lands on neither the scrolling child nor the sheet; while
     * it is set, the helper is not asked to intercept and onTouchEvent returns false. Cleared on
     * UP or CANCEL in onInterceptTouchEvent.
     */
    private var touchIgnored = false

    /**
     * True from a down on the scrolling child until UP or CANCEL; tryCaptureView refuses to
     * capture the sheet while it is set, so the child scrolls instead.
     */
    private var touchingScrollingChild = false

    /**
     * Parent width from the last onLayoutChild; 0 before the first layout, and the hidden left
     * edge afterwards.
     */
    private var parentWidth = 0

    /**
     * Feeds the fling check in onViewReleased; resetTouch recycles it and the next event obtains a
     * new one.
     */
    private var velocityTracker: VelocityTracker? = null

    /**
     * Pointer that went down on the scrolling child, or INVALID_POINTER_ID; resetTouch clears it
     * at every ACTION_DOWN.
     */
    private var activePointerId = 0

    private var initialTouchX = 0
    private var initialTouchY = 0
    /**
     * Latest pointer position, compared with initialTouchX/Y in tryCaptureView to judge the drag
     * direction.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private var maxFlingVelocity = 0f

    /**
     * Weak reference to the sheet, refreshed on each layout; null before the first layout, which
     * setState uses to tell whether a view exists.
     */
    private var viewRef: WeakReference<View>? = null

    private var scrollingChildRef: WeakReference<View>? = null

    private var callback: SheetSlideCallback? = null

    /**
     * Accessibility importance each sibling had before the sheet opened, kept so it can be
     * restored on collapse or hide; null while nothing is saved.
     */
    private var expandedChildImportance: MutableMap<View, Int>? = null

    constructor() : super()

    /**
     * Reads the Material bottom sheet layout attributes, where the peek height becomes the
     * collapsed visible width.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetBehavior_Layout)
        val value = a.peekValue(R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight)
        // peekValue checks the raw attribute data, so a literal PEEK_HEIGHT_AUTO passes through
        // unchanged; any other value is read as a pixel dimension, and a missing attribute also
        // yields PEEK_HEIGHT_AUTO. parentWidth is still 0 here, so setPeekHeight leaves
        // collapsedOffset at zero or minus the peek, and the first layout recomputes it.
        setPeekHeight(
            if (value != null && value.data == PEEK_HEIGHT_AUTO) {
                value.data
            } else {
                a.getDimensionPixelSize(
                    R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, PEEK_HEIGHT_AUTO
                )
            }
        )
        setHideable(a.getBoolean(R.styleable.BottomSheetBehavior_Layout_behavior_hideable, false))
        setFitToContents(
            a.getBoolean(
                R.styleable.BottomSheetBehavior_Layout_behavior_fitToContents,
                true
            )
        )
        skipCollapsed = a.getBoolean(
            R.styleable.BottomSheetBehavior_Layout_behavior_skipCollapsed, false
        )
        a.recycle()

        maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
    }

    /**
     * Computes the collapsed left edge only when none is set yet. Example: parentWidth 1080 and a
     * peek of 300 give 780; with fitToContents and a 600-wide child, fitToContentsOffset is 480,
     * and max(780, 480) keeps 780, so the collapsed edge is never left of the fit-to-contents
     * edge.
     */
    private fun calculateCollapsedOffset() {
        if (collapsedOffset <= 0) {
            collapsedOffset =
                if (fitToContents) (parentWidth - expandedOffset).coerceAtLeast(fitToContentsOffset) else parentWidth - expandedOffset
        }
    }

    /**
     * Expanded left edge: with fitToContents it is the edge where the child is fully visible at
     * the parent's right, otherwise 0.
     */
    private fun getExpandedOffset(): Int {
        return if (fitToContents) fitToContentsOffset else 0
    }

    /**
     * Clears per-gesture tracking; it runs on each ACTION_DOWN so that velocity and pointer state
     * never carry over from an earlier gesture.
     */
    private fun resetTouch() {
        activePointerId = MotionEvent.INVALID_POINTER_ID
        lastTouchX = 0f
        lastTouchY = 0f
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /**
     * On expand, saves each sibling's accessibility importance and sets it to NO_HIDE_DESCENDANTS;
     * on collapse, restores the saved values and drops the map. Only a CoordinatorLayout parent is
     * handled, and the sheet itself is skipped.
     */
    private fun setOtherChildrenAccessibility(expand: Boolean) {
        viewRef?.let { ref ->
            val view = ref.get()
            val parent = view?.parent

            if (parent is CoordinatorLayout) {
                val childCount = parent.childCount
                if (expand) {
                    // A second expand call returns here, so the saved values are not overwritten
                    // by the NO_HIDE_DESCENDANTS set by the first call.
                    if (expandedChildImportance != null) {
                        return
                    }
                    expandedChildImportance = HashMap(childCount)
                }

                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    if (child != ref.get()) {
                        if (!expand) {
                            // Siblings added after the expand have no saved entry and are left as
                            // they are.
                            if (expandedChildImportance?.containsKey(child) == true) {
                                ViewCompat.setImportantForAccessibility(
                                    child,
                                    expandedChildImportance!![child]!!,
                                )
                            }
                        } else {
                            expandedChildImportance!![child] = child.importantForAccessibility
                            ViewCompat.setImportantForAccessibility(
                                child,
                                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                            )
                        }
                    }
                }

                if (!expand) {
                    expandedChildImportance = null
                }
            }
        }
    }

    /**
     * Wraps the superclass state together with the current sheet state; if the superclass returns
     * null, nothing is saved.
     */
    override fun onSaveInstanceState(parent: CoordinatorLayout, child: V): Parcelable? {
        val superState = super.onSaveInstanceState(parent, child)
        return superState?.let { SavedState(it, state) }
    }

    /**
     * Any other Parcelable type is ignored and the current state is left as it is; superState must
     * be non-null here.
     */
    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: V, state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(parent, child, state.superState!!)
            // Transient dragging/settling states are restored as collapsed.
            this.state = if (state.state != STATE_DRAGGING && state.state != STATE_SETTLING) {
                state.state
            } else {
                STATE_COLLAPSED
            }
        }
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        // A non-draggable sheet hands the event entirely to the superclass behavior.
        if (!draggable) {
            return super.onInterceptTouchEvent(parent, child, event)
        }

        // When the sheet is not shown the gesture is ignored, and touchIgnored stays set until an
        // UP or CANCEL clears it.
        if (!child.isShown) {
            touchIgnored = true
            logDebug("HorizontalSheetBehavioronInterceptTouchEvent  FALSE")
            return false
        }

        val action = event.actionMasked

        // The reset runs before the tracker is obtained, so the down event starts a fresh
        // VelocityTracker.
        if (action == MotionEvent.ACTION_DOWN) {
            resetTouch()
        }

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)

        when (action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                touchingScrollingChild = false
                activePointerId = MotionEvent.INVALID_POINTER_ID
                // An ignored gesture ends here without consulting the helper.
                if (touchIgnored) {
                    touchIgnored = false
                    return false
                }
            }
            MotionEvent.ACTION_DOWN -> {
                val initialX = event.x.toInt()
                initialTouchX = initialX
                val initialY = event.y.toInt()
                initialTouchY = initialY
                lastTouchX = event.x
                lastTouchY = event.y
                val scrollingChild = scrollingChildRef?.get()
                if (scrollingChild != null && parent.isPointInChildBounds(
                        scrollingChild,
                        initialX,
                        initialY
                    )
                ) {
                    activePointerId = event.getPointerId(event.actionIndex)
                    touchingScrollingChild = true
                }
                // After resetTouch, activePointerId stays INVALID unless the down landed on the
                // scrolling child, so the gesture is ignored only when it starts outside both the
                // scrolling child and the sheet.
                touchIgnored =
                    activePointerId == MotionEvent.INVALID_POINTER_ID && !parent.isPointInChildBounds(
                        child,
                        initialTouchX,
                        initialTouchY
                    )
            }
            MotionEvent.ACTION_MOVE -> {
                lastTouchX = event.x
                lastTouchY = event.y
            }
        }
        // The helper may call tryCaptureView while it decides; returning true hands the rest of
        // the gesture to onTouchEvent.
        if (!touchIgnored && dragHelper?.shouldInterceptTouchEvent(event) == true) {
            logDebug("HorizontalSheetBehavioronInterceptTouchEvent  TRUE")
            return true
        }

        // Fallback: intercepts a move outside the scrolling child once it has travelled more than
        // the touch slop horizontally from the down point, unless a drag is already running.
        // Example: with a slop of 16 px, a down at x 100 followed by a move to x 120 qualifies.
        val scrollingChild = scrollingChildRef?.get()
        val result = action == MotionEvent.ACTION_MOVE && scrollingChild != null &&
                state != STATE_DRAGGING && !touchIgnored && !parent.isPointInChildBounds(
            scrollingChild, event.x.toInt(), event.y.toInt()
        ) && dragHelper?.let { helper ->
            abs(initialTouchX - event.x) > helper.touchSlop
        } == true
        logDebug("HorizontalSheetBehavioronInterceptTouchEvent  result : $result")
        return result
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        // Same fallback to the superclass as in onInterceptTouchEvent when dragging is disabled.
        if (!draggable) {
            return super.onTouchEvent(parent, child, event)
        }

        if (!child.isShown) {
            logDebug("HorizontalSheetBehavioronTouchEvent  :  false ")
            return false
        }

        val action = event.actionMasked

        // A new down during an active drag is consumed without reaching the helper.
        if (state == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
            logDebug("HorizontalSheetBehavioronTouchEvent  :  true ")
            return true
        }

        lastTouchX = event.x
        lastTouchY = event.y
        // The helper sees every event before resetTouch runs for ACTION_DOWN, so the reset does
        // not affect the helper's own tracking.
        dragHelper?.processTouchEvent(event)

        if (action == MotionEvent.ACTION_DOWN) {
            resetTouch()
        }

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)

        // Captures the sheet by hand once a move passes the horizontal slop and tryCaptureView
        // accepts it, which starts a drag even when the helper has not captured on its own.
        if (dragHelper != null && action == MotionEvent.ACTION_MOVE && !touchIgnored) {
            if (Math.abs(initialTouchX - event.x) > dragHelper!!.touchSlop &&
                dragCallback.tryCaptureView(child, event.getPointerId(event.actionIndex))
            ) {
                dragHelper!!.captureChildView(child, event.getPointerId(event.actionIndex))
            }
        }

        // Consumes the rest of the gesture unless onInterceptTouchEvent flagged it as ignored.
        val result = !touchIgnored
        logDebug("HorizontalSheetBehavioronTouchEvent  :  result $result")
        return result
    }

    /**
     * Keeps the callback only if it is a SheetSlideCallback; any other type, or null, clears the
     * stored callback, and then no slide, state or settle events are sent.
     */
    override fun setBottomSheetCallback(bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback?) {
        callback = bottomSheetCallback as? SheetSlideCallback
    }

    /**
     * A positive value is kept by calculateCollapsedOffset; 0 or less lets the next layout
     * recompute it.
     */
    override fun setCollapsedOffset(collapsedOffset: Int) {
        this.collapsedOffset = collapsedOffset
    }

    /**
     * Final, so the constructor's call cannot dispatch to a subclass override. It only stores the
     * flag and leaves the current position and state unchanged.
     */
    final override fun setHideable(hideable: Boolean) {
        this.hideable = hideable
    }

    /**
     * Reports the left edge to onTopChanged and a slide fraction to onSlide: 1 at expanded, 0 at
     * collapsed, and down to -1 at the parent width. Example: parentWidth 1080, collapsedOffset
     * 780, expanded 480; left 630 gives (780-630)/(780-480) = 0.5, and left 930 gives
     * (780-930)/(1080-780) = -0.5. Nothing is sent before the first layout or without a callback.
     */
    fun dispatchOnSlide(top: Int) {

        logDebug("HorizontalSheetBehaviordispatchOnSlide  :  top $top")

        viewRef?.get()?.let { bottomSheet ->
            callback?.let { cb ->
                cb.onTopChanged(top)
                if (top > collapsedOffset) {
                    // This divisor is the distance from the collapsed offset to fully hidden.
                    val slideOffset =
                        (collapsedOffset - top).toFloat() / (parentWidth - collapsedOffset)
                    cb.onSlide(bottomSheet, slideOffset)
                } else {
                    val slideOffset =
                        (collapsedOffset - top).toFloat() / (collapsedOffset - getExpandedOffset())
                    cb.onSlide(bottomSheet, slideOffset)
                }
            }
        }
    }

    /**
     * Depth-first search for a scrolling descendant. The view passed in is returned whenever
     * nested scrolling is enabled on it. A view found by recursion is accepted only if it is shown
     * and can scroll horizontally in either direction; otherwise the search moves on to the next
     * sibling. The descendants of a nested-scrolling view are never searched, and a null view
     * throws.
     */
    fun findScrollingChild(view: View?): View? {
        if (ViewCompat.isNestedScrollingEnabled(view!!)) {
            return view
        }
        if (view is ViewGroup) {
            val group = view
            var i = 0
            val count = group.childCount
            while (i < count) {
                val scrollingChild = findScrollingChild(group.getChildAt(i))
                if (scrollingChild != null) {
                    if (scrollingChild.isShown &&
                        (scrollingChild.canScrollHorizontally(1) ||
                                scrollingChild.canScrollHorizontally(-1))
                    ) {
                        return scrollingChild
                    }
                }
                i++
            }
        }
        return null
    }

    /**
     * ViewDragCallback reads most of its inputs through these accessors.
     */
    fun getActivePointerId() = activePointerId

    fun getFitToContentsOffset() = fitToContentsOffset

    fun getHalfExpandedOffset() = halfExpandedOffset

    fun getCollapsedOffset() = collapsedOffset

    fun isHideable() = hideable

    fun getState() = state

    /**
     * Before the first layout, only collapsed, expanded, half-expanded, or hidden when hideable
     * are stored, and other values are dropped. Once laid out, the state is reached by animation
     * through startSettlingAnimation, which throws for values it cannot map; if the sheet has been
     * collected, nothing happens.
     */
    override fun setState(state: Int) {
        if (state == this.state) {
            return
        }
        val viewRef = viewRef
        if (viewRef == null) {
            if (state == STATE_COLLAPSED ||
                state == STATE_EXPANDED ||
                state == STATE_HALF_EXPANDED ||
                (hideable && state == STATE_HIDDEN)
            ) {
                this.state = state
                return
            }
        } else {
            val child = viewRef.get()
            if (child != null) {
                val parent = child.parent
                // While the parent still has a layout pending, the animation is posted so that it
                // runs after the offsets have been recomputed.
                if (parent != null && parent.isLayoutRequested &&
                    ViewCompat.isAttachedToWindow(child)
                ) {
                    child.post { startSettlingAnimation(child, state) }
                } else {
                    startSettlingAnimation(child, state)
                }
            }
        }
    }

    fun getScrollingChildRef() = scrollingChildRef

    fun getParentWidth() = parentWidth

    fun isTouchingScrollingChild() = touchingScrollingChild

    fun getDragHelper() = dragHelper

    fun getViewRef() = viewRef

    /**
     * 设置Behavior是否可拖拽.
     * @param enable true:拖拽生效,false:拖拽被拦截
     */
    fun setDraggable(enable: Boolean) {
        draggable = enable
    }

    /**
     * Sets whether this bottom sheet should adjust it's dimensions to fit the its content better.
     *
     * @param fitToContents true if the width should change to fit the content of this bottom sheet.
     *                      false if the sheet should always expand to fill the parent container.
     */
    fun setFitToContents(fitToContents: Boolean) {
        if (this.fitToContents != fitToContents) {
            this.fitToContents = fitToContents

            // If sheet is already laid out, recalculate the collapsed offset based on new setting.
            // Otherwise, let onLayoutChild handle this later.
            if (viewRef != null) {
                calculateCollapsedOffset()
            }
            // Fix incorrect expanded settings depending on whether or not we are fitting sheet to
            // contents.
            setStateInternal(if (this.fitToContents && state == STATE_HALF_EXPANDED) STATE_EXPANDED else state)
        }
    }

    /**
     * Sets the height of the bottom sheet when it is collapsed.
     *
     * @param peekHeight The height of the collapsed bottom sheet in pixels, or [PEEK_HEIGHT_AUTO]
     * to configure the sheet to peek automatically at 16:9 ratio keyline.
     */
    override fun setPeekHeight(peekHeight: Int) {
        // The auto value only sets the flag, and onLayoutChild turns it into a peek later. An
        // explicit value clears the flag, floors the stored peek at 0 and sets collapsedOffset to
        // parentWidth minus the value passed in. Repeating the current value returns early.
        if (peekHeight == PEEK_HEIGHT_AUTO) {
            if (peekHeightAuto) {
                return
            }
            peekHeightAuto = true
        } else if (peekHeightAuto || this.peekHeight != peekHeight) {
            peekHeightAuto = false
            this.peekHeight = 0.coerceAtLeast(peekHeight)
            collapsedOffset = parentWidth - peekHeight
        } else {
            return
        }
        // Only a collapsed sheet is laid out again, since the peek affects only the collapsed
        // position.
        if (state == STATE_COLLAPSED) {
            viewRef?.get()?.requestLayout()
        }
    }

    /**
     * Records a state without moving the view. Half-expanded and expanded hide siblings from
     * accessibility, hidden and collapsed restore them, and dragging or settling leave them
     * unchanged; the callback also learns whether the gesture began on the scrolling child.
     * Repeating the current state returns without notifying.
     */
    fun setStateInternal(state: Int) {
        if (this.state == state) {
            return
        }
        this.state = state
        if (state == STATE_HALF_EXPANDED || state == STATE_EXPANDED) {
            setOtherChildrenAccessibility(true)
        } else if (state == STATE_HIDDEN || state == STATE_COLLAPSED) {
            setOtherChildrenAccessibility(false)
        }
        viewRef?.get()?.let { child ->
            callback?.onStateChanged(child, state, touchingScrollingChild)
        }
    }

    /**
     * A single callback instance, shared by the helper created in onLayoutChild and the manual
     * capture check in onTouchEvent.
     */
    private val dragCallback: ViewDragHelper.Callback = ViewDragCallback()

    /**
     * Lays the child out through the parent, then derives all offsets from the parent width and
     * shifts the child by the offset for the current state.
     */
    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: V,
        layoutDirection: Int
    ): Boolean {

        logDebug("HorizontalSheetBehavioronLayoutChild  child : ${child.javaClass.simpleName}  layoutDirection : $layoutDirection")

        // Passes fitsSystemWindows from the parent to the sheet, so window insets apply to both.
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            child.fitsSystemWindows = true
        }

        // Left edge before relayout, used to keep a dragging or settling sheet where it was.
        val savedLeft = child.left

        parent.onLayoutChild(child, layoutDirection)

        parentWidth = parent.width

        logDebug("HorizontalSheetBehaviorPARENT WIDTH : ${parent.width}")

        // Auto peek is the larger of the resource minimum and parentWidth minus 9/16 of the parent
        // width. Example: a width of 1600 gives 1600 - 900 = 700 unless the minimum is larger.
        if (peekHeightAuto) {
            if (peekHeightMin == 0) {
                peekHeightMin = parent.resources.getDimensionPixelSize(
                    R.dimen.design_bottom_sheet_peek_height_min
                )
            }
            expandedOffset =
                peekHeightMin.coerceAtLeast(parentWidth - parent.width * 9 / 16)
        } else {
            expandedOffset = peekHeight
        }
        // Example: a parent of 1080 and a child of 600 give fitToContentsOffset 480 and
        // halfExpandedOffset 540.
        fitToContentsOffset = 0.coerceAtLeast(parentWidth - child.width)
        halfExpandedOffset = parentWidth / 2
        calculateCollapsedOffset()

        // offsetLeftAndRight shifts relative to where the parent just placed the child. A hidden
        // state on a non-hideable sheet gets no shift, and dragging or settling shift by the
        // difference to savedLeft, which restores the position the sheet had before layout.
        when (state) {
            STATE_EXPANDED -> {
                ViewCompat.offsetLeftAndRight(child, getExpandedOffset())
            }
            STATE_HALF_EXPANDED -> {
                ViewCompat.offsetLeftAndRight(child, halfExpandedOffset)
            }
            STATE_HIDDEN -> {
                if (hideable) ViewCompat.offsetLeftAndRight(child, parentWidth)
            }
            STATE_COLLAPSED -> {
                ViewCompat.offsetLeftAndRight(child, collapsedOffset)
            }
            STATE_DRAGGING, STATE_SETTLING -> {
                ViewCompat.offsetLeftAndRight(child, savedLeft - child.left)
            }
        }

        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, dragCallback)
        }

        // References are refreshed on every layout, so a replaced sheet or scrolling child is
        // picked up; the scrolling reference can hold null.
        viewRef = WeakReference(child)
        scrollingChildRef = WeakReference(findScrollingChild(child))
        return true
    }

    inner class ViewDragCallback : ViewDragHelper.Callback() {

        /**
         * Every movement by the helper, whether dragging or settling, is forwarded as the new left
         * edge.
         */
        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            logDebug("HorizontalSheetBehavioronViewPositionChanged : changedView : ${changedView.javaClass.simpleName} left : $left top : $top dx : $dx dy : $dy")
            dispatchOnSlide(left)
        }

        /**
         * Only the transition into dragging is forwarded; the settling and final states are set by
         * onViewReleased, startSettlingAnimation and SettleRunnable.
         */
        override fun onViewDragStateChanged(state: Int) {
            logDebug("HorizontalSheetBehavioronViewDragStateChanged : state : $state")
            if (state == STATE_DRAGGING) {
                setStateInternal(STATE_DRAGGING)
            }
        }

        /**
         * Refuses capture during an existing drag, while the gesture began on the scrolling child,
         * for an expanded sheet whose scrolling child can still scroll left under the same
         * pointer, and for any view other than the sheet. Otherwise it needs horizontal travel of
         * at least the slop and a mostly horizontal direction.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            logDebug("HorizontalSheetBehaviortryCaptureView : STATE : ${getState()}")
            if (getState() == STATE_DRAGGING) {
                logDebug("HorizontalSheetBehaviortryCaptureView : return false : state == 1")
                return false
            }
            if (isTouchingScrollingChild()) {
                logDebug("HorizontalSheetBehaviortryCaptureView : return false : touchingScrollingChild")
                return false
            }

            val state = getState()
            if (state == STATE_EXPANDED && getActivePointerId() == pointerId) {
                val scroll = getScrollingChildRef()?.get()
                if (scroll != null && scroll.canScrollHorizontally(-1)) {
                    logDebug("HorizontalSheetBehaviortryCaptureView : return false : scroll can scroll horizontally")
                    return false
                }
            }

            val targetChild = getViewRef()?.get()
            if (targetChild != child) {
                logDebug("HorizontalSheetBehaviortryCaptureView : return false : not target child")
                return false
            }

            val horizontalMovement = lastTouchX - initialTouchX
            val verticalMovement = lastTouchY - initialTouchY
            val horizontalDrag = abs(horizontalMovement)
            val verticalDrag = abs(verticalMovement)

            val touchSlop = getDragHelper()?.touchSlop?.toFloat() ?: 0f
            // Travel below the slop is refused. For the direction test: dx 40 and dy 15 give a
            // ratio of about 2.7 and capture, while dx 40 and dy 25 give 1.6 and are refused; a
            // vertical travel under 1 px captures once past the slop, which also avoids dividing
            // by zero.
            if (horizontalDrag < touchSlop) {
                logDebug("HorizontalSheetBehaviortryCaptureView : return false : movement too small, dx=$horizontalMovement")
                return false
            }

            // Only capture drags that are mostly horizontal.
            if (verticalDrag < 1.0f || horizontalDrag / verticalDrag > 2.0f) {
                logDebug("HorizontalSheetBehaviortryCaptureView : return true : horizontal drag confirmed, dx=$horizontalMovement, dy=$verticalMovement")
                return true
            }

            logDebug("HorizontalSheetBehaviortryCaptureView : return false : not horizontal drag, dx=$horizontalMovement, dy=$verticalMovement, ratio=${horizontalDrag / verticalDrag}")
            return false
        }

        /**
         * Keeps the left edge between the expanded offset and either the parent width when
         * hideable or the collapsed offset. Example: expanded 480 and collapsed 780 on a
         * non-hideable sheet turn a proposed left of 900 into 780 and a proposed left of 300 into
         * 480.
         */
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            logDebug("HorizontalSheetBehaviorclampViewPositionHorizontal child : ${child.javaClass.simpleName}   left  : $left  dx : $dx")
            return MathUtils.clamp(
                left,
                getExpandedOffset(),
                if (isHideable()) getParentWidth() else getCollapsedOffset()
            )
        }

        /**
         * ViewDragHelper consults this range when it checks whether a move over the sheet has
         * passed the touch slop.
         */
        override fun getViewHorizontalDragRange(child: View): Int {
            logDebug("HorizontalSheetBehaviorgetViewHorizontalDragRange  parentWidth : ${getParentWidth()}  collapsedOffset : ${getCollapsedOffset()}")
            return if (isHideable()) getParentWidth() else getCollapsedOffset()
        }

        /**
         * Uses the behavior's own VelocityTracker rather than xvel. Example: with collapsedOffset
         * 780 on a hideable sheet, a release at 700 without a fling settles expanded, a release at
         * 700 with a fast rightward fling hides, and a release at 900 hides whatever the speed.
         */
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            logDebug("HorizontalSheetBehavioronViewReleased : releasedChild : ${releasedChild.javaClass.simpleName}  xvel : $xvel yvel : $yvel")

            val left = releasedChild.left

            var flingToRight = false
            velocityTracker?.let {
                it.computeCurrentVelocity(1000)
                logDebug("HorizontalSheetBehavior  onViewReleased : speed : ${it.xVelocity}")
                flingToRight = it.xVelocity > FLING_VELOCITY_THRESHOLD
            }

            val targetLeft: Int
            val targetState: Int
            // Release has only two outcomes, expanded or hidden; collapsed and half-expanded are
            // never chosen here. A sheet left of or at the collapsed offset stays open unless it is
            // hideable and the pointer moved right faster than the threshold, and anything further
            // right (only reachable when hideable) is hidden.
            if (left <= getCollapsedOffset() && !(flingToRight && isHideable())) {
                targetLeft = getExpandedOffset()
                targetState = STATE_EXPANDED
            } else {
                targetLeft = getParentWidth()
                targetState = STATE_HIDDEN
            }

            // settleCapturedViewAt keeps the current top. When it starts motion, the state is
            // SETTLING until SettleRunnable finishes; without a helper, or with no distance to
            // cover, the target state is set immediately.
            dragHelper?.let { helper ->
                if (helper.settleCapturedViewAt(targetLeft, releasedChild.top)) {
                    setStateInternal(STATE_SETTLING)
                    ViewCompat.postOnAnimation(
                        releasedChild,
                        SettleRunnable(releasedChild, targetState)
                    )
                } else {
                    setStateInternal(targetState)
                }
            } ?: run {
                setStateInternal(targetState)
            }

            logDebug("HorizontalSheetBehaviortargetState : $targetState  halfExpandedOffset : ${getHalfExpandedOffset()}   collapsedOffset : ${getCollapsedOffset()}  left : $left")
        }
    }

    /**
     * Maps a requested state to a target left edge. In fit-to-contents mode, half-expanded becomes
     * expanded when the half point is not left of the fit-to-contents edge. Example: a parent of
     * 1080 and a 400-wide child give 540 ≤ 680, so the sheet expands to 680, while a 700-wide
     * child gives 380 and half-expanded stays at 540. Dragging, settling, and hidden on a
     * non-hideable sheet throw.
     */
    fun startSettlingAnimation(child: View, state: Int) {

        logDebug("HorizontalSheetBehaviorstartSettlingAnimation  :  child ${child.javaClass.simpleName}  state :  $state")

        val targetLeft: Int
        var resultState = state
        if (state == STATE_COLLAPSED) {
            targetLeft = collapsedOffset
        } else if (state == STATE_HALF_EXPANDED) {
            if (fitToContents && getHalfExpandedOffset() <= fitToContentsOffset) {
                resultState = STATE_EXPANDED
                targetLeft = fitToContentsOffset
            } else {
                targetLeft = getHalfExpandedOffset()
            }
        } else if (state == STATE_EXPANDED) {
            targetLeft = getExpandedOffset()
        } else if (hideable && state == STATE_HIDDEN) {
            targetLeft = parentWidth
        } else {
            throw IllegalArgumentException("Illegal state argument: $state")
        }

        // If the helper starts a settle, the state becomes SETTLING and SettleRunnable delivers
        // resultState when the settle ends; otherwise resultState applies at once.
        if (dragHelper?.smoothSlideViewTo(child, child.left, targetLeft) == true) {
            setStateInternal(STATE_SETTLING)
            ViewCompat.postOnAnimation(child, SettleRunnable(child, resultState))
        } else {
            setStateInternal(resultState)
        }
    }

    /**
     * Advances the helper's settle once per animation frame and reposts itself while
     * continueSettling reports more motion, then sets the target state and calls onSettled. With
     * no helper it finishes on its first run.
     */
    private inner class SettleRunnable internal constructor(
        private val view: View,
        private val targetState: Int
    ) : Runnable {
        override fun run() {
            getDragHelper()?.let {
                if (it.continueSettling(true)) {
                    ViewCompat.postOnAnimation(view, this)
                    return
                }
            }
            setStateInternal(targetState)
            callback?.onSettled()
        }
    }

    /**
     * Carries the sheet state alongside the superclass state; the int is written after the
     * superclass data and read back in the same order.
     */
    protected class SavedState : AbsSavedState {
        val state: Int

        @Suppress("DEPRECATION")
        constructor(source: Parcel) : this(source, null)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            state = source.readInt()
        }

        constructor(superState: Parcelable, state: Int) : super(superState) {
            this.state = state
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(state)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable creator; parcels are read with a null class loader.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }
}
