/*
 * A FrameLayout that watches the touches passing to its child for two gestures. The first is
 * vertical scrolling, which shows or hides navigation through wbUiHandler once the finger has
 * travelled scrollThreshold from its last turning point. The second is a horizontal swipe from the
 * left edge, which drags the child with ViewDragHelper and can close the page.
 * onInterceptTouchEvent runs both trackers on every event. Once an edge swipe moves right,
 * onTouchEvent feeds ViewDragHelper and computeScroll drives its settle animation.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class WebViewGestureLayout constructor(
    context: Context,
    attributeSet: AttributeSet? = null
): FrameLayout(context,attributeSet) {
    private var lastY: Float = 0f
    private var turnY : Float = 0f
    /**
     * 0 means not yet known, 1 means the finger is moving up (y falling), and 2 means it is moving
     * down.
     */
    private var moveStatus = 0
    private var lastMoveStatus = 0

    private var downX = 0f
    private var isEdgeSwipe = false

    private fun shouldIntercept(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (!isEdgeSwipe) {
                    val x = event.x
                    val y = event.y
                    // The edge is judged where the first move lands: within edgeWidth of the left
                    // side and below the top quarter. downX keeps updating until that holds, so
                    // isSlide is measured from that point.
                    isEdgeSwipe = x < edgeWidth && y > height / 4f
                    downX = x
                }
            }
        }

        // The finger must be more than 5px to the right of where the edge swipe was detected.
        val isSlide = event.x - downX > 5

        if (isEdgeSwipe || event.action == MotionEvent.ACTION_DOWN) {
            // ViewDragHelper is fed the down event and otherwise only while an edge swipe is
            // active, so other gestures never reach its capture logic.
            dragHelper?.shouldInterceptTouchEvent(event)
        }

        if (event.action == MotionEvent.ACTION_UP ||
            event.action == MotionEvent.ACTION_CANCEL ||
            event.action == MotionEvent.ACTION_DOWN
        ) {
            // The reset comes after ViewDragHelper has seen the event, so down, up and cancel
            // never return true below.
            isEdgeSwipe = false
            downX = 0f
        }
        return isSlide && isEdgeSwipe
    }

    private fun handleScrollGesture(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            lastY = event.y
            turnY = event.y
        }
        else if (event.action == MotionEvent.ACTION_MOVE) {
            //第一次判断时确定第一个移动状态
            if (moveStatus == 0) {
                moveStatus = if (event.y - lastY > 0) 2 else 1
            }
            //移动方向出现错误，出现回弹形式，或者停顿后再继续滑动，将上一次的停顿位置设置到上一次滑动的位置。
            if (
                (moveStatus == 2 && event.y < lastY) ||
                (moveStatus == 1 && event.y > lastY)
            ) {
                // The finger has reversed, so the last position becomes the new turn point. For
                // example, moving down from y=100 to 150 and then back up to 140 gives turnY=150.
                turnY = lastY
            }
            lastY = event.y
            LoggerHolder.v(LogTag.DEFAULT, "mCurrMoveStatus = $moveStatus")

            //判断当前移动状态
            moveStatus = if (event.y - turnY > 0) 2 else 1
            LoggerHolder.v(
                LogTag.DEFAULT,
                "mLastMoveStats = $lastMoveStatus , mLastMoveY = $lastY , mTurnY = $turnY" +
                        " , mCurrMoveStatus -> $moveStatus"
            )

            // Navigation is toggled only after travelling more than scrollThreshold from turnY in
            // one direction. Moving up hides it and moving down shows it.
            if (abs(lastY - turnY) > scrollThreshold) {
                if (moveStatus == 1) {
                    wbUiHandler?.setNavigationVisible(false)
                    lastMoveStatus = 1
                } else if (moveStatus == 2) {
                    wbUiHandler?.setNavigationVisible(true)
                    lastMoveStatus = 2
                }
            }
        }
    }

    internal var wbUiHandler : WebViewUiHandler? = null
    private var dragHelper: ViewDragHelper? = ViewDragHelper.create(this, DragCallback())
    //边界敏感度
    private val edgeWidth: Int = DimenUtil.dpToPx(30f)
    //滑动手势敏感度
    private val scrollThreshold: Int = DimenUtil.dpToPx(30f)

    private var progress = 0f

    inner class DragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return wbUiHandler?.isSwipeBackEnabled() ?: false
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Keeps the child between 0 and width, so it can only be dragged right.
            return min(width, max(left, 0))
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            super.onViewPositionChanged(changedView, left, top, dx, dy)
            // This is the fraction of the width the child has moved. Reaching 1 means the page is
            // fully swiped away.
            progress = left.toFloat() / width
            if (progress >= 1) {
                wbUiHandler?.close()
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Past half the width, the child settles off-screen, which drives progress to 1 and
            // closes the page. Otherwise it snaps back to 0.
            if (progress > 0.5) {
                dragHelper?.settleCapturedViewAt(releasedChild.width, 0)
            } else {
                dragHelper?.settleCapturedViewAt(0, 0)
            }
            invalidate()
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            // A nonzero range lets ViewDragHelper treat the child as horizontally draggable.
            return 1
        }
    }

    override fun computeScroll() {
        // Posts a new frame for as long as the settle animation still has distance to cover.
        if (dragHelper?.continueSettling(true) == true) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            handleScrollGesture(ev)
            return shouldIntercept(ev)
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While an edge swipe is active, every event is consumed here. An IllegalArgumentException
        // from processTouchEvent is logged and the event is still treated as handled.
        if (isEdgeSwipe) {
            try {
                event?.let { dragHelper?.processTouchEvent(it) }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                LoggerHolder.e(LogTag.DEFAULT, e.message)
            }

            return true
        }
        return super.onTouchEvent(event)
    }

    companion object
}
