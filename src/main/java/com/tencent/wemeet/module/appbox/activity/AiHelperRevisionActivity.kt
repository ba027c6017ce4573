/*
 * Shows a browser page in a bottom-sheet window whose content can be dragged between three-quarter
 * height, near-full height and closed. After onPostCreate, wrapDecorView moves the window's
 * content into a DraggableFrameLayout. That layout pins its children to its bottom edge and
 * changes their height through ViewDragHelper callbacks and short ValueAnimator runs. It reports
 * state changes and outside taps to the activity through two listeners, and a close or outside tap
 * calls finish. finish starts a collapse animation to zero height and calls super.finish after the
 * same 150 ms.
 */
package com.tencent.wemeet.module.appbox.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.customview.widget.ViewDragHelper

import com.tencent.wemeet.components.webcore.activity.CommonBrowserActivity
import com.tencent.wemeet.components.webcore.view.CommonBrowserView
import com.tencent.wemeet.module.appbox.view.AiHelperRevisionBrowserView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import appbox.binding.AiHelperRevisionBrowserBinding

import kotlin.math.abs

class AiHelperRevisionActivity : CommonBrowserActivity(), BaseBottomSheetFragment.BottomSheetHost, AppboxExpansionView {
    private val swipeBackLayout: DraggableFrameLayout by lazy { DraggableFrameLayout(this) }
    /**
     * Orientation at the last applyWindowSettings call, starting at 0; onConfigurationChanged
     * compares against it so window settings are reapplied only when the orientation really
     * changes.
     */
    private var orientation: Int = 0

    /**
     * Inflates the binding and returns its root; createBrowserView hands the base class this same
     * lambda, so the base class builds an AiHelperRevisionBrowserView.
     */
    override val browserViewCreator: () -> AiHelperRevisionBrowserView = {
        AiHelperRevisionBrowserBinding.inflate(layoutInflater).root
    }

    override fun createBrowserView(): () -> CommonBrowserView {
        return browserViewCreator
    }

    override fun getCurrentTheme(): Resources.Theme {
        return theme
    }

    /**
     * HALF goes to three quarters of the container height and FULL to the container height minus
     * the top inset; any other state is ignored, so closing happens only through finish or the
     * layout's own drag and tap handling.
     */
    override fun setExpansionState(state: ExpansionState) {
        when (state) {
            ExpansionState.STATE_HALF -> swipeBackLayout.collapseToHalf()
            ExpansionState.STATE_FULL -> swipeBackLayout.expandToFull()
            else -> {
            }
        }
    }

    /**
     * The 150 ms delay equals the animation duration in animateChildHeight, so the sheet slides to
     * zero height before the activity really finishes. The listeners in wrapDecorView check
     * isFinishing first so a second close does not queue another delayed finish.
     */
    override fun finish() {
        swipeBackLayout.setCloseView()
        getMainHandler().postDelayed({ super.finish() }, 150)
    }

    override fun getBaseActivity(): AiHelperRevisionActivity {
        return this
    }

    /**
     * Refreshing simply closes the sheet.
     */
    override fun refreshAppbox() {
        finish()
    }

    override fun hideExpansion() {
        applyWindowSettings()
    }

    private fun applyWindowSettings() {
        // The orientation request is made only above API 26.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            browserView?.requestOrientationSafely(true)
        }
        // Recorded so a later configuration change with the same orientation does nothing.
        orientation = resources.configuration.orientation
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            setGravity(Gravity.BOTTOM)
            NavigationBarUtil.setTransparent(this@AiHelperRevisionActivity, true)
            // The attributes are assigned back so the window picks up the changed width and
            // height.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        setFinishOnTouchOutside(true)
    }

    // Moves the window content into the draggable container
    private fun wrapDecorView() {
        // The decor view's first child is the content set during onCreate, which is why this runs
        // from onPostCreate. It must be removed from the decor view before it can be added to the
        // new container, since a view can have only one parent.
        val decorView = window.decorView as ViewGroup
        val content = decorView.getChildAt(0)
        decorView.removeView(content)
        // Height 0 makes the content start collapsed; onSizeChanged then animates it up to three
        // quarters once the container has a size.
        swipeBackLayout.addView(
            content, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )
        )
        decorView.addView(swipeBackLayout)

        swipeBackLayout.setOnStateListener(
            object : DraggableFrameLayout.OnStateChangeListener {
                override fun onStateChanged(state: DraggableFrameLayout.State) {
                    // Only CLOSED acts here; FULL and HALF need no work from the activity.
                    when (state) {
                        DraggableFrameLayout.State.CLOSED -> {
                            if (!isFinishing) {
                                finish()
                            }
                        }

                        DraggableFrameLayout.State.FULL -> {}
                        DraggableFrameLayout.State.HALF -> {}
                    }
                }
            })
        swipeBackLayout.setCloseViewListener(
            object : DraggableFrameLayout.OnCloseViewListener {
                override fun onCloseView() {
                    if (!isFinishing) {
                        finish()
                    }
                }
            })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation != orientation) {
            applyWindowSettings()
            // On exactly API 26 a rotation closes the activity after the window settings are
            // reapplied.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                finish()
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        wrapDecorView()
    }

    @WemeetModule(name = "appbox")
    class DraggableFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        /**
         * Last target chosen by a release, expandToFull or collapseToHalf.
         */
        private var state: State = State.HALF
        /**
         * Set when a drag is released so onTouchEvent does not treat the ACTION_UP that ended the
         * drag as an outside tap; onTouchEvent clears it after every event.
         */
        private var released = false
        /**
         * Set on ACTION_DOWN in onInterceptTouchEvent when the touch lands in the 50 dp strip at
         * the child's top; only then are events passed to dragHelper.
         */
        private var dragging: Boolean = false
        /**
         * Top system-bar inset, 0 until insets are dispatched; clampHeight falls back to the
         * status bar height while it is 0.
         */
        private var insetTop: Int = 0

        private val dragHelper: ViewDragHelper =
            ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
                // A nonzero range lets the helper capture vertical drags at all; the actual size
                // limit is applied through clampHeight.
                override fun getViewVerticalDragRange(child: View): Int {
                    return 1
                }

                // Any child may be captured; drags start only from the top strip because events
                // reach the helper only while dragging is true.
                override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                    return true
                }

                // The captured view's top follows the finger unchanged; the limit is applied to
                // the height in onViewPositionChanged instead.
                override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                    return top
                }

                override fun onViewPositionChanged(
                    changedView: View,
                    left: Int,
                    top: Int,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onViewPositionChanged(changedView, left, top, dx, dy)
                    val layoutParams = changedView.layoutParams
                    // The new height is the distance from the dragged top to the container bottom,
                    // so on a 2000 px container a top at 300 gives 1700, capped by clampHeight.
                    // onLayout then keeps the child's bottom on the container bottom.
                    layoutParams.height = clampHeight(height - top)
                    changedView.layoutParams = layoutParams
                }

                override fun onViewReleased(
                    releasedChild: View,
                    xVel: Float,
                    yVel: Float,
                ) {
                    dragging = false
                    released = true
                    // Snap to full height, three quarters or closed; a fast fling decides by its direction
                    var target =
                        if (releasedChild.height > height * 3 / 4 + height / 8) {
                            height
                        } else if (releasedChild.height > height * 3 / 4) {
                            height * 3 / 4
                        } else if (releasedChild.height > height * 3 / 4 / 2) {
                            height * 3 / 4
                        } else {
                            0
                        }

                    val viewConfiguration = ViewConfiguration.get(context)
                    // A fling counts as fast when its vertical speed is at least a fifth of the
                    // span between the minimum and maximum fling velocities. For example, with a
                    // minimum of 50 and a maximum of 8000 the threshold is 1590 px per second.
                    val xvelRange =
                        viewConfiguration.scaledMaximumFlingVelocity -
                            viewConfiguration.scaledMinimumFlingVelocity
                    if (abs(yVel) >= xvelRange / 5) {
                        // Positive velocity is downward and closes the sheet; an upward fling
                        // opens it fully.
                        target = if (yVel > 0) {
                            0
                        } else {
                            height
                        }
                    }
                    // The state is found by comparing the target back with the snap heights, and a
                    // target of 0 means CLOSED. The listener is told before state is stored.
                    if (target == height) {
                        onStateListener?.onStateChanged(State.FULL)
                        state = State.FULL
                    } else if (target == height * 3 / 4) {
                        onStateListener?.onStateChanged(State.HALF)
                        state = State.HALF
                    } else {
                        onStateListener?.onStateChanged(State.CLOSED)
                        state = State.CLOSED
                    }
                    // Clamping keeps a full-height target below the top inset, so on a 2000 px
                    // container with an 80 px inset the child settles at 1920.
                    animateChildHeight(releasedChild, clampHeight(target))
                }
            })
        private var onStateListener: OnStateChangeListener? = null
        private var closeViewListener: OnCloseViewListener? = null

        init {
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            // Only the top system-bar inset is kept. The insets are returned unconsumed so
            // dispatch continues as before.
            ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
                val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                insetTop = systemInsets.top
                return@setOnApplyWindowInsetsListener insets
            }
        }

        override fun computeScroll() {
            // Keeps the helper's settling animation advancing one frame at a time for as long as
            // it reports more movement.
            if (dragHelper.continueSettling(true)) {
                postInvalidateOnAnimation()
            }
        }

        override fun onLayout(
            changed: Boolean,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
        ) {
            // After the normal FrameLayout pass, each child is moved so its bottom edge sits on
            // the container's bottom. A larger height therefore grows the sheet upward, as with a
            // 1500 px child in a 2000 px container laid out from 500 to 2000.
            super.onLayout(changed, left, top, right, bottom)
            for (i in 0 until childCount) {
                getChildAt(i)?.let {
                    it.layout(
                        0,
                        height - it.measuredHeight,
                        it.measuredWidth,
                        height
                    )
                }
            }
        }

        /**
         * Every size change, including the first layout and a rotation, animates the child to
         * three quarters of the new height. With no child it only logs and returns.
         */
        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            val child = getChildAt(0)
            if (child == null) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "Child view is null!", null,
                    "AiHelperRevisionActivity.kt", "onSizeChanged", 167
                )
                return
            }
            animateChildHeight(child, measuredHeight * 3 / 4)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // The helper sees events only for a drag that began in the top strip.
            if (dragging) {
                dragHelper.processTouchEvent(event)
            }
            // A lift that did not end a drag and falls outside the child counts as a tap on the
            // empty area above the sheet and asks the activity to close. Returning true keeps this
            // layout receiving the rest of each gesture.
            if (event.action == MotionEvent.ACTION_UP && released == false) {
                val child = getChildAt(0)
                val x = event.x
                val y = event.y
                if (!isPointInsideView(x, y, child)) {
                    closeViewListener?.onCloseView()
                }
            }
            released = false
            return true
        }

        private fun isPointInsideView(x: Float, y: Float, view: View): Boolean {
            // The point and the child's bounds are both in this layout's coordinates; points on
            // the edges count as inside.
            return x >= view.left
                && x <= view.right
                && y >= view.top
                && y <= view.bottom
        }

        private fun clampHeight(height: Int): Int {
            // The largest height is the measured height minus the top inset, or minus the status
            // bar height while no inset is known.
            return Math.min(
                measuredHeight - (if (insetTop != 0) insetTop else DensityUtil.getStatusBarHeight(context)),
                height
            )
        }

        /**
         * Changes layoutParams.height every frame from the child's current height to the target
         * over 150 ms with deceleration. onLayout then re-anchors the child to the bottom.
         */
        private fun animateChildHeight(child: View, targetHeight: Int) {
            val animator =
                ValueAnimator.ofInt(child.height, targetHeight).apply {
                    duration = 150
                    interpolator = DecelerateInterpolator()
                }
            animator.addUpdateListener {
                val value = it.animatedValue as Int
                val params = child.layoutParams
                params.height = value
                child.layoutParams = params
            }
            animator.start()
        }

        /**
         * Full height is clamped below the top inset before animating; the activity's listener
         * takes no action on FULL.
         */
        fun expandToFull() {
            state = State.FULL
            val child = getChildAt(0)
            val totalHeight = measuredHeight
            animateChildHeight(child, clampHeight(totalHeight))
            onStateListener?.onStateChanged(State.FULL)
        }

        fun collapseToHalf() {
            state = State.HALF
            val child = getChildAt(0)
            // Three quarters of the measured height, not passed through clampHeight.
            val halfHeight = measuredHeight * 3 / 4
            animateChildHeight(child, halfHeight)
            onStateListener?.onStateChanged(State.HALF)
        }

        /**
         * Collapses the child to zero height without notifying either listener; the activity calls
         * this from finish.
         */
        fun setCloseView() {
            val child = getChildAt(0)
            if (child != null) {
                animateChildHeight(child = child, targetHeight = 0)
            }
        }

        fun setCloseViewListener(mOnCloseViewListener: OnCloseViewListener) {
            closeViewListener = mOnCloseViewListener
        }

        fun setOnStateListener(mOnStateChangeListener: OnStateChangeListener) {
            onStateListener = mOnStateChangeListener
        }

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            // The decision to drag is made once per gesture on ACTION_DOWN, from the touch
            // position relative to the child's current top.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val y = ev.y
                val child = getChildAt(0)
                dragging = y >= child.top && y <= child.top + DensityUtil.dp2px(50)
            }
            // Inside the handle strip the helper decides whether to take the gesture from the web
            // content; elsewhere normal FrameLayout dispatch applies.
            return if (dragging) {
                dragHelper.shouldInterceptTouchEvent(ev)
            } else {
                super.onInterceptTouchEvent(ev)
            }
        }

        enum class State { HALF, FULL, CLOSED }

        fun interface OnStateChangeListener {
            fun onStateChanged(state: State)
        }

        fun interface OnCloseViewListener {
            fun onCloseView()
        }
    }

}
