/*
 * Shows a question-and-answer web page in an activity whose window is full-size, bottom-anchored
 * and closes when the user touches outside it. After creation, the window's content is moved
 * inside a drag layout that follows vertical finger movement and closes the activity after a long
 * drag or a fast downward fling. The host callbacks store a keyboard-resize flag and later apply
 * it to the drag layout and the content frame. Those callbacks also rerun the window setup.
 * `finish` reloads the web page and plays a slide-down exit animation.
 */
package com.tencent.wemeet.module.questionanswer.activity

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.tencent.wemeet.components.webcore.activity.CommonBrowserActivity
import com.tencent.wemeet.components.webcore.view.CommonBrowserView
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.abs
import questionanswer.binding.QuestionAnswerBrowserBinding

class QuestionAnswerBrowserActivity :
    CommonBrowserActivity(), QuestionAnswerHost {
    private val logTag: String = "QuestionAnswerBrowserActivity"

    private lateinit var mSwipeBackLayout: WebViewVerticalScrollLayout
    private var initialOrientation = 0
    private var screenHeight = 0

    override val browserViewCreator: () -> CommonBrowserView = {
        QuestionAnswerBrowserBinding.inflate(layoutInflater).root
    }

    private var keyboardResizeConfig = true

    override fun createBrowserView() = browserViewCreator

    private fun configureWindow() {
        // The check is a strict greater-than, so API level O itself does not request the
        // orientation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) { // 8.0
            browserView?.requestOrientationSafely(true)
        }
        initialOrientation = resources.configuration.orientation
        screenHeight = DensityUtil.getScreenHeight()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.setGravity(Gravity.BOTTOM)
        NavigationBarUtil.setImmersive(this, true)
        // The edited attributes are assigned back to the window, which makes the window apply
        // them.
        window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = this
        }
        setFinishOnTouchOutside(true)
    }

    private fun resizeWindowOnKeyboard() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "mKeyboardResizeConfig = $keyboardResizeConfig", null,
            "QuestionAnswerBrowserActivity.kt", "resizeWinOnCondition", 110
        )
        // Passes the flag on first, because the drag layout's `onMeasure` reads it to decide
        // whether to set a top margin.
        mSwipeBackLayout.setKeyboardResizeConfig(keyboardResizeConfig)
        if (keyboardResizeConfig) {
            val activityRoot = findViewById<FrameLayout>(android.R.id.content)
            KeyboardLayoutAdjuster.attach(activityRoot)
        }
    }

    private fun setupSwipeLayout() {
        // The decor view's first child is removed before it is added to the new layout, because a
        // view that still has a parent cannot be added to another one.
        val rootView = window.decorView as ViewGroup
        val content = rootView.getChildAt(0)
        mSwipeBackLayout = WebViewVerticalScrollLayout(this)
        rootView.removeView(content)
        mSwipeBackLayout.addView(content)
        rootView.addView(mSwipeBackLayout)
        // Only `configureWindow` fills `screenHeight`, so this passes whatever that method last
        // stored, or 0 if it has not run.
        mSwipeBackLayout.setTouchMaxHeight(screenHeight)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupSwipeLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // `configureWindow` also resets `initialOrientation`, so later changes are compared
        // against the most recent orientation.
        if (newConfig.orientation != initialOrientation) {
            configureWindow()
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
                finish()
            }
        }
    }

    override fun onDestroy() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "$logTag:onDestroy", null,
            "QuestionAnswerBrowserActivity.kt", "onDestroy", 51
        )
        super.onDestroy()
    }

    @WemeetModule(name = "question_answer")
    class WebViewVerticalScrollLayout(context: Context) :
        FrameLayout(context) {
        /**
         * Caps how far a single move step may travel, and half of this value is the drag distance
         * that closes the page.
         */
        var mHeight = 0
        var mLastY = 0f
        /**
         * Makes the first MOVE of each gesture re-anchor `mLastY`, so the first step of a drag is
         * zero.
         */
        var mFirstTouch = true

        /**
         * Measured in pixels per second, to match the 1000 ms units used in `getScrollVelocity`.
         */
        private val flingThreshold =
            ViewConfiguration.get(context).scaledMinimumFlingVelocity * 4
        private var velocityTracker: VelocityTracker? = null

        private var keyboardResize = true

        fun setKeyboardResizeConfig(keyboardResizeConfig: Boolean) {
            keyboardResize = keyboardResizeConfig
        }

        fun setTouchMaxHeight(maxHeight: Int) {
            mHeight = maxHeight
        }

        private fun trackVelocity(event: MotionEvent) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }
            velocityTracker?.addMovement(event)
        }

        private fun resetVelocityTracker() {
            velocityTracker?.recycle()
            velocityTracker = null
        }

        /**
         * A positive result means the finger moved downward. The result is 0 when no tracker
         * exists.
         */
        private fun getScrollVelocity(): Int {
            velocityTracker?.computeCurrentVelocity(1000)
            velocityTracker?.run {
                return yVelocity.toInt()
            }
            return 0
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            if (!keyboardResize) {
                val top = NavigationBarUtil.getStatusBarHeight()
                // The margin is 48dp minus the status bar height when that is positive, otherwise
                // 16dp; at density 3 with a 72px status bar, 144 − 72 gives 72px.
                val topMargin = if (DensityUtil.dpToPx(48f) - top > 0) {
                    DensityUtil.dpToPx(48f) - top
                } else {
                    DensityUtil.dpToPx(16f)
                }
                (layoutParams as LayoutParams).topMargin = topMargin
            }
        }

        /**
         * 手动处理上下拖动，松手时根据拖动距离和速度决定复位或关闭页面
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val y = event.y
            trackVelocity(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mLastY = y
                }
                MotionEvent.ACTION_MOVE -> { // 滑动
                    if (mFirstTouch) {
                        mLastY = y
                        mFirstTouch = false
                    }
                    // `mLastY` is reset at the end of every event, so `deltaY` is the change since
                    // the last event, and it is negative when the finger moves down.
                    var deltaY = mLastY - y
                    if (abs(deltaY) < mHeight && scrollY <= 0) {
                        // A step is applied only if `scrollY` stays below zero, so content can
                        // move down from its resting place but never above it. For example, a 30px
                        // downward move from 0 gives −30.
                        if (!(scrollY + deltaY >= 0)) {
                            scrollBy(0, deltaY.toInt())
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val verticalV = getScrollVelocity()
                    // For example, with `mHeight` 2000, a 900px drag and a slow release snaps
                    // back, while a 1100px drag or a downward fling faster than `flingThreshold`
                    // closes the page.
                    if (abs(scrollY) <= mHeight / 2 && verticalV < flingThreshold) { // 不关闭弹窗
                        scrollTo(0, 0)
                    } else { // 关闭弹窗
                        scrollTo(0, height)
                        context.asActivity()?.finish()
                    }
                    // Resets the state for the next gesture and releases the velocity tracker, and
                    // the next gesture obtains a new one.
                    mFirstTouch = true
                    resetVelocityTracker()
                }
            }
            mLastY = y
            // Consuming every event keeps MOVE and UP events coming to this view for the whole
            // gesture.
            return true
        }
    }

    override fun increaseWebWindowSize() {
        resizeWindowOnKeyboard()
    }

    override fun finish() {
        (browserView as? QuestionAnswerBrowserView)?.refreshWebPage()
        super.finish()
        transitionWithVersionCheck(
            this, TransitionType.CLOSE,
            0, R.anim.slide_down
        )
    }

    override fun changeResizeConfig(isOpen: Boolean) {
        // Only stores the flag, which takes effect at the next `increaseWebWindowSize`.
        keyboardResizeConfig = isOpen
    }

    override fun getCurrentTheme(): Resources.Theme {
        return theme
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        transitionWithVersionCheck(
            this, TransitionType.OPEN,
            R.anim.slide_up, 0
        )
    }

    override fun refreshWindowLayout() {
        configureWindow()
    }

    override fun close() {
        finish()
    }

    override fun setTitleVisible(visible: Boolean) {
        // GONE removes the header from layout, so the web content can take its space.
        browserView?.webViewHeaderView?.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun reload() {
        (browserView as? QuestionAnswerBrowserView)?.refreshWebPage()
    }
}
