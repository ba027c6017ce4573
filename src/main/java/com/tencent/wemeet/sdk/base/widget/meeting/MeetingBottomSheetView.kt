/*
 * A CoordinatorLayout that turns drags over its bottom sheet into a swipe-right-to-dismiss gesture
 * and into vertical drags that move the sheet between half screen, full screen and dismissal,
 * reporting progress through lambdas the host registers. dispatchTouchEvent drives everything:
 * ACTION_DOWN records the press point and which tagged regions it hit, the first move past the
 * touch slop fixes slideState, later moves go to the horizontal or vertical handler, and release
 * either flings progress to 0, restores it to 1 or settles the sheet by position. Progress, scale
 * and height values are both stored in fields that animators and later gestures read, and pushed
 * to the listeners. Settle outcomes are posted as BottomDialogSlideBarEvent codes, and the
 * geometry checks read top spaces, indicator height and screen mode from host setters that default
 * to 0 and half screen.
 */
package com.tencent.wemeet.sdk.base.widget.meeting

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.tencent.wemeet.ktextensions.isPortrait
import com.tencent.wemeet.ktextensions.locationOnScreen as screenLocation
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.dp2px
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import events.EventDispatcher
import java.math.BigDecimal
import kotlin.math.abs

/**
 * Custom BottomSheet layout.
 * Used to support gesture interaction such as horizontal and vertical slide.
 */
class MeetingBottomSheetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0,
) : CoordinatorLayout(ctx, attrs, style) {

    /**
     * 外层添加的额外高度，分割线，拖动条等
     */
    private var extraIndicatorHeight: Int = 0

    /**
     * fullScreen状态时距离顶部距离
     */
    private var fullScreenTopSpace: Int = 0


    /**
     * Obtained on the first gesture event and fed every event before the action is handled, so the
     * velocity read at release includes the last movement; computeCurrentVelocity(1000) makes its
     * values pixels per second.
     */
    private var velocityTracker: VelocityTracker? = null
    private var slideDismissListener: (() -> Unit)? = null
    /**
     * Receives horizontal progress, the drag distance scaled by getScale or getChangeBySlide, and
     * a flag that every call in this class passes as false.
     */
    private var horizontalSlideProgressListener: ((progress: Float, changeX: Float, start: Boolean) -> Unit)? = null
    /**
     * Called with start true and values 1F, 0F when a mode switch, a direction reversal in half
     * screen or a landscape change resets vertical progress; drag and animation updates pass
     * false.
     */
    private var verticalSlideProgressListener: ((progress: Float, changeY: Float, start: Boolean) -> Unit)? = null
    /**
     * Receives a top position in pixels: halfScreenTopSpace, fullScreenTopSpace, or the clamped
     * position from calculateClampedY during an upward drag in half screen.
     */
    private var verticalSlideHeightListener: ((heightPx: Int) -> Unit)? = null
    /**
     * Receives 1F for the half-screen layout, 0F for full screen and values in between while the
     * sheet sits between the two positions.
     */
    private var scaleSlideListener: ((progress: Float) -> Unit)? = null
    /**
     * Called with true by switchToFullScreen and false by switchToHalfScreen.
     */
    private var switchScreenModelListener: ((isFullScreen: Boolean) -> Unit)? = null

    //是否在底部DialogFragment区域内
    private var actionDownInBottomSheet: Boolean = false

    //是否在halfScreen或fullScreen topBar中
    private var actionDownInTopBar: Boolean = false

    // 触屏点在展示区的content区域
    private var actionDownInContent: Boolean = false


    /**
     * Gates horizontal detection, horizontal move handling and the horizontal release branch; when
     * false, a release in state 1 is passed to the children.
     */
    private var horizontalSlideEnable = true

    //水平滑动进度[1, 0]
    private var horizontalSlideProgress = 1F
    /**
     * Also compared against 1F and 0F in updateScaleProgress so repeated edge values aren't sent
     * to scaleSlideListener again.
     */
    private var scaleProgress = 1F

    /**
     * Each animation start replaces the reference, and cancelAnimators uses these to stop whatever
     * is still running on detach.
     */
    private var horizontalFlingAnimator: ValueAnimator? = null
    private var horizontalRestoreAnimator: ValueAnimator? = null

    //Y轴移动的进度
    private var verticalSlideProgress = 1F

    //是否固定fullScreen状态
    private var justFullScreen = true

    private var verticalFlingAnimator: ValueAnimator? = null
    private var verticalRestoreAnimator: ValueAnimator? = null
    /**
     * When false, upward drags neither start nor drive a vertical slide, and their release is
     * handed to the children.
     */
    private var verticalSlideUpEnable: Boolean = true

    // 0: 未确定, 1: 横向滑动, 2: 竖直滑动, 3: content区域滑动
    @SlideState
    private var slideState = 0

    //按压点X
    private var actionDownX = 0F

    //按压点Y
    private var actionDownY = 0F

    /**
     * A var because onConfigurationChanged reads it again after a configuration change.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Kept opposite to halfScreenMode by setBottomFragmentScreenMode; together they pick the
     * settle path, the distance base in getChangeBySlide and which vertical move routine runs.
     */
    private var fullScreenMode = false
    private var halfScreenMode = true
    /**
     * Together with fullScreenTopSpace this bounds the vertical range: getSlideDistance is their
     * difference and isInHalfToFullRange accepts positions between them.
     */
    private var halfScreenTopSpace: Int = 0
    /**
     * When false, touch dispatch and interception behave as a plain CoordinatorLayout and
     * configuration changes skip re-applying the screen mode.
     */
    private var gestureEnable = true

    /**
     * Marker annotation on slideState; it declares no members and the compiler enforces nothing
     * with it.
     */
    private annotation class SlideState

    companion object {
        /**
         * A release whose velocity in pixels per second is at or above this value flings to
         * dismissal; below it the sheet is restored or settled by position.
         */
        private val minFlingVelocity = 800F.dp2px()

        //不响应滑动的区域
        private val noSlideTags = mutableListOf("ChatInputContainer", "ChatUserListView")

        //顶部有几层非透明区域需要上层响应移动的事件
        private val topBarTags = mutableListOf<String>(
            "ChatPanelTopBar",
            "TortaRaAssistantPanelTopBar",
            "AskMelviTroTopBar"
        )
    }

    /**
     * Screen Y of bottomSheetContainer, looked up again on each read; the !! throws if the layout
     * lacks that view.
     */
    private val currentY: Int
        get() = findViewById<View>(R.id.bottomSheetContainer)!!.screenLocation.y

    /**
     * This view's measured height, not the device display height.
     */
    private val screenHeight: Int
        get() = measuredHeight

    private fun getBottomFragmentHeight(): Int =
        findViewById<View>(R.id.designBottomSheet).measuredHeight

    private fun getBottomFragmentWidth(): Int =
        findViewById<View>(R.id.designBottomSheet).measuredWidth

    private fun getHalfScreenHeight(): Int =
        findViewById<View>(R.id.halfScreen).measuredHeight

    /**
     * Distance of the container below its full-screen position, e.g. currentY 490,
     * extraIndicatorHeight 40 and fullScreenTopSpace 100 give 350.
     */
    private fun getCurrentChangeY(): Int =
        currentY - extraIndicatorHeight - fullScreenTopSpace

    /**
     * Height-to-width ratio of designBottomSheet used to scale horizontal distances and
     * velocities, e.g. a 1500 by 1000 sheet gives 1.5.
     */
    private fun getScale(): Float =
        BigDecimal(getBottomFragmentHeight().toDouble() / getBottomFragmentWidth()).roundToTwoDecimalsFloat()

    // 根据当前滑动方向与屏幕模式计算已滑动的距离
    private fun getChangeBySlide(): Float {
        // Base length is the halfScreen view height in half-screen mode and this view's height
        // otherwise; vertical progress is used only in state 2, so animations after a horizontal
        // slide use horizontal progress.
        return if (halfScreenMode) {
            if (slideState == 2) {
                getHalfScreenHeight() * invert(verticalSlideProgress)
            } else {
                getHalfScreenHeight() * invert(horizontalSlideProgress)
            }
        } else if (slideState == 2) {
            screenHeight * invert(verticalSlideProgress)
        } else {
            screenHeight * invert(horizontalSlideProgress)
        }
    }

    /**
     * Checks whether the [MotionEvent] occurred within the top bar views,
     * whose bounds are extended upward by 16dp.
     */
    private fun isEventInTopBar(event: MotionEvent): Boolean {
        // Uses withShown false, so tagged top bars are tested even when isShown is false, and each
        // rect's top is raised by the margin so a press just above a bar still counts.
        val margin = 16F.dp2px()
        val rects = getTagRects(topBarTags, margin, false)
        rects.forEach { rect ->
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "eventInEnableRect, x:$x, y:$y", null,
                "MeetingBottomSheetView.kt", "eventInEnableRect", 628
            )
            if (rect.contains(x, y)) {
                return true
            }
        }
        return false
    }

    /**
     * Whether the [container][R.id.bottomSheetContainer] is within 144dp of the top.
     */
    private fun isCurrentYNearTop(): Boolean {
        return currentY < 144F.dp2px()
    }

    /**
     * With a density of 3, 144dp is 432 and 280dp is 840, so on a 2000px-tall view the range is
     * 432..1160; positions above 432 are "near top" instead, which is why the settle methods test
     * this range before the top check.
     */
    private fun isInHalfScreenRange(): Boolean {
        val margin = 280F.dp2px()
        val halfLower = screenHeight - margin
        val halfUpper = 144F.dp2px()
        return currentY in halfUpper..halfLower
    }

    private fun calculateClampedY(changeY: Float): Int {
        // Example: halfScreenTopSpace 800 and changeY 200 give 600; changeY 750 gives 50, which is
        // below a fullScreenTopSpace of 100, so 100 is returned.
        val newY = (halfScreenTopSpace - changeY).toInt()
        return if (newY < fullScreenTopSpace) {
            fullScreenTopSpace
        } else {
            newY
        }
    }

    private fun getTagRects(
        enabledViewmTag: MutableList<String>,
        withOffset: Int = 0,
        withShown: Boolean = true
    ): MutableList<Rect> {
        // Tags with no matching view are skipped; with withShown true a view that isn't shown
        // still adds a Rect, left at all zeros.
        val enabledViews: MutableList<View> = mutableListOf()
        enabledViewmTag.forEach {
            this.findViewWithTag<View>(it)?.let { view -> enabledViews.add(view) }
        }
        val rects = mutableListOf<Rect>()
        enabledViews.forEach { view ->
            val rect = Rect()
            // 部分View不可见时，Top或Bottom将是0值，所以只提取isShown为true的View的Bounds
            if (withShown) {
                if (view.isShown) {
                    view.getGlobalVisibleRect(rect)
                }
            } else {
                view.getGlobalVisibleRect(rect)
            }
            // Raises the top by withOffset and clamps at 0, e.g. top 30 with offset 48 becomes 0.
            val top = rect.top - withOffset
            rect.top = if (top < 0) 0 else top
            rects.add(rect)
        }
        return rects
    }

    /**
     * 处理横向滑动逻辑
     * @return 是否拦截事件
     */
    private fun handleHorizontalSlide(event: MotionEvent): Boolean {
        if (!horizontalSlideEnable) {
            return false
        }
        if (slideState != 1) {
            return false
        }
        // Only rightward movement updates progress; zero or leftward movement still returns true
        // so the gesture keeps ownership of the move events.
        val moveX = event.rawX - actionDownX
        if (moveX <= 0) {
            return true
        }
        val width = getBottomFragmentWidth()
        if (width == 0) {
            return true
        }
        // Example: width 1000 and moveX 250 give percent 0.75, and with a scale of 1.5 the
        // listener gets a distance of 375.
        val percent = (width - moveX).toDouble() / width
        if (percent.isNaN() || percent.isInfinite()) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "result isNaN or isInfinite, width: $width, moveX: $moveX", null,
                "MeetingBottomSheetView.kt", "getSlideHorizontalProgress", 344
            )
            return true
        }
        val progress = BigDecimal(percent).roundToTwoDecimalsFloat()
        val moveXScaled = moveX * getScale()
        horizontalSlideProgress = progress
        horizontalSlideProgressListener?.invoke(progress, moveXScaled, false)
        // In full-screen mode the scale progress is recomputed from the container's current
        // position on each horizontal move.
        if (fullScreenMode) {
            updateScaleProgress()
        }
        return true
    }

    private fun determineSlideState(event: MotionEvent) {
        // Precedence is horizontal, then vertical, then content; if none matches the state stays 0
        // and is tried again on the next move.
        if (slideState == 0) {
            when {
                isSlideHorizontal(event) -> slideState = 1
                isSlideVertical(event) -> slideState = 2
                isContentSlide(event) -> slideState = 3
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "getSlideState:$slideState", null,
                "MeetingBottomSheetView.kt", "getSlideState", 323
            )
        }
    }

    /**
     * 处理竖直滑动
     * @return 是否拦截事件
     */
    private fun handleVerticalSlide(event: MotionEvent): Boolean {
        if (slideState != 2) {
            return false
        }
        val moveY = event.rawY - actionDownY
        if (moveY < 0 && !verticalSlideUpEnable) {
            return false
        }
        // Update progress based on current screen mode.
        if (halfScreenMode) {
            moveBottomSheet(moveY)
        }
        if (fullScreenMode) {
            // In full screen only downward movement moves the sheet; upward movement is ignored
            // but still consumed.
            if (moveY > 0) {
                moveVerticalSlide(moveY)
            }
        }
        return true
    }

    private fun getSlideDistance(): Int =
        halfScreenTopSpace - fullScreenTopSpace

    /**
     * The press coordinates are stored before the region checks because setActionDownInBottomSheet
     * reads actionDownX and actionDownY rather than the event; horizontal progress is reset here
     * but vertical progress is not.
     */
    private fun handleActionDown(event: MotionEvent) {
        actionDownX = event.rawX
        actionDownY = event.rawY
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "targetX:$actionDownX, targetY:$actionDownY", null,
            "MeetingBottomSheetView.kt", "handleActionDown", 304
        )
        horizontalSlideProgress = 1F
        slideState = 0
        setActionDownInBottomSheet(event)
        setActionDownInTopBar(event)
        setActionDownInContent(event)
    }

    //停靠在半屏状态与全屏状态之间时按位置更新scaleProgress，否则置为0或1
    private fun updateScaleProgress() {
        // Example: fullScreenTopSpace 100, halfScreenTopSpace 800, extraIndicatorHeight 40 and
        // currentY 490 put 450 in range, and 350 over a distance of 700 gives 0.5; results of 1 or
        // more are capped at 1.
        if (isInHalfToFullRange()) {
            val slideDistance = getSlideDistance()
            val progress = BigDecimal(getCurrentChangeY().toDouble() / slideDistance)
                .roundToTwoDecimalsFloat().run { if (this >= 1F) 1F else this }
            scaleProgress = progress
            scaleSlideListener?.invoke(progress)
        } else if (isBelowHalfScreen()) {
            // Below half screen the scale is pinned to 1 and above full screen to 0, and the
            // listener is skipped when the value is already there.
            if (scaleProgress == 1F) return
            scaleProgress = 1F
            scaleSlideListener?.invoke(1F)
        } else {
            if (scaleProgress == 0F) return
            scaleProgress = 0F
            scaleSlideListener?.invoke(0F)
        }
    }

    //fullScreen状态时滑动
    private fun moveVerticalSlide(moveY: Float) {
        val absDistance = abs(moveY)
        val screenHeight = screenHeight
        // Example: a 2000px view dragged down 500px gives (2000 - 500) / 2000 = 0.75; drags of the
        // full height or more give 0.
        val progress: Float = if (screenHeight > absDistance) {
            BigDecimal((screenHeight - absDistance) / screenHeight.toDouble())
                .roundToTwoDecimalsFloat()
        } else {
            0F
        }
        verticalSlideProgress = progress
        verticalSlideProgressListener?.invoke(progress, absDistance, false)
        updateScaleProgress()
    }

    //halfScreen状态时滑动
    private fun moveBottomSheet(moveY: Float) {
        val absDistance = abs(moveY)
        // This local shadows the field; the field is only written in the upward branch.
        var scaleProgress = 0F
        // Downward drag: e.g. a 1200px sheet dragged 300px gives progress 0.75.
        if (moveY > 0) {
            val bottomSheetHeight = getBottomFragmentHeight()
            val progress = BigDecimal((bottomSheetHeight - absDistance) / bottomSheetHeight.toDouble())
                .roundToTwoDecimalsFloat()
            verticalSlideProgress = progress
            verticalSlideProgressListener?.invoke(progress, absDistance, false)
        } else {
            // On an upward drag after a downward one, vertical progress is reset to 1 once with
            // start true before the sheet is moved.
            if (verticalSlideProgress != 1F) {
                verticalSlideProgress = 1F
                verticalSlideProgressListener?.invoke(1F, 0F, true)
            }
            // The drag length is measured against halfScreenTopSpace, e.g. 200px against 800 gives
            // 0.25 before invert, and the sheet top is reported through calculateClampedY.
            val sliderFraction = halfScreenTopSpace.let { heightPixels ->
                BigDecimal(absDistance / heightPixels.toDouble()).roundToTwoDecimalsFloat()
            }
            val progress = invert(sliderFraction)
            // A negative result from invert leaves the scale at 0.
            if (progress >= 0) {
                scaleProgress = progress
            }
            verticalSlideHeightListener?.invoke(calculateClampedY(absDistance))
            this.scaleProgress = scaleProgress
            scaleSlideListener?.invoke(scaleProgress)
        }
    }

    /**
     * After a vertical drag in full screen: snaps to half screen inside the half range, back to
     * full screen near the top, and otherwise flings to dismissal, posting a different code for
     * each.
     */
    private fun settleFromFullScreen() {
        if (isInHalfScreenRange()) {
            switchToHalfScreen()
            postSlideStateEvent(3)
        } else if (isCurrentYNearTop()) {
            switchToFullScreen()
            postSlideStateEvent(5)
        } else {
            animateVerticalFling(0F)
            postSlideStateEvent(2)
        }
    }

    /**
     * Same three outcomes as settleFromFullScreen, posting its own codes for a drag that began in
     * half screen.
     */
    private fun settleFromHalfScreen() {
        if (isInHalfScreenRange()) {
            switchToHalfScreen()
            postSlideStateEvent(4)
        } else if (isCurrentYNearTop()) {
            switchToFullScreen()
            postSlideStateEvent(1)
        } else {
            animateVerticalFling(0F)
            postSlideStateEvent(0)
        }
    }

    /**
     * Passes progress, changeY and force to function unchanged.
     */
    private fun invokeProgressListener(
        function: (progress: Float, moveSlideDistance: Float, isDismiss: Boolean) -> Unit,
        progress: Float,
        changeY: Float,
        force: Boolean
    ) {
        function.invoke(
            progress,
            changeY,
            force
        )
    }

    /**
     * Differs from isSlideVertical by requiring the press below a top bar and by having no
     * upward-drag check; state 3 makes both move handlers return false, so the moves go to the
     * children.
     */
    private fun isContentSlide(event: MotionEvent): Boolean {
        val curX = event.rawX
        val curY = event.rawY
        val xOffset = abs(curX - actionDownX)
        val yOffset = abs(curY - actionDownY)
        val isSlideContent =
            yOffset > 0 && xOffset < yOffset && actionDownInContent && yOffset > touchSlop
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "isSlideContent:$isSlideContent", null,
            "MeetingBottomSheetView.kt", "isSlideContent", 703
        )
        return isSlideContent
    }

    /**
     * 是否横向滑动
     */
    private fun isSlideHorizontal(motionEvent: MotionEvent): Boolean {
        if (!horizontalSlideEnable) {
            return false
        }

        val curX = motionEvent.rawX
        val curY = motionEvent.rawY

        val xOffset = abs(curX - actionDownX)
        val yOffset = abs(curY - actionDownY)

        // Example: press at (100, 500), move to (140, 510) with a slop of 24 gives xOffset 40 over
        // yOffset 10 and past the slop, so this is horizontal if the press was inside the sheet.
        val isSlideHorizontal =
            curX - actionDownX > 0f && xOffset > yOffset && actionDownInBottomSheet && xOffset > touchSlop
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "isSlideHorizontal:$isSlideHorizontal", null,
            "MeetingBottomSheetView.kt", "isSlideHorizontal", 678
        )
        return isSlideHorizontal
    }

    /**
     * 是否垂直滑动
     */
    private fun isSlideVertical(motionEvent: MotionEvent): Boolean {
        val moveY = motionEvent.rawY - actionDownY
        if (moveY < 0f && !verticalSlideUpEnable) {
            return false
        }
        val curX = motionEvent.rawX
        val curY = motionEvent.rawY
        val xOffset = abs(curX - actionDownX)
        val yOffset = abs(curY - actionDownY)
        // Requires the press to have landed on a top bar (isEventInTopBar), so vertical drags
        // elsewhere in the sheet don't move it.
        val isSlideVertical =
            yOffset > 0 && xOffset < yOffset && actionDownInTopBar && yOffset > touchSlop
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "isSlideVertical:$isSlideVertical", null,
            "MeetingBottomSheetView.kt", "isSlideVertical", 693
        )
        return isSlideVertical
    }

    private fun postSlideStateEvent(actionCode: Int) {
        // Posts the code on the default EventDispatcher.
        EventDispatcher.getDefault().post(BottomDialogSlideBarEvent(actionCode))
    }

    private fun cancelAnimators() {
        horizontalFlingAnimator?.cancel()
        horizontalRestoreAnimator?.cancel()
        verticalFlingAnimator?.cancel()
        verticalRestoreAnimator?.cancel()

        // References are cleared so a later gesture creates fresh animators.
        horizontalFlingAnimator = null
        horizontalRestoreAnimator = null
        verticalFlingAnimator = null
        verticalRestoreAnimator = null
    }

    private fun releaseResources() {
        // Called on detach before cancelAnimators, so cancel-driven end callbacks find these
        // listeners already null.
        velocityTracker?.recycle()
        velocityTracker = null
        slideDismissListener = null
        horizontalSlideProgressListener = null
        verticalSlideProgressListener = null
        verticalSlideHeightListener = null
        scaleSlideListener = null
    }

    /**
     * Resets vertical progress with start true, reports fullScreenTopSpace as the sheet top,
     * announces full screen and sets the scale to 0; switchToHalfScreen does the same with the
     * half-screen values.
     */
    private fun switchToFullScreen() {
        verticalSlideProgress = 1F
        verticalSlideProgressListener?.invoke(1F, 0F, true)
        verticalSlideHeightListener?.invoke(fullScreenTopSpace)
        switchScreenModelListener?.invoke(true)
        scaleProgress = 0F
        scaleSlideListener?.invoke(0F)
    }

    fun setFullScreenHeightTopSpace(fullScreenTopSpace: Int) {
        this.fullScreenTopSpace = fullScreenTopSpace
    }

    fun setHalfScreenHeightTopSpace(halfScreenTopSpace: Int) {
        this.halfScreenTopSpace = halfScreenTopSpace
    }

    private fun setActionDownInTopBar(event: MotionEvent) {
        actionDownInTopBar = isEventInTopBar(event)
    }

    fun switchToHalfScreen() {
        verticalSlideProgress = 1F
        verticalSlideProgressListener?.invoke(1F, 0F, true)
        verticalSlideHeightListener?.invoke(halfScreenTopSpace)

        switchScreenModelListener?.invoke(false)

        scaleProgress = 1F
        scaleSlideListener?.invoke(1F)
    }

    private fun setActionDownInBottomSheet(event: MotionEvent) {
        // 判断ActionDown事件是否在整个底部Sheet内被触发
        val container = findViewById<View>(R.id.bottomSheetContainer)
        val rect = Rect()
        container.getGlobalVisibleRect(rect)
        // Tests the stored press point against the container's visible rect, and a press inside a
        // no-slide tagged view does not count.
        val actionDownInRect = rect.contains(actionDownX.toInt(), actionDownY.toInt())
        actionDownInBottomSheet = actionDownInRect && !isEventInNoSlideArea(event)
    }

    private fun setActionDownInContent(event: MotionEvent) {
        actionDownInContent = isEventBelowTopBar(event)
    }

    private fun isBelowHalfScreen(): Boolean {
        // True when the container top, less the indicator height, is lower on screen than the
        // half-screen top.
        return (currentY - extraIndicatorHeight) > halfScreenTopSpace
    }

    private fun isPastSnapThreshold(): Boolean {
        // Example with a 2000px view: in justFullScreen mode the threshold is 800; otherwise, with
        // a 1000px halfScreen view it is 2000 - 500 = 1500.
        val threshold = if (justFullScreen) {
            (0.4 * screenHeight).toInt()
        } else {
            screenHeight - getHalfScreenHeight() / 2
        }
        return currentY > threshold
    }

    private fun isInHalfToFullRange(): Boolean {
        // The range is inclusive at both ends, and it is empty if fullScreenTopSpace exceeds
        // halfScreenTopSpace.
        val rangeY = fullScreenTopSpace..halfScreenTopSpace
        return (currentY - extraIndicatorHeight) in rangeY
    }

    private fun isEventBelowTopBar(event: MotionEvent): Boolean {
        // True when the press is below the bottom of any top-bar rect; with no tagged views found
        // it is false.
        val rects = getTagRects(topBarTags, 0, withShown = true)
        rects.forEach {
            if (event.rawY > it.bottom) {
                return true
            }
        }
        return false
    }

    private fun isEventInNoSlideArea(event: MotionEvent): Boolean {
        val rects = getTagRects(noSlideTags, 0, withShown = true)
        rects.forEach {
            if (it.contains(event.rawX.toInt(), event.rawY.toInt())) {
                return true
            }
        }
        return false
    }

    private fun onSlideDismiss() {
        // The keyboard is hidden before the host's dismiss listener runs.
        KeyboardUtil.hidePanelKeyboard(this)
        slideDismissListener?.invoke()
    }

    private fun animateHorizontalRestore() {
        // Animates from the current progress back to 1 over 200 ms; out-of-range progress skips
        // the animation.
        val progress = horizontalSlideProgress
        if (progress !in 0f..1f) {
            return
        }
        val valueAnimator = ValueAnimator.ofFloat(progress, 1f).apply {
            duration = 200
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = BigDecimal((it.animatedValue as Float).toDouble()).roundToTwoDecimalsFloat()
                horizontalSlideProgress = value
                horizontalSlideProgressListener?.invoke(value, getChangeBySlide(), false)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                // Android also calls onAnimationEnd after a cancel, so the scale is reset to the
                // current mode's value either way.
                override fun onAnimationEnd(animator: Animator) {
                    scaleProgress = if (fullScreenMode) 0F else 1F
                    scaleSlideListener?.invoke(scaleProgress)
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            start()
        }
        horizontalRestoreAnimator = valueAnimator
    }

    private fun animateVerticalRestore() {
        val progress = verticalSlideProgress
        if (progress !in 0f..1f) {
            return
        }
        val valueAnimator = ValueAnimator.ofFloat(progress, 1f).apply {
            duration = 200
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = BigDecimal((it.animatedValue as Float).toDouble()).roundToTwoDecimalsFloat()
                verticalSlideProgress = value
                verticalSlideProgressListener?.invoke(value, getChangeBySlide(), false)
            }
            start()
        }
        verticalRestoreAnimator = valueAnimator
    }

    private fun animateHorizontalFling(xVelocity: Float) {
        val progress = horizontalSlideProgress
        if (progress !in 0f..1f) {
            return
        }

        // Example: height 1500, progress 0.75, xVelocity 4000 px/s and scale 1.5 give 1500 * 0.75
        // / 6000 = 0.1875 s, i.e. 187 ms, clamped to 100; at 20000 px/s the 37 ms result is raised
        // to 50.
        val speed = xVelocity * getScale()
        val height = getBottomFragmentHeight()
        var duration = ((height * horizontalSlideProgress / speed) * 1000).toLong()
        if (duration > 100) {
            duration = 100
        }
        if (duration < 50) {
            duration = 50
        }
        // Captured per animator, so each fling dismisses once even though the update and end
        // callbacks can both see progress at 0.
        var dismissed = false
        val valueAnimator = ValueAnimator.ofFloat(horizontalSlideProgress, 0f).apply {
            setDuration(duration)
            setInterpolator(LinearInterpolator())
            addUpdateListener {
                val value = BigDecimal((it.animatedValue as Float).toDouble()).roundToTwoDecimalsFloat()
                horizontalSlideProgress = value
                horizontalSlideProgressListener?.invoke(value, getChangeBySlide(), false)
                // Dismissal fires once per fling, either here when progress reaches 0 or in
                // onAnimationEnd, whichever comes first.
                if (horizontalSlideProgress <= 0F && !dismissed) {
                    dismissed = true
                    onSlideDismiss()
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    if (!dismissed) {
                        dismissed = true
                        onSlideDismiss()
                    }
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
        }
        valueAnimator.start()
        horizontalFlingAnimator = valueAnimator
    }

    private fun animateVerticalFling(yVelocity: Float = 0F) {
        // 将verticalSlideProgress限制在[0, 1]范围内
        if (verticalSlideProgress < 0f) {
            verticalSlideProgress = 0f
        }
        if (verticalSlideProgress > 1f) {
            verticalSlideProgress = 1f
        }
        // Example with a velocity: height 1200, progress 0.5 and 3000 px/s give 200 ms, clamped to
        // 100.
        var duration = 100L
        if (yVelocity != 0F) {
            val speed = yVelocity
            val height = getBottomFragmentHeight()
            // This uses verticalSlideProgress in the duration
            // formula. The result is clamped to [50, 100] ms, and 100 ms is used when no velocity
            // is given.
            duration = ((height * verticalSlideProgress / speed) * 1000).toLong()
            if (duration > 100) {
                duration = 100
            }
            if (duration < 50) {
                duration = 50
            }
        }
        var dismissed = false
        val valueAnimator = ValueAnimator.ofFloat(verticalSlideProgress, 0f).apply {
            setDuration(duration)
            setInterpolator(LinearInterpolator())
            addUpdateListener {
                val value = BigDecimal((it.animatedValue as Float).toDouble()).roundToTwoDecimalsFloat()
                verticalSlideProgress = value
                verticalSlideProgressListener?.invoke(value, getChangeBySlide(), false)
                if (verticalSlideProgress <= 0F && !dismissed) {
                    dismissed = true
                    onSlideDismiss()
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                // Android also calls onAnimationEnd after a cancel, so a cancelled fling still
                // runs onSlideDismiss if it hadn't yet.
                override fun onAnimationEnd(animator: Animator) {
                    if (!dismissed) {
                        dismissed = true
                        onSlideDismiss()
                    }
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
        }
        valueAnimator.start()
        verticalFlingAnimator = valueAnimator
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // In landscape or with gestures disabled the event goes straight to the children; an
        // IndexOutOfBoundsException they throw is logged and the event is reported as consumed.
        if (!isPortrait() || !gestureEnable) {
            return try {
                super.dispatchTouchEvent(ev)
            } catch (e: IndexOutOfBoundsException) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "MeetingBottomSheetView IndexOutOfBoundsException_1 $e", null,
                    "MeetingBottomSheetView.kt", "dispatchTouchEvent", 139
                )
                true
            }
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(ev)
        // A null event is still given to addMovement before this check.
        ev ?: return false
        when (ev.action) {
            // ACTION_DOWN only records state and then falls through to the normal dispatch at the
            // end, so children always see the press.
            MotionEvent.ACTION_DOWN -> handleActionDown(ev)
            MotionEvent.ACTION_MOVE -> {
                if (slideState == 0) {
                    determineSlideState(ev)
                }
                // Short-circuits: once a horizontal or vertical slide consumes the move, super is
                // not called and the children get no move events.
                return handleHorizontalSlide(ev) || handleVerticalSlide(ev) || try {
                    super.dispatchTouchEvent(ev)
                } catch (e: IndexOutOfBoundsException) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "MeetingBottomSheetView IndexOutOfBoundsException_2 $e", null,
                        "MeetingBottomSheetView.kt", "dispatchTouchEvent", 164
                    )
                    true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A horizontal release flings to dismissal at or above minFlingVelocity and
                // otherwise restores to 1; a positive xVelocity means rightward.
                if (slideState == 1) {
                    if (!horizontalSlideEnable) {
                        return try {
                            super.dispatchTouchEvent(ev)
                        } catch (e: IndexOutOfBoundsException) {
                            LoggerHolder.log(
                                6, LogTag.DEFAULT.name, "MeetingBottomSheetView IndexOutOfBoundsException $e", null,
                                "MeetingBottomSheetView.kt", "dispatchTouchEvent", 177
                            )
                            true
                        }
                    }
                    velocityTracker?.computeCurrentVelocity(1000)
                    val xVelocity = velocityTracker?.xVelocity ?: 0F
                    if (xVelocity >= minFlingVelocity) {
                        this@MeetingBottomSheetView.animateHorizontalFling(xVelocity)
                    } else {
                        this@MeetingBottomSheetView.animateHorizontalRestore()
                    }
                    return true
                }
                if (slideState == 2) {
                    // An upward release while upward slides are disabled is handed to the children
                    // instead of settling.
                    if ((ev.rawY - actionDownY) < 0f && !verticalSlideUpEnable) {
                        return try {
                            super.dispatchTouchEvent(ev)
                        } catch (e: IndexOutOfBoundsException) {
                            LoggerHolder.log(
                                6, LogTag.DEFAULT.name, "MeetingBottomSheetView IndexOutOfBoundsException $e", null,
                                "MeetingBottomSheetView.kt", "dispatchTouchEvent", 200
                            )
                            true
                        }
                    }
                    velocityTracker?.computeCurrentVelocity(1000)
                    val yVelocity = velocityTracker?.yVelocity ?: 0F
                    // A positive yVelocity means downward in screen coordinates, so a fast
                    // downward release dismisses and posts the code for the current mode.
                    if (yVelocity >= minFlingVelocity) {
                        this@MeetingBottomSheetView.animateVerticalFling(yVelocity)
                        if (halfScreenMode) {
                            postSlideStateEvent(0)
                        } else {
                            postSlideStateEvent(2)
                        }
                        return true
                    }
                    // In justFullScreen mode the release only dismisses or restores, chosen by
                    // isPastSnapThreshold.
                    if (justFullScreen) {
                        if (isPastSnapThreshold()) {
                            this@MeetingBottomSheetView.animateVerticalFling(0f)
                            postSlideStateEvent(2)
                        } else {
                            this@MeetingBottomSheetView.animateVerticalRestore()
                            postSlideStateEvent(5)
                        }
                    }
                    // Otherwise the sheet settles by position through the settle method for the
                    // current mode.
                    if (!justFullScreen) {
                        if (halfScreenMode) {
                            this@MeetingBottomSheetView.settleFromHalfScreen()
                        } else {
                            this@MeetingBottomSheetView.settleFromFullScreen()
                        }
                    }
                }
                // When neither progress has left 1, as on a plain tap, the release reaches the
                // children; otherwise the sheet keeps it.
                return if (horizontalSlideProgress == 1F && verticalSlideProgress == 1F) {
                    try {
                        super.dispatchTouchEvent(ev)
                    } catch (e: IndexOutOfBoundsException) {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "MeetingBottomSheetView IndexOutOfBoundsException_3 $e", null,
                            "MeetingBottomSheetView.kt", "dispatchTouchEvent", 239
                        )
                        true
                    }
                } else {
                    true
                }
            }
        }
        if (ev.action == MotionEvent.ACTION_CANCEL || ev.action == MotionEvent.ACTION_UP) {
            velocityTracker?.recycle()
            velocityTracker = null
        }
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IndexOutOfBoundsException) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "MeetingBottomSheetView IndexOutOfBoundsException_4 $e", null,
                "MeetingBottomSheetView.kt", "dispatchTouchEvent", 252
            )
            true
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Touch slop is read again since it comes from the new configuration.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        if (gestureEnable) {
            // In portrait the current mode is re-applied so listeners receive fresh heights and
            // scale; in landscape only vertical progress is reset.
            if (isPortrait()) {
                if (halfScreenMode) {
                    switchToHalfScreen()
                }
                if (fullScreenMode) {
                    switchToFullScreen()
                }
            } else {
                verticalSlideProgress = 1F
                verticalSlideProgressListener?.invoke(1F, 0F, true)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are dropped before the animators are cancelled, so the end callbacks that
        // cancel triggers notify no one.
        releaseResources()
        cancelAnimators()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!isPortrait() || !gestureEnable) {
            return super.onInterceptTouchEvent(ev)
        }
        ev ?: return false
        val action = ev.action
        var intercepted = false
        if (action == MotionEvent.ACTION_MOVE) {
            // Taking over on a move detected as horizontal or vertical makes the framework send
            // the children a cancel.
            if (isSlideHorizontal(ev) || isSlideVertical(ev)) {
                intercepted = true
            }
        }
        val superIntercept = super.onInterceptTouchEvent(ev)
        return intercepted || superIntercept
    }

    fun setBottomFragmentScreenMode(isFullScreen: Boolean) {
        // Keeps the two mode flags opposite; settling does not call this, so the host is expected
        // to keep it in step with switchScreenModelListener.
        fullScreenMode = isFullScreen
        halfScreenMode = !isFullScreen
    }

    fun setExtraIndicatorHeight(extraIndicatorHeight: Int) {
        this.extraIndicatorHeight = extraIndicatorHeight
    }

    fun setGestureEnable(gestureEnable: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "setGestureEnable:$gestureEnable", null,
            "MeetingBottomSheetView.kt", "setGestureEnable", 78
        )
        this.gestureEnable = gestureEnable
    }

    /**
     * 设置是否允许左右滑动
     *
     * @param enableHorizontalSlide true:允许左右滑动
     */
    fun setHorizontalSlideEnable(enableHorizontalSlide: Boolean) {
        horizontalSlideEnable = enableHorizontalSlide
    }

    fun setHorizontalSlideProgressListener(
        listener: (progress: Float, changeX: Float, start: Boolean) -> Unit
    ) {
        horizontalSlideProgressListener = listener
    }

    /**
     * When true a vertical release only dismisses or restores; when false it settles into half or
     * full screen.
     */
    fun setJustFullScreen(justFullScreen: Boolean) {
        this.justFullScreen = justFullScreen
    }

    fun setScaleSlideListener(listener: (progress: Float) -> Unit) {
        scaleSlideListener = listener
    }

    fun setSlideDismissListener(listener: () -> Unit) {
        slideDismissListener = listener
    }

    fun setSwitchScreenModelListener(listener: ((isFullScreen: Boolean) -> Unit)?) {
        switchScreenModelListener = listener
    }

    fun setVerticalSlideHeightListener(listener: (heightPx: Int) -> Unit) {
        verticalSlideHeightListener = listener
    }

    fun setVerticalSlideProgressListener(
        listener: (progress: Float, changeY: Float, start: Boolean) -> Unit
    ) {
        verticalSlideProgressListener = listener
    }

    /**
     * 设置是否允许向上滑动
     *
     * @param enableVerticalSlideUp true:允许向上滑动
     */
    fun setVerticalSlideUpEnable(enableVerticalSlideUp: Boolean) {
        verticalSlideUpEnable = enableVerticalSlideUp
    }
}
