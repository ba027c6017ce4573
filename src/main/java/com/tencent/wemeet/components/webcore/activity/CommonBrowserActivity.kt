/*
 * Hosts a web page view inside a browser container and configures the window from intent extras:
 * translucency, full screen, status bar icon style and slide transitions. The browser view is
 * created by whichever comes first: the container's extension-view callback or the sticky
 * remote-connected event. The pendingBrowserReady flag makes sure onRemoteBrowserReady is only
 * signalled after the connection event has arrived. onCreateSafely registers with the event hub
 * before applying window settings, and onDestroy unregisters and clears the leave callback.
 */
package com.tencent.wemeet.components.webcore.activity

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ipc.IpcMarkerOne as RemoteConnectedEvent
import com.tencent.wemeet.components.webcore.view.CommonBrowserContainerView
import com.tencent.wemeet.components.webcore.view.CommonBrowserExtensionView
import com.tencent.wemeet.components.webcore.view.CommonBrowserView
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import org.greenrobot.eventbus.EventBus as EventHub
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseRemoteMVVMActivity
import webcore.binding.CommonBrowserActivityBinding
import webcore.binding.GestureBrowserViewBinding

open class CommonBrowserActivity @JvmOverloads constructor(
    @LayoutRes private val layoutId: Int = com.tencent.wemeet.components.webcore.R.layout.webcore_activity_common_browser
) : BaseRemoteMVVMActivity() {

    /**
     * 外部可能需要注入自定义的BrowserView
     */
    protected var browserView: CommonBrowserView? = null

    /**
     * 窗口是否透明
     */
    private var translucentWindow: Boolean = false

    /**
     * 窗口是否全屏
     */
    private var fullScreenWindow: Boolean = false

    /**
     * 界面视图绑定
     */
    private lateinit var binding: CommonBrowserActivityBinding

    /**
     * 控制界面是否可支持侧滑返回，默认开启
     */
    private var swipeBackEnabled = true

    /**
     * 扩展视图先于远端连接创建了BrowserView，待连接后再通知就绪
     */
    private var pendingBrowserReady = false

    /**
     * 浏览器容器视图
     */
    open val containerView: CommonBrowserContainerView by lazy {
        // The value is read once and then cached, so the container is whatever binding held on
        // first access.
        binding.container
    }

    /**
     * 创建BrowserView的工厂类函数
     * 返回值为具体的浏览器视图，真正显示WebView的部分
     */
    protected open val browserViewCreator: () -> CommonBrowserView = {
        GestureBrowserViewBinding.inflate(layoutInflater).root
    }

    /**
     * Subclasses that build their own BrowserView hand its creator in here; null keeps
     * browserViewCreator.
     */
    protected open fun createBrowserView(): (() -> CommonBrowserView)? = null

    /**
     * [API]从container获取到ExtensionView进行了初始化
     * 需要进一步向ExtensionView中插入真正的BrowserView
     */
    private fun CommonBrowserExtensionView.attachBrowserToExtension() {
        // An existing view is reused, for example one built by onRemoteConnected or injected by a
        // subclass, so repeated extension callbacks re-add the same instance rather than creating
        // a new one.
        var browserView = this@CommonBrowserActivity.browserView
        if (browserView == null) {
            // A non-null creator from createBrowserView takes precedence; otherwise the default
            // gesture browser layout is inflated.
            browserView = (createBrowserView() ?: browserViewCreator)()
            this@CommonBrowserActivity.browserView = browserView
            bindBeforeLeaveCallback()
            // The view now exists, but readiness is deferred until onRemoteConnected clears this
            // flag and calls onRemoteBrowserReady.
            pendingBrowserReady = true
            // 根据窗口配置更新BrowserView场景
            if (translucentWindow) {
                // 透明窗口模式下，隐藏顶部的Header视图
                browserView.initTranslucentView()
            } else if (fullScreenWindow) {
                // The else-if means translucent mode wins when both extras are true; the mini mode
                // view is only used for full screen without translucency.
                browserView.initMiniModeView()
            }
        }
        // 将BrowserView添加到扩展视图(ExtensionView)中
        browserView?.let { addRealBrowserView(it) }
    }

    private fun applyFitsSystemWindows() {
        // A missing extra reads as false, so the container does not leave room for the status bar.
        val fitsSystemWindows = intent.getBooleanExtra("fits_system_windows", false)
        // 根据参数控制是否空出状态栏的位置
        containerView.fitsSystemWindows = fitsSystemWindows
    }

    /**
     * [API]控制状态栏图标的亮色或暗色
     */
    private fun applyStatusBarIconStyle() {
        // Checking hasExtra leaves the current icon style untouched when the extra is absent,
        // instead of forcing the false default.
        if (intent.hasExtra("status_bar_icon_light_style")) {
            val iconLightStyle = intent.getBooleanExtra("status_bar_icon_light_style", false)
            NavigationBarUtil.setLightStatusBarIcon(this, iconLightStyle)
        }
    }

    private fun initTranslucentWindow() {
        // This must run before initWindowFullScreen, which reads translucentWindow to decide
        // whether to act.
        translucentWindow = intent.getBooleanExtra("window_translucent", false)
        if (translucentWindow) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "set window translucent", null,
                "CommonBrowserActivity.kt", "initTranslucentWindow", 108
            )
            // 设置状态栏透明不盖住内容,根据fitsSystemWindows是否设置来处理空出状态栏位置
            setStatusBarColor(android.R.color.transparent)
            setTranslucentTheme()
            // 窗口背景透明
            window.decorView.setBackgroundColor(
                ContextCompat.getColor(baseContext, R.color.transparent)
            )
            // Both the decor view and the container are cleared, so content behind the activity
            // shows through.
            containerView.setBackgroundColor(Color.TRANSPARENT)
            // 初始化透明窗口的BrowserView
            browserView?.initTranslucentView()
            // 是否需要显示在状态栏之下
            applyFitsSystemWindows()
        }
    }

    private fun initWindowFullScreen() {
        // The flag is stored even when translucent, because the later creation paths consult it in
        // their else-if branch.
        fullScreenWindow = shouldUseFullscreen()
        // 使非全透明窗口也能设置全屏
        if (!translucentWindow && fullScreenWindow) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "set window full screen", null,
                "CommonBrowserActivity.kt", "initWindowFullScreen", 96
            )
            setStatusBarColor(android.R.color.transparent)
            setTranslucentTheme()
            browserView?.initMiniModeView()
            // 是否需要显示在状态栏之下
            applyFitsSystemWindows()
        }
    }

    /**
     * 请求离开当前页面时的回调，子类可重写
     */
    protected open fun onBeforeLeave(webVmPtr: Long, openPage: Boolean) = Unit

    /**
     * 向浏览器视图中注册请求离开当前页面时的回调，
     * 以用来由外部控制是否对离开当前页面的请求进行拦截
     */
    private fun bindBeforeLeaveCallback() {
        // The lambda calls the overridable onBeforeLeave, so subclasses decide interception;
        // onDestroy sets it back to null.
        browserView?.holdOnBeforeLeave = { webVmPtr: Long, openPage: Boolean ->
            onBeforeLeave(webVmPtr, openPage)
        }
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)

        // Because the subscriber is sticky, registering on the main thread can deliver an earlier
        // connection event immediately, before the window flags below are set. In that case the
        // browserView?.init calls in the two init methods still apply the scene.
        EventHub.getDefault().register(this)

        applyOpenTransition(savedInstanceState)

        applyStatusBarIconStyle()

        initTranslucentWindow()

        initWindowFullScreen()

        // Set last, so the extension path sees the final translucent and full-screen flags.
        containerView.setExtensionViewUpdateCallBack { it.attachBrowserToExtension() }
    }


    /**
     * 是否以分屏形式显示当前界面
     */
    open fun isSplitWindow(): Boolean = SplitWindowManager.isMultiWindowSplitDevice()

    /**
     * 当前界面对应的视图文件ID
     */
    override fun getLayoutId(): Int = layoutId

    override fun finish() {
        super.finish()

        // The close transition is applied after super.finish so it overrides the default exit
        // animation.
        applyTransition(TransitionType.CLOSE)
    }

    /**
     * 当前界面是否支持侧滑退出
     */
    override fun isSwipeBackEnabled() = swipeBackEnabled

    /**
     * 是否按 intent 的 window_full_screen 以全屏窗口显示
     */
    protected open fun shouldUseFullscreen(): Boolean = intent.getBooleanExtra("window_full_screen", false)

    /**
     * 界面创建时的进入效果
     */
    protected open fun applyOpenTransition(savedInstanceState: Bundle?) {
        applyTransition(TransitionType.OPEN)
    }

    /**
     * 定制浏览器界面的切换效果
     */
    protected open fun applyTransition(type: TransitionType) {
        fun enabledSlideInFromRight() =
            intent.getBooleanExtra("is_slide_in_from_right", false)

        // Slide animations apply on multi-window split devices or when the intent requests
        // slide-in, for both opening and closing.
        if (SplitWindowManager.isMultiWindowSplitDevice() || enabledSlideInFromRight()) {
            transitionWithVersionCheck(type, R.anim.slide_enter_left, R.anim.slide_exit_left)
        }
    }

    /**
     * 定制界面的背景效果
     */
    open fun setTranslucentTheme() {
        setTheme(R.style.AppTheme_Translucent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // View models are destroyed before unregistering, while the lifecycle objects are still
        // reachable.
        releaseViewModels()
        EventHub.getDefault().unregister(this)
        // 移除BrowserView对外抛出的事件回调
        browserView?.holdOnBeforeLeave = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // For the back key the page gets first chance; only if it declines and
        // isCloseOnBackEnabled is true is the activity finished here. Otherwise the key falls
        // through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (browserView?.handleBackPressed() == true) {
                return true
            }
            if (isCloseOnBackEnabled()) {
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 返回键未被页面处理时是否直接关闭界面
     */
    protected open fun isCloseOnBackEnabled(): Boolean = false

    /**
     * Sticky delivery on the main thread means an activity created after the connection was posted
     * still receives it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRemoteConnected(event: RemoteConnectedEvent) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "", null,
            "CommonBrowserActivity.kt", "onRemoteConnected", 142
        )
        if (browserView != null) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "browserView is not null", null,
                "CommonBrowserActivity.kt", "onRemoteConnected", 144
            )
            // The view was built by the extension path before the connection arrived, so readiness
            // is signalled now, exactly once.
            if (pendingBrowserReady) {
                pendingBrowserReady = false
                onRemoteBrowserReady()
            }
            // If the view already existed and no readiness was pending, nothing more happens,
            // which avoids a second ready notification.
            return
        }
        // 根据窗口配置更新BrowserView场景
        browserView = (createBrowserView() ?: browserViewCreator)()
        if (translucentWindow) {
            // 透明窗口模式下，隐藏顶部的Header视图
            browserView?.initTranslucentView()
        } else if (fullScreenWindow) {
            browserView?.initMiniModeView()
        }
        // 对于子类的BrowserView通知可以直接在子类中进行监听
        bindBeforeLeaveCallback()
        onRemoteBrowserReady()
    }

    override fun isViewBindingEnabled(): Boolean = true

    override fun initViewBinding() {
        super.initViewBinding()
        // The binding is set up here, so containerView, which is lazy, must not be read before
        // initViewBinding runs.
        binding = CommonBrowserActivityBinding.inflate(layoutInflater)
        // The inflated root becomes the content view, replacing any layout set from getLayoutId by
        // the base class.
        setContentView(binding.root)
    }

    /**
     * Destroys the view models that this activity's view tree still holds.
     */
    private fun releaseViewModels() {
        // Only when the MVVM lifecycle is enabled are all view models detached and destroyed, with
        // a reason string naming this activity.
        if (enableMVVMLifecycle) {
            mvvmLifecycle.viewModelLifecycle.detachAndDestroyAllViewModels("CommonBrowserActivity onDestroy")
        }
    }

    /**
     * [API]BrowserView载入并初始化完毕的通知
     */
    protected open fun onRemoteBrowserReady() {
    }

}
