/*
 * Shows the AI helper web page in a bottom-anchored, transparent window that slides up on open and
 * down on close, and can be dismissed by dragging it down. After creation, wrapWithSwipeLayout
 * moves the decor view's first child into a WebViewVerticalScrollLayout. That layout follows
 * downward drags, and on release it either snaps back or finishes the activity. A settings overlay
 * is inflated into containerView by onSettingsReady and removed on back press, on a new intent or
 * by its own back listener. When onBeforeLeave opens a page, it records the hold-on state and
 * plays an animation that ends with the swipe layout consuming touches without moving.
 */
package com.tencent.wemeet.module.appbox.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import app.screenshare.callback.ElapsedTimeProvider
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.module.appbox.view.AIHelperMeetingSettingView
import com.tencent.wemeet.module.appbox.view.AiHelperBrowserView
import com.tencent.wemeet.module.base.R.anim
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import com.tencent.wemeet.uikit.widget.popup.setShowCloseIcon
import appbox.binding.AIHelperMeetingSettingBinding
import appbox.binding.AiHelperBrowserBinding
import kotlin.math.abs

/**
 * 浏览器窗口
 *
 */
class AiHelperBrowserActivity : AiHelperBaseBrowserActivity(),
    AiHelperBaseBrowserActivity.BrowserCallback, BaseBottomSheetFragment.BottomSheetHost, ElapsedTimeProvider {

    /**
     * Created in wrapWithSwipeLayout from onPostCreate; being lateinit, it makes
     * applyWindowLayout, enterFullScreen and resizeWinOnCondition throw if they run earlier.
     */
    private lateinit var mSwipeBackLayout: WebViewVerticalScrollLayout

    /**
     * Reported through getElapsedTime; onBeforeLeave sets it to 1 when a page is opened
     * while held on.
     */
    private var holdOnState = 0L

    /**
     * createBrowserView hands this same lambda to the base class.
     */
    override val browserViewCreator: () -> AiHelperBrowserView = {
        AiHelperBrowserBinding.inflate(layoutInflater).root
    }

    /**
     * Set by onFullscreenChanged and read on page state changes: true attaches the window resizer,
     * false makes the swipe layout set its own top margin in onMeasure.
     */
    private var mKeyboardResizeConfig = true

    override fun getBaseActivity(): AiHelperBrowserActivity = this

    override fun onPreInit(savedInstanceState: Bundle?) {
        super.onPreInit(savedInstanceState)
        // Plays slide_up as the opening transition, passing 0 for the other animation.
        transitionWithVersionCheck(TransitionType.OPEN, anim.slide_up, 0)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Wrapping runs after super.onPostCreate so the decor view already holds its content, and
        // onViewReady runs only after the wrapping.
        wrapWithSwipeLayout()
        (browserView as? AiHelperBrowserView)?.onViewReady()
    }

    override fun onDestroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onDestroy", null, "AiHelperBrowserActivity.kt", "onDestroy", 84)
        super.onDestroy()
    }

    override fun finish() {
        (browserView as? AiHelperBrowserView)?.prepareToClose()
        super.finish()
        transitionWithVersionCheck(TransitionType.CLOSE, 0, anim.slide_down)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Acts only when the orientation really differs from the saved one, so other configuration
        // changes leave the window untouched; on API 26 exactly, the activity also closes after
        // reapplying the layout.
        if (newConfig.orientation != getSavedOrientation()) {
            applyWindowLayout()
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 移除设置页
        removeOverlayView()
    }

    /**
     * Stores the current orientation so that onConfigurationChanged can detect the next change.
     * Refreshes the drag limit to the screen height and makes the window full-size, bottom-gravity
     * and transparent, with outside touches closing it. Runs on rotation and from onDismiss.
     */
    private fun applyWindowLayout() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            browserView?.requestOrientationSafely(true)
        }
        setSavedOrientation(resources.configuration.orientation)
        mSwipeBackLayout.apply {
            setTouchMaxHeight()
        }
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            setGravity(Gravity.BOTTOM)
            NavigationBarUtil.instance.setTransparent(this@AiHelperBrowserActivity, true)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        setFinishOnTouchOutside(true)
    }

    override fun getCurrentTheme(): Resources.Theme {
        return theme
    }

    @WemeetModule(name = "appbox")
    class WebViewVerticalScrollLayout(context: Context) : FrameLayout(context) {
        /**
         * Four times the platform minimum fling speed, compared with the pixels-per-second value
         * from getScrollVelocity.
         */
        private val minFlingVelocity =
            ViewConfiguration.get(context).scaledMinimumFlingVelocity * 4
        private var downY = 0f
        private var velocityTracker: VelocityTracker? = null
        // 是否全屏显示
        private var fullScreen: Boolean = false
        // 第一次移动
        private var firstMove = true

        /**
         * Mirrors the activity's mKeyboardResizeConfig; false makes onMeasure set a top margin.
         */
        private var keyboardResizeConfig = true

        /**
         * Stays 0 until setTouchMaxHeight runs, and with 0 no move scrolls and every release
         * closes.
         */
        private var touchMaxHeight = 0

        private fun trackVelocity(event: MotionEvent) {
            // The tracker is obtained lazily on a gesture's first event and released on ACTION_UP.
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }
            velocityTracker?.addMovement(event)
        }

        private fun recycleVelocityTracker() {
            velocityTracker?.recycle()
            velocityTracker = null
        }

        private fun getScrollVelocity(): Int {
            // Pixels per second along y, positive when the finger moves down, and 0 when no
            // tracker exists.
            velocityTracker?.computeCurrentVelocity(1000)
            return velocityTracker?.yVelocity?.toInt() ?: 0
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // With keyboard resizing off, the top gap is 48dp minus the navigation bar height, or
            // 16dp when that difference is not positive. At density 3 with a 126px bar, the gap is
            // 144 - 126 = 18px; with a 144px bar, it falls back to 48px.
            if (!keyboardResizeConfig) {
                val statusBarHeight = NavigationBarUtil.instance.getNavigationBarHeight()
                val topMargin = if (DensityUtil.dp(48f) - statusBarHeight > 0) {
                    DensityUtil.dp(48f) - statusBarHeight
                } else {
                    DensityUtil.dp(16f)
                }
                // The cast requires FrameLayout layout params from the parent, or it throws
                // ClassCastException.
                val layoutParams = layoutParams as LayoutParams
                layoutParams.topMargin = topMargin
            }
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Every event is consumed so that the whole gesture reaches this view; in full-screen
            // mode nothing moves.
            if (fullScreen) {
                return true
            }
            val currentY: Float = event.y
            val action = event.action
            trackVelocity(event)
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = currentY
                }
                MotionEvent.ACTION_MOVE -> {
                    // Re-anchoring makes the first move a zero step, even when no ACTION_DOWN
                    // reached this view.
                    if (firstMove) {
                        downY = currentY
                        firstMove = false
                    }
                    // Because downY is reset after every event, dy is the step since the previous
                    // event and not the total drag.
                    val dy = downY - currentY
                    // Scrolls only while the step keeps scrollY negative. With scrollY -40, dy 15
                    // gives -25 and is applied, while dy 50 would give +10 and is skipped, so the
                    // content never rises above rest.
                    if (abs(dy) < touchMaxHeight && scrollY <= 0 && !((scrollY + dy) >= 0)) {
                        // 手指下移，跟手效果
                        scrollBy(0, dy.toInt())
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val velocity = getScrollVelocity()
                    // With a 2000px screen, a 600px drag released slowly snaps back, while a
                    // 1100px drag or a fast downward fling closes; an upward fling is negative and
                    // never closes by speed alone.
                    if (abs(scrollY) < touchMaxHeight / 2 && velocity < minFlingVelocity) {
                        // 回去
                        scrollTo(0, 0)
                    } else {
                        // 关闭
                        scrollTo(0, height)
                        (context.asActivity())?.window?.run {
                            statusBarColor = Color.TRANSPARENT
                        }
                        (context.asActivity())?.finish()
                    }
                    // Resets state for the next gesture, so the next first move re-anchors and a
                    // fresh tracker is obtained.
                    firstMove = true
                    recycleVelocityTracker()
                }
            }
            downY = currentY
            return true
        }

        fun setFullScreen(fullScreen: Boolean) {
            this.fullScreen = fullScreen
        }

        fun setKeyboardResizeConfig(keyboardResizeConfig: Boolean) {
            this.keyboardResizeConfig = keyboardResizeConfig
        }

        fun setTouchMaxHeight() {
            // Uses the current screen height, so applyWindowLayout refreshes it after rotation.
            touchMaxHeight = DensityUtil.getScreenHeight()
        }
    }

    /**
     * Reparents the decor view's first child into the swipe layout and adds the layout in its
     * place, so drags over the page move all of the content.
     */
    private fun wrapWithSwipeLayout() {
        val contentView = window.decorView as ViewGroup
        // 原始view
        val originView = contentView.getChildAt(0)
        // 上下划弹跳
        mSwipeBackLayout = WebViewVerticalScrollLayout(this)
        contentView.apply {
            removeView(originView)
            // 包装到swipeBackLayout中
            mSwipeBackLayout.addView(originView)
            addView(mSwipeBackLayout)
        }
        mSwipeBackLayout.setTouchMaxHeight()
    }

    private fun enterFullScreen() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "AiHelperBrowserActivity.kt", "enterFullScreen", 361)
        // Slides the decor view down by three times its height over 1.2s, then resets it to 0,
        // switches the swipe layout to full-screen and refreshes the browser layout.
        val animator = ObjectAnimator.ofFloat(
            decorView, "translationY", 0f, decorView.height.toFloat() * 3
        )
        animator.duration = 1200
        animator.start()
        // Adding the listener right after start still catches the end, because the animation runs
        // on later frames of this thread.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                decorView.translationY = 0f
                mSwipeBackLayout.apply {
                    setFullScreen(true)
                }
                (browserView as? AiHelperBrowserView)?.refreshLayout()
            }
        })
    }

    override fun onSettingsReady() {
        // Inflates the settings view only once; while overlayView is set, further calls do
        // nothing.
        if (overlayView == null) {
            val meetingSettingView = AIHelperMeetingSettingBinding.inflate(
                LayoutInflater.from(this), containerView, false
            )
            overlayView = meetingSettingView.root
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            containerView.addView(overlayView, params)

            // 绑定 onBackListener
            (overlayView as AIHelperMeetingSettingView?)?.setOnBackListener { view ->
                onSettingBackPressed(this@AiHelperBrowserActivity, view)
            }
        }
    }

    override fun onSettingsHidden() {
        // Also runs after updateSettingsTips changes the overlay state and when the remote browser
        // is ready; it returns early without a browser view or header.
        val header = browserView?.webViewHeaderView ?: return

        // 设置页可见且关闭按钮不可见时显示左侧按钮
        header.setLeftBtnVisible(isOverlayShown() && !ViewUtils.isVisible(header.btnClose))
    }

    override fun updateSettingsTips(showTips: Boolean, leftBtnTips: String?) {
        // The overlay state is stored before the left button is recomputed. Hiding removes the
        // overlay, and showing pops up leftBtnTips only when the text is non-empty and the button
        // is visible.
        setOverlayShown(showTips)
        onSettingsHidden()

        if (!showTips) {
            removeOverlayView()
            return
        }

        if (leftBtnTips.isNullOrEmpty()) return

        // tips
        run {
            val header = browserView?.webViewHeaderView ?: return@run
            val btn = header.leftView ?: return@run

            if (!ViewUtils.isVisible(btn)) return@run

            // Anchored below the left button with a 3dp offset; outside touches do not close it.
            val popup = WMPopovers(
                context = this,
                gravity = Gravity.BOTTOM,
                outsideTouchable = false,
                verticalOffset = DimenUtil.dpToPx(3)
            )

            popup.popupText = leftBtnTips
            popup.setShowCloseIcon(false)
            // 5秒后自动消失
            popup.setAutoDismissDelay(5000)
            popup.show(btn)
        }
    }

    override fun createBrowserView(): (() -> AiHelperBrowserView)? {
        return browserViewCreator
    }

    override fun onPageStateChanged(navbarVisible: Boolean, fromGuide: Boolean) {
        // resizeWinOnCondition reads the flag last set by onFullscreenChanged, so that callback
        // must come first to take effect.
        resizeWinOnCondition(navbarVisible, fromGuide)
    }

    override fun onRemoteBrowserReady() {
        super.onRemoteBrowserReady()
        onSettingsHidden()

        // After the base setup, the header's left button becomes a settings entry whose click runs
        // the AI assistant plugin action.
        browserView?.webViewHeaderView?.run {
            setLeftBtnImageRes(R.drawable.wm_appbox_icon_ai_helper_setting)
            setLeftBtnClickListener {
                openAiAssistantPlugin(this@AiHelperBrowserActivity, it)
            }
        }
    }

    private fun resizeWinOnCondition(navbarVisible: Boolean, fromGuide: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "mKeyboardResizeConfig = $mKeyboardResizeConfig", null,
            "AiHelperBrowserActivity.kt", "resizeWinOnCondition", 219
        )
        // The flag is pushed to the swipe layout every time, but the resizer is attached only when
        // the flag is true.
        mSwipeBackLayout.setKeyboardResizeConfig(mKeyboardResizeConfig)
        if (mKeyboardResizeConfig) {
            val contentRoot = findViewById<FrameLayout>(android.R.id.content)
            WebWindowResizer.attach(window, contentRoot, navbarVisible, fromGuide)
        }
    }

    override fun onFullscreenChanged(config: Boolean) {
        // Only stores the flag; it is applied at the next onPageStateChanged.
        this.mKeyboardResizeConfig = config
    }

    override fun onDismiss() {
        applyWindowLayout()
    }

    companion object {
        /**
         * 打开AI助手插件
         */
        private fun openAiAssistantPlugin(caller: AiHelperBrowserActivity, view: View) {
            // Does nothing when there is no browser view.
            caller.browserView?.handleExternalAction("AiAssistantPlugin", 462)
        }

        private fun onSettingBackPressed(caller: AiHelperBrowserActivity, view: View) {
            caller.removeOverlayView()
        }
    }

    fun updateHoldOnState(state: Long) {
        holdOnState = state
    }

    override fun onBeforeLeave(webVmPtr: Long, openPage: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "hold on separate window web app: ai helper, openPage = $openPage", null,
            "AiHelperBrowserActivity.kt", "handleHoldOnBeforeLeave", 349
        )
        // Only an opened page changes anything: state 1 is stored and the full-screen animation
        // starts.
        if (openPage) {
            updateHoldOnState(1)
            enterFullScreen()
        }
    }

    override fun getElapsedTime(): Long = holdOnState

    /**
     * 监听返回键
     */
    override fun onBackPressed() {
        // An open settings overlay takes the first back press; the default back handling runs only
        // when there is none.
        if (overlayView != null) {
            removeOverlayView()
        } else {
            super.onBackPressed()
        }
    }

    private fun removeOverlayView() {
        // The back listener is cleared before detaching, and overlayView is nulled so that
        // onSettingsReady can inflate a fresh view later.
        if (overlayView == null) return

        val meetingSetting = overlayView as AIHelperMeetingSettingView?
        meetingSetting?.setOnBackListener(null)
        containerView.removeView(overlayView)
        overlayView = null
    }
}
