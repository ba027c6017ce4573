/*
 * Drives a CoordinatorLayout child as a vertical bottom sheet. The sheet follows touch drags
 * through a ViewDragHelper and nested scrolls from its scrolling descendant, then settles to
 * hidden or expanded when released. onLayoutChild must run first: it records the parent height,
 * derives the expanded, half-expanded and collapsed offsets, creates the drag helper and stores
 * weak references to the sheet and its scrolling child, which the touch, nested-scroll and
 * setState paths all read. State changes go through setStateInternal, which updates sibling
 * accessibility and notifies the callback. Animated moves report SETTLING until a per-frame
 * SettleRunnable delivers the final state, and SavedState keeps the sheet state across recreation.
 */
package com.tencent.wemeet.sdk.behavior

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
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug
import java.lang.ref.WeakReference

/**
 * Keeps its own copy of the peek height, hideable flag, offsets, state and callback. The
 * overridden setters write these fields, and the layout, touch and nested-scroll code below reads
 * only them.
 */
@Suppress("Deprecation")
open class VerticalBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    /**
     * Set in onLayoutChild to the peek distance from the bottom. That is the explicit peek height
     * or, when the peek height is automatic, the width-based value. updateCollapsedOffset
     * subtracts it from parentHeight.
     */
    private var expandedOffset: Int = 0
    /**
     * Top of the sheet when its whole height is visible: parentHeight minus the child's height,
     * floored at 0. The expanded position and the drag clamp use it when fitToContents is set.
     */
    private var fitToContentsOffset: Int = 0
    /**
     * Top at half expansion, equal to parentHeight / 2 from the latest layout; only settleToState
     * reads it.
     */
    private var halfExpandedOffset: Int = 0

    private var fitToContents: Boolean = true
    private var peekHeight: Int = 0
    /**
     * True when the peek height is PEEK_HEIGHT_AUTO; peekHeight then keeps its last explicit
     * value, but onLayoutChild ignores it.
     */
    private var peekHeightAuto: Boolean = false
    /**
     * Lower bound for the automatic peek distance, read from the Material dimension once and then
     * cached.
     */
    private var peekHeightMin: Int = 0
    private var hideable: Boolean = false
    private var skipCollapsed: Boolean = false

    /**
     * Current sheet state, normally changed through setStateInternal so accessibility and the
     * callback follow. setState before layout and onRestoreInstanceState assign it directly.
     */
    @Suppress("PropertyName")
    private var _state: Int = STATE_COLLAPSED

    private var viewDragHelper: ViewDragHelper? = null
    /**
     * Set on ACTION_DOWN when the touch is outside the sheet and not on the scrolling child. While
     * it is set, neither onInterceptTouchEvent nor onTouchEvent claims the gesture. It is cleared
     * on UP or CANCEL.
     */
    private var ignoreEvents: Boolean = false
    private var lastNestedScrollDy: Int = 0
    /**
     * Set by onNestedPreScroll and cleared by onStartNestedScroll and onStopNestedScroll, so the
     * stop handler settles the sheet only when it moved during that nested scroll.
     */
    private var nestedScrolled: Boolean = false
    /**
     * Parent height from the last layout. It is 0 until the first onLayoutChild, and setPeekHeight
     * uses that to tell whether a layout has happened.
     */
    private var parentHeight: Int = 0
    /**
     * Weak references, so the behavior does not keep the sheet or its scrolling descendant alive.
     * Both are replaced on every layout, and a null viewRef means no layout has happened yet.
     */
    private var viewRef: WeakReference<View>? = null
    private var scrollingChildRef: WeakReference<View>? = null
    private var callback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Shared by onInterceptTouchEvent and onTouchEvent. It is reset on each ACTION_DOWN and read
     * on release to detect a fast downward fling.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * Pointer that went down on the scrolling child, or -1 (MotionEvent.INVALID_POINTER_ID) when
     * there is none.
     */
    private var activePointerId: Int = 0
    /**
     * Y of the last ACTION_DOWN, compared against the touch slop to start a drag.
     */
    private var initialY: Int = 0
    /**
     * True between an ACTION_DOWN on the scrolling child and the following UP or CANCEL. Meanwhile
     * tryCaptureView refuses to drag the sheet, and the flag is passed to onStateChanged.
     */
    private var touchingScrollingChild: Boolean = false
    /**
     * Saved importantForAccessibility values of the sheet's siblings while they are hidden from
     * accessibility; null when nothing is hidden.
     */
    private var importantForAccessibilityMap: MutableMap<View, Int>? = null

    @Suppress("PropertyName")
    private var _collapsedOffset: Int = 0

    private val dragCallback: ViewDragHelper.Callback = DragCallback()

    /**
     * Read from ViewConfiguration, in pixels per second.
     */
    private var maximumFlingVelocity: Float = 0f

    /**
     * Creates the behavior with the field defaults: peek height 0, not hideable, fitting to
     * contents, collapsed.
     */
    constructor()

    /**
     * Reads the sheet attributes from XML. A peek height whose raw data is -1 is passed through as
     * PEEK_HEIGHT_AUTO. Any other value is resolved as a pixel dimension, with -1 when the
     * attribute is absent.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetBehavior_Layout)
        val value = a.peekValue(R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight)
        if (value != null && value.data == -1) {
            setPeekHeight(value.data)
        } else {
            setPeekHeight(a.getDimensionPixelSize(R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, -1))
        }
        setHideable(a.getBoolean(R.styleable.BottomSheetBehavior_Layout_behavior_hideable, false))
        setFitToContents(a.getBoolean(R.styleable.BottomSheetBehavior_Layout_behavior_fitToContents, true))
        skipCollapsed = a.getBoolean(R.styleable.BottomSheetBehavior_Layout_behavior_skipCollapsed, false)
        // The TypedArray has to be recycled once all attributes are read.
        a.recycle()
        maximumFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
    }

    // Computed only once; a non-zero value set earlier is kept
    private fun updateCollapsedOffset() {
        // The offset is computed once; a non-zero value from setCollapsedOffset or setPeekHeight
        // wins over later layouts, and a parent size change resets it to zero so it is computed
        // again.
        if (_collapsedOffset != 0) {
            return
        }
        // For example, parentHeight 1920, expandedOffset 300 and fitToContentsOffset 720 give
        // max(1620, 720) = 1620. The collapsed top is never placed above the top that shows the
        // whole child.
        _collapsedOffset = if (fitToContents) {
            Math.max(parentHeight - expandedOffset, fitToContentsOffset)
        } else {
            parentHeight - expandedOffset
        }
    }

    /**
     * Top of the fully expanded sheet: fitToContentsOffset when fitting to contents, otherwise the
     * parent's top edge.
     */
    private fun getExpandedOffset(): Int {
        return if (fitToContents) fitToContentsOffset else 0
    }

    /**
     * Drops the velocity history and forgets the pointer captured on the scrolling child; called
     * at every ACTION_DOWN.
     */
    private fun resetVelocityTracker() {
        activePointerId = -1
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /**
     * With expanded true, saves each sibling's importantForAccessibility and hides that sibling
     * and its descendants. With false, restores the saved values and drops the map. Does nothing
     * unless the sheet's parent is a CoordinatorLayout.
     */
    private fun updateChildrenImportantForAccessibility(expanded: Boolean) {
        val value = viewRef
        if (value == null) return
        val view = value.get()
        val parent = view?.parent
        if (parent !is CoordinatorLayout) {
            return
        }
        val childCount = parent.childCount
        if (expanded) {
            // The siblings are already hidden, so returning here keeps the saved original values
            // from being overwritten with NO_HIDE_DESCENDANTS.
            if (importantForAccessibilityMap != null) {
                return
            }
            importantForAccessibilityMap = HashMap(childCount)
        }
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // The sheet itself stays accessible.
            if (child == value.get()) {
                continue
            }
            if (!expanded) {
                // Siblings added while the others were hidden have no entry and are left
                // unchanged.
                importantForAccessibilityMap?.let {
                    if (it.containsKey(child)) {
                        val value = it[child]!!
                        ViewCompat.setImportantForAccessibility(child, value)
                    }
                }
            } else {
                val value = importantForAccessibilityMap!!
                @Suppress("UNCHECKED_CAST")
                value[child] = child.importantForAccessibility
                ViewCompat.setImportantForAccessibility(child, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
            }
        }
        // Restoring ends the hidden period, so the map is dropped and the next expansion saves
        // fresh values.
        if (!expanded) {
            importantForAccessibilityMap = null
        }
    }

    /**
     * Wraps the base state together with the sheet state; returns null if the base provides none.
     */
    override fun onSaveInstanceState(parent: CoordinatorLayout, child: V): Parcelable? {
        val parcelable = super.onSaveInstanceState(parent, child)
        parcelable?.let {
            return SavedState(it, _state)
        }
        return null
    }

    /**
     * Accepts only vertical nested scrolls, and clears the per-scroll bookkeeping so
     * onStopNestedScroll sees only this scroll's movement.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        logDebug(TAG + "onStartNestedScroll ")
        lastNestedScrollDy = 0
        nestedScrolled = false
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    /**
     * Ends a nested scroll. A sheet exactly at the expanded top is marked EXPANDED and nothing
     * else happens. Otherwise, if the sheet moved under the scrolling child, it settles the same
     * way as after a drag release.
     */
    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        logDebug(TAG + "onStopNestedScroll ")
        if (child.top == getExpandedOffset()) {
            setStateInternal(STATE_EXPANDED)
            return
        }
        scrollingChildRef?.let { scrollingChild ->
            if (target == scrollingChild.get() && nestedScrolled) {
                var targetState: Int
                val currentTop: Int = child.top
                var flingFast: Boolean = false
                velocityTracker?.run {
                    computeCurrentVelocity(1000)
                    logDebug(TAG + "  onViewReleased : speed : " + yVelocity)
                    // After computeCurrentVelocity(1000) the velocity is in pixels per second, and
                    // positive means downward, so only a fast downward fling counts.
                    flingFast = yVelocity > flingThreshold
                }
                // A sheet below the collapsed top, or flung down fast, hides; anywhere else it
                // expands. For example, with _collapsedOffset 1620 a slow release at top 1700
                // hides and at 1000 expands.
                if (currentTop > _collapsedOffset || flingFast) {
                    targetState = STATE_HIDDEN
                } else {
                    targetState = STATE_EXPANDED
                }
                // HIDDEN slides the top to parentHeight, fully off screen. EXPANDED slides it to
                // fitToContentsOffset whether or not fitToContents is set.
                val top = if (currentTop > _collapsedOffset || flingFast) {
                    parentHeight
                } else {
                    fitToContentsOffset
                }

                // smoothSlideViewTo returns true while motion remains; SettleRunnable then drives
                // it each frame and sets the target state at the end. A false result means the
                // sheet is already in place.
                if (viewDragHelper?.smoothSlideViewTo(child, child.left, top) == true) {
                    setStateInternal(STATE_SETTLING)
                    ViewCompat.postOnAnimation(child, SettleRunnable(child, targetState))
                } else {
                    setStateInternal(targetState)
                }
                nestedScrolled = false
            }
        }
    }

    /**
     * Feeds the gesture to the drag helper and tracks velocity. Returns true to keep receiving
     * events, unless the gesture was marked ignored on ACTION_DOWN.
     */
    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        logDebug(TAG + "---------- onTouchEvent --------")
        if (!child.isShown) {
            logDebug(TAG + "onTouchEvent FALSE  !child.isShown()")
            return false
        }

        val action: Int = event.actionMasked
        // A new DOWN during a drag is consumed without touching the helper or the tracker.
        if (_state == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
            logDebug(TAG + "onTouchEvent TRUE : this.state == 1 && action == 0  ")
            return true
        }

        // An exception from the helper is logged and swallowed so the touch stream continues.
        try {
            viewDragHelper?.processTouchEvent(event)
        } catch (err: Exception) {
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, "processTouchEvent fail", err,
                "VerticalBottomSheetBehavior.kt", "onTouchEvent", 278
            )
        }

        // Record the velocity
        if (action == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts with an empty velocity history and no captured
            // scrolling-child pointer.
            resetVelocityTracker()
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        // Once the finger moves more than the touch slop from initialY, the sheet is captured
        // directly, which skips tryCaptureView's checks. For example, with a slop of 16 px and
        // initialY 500, a move to y 520 captures it.
        if (action == MotionEvent.ACTION_MOVE && !ignoreEvents && viewDragHelper != null) {
            if (Math.abs(initialY - event.y) > viewDragHelper!!.touchSlop) {
                viewDragHelper!!.captureChildView(child, event.getPointerId(event.actionIndex))
            }
        }
        logDebug(TAG + "onTouchEvent !this.ignoreEvent " + !ignoreEvents)
        return !ignoreEvents
    }

    /**
     * Stores the single listener for slide, state change and settle events; a new listener
     * replaces the previous one.
     */
    override fun setBottomSheetCallback(bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback?) {
        this.callback = bottomSheetCallback
    }

    fun getCollapsedOffset(): Int = _collapsedOffset

    /**
     * A non-zero value set here is kept by updateCollapsedOffset until a change in parent height
     * resets it.
     */
    override fun setCollapsedOffset(collapsedOffset: Int) {
        this._collapsedOffset = collapsedOffset
    }

    fun isHideable(): Boolean {
        return hideable
    }

    override fun setHideable(hideable: Boolean) {
        this.hideable = hideable
    }

    /**
     * Reports slide progress measured from _collapsedOffset: 0 at the collapsed top, 1 at the
     * expanded top, negative below collapsed and -1 at parentHeight. For example, with collapsed
     * 1620, expanded 720 and parent 1920, top 1170 gives 450 / 900 = 0.5, and top 1770 gives -150
     * / 300 = -0.5.
     */
    fun dispatchOnSlide(top: Int) {
        val bottomSheet = viewRef?.get()
        if (bottomSheet != null && callback != null) {
            if (top > _collapsedOffset) {
                callback!!.onSlide(bottomSheet, (_collapsedOffset - top).toFloat() / (parentHeight - _collapsedOffset))
            } else {
                callback!!.onSlide(
                    bottomSheet,
                    (_collapsedOffset - top).toFloat() / (_collapsedOffset - getExpandedOffset())
                )
            }
        }
    }

    /**
     * Depth-first search for the first view with nested scrolling enabled. A matching descendant
     * is returned only if it is shown, but the view passed in is returned without that check. The
     * argument must not be null.
     */
    fun findScrollingChild(view: View?): View? {
        logDebug(TAG + "findScrollingChild")
        if (ViewCompat.isNestedScrollingEnabled(view!!)) {
            return view
        }
        if (view is ViewGroup) {
            val group = view
            for (i in 0 until group.childCount) {
                findScrollingChild(group.getChildAt(i))?.let {
                    if (it.isShown) {
                        logDebug(TAG + "findScrollingChild  : " + it)
                        return it
                    }
                }
            }
        }
        return null
    }

    fun getActivePointerId(): Int {
        return activePointerId
    }

    fun getFitToContentsOffset(): Int {
        return fitToContentsOffset
    }

    fun isTouchingScrollingChild(): Boolean {
        return touchingScrollingChild
    }

    fun getViewDragHelper(): ViewDragHelper? {
        return viewDragHelper
    }

    /**
     * Recomputes the collapsed offset only after a layout. Because updateCollapsedOffset keeps a
     * non-zero value, the offset changes here only if it was still 0. Also maps HALF_EXPANDED to
     * EXPANDED once fitting to contents is on.
     */
    fun setFitToContents(fitToContents: Boolean) {
        if (this.fitToContents == fitToContents) {
            return
        }
        this.fitToContents = fitToContents
        if (viewRef != null) {
            updateCollapsedOffset()
        }
        // Fix incorrect expanded settings depending on whether or not we are fitting sheet to contents.
        setStateInternal(if (this.fitToContents && _state == STATE_HALF_EXPANDED) STATE_EXPANDED else _state)
    }

    /**
     * PEEK_HEIGHT_AUTO switches to the width-based peek distance computed in onLayoutChild; any
     * other value is stored clamped at 0. The method returns early when nothing changes, and
     * otherwise relayouts the sheet only while it is collapsed. For example, after a layout with
     * parentHeight 1920, setPeekHeight(300) sets the collapsed top to 1620 at once.
     */
    override fun setPeekHeight(peekHeight: Int) {
        if (peekHeight == PEEK_HEIGHT_AUTO) {
            if (peekHeightAuto) {
                return
            }
            peekHeightAuto = true
        } else {
            if (peekHeightAuto || this.peekHeight != peekHeight) {
                peekHeightAuto = false
                this.peekHeight = Math.max(0, peekHeight)
                // Uses the unclamped argument, so a negative peek height gives an offset below the
                // parent's height while this.peekHeight is stored as 0. Before the first layout
                // parentHeight is 0, so the offset is left for updateCollapsedOffset to compute.
                if (parentHeight != 0) {
                    _collapsedOffset = parentHeight - peekHeight
                }
            } else {
                return
            }
        }
        if (_state == STATE_COLLAPSED) {
            viewRef?.let {
                it.get()?.requestLayout()
            }
        }
    }

    /**
     * Central point for state changes, and repeats are ignored. Sibling views are hidden from
     * accessibility in EXPANDED and HALF_EXPANDED, restored in HIDDEN and COLLAPSED, and left as
     * they are in DRAGGING and SETTLING. The callback is then notified if the sheet is still
     * referenced.
     */
    internal fun setStateInternal(state: Int) {
        logDebug(TAG + "setStateInternal : " + state)
        if (this._state == state) {
            return
        }
        this._state = state
        if (state == STATE_EXPANDED || state == STATE_HALF_EXPANDED) {
            updateChildrenImportantForAccessibility(true)
        } else if (state == STATE_HIDDEN || state == STATE_COLLAPSED) {
            updateChildrenImportantForAccessibility(false)
        }
        viewRef?.let {
            val sheet = it.get()
            sheet?.run {
                callback?.onStateChanged(this, state, touchingScrollingChild)
            }
        }
    }

    fun getState(): Int = _state

    /**
     * Before the first layout, only COLLAPSED, EXPANDED, HALF_EXPANDED and (when hideable) HIDDEN
     * are recorded; other values are dropped silently. After layout the sheet is animated through
     * settleToState, which throws for any other state.
     */
    @Suppress("UNNECESSARY_SAFE_CALL")
    override fun setState(state: Int) {
        if (state == _state) {
            return
        }
        if (viewRef == null) {
            // The view is not laid out yet; only record the state
            if (state == STATE_COLLAPSED || state == STATE_EXPANDED ||
                state == STATE_HALF_EXPANDED ||
                hideable && state == STATE_HIDDEN
            ) {
                this._state = state
            }
            return
        }
        // The sheet may already have been collected, in which case nothing happens.
        val child = viewRef?.get() ?: return

        // Start the animation; wait until a pending layout if there is one.
        val parent = child.parent
        // If a layout is pending on a sheet that was already laid out, the move is posted so it
        // runs after that layout has set the offsets.
        if (parent != null && parent.isLayoutRequested && ViewCompat.isLaidOut(child)) {
            child.post { settleToState(child, state) }
        } else {
            settleToState(child, state)
        }
    }

    /**
     * Maps the requested state to a target top, then either animates there or sets the state at
     * once. HIDDEN is accepted only when hideable; anything else throws IllegalArgumentException.
     */
    fun settleToState(child: View, state: Int) {
        var top: Int
        val finalState: Int
        if (state == STATE_COLLAPSED) {
            top = _collapsedOffset
            finalState = STATE_COLLAPSED
        } else if (state == STATE_HALF_EXPANDED) {
            top = halfExpandedOffset
            // For example, with parentHeight 1920 and a child 800 tall, fitToContentsOffset is
            // 1120 and halfExpandedOffset is 960. Half expansion would then show more than the
            // child, so the sheet stops expanded at 1120.
            if (fitToContents && top <= fitToContentsOffset) {
                // Skip to the expanded state if we would scroll past the height of the contents.
                finalState = STATE_EXPANDED
                top = fitToContentsOffset
            } else {
                finalState = STATE_HALF_EXPANDED
            }
        } else if (state == STATE_EXPANDED) {
            top = getExpandedOffset()
            finalState = STATE_EXPANDED
        } else if (hideable && state == STATE_HIDDEN) {
            top = parentHeight
            finalState = STATE_HIDDEN
        } else {
            throw IllegalArgumentException("Illegal state argument: $state")
        }
        if (viewDragHelper?.smoothSlideViewTo(child, child.left, top) == true) {
            setStateInternal(STATE_SETTLING)
            ViewCompat.postOnAnimation(child, SettleRunnable(child, finalState))
        } else {
            setStateInternal(finalState)
        }
    }

    /**
     * Decides whether the sheet takes the gesture from its children. ACTION_DOWN records the start
     * point, notes whether it landed on the scrolling child and marks touches outside the sheet as
     * ignored. The helper may then claim the gesture, and a vertical move past the slop outside
     * the scrolling child is claimed too.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        logDebug(TAG + "---------- onInterceptTouchEvent --------")
        if (!child.isShown) {
            // A gesture on a hidden sheet is marked ignored, which also makes onTouchEvent return
            // false.
            ignoreEvents = true
            logDebug(TAG + "onInterceptTouchEvent FALSE  !child.isShown()")
            return false
        }
        val action = event.actionMasked
        // Record the velocity
        if (action == MotionEvent.ACTION_DOWN) {
            resetVelocityTracker()
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        when (action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                logDebug(TAG + "ACTION_CANCEL | ACTION_UP : ")
                touchingScrollingChild = false
                logDebug(TAG + "touchingScrollingChild set false")
                activePointerId = MotionEvent.INVALID_POINTER_ID
                // Reset the ignore flag
                if (ignoreEvents) {
                    ignoreEvents = false
                    logDebug(TAG + "onInterceptTouchEvent FALSE  3")
                    return false
                }
            }
            MotionEvent.ACTION_DOWN -> {
                logDebug(TAG + "ACTION_DOWN : ")
                val initialX = event.x.toInt()
                initialY = event.y.toInt()
                scrollingChildRef?.let { reference ->
                    val scroll = reference.get()
                    scroll?.let {
                        logDebug(TAG + "sroll child : " + child.javaClass.simpleName)
                        logDebug(TAG + "scroll instanceof NestedScrollingChild : " + (scroll is NestedScrollingChild))
                    }

                    // The pointer is recorded, and touchingScrollingChild set, only for a
                    // scrolling child that implements NestedScrollingChild and lies under the
                    // touch.
                    if (scroll != null && parent.isPointInChildBounds(scroll, initialX, initialY) && scroll is NestedScrollingChild) {
                        activePointerId = event.getPointerId(event.actionIndex)
                        logDebug(TAG + "touchingScrollingChild set true")
                        touchingScrollingChild = true
                    }
                }
                // resetVelocityTracker above set activePointerId to -1, so this is true only when
                // the touch landed neither on the scrolling child nor inside the sheet.
                ignoreEvents = activePointerId == MotionEvent.INVALID_POINTER_ID && !parent.isPointInChildBounds(child, initialX, initialY)
            }
            else -> {
            }
        }
        if (!ignoreEvents && viewDragHelper != null && viewDragHelper!!.shouldInterceptTouchEvent(event)) {
            logDebug(TAG + "onInterceptTouchEvent true  !this.ignoreEvents && this.viewDragHelper != null && this.viewDragHelper.shouldInterceptTouchEvent(event)")
            return true
        }
        val scroll = if (scrollingChildRef == null) {
            null
        } else {
            scrollingChildRef!!.get()
        }
        // Also claims a move past the touch slop when the pointer is outside the scrolling child.
        // Drags that start on other parts of the sheet then move the sheet instead of being
        // delivered to its children.
        val result = action == MotionEvent.ACTION_MOVE && scroll != null &&
                !ignoreEvents && _state != STATE_DRAGGING &&
                !parent.isPointInChildBounds(scroll, event.x.toInt(), event.y.toInt()) &&
                viewDragHelper != null && Math.abs(initialY - event.y) > viewDragHelper!!.touchSlop

        logDebug(TAG + "onInterceptTouchEvent result  " + result)
        return result
    }

    /**
     * Lays the sheet out with the parent's default layout, then derives every offset from the new
     * sizes. It also refreshes the helper and the weak references that the other callbacks rely
     * on.
     */
    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        logDebug(TAG + "onLayoutChild  current state : " + _state)
        // Skipped mid-drag so a layout pass does not move the sheet away from the finger.
        if (_state == STATE_DRAGGING) {
            return true
        }
        // Passes fitsSystemWindows on to the sheet when the parent has it, before the parent lays
        // the child out.
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            child.fitsSystemWindows = true
        }
        parent.onLayoutChild(child, layoutDirection)

        // A changed parent height invalidates the collapsed offset, including one set by
        // setPeekHeight or setCollapsedOffset, so updateCollapsedOffset computes it again below.
        if (parentHeight != 0 && parent.height != parentHeight) {
            _collapsedOffset = 0
        }
        parentHeight = parent.height

        if (peekHeightAuto) {
            if (peekHeightMin == 0) {
                peekHeightMin = parent.resources.getDimensionPixelSize(R.dimen.design_bottom_sheet_peek_height_min)
            }
            // For example, with parentHeight 1920 and width 1080, integer math gives 1920 - 1080 *
            // 9 / 16 = 1920 - 607 = 1313, used unless peekHeightMin is larger.
            expandedOffset = Math.max(peekHeightMin, parentHeight - parent.width * 9 / 16)
        } else {
            expandedOffset = peekHeight
        }

        // A child taller than the parent gives 0, the parent's top.
        fitToContentsOffset = Math.max(0, parentHeight - child.height)
        halfExpandedOffset = parentHeight / 2
        updateCollapsedOffset()
        // The helper is created once and reused across layouts.
        if (viewDragHelper == null) {
            viewDragHelper = ViewDragHelper.create(parent, dragCallback)
        }
        viewRef = WeakReference<View>(child)
        // Searched again on every layout; with no nested-scrolling descendant the reference holds
        // null.
        scrollingChildRef = WeakReference<View>(findScrollingChild(child))

        return true
    }

    /**
     * Consumes the scrolling child's fling while the sheet is not expanded, so the content does
     * not fling while the sheet moves. When the sheet is expanded, the base behavior decides.
     * Flings from any other view are not consumed here.
     */
    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        logDebug(TAG + "onNestedPreFling")
        return target === scrollingChildRef?.get() &&
                (_state != STATE_EXPANDED || super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY))
    }

    /**
     * Moves the sheet before the scrolling child scrolls, reporting the pixels it took in
     * consumed[1]. Non-touch scrolls (TYPE_NON_TOUCH) and other targets are ignored.
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        logDebug(TAG + "onNestedPreScroll ")
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            return
        }
        if (scrollingChildRef == null || target != scrollingChildRef!!.get()) {
            return
        }
        val currentTop = child.top
        val newTop = currentTop - dy
        // Force stop at the expanded offset.
        if (dy > 0) { // Upward
            if (newTop < getExpandedOffset()) {
                consumed[1] = currentTop - getExpandedOffset()
                ViewCompat.offsetTopAndBottom(child, -consumed[1])
                setStateInternal(STATE_EXPANDED)
            } else {
                consumed[1] = dy
                ViewCompat.offsetTopAndBottom(child, -dy)
                logDebug(TAG + "offsetTopAndBottom 1 : SET STATE 1")
                setStateInternal(STATE_DRAGGING)
            }
        } else if (dy < 0) { // Downward
            // Downward: the sheet moves only once the content is scrolled to its top. When not
            // hideable it stops at the collapsed top and sets COLLAPSED; when hideable it follows
            // the finger with no lower limit here.
            if (!target.canScrollVertically(-1)) {
                if (newTop > _collapsedOffset && !hideable) {
                    // The value is negative like dy, so the sheet stops exactly at the collapsed
                    // top.
                    consumed[1] = currentTop - _collapsedOffset
                    ViewCompat.offsetTopAndBottom(child, -consumed[1])
                    setStateInternal(STATE_COLLAPSED)
                } else {
                    consumed[1] = dy
                    ViewCompat.offsetTopAndBottom(child, -dy)
                    logDebug(TAG + "offsetTopAndBottom 2: SET STATE 1")
                    setStateInternal(STATE_DRAGGING)
                }
            }
        }
        dispatchOnSlide(child.top)
        lastNestedScrollDy = dy
        nestedScrolled = true
    }

    /**
     * Ignores state of any other type, and superState must be non-null. A saved DRAGGING or
     * SETTLING comes back as COLLAPSED. The state is assigned directly, so no callback fires.
     */
    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: V, state: Parcelable) {
        if (state !is SavedState) {
            return
        }
        super.onRestoreInstanceState(parent, child, state.superState!!)
        // Intermediate states are restored as collapsed state
        if (state.getSheetState() == STATE_DRAGGING || state.getSheetState() == STATE_SETTLING) {
            this._state = STATE_COLLAPSED
        } else {
            this._state = state.getSheetState()
        }
    }

    /**
     * Parcelable state that appends the sheet state after the base state; the constructors and
     * writeToParcel must keep that read and write order.
     */
    protected open class SavedState : AbsSavedState {
        private val state: Int

        /**
         * Reads the base state first and then the sheet state, matching the order writeToParcel
         * writes them.
         */
        constructor(source: Parcel, loader: ClassLoader? = null) : super(source, loader) {
            state = source.readInt()
        }

        constructor(superState: Parcelable, state: Int) : super(superState) {
            this.state = state
        }

        @Suppress("MemberVisibilityCanBePrivate")
        fun getSheetState(): Int {
            return state
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(state)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Connects ViewDragHelper to the sheet: it decides when a drag may start, limits movement to a
     * vertical range and chooses where a released sheet settles.
     */
    inner class DragCallback : ViewDragHelper.Callback() {

        /**
         * Refuses a capture while the sheet is already dragging or a touch on the scrolling child
         * is active; otherwise only the sheet itself may be captured. When expanded with the
         * recorded pointer, a scrolling child that can still scroll up also blocks the capture so
         * the content scrolls first.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            logDebug(TAG + "---------- tryCaptureView --------")
            if (this@VerticalBottomSheetBehavior._state == STATE_DRAGGING) {
                logDebug("$TAG tryCaptureView ：1 false")
                return false
            }
            if (touchingScrollingChild) {
                logDebug("$TAG tryCaptureView ：2 false")
                return false
            }
            return if (this@VerticalBottomSheetBehavior._state == STATE_EXPANDED && activePointerId == pointerId &&
                scrollingChildRef != null
            ) { // Let the content scroll up
                val scrollView = scrollingChildRef!!.get()
                if (scrollView != null && scrollView.canScrollVertically(-1)) {
                    logDebug("$TAG tryCaptureView ： 3 false")
                    false
                } else {
                    val result = viewRef != null && viewRef!!.get() === child
                    logDebug("$TAG tryCaptureView result ： $result")
                    result
                }
            } else {
                val result = viewRef != null && viewRef!!.get() === child
                logDebug("$TAG tryCaptureView result ： $result")
                result
            }
        }

        /**
         * Every drag or settle frame reports slide progress.
         */
        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            dispatchOnSlide(top)
        }

        /**
         * Only the start of a drag is forwarded. The comparison relies on ViewDragHelper's
         * dragging state having the same value, 1, as the sheet's STATE_DRAGGING.
         */
        override fun onViewDragStateChanged(state: Int) {
            if (state == STATE_DRAGGING) {
                logDebug(TAG + "onViewDragStateChanged : SET STATE 1")
                this@VerticalBottomSheetBehavior.setStateInternal(STATE_DRAGGING)
            }
        }

        /**
         * Keeps the top between the expanded top and a lower bound: the parent's bottom when
         * hideable, the collapsed top otherwise. For example, with bounds 720 and 1620 and not
         * hideable, a drag to 1700 stays at 1620.
         */
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return MathUtils.clamp(
                top,
                getExpandedOffset(), if (hideable) parentHeight else _collapsedOffset
            )
        }

        /**
         * Keeping the current left blocks any horizontal movement.
         */
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return child.left
        }

        /**
         * A non-zero range lets the helper treat vertical movement on the sheet as a drag; the
         * value matches the lower clamp bound.
         */
        override fun getViewVerticalDragRange(child: View): Int {
            return if (hideable) {
                parentHeight
            } else {
                _collapsedOffset
            }
        }

        /**
         * Settles a released sheet to HIDDEN or EXPANDED using the same rule as
         * onStopNestedScroll. The speed comes from this behavior's velocityTracker, not from the
         * helper's yvel, and a release never lands on COLLAPSED.
         */
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            var targetState: Int
            val currentTop: Int = releasedChild.top
            var flingFast: Boolean = false
            velocityTracker?.run {
                computeCurrentVelocity(1000)
                logDebug(TAG + "  onViewReleased : speed : " + yVelocity)
                flingFast = yVelocity > flingThreshold
            }
            if (currentTop > _collapsedOffset || flingFast) {
                targetState = STATE_HIDDEN
            } else {
                targetState = STATE_EXPANDED
            }
            val top = if (currentTop > _collapsedOffset || flingFast) {
                parentHeight
            } else {
                fitToContentsOffset
            }

            logDebug(TAG + "onViewReleased : currentTop  " + currentTop + "  CollapsedOffset ： " + _collapsedOffset + "  parentHeight : " + parentHeight)

            // settleCapturedViewAt may only be called inside this release callback; it returns
            // true while motion remains.
            if (viewDragHelper?.settleCapturedViewAt(releasedChild.left, top) == true) {
                setStateInternal(STATE_SETTLING)
                ViewCompat.postOnAnimation(releasedChild, SettleRunnable(releasedChild, targetState))
            } else {
                setStateInternal(targetState)
            }
        }
    }

    /**
     * Advances the helper's settle animation once per frame by reposting itself. When motion ends,
     * it sets the final state and calls onSettled.
     */
    private inner class SettleRunnable(private val view: View, private val targetState: Int) : Runnable {

        override fun run() {
            if (viewDragHelper != null && viewDragHelper!!.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this)
                logDebug(TAG + "run ： postOnAnimation")
            } else {
                logDebug(TAG + "SettleRunnable ： " + targetState)
                setStateInternal(targetState)
                callback?.onSettled()
            }
        }
    }

    companion object {

        private val TAG = VerticalBottomSheetBehavior::class.java.simpleName
        /**
         * Downward release speed above which the sheet hides, from DensityUtil.dp2px(800f). It is
         * compared with VelocityTracker speeds in pixels per second.
         */
        private val flingThreshold = DensityUtil.dp2px(800f)

        /** Utility to get [VerticalBottomSheetBehavior] from a [View] */
        fun from(view: View): VerticalBottomSheetBehavior<*> {
            // Throws IllegalArgumentException if the view is not a CoordinatorLayout child or its
            // behavior is of another type.
            val layoutParams = view.layoutParams
            if (layoutParams !is CoordinatorLayout.LayoutParams) {
                throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            }
            val behavior = (layoutParams).behavior
            if (behavior !is VerticalBottomSheetBehavior<*>) {
                throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
            }
            return behavior
        }
    }
}
