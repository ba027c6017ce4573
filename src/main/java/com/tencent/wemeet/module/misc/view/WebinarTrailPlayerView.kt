/*
 * Hosts a trailer video player in a RelativeLayout: after inflation it hands its child views to a
 * WebinarTrailPlayerController and sends button taps and player events to the view model as
 * numeric handle calls. The view model controls visibility through two VMProperty callbacks. One
 * shows the view and plays a non-empty video_path; the other hides it and stops and releases the
 * player. A keyboard appearing, seen either by a layout height check (active between resume and
 * pause) or by a configuration change, triggers one shared Runnable that leaves small-screen mode.
 * While attached the view is registered on the message bus, and big-screen events change the
 * parent's gravity.
 */
package com.tencent.wemeet.module.misc.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import bus.MessageBus
import com.tencent.wemeet.module.misc.R
import com.tencent.wemeet.player.renderview.WMPlayerVideoView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import app.layout.BigScreenChangedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "misc")
class WebinarTrailPlayerView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata.of(209301311)

    /**
     * Created in initPlayerView, which runs from onFinishInflate; the !! uses there rely on the
     * assignment at the top of that method.
     */
    private var playerController: WebinarTrailPlayerController? = null

    init {
        // initPlayerView later looks up R.id.layoutPlayer and its children, so those ids must
        // exist in this inflated layout.
        View.inflate(context, R.layout.webinar_trail_player_view_outer, this)
    }

    // 键盘可见性监听
    private val globalLayoutListener = KeyboardVisibilityListener(context, this)

    /**
     * Set by the global-layout listener and read later by the delayed runnable.
     */
    private var keyboardVisible = false

    /**
     * Starts at KEYBOARD_NOKEYS, so any other keyboard value reported in onConfigurationChanged
     * counts as a change.
     */
    private var keyboardState: Int = Configuration.KEYBOARD_NOKEYS

    // 键盘状态变化事件
    private val keyboardChangeRunnable = Runnable {
        // One shared instance is posted from two places, so removeCallbacks can cancel a pending
        // run before a new one is posted.
        dispatchKeyboardVisibilityChangeRunnable()
    }

    /**
     * Raw screen coordinates of the previous touch; each move applies the delta from these and
     * then updates them.
     */
    private var lastTouchX: Int = 0
    private var lastTouchY: Int = 0
    private var parentWidth: Int = 0 //获取父控件的宽度、高度
    private var parentHeight: Int = 0
    /**
     * Becomes true on a nonzero move inside a measured parent; isAtEdge reports an edge only while
     * this is false.
     */
    private var isDragging: Boolean = false

    // 是否允许拖拽，默认false
    private var draggable = false


    /**
     * 键盘可见性监听
     */
    private class KeyboardVisibilityListener(
        private val context: Context?, private val view: WebinarTrailPlayerView
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Treats the keyboard as visible when the part of the root view below the visible frame is
         * more than a quarter of the root height: a 2000 px root with a frame bottom of 1400 gives
         * 600 > 500, so visible. The check runs only for an Activity context whose window is
         * visible.
         */
        override fun onGlobalLayout() {
            context?.let { ctx ->
                if (ctx is Activity) {
                    ctx.window?.decorView?.let { decorView ->
                        // 检测当前屏幕是否可见
                        if (decorView.windowVisibility == View.VISIBLE) {
                            val r = Rect()
                            decorView.getWindowVisibleDisplayFrame(r)
                            view.keyboardVisible = decorView.rootView.height - r.bottom > decorView.rootView.height / 4
                            // Removing before reposting collapses a burst of layout passes into
                            // one run 300 ms after the last pass; nothing is posted while the view
                            // has no handler.
                            view.handler?.let { handler ->
                                handler.removeCallbacks(view.keyboardChangeRunnable)
                                handler.postDelayed(view.keyboardChangeRunnable, 300)
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Layout-based keyboard detection runs only between resume and pause; a non-Activity context
     * registers nothing.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        (context as? Activity)?.run {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    window?.decorView?.viewTreeObserver
                        ?.addOnGlobalLayoutListener(globalLayoutListener)
                }
                Lifecycle.Event.ON_PAUSE -> {
                    window?.decorView?.viewTreeObserver
                        ?.removeOnGlobalLayoutListener(globalLayoutListener)
                }
                else -> { /* do nothing */ }
            }
        }
    }

    private fun initPlayerView() {
        playerController = WebinarTrailPlayerController()
        val layout = findViewById<View>(R.id.layoutPlayer)
        playerController!!.coverView = layout
        // 全屏/小屏切换按钮
        val switchBtn = layout.findViewById<ImageView>(R.id.inMeetingSwitchBtn)
        playerController!!.setFullscreenButton(switchBtn) {
            // Each view-model call here checks isViewModelAttached, so a tap with no bound view
            // model sends nothing.
            if (isViewModelAttached) {
                viewModel.handle(124825477)
            }
            // Hiding the keyboard in small-screen mode keeps
            // dispatchKeyboardVisibilityChangeRunnable from switching straight back out of small
            // screen.
            if (playerController!!.isSmallScreen) {
                //关闭键盘
                KeyboardUtil.hideKeyboard(this)
            }
        }

        val progressBar = layout.findViewById<ProgressBar>(R.id.inMeetingTrailerLoading)
        playerController!!.setLoadingProgressBar(progressBar)

        // 播放器容器
        val playerCtrLayout = layout.findViewById<RelativeLayout>(R.id.inMeetingPlayerCtrLayout)
        playerController!!.setPlayerContainer(playerCtrLayout)

        // 控制面板容器
        val containerLayout = layout.findViewById<RelativeLayout>(R.id.rlPlayerContainer)
        playerController!!.overlayContainer = containerLayout

        //封面图
        val coverImageView = layout.findViewById<ImageView>(R.id.layoutPlayerBg)
        playerController!!.posterImage = coverImageView

        // 播放器视图
        val videoView = layout.findViewById<WMPlayerVideoView>(R.id.inMeetingPlayerView)
        playerController!!.setVideoView(videoView)

        // 关闭片花初始化
        val closeBtn = layout.findViewById<ImageView>(R.id.inMeetingCloseBtn)
        playerController!!.setCloseButton(closeBtn) {
            if (isViewModelAttached) {
                viewModel.handle(300859391)
            }
        }

        // 片花按钮
        val trailerBtn = layout.findViewById<ImageView>(R.id.inMeetingTrailerBtn)
        playerController!!.setTrailerButton(trailerBtn)
        // The view stays visible until onHidePlayerAndStop hides it.
        ViewUtils.show(this)

        // Replaces the rlPlayerContainer assigned above, so the controller's overlay container is
        // this view itself.
        playerController?.overlayContainer = this
        playerController!!.setListener(object : WebinarTrailPlayerController.PlayerEventListener {
            override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
                if (isViewModelAttached) {
                    // Each player event is sent as a map holding only event_id; the Bundle is not
                    // passed on.
                    val data = Variant.CREATOR.newMap().apply {
                        set("event_id", eventCode)
                    }
                    viewModel.handle(493334319, data)
                }
            }
        })
    }


    /**
     * 键盘可见性发生改变后的处理
     */
    private fun dispatchKeyboardVisibilityChangeRunnable() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "keyboard=${keyboardState}, ${keyboardVisible}", null,
            "WebinarTrailPlayerView.kt", "dispatchKeyboardVisibilityChangeRunnable\$lambda\$2", 102
        )
        // Leaves small-screen mode when configuration reports a keyboard or the layout check saw
        // the soft keyboard; otherwise, or when the player is not in small screen, nothing
        // changes.
        if (keyboardState != Configuration.KEYBOARD_NOKEYS || keyboardVisible) {
            // 小窗模式下退出小窗模式
            playerController?.let {
                if (it.isSmallScreen) {
                    it.toggleIfSmallScreen()
                }
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The context is handed to the controller again on every attach; the isRegistered check
        // keeps repeated attaches from registering twice.
        playerController?.setContext(context)
        if (!MessageBus.getDefault().isRegistered(this)) {
            MessageBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching only pauses the player; stopping and releasing happen in onHidePlayerAndStop.
        playerController?.pausePlayer()
        if (MessageBus.getDefault().isRegistered(this)) {
            MessageBus.getDefault().unregister(this)
        }
    }

    /**
     * 初始化完成
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The child views exist only once inflation is finished, so the controller is wired here.
        initPlayerView()
    }

    /**
     * 监听事件，隐藏播放器并停止播放
     */
    @VMProperty(name = 1198810994)
    fun onHidePlayerAndStop(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "data:${data}", null,
            "WebinarTrailPlayerView.kt", "onHidePlayerAndStop", 211
        )
        //重置播放
        ViewUtils.hide(this)
        // The view is hidden before the player is stopped and released; the data map is only
        // logged.
        playerController?.stopAndRelease(true)
    }

    /**
     * 监听事件，展示播放器然后开始播放
     */
    @VMProperty(name = 319395989)
    fun onShowPlayerAndPlay(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "data:${data}", null,
            "WebinarTrailPlayerView.kt", "onShowPlayerAndPlay", 197
        )
        //判断是否有videoPath
        if (data.has("video_path") && data.getString("video_path").isNotEmpty()) {
            val videoPath = data.getString("video_path")
            //展示小窗播放
            ViewUtils.show(this)
            // The view model is notified after playback starts, and only if it is attached.
            playerController?.playVideo(videoPath, true)

            if (isViewModelAttached) {
                viewModel.handle(391952474)
            }
        } else {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "video_path is empty", null,
                "WebinarTrailPlayerView.kt", "onShowPlayerAndPlay", 205
            )
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Unless dragging is enabled, RelativeLayout handles the touch.
        if (!draggable) {
            return super.onTouchEvent(event)
        }

        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                isDragging = false
                // Stops ancestors from intercepting the rest of the gesture; the parent size is
                // recorded here, so every move is clamped against the size at touch-down.
                parent.requestDisallowInterceptTouchEvent(true)
                lastTouchX = rawX
                lastTouchY = rawY
                //获取父控件的宽度、高度
                if (parent != null) {
                    val parent = parent as ViewGroup
                    parentHeight = parent.height
                    parentWidth = parent.width
                }
            }

            MotionEvent.ACTION_MOVE -> {
                isDragging = (parentHeight > 0 && parentWidth != 0)
                val dx = rawX - lastTouchX
                val dy = rawY - lastTouchY
                // A zero-length move (dx = 0, dy = 0) moves nothing and clears isDragging.
                val distance = Math.sqrt((dx * dx + dy * dy).toDouble()).toInt()
                if (distance == 0) {
                    isDragging = false
                } else {
                    var x = this.x + dx
                    var y = this.y + dy
                    //检测是否到达边缘 左上右下
                    x = if (x < 0) {
                        0f
                    } else if (x > parentWidth - width) {
                        (parentWidth - width).toFloat()
                    } else {
                        x
                    }
                    y = if (this.y < 0) {
                        0f
                    } else if (this.y + height > parentHeight) {
                        (parentHeight - height).toFloat()
                    } else {
                        y
                    }
                    // After the bounds check, y is also kept at or below the top offset from
                    // NavigationBarUtil, that is, never above it.
                    y = if (y < NavigationBarUtil.getTopOffset()) {
                        NavigationBarUtil.getTopOffset().toFloat()
                    } else {
                        y
                    }
                    this.x = x
                    this.y = y
                    lastTouchX = rawX
                    lastTouchY = rawY
                    Log.i("aa", "isDrag=" + isDragging + "getX=" + this.x + ";getY=" + this.y + ";parentWidth=" + parentWidth)
                }
            }

            MotionEvent.ACTION_UP -> {
                // On release away from both edges, the view snaps right if the finger's raw x is
                // in the right half of the parent, otherwise left. For example, with parentWidth
                // 1080 and rawX 600, x moves by (1080 - width) - x.
                if (!this.isAtEdge) {
                    isPressed = false
                    if (rawX >= parentWidth / 2) {
                        animate().setDuration(1).xBy((parentWidth - width) - x)
                            .start()
                    } else { //靠左吸附
                        val animator = ObjectAnimator.ofFloat(this, "x", x, 0F)
                        animator.setDuration(1)
                        animator.start()
                    }

                }
            }

            else -> {

            }
        }

        // The event is consumed unless the view rests at an edge without dragging; in that case
        // RelativeLayout's result is returned.
        return !isAtEdge || super.onTouchEvent(event)
    }

    /**
     * Exact float equality holds because clamping and snapping set x to exactly 0 or parentWidth -
     * width.
     */
    private val isAtEdge: Boolean
        get() = !isDragging && (x == 0f || x == (parentWidth - width).toFloat())

    @SuppressLint("RtlHardcoded")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BigScreenChangedEvent) {
        // The params are built from this view's layout params but set on the parent view, filling
        // its container.
        val lp = ViewGroup.MarginLayoutParams(layoutParams)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        val params = FrameLayout.LayoutParams(lp)
        if (event.isBigScreen()) {
            // Big-screen mode clears any translation and centers the view; otherwise gravity is
            // cleared.
            resetTranslation()
            //大屏分享时  悬浮按钮置于中央
            params.gravity = Gravity.CENTER
        } else { //否则 恢复左上角位置
            params.gravity = Gravity.NO_GRAVITY
        }
        // Without a parent View the event is ignored.
        val parent = parent as? View ?: return
        parent.layoutParams = params
    }


    private fun resetTranslation() {
        translationX = 0F
        translationY = 0F
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Translation is reset and the change passed to the controller only once the controller
        // has a player container.
        if (playerController?.playerContainer != null) {
            resetTranslation()
            playerController?.onConfigurationChanged(newConfig)
        }

        //处理键盘展示和隐藏状态
        if (keyboardState != newConfig.keyboard) {
            keyboardState = newConfig.keyboard
            handler?.post(keyboardChangeRunnable)
        }
    }
}
