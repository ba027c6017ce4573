/*
 * Watches touches on a web view container for two purposes. It tracks vertical swipe direction to
 * show or hide the bottom bar through wbUiHandler, and it detects right swipes that start near the
 * left edge to run a ViewDragHelper swipe-back. onInterceptTouchEvent runs trackSwipeDirection and
 * then handleInterceptTouch on each event. Once it intercepts, onTouchEvent feeds the helper while
 * isDragging holds. DragCallback clamps the child horizontally, reports a full swipe and settles
 * on release, and computeScroll drives that settle animation.
 */
package com.tencent.wemeet.components.webcore.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.tencent.wemeet.sdk.util.dpToPx
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class WebViewGestureLayout : FrameLayout {
  companion object {}

  private var downY = 0f
  private var lastY = 0f
  //记录下滑事件里的方向，0未定义，1向上，2向下
  private var swipeDirection = 0
  //记录下滑事件，一次上下滑动的方向，0未定义，1向上，2向下
  private var lockedDirection = 0
  private var downX = 0f

  constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

  private var isDragging = false
  /**
   * Width of the left band where an edge drag may start.
   */
  private val edgeWidth  = 30f.dpToPx()
  private val swipeThreshold  = 30f.dpToPx()

  internal var wbUiHandler : WbUiHandler? = null

  private var viewDragHelper: ViewDragHelper? = ViewDragHelper.create(this, DragCallback())

  /**
   * Fraction of the width the captured child is shifted right, kept within 0 to 1 by
   * clampViewPositionHorizontal.
   */
  private var dragProgress = 0f

  /**
   * Intercepts only when an edge drag is active and x has moved more than 5 px right of downX. The
   * first move sets downX to its own x, so a first move at 20 followed by a move at 27 intercepts
   * on the second move, because 7 > 5.
   */
  private fun handleInterceptTouch(ev: MotionEvent): Boolean {
    if (ev.action == MotionEvent.ACTION_MOVE && !isDragging) {
      // 首次滑动事件，重置isDragging状态
      isDragging = ev.x < edgeWidth && ev.y > this.height / 4f
      // 记录首次滑动的 X 坐标
      downX = ev.x
    }
    // 判断是否为向右滑动
    val isRightSwipe = ev.x - downX > 5

    // 只有在边缘滑动以及在drag Helper初始化ok的情况下，才交给dragHelper处理
    if (isDragging || ev.action == MotionEvent.ACTION_DOWN) {
      // The helper is fed the down event and, after it, events only while an edge drag is active,
      // so it never captures drags that begin away from the edge.
      viewDragHelper?.shouldInterceptTouchEvent(ev)
    }
    // 手指按下、抬起或取消的时候，都要清场，重置isDragging状态
    if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL || ev.action == MotionEvent.ACTION_DOWN) {
      isDragging = false
      downX = 0f
    }

    // 只有在向右滑动并且满足边缘滑动，才允许自定义B侧边栏处理手势，否则交给父类自行处理
    return isRightSwipe && isDragging
  }

  private fun trackSwipeDirection(ev: MotionEvent) {
    if (ev.action == MotionEvent.ACTION_DOWN) {
      //记录下滑事件的起点位置
      downY = ev.y
      lastY = ev.y
    } else if (ev.action == MotionEvent.ACTION_MOVE) {
      // After the first move the value stays 1 or 2, so this only seeds it once.
      if (swipeDirection == 0) {
        //手指矩阵纵轴往低处变化，代表手指往屏幕上方滑动，否则往下滑动
        swipeDirection = if (ev.y - lastY > 0) 2 else 1
      }

      //如果滑动过程中发生了方向改变，重置起点位置
      if ((swipeDirection == 2 && ev.y < lastY) || (swipeDirection == 1 && ev.y > lastY)) {
        downY = lastY
      }
      lastY = ev.y

      //用Y轴方向的差值，判断是否处于向上或者向下滑动
      swipeDirection = if (ev.y - downY > 0) 2 else 1
      // If swipeThreshold were 90 px, moving from a start of 500 to 400 gives 100 > 90 with
      // direction 1, which hides the bar. Every further move past the threshold repeats the toggle
      // call.
      if (kotlin.math.abs(lastY - downY) > swipeThreshold) {
        when (swipeDirection) {
          1 -> { //上滑
            //隐藏底部bar,后续手势分发时需要使用
            wbUiHandler?.toggleBottomBar(false)
            lockedDirection = 1
          }
          2 -> { //下滑
            //显示底部bar,后续手势分发时需要使用
            wbUiHandler?.toggleBottomBar(true)
            lockedDirection = 2
          }
          else -> {}
        }
      }
    }
  }

  /**
   * continueSettling(true) advances the settle started in onViewReleased, and another frame is
   * posted while it reports more to do.
   */
  override fun computeScroll() {
    viewDragHelper?.run {
      if (this.continueSettling(true)) {
        ViewCompat.postInvalidateOnAnimation(this@WebViewGestureLayout)
      }
    }
  }

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    // 采集上下滑动方向
    ev?.let { trackSwipeDirection(ev);return handleInterceptTouch(it) }
    return super.onInterceptTouchEvent(ev)
  }

  /**
   * After interception Android stops calling onInterceptTouchEvent for the rest of the gesture, so
   * isDragging stays true through the up event here and is cleared by the next down. An
   * IllegalArgumentException from the helper is logged, and the event is still consumed.
   */
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // 当isDragging 为true的时候，接受全部的touch事件，当isDragging为false的时候，不接受touch事件
    if (isDragging) {
      try {
        event?.let {
          viewDragHelper?.processTouchEvent(it)
        }
      }catch (e:IllegalArgumentException){
        e.printStackTrace()
        LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "WebViewGestureLayout.kt", "onTouchEvent", 126)
      }
      return true
    }
    return super.onTouchEvent(event)
  }

  inner class DragCallback : ViewDragHelper.Callback() {


    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
      // With no handler attached, nothing is captured.
      return wbUiHandler?.canSwipeBack() ?: false
    }

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
      // For example, left -10 becomes 0, and left width+50 becomes width.
      return Math.min(width, Math.max(left, 0))
    }

    /**
     * A positive range lets the helper treat horizontal movement as a drag.
     */
    override fun getViewHorizontalDragRange(child: View): Int = 1

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
      super.onViewPositionChanged(changedView, left, top, dx, dy)
      // With width 1080, left 540 gives 0.5. Left 1080 gives 1, which reports the swipe-back as
      // completed.
      dragProgress = (left.toFloat() / this@WebViewGestureLayout.width)
      if (dragProgress >= 1f) {
        wbUiHandler?.onSwipeBackCompleted()
      }
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
      // For example, 0.6 slides the child fully off to the right, while 0.4 returns it to 0. The
      // invalidate() call starts the computeScroll loop.
      if (dragProgress > 0.5f) {
        viewDragHelper?.settleCapturedViewAt(releasedChild.width, 0)
      }else {
        viewDragHelper?.settleCapturedViewAt(0, 0)
      }
      invalidate()
    }

  }
}
