/*
 * A draggable small-video overlay that moves inside its parent by shifting its own left and top
 * offsets rather than through layout params. GestureDetector callbacks follow the finger in window
 * coordinates. When the touch is released, a ValueAnimator glides the view to the nearest parent
 * edge, and it may dock against the reserved top and bottom positions that callers supply. A state
 * machine (normal, dragging, settling, settled) decides how applyTopPosition places the view after
 * each layout or position update. A separate hide state tracks how far the view has been pushed
 * past the left or right edge, and it is reported to onHideStateChanged only when
 * smallWindowSwitchEnable is set.
 */
package com.tencent.wemeet.module.video.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.offsetToBelow
import com.tencent.wemeet.module.provider.CornerButtonProvider
import com.tencent.wemeet.module.provider.CornerButtonView
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBottomSheetFragment
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * The class is its own gesture listener, animator update listener and animator listener, so one
 * instance handles touch input, each settle frame and the end of the settle. Subclasses only
 * supply the visibility hooks of CornerButtonView.
 */
@WemeetModule(name = "video")
abstract class SmallVideoBaseView(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : RelativeLayout(context, attrs, defStyleAttr), CornerButtonView, GestureDetector.OnGestureListener,
    ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    /**
     * The STATE_* values select the branch in applyTopPosition, and the DOCK_* values record which
     * reserved edge settleTop was clamped to in computeSettleAnimationPosition.
     */
    companion object {
        private const val STATE_NORMAL = 0
        private const val STATE_DRAGGING = 1
        private const val STATE_SETTLING = 2
        private const val STATE_SETTLED = 3

        /**
         * Settle speed is min(screen width, height) * 0.5 / 300 pixels per ms. With a 1080 px
         * short side that is 1.8 px/ms, so a 540 px move takes 300 ms. Longer moves take
         * proportionally longer.
         */
        private const val SETTLE_ANIMATION_VELOCITY_SCALE = 0.5f
        private const val MAX_SETTLE_ANIMATION_DURATION = 300

        private const val DOCK_NONE = 0
        private const val DOCK_TOP = 1
        private const val DOCK_BOTTOM = 2

        /**
         * With a width of 200, hiding progress reaches 1 at 60 px past the edge (200 * 0.3). HIDE
         * is reached when at most 140 px (200 * 0.7) stays inside, which is the same 60 px, so
         * progress hits 1 exactly as the hide threshold is crossed.
         */
        private const val DRAG_RANGE_RATIO = 0.3f
        private const val HIDE_RANGE_RATIO = 0.7f
        private const val HIDE_MARGIN_DP = 34 // 左右两边隐藏时 屏幕之内的部分
    }

    /**
     * updateHideState emits NORMAL_DRAGING when isDragging is set, WILL_HIDE while the finger is
     * still down past the threshold, and HIDE once the touch has ended or during a settle.
     */
    enum class HideState {
        NORMAL_DRAGING,
        NORMAL,
        HIDING,
        WILL_HIDE,
        HIDE,
    }

    enum class HideDirection {
        NONE,
        LEFT,
        RIGHT,
    }


    /**
     * The larger of the two values passed to setSize. onLayout reapplies it on every layout pass.
     */
    private var positionTopViews: Int = 0
    private var topPosition: Float = 0f         // 上边界缩回点
    private var bottomPosition: Float = 0f      // 底边界缩回点
    private var settleOffset: Float = 0f        // 吸附
    private var dockState: Int = DOCK_NONE      // 缩回状态
    /**
     * Window coordinates of the view's centre during a drag. downRawX/Y hold the previous raw
     * touch point, so each scroll event adds only the increment since the last one.
     */
    private var dragScreenX: Float = 0f
    private var dragScreenY: Float = 0f
    private var downRawX: Float = 0f
    private var downRawY: Float = 0f
    private var animStartX: Float = 0f          // 滑动框的动画起点X
    private var animStartY: Float = 0f          // 滑动框的动画起点Y
    private var settleLeft: Int = 0             // 吸附终点X
    private var settleTop: Int = 0              // 吸附终点Y
    private var settleDeltaX: Float = 0f        // X方向的移动距离
    private var settleDeltaY: Float = 0f        // Y方向的移动距离
    /**
     * Its animated fraction (0 to 1) is the interpolation progress for the settle. Listeners are
     * attached only for the duration of a settle.
     */
    private var settleAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    /**
     * A scratch buffer that every getGlobalOffset call overwrites, so its values must be read
     * right after each call.
     */
    private val globalOffset = IntArray(2)
    private var state: Int = STATE_NORMAL
    private var tapCallback: Runnable? = null
    protected var marginVertical: Int = 0       // 吸附时的竖直边距
    private val marginRight: Int = resources.getDimensionPixelOffset(
        R.dimen.video_speaker_small_video_margin_right
    )
    private var parentBottom: Int = 0           // 父容器底部坐标
    private var parentGlobalL: Int = 0          // 父容器左边
    private var parentGlobalR: Int = 0          // 父容器右边
    /**
     * Only true when both immersive flags passed to onUpdateImmersiveState are set. It disables
     * docking and pins docked views to the real parent edge.
     */
    private var isImmersed: Boolean = false
    private var dragProgress: Float = 0f
    private var dragOffset: Float = 0f
    private var hideState: HideState = HideState.NORMAL
    private var hideDirection: HideDirection = HideDirection.NONE
    /**
     * Set on release to the horizontal distance the view must travel so that only HIDE_MARGIN_DP
     * stays on screen. computeSettleAnimationPosition uses it as settleDeltaX when hidden.
     */
    private var hideMargin: Float = 0f
    /**
     * Set on every touch event, and true only on UP or CANCEL while the view lies fully within the
     * parent's left and right bounds.
     */
    private var isDragging: Boolean = false
    protected var smallWindowSwitchEnable: Boolean = false

    /**
     * animProgress and animOffset come from setOffset and are reused by applySettledPosition and
     * onLayout.
     */
    private var verticalOffset: Float = 0f
    private var animProgress: Float = 0f
    private var animOffset: Float = 0f

    /**
     * The detector feeds onDown, onScroll and onSingleTapUp below; onTouchEvent handles the
     * release itself.
     */
    private val gestureDetector: GestureDetector = GestureDetector(context, this)

    protected fun getParentView(view: View): View? = view.parent as? View

    protected fun isIdle() = state == STATE_NORMAL

    open fun onTapFinished() {}

    protected open fun onDragMove() {}

    abstract override fun setVisibleRefresher(runnable: Runnable)

    abstract override fun getICollectVisibleVideoCallback(): CornerButtonProvider.VisibleVideoCallback

    /**
     * Returning true makes the detector keep delivering scroll and tap events. Any running settle
     * is cancelled first, so a new drag starts from the view's current drawn position.
     */
    override fun onDown(e: MotionEvent): Boolean {
        // 禁止父容器拦截触屏事件
        parent.requestDisallowInterceptTouchEvent(true)
        cancelSettle()
        getGlobalOffset(globalOffset, this)
        dragScreenX = globalOffset[0] + getHalfWidth(this)
        dragScreenY = globalOffset[1] + getHalfHeight(this)
        downRawX = e.rawX
        downRawY = e.rawY
        return true
    }

    /**
     * Flings are ignored; the release is handled in onTouchEvent through the settle animation.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) = false

    override fun onShowPress(e: MotionEvent) {}

    /**
     * The tap callback runs only when the window is not hidden or hiding. onTapFinished always
     * runs.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (hideState == HideState.NORMAL) {
            tapCallback?.run()
        }
        onTapFinished()
        return false
    }

    /**
     * The first scroll switches to DRAGGING and derives animStartX/Y from the centre. After that,
     * each event adds the raw delta: a finger moving from rawX 500 to 520 shifts both dragScreenX
     * and animStartX by 20.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (state != STATE_DRAGGING) {
            changeState(STATE_DRAGGING)
            prepareDrag()
        }

        val x = e2.rawX
        val y = e2.rawY
        val deltaX: Float = x - downRawX
        val deltaY: Float = y - downRawY
        downRawX = x
        downRawY = y
        dragScreenX += deltaX
        dragScreenY += deltaY
        animStartX += deltaX
        animStartY += deltaY
        applyDragPosition()

        return false
    }

    override fun onLongPress(e: MotionEvent) {}

    // ------------------
    // Touch Events
    // ------------------
    override fun onInterceptTouchEvent(ev: MotionEvent?) = false


    /**
     * Order matters here. isDragging is computed before the detector runs, and the settle starts
     * only after the detector has processed the UP or CANCEL event.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // 获取View在窗口中的位置
        getGlobalOffset(globalOffset, this)
        val leftX = globalOffset[0]
        isDragging = isTouchEnd(e) && leftX > parentGlobalL && leftX + width < parentGlobalR
        val result = gestureDetector.onTouchEvent(e)
        // A settle starts when a drag or a settle is under way. A release during SETTLING restarts
        // the animation from the newly computed position.
        if ((state == STATE_DRAGGING || state == STATE_SETTLING) && isTouchEnd(e)) {
            // We've finished touch input. Settle
            cacheParentBounds()
            when (hideDirection) {
                // Example: parentGlobalL 0, leftX -50, width 200, 34 dp = 102 px. hideMargin = -50
                // + 200 - 102 = 48, and the later settleDeltaX of -48 leaves the right edge 102 px
                // inside the parent.
                HideDirection.LEFT -> hideMargin = leftX + width.toFloat() - DensityUtil.dp2px(HIDE_MARGIN_DP) - parentGlobalL
                HideDirection.RIGHT -> hideMargin = parentGlobalR - leftX.toFloat() - DensityUtil.dp2px(HIDE_MARGIN_DP)
                else -> {
                }
            }

            // On release maybeNormal is false, so crossing the threshold yields HIDE rather than
            // WILL_HIDE.
            updateHideState(!isTouchEnd(e))
            startSettleAnimation()
        }

        // 拖动中更新小窗的缩回状态
        if (state == STATE_DRAGGING) {
            updateHideState(!isTouchEnd(e))
        }
        return result
    }

    // 判断触屏是否结束，正常时、中断时
    private fun isTouchEnd(e: MotionEvent) =
        when (e.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> true
            else -> false
        }

    /**
     * Display cutouts exist only from API 28. Earlier versions, or a missing inset or cutout,
     * count as 0.
     */
    private fun getSafeInsetTop() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
        } else {
            0
        }

    private fun getSafeInsetLeft() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rootWindowInsets?.displayCutout?.safeInsetLeft ?: 0
        } else {
            0
        }

    override fun setMode(pos: Int) {
        setBottomPosition(pos)
    }

    /**
     * The captured direction is dispatched on a later main-loop turn, after the current touch and
     * layout work. With restoreHidePosition set, the view is then placed flush against that edge.
     */
    fun setHideStateToNormal(restoreHidePosition: Boolean = false) {
        val direction = hideDirection
        val ctx = this
        post {
            ctx.dispatchHideStateInternal(direction, HideState.NORMAL)
            // 恢复到正常状态后，按需把小窗移回隐藏方向的边缘
            if (restoreHidePosition) {
                ctx.moveToHideEdge(direction)
            }
        }
    }

    /**
     * Both values are kept so that onLayout can reapply the settle offset. setSettleOffset stores
     * it as an absolute value.
     */
    override fun setPosition(progress: Float, offset: Float) {
        dragProgress = progress
        dragOffset = offset
        setSettleOffset(offset)
    }

    override fun setOffset(progress: Float, offset: Float) {
        animProgress = progress
        animOffset = offset
        setVerticalOffset(offset)
    }

    fun setBottomPosition(value: Int) {
        bottomPosition = value.toFloat()
    }

    // 取两者占位的最大值
    override fun setSize(pos: Int, reservedTopPos: Int) {
        val toPosition = max(pos, reservedTopPos)
        if (positionTopViews != toPosition) {
            positionTopViews = toPosition
            LoggerHolder.debug(LogTag.DEFAULT,"SMALL_MOVE positionTopViews=$positionTopViews")

        }
        applyTopPosition(positionTopViews)
    }

    override fun setOnTapCallback(runnable: Runnable?) {
        tapCallback = runnable
    }

    override fun setEnabledFlags(isEnterImmersive: Boolean, isFinishedLoad: Boolean) {
        onUpdateImmersiveState(isEnterImmersive, isFinishedLoad)
    }

    /**
     * updateHideState, tap handling, settling and initial placement all read hideState and
     * hideDirection, so overrides must still record them.
     */
    open fun onHideStateChanged(direction: HideDirection, state: HideState, hideProgress: Float) {
        hideState = state
        hideDirection = direction
    }

    /**
     * Nothing is reported unless smallWindowSwitchEnable is set, and a repeated HIDE is
     * suppressed. hideProgress is -1 for states that carry no progress.
     */
    private fun dispatchHideStateInternal(direction: HideDirection, state: HideState, hideProgress: Float = -1f) {
        if (smallWindowSwitchEnable
            && !(hideState == HideState.HIDE && state == HideState.HIDE)) {
            onHideStateChanged(direction, state, hideProgress)
        }
    }

    // 根据小窗超出父容器左右边界的程度更新缩回状态
    private fun updateHideState(maybeNormal: Boolean) {
        if (isDragging) {
            dispatchHideStateInternal(HideDirection.NONE, HideState.NORMAL_DRAGING)
            return
        }
        val parent = getParentView(this) ?: return
        getGlobalOffset(globalOffset, parent)
        val parentLeft = globalOffset[0]
        val parentRight = parentLeft + parent.width - parent.paddingRight
        getGlobalOffset(globalOffset, this)
        val viewLeft = globalOffset[0]
        val viewRight = viewLeft + width

        var hiding = false
        val leftProgress = (parentLeft - viewLeft) / (width * DRAG_RANGE_RATIO)
        if (leftProgress in 0f..1f) {
            dispatchHideStateInternal(HideDirection.LEFT, HideState.HIDING, leftProgress)
            hiding = true
        }
        val rightProgress = (width + viewLeft - parentRight) / (width * DRAG_RANGE_RATIO)
        if (rightProgress > 0f) {
            dispatchHideStateInternal(HideDirection.RIGHT, HideState.HIDING, rightProgress)
            hiding = true
        }

        if (viewLeft < parentLeft && viewRight - parentLeft <= width * HIDE_RANGE_RATIO) {
            if (maybeNormal) {
                dispatchHideStateInternal(HideDirection.LEFT, HideState.WILL_HIDE)
                return
            }
            dispatchHideStateInternal(HideDirection.LEFT, HideState.HIDE)
            return
        }
        if (viewRight > parentRight && parentRight - viewLeft <= width * HIDE_RANGE_RATIO) {
            if (maybeNormal) {
                dispatchHideStateInternal(HideDirection.RIGHT, HideState.WILL_HIDE)
                return
            }
            dispatchHideStateInternal(HideDirection.RIGHT, HideState.HIDE)
            return
        }
        if (!hiding && maybeNormal) {
            dispatchHideStateInternal(HideDirection.NONE, HideState.NORMAL)
        }
    }

    /**
     * Stores the new top reserve, then repositions according to the current state. Dragging and
     * settling recompute their origin or target so the move stays consistent with the new reserve.
     */
    fun applyTopPosition(value: Int) {
        topPosition = value.toFloat()
        when (state) {
            STATE_NORMAL -> applyInitialPosition(value)
            STATE_DRAGGING -> {
                prepareDrag()
                applyDragPosition()
            }
            STATE_SETTLING -> {
                computeSettleAnimationPosition()
                applySettleAnimation()
            }
            STATE_SETTLED -> applySettledPosition()
        }
    }

    /**
     * A hidden view is placed so that only HIDE_MARGIN_DP remains visible: with width 200 and 102
     * px, the left-hidden settleLeft is -98. Otherwise the right edge is aligned marginRight
     * inside the parent padding.
     */
    private fun applyInitialPosition(value: Int) {
        if (hideState == HideState.HIDE) {
            val parent = getParentView(this) ?: return
            this.offsetToBelow(value + marginVertical)
            settleLeft = if (hideDirection == HideDirection.LEFT) {
                DensityUtil.dp2px(HIDE_MARGIN_DP) - width
            } else {
                parent.width - DensityUtil.dp2px(HIDE_MARGIN_DP) - parent.paddingRight
            }
            offsetLeftTo(settleLeft)
            updateHideState(false)
        } else {
            val parent = getParentView(this) ?: return
            updateChatBottomMargin()
            this.offsetToBelow(value + marginVertical)
            offsetRightTo(parent.width - parent.paddingRight - marginRight)
            setHideStateToNormal()
        }
    }

    private fun applyDragPosition() {
        onDragMove()
        offsetLeftTo(animStartX.toInt())
        this.offsetToBelow(animStartY.toInt())
    }

    /**
     * Translation is adjusted only when both reserves are known and the parent extends below
     * bottomPosition. When immersed, a docked view moves to the real parent top or bottom with no
     * translation, and the dock is cleared.
     */
    private fun applySettledPosition() {
        val value = topPosition
        if (value > 0f && bottomPosition > 0f && parentBottom > bottomPosition) {
            if (isImmersed) {
                translationY = 0f
                when (dockState) {
                    DOCK_BOTTOM -> settleTop = parentBottom - height
                    DOCK_TOP -> {
                        val parent = getParentView(this)
                        settleTop = parent?.paddingTop ?: 0
                    }
                }

                dockState = DOCK_NONE
                LoggerHolder.debug(LogTag.DEFAULT,"SMALL_MOVE applySettledPosition settleTop=$settleTop")
            } else {
                when (dockState) {
                    DOCK_NONE -> {
                        if ((settleTop - value) < 0f) {
                            // Example: topPosition 150, settleTop 100, animProgress 0.5 gives
                            // translationY = 50 * 0.5 = 25.
                            translationY = (value - settleTop) * (1 - animProgress)
                        } else if ((settleTop + height).toFloat() > bottomPosition) {
                            translationY = -(parentBottom - bottomPosition - settleOffset)
                        }
                    }
                    DOCK_TOP -> {
                        val parent = getParentView(this)
                        translationY = ((parent?.paddingTop ?: 0) - settleTop) * animProgress
                    }
                    DOCK_BOTTOM -> translationY = settleOffset
                }
            }
        }
        offsetLeftTo(settleLeft)
        this.offsetToBelow(settleTop)
    }

    /**
     * Each animator frame places the top-left corner linearly between animStart and animStart plus
     * settleDelta.
     */
    private fun applySettleAnimation() {
        val progress = settleAnimator.animatedFraction
        offsetLeftTo(interpolateX(progress).toInt())
        this.offsetToBelow(interpolateY(progress).toInt())
    }

    /**
     * Every transition clears translationY, so a translation applied in NORMAL or SETTLED does not
     * carry into a drag.
     */
    private fun changeState(state: Int) {
        this.state = state
        resetTranslationY()
        LoggerHolder.debug(LogTag.DEFAULT, "SMALL_MOVE change state to $state")
    }

    fun setSettleOffset(value: Float) {
        settleOffset = abs(value)
    }

    /**
     * [isEnterImmersive] 是否进入沉浸式
     */
    fun onUpdateImmersiveState(isEnterImmersive: Boolean, isFinishedLoad: Boolean) {
        isImmersed = isEnterImmersive && isFinishedLoad
        if (isImmersed && state == STATE_SETTLED) {
            applySettledPosition()
        }
        LoggerHolder.debug(LogTag.DEFAULT,"SMALL_MOVE isImmersed: $isImmersed topPosition: $topPosition")

    }

    /**
     * In NORMAL the view follows 60% of the signed offset. In SETTLED the settled position is
     * recomputed. While dragging or settling the value is only stored.
     */
    fun setVerticalOffset(offset: Float) {
        verticalOffset = abs(offset)
        if (state == STATE_NORMAL) {
            translationY = offset * 0.6f
        } else {
            if (state == STATE_SETTLED) {
                applySettledPosition()
            }
        }
    }

    /**
     * Listeners are removed before cancel(), because cancel also fires onAnimationEnd, which would
     * otherwise run finishSettle and switch to SETTLED in the middle of a new drag.
     */
    private fun cancelSettle() {
        removeAnimatorListeners()
        settleAnimator.cancel()
    }


    /**
     * Duration is distance divided by speed. A delta of (300, 400) is 500 px, and at 1.8 px/ms
     * that gives about 277 ms.
     */
    private fun startSettleAnimation() {
        changeState(STATE_SETTLING)
        removeAnimatorListeners()
        addAnimatorListeners()
        computeSettleAnimationPosition()
        val dist = sqrt(settleDeltaX * settleDeltaX + settleDeltaY * settleDeltaY)
        val duration = dist / getSettleAnimationVelocity()
        settleAnimator.duration = duration.toLong()
        settleAnimator.start()
    }

    //以下是动画相关的逻辑
    private fun computeSettleAnimationPosition() {
        val parent = getParentView(this) ?: return

        getGlobalOffset(globalOffset, parent)
        val l: Int = globalOffset[0]
        val t: Int = globalOffset[1]
        parentGlobalL = l
        val topMargin: Int = t + parent.paddingTop
        parentGlobalR = l + parent.width - parent.paddingRight
        parentBottom = t + parent.height - parent.paddingBottom

        val halfWidth = getHalfWidth(this)
        val halfHeight = getHalfHeight(this)

        // Snap inside of wherever we can move.
        val distanceToHorizontalEdge = min(dragScreenX, parentGlobalR - dragScreenX)
        val distanceToVerticalEdge = min(dragScreenY, (parentBottom - dragScreenY))
        if (distanceToHorizontalEdge < distanceToVerticalEdge) {
            // We're closer to the left or right than the top or bottom. Snap to the left or right
            // 距离左边近和右边近
            val dragScreenXValue = dragScreenX.toInt()
            val left = (parentGlobalL + getSafeInsetLeft())


            val right = parentGlobalR
            // Ties go to the left side.
            settleLeft = if (abs(dragScreenXValue - left) > abs(dragScreenXValue - right)) right - width else left

            settleTop = computeClampedPosition(
                (dragScreenY - halfHeight).toInt(),
                topMargin,
                parentBottom,
                marginVertical,
                height
            )
        } else {
            settleLeft = computeClampedPosition(
                (dragScreenX - halfWidth).toInt(),
                parentGlobalL,
                parentGlobalR,
                0,
                width
            )

            val slideViewTop = dragScreenY.toInt()
            val tempTop = topMargin + getSafeInsetTop()
            val bottomValue = parentBottom

            settleTop = if (abs(slideViewTop - tempTop) > abs(slideViewTop - bottomValue)) bottomValue - height else tempTop
        }

        // settleLeft and settleTop were computed in window coordinates, while offsetLeftTo and
        // offsetToBelow receive parent-relative values.
        settleLeft -= parentGlobalL
        settleTop -= t

        dockState = DOCK_NONE
        // When the reserves are known and the view is not immersed, a target above topPosition
        // docks to the top and one overlapping bottomPosition docks so its bottom edge meets it.
        if (!isImmersed && topPosition > 0f && bottomPosition > 0f && parentBottom > bottomPosition) {
            if (settleTop - topPosition < 0f) {
                dockState = DOCK_TOP
                settleTop = topPosition.toInt()
            } else if ((settleTop + height).toFloat() > bottomPosition) {
                dockState = DOCK_BOTTOM
                settleTop = bottomPosition.toInt() - height
            }
        }

        // The delta runs from the current centre to the target centre, which equals the top-left
        // delta because the size does not change.
        settleDeltaX = settleLeft + parentGlobalL + halfWidth - dragScreenX
        settleDeltaY = settleTop + t + halfHeight - dragScreenY

        LoggerHolder.debug(LogTag.DEFAULT,"SMALL_MOVE dragScreenX:" +
                "$dragScreenX globalOffsetX:$l parentGlobalL:$parentGlobalL parentGlobalR:" +
                "$parentGlobalR")
        LoggerHolder.debug(LogTag.DEFAULT,"SMALL_MOVE settleLeft: $settleLeft" +
                " settleTop: $settleTop dock: $dockState")

        animStartX = dragScreenX - parentGlobalL - halfWidth
        animStartY = dragScreenY - t - halfHeight

        // A hidden window keeps its vertical target but moves horizontally only by hideMargin,
        // toward the hide edge.
        if (hideState == HideState.HIDE
            && smallWindowSwitchEnable
        ) {
            settleDeltaX = if (hideDirection == HideDirection.LEFT) {
                -hideMargin
            } else {
                hideMargin
            }
        }
    }

    /**
     * Get the distance between [minVal] and [maxVal], then get the clamped value length of [actual]
     */
    private fun computeClampedPosition(actual: Int, minVal: Int, maxVal: Int, verticalMargin: Int, size: Int): Int {
        return if (minVal <= maxVal) {
            clampValue(actual, minVal, maxVal, verticalMargin, size)
        } else {
            clampValue(actual, maxVal, minVal, verticalMargin, size)
        }
    }

    /**
     * Get the clamped value length of [value] between [minVal] and [maxVal]
     */
    private fun clampValue(value: Int, minVal: Int, maxVal: Int, verticalMargin: Int, size: Int): Int {
        val min = minVal + verticalMargin
        val max = if (min > maxVal - verticalMargin - size) min else maxVal - verticalMargin - size

        return value.coerceIn(min, max)
    }

    private fun interpolateX(progress: Float): Float = animStartX + settleDeltaX * progress

    private fun interpolateY(progress: Float): Float = animStartY + settleDeltaY * progress

    /**
     * The view is moved with ViewCompat.offsetLeftAndRight, without a layout pass. A later layout
     * discards the offset, which is why onLayout reapplies the position.
     */
    private fun offsetLeftTo(position: Int) {
        val dx: Int = position - left
        if (dx != 0) {
            ViewCompat.offsetLeftAndRight(this, dx)
        }
    }

    private fun offsetRightTo(position: Int) {
        val offsetX: Int = position - right
        if (offsetX != 0) {
            ViewCompat.offsetLeftAndRight(this, offsetX)
        }
    }

    /**
     * The final position is taken from the interpolation at 1. In the hidden case this is
     * animStart plus hideMargin, not the settleLeft computed earlier.
     */
    private fun finishSettle() {
        changeState(STATE_SETTLED)
        // Snap the left & top margin for drawing calculations.
        settleLeft = interpolateX(1f).toInt()
        settleTop = interpolateY(1f).toInt()
    }

    /**
     * Converts the centre in window coordinates into a parent-relative top-left corner. A null
     * parent counts as offset 0.
     */
    private fun prepareDrag() {
        getGlobalOffset(globalOffset, getParentView(this))
        animStartX = dragScreenX - globalOffset[0] - getHalfWidth(this)
        animStartY = dragScreenY - globalOffset[1] - getHalfHeight(this)
    }

    private fun getHalfHeight(view: View) = view.height * 0.5f

    private fun getHalfWidth(view: View) = view.width * 0.5f

    /**
     * A null view yields (0, 0) and a log entry instead of failing.
     */
    private fun getGlobalOffset(offset: IntArray, view: View?) {
        if (view == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "SmallVideoBaseView.kt", "getGlobalOffset", 316)
            offset[0] = 0
            offset[1] = 0
            return
        }
        view.getLocationInWindow(offset)
    }

    /**
     * The vertical margin is 32 dp only while the bottom-sheet fragment tagged
     * "user_chatting_fragment" is visible, and 0 otherwise.
     */
    private fun updateChatBottomMargin() {
        val baseActivity = context.asActivity() as? BaseActivity
        val chatFragment = baseActivity?.supportFragmentManager?.findFragmentByTag("user_chatting_fragment")

        // 聊天弹窗
        if (chatFragment is MeetingBottomSheetFragment) {
            marginVertical = if (chatFragment.isVisible) DimenUtil.dp2px(32f) else 0
        } else {
            marginVertical = 0
        }
    }

    // 每毫秒移动的像素数
    private fun getSettleAnimationVelocity(): Float {
        val metrics = resources.displayMetrics
        return min(metrics.widthPixels, metrics.heightPixels) * SETTLE_ANIMATION_VELOCITY_SCALE / MAX_SETTLE_ANIMATION_DURATION
    }

    private fun addAnimatorListeners() {
        settleAnimator.addListener(this)
        settleAnimator.addUpdateListener(this)
    }

    private fun removeAnimatorListeners() {
        settleAnimator.removeAllListeners()
        settleAnimator.removeAllUpdateListeners()
    }

    /**
     * The bounds are refreshed only when a cached value is 0, for example after
     * onConfigurationChanged reset them.
     */
    private fun cacheParentBounds() {
        if (parentGlobalL == 0 || parentGlobalR == 0) {
            val parent = getParentView(this)
            parent?.let {
                getGlobalOffset(globalOffset, parent)
                parentGlobalL = globalOffset[0]
                parentGlobalR = parentGlobalL + parent.width - parent.paddingRight
            }
        }
    }

    /**
     * A left move respects the cutout's safe left inset. Any other direction puts the right edge
     * at the parent's padded right edge.
     */
    private fun moveToHideEdge(direction: HideDirection) {
        val parent = getParentView(this) ?: return
        settleLeft = when (direction) {
            HideDirection.LEFT -> getSafeInsetLeft()
            else -> parent.width - parent.paddingRight - width
        }

        offsetLeftTo(settleLeft)
    }

    // 配置变化时复位各种position相关参数
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resetState()
        ViewUtils.setMarginTop(this, 0)
        // 重置
        parentBottom = 0
        parentGlobalL = 0
        parentGlobalR = 0
        topPosition = 0f
        verticalOffset = 0f
        bottomPosition = 0f
        settleOffset = 0f
        dockState = DOCK_NONE
        hideDirection = HideDirection.NONE
    }

    private fun resetState() {
        changeState(STATE_NORMAL)
        cancelSettle()
    }

    open fun getCurrentWidth(): Int = width

    open fun getCurrentHeight(): Int = height

    private fun resetTranslationY() {
        translationY = 0f
    }

    override fun onAnimationStart(animation: Animator) {

    }

    /**
     * Runs only for a settle that finished normally, because cancelSettle detaches this listener
     * first. If the view is not hidden, the final hide state is evaluated and a posted reset to
     * NORMAL follows.
     */
    override fun onAnimationEnd(animation: Animator) {
        finishSettle()
        if (hideState != HideState.HIDE) {
            updateHideState(false)
            setHideStateToNormal()
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    /**
     * Each frame moves the view. While it is not hidden, the hide state is re-evaluated, which
     * reports progress as it passes the edges.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        applySettleAnimation()
        if (hideState != HideState.HIDE) {
            updateHideState(false)
        }
    }

    /**
     * Layout resets the offsets applied with offsetLeftAndRight, so the top reserve, the vertical
     * offset and the settle offset are reapplied after every pass.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // 布局变化后重新应用位置
        applyTopPosition(positionTopViews)
        setVerticalOffset(animOffset)
        setSettleOffset(dragOffset)
    }

    /**
     * Re-snaps using parent-relative coordinates and the sizes from getCurrentWidth and
     * getCurrentHeight, which subclasses can override to report the new video size. No docking is
     * applied, and the view moves only when it is already SETTLED.
     */
    fun onVideoSizeChanged() {
        val parent = getParentView(this) ?: return

        val xPos = left + width / 2
        val yPos = top + height / 2

        val distanceToHorizontalEdge = min(xPos, parent.width - parent.paddingRight - xPos)
        val distanceToVerticalEdge = min(yPos - parent.paddingTop, (parent.height - parent.paddingBottom - yPos))

        if (distanceToHorizontalEdge < distanceToVerticalEdge) {
            // We're closer to the left or right than the top or bottom. Snap to the left or right
            val rightScreen = parent.width - parent.paddingRight
            settleLeft = if (abs(xPos) > abs(xPos - rightScreen)) {
                rightScreen - getCurrentWidth()
            } else {
                0
            }
            settleTop = computeClampedPosition(
                top, parent.paddingTop, parent.height - parent.paddingBottom, marginVertical, getCurrentHeight())
        } else {
            settleLeft = computeClampedPosition(left, 0, parent.width - parent.paddingRight, 0, getCurrentWidth())
            settleTop = if (abs(yPos - parent.paddingTop) > abs(yPos - (parent.height - parent.paddingBottom))) {
                parent.height - parent.paddingBottom - getCurrentHeight()
            } else {
                parent.paddingTop
            }
        }
        LoggerHolder.debug(LogTag.DEFAULT,"SMALL_MOVE $settleLeft $settleTop")
        if (state == STATE_SETTLED) {
            applySettledPosition()
        }
    }
}
