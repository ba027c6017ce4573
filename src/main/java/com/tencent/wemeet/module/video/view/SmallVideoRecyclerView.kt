/*
 * Makes a small floating video list draggable by finger and, on release, animates it to snap to
 * the nearest edge of its parent. Touch events go to a GestureDetector whose callbacks move the
 * view directly: onDown records the view's on-screen center, and onScroll adds raw finger deltas
 * to that center and to offsets relative to the parent. An up or cancel starts a settle, which
 * computes a target from the parent's padded screen box and turns it into a displacement. A
 * ValueAnimator then interpolates the offsets, and its end marks the view settled.
 */
package com.tencent.wemeet.module.video.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.offsetToBelow
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

@WemeetModule(name = "video")
internal class SmallVideoRecyclerView : RecyclerView, GestureDetector.OnGestureListener,
    ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    /**
     * The detector uses this view as its listener, so all gesture callbacks below arrive on this
     * instance; the animator always runs 0 to 1 and only its fraction is read.
     */
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        gestureDetector = GestureDetector(ctx, this)
        settleAnimator = ValueAnimator.ofFloat(0F, 1F)
        marginRight = resources.getDimensionPixelOffset(R.dimen.video_speaker_small_video_margin_right)
        marginVertical = resources.getDimensionPixelOffset(R.dimen.video_speaker_small_video_margin_vertical)
    }

    /**
     * Keeps x between start + marginStart and end - marginStart - wid; when the space is too small
     * the upper bound is raised to the lower one. For x = 1700, start 0, end 1920, margin 24, wid
     * 400 the range is 24..1496, so 1496 is returned.
     */
    private fun clampWithMargins(x: Int, start: Int, end: Int, marginStart: Int, wid: Int): Int =
        x.coerceIn(start + marginStart, max(start + marginStart, end - marginStart - wid))

    /**
     * Accepts the two bounds in either order by swapping them before clamping.
     */
    private fun clampRange(x: Int, start: Int, end: Int, marginStart: Int, wid: Int): Int {
        return if (start <= end) {
            clampWithMargins(x, start, end, marginStart, wid)
        } else {
            clampWithMargins(x, end, start, marginStart, wid)
        }
    }

    companion object {
        /**
         * A cancel ends a drag like an up, so a gesture taken over by another view still settles.
         */
        private fun isUpOrCancel(e: MotionEvent) =
            e.actionMasked.let { action ->
                action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
            }
    }

    // 0: idle, 1: dragging, 2: settling, 3: settled
    private var state = 0

    private var tapCallback: Runnable? = null

    private val gestureDetector: GestureDetector

    private val marginRight: Int

    private val marginVertical: Int


    // snap target
    private var targetX = 0
    private var targetY = 0

    // scroll absolute params
    private var lastRawX = 0F
    private var lastRawY = 0F
    /**
     * Left and top of the view relative to its parent; during a settle they are the fixed start
     * point that the displacement is added to.
     */
    private var offsetX = 0F
    private var offsetY = 0F
    /**
     * Screen coordinates of the view's center, seeded in onDown and moved by each scroll delta.
     */
    private var touchCenterX = 0F
    private var touchCenterY = 0F

    // settle animation
    private var deltaX = 0F
    /**
     * Settle displacement, together with deltaX, from the current center to the snapped position,
     * in pixels.
     */
    private var deltaY = 0F
    private var settleAnimator: ValueAnimator

    // parent view
    private val parentLocation = intArrayOf(0, 0)
    /**
     * Padded screen bottom of the parent from the last snap computation, compared against
     * bottomLimit.
     */
    private var parentBottom = 0

    private var isFixed = false
    private var topLimit = 0F
    private var spareOffsetX = 0F
    private var bottomLimit = 0F
    private var spareOffsetY = 0F
    // 0: none, 1: clamped to the top limit, 2: clamped to the bottom limit
    private var edgeState = 0

    override fun onAnimationRepeat(animtation: Animator) {}

    override fun onAnimationCancel(animtation: Animator) {}

    /**
     * Runs only while this view is registered as listener, so a cancelled settle never marks the
     * view settled.
     */
    override fun onAnimationEnd(animtation: Animator) = finishSettle()

    override fun onAnimationStart(animtation: Animator) {}

    override fun onAnimationUpdate(animation: ValueAnimator) = applyAnimatedPosition()

    /**
     * A rotation or resize invalidates the parent geometry, so the drag state and cached limits
     * are cleared and the next snap recomputes them.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resetState()
        parentBottom = 0
        topLimit = 0F
        spareOffsetX = 0F
        bottomLimit = 0F
        spareOffsetY = 0F
        edgeState = 0
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Keeps the parent from intercepting the rest of the gesture; returning true below keeps
        // the detector receiving the following events.
        parent.requestDisallowInterceptTouchEvent(true)
        // A touch during a settle freezes the view in place; state stays 2, so even a plain tap's
        // up starts a new settle from here.
        cancelSettleAnimation()
        getGlobalOffset(parentLocation, this)
        touchCenterX = parentLocation[0] + getHalfWidth(this)
        touchCenterY = parentLocation[1] + getHalfHeight(this)
        lastRawX = e.rawX
        lastRawY = e.rawY
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {}

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // Only the first scroll of a drag switches state and captures offsets; later scrolls just
        // accumulate.
        if (state != 1) {
            setState(1)
            captureInitialOffsets()
        }

        // collect motion delta
        val rawX = e2.rawX
        val rawY = e2.rawY
        val deltaX = rawX - lastRawX
        val deltaY = rawY - lastRawY
        lastRawX = rawX
        lastRawY = rawY

        // apply motion delta to current position
        touchCenterX += deltaX
        touchCenterY += deltaY
        offsetX += deltaX
        offsetY += deltaY
        applyOffsets()
        return false
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        tapCallback?.run()
        return false
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val result = gestureDetector.onTouchEvent(e)
        when (state) {
            // Settling starts on up or cancel both after a drag and during a running settle.
            1, 2 -> {
                if (isUpOrCancel(e)) {
                    startSettleAnimation()
                }
            }
            else -> {}
        }
        return result
    }

    fun setOnTapCallback(cb: Runnable?) {
        tapCallback = cb
    }

    private fun addAnimatorListeners() {
        settleAnimator.apply {
            addListener(this@SmallVideoRecyclerView)
            addUpdateListener(this@SmallVideoRecyclerView)
        }
    }

    private fun removeAnimatorListeners() {
        settleAnimator.apply {
            removeAllListeners()
            removeAllUpdateListeners()
        }
    }

    private fun getHalfWidth(view: View) = view.width * 0.5F
    private fun getHalfHeight(view: View) = view.height * 0.5F

    private fun getParentView(view: View) = view.parent as? View

    /**
     * Every state change also resets translationY to 0.
     */
    private fun setState(dest: Int) {
        LogTag.DEFAULT
        state = dest
        resetTranslationY()
    }

    /**
     * With a null view the location is logged and zeroed, so the math that follows falls back to
     * plain screen coordinates.
     */
    private fun getGlobalOffset(location: IntArray, view: View?) {
        if (view == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "SmallVideoRecyclerView.kt", "getGlobalOffset", 202)
            location[0] = 0
            location[1] = 0
        } else {
            view.getLocationOnScreen(location)
        }
    }

    private fun resetTranslationY() = setTranslationY(0F)

    private fun clampTargetXInRange(start: Int, end: Int) {
        // Aims the view's left edge at the center minus half the width, with no horizontal margin.
        targetX = clampRange((touchCenterX - getHalfWidth(this)).toInt(), start, end, 0, width)
    }

    private fun clampTargetYInRange(start: Int, end: Int) {
        targetY = clampRange(
            (touchCenterY - getHalfHeight(this)).toInt(),
            start,
            end,
            marginVertical,
            height
        )
    }

    private fun applyOffsets() {
        moveHorizontallyTo(offsetX.toInt())
        offsetToBelow(offsetY.toInt())
    }

    private fun applyAnimatedPosition() {
        // Each frame positions from the fixed start offsets, so frames don't build on each other's
        // rounding.
        val fraction = settleAnimator.animatedFraction
        moveHorizontallyTo(interpolateX(fraction).toInt())
        offsetToBelow(interpolateY(fraction).toInt())
    }

    private fun cancelSettleAnimation() {
        // Listeners go first because cancel() also calls onAnimationEnd, which would otherwise run
        // finishSettle.
        removeAnimatorListeners()
        settleAnimator.cancel()
    }

    /**
     * Picks the edge to snap to, then stores the move as deltaX/deltaY from the current center and
     * resets offsetX/offsetY to the current parent-relative position, so the animation runs from
     * where the view is to the target.
     */
    private fun computeSnapTarget() {
        val parent = getParentView(this)
        if (parent != null) {
            val parentHorizontalOffset: Int
            val parentVerticalOffset: Int
            getGlobalOffset(parentLocation, parent).let {
                parentHorizontalOffset = parentLocation[0]
                parentVerticalOffset = parentLocation[1]

                val castLeft = parentHorizontalOffset + parent.paddingLeft
                val castTop = parentVerticalOffset + parent.paddingTop
                val castRight = parentHorizontalOffset + parent.width - parent.paddingRight
                // This uses parent.height, not parent.bottom, added to the screen offset.
                val castBottom = parentVerticalOffset + parent.height - parent.paddingBottom
                parentBottom = castBottom
                val halfWidth = getHalfWidth(this)
                val halfHeight = getHalfHeight(this)

                // The smaller of these two distances decides the snap axis. Example: parent at 0,0
                // sized 1080 by 1920 without padding, and a 300 by 400 view centered at 200,1000,
                // gives 200 against 920, so the view snaps sideways.
                val castHorizontalDis = min(touchCenterX, castRight - touchCenterX)
                val castVerticalDis = min(touchCenterY, castBottom - touchCenterY)
                if (castHorizontalDis < castVerticalDis) {
                    touchCenterX.toInt().let { fixedLeft ->
                        targetX =
                            if (abs(fixedLeft - castLeft) > abs(fixedLeft - castRight)) {
                                castRight - width
                            } else {
                                castLeft
                            }
                        clampTargetYInRange(castTop, castBottom)
                    }
                } else {
                    // Snapping to top or bottom instead; x is only kept inside the box.
                    clampTargetXInRange(castLeft, castRight)
                    touchCenterY.toInt().let { fixedTop ->
                        targetY =
                            if (abs(fixedTop - castTop) > abs(fixedTop - castBottom)) {
                                castBottom - height
                            } else {
                                castTop
                            }
                    }
                }

                // The targets were in screen space; from here on they are relative to the parent,
                // like the offsets.
                targetX -= parentHorizontalOffset
                targetY -= parentVerticalOffset

                edgeState = 0
                if (isFixed) {
                    // do nothing
                } else if (topLimit > 0 && bottomLimit > 0 && parentBottom > bottomLimit) {
                    if (targetY - topLimit < 0) {
                        edgeState = 1
                        targetY = topLimit.toInt()
                    } else if (targetY + height > bottomLimit) {
                        edgeState = 2
                        targetY = bottomLimit.toInt() - height
                    } else {
                        // do nothing
                    }
                } else {
                    // do nothing
                }

                // In the example deltaX is 0 + 0 + 150 - 200 = -50 and deltaY is 800 + 0 + 200 -
                // 1000 = 0.
                deltaX = targetX + parentHorizontalOffset + halfWidth - touchCenterX
                deltaY = targetY + parentVerticalOffset + halfHeight - touchCenterY

                offsetX = touchCenterX - parentHorizontalOffset - halfWidth
                offsetY = touchCenterY - parentVerticalOffset - halfHeight
            }

        }
    }

    private fun startSettleAnimation() {
        setState(2)
        // Removing before adding keeps this view registered once, however often a settle restarts.
        removeAnimatorListeners()
        addAnimatorListeners()

        // set up target
        computeSnapTarget()

        // animate the view to the final position
        val duration = sqrt(deltaX * deltaX + deltaY * deltaY) / getSettleAnimationVelocity()
        settleAnimator.run {
            this.duration = duration.toLong()
            start()
        }
    }

    /**
     * Stores the endpoint reached at the end of the settle: the start offsets plus the full
     * displacement.
     */
    private fun finishSettle() {
        setState(3)
        targetX = interpolateX(1F).toInt()
        targetY = interpolateY(1F).toInt()
    }

    /**
     * setState runs before the cancel, and because the listeners are removed first, the cancel
     * cannot move the state to settled.
     */
    private fun resetState() = setState(0).also {
        cancelSettleAnimation()
    }

    /**
     * Turns the screen center recorded in onDown into the view's left and top within the parent.
     */
    private fun captureInitialOffsets() {
        // capture offsets relative to the parent
        getGlobalOffset(parentLocation, getParentView(this)).let {
            offsetX = touchCenterX - parentLocation[0] - getHalfWidth(this)
            offsetY = touchCenterY - parentLocation[1] - getHalfHeight(this)
        }
    }

    private fun interpolateX(progress: Float) = offsetX + deltaX * progress

    private fun interpolateY(progress: Float) = offsetY + deltaY * progress

    /**
     * Moves the view so its left edge equals pos, skipping a zero move.
     */
    private fun moveHorizontallyTo(pos: Int) {
        (pos - left).let { deltaX ->
            if (deltaX != 0) {
                ViewCompat.offsetLeftAndRight(this, deltaX)
            }
        }
    }

    /**
     * Half the shorter screen side per 300 ms: on a 1080 by 1920 screen that is 540 / 300 = 1.8
     * pixels per millisecond.
     */
    private fun getSettleAnimationVelocity() =
        resources.displayMetrics.let { displayMetrics ->
            min(
                displayMetrics.widthPixels,
                displayMetrics.heightPixels
            ) * 0.5F / 300
        }

}
