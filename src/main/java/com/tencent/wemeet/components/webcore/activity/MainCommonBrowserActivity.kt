/*
 * Hosts one CommonBrowserView inside a FrameLayout and sets up the window around it from intent
 * extras: status bar icon style, translucency, full screen and a background color.
 * onActivityCreated registers with the event bus, applies these window options, and then creates
 * and attaches the browser view if none exists yet. A sticky remote-connected event can also
 * create the view, and it installs the before-leave callback that forwards to onBeforeLeave.
 * Subclasses can replace the view factory, the theme and the transition, and can hook into leaving
 * and connection.
 */
package com.tencent.wemeet.components.webcore.activity

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import webcore.binding.GestureBrowserViewBinding
import webcore.binding.MainCommonBrowserBinding
import com.tencent.wemeet.components.webcore.view.CommonBrowserView
import com.tencent.wemeet.ipc.IpcMarkerOne as RemoteConnectedEvent
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import org.greenrobot.eventbus.EventBus as EventCenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 本质是 CommonBrowserView 的容器
 */
@Suppress("ConstructorParameterNaming")
open class MainCommonBrowserActivity(
    private val layoutId: Int = com.tencent.wemeet.components.webcore.R.layout.wm_webcore_activity_main_common_browser,
) : BaseActivity() {
    // WebView 所在容器视图
    open val containerView: FrameLayout by lazy {
        binding.container
    }

    // 获取当前 WebView 视图
    protected fun getBrowserView(): CommonBrowserView? = browserView

    // WebView 视图创建者
    private var browserView: CommonBrowserView? = null
    /**
     * Default factory, used only when createBrowserView returns null. Each call inflates a new
     * view, so it must run at most once per activity.
     */
    protected open val browserViewCreator: () -> CommonBrowserView = {
        GestureBrowserViewBinding.inflate(layoutInflater).root
    }

    // Subclasses that build their own browser view hand its creator in here; null keeps
    // browserViewCreator.
    protected open fun createBrowserView(): (() -> CommonBrowserView)? = null

    // 透明设置
    private var windowTranslucent: Boolean = false

    // 全屏模式
    private var windowFullScreen: Boolean = false

    /**
     * Assigned in initViewBinding. Every init step and the event handler reach the container
     * through it, so they must run after binding.
     */
    private lateinit var binding: MainCommonBrowserBinding

    override fun initViewBinding() {
        super.initViewBinding()
        binding = MainCommonBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Never changed in this class, so isViewBindingEnabled always returns true.
     */
    private var gestureEnabled: Boolean = true

    override fun isViewBindingEnabled(): Boolean {
        return gestureEnabled
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * The transition runs after super.finish so that it applies to the closing animation.
     */
    override fun finish() {
        super.finish()
        playTransition(TransitionType.CLOSE)
    }

    /**
     * Back is consumed when the browser view reports it handled it. Otherwise the activity's
     * normal back handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && browserView?.handleBackPressed() == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initStatusBarIconStyle() {
        if (intent.hasExtra("status_bar_icon_light_style")) {
            val lightStyle = intent.getBooleanExtra("status_bar_icon_light_style", false)
            NavigationBarUtil.setStatusBarLightStyle(this, lightStyle)
        }
    }

    private fun initTranslucentWindow() {
        // On first creation browserView is usually still null here, so initTranslucentView below
        // does nothing. The same view setup is repeated once the view is created in
        // onActivityCreated.
        windowTranslucent = intent.getBooleanExtra("window_translucent", false)
        if (windowTranslucent) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "set window translucent", null,
                "MainCommonBrowserActivity.kt", "initTranslucentWindow", 117)
            setStatusBarColor(android.R.color.transparent)
            applyTranslucentTheme()
            window.decorView.setBackgroundColor(ContextCompat.getColor(baseContext, R.color.transparent))
            binding.container.setBackgroundColor(Color.TRANSPARENT)
            browserView?.initTranslucentView()
            binding.container.fitsSystemWindows = false
        }
    }

    open fun applyTranslucentTheme() {
        this@MainCommonBrowserActivity.setTheme(R.style.AppTheme_Translucent)
    }

    private fun initWindowFullScreen() {
        windowFullScreen = intent.getBooleanExtra("window_full_screen", false)
        // Translucency takes priority: when both extras are true, only the translucent setup runs.
        // This matches the if/else-if order used when the view is created.
        if (!windowTranslucent && windowFullScreen) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "set window full screen", null,
                "MainCommonBrowserActivity.kt", "initWindowFullScreen", 105)
            setStatusBarColor(android.R.color.transparent)
            applyTranslucentTheme()
            browserView?.initMiniModeView()
            binding.container.fitsSystemWindows = false
        }
    }

    private fun initCustomBg() {
        val color = intent.getStringExtra("wm_wv_sys_bg_color") ?: return
        if (color.isEmpty()) return
        // A leading hash is added when missing, so "ff0000" becomes "#ff0000". A value like "red"
        // becomes "#red", fails parsing, and is only logged, which leaves the default background
        // and navigation bar color in place.
        val fixedColor = if (!color.startsWith("#")) {
            "#$color"
        } else {
            color
        }
        try {
            val bgColor = Color.parseColor(fixedColor)
            binding.container.setBackgroundColor(bgColor)
            NavigationBarUtil.setNavigationBarColor(this, bgColor)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "try fix color failed: $fixedColor \n${e.stackTraceToString()}",
                null, "MainCommonBrowserActivity.kt", "initCustomBg", 75)
        }
    }

    private fun setBeforeLeaveHolder() {
        val browser = browserView ?: return
        // The lambda captures this activity, so the view passes its Long handle and the openPage
        // flag to onBeforeLeave, which subclasses may override.
        browser.holdOnBeforeLeave = { webVM: Long, openPage: Boolean ->
            onBeforeLeave(webVM, openPage)
        }
    }

    /**
     * Does nothing by default.
     */
    protected open fun onBeforeLeave(webVMPtr: Long, openPage: Boolean) = Unit

    override fun shouldAutoExitPip(): Boolean {
        return SplitWindowManager.isMultiWindowSplitDevice()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering delivers a stored sticky RemoteConnectedEvent right away on this main
        // thread. onRemoteConnected may therefore create the view before the init steps run, and
        // the null check below then prevents a second view from being added.
        EventCenter.getDefault().register(this)
        playTransition(TransitionType.OPEN)
        initStatusBarIconStyle()
        initTranslucentWindow()
        initWindowFullScreen()
        initCustomBg()
        if (browserView == null) {
            // A subclass factory takes precedence over browserViewCreator.
            browserView = (createBrowserView() ?: browserViewCreator)()
            binding.container.addView(browserView)
            if (windowTranslucent) {
                browserView?.initTranslucentView()
            } else if (windowFullScreen) {
                browserView?.initMiniModeView()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the bus from delivering further events to this destroyed activity.
        EventCenter.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRemoteConnected(event: RemoteConnectedEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null,
            "MainCommonBrowserActivity.kt", "onRemoteConnected", 143)
        // The view already exists, normally because onActivityCreated created it. Only the
        // before-leave callback is installed in that case, and onRemoteConnectedExtra is not
        // called.
        if (browserView != null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "browserView is not null", null,
                "MainCommonBrowserActivity.kt", "onRemoteConnected", 145)
            setBeforeLeaveHolder()
            return
        }
        // Reached when the event arrives before onActivityCreated has created the view, for
        // example as a sticky delivery during register.
        browserView = (createBrowserView() ?: browserViewCreator)()
        // 恢复全屏状态
        if (windowTranslucent) {
            browserView?.initTranslucentView()
        } else if (windowFullScreen) {
            browserView?.initMiniModeView()
        }
        binding.container.addView(browserView)
        // The before-leave callback is installed here, and also on a view already created in
        // onActivityCreated.
        setBeforeLeaveHolder()
        onRemoteConnectedExtra()
    }

    protected open fun onRemoteConnectedExtra() = Unit

    /**
     * Animations play only on multi-window split devices. On other devices nothing is overridden
     * here.
     */
    protected open fun playTransition(type: TransitionType) {
        if (SplitWindowManager.isMultiWindowSplitDevice()) {
            transitionWithVersionCheck(type, R.anim.slide_enter_left, R.anim.slide_exit_left)
        }
    }
}
