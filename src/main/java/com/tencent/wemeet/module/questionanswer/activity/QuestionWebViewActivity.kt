/*
 * Shows a question-and-answer web page as a bottom-anchored window that the user can drag down to
 * close, and keeps a plugin informed of its lifecycle and page loads. The base web activity drives
 * the lifecycle hooks, while the plugin drives the UI through onCallbackPropChanged, which can
 * close the page, switch keyboard resizing or restyle the nav bar. configureWindow must run before
 * setupSwipeBackLayout because the swipe layout's drag limit comes from the screenHeight it
 * records. Nav bar state (button styles, title) is shared between the callback handler and
 * updateNavbar, which re-applies it on each change.
 */
package com.tencent.wemeet.module.questionanswer.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.tencent.wemeet.components.webview.activity.BaseWebActivity
import com.tencent.wemeet.components.webview.view.WebViewNavBar
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.questionanswer.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.util.DeviceInfo
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import keyboard.KeyboardResizer

import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.sdk.WebView

import kotlin.math.abs

class QuestionWebViewActivity : BaseWebActivity() {

    /**
     * Screen height captured by configureWindow; it becomes the swipe layout's drag limit, so it
     * stays 0 until the view model is attached.
     */
    private var screenHeight: Int = 0
    private lateinit var mSwipeBackLayout: SwipeBackLayout
    private var buttonStyle = 0 // 左右按钮 0:隐藏 1：左边设置按钮 2:关闭按钮
    /**
     * Only style 3 shows the left button; any non-zero value still installs its click listener in
     * updateNavbar.
     */
    private var leftButtonStyle = 0 // 左按钮
    private var initialOrientation = 0
    private var navbarVisible = false
    private var title: String = ""
    private var closeIconRes: Int = R.drawable.webview_close_normal
    /**
     * Only stored and returned by isCloseVisible; nothing in this class applies it to a view.
     */
    private var closeVisible: Boolean = true

    // 是否开启 keyboard resize
    private var keyboardResizeConfig: Boolean = true

    companion object {
    }

    /**
     * Window setup is done here, after attachment, so screenHeight is set before onPostCreate
     * builds the swipe layout from it.
     */
    override fun onViewModelAttached(viewModel: RemoteViewModel) {
        super.onViewModelAttached(viewModel)
        configureWindow()
        callPluginAction("QuestionAnswerWebviewPulgin", 27)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupSwipeBackLayout()
    }

    /**
     * The plugin is notified before the activity finishes, and the downward slide pairs with the
     * upward slide used on creation.
     */
    override fun finish() {
        callPluginAction("QuestionAnswerWebviewPulgin", 198)
        super.finish()
        overridePendingTransition(0, R.anim.slide_down)
    }

    override fun handleIntent() {
        // A missing url extra becomes an empty string, and a missing navbar_visible flag means
        // false.
        setSpecifyUrl(intent.getStringExtra("url") ?: "")
        navbarVisible = intent.getBooleanExtra("navbar_visible", false)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "visible = $navbarVisible", null,
            "QuestionWebViewActivity.kt", "handleIntent", 73
        )
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_up, 0)
    }

    override fun onReceivedTitle(title: String) {
        super.onReceivedTitle(title)
        (getNavBar() as? WebViewNavBar)?.setTitleText(title)
    }

    /**
     * Applies the same close-button and left-button mapping as updateNavbar but installs no click
     * listeners and leaves the title alone.
     */
    override fun resetNavBarButtons() {
        val navBar = getNavBar()
        if (navBar is WebViewNavBar) {
            when (buttonStyle) {
                1 -> {
                    navBar.setCloseBtnIcon(
                        R.drawable.selector_panel_icon_setting_normal,
                        R.string.abt_common_settings
                    )
                    navBar.setCloseBtnVisible(true)
                }

                2 -> {
                    navBar.setCloseBtnDrawable(R.drawable.btn_selector_webview_bottom_btn_back)
                    navBar.setCloseBtnVisible(true)
                }

                3 -> {
                    navBar.setCloseBtnDrawable(R.drawable.selector_sort_settings)
                    navBar.setCloseBtnVisible(true)
                }

                else -> {
                    navBar.setCloseBtnVisible(false)
                }
            }

            if (leftButtonStyle == 3) {
                navBar.setLeftBtnDrawable(R.drawable.selector_sort_settings)
                navBar.setLeftBtnVisible(true)
            } else {
                navBar.setLeftBtnVisible(false)
            }

            navBar.setRefreshBtnVisible(false)
        }
    }

    /**
     * Makes the root, header and web container transparent or themed and reserves bottom padding
     * for the system navigation bar when the intent asked for it.
     */
    override fun initialHeaderView() {
        val ppvTraceId = "QuestionWebViewActivity:initialHeaderView"
        reportPpvTrace(ppvTraceId)

        // Header
        val headerBgColor = ContextCompat.getColor(this, android.R.color.transparent)
        getRootLayout().setBackgroundColor(headerBgColor)
        val headerView = getNavBar() as FrameLayout?
        headerView?.setBackgroundColor(headerBgColor)
        headerView?.run {
            val px = resources.getDimensionPixelSize(R.dimen.question_answer_web_head_horizontal_padding)
            setPadding(px, paddingTop, px, paddingBottom)
        }

        getWebContainer()?.background =
            ResourcesCompat.getDrawable(resources, R.drawable.question_answer_webview_bg, theme)

        // Turning off fitsSystemWindows lets content draw under the transparent status bar set in
        // configureWindow.
        getRootLayout().fitsSystemWindows = false
        // At this point the styles are still their defaults unless a callback has already arrived,
        // so with both at 0 the close and left buttons are hidden.
        updateNavbar()

        getWebContainer()?.run {
            val left = paddingLeft
            val right = paddingRight
            val top = paddingTop
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "navbarVisible = $navbarVisible", null,
                "QuestionWebViewActivity.kt", "initialHeaderView", 206
            )
            // With navbar_visible true the bottom padding equals the system navigation bar height,
            // otherwise the fixed bottom-padding dimension is used.
            val bottom = if (navbarVisible) {
                ScreenUtil.navBarHeight()
            } else {
                this@QuestionWebViewActivity.resources.getDimensionPixelSize(R.dimen.question_answer_web_padding_bottom)
            }
            setPadding(left, top, right, bottom)
        }
    }

    override fun getCloseIconRes(): Int = closeIconRes

    /**
     * Reports a successful load with status 1, error code 0 and an empty message, using the same
     * action 199 as the failure report.
     */
    override fun onPageFinished(webview: WebView?, url: String) {
        super.onPageFinished(webview, url)
        callPluginActionWithParams(
            "QuestionAnswerWebviewPulgin", 199,
            mapOf(
                "url" to url,
                "error_code" to 0,
                "error_msg" to "",
                "status" to 1 // 1-success, 2-failed
            )
        )
    }

    /**
     * Reports a main-frame failure to the plugin with status 2, together with the request URL and error
     * details, as the counterpart to the success report in onPageFinished.
     */
    override fun onReceivedError(webview: WebView, resRequest: WebResourceRequest, resError: WebResourceError) {
        super.onReceivedError(webview, resRequest, resError)
        // Errors from subresources such as images or scripts are ignored, so only a failed page
        // load produces a status 2 report.
        if (!resRequest.isForMainFrame) return
        callPluginActionWithParams(
            "QuestionAnswerWebviewPulgin", 199,
            mapOf(
                "url" to resRequest.url.toString(),
                "error_code" to resError.errorCode(),
                "error_msg" to resError.errorMessage(),
                "status" to 2 // 1-success, 2-failed
            )
        )
    }

    override fun setCloseIconRes(iconRes: Int) {
        closeIconRes = iconRes
    }

    override fun setCloseVisible(visible: Boolean) {
        closeVisible = visible
    }

    override fun isCloseVisible(): Boolean {
        return closeVisible
    }

    /**
     * Records the current orientation and screen height, then makes the window full size,
     * bottom-gravity and transparent behind the status bar, closing on an outside touch.
     */
    private fun configureWindow() {
        initialOrientation = resources.configuration.orientation
        screenHeight = DeviceInfo.Screen.height()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = 0
        window.setGravity(Gravity.BOTTOM)
        window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            // The attributes object is assigned back to the window so the new width and height
            // take effect.
            window.attributes = this
        }

        setFinishOnTouchOutside(true)
    }

    /**
     * Moves the decor view's first child into a new SwipeBackLayout and puts that layout into the
     * decor view, so every touch on the content reaches the swipe handling; this needs the content
     * view to exist, which holds by onPostCreate.
     */
    private fun setupSwipeBackLayout() {
        val root = window.decorView as ViewGroup
        val oldContent = root.getChildAt(0)
        mSwipeBackLayout = SwipeBackLayout(this).also {
            root.removeView(oldContent)
            it.addView(oldContent)
            root.addView(it)
            it.setTouchMaxHeight(screenHeight)
        }
    }

    /**
     * Requires setupSwipeBackLayout to have run, since mSwipeBackLayout is lateinit; a disabled
     * config leaves the keyboard resizer unattached and makes the swipe layout apply its top
     * margin instead.
     */
    private fun resizeWinOnCondition() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "mKeyboardResizeConfig = $keyboardResizeConfig", null,
            "QuestionWebViewActivity.kt", "resizeWinOnCondition", 44
        )
        mSwipeBackLayout.setKeyboardResizeConfig(keyboardResizeConfig)
        if (keyboardResizeConfig) {
            val content = findViewById<FrameLayout>(android.R.id.content)
            KeyboardResizer.attach(content)
        }
    }

    override fun onDestroy() {
        val ppvTraceId = "QuestionWebViewActivity:onDestroy"
        reportPpvTrace(ppvTraceId)
        super.onDestroy()
    }

    /**
     * Because configureWindow re-reads the orientation, initialOrientation becomes the new one, so
     * the next change is compared against it rather than the launch orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation != initialOrientation) {
            configureWindow()
            // Only on API level 26 exactly does the page close after an orientation change; other
            // versions keep it open with the window reconfigured.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                finish()
            }
        }
    }

    override fun onCallbackPropChanged(newValue: Map<String, Any>) {
        super.onCallbackPropChanged(newValue)
        // The plugin must send callback_action as a Long; the cast fails for any other boxed type.
        val callbackAction: Int = (newValue["callback_action"] as Long).toInt()
        Log.i("QuestionWebViewActivity", "callback_action:$callbackAction")

        when (callbackAction) {
            // close page
            350 -> {
                finish()
            }

            // keyboard resize switch
            352 -> {
                // message is {'keyboard': 1, // 0表示不开启keyboard resize，1表示开启keyboard resize
                // 'busi_action': 3}
                val messageMap = newValue["param"] as Map<*, *>
                // The value is parsed from its string form, so 1 enables resizing and any other
                // number disables it.
                val keyboard: Int = messageMap["keyboard"].toString().toInt()
                keyboardResizeConfig = keyboard == 1
                resizeWinOnCondition()
            }

            // top navbar buttons and title
            349 -> {
                //  message is {
                //            "QuestionAnswerPluginUIInfoFields_kIntegerLeftButtonStyle": 3,  // 0:隐藏; 1：左边的设置; 2:关闭; 3为排序设置
                //            "QuestionAnswerPluginUIInfoFields_kStringTitle": self.topic.get('name', ''),
                //            "QuestionAnswerPluginUIInfoFields_kIntegerLeftSecondButtonStyle": 0
                //        }
                val paramMap = newValue["param"] as Map<*, *>
                // The button style comes from the LeftButtonStyle key and the left button style
                // from the LeftSecondButtonStyle key, as the keys stand.
                this.buttonStyle =
                    paramMap["QuestionAnswerPluginUIInfoFields_kIntegerLeftButtonStyle"].toString()
                        .toInt()
                this.leftButtonStyle =
                    paramMap["QuestionAnswerPluginUIInfoFields_kIntegerLeftSecondButtonStyle"].toString()
                        .toInt()
                // The title must be a String; updateNavbar then shows it only if it is non-empty.
                title = paramMap["QuestionAnswerPluginUIInfoFields_kStringTitle"] as String
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "mBtnStyle = $buttonStyle mStringTitle = $title", null,
                    "QuestionWebViewActivity.kt", "bindPropHandler", 243
                )

                updateNavbar()
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Maps buttonStyle to the close button: 1 shows a settings icon with a label, 2 a back
     * drawable, 3 the sort-settings drawable, and any other value hides it; the left button
     * appears only for style 3.
     */
    private fun updateNavbar() {
        val navBar = getNavBar()
        if (navBar is WebViewNavBar) {
            when (buttonStyle) {
                1 -> {
                    navBar.setCloseBtnIcon(
                        R.drawable.selector_panel_icon_setting_normal,
                        R.string.abt_common_settings
                    )
                    navBar.setCloseBtnVisible(true)
                }

                2 -> {
                    navBar.setCloseBtnDrawable(R.drawable.btn_selector_webview_bottom_btn_back)
                    navBar.setCloseBtnVisible(true)
                }

                3 -> {
                    navBar.setCloseBtnDrawable(R.drawable.selector_sort_settings)
                    navBar.setCloseBtnVisible(true)
                }

                else -> {
                    navBar.setCloseBtnVisible(false)
                }
            }

            // Style 0 installs no listener, so a listener set by an earlier non-zero style stays
            // on the now hidden button.
            if (buttonStyle != 0) {
                navBar.setCloseBtnClickListener { v: View? ->
                    callPluginAction("QuestionAnswerWebviewPulgin", 196)
                }
            }

            if (leftButtonStyle == 3) {
                navBar.setLeftBtnDrawable(R.drawable.selector_sort_settings)
                navBar.setLeftBtnVisible(true)
            } else {
                navBar.setLeftBtnVisible(false)
            }

            if (leftButtonStyle != 0) {
                navBar.setLeftBtnClickListener { v: View? ->
                    callPluginAction("QuestionAnswerWebviewPulgin", 197)
                }
            }

            // The right button always closes the page, whatever the plugin styles are.
            navBar.setRightBtnClickLister { v: View? ->
                // 点击关闭按钮
                finish()
            }

            navBar.setRefreshBtnVisible(false)
            updateNavBarLayout()
        }

        // An empty title leaves whatever text the nav bar already shows, for example the one set
        // by onReceivedTitle.
        val hasTitle = title.isNotEmpty()
        if (hasTitle) {
            (getNavBar() as? WebViewNavBar)?.setTitleText(title)
        }
    }

    /**
     * Container that follows a downward drag by scrolling its content and, on release, either
     * snaps back or finishes the hosting activity.
     */
    class SwipeBackLayout(context: Context) : FrameLayout(context) {
        var mHeight = 0
        var mFirstTouch = true
        var mLastY = 0f
        private var velocityTracker: VelocityTracker? = null
        /**
         * A release must be faster than four times the system minimum fling velocity to close the
         * page when the drag was short.
         */
        private val flingThreshold = ViewConfiguration.get(context).scaledMinimumFlingVelocity * 4
        private var keyboardResizeConfig: Boolean = true

        private fun trackVelocity(event: MotionEvent) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }
            velocityTracker?.addMovement(event)
        }

        private fun releaseVelocityTracker() {
            velocityTracker?.recycle()
            velocityTracker = null
        }

        private val scrollVelocity: Int
            get() {
                // Units of 1000 give pixels per second, and positive values mean the finger moved
                // down; with no tracker the velocity reads as 0.
                velocityTracker?.computeCurrentVelocity(1000)
                return velocityTracker?.yVelocity?.toInt() ?: 0
            }

        /**
         * Returns true for every event so the whole gesture keeps coming to this view.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val y = event.y.toFloat()
            trackVelocity(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mLastY = y
                }

                MotionEvent.ACTION_MOVE -> {
                    // The first move of a gesture reseeds mLastY, so its dy starts from zero.
                    if (mFirstTouch) {
                        mLastY = y
                        mFirstTouch = false
                    }
                    // A finger moving down makes dy negative; moves of mHeight pixels or more
                    // between events are ignored.
                    val dy = mLastY - y
                    if (abs(dy) < mHeight) {
                        // only follow the finger while the layout stays pulled down
                        if (scrollY <= 0 && scrollY + dy < 0) {
                            // Only scrolls while the result stays above zero: from scrollY 0 a 30
                            // px downward move gives scrollBy(0, -30), but an upward move of 50
                            // from -30 would reach 20, so it is skipped and the content stays at
                            // -30.
                            scrollBy(0, dy.toInt())
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    val speedY: Int = scrollVelocity
                    // With mHeight 2000 and scrollY -600, the drag is under half the height, so
                    // the content snaps back unless the downward speed reaches flingThreshold; an
                    // upward fling has negative speed and always snaps back here.
                    if (abs(scrollY) < mHeight / 2 && speedY < flingThreshold) {
                        scrollTo(0, 0)
                    } else {
                        scrollTo(0, mHeight)
                        context.asActivity()?.finish()
                    }
                    mFirstTouch = true
                    releaseVelocityTracker()
                }

                else -> {
                    // do nothing
                }
            }
            // mLastY is updated after every event, so each dy measures movement since the previous
            // event.
            mLastY = y
            return true
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // When keyboard resizing is off, the layout is pushed down by 48 dp minus the status
            // bar height; for example 144 px minus a 72 px bar gives 72 px, and a bar of 144 px or
            // more falls back to 16 dp. The cast assumes the parent gave FrameLayout params, and
            // the margin applies on the next layout pass.
            if (!keyboardResizeConfig) {
                val statusBarHeight = ScreenUtil.statusBarHeight()
                val topBarHeight = DensityUtil.dp(48f) - statusBarHeight
                val topMargin =
                    if (topBarHeight > 0) topBarHeight else DensityUtil.dp(16f) // 标题高度、状态栏高度
                (layoutParams as LayoutParams).topMargin = topMargin
            }
        }

        fun setKeyboardResizeConfig(keyboardResizeConfig: Boolean) {
            this.keyboardResizeConfig = keyboardResizeConfig
        }

        fun setTouchMaxHeight(height: Int) {
            this.mHeight = height
        }
    }
}
