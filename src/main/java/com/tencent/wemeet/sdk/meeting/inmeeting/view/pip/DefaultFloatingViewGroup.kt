/*
 * Hosts a draggable overlay view in a WindowManager window: a touch either becomes a click or,
 * once the finger passes the touch slop, moves the window so the view stays centred under the
 * finger. On release or cancel, snapToEdge works out offsets to the nearer side edge and into the
 * vertical safe bounds. A ValueAnimator then steps updateLocationInScreen, which writes
 * layoutParams.x/y and calls updateViewLayout. Touches are ignored while that animation runs, and
 * transparent mode hides the view and stops it consuming touches.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.pip

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.pip.FloatingView
import app.pip.FloatingViewClickListener
import kotlin.math.abs

/**
 * 以悬浮窗形式展示的可拖动View，松手后吸附到屏幕左右边缘
 */
@SuppressLint("ViewConstructor")
open class DefaultFloatingViewGroup protected constructor() : FrameLayout(null), FloatingView {

    /**
     * Both are null-asserted in snapToEdge and updateLocationInScreen, so they must be set before
     * the view is touched or moved.
     */
    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    /**
     * Kept so that isAnimating can tell whether a snap is still in progress; a new snap is skipped
     * while one runs.
     */
    private var animator: ValueAnimator? = null

    private var transparent = false

    /**
     * Alpha 0 hides the view. The flag also makes onTouchEvent return false and makes
     * setFloatingViewClickListener do nothing.
     */
    open fun setTransparentView() {
        transparent = true
        alpha = 0f
    }

    override fun isTransparent(): Boolean = transparent

    // 点击标记
    private var pressDeadline: Long = 0L
    /**
     * Raw screen coordinates of ACTION_DOWN, compared against later moves to decide whether the
     * gesture is still a click.
     */
    private var downPoint: Point? = Point()
    private var downX = 0f
    /**
     * True from ACTION_DOWN until the finger passes touchSlop; ACTION_UP performs a click only
     * while it is still true.
     */
    private var pendingClick = false

    // FloatingView配置
    private var topBound = 0 // 顶部安全范围
    private var bottomBound = 0 // 底部安全范围
    private var leftMargin = 0 // 向左吸附间距
    private var rightMargin = 0 // 向右吸附间距

    private fun onFloatingClick(floatingView: DefaultFloatingViewGroup, view: View?) {
        // 点击不做任何处理
    }

    /**
     * The move that first exceeds the slop only clears pendingClick and does not move the view;
     * later moves centre it on the finger. For example, a finger at (500, 900) on a 200×100 view
     * gives layout position (400, 850).
     */
    private fun handleMove(x: Int, y: Int) {
        if (pendingClick) {
            val moveX: Int = abs(x - downPoint!!.x)
            val moveY: Int = abs(y - downPoint!!.y)
            if (moveX > touchSlop || moveY > touchSlop) {
                pendingClick = false
            }
            return
        }

        val updateX = x - measuredWidth / 2
        val updateY = y - measuredHeight / 2
        updateLocationInScreen(updateX, updateY)
    }

    private var pinned: Boolean = false

    protected open fun isUpdateBlocked(): Boolean {
        return false
    }

    /**
     * With no animator yet, this returns false.
     */
    protected open fun isAnimating(): Boolean {
        animator?.let { return it.isStarted && it.isRunning }

        return false
    }

    /**
     * 吸附到最近的左右边缘，并保持在上下安全范围内
     */
    open fun snapToEdge() {
        // moveX/moveY are offsets and x/y are start positions, so the view goes from the start to
        // start + offset as the value runs from 0 to 1. The duration grows with horizontal
        // distance: 540 px on a 1080 px screen gives 250 ms.
        fun animateTo(moveX: Int, x: Int, moveY: Int, y: Int) {
            if (!isAnimating()) {
                animator = ValueAnimator.ofFloat(0F, 1F).apply {
                    addUpdateListener {
                        val value: Float = animatedValue as Float
                        updateLocationInScreen(x + (moveX * value).toInt(), y + (moveY * value).toInt())
                    }
                    duration = (abs(moveX) * 500.0 / screenWidth).toLong()
                    start()
                }
            }
        }

        val location = IntArray(2)
        getLocationOnScreen(location)
        val measuredWidth: Int = measuredWidth
        val displayMetrics = DisplayMetrics()
        // Real metrics include system bar areas, so the edges match the physical screen that the
        // overlay's absolute position is measured against.
        windowManager!!.getDefaultDisplay().getRealMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        this.screenWidth = screenWidth
        val screenHeight = displayMetrics.heightPixels
        val screenHalfWidth = screenWidth / 2 + 1

        // The side is chosen by the view centre. On a 1080 px screen the half width is 541, so a
        // 200 px view at x=300 (centre 400) goes left, and the offset is leftMargin - 300.
        val x: Int = if (location[0] + measuredWidth / 2 < screenHalfWidth) {
            leftMargin - location[0]
        } else {
            screenWidth - rightMargin - measuredWidth - location[0]
        }

        // The start y is taken relative to the status bar, while the bottom check uses the
        // absolute screen y.
        val locationY = location[1] - NavigationBarUtil.getStatusBarHeight()
        // Above topBound the view moves down by the gap. If fewer than bottomBound pixels lie
        // below its top, it moves up: a screen 2000 px high, top at 1900 and bottomBound 200 give
        // -100.
        val y: Int = if (locationY < topBound) {
            (topBound - locationY)
        } else if (screenHeight - location[1] < bottomBound) {
            screenHeight - location[1] - bottomBound
        } else {
            0
        }
        animateTo(x, location[0], y, locationY)
    }

    private var screenWidth = 0

    /**
     * Dragging and snapping run before the enabled/clickable checks, so a disabled or
     * non-clickable view can still be moved.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (transparent) {
            return false
        }

        if (isAnimating()) {
            return false
        }

        if (event == null) {
            return false
        }

        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downPoint!!.set(rawX, rawY)
                downX = event.x
                pendingClick = true
            }
            MotionEvent.ACTION_MOVE -> handleMove(rawX, rawY)
            MotionEvent.ACTION_UP -> snapToEdge()
            MotionEvent.ACTION_CANCEL -> snapToEdge()
        }
        if (!isEnabled) {
            return isClickable
        }

        // The superclass result is ignored; press state and the click are managed below instead.
        super.onTouchEvent(event)

        if (!isClickable) {
            return false
        }

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // The pressed state lasts only for the tap timeout; a move after the deadline
                // clears it, so a long hold does not produce a click.
                pressDeadline = SystemClock.uptimeMillis() + pressTimeout
                this.isPressed = true
            }
            MotionEvent.ACTION_MOVE -> {
                val now = SystemClock.uptimeMillis()
                if (now > pressDeadline) {
                    this.isPressed = false
                }
            }
            MotionEvent.ACTION_UP -> {
                if (this.isPressed && pendingClick) {
                    // Sound effects are switched off only around performClick, which suppresses
                    // its click sound, and the previous setting is then put back.
                    val enabled: Boolean = isSoundEffectsEnabled
                    this.isSoundEffectsEnabled = false
                    performClick()
                    this.isSoundEffectsEnabled = enabled
                }
            }
        }
        return true
    }

    /**
     * 移动屏幕中的FloatingView
     *
     * @param x: layoutParams.x
     * @param y: layoutParams.y
     */
    protected open fun updateLocationInScreen(x: Int, y: Int) {
        // Any Throwable here, including one from a missing window manager or params, is logged at
        // level 3 and dropped, so a failed move leaves the view where it was.
        if (isUpdateBlocked()) {
            return
        }

        try {
            layoutParams!!.also {
                it.x = x
                it.y = y
            }
            windowManager!!.updateViewLayout(this, layoutParams)
        } catch (error: Throwable) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, Log.getStackTraceString(error), null,
                "DefaultFloatingViewGroup.kt", "updateLocationInScreen", 106
            )
        }
    }

    /**
     * The given listener is not called; the click handler goes to onFloatingClick, which does
     * nothing.
     */
    open fun setFloatingViewClickListener(listener: FloatingViewClickListener) {
        if (transparent) {
            return
        }

        setOnClickListener { onFloatingClick(this, it) }
    }

    override val isPinned: Boolean
        get() = pinned

    override val isShowing: Boolean
        get() = visibility == View.VISIBLE

    @Suppress("DEPRECATION")
    private var touchSlop: Int = ViewConfiguration.getTouchSlop()
        private set

    private var pressTimeout: Long = tapTimeout.toLong()

    companion object {
        /**
         * 常量部分
         */
        @SuppressLint("StaticFieldLeak")
        private val defaultLayoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
            // Overlay types let the window float above other apps; TYPE_APPLICATION_OVERLAY is
            // required from Android O, and older releases fall back to the deprecated system type.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
            }
            format = PixelFormat.RGBA_8888
            // With these flags, touches outside the window reach whatever lies behind it, and the
            // window never takes input focus.
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            // START|TOP makes x and y offsets from the top-left corner, which is what
            // updateLocationInScreen and snapToEdge compute.
            gravity = Gravity.START or Gravity.TOP
            width = LayoutParams.WRAP_CONTENT
            height = LayoutParams.WRAP_CONTENT
        }

        private val tapTimeout: Int = ViewConfiguration.getTapTimeout()
    }
}
