/*
 * Makes a CoordinatorLayout child behave as a sheet that slides horizontally, with its left edge
 * moving between expandedOffset, a peek-based collapsedOffset and, when hideable, parentWidth
 * (pushed fully off the right edge). onLayoutChild recomputes these offsets from the parent width,
 * places the child for the current state, creates the ViewDragHelper once, and caches weak
 * references to the sheet and its first horizontally scrollable descendant. Touches flow from
 * onInterceptTouchEvent and onTouchEvent into the helper, whose DragCallback clamps movement,
 * reports slide fractions through dispatchOnSlide and, on release, settles to expanded or hidden.
 * Settling is stepped frame by frame by SettleRunnable, and every state change goes through
 * setStateInternal, which updates sibling accessibility and notifies the callback.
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
import android.view.ViewParent
import androidx.annotation.VisibleForTesting
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.customview.view.AbsSavedState
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.R
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.log.logDebug
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max

/**
 * Uses the base class's state constants and callback type, but keeps its own state, offsets and
 * callback in the fields below.
 */
open class HorizontalBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    @Retention(AnnotationRetention.SOURCE)
    annotation class Orientation

    /**
     * Set only by onLayoutChild, so null means the sheet has not been laid out yet; setState
     * relies on this to decide whether to just record the state or to animate.
     */
    var viewRef: WeakReference<V>? = null
        private set
    private var callback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Created lazily on first layout, which is why every use is null-checked: touch events or
     * setState can arrive before that.
     */
    var viewDragHelper: ViewDragHelper? = null
        private set
    /**
     * Set when a gesture starts outside both the sheet and the scrolling child, or when the sheet
     * is not shown; intercept and touch handling then ignore the gesture until UP or CANCEL clears
     * it.
     */
    private var ignoreTouchEvents = false
    /**
     * True while a gesture that began inside the nested scrolling child is in progress;
     * tryCaptureView refuses to grab the sheet while it is set.
     */
    var touchingScrollingChild = false
        private set
    /**
     * Holds each sibling's previous accessibility importance while the sheet is expanded; being
     * non-null is what marks siblings as currently hidden.
     */
    private var importantForAccessibilityMap: MutableMap<View, Int>? = null
    private var velocityTracker: VelocityTracker? = null
    /**
     * Pointer that went down on the scrolling child; it is reset to View.NO_ID on DOWN and to
     * INVALID_POINTER_ID on UP or CANCEL, both -1.
     */
    var activePointerId = 0
        private set
    /**
     * X of the last DOWN, compared against each MOVE's x to test the drag helper's touch slop.
     */
    private var initialX = 0
    /**
     * Result of findScrollingChild at the last layout; the reference itself may wrap null.
     */
    var nestedScrollingChildRef: WeakReference<View>? = null
        private set

    /**
     * On expand, hides every other CoordinatorLayout child from accessibility after saving its old
     * value; on collapse or hide, restores the saved values and drops the map. Nothing happens
     * unless the parent is a CoordinatorLayout.
     */
    private fun updateImportantForAccessibility(expanded: Boolean) {
        val viewRef = viewRef ?: return
        val view: View? = viewRef.get()
        val parent = view?.parent
        if (parent is CoordinatorLayout) {
            val coordinatorLayout = parent
            val childCount = coordinatorLayout.childCount
            if (expanded) {
                // Already hidden, so a second expand (e.g. EXPANDED then HALF_EXPANDED) must not
                // overwrite the saved originals with NO_HIDE_DESCENDANTS.
                if (importantForAccessibilityMap != null) {
                    return
                }
                importantForAccessibilityMap = HashMap(childCount)
            }
            for (i in 0 until childCount) {
                val child = coordinatorLayout.getChildAt(i)
                if (child == viewRef.get()) {
                    continue
                }
                if (!expanded) {
                    // Only siblings recorded at expand time are restored; views added afterwards
                    // keep whatever value they have.
                    if (importantForAccessibilityMap != null
                        && importantForAccessibilityMap!!.containsKey(child)
                    ) {
                        val importantForAccessibility =
                            importantForAccessibilityMap!![child]!!
                        ViewCompat.setImportantForAccessibility(child, importantForAccessibility)
                    }
                } else {
                    importantForAccessibilityMap!![child] = child.importantForAccessibility
                    ViewCompat.setImportantForAccessibility(
                        child, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    )
                }
            }
            // Clearing the map allows the next expand to snapshot fresh values.
            if (!expanded) {
                importantForAccessibilityMap = null
            }
        }
    }

    /**
     * Horizontal peek actually used for collapsedOffset; peekHeight keeps the configured value,
     * which this class applies as a width.
     */
    private var peekWidth = 0
    private var peekHeight = 0
    private var peekHeightAuto = false
    /**
     * Loaded once from the material design dimension when auto peek is first laid out.
     */
    private var peekHeightMin = 0
    var parentWidth = 0
        private set
    /**
     * Left position that shows the whole sheet flush against the right edge: parentWidth -
     * child.width, floored at 0.
     */
    var expandedOffset = 0
        private set
    var halfExpandedOffset = 0
        private set

    // 距离屏幕左边的水平距离
    var collapsedOffset = 0
        private set
    /**
     * When true, EXPANDED stops at expandedOffset and HALF_EXPANDED folds into EXPANDED if it
     * would sit at or left of it; when false, EXPANDED goes to left 0.
     */
    private var fitToContents = true

    // 是否可以隐藏，是，则在拖拽时可以隐藏，否，则不可以
    var isHideable = false
        private set

    // 默认折叠状态
    var state = BottomSheetBehavior.STATE_COLLAPSED
        private set
    private var skipCollapsed = false
    private var maximumFlingVelocity = 0f

    constructor() : super()
    /**
     * Reads the material BottomSheetBehavior_Layout attributes, treating the configured peek
     * height as a horizontal peek.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.BottomSheetBehavior_Layout
        )
        // Peeking at the raw value detects the PEEK_HEIGHT_AUTO enum sentinel before parsing as a
        // dimension; a missing attribute also falls back to auto.
        val value = a.peekValue(R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight)
        setPeekHeight(if (value != null && value.data == BottomSheetBehavior.PEEK_HEIGHT_AUTO) BottomSheetBehavior.PEEK_HEIGHT_AUTO else a.getDimensionPixelSize(
            R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight,
            BottomSheetBehavior.PEEK_HEIGHT_AUTO
        ))
        setHideable(
            a.getBoolean(
                R.styleable.BottomSheetBehavior_Layout_behavior_hideable, false
            )
        )
        setFitToContents(
            a.getBoolean(
                R.styleable.BottomSheetBehavior_Layout_behavior_fitToContents, true
            )
        )
        skipCollapsed = a.getBoolean(
            R.styleable.BottomSheetBehavior_Layout_behavior_skipCollapsed, false
        )
        a.recycle()
        maximumFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
    }

    /**
     * One callback instance, handed to ViewDragHelper.create on first layout.
     */
    private val dragCallback: ViewDragHelper.Callback = DragCallback()

    /**
     * Computes only while collapsedOffset is zero or negative, so a positive value from
     * setCollapsedOffset or setPeekHeight survives later layouts. Example: parentWidth 1080,
     * peekWidth 200, child 700 wide (expandedOffset 380) gives max(880, 380) = 880; with peekWidth
     * 900 it gives 380, keeping collapsed from lying left of expanded.
     */
    private fun calculateCollapsedOffset() {
        if (collapsedOffset <= 0) {
            collapsedOffset = if (fitToContents) {
                Math.max(parentWidth - peekWidth, expandedOffset)
            } else {
                parentWidth - peekWidth
            }
        }
    }

    /**
     * Leftmost position the sheet may take, used for clamping, EXPANDED placement and slide
     * fractions.
     */
    private val minOffset: Int
        get() = if (fitToContents) expandedOffset else 0

    /**
     * Drops the tracker so the next event starts a new velocity stream.
     */
    private fun resetVelocityTracker() {
        activePointerId = View.NO_ID
        if (velocityTracker != null) {
            velocityTracker!!.recycle()
            velocityTracker = null
        }
    }

    /**
     * Returns early on an unchanged state so callbacks fire once per transition. EXPANDED and
     * HALF_EXPANDED hide siblings, HIDDEN and COLLAPSED restore them, DRAGGING and SETTLING leave
     * them; the state is stored even if the view is gone, but the callback then gets nothing.
     */
    fun setStateInternal(state: Int) {
        if (this.state == state) {
            return
        }
        this.state = state
        if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            updateImportantForAccessibility(true)
        } else if (state == BottomSheetBehavior.STATE_HIDDEN || state == BottomSheetBehavior.STATE_COLLAPSED) {
            updateImportantForAccessibility(false)
        }
        val bottomSheet = viewRef?.get() ?: return
        if (callback != null) {
            callback!!.onStateChanged(bottomSheet, state, touchingScrollingChild)
        }
    }

    /**
     * Resolves the requested state to a target offset. Example with fitToContents, parentWidth
     * 1080 and a 400-wide child: expandedOffset 680, halfExpandedOffset 540 <= 680, so
     * HALF_EXPANDED becomes EXPANDED at 680. HIDDEN without isHideable, DRAGGING and SETTLING
     * throw IllegalArgumentException.
     */
    fun startSettlingAnimation(child: View, state: Int) {
        logDebug(
            "HorizontalSheetBehaviorstartSettlingAnimation  :  child " + child.javaClass.simpleName + "  state :  " + state,
            "HorizontalBottomSheetBehavior.kt", "startSettlingAnimation", 425
        )

        var state = state
        var left: Int
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            left = collapsedOffset
        } else if (state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            left = halfExpandedOffset
            if (fitToContents && left <= expandedOffset) {
                state = BottomSheetBehavior.STATE_EXPANDED
                left = expandedOffset
            }
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            left = minOffset
        } else if (isHideable && state == BottomSheetBehavior.STATE_HIDDEN) {
            left = parentWidth
        } else {
            throw IllegalArgumentException("Illegal state argument: $state")
        }
        // When smoothSlideViewTo reports motion is needed, the state becomes SETTLING and
        // SettleRunnable keeps stepping the helper, committing the resolved state when it
        // finishes; otherwise the state is committed immediately.
        if (viewDragHelper != null && viewDragHelper!!.smoothSlideViewTo(child, child.left, left)) {
            setStateInternal(BottomSheetBehavior.STATE_SETTLING)
            ViewCompat.postOnAnimation(child, SettleRunnable(child, state))
        } else {
            setStateInternal(state)
        }
    }

    override fun setBottomSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback?) {
        this.callback = callback
    }

    /**
     * A positive value here stops calculateCollapsedOffset from recomputing on layout.
     */
    override fun setCollapsedOffset(collapsedOffset: Int) {
        this.collapsedOffset = collapsedOffset
    }

    override fun setHideable(hideable: Boolean) {
        isHideable = hideable
    }

    /**
     * Before the first layout only valid resting states are recorded and anything else is silently
     * dropped; onLayoutChild later places the sheet for it. If the weakly held sheet is gone,
     * nothing happens.
     */
    override fun setState(state: Int) {
        if (state == this.state) {
            return
        }
        if (viewRef == null) {
            if (state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_HALF_EXPANDED || isHideable && state == BottomSheetBehavior.STATE_HIDDEN) {
                this.state = state
            }
            return
        }

        val child = viewRef!!.get() ?: return
        // 提交任务并开始动画以移动底部表。任务的执行发生在后测布局完成之后。
        val parent: ViewParent? = child.parent
        // With a layout pending on an attached view, the animation is posted so it uses the
        // offsets from the coming layout.
        if (parent != null && parent.isLayoutRequested && ViewCompat.isAttachedToWindow(child)) {
            child.post { startSettlingAnimation(child, state) }
        } else {
            startSettlingAnimation(child, state)
        }
    }

    /**
     * Called with the sheet's left. Positions left of collapsedOffset give 0..1 toward minOffset,
     * positions right of it give 0..-1 toward parentWidth. Example: parentWidth 1080, collapsed
     * 880, min 380: left 630 gives 250/500 = 0.5, left 980 gives -100/200 = -0.5. The division is
     * floating point, so equal bounds give NaN or infinity instead of throwing.
     */
    fun dispatchOnSlide(top: Int) {
        logDebug(
            "HorizontalSheetBehaviordispatchOnSlide  :  top $top",
            "HorizontalBottomSheetBehavior.kt", "dispatchOnSlide", 450
        )

        val bottomSheet = viewRef?.get() ?: return
        if (callback != null) {
            if (top > collapsedOffset) {
                callback!!.onSlide(
                    bottomSheet,
                    (collapsedOffset - top).toFloat() / (parentWidth - collapsedOffset)
                )
            } else {
                callback!!.onSlide(
                    bottomSheet,
                    (collapsedOffset - top).toFloat() / (collapsedOffset - minOffset)
                )
            }
        }
    }

    /**
     * Depth-first search. The argument itself is returned whenever nested scrolling is enabled on
     * it, but a descendant found by recursion is accepted only if shown and able to scroll
     * horizontally in some direction; otherwise the next child is tried. A null argument throws
     * through the non-null assertion.
     */
    @VisibleForTesting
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
                if (scrollingChild != null && scrollingChild.isShown
                    && (scrollingChild.canScrollHorizontally(1)
                            || scrollingChild.canScrollHorizontally(-1))
                ) {
                    return scrollingChild
                }
                i++
            }
        }
        return null
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        var shouldIntercept: Boolean = false
        // A hidden sheet takes no gesture; the flag stays set until an UP or CANCEL is
        // intercepted.
        if (!child.isShown) {
            ignoreTouchEvents = true
            logDebug(
                "HorizontalSheetBehavioronInterceptTouchEvent  FALSE",
                "HorizontalBottomSheetBehavior.kt", "onInterceptTouchEvent", 219
            )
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
            MotionEvent.ACTION_DOWN -> {
                val touchY = event.y.toInt()
                initialX = event.x.toInt()
                val scroll = nestedScrollingChildRef?.get()
                // The pointer id is recorded only when DOWN lands on the scrolling child, which in
                // turn blocks capture in tryCaptureView.
                if (scroll != null && parent.isPointInChildBounds(scroll, initialX, touchY)) {
                    activePointerId = event.getPointerId(event.actionIndex)
                    touchingScrollingChild = true
                }
                // resetVelocityTracker has just set activePointerId to NO_ID, so this ignores a
                // DOWN that hit neither the scrolling child nor the sheet.
                ignoreTouchEvents = activePointerId == View.NO_ID && !parent.isPointInChildBounds(
                    child, initialX, touchY
                )
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                touchingScrollingChild = false
                activePointerId = MotionEvent.INVALID_POINTER_ID
                // The ignored gesture ends here, returning false and rearming normal handling for
                // the next DOWN.
                if (ignoreTouchEvents) {
                    ignoreTouchEvents = false
                    return false
                }
            }
        }
        // The drag helper gets the first say; it also updates its own tracking state from the
        // event.
        if (!ignoreTouchEvents && viewDragHelper != null && viewDragHelper!!.shouldInterceptTouchEvent(
                event
            )
        ) {
            logDebug(
                "HorizontalSheetBehavioronInterceptTouchEvent  TRUE",
                "HorizontalBottomSheetBehavior.kt", "onInterceptTouchEvent", 253
            )
            return true
        }
        // 在滚动子视图之外水平移动超过触摸阈值时拦截
        val scroll = nestedScrollingChildRef?.get()
        // Fallback: a horizontal move past the touch slop, outside the scrolling child and not
        // already dragging, is taken by the sheet.
        if (action == MotionEvent.ACTION_MOVE
            && scroll != null
            && !ignoreTouchEvents
            && state != BottomSheetBehavior.STATE_DRAGGING
            && !parent.isPointInChildBounds(scroll, event.x.toInt(), event.y.toInt())
            && viewDragHelper != null
            && abs(initialX - event.x) > viewDragHelper!!.touchSlop
        ) {
            shouldIntercept = true
        }

        logDebug(
            "HorizontalSheetBehavioronInterceptTouchEvent  result : $shouldIntercept",
            "HorizontalBottomSheetBehavior.kt", "onInterceptTouchEvent", 263
        )
        return shouldIntercept
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        logDebug(
            "HorizontalSheetBehavioronLayoutChild  child : ${child.javaClass.simpleName}  layoutDirection : $layoutDirection",
            "HorizontalBottomSheetBehavior.kt", "onLayoutChild", 177
        )
        // Propagates fitsSystemWindows so the sheet receives the same insets as its parent.
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            child.fitsSystemWindows = true
        }
        // Captured before the parent resets the position, so a drag or settle in progress can be
        // put back where it was.
        val savedLeft = child.left
        // 首先，让父 ViewGroup 布置底部页。
        parent.onLayoutChild(child, layoutDirection)
        parentWidth = parent.width
        logDebug(
            "HorizontalSheetBehaviorPARENT WIDTH : ${parent.width}",
            "HorizontalBottomSheetBehavior.kt", "onLayoutChild", 184
        )
        if (peekHeightAuto) {
            if (peekHeightMin == 0) {
                peekHeightMin = parent.resources.getDimensionPixelSize(
                    R.dimen.design_bottom_sheet_peek_height_min
                )
            }
            // Auto peek uses the width minus 9/16 of it, roughly 7/16, but never less than the
            // minimum. Example: 1080 - 9720/16 = 1080 - 607 = 473.
            peekWidth = max(peekHeightMin, parentWidth - parent.width * 9 / 16)
        } else {
            peekWidth = peekHeight
        }
        expandedOffset = Math.max(0, parentWidth - child.width)
        halfExpandedOffset = parentWidth / 2
        // Only fills collapsedOffset the first time (or while it is not positive), not on every
        // layout.
        calculateCollapsedOffset()
        // These shift the child from where the parent placed it, so each offset equals the final
        // left only when the parent placed it at left 0.
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            ViewCompat.offsetLeftAndRight(child, minOffset)
        } else if (state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            ViewCompat.offsetLeftAndRight(child, halfExpandedOffset)
        } else if (isHideable && state == BottomSheetBehavior.STATE_HIDDEN) {
            ViewCompat.offsetLeftAndRight(child, parentWidth)
        } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            ViewCompat.offsetLeftAndRight(child, collapsedOffset)
        } else if (state == BottomSheetBehavior.STATE_DRAGGING
            || state == BottomSheetBehavior.STATE_SETTLING
        ) {
            // Moves the child back to savedLeft so the gesture or animation continues without a
            // jump.
            ViewCompat.offsetLeftAndRight(child, savedLeft - child.left)
        }
        if (viewDragHelper == null) {
            viewDragHelper = ViewDragHelper.create(parent, dragCallback)
        }
        viewRef = WeakReference(child)
        // Refreshed on every layout so later touches test against the current scrolling child.
        nestedScrollingChildRef = WeakReference(findScrollingChild(child))
        return true
    }

    override fun onRestoreInstanceState(
        parent: CoordinatorLayout,
        child: V,
        state: Parcelable
    ) {
        // Only states written by this class are read; intermediate states come back as COLLAPSED.
        // The field is assigned directly, so no callback or accessibility update runs, and the
        // next layout places the sheet.
        if (state is SavedState) {
            val ss = state
            super.onRestoreInstanceState(parent, child, ss.superState!!)
            // Intermediate states are restored as collapsed state
            if (ss.state == BottomSheetBehavior.STATE_DRAGGING
                || ss.state == BottomSheetBehavior.STATE_SETTLING
            ) {
                this.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                this.state = ss.state
            }
        }
    }

    override fun onSaveInstanceState(parent: CoordinatorLayout, child: V): Parcelable? {
        val superState = super.onSaveInstanceState(
            parent, child
        )
        // Without a parent state there is nothing to wrap, so nothing is saved.
        return if (superState != null) SavedState(superState, state) else null
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        var result = false
        if (!child.isShown) {
            logDebug(
                "HorizontalSheetBehavioronTouchEvent  :  false ",
                "HorizontalBottomSheetBehavior.kt", "onTouchEvent", 271
            )
            return result
        }
        val action = event.actionMasked
        // 正在拖动时直接消费按下事件
        if (state == BottomSheetBehavior.STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
            logDebug(
                "HorizontalSheetBehavioronTouchEvent  :  true ",
                "HorizontalBottomSheetBehavior.kt", "onTouchEvent", 276
            )
            return true
        }
        // The helper sees the event before the velocity tracker records it.
        if (viewDragHelper != null) {
            viewDragHelper!!.processTouchEvent(event)
        }
        // 记录速度
        if (action == MotionEvent.ACTION_DOWN) {
            resetVelocityTracker()
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        // 水平移动超过触摸阈值时主动捕获底部页
        if (viewDragHelper != null && action == MotionEvent.ACTION_MOVE
            && !ignoreTouchEvents && abs(initialX - event.x) > viewDragHelper!!.touchSlop
        ) {
            viewDragHelper!!.captureChildView(child, event.getPointerId(event.actionIndex))
        }
        // The event is consumed unless the gesture is being ignored.
        result = !ignoreTouchEvents

        logDebug(
            "HorizontalSheetBehavioronTouchEvent  :  result $result",
            "HorizontalBottomSheetBehavior.kt", "onTouchEvent", 293
        )
        return result
    }

    /**
     * The recalculation only has an effect when collapsedOffset is not yet positive. Switching to
     * true turns a current HALF_EXPANDED into EXPANDED as a state change only, without moving the
     * view.
     */
    fun setFitToContents(fitToContents: Boolean) {
        if (this.fitToContents == fitToContents) {
            return
        }
        this.fitToContents = fitToContents
        if (viewRef != null) {
            calculateCollapsedOffset()
        }
        setStateInternal(
            if (this.fitToContents && state == BottomSheetBehavior.STATE_HALF_EXPANDED) BottomSheetBehavior.STATE_EXPANDED else state
        )
    }

    /**
     * A new explicit value sets collapsedOffset right away from parentWidth; before first layout
     * parentWidth is 0, so the offset becomes zero or negative and layout recomputes it. The
     * stored value is floored at 0; a relayout is requested only while collapsed.
     */
    fun setPeekHeight(peekHeight: Int) {
        var layout = false
        if (peekHeight == BottomSheetBehavior.PEEK_HEIGHT_AUTO) {
            if (!peekHeightAuto) {
                peekHeightAuto = true
                layout = true
            }
        } else if (peekHeightAuto || this.peekHeight != peekHeight) {
            peekHeightAuto = false
            this.peekHeight = Math.max(0, peekHeight)
            collapsedOffset = parentWidth - peekHeight
            layout = true
        }
        if (layout && state == BottomSheetBehavior.STATE_COLLAPSED) {
            viewRef?.get()?.requestLayout()
        }
    }

    /**
     * Parcels the sheet state after the parent's state and reads it back in the same order.
     */
    protected open class SavedState : AbsSavedState {
        val state: Int

        constructor(parcel: Parcel) : this(parcel, null) {}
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
         * Named CREATOR so the platform finds it as the Parcelable creator; parcels are read with
         * a null class loader.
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

    /**
     * Reposts itself each animation frame while the helper is still settling, then commits the
     * target state; without a helper it commits on the first run.
     */
    private inner class SettleRunnable(
        private val view: View,
        private val state: Int
    ) : Runnable {
        override fun run() {
            if (viewDragHelper != null && viewDragHelper!!.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this)
            } else {
                setStateInternal(state)
            }
        }
    }

    inner class DragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            logDebug(
                "HorizontalSheetBehaviortryCaptureView : STATE : $state",
                "HorizontalBottomSheetBehavior.kt", "tryCaptureView", 73
            )

            // A drag already in progress keeps its capture; a second pointer cannot take over.
            if (state == BottomSheetBehavior.STATE_DRAGGING) {
                logDebug(
                    "HorizontalSheetBehaviortryCaptureView : return false : HorizontalBottomSheetBehavior.this.state == 1",
                    "HorizontalBottomSheetBehavior.kt", "tryCaptureView", 75
                )
                return false
            }
            if (touchingScrollingChild) {
                logDebug(
                    "HorizontalSheetBehaviortryCaptureView : return false : HorizontalBottomSheetBehavior.this.touchingScrollingChild",
                    "HorizontalBottomSheetBehavior.kt", "tryCaptureView", 78
                )
                return false
            }
            // When expanded and the pointer started on the scrolling child, that child keeps the
            // gesture while it can still scroll toward negative x.
            if (state == BottomSheetBehavior.STATE_EXPANDED && activePointerId == pointerId) {
                val scroll = nestedScrollingChildRef?.get()
                if (scroll != null && scroll.canScrollHorizontally(-1)) {
                    // 滚动子视图仍可向左滚动时交给它处理
                    logDebug(
                        "HorizontalSheetBehaviortryCaptureView : return false :  scroll != null && scroll.canScrollHorizontally(-1)",
                        "HorizontalBottomSheetBehavior.kt", "tryCaptureView", 84
                    )
                    return false
                }
            }
            // Only the view this behavior laid out may be captured, compared by identity.
            val result = viewRef?.get() === child
            logDebug(
                "HorizontalSheetBehaviortryCaptureView : result : $result",
                "HorizontalBottomSheetBehavior.kt", "tryCaptureView", 89
            )
            return result
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            logDebug(
                "HorizontalSheetBehavioronViewPositionChanged : changedView : ${changedView.javaClass.simpleName} left : $left top : $top dx : $dx dy : $dy",
                "HorizontalBottomSheetBehavior.kt", "onViewPositionChanged", 95
            )

            // The new left becomes the slide argument; vertical movement is not reported.
            dispatchOnSlide(left)
        }

        override fun onViewDragStateChanged(state: Int) {
            logDebug(
                "HorizontalSheetBehavioronViewDragStateChanged : state : $state",
                "HorizontalBottomSheetBehavior.kt", "onViewDragStateChanged", 100
            )

            // Only the start of a drag is mapped here; settling and idle are committed by the
            // settle paths.
            if (state == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(BottomSheetBehavior.STATE_DRAGGING)
            }
        }

        /**
         * Uses this class's own velocity tracker (pixels per second) instead of the helper's xvel.
         * A release at or left of collapsedOffset without a fast rightward fling goes to EXPANDED
         * at expandedOffset, anything else to HIDDEN at parentWidth; COLLAPSED and HALF_EXPANDED
         * are never chosen. Example: collapsed 880, slow release at 700 settles at 380; release at
         * 900 goes to 1080.
         */
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            logDebug(
                "HorizontalSheetBehavioronViewReleased : releasedChild : ${releasedChild.javaClass.simpleName}  xvel : $xvel yvel : $yvel",
                "HorizontalBottomSheetBehavior.kt", "onViewReleased", 107
            )

            val left = releasedChild.left
            var rightVel = false
            if (velocityTracker != null) {
                velocityTracker!!.computeCurrentVelocity(1000)
                logDebug(
                    "HorizontalSheetBehavior  onViewReleased : speed : " + velocityTracker!!.xVelocity,
                    "HorizontalBottomSheetBehavior.kt", "onViewReleased", 112
                )
                rightVel = velocityTracker!!.xVelocity > VELOCITY_THRESHOLD
            }
            val targetState: Int
            targetState = if (left <= collapsedOffset && !rightVel) {
                BottomSheetBehavior.STATE_EXPANDED
            } else {
                BottomSheetBehavior.STATE_HIDDEN
            }
            val targetLeft: Int = if (left <= collapsedOffset && !rightVel) {
                expandedOffset
            } else {
                parentWidth
            }
            // The vertical position is kept as it is; only the left edge settles.
            if (viewDragHelper != null && viewDragHelper!!.settleCapturedViewAt(
                    targetLeft,
                    releasedChild.top
                )
            ) {
                setStateInternal(BottomSheetBehavior.STATE_SETTLING)
                ViewCompat.postOnAnimation(
                    releasedChild,
                    SettleRunnable(releasedChild, targetState)
                )
            } else {
                setStateInternal(targetState)
            }

            logDebug(
                "HorizontalSheetBehaviortargetState : $targetState  halfExpandedOffset : $halfExpandedOffset   collapsedOffset : $collapsedOffset  left : $left",
                "HorizontalBottomSheetBehavior.kt", "onViewReleased", 125
            )
        }

        /**
         * Keeps the sheet between minOffset and parentWidth when hideable, otherwise
         * collapsedOffset. Example: min 380, collapsed 880, not hideable: a requested left of 950
         * becomes 880 and 200 becomes 380.
         */
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            logDebug(
                "HorizontalSheetBehaviorclampViewPositionHorizontal child : ${child.javaClass.simpleName}   left  : $left  dx : $dx",
                "HorizontalBottomSheetBehavior.kt", "clampViewPositionHorizontal", 129
            )

            return MathUtils.clamp(
                left, minOffset, if (isHideable) parentWidth else collapsedOffset
            )
        }

        /**
         * A positive range is what lets the helper treat the sheet as horizontally draggable for
         * slop checks.
         */
        override fun getViewHorizontalDragRange(child: View): Int {
            logDebug(
                "HorizontalSheetBehaviorgetViewHorizontalDragRange  parentWidth : $parentWidth  collapsedOffset : $collapsedOffset",
                "HorizontalBottomSheetBehavior.kt", "getViewHorizontalDragRange", 138
            )

            return if (isHideable) parentWidth else collapsedOffset
        }
    }

    companion object {
        /**
         * Converted to pixels once, when the companion is first used.
         */
        private val VELOCITY_THRESHOLD = DensityUtil.dp2px(600F)

        /**
         * Throws IllegalArgumentException unless the view has CoordinatorLayout params carrying
         * this behavior; the final cast to the caller's view type is unchecked.
         */
        @JvmStatic
        fun <V : View> from(view: V): HorizontalBottomSheetBehavior<V> {
            val params = view.layoutParams
            require(params is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }
            val behavior = params.behavior
            require(behavior is HorizontalBottomSheetBehavior<*>) { "The view is not associated with BottomSheetBehavior" }
            return behavior as HorizontalBottomSheetBehavior<V>
        }
    }
}
