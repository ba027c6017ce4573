/*
 * Shows one participant's main video, or an avatar when the video is hidden, and lets the user
 * pan, pinch and double-tap to zoom it; it also slides or scales the video while bottom dialogs or
 * the simulator setting panel open. Participant data arrives through updateUserParams, the
 * renderer's size callback stores the source size, and the layout pass stores the widget size.
 * Once both sizes are known, the video is fitted and its zoom limits are derived. Every gesture,
 * spring animation or cooperation event edits the mMainVideoDisplay* rectangle and then calls
 * updateMainVideoBounds, which pushes even-aligned bounds to the render view and reports them to
 * the view model. The dialog transforms read back the last pushed bounds, are skipped while the
 * video is zoomed, and reach this view through EventBus only between attach and detach.
 */
package com.tencent.wemeet.module.video.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.Configuration
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast
import com.tencent.wemeet.components.namebadge.view.NameBadgeVideoContainerView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getContentViewInvisibleHeight
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.meeting.BottomDialogDisableEvent
import com.tencent.wemeet.sdk.base.widget.meeting.BottomDialogDismissEvent
import com.tencent.wemeet.sdk.base.widget.meeting.BottomDialogLeftEvent
import com.tencent.wemeet.sdk.base.widget.meeting.BottomDialogProgressEvent
import com.tencent.wemeet.sdk.base.widget.meeting.BottomDialogScaleEvent
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.meeting.invert
import com.tencent.wemeet.sdk.base.widget.meeting.roundToTwoDecimalsFloat
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingMediaState
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.UserChatDismissEvent
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.watchShared
import com.tencent.wemeet.sdk.uikit.toast.DialogToast
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.ImageSize
import com.tencent.wemeet.sdk.util.applyMirror
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.view.AttachedGestureListener
import com.tencent.wemeet.sdk.view.SimpleGestureListener
import com.tencent.wemeet.sdk.view.dp
import com.tencent.wemeet.sdk.view.isViewVisible
import com.tencent.wemeet.sdk.view.setMarginTop
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import com.tencent.xcast.IRenderControl
import com.tencent.xcast.XCRootView
import app.video.binding.SpeakerLayoutBinding
import org.greenrobot.eventbus.EventBus
import app.model.MainVideoTouchEvent
import app.model.SingleTapEvent
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import providers.SimulatorSettingProgressProvider
import providers.SimulatorSettingShownProvider
import providers.SimulatorTopOffsetProvider
import providers.SimulatorViewWidthProvider
import providers.VideoLayoutRefreshProvider
import scopes.ViewScopes
import com.tencent.wemeet.sdk.util.R as utilR
import com.tencent.wemeet.uikit.R as uikitR

/**
 * All rectangle fields below are in the pixel space of the watermark video view. The display left
 * and top go negative when the zoomed video hangs past the widget's top or left edge, and the
 * video is drawn inside the rectangle with center-crop scaling.
 */
@WemeetModule(name = "video")
open class InMeetingVideosSpeakerView(
    ctx: Context, attrs: AttributeSet?
) : BaseVideoView(ctx, attrs), InMeetingVideoProvider, InMeetingVideoProvider.InMeetingSpeakerView {

    /**
     * Emits true each time the renderer reports a new source size. The emit runs in
     * viewModelScope, so the renderer callback never suspends on collectors.
     */
    internal val mImageSizeChangeFlow = MutableSharedFlow<Boolean>()
    /**
     * Emits true from onLayout only when this view's own bounds changed, not when only the inner
     * video view resized.
     */
    protected val mLayoutChangeFlow = MutableSharedFlow<Boolean>()
    /**
     * Both flags are copied from each user item in updateUserParams. mVideoVisible also gates
     * pinch zoom through canScaleVideo and gates the picture-in-picture rect adjustment.
     */
    protected var mHasVideoStream = false
    protected var mVideoVisible = false

    // widget宽高
    private var mMainVideoWidgetWidth = 0
    /**
     * Copied from the watermark video view's measured size in onLayout. It stays 0 until the first
     * layout, and fitting is skipped while the width is 0.
     */
    private var mMainVideoWidgetHeight = 0

    // src宽高
    protected var mMainVideoSrcWidth = 0
    /**
     * Set from the renderer's onImageSizeChange. A width of 0 means no frame size is known yet,
     * and every fit, report and picture-in-picture path bails out on it.
     */
    protected var mMainVideoSrcHeight = 0

    // 自适应后的内容宽高与位置
    private var resultWidth = 0
    /**
     * Fitted size and centered position computed by calcMainVideoImageAdaptToWidgetSize. The
     * zoom-out spring animation interpolates back to exactly this rectangle.
     */
    private var resultHeight = 0
    /**
     * In a portrait screen-share layout the content top is raised by yOffset, so it matches the
     * top chosen by adaptMainVideoImageToWidgetNow.
     */
    private var mMainVideoContentLeft = 0
    private var mMainVideoContentTop = 0

    // display宽高
    private var mMainVideoDisplayWidth = 0
    /**
     * The rectangle the video currently occupies after zoom and pan. Each gesture handler mutates
     * these four values and then calls updateMainVideoBounds to apply them.
     */
    private var mMainVideoDisplayHeight = 0
    private var mMainVideoDisplayLeft = 0
    private var mMainVideoDisplayTop = 0

    // 双击或双指放大的最大值
    private var mMainVideoDisplayMaxWidth = 0
    /**
     * Four times the fitted size. It is the target of a zoom-in double tap, and pinches ending
     * above it spring back to it.
     */
    private var mMainVideoDisplayMaxHeight = 0

    // 双指放大的边界值
    private var mMainVideoDisplayMaxEdgeWidth = 0
    /**
     * 128 times the fitted width. A pinch step whose new width exceeds this is dropped entirely
     * instead of being clamped.
     */
    private var mMainVideoDisplayMaxEdgeHeight = 0

    // 双击或双指缩小的最小值
    private var mMainVideoDisplayMinWidth = 0
    /**
     * Equal to the fitted size. Pinches ending below it spring back to the fitted rectangle.
     */
    private var mMainVideoDisplayMinHeight = 0

    // 双指缩小的边界值
    private var mMainVideoDisplayMinEdgeWidth = 0
    /**
     * Half the fitted width. A pinch step producing a narrower width is dropped; only the width is
     * checked against these edges.
     */
    private var mMainVideoDisplayMinEdgeHeight = 0

    // 放大缩小动画起始值
    private var scaleStartLeft = 0
    /**
     * Snapshot taken when a spring-back animation starts. The ratio is target over start size,
     * e.g. a max width of 4000 and a start width of 5000 give 0.8, which scales the focus offset
     * as the animation runs.
     */
    private var scaleStartTop = 0
    private var scaleStartWidth = 0
    private var scaleStartHeight = 0
    private var scaleStartRatioX = 0f
    private var scaleStartRatioY = 0f

    /************************ bottom dialog start*********************************/
    // 左侧 dialog 宽度
    private var bottomDialogLeft = 0

    // 过渡值 0.0f 到 1.0f
    private var bottomDialogProgress: Float = 0f

    // 小浮层缩放过渡值 0.0f 到 1.0f
    private var bottomDialogScaleProgress: Float = 0f

    // 设置页是否开启
    private var simulatorSettingShown = false

    // 计算设置页顶部位置所用的偏移
    private var simulatorTopOffset = 0

    // 设置页宽度
    private var simulatorViewWidth = 0

    // 大视图的过渡变换被禁用
    private var disableBigView = false

    /************************ bottom dialog end*********************************/

    // 视图调整所需要的原始边界
    protected var originVideoViewBounds = VideoBounds()

    /**
     * Screen-share and together-mode items can be zoomed even when the global canScaleVideo flag
     * is off; see canScaleMainVideo.
     */
    private var isScreenItem = false
    private var isTogetherMode = false
    /**
     * Vertical center used for portrait screen-share layouts. 0 means unset, and
     * getScreenShareMidY then falls back to half the widget height.
     */
    private var mScreenShareMidY = 0
    /**
     * Fitted width divided by source width, e.g. a 1920 source fitted to 1080 gives 0.5625. It is
     * reported with the video info.
     */
    private var firstSrcScale: Double = 0.toDouble()
    /**
     * Set by onPauseStateChanged. While true, a screen item cannot be scaled or moved, and the
     * share tips are not shown.
     */
    private var isPaused = false
    /**
     * Set through the view-model property. Switching it to true triggers an immediate
     * reportVideoInfo; reportVideoInfo itself does not read it.
     */
    private var isUploadVideoInfo = false
    /**
     * View id of the current render view, or empty while the video is hidden. reportVideoInfo only
     * sends data when it contains "sub-video".
     */
    private var streamId = ""
    /**
     * The gesture-tip toast currently on screen, cancelled and cleared by
     * tryShowShareScreenTips(false).
     */
    private var toastDialog: DialogToast? = null
    /**
     * A user handed to updateUser before the view model attached. onViewModelAttached applies it
     * once and clears it.
     */
    private var pendingUser: Variant.Map? = null
    /**
     * Supplies the grid offset and position used by passOnBulletMaxTop. Setting it requests a new
     * layout.
     */
    private var relayData: InMeetingVideoContainer.PositionProvider? = null

    // 缩放尺寸变化小于阈值时不刷新
    private val scaleThresholdX = 2f
    /**
     * Pinch steps that change both the candidate width and height by less than 2 px relative to
     * the last applied candidate are ignored, to avoid redundant bound updates.
     */
    private val scaleThresholdY = 2f
    /**
     * Both 0f means no pinch step has been applied yet, so the first step always goes through.
     */
    private var lastScaleWidth = 0f
    private var lastScaleHeight = 0f

    /**
     * Set by moveHandle once a pan actually runs. On finger up or cancel it triggers the
     * successful-drag report and the snap-back in adjustMainVideoPosition, then it is cleared.
     */
    private var hasDragged: Boolean = false
    /**
     * True between beginVideoScale and scaleEnd, so a pan that happens during a pinch is not
     * reported as a drag.
     */
    private var isScaling: Boolean = false
    /**
     * Display size captured at pinch start. reportScaleEnd compares it with the end size to tell
     * the zoom direction.
     */
    private var scaleStartDisplayWidth: Int = 0
    private var scaleStartDisplayHeight: Int = 0
    /**
     * Set by scaleEnd so the finger-up that ends a pinch skips drag reporting. It is cleared on
     * that up or cancel and again at the next pinch start.
     */
    private var scaleJustEnded = false
    /**
     * Set when a scroll arrives while the video cannot move, which makes reportDragEnd report a
     * failed drag.
     */
    private var fingerDragged: Boolean = false
    /**
     * Armed by a down on an immovable video. A later cancel then reports a failed drag even
     * without any scroll.
     */
    private var dragReportPending = false
    /**
     * Set after a handled double tap and cleared on the next down, so the double tap's finger-up
     * is not reported as a drag.
     */
    private var doubleTapping = false
    /**
     * The detector's cumulative factor at the previous step, reset to 1 at pinch start.
     * scaleChange derives the per-step change from it.
     */
    private var currentScaleFactor: Float = 0F
    /**
     * Allows only one spring animation at a time. It is cleared when an animator starts and
     * restored in onAnimationEnd.
     */
    internal var animationAllowed = true
    /**
     * Remembered so a render view created later by updateUserParams gets the same mirror setting.
     */
    private var isMirrorEnabled = true
    private var enableAdjustPipRenderRect = true

    // 适配沉浸式模式
    private var isImmersive = false

    /**
     * Positions of both fingers by pointer id, captured only while a two-finger pinch is in
     * progress. They are written after the scale detector runs, so during a scale step they still
     * hold the previous event's positions.
     */
    private var pointerPositions = mutableMapOf<Int, PointF>()
    /**
     * Copy of pointerPositions from the previous scale step. Both maps are cleared in scaleEnd.
     */
    private var lastPointerPositions = mutableMapOf<Int, PointF>()

    override var mInterruptSizeType: AudioInterruptUtil.SizeType = AudioInterruptUtil.SizeType.BIGGER

    /**
     * Serves as both the gesture listener and the double-tap listener. All of its callbacks see
     * touches routed through onBigVideoTouch.
     */
    private val gestureHelper =
        AttachedGestureListener(this, object : SimpleGestureListener() {
            // Returning true makes the detector report the down as consumed, so the touch listener
            // keeps receiving the rest of the sequence. A movable video also stops the parent from
            // intercepting the pan.
            override fun onDown(e: MotionEvent): Boolean {
                doubleTapping = false
                // 按下时禁止父容器拦截触摸事件
                if (!isMainVideoNotMovable()) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    dragReportPending = false
                } else {
                    dragReportPending = true
                }
                return true
            }

            // Scroll distances are the previous minus the current finger position, so moveHandle
            // subtracts them to make the video follow the finger. For an immovable video only
            // fingerDragged is recorded, and moveHandle returns early.
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                if (isMainVideoNotMovable()) {
                    fingerDragged = true
                }
                moveHandle(distanceX, distanceY)
                return super.onScroll(e1, e2, distanceX, distanceY)
            }

            // If zoom is not allowed, the first Releasable ancestor gets the double tap instead.
            // Otherwise the tap toggles: a zoomed video is refitted, and a fitted one jumps to
            // four times its fitted size around the tap point and is then clamped.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (!canScaleMainVideo()) {
                    getMInMeetingBigViewDoubleClickCallback().release()
                    return true
                }
                // True when the video is already larger than the widget, so this tap zooms out.
                // The value is reported unchanged, so true means a zoom-out double tap.
                val isZoomIn = mMainVideoDisplayWidth > mMainVideoWidgetWidth
                        || mMainVideoDisplayHeight > mMainVideoWidgetHeight
                if (isZoomIn) {
                    adaptMainVideoImageToWidget()
                } else {
                    scaleMainVideoToTarget(
                        mMainVideoDisplayMaxWidth.toFloat(),
                        mMainVideoDisplayMaxHeight.toFloat(),
                        e.x,
                        e.y
                    )
                    adjustMainVideoPosition()
                }
                doubleTapping = true
                reportDoubleTap(isZoomIn)
                return super.onDoubleTap(e)
            }

            // Fires only after the double-tap timeout has passed without a second tap, so zoom
            // double taps do not also post a single tap.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                EventBus.getDefault().post(SingleTapEvent())
                return super.onSingleTapConfirmed(e)
            }
        })

    // 双指缩放手势
    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // SimpleOnScaleGestureListener.onScale returns false, so the detector keeps its starting
        // span and detector.scaleFactor stays cumulative from the pinch start; scaleChange relies
        // on this.
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (!canScaleMainVideo()) {
                return super.onScale(detector)
            }
            scaleChange(detector.scaleFactor, detector.focusX, detector.focusY)
            return super.onScale(detector)
        }

        // Returns the superclass's true even when zoom is disabled, so the detector still tracks
        // the pinch, but no state is set up.
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            if (!canScaleMainVideo()) {
                return super.onScaleBegin(detector)
            }
            beginVideoScale()
            return super.onScaleBegin(detector)
        }

        // Runs the end logic only when zoom is allowed, matching onScaleBegin, so isScaling and
        // the cooperation state stay paired.
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            if (!canScaleMainVideo()) {
                super.onScaleEnd(detector)
                return
            }
            scaleEnd(detector.focusX, detector.focusY)
            super.onScaleEnd(detector)
        }
    }

    /**
     * Inflates the speaker layout into this view. It must be initialised before the init block
     * because initView reads binding.
     */
    val binding: SpeakerLayoutBinding = SpeakerLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Both detectors are created before init, since Kotlin runs property initialisers and init
     * blocks in declaration order.
     */
    private val gestureDetector = GestureDetector(ctx, gestureHelper)
    private val scaleGestureDetector: ScaleGestureDetector = ScaleGestureDetector(ctx, scaleListener)

    /**
     * Runs after binding and both detectors exist. Moving it above their declarations would make
     * initView see uninitialised fields.
     */
    init {
        initView()
    }

    /**
     * Registered with the render view through WeakVideoViewEvent each time updateUserParams shows
     * video. A size change stores the source size, emits on the flow, and posts a refit so it runs
     * after the callback returns; it then offers the share tips and forwards the size.
     */
    private val mMainVideoViewEvent = object : IRenderControl.VideoViewEvent {
        override fun onImageSizeChange(width: Int, height: Int) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "onImageSizeChange width: $width, height $height", null,
                "InMeetingVideosSpeakerView.kt", "onImageSizeChange", 1183
            )
            mMainVideoSrcWidth = width
            mMainVideoSrcHeight = height
            viewModelScope.launch {
                mImageSizeChangeFlow.emit(true)
            }
            adaptMainVideoImageToWidget(true)
            tryShowShareScreenTips(true)
            setVideoSize(width, height)
        }
    }

    // 是否允许缩放
    private val canScaleVideo: Boolean
        get() {
            // Combines this view's own video visibility with the process-wide flag in the
            // companion; the Companion qualifier is needed because this property has the same
            // name.
            return mVideoVisible && Companion.canScaleVideo
        }

    /**
     * isInMultiWindowMode exists only from API 24, so older devices, or a context that is not an
     * activity, always count as not multi-window.
     */
    private val mIsMultiWindow: Boolean
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val activity = context.asActivity()
                if (activity != null && activity.isInMultiWindowMode) {
                    return true
                }
            }
            return false
        }

    /**
     * A plain click also posts SingleTapEvent. The video view's touch listener feeds both
     * detectors, and its return value decides whether the view consumes the touch.
     */
    fun initView() {
        setOnClickListener { EventBus.getDefault().post(SingleTapEvent()) }
        contentDescription = context.getString(R.string.abt_in_meeting_video_panel)
        gestureDetector.setOnDoubleTapListener(gestureHelper)
        binding.inMeetingWatermarkVideoView.setOnTouchListener { v, event ->
            return@setOnTouchListener onBigVideoTouch(v, event)
        }
        binding.pauseText.text = ""
        binding.pauseMaskLayout.visibility = GONE
    }

    /**
     * Re-reads the current configuration each time, so it is valid after rotation, immersive
     * changes and raise-hand updates alike.
     */
    private fun updateLayoutForOrientation() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeHandsUpLayout()
        } else {
            applyPortraitHandsUpLayout()
        }
    }

    /**
     * Handles every touch on the video. It posts the main-video touch event, hides the tips,
     * finishes drag reporting on release, and then feeds both detectors.
     */
    private fun onBigVideoTouch(v: View, event: MotionEvent): Boolean {
        // Screen-share and together-mode views announce every non-move touch, including the down
        // and up of a pan.
        if ((isScreenItem || isTogetherMode) && event.actionMasked != MotionEvent.ACTION_MOVE) {
            EventBus.getDefault().post(MainVideoTouchEvent())
        }
        tryShowShareScreenTips(false)
        // event.action equals ACTION_UP only when the last finger lifts; a secondary finger's up
        // is ACTION_POINTER_UP with an index and is not matched. reportDragEnd reads hasDragged
        // before it is cleared here.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            logDebug(
                "touch event up or cancel ${event.action}", "InMeetingVideosSpeakerView.kt",
                "initView\$lambda\$6", 674
            )
            reportDragEnd(event.action == MotionEvent.ACTION_CANCEL)
            if (hasDragged) {
                hasDragged = false
                setCooperationScaleState(false)
                adjustMainVideoPosition()
            }
            scaleJustEnded = false
        }
        // A second finger always blocks parent interception, even when the video is not movable,
        // so the pinch reaches the scale detector.
        if (event.pointerCount == 2) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        // The scale detector call stands on the left of || so it always runs; writing result ||
        // detector would skip it whenever the gesture detector had already consumed the event.
        var result = gestureDetector.onTouchEvent(event)
        result = scaleGestureDetector.onTouchEvent(event) || result
        val pointerCount = event.pointerCount
        // Positions are recorded only while zoom is allowed and a two-finger pinch is active. A
        // third finger or a disabled zoom leaves the maps untouched.
        if (canScaleMainVideo() && scaleGestureDetector.isInProgress && pointerCount == 2) {
            for (i in 0 until pointerCount) {
                val x: Float = event.getX(i)
                val y: Float = event.getY(i)
                val pointerId = event.getPointerId(i)
                pointerPositions[pointerId] = PointF(x, y)
            }
        }
        return result
    }

    /**
     * 是否可以缩放主视图
     */
    private fun canScaleMainVideo(): Boolean {
        // Screen items can be zoomed unless paused, together-mode streams always can, and other
        // videos need visible video plus the global flag.
        return (((isScreenItem && !isPaused) || isTogetherMode) || canScaleVideo)
    }

    /**
     * Applies one participant item. It updates the together-mode loading view and the
     * screen-capture flag, swaps between the render view and the avatar, and refreshes loading,
     * interrupt, raise-hand and pause state. needShowMask starts true when visibility flips and
     * also becomes true when the stream id changes.
     */
    override fun updateUserParams(item: Variant.Map) {
        val videoVisible = item.getBoolean("video_visible")
        val hasVideoStream = item.getBoolean("video_stream")
        var needShowMask = videoVisible != mVideoVisible
        mVideoVisible = videoVisible
        mHasVideoStream = hasVideoStream
        isScreenItem = item.getBoolean("is_screen_item")
        isTogetherMode = item.getBoolean("is_together_mode_stream")
        if (isTogetherMode) {
            val newTogetherLoadingText = item.getString("together_mode_loading_text")
            // Together-mode loading is shown only while the stream's video is not yet visible.
            binding.togetherModeLoadingLL.visibility = if (videoVisible) GONE else VISIBLE
            binding.togetherLoadingContent.text = newTogetherLoadingText
        } else {
            binding.togetherModeLoadingLL.visibility = GONE
        }
        // 有水印时禁止截屏
        if (hasVideoStream && item.has("watermark_id")) {
            binding.inMeetingWatermarkVideoView.getGLSingleVideoViewMayNull()
            context.asActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            context.asActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        if (videoVisible) {
            val viewId = item.getString("stream_id")
            val glSingleVideoView = binding.inMeetingWatermarkVideoView.getGLSingleVideoViewMayNull()

            // A render view still bound to a different stream id is destroyed first, so the new
            // stream never draws into the old view.
            if (glSingleVideoView != null) {
                if (viewId != glSingleVideoView.viewId) {
                    // 流 id 变化时释放旧画面
                    binding.inMeetingWatermarkVideoView.destroyView()
                    needShowMask = true
                }
            }
            // This is fetched after the possible destroy, so it is the view the new stream id is
            // written to. Its id becomes streamId for reporting.
            val newGLSingleVideoView = binding.inMeetingWatermarkVideoView.getGLSingleVideoView()
            newGLSingleVideoView.viewId = viewId
            streamId = newGLSingleVideoView.viewId
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "view_id_ ${newGLSingleVideoView.hashCode()} ${newGLSingleVideoView.viewId}", null,
                "InMeetingVideosSpeakerView.kt", "onUserChanged", 979
            )

            newGLSingleVideoView.contentDescription = newGLSingleVideoView.viewId
            newGLSingleVideoView.applyMirror(isMirrorEnabled)
            // The callback is wrapped, not passed directly; the wrapper is what the render view
            // holds.
            binding.inMeetingWatermarkVideoView.setVideoViewEvent(WeakVideoViewEvent(mMainVideoViewEvent))

            if (item.has("pic_in_pic_stream")) {
                binding.inMeetingWatermarkVideoView.setPortraitVideoStream(
                    item.getString("user_id"),
                    item.getString("pic_in_pic_stream")
                )
            }
            newGLSingleVideoView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.inMeetingWatermarkVideoView.visibility = VISIBLE
            binding.inMeetingWatermarkVideoView.showView()
            binding.bigViewAvatar.visibility = GONE
            background = null
        } else {
            // Hiding the video destroys the render view and clears streamId, so reportVideoInfo
            // stops sending until a stream is shown again.
            binding.inMeetingWatermarkVideoView.destroyView()
            streamId = ""
            binding.inMeetingWatermarkVideoView.visibility = GONE
            binding.bigViewAvatar.apply {
                visibility = VISIBLE
                setUser(item)
            }
            setBackgroundResource(utilR.color.wm_bg_dark)
        }
        val loading = item.getBoolean("loading")
        val streamActive = item.getBoolean("stream_active")
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "videoVisible = $videoVisible, hasVideoStream = $hasVideoStream, loading = $loading, " +
                    "streamActive = $streamActive needShowMask = $needShowMask  ($this)", null,
            "InMeetingVideosSpeakerView.kt", "onUserChanged", 1005
        )
        // Depends on the together-mode loading visibility set above; the two loading views are
        // never shown at once.
        binding.speakerLoadingLayout.visibility =
            if (loading && !binding.togetherModeLoadingLL.isViewVisible()) VISIBLE else GONE
        binding.inMeetingWatermarkVideoView.setPortraitVideoShowState(streamActive)
        AudioInterruptUtil.updateFromParams(
            AudioInterruptUtil.InterruptUIParams(
                item,
                binding.viewInterruptCover,
                binding.viewAudioInterrupt,
                binding.phoneCallingText,
                interruptSizeInfo
            )
        )
        updateRaiseHandState(item)

        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "big_view = ${item.toStringWithoutNickname()}", null,
            "InMeetingVideosSpeakerView.kt", "onUserChanged", 1022
        )
        // A missing pause_text key becomes an empty string, which also clears any earlier pause
        // text.
        onPauseStateChanged(
            item.getBoolean("is_screen_pause"),
            if (item.has("pause_text")) {
                item.getString("pause_text")
            } else {
                ""
            }
        )
        // Hook for subclasses; the default implementation below does nothing.
        onPipMaskStateChanged(needShowMask)
    }

    /**
     * The float size is truncated, e.g. 95.8 becomes 95 px, and is applied to both width and
     * height.
     */
    override fun onAvatarSizeChanged(size: Float) {
        val avatarSize = size.toInt()
        binding.bigViewAvatar.layoutParams.width = avatarSize
        binding.bigViewAvatar.layoutParams.height = avatarSize
        binding.bigViewAvatar.requestLayout()
    }

    /**
     * Reapplies the interrupt cover, icon and text sizes for the new size type, together with the
     * last known avatar size.
     */
    override fun onInterruptSizeChanged(sizeType: AudioInterruptUtil.SizeType) {
        AudioInterruptUtil.applySizeInfo(
            sizeType,
            mLastAvatarSize,
            binding.viewInterruptCover,
            binding.viewAudioInterrupt,
            binding.phoneCallingText
        )
    }

    /**
     * Pans the video by scroll distances, or by cooperation translate values. Horizontal movement
     * happens only when the video is wider than the widget; vertical movement happens whenever the
     * video overhangs the top or bottom. Nothing is clamped here. For example, a 4000 px wide
     * video at left -1000 with distanceX 30 moves to -1030, and adjustMainVideoPosition clamps it
     * on release.
     */
    private fun moveHandle(distanceX: Float, distanceY: Float) {
        if (!isMainVideoMovable()) return
        hasDragged = true
        setCooperationScaleState(true)
        logDebug(
            "distanceX = $distanceX, distanceY = $distanceY", "InMeetingVideosSpeakerView.kt",
            "moveHandle", 419
        )
        // 宽度超过边界才能移动
        if (mMainVideoDisplayWidth > mMainVideoWidgetWidth)
            mMainVideoDisplayLeft -= distanceX.toInt()
        // 高度超过边界才能移动
        if (mMainVideoDisplayTop < 0
            || mMainVideoDisplayTop + mMainVideoDisplayHeight > mMainVideoWidgetHeight
        ) {
            mMainVideoDisplayTop -= distanceY.toInt()
        }
        // Pushes the moved rectangle immediately, so the video tracks the finger frame by frame.
        updateMainVideoBounds()
    }

    /**
     * 是否可以移动主视图
     */
    fun isMainVideoMovable(): Boolean =
        ((isScreenItem && !isPaused) || isTogetherMode || canScaleVideo)
                && (mMainVideoDisplayWidth > mMainVideoWidgetWidth
                || mMainVideoDisplayHeight > mMainVideoWidgetHeight)

    /**
     * onDown, onScroll and beginVideoScale use this negated form.
     */
    private fun isMainVideoNotMovable(): Boolean = !isMainVideoMovable()

    /**
     * Sends at most one drag report per finger release, in priority order. A just-finished pinch
     * or a double tap suppresses it; a real pan outside a pinch reports "1"; a scroll on an
     * immovable video, or a cancel after an armed down, reports "0". Both pending flags are reset
     * on every path.
     */
    private fun reportDragEnd(isCancel: Boolean) {
        if (scaleJustEnded) {
            logDebug(
                "reportDragEnd skipped: just finished scaling", "InMeetingVideosSpeakerView.kt",
                "reportDragEnd", 479
            )
            fingerDragged = false
            dragReportPending = false
            return
        }
        if (doubleTapping) {
            logDebug(
                "reportDragEnd skipped: double tap gesture", "InMeetingVideosSpeakerView.kt",
                "reportDragEnd", 486
            )
            fingerDragged = false
            dragReportPending = false
            return
        }
        // hasDragged is set only when moveHandle passed its movable check, so "1" means the video
        // actually moved.
        if (hasDragged && !isScaling) {
            viewModelScope.launch {
                viewModel.handle(
                    29,
                    Variant.ofMap(
                        "event_id" to "e#zoom_on_video#finger_drag",
                        "drag_result" to "1"
                    )
                )
            }
        } else if (fingerDragged || (isCancel && dragReportPending)) {
            // Reached for scrolls that moveHandle rejected, or for a cancelled touch that started
            // on an immovable video.
            viewModelScope.launch {
                viewModel.handle(
                    29,
                    Variant.ofMap(
                        "event_id" to "e#zoom_on_video#finger_drag",
                        "drag_result" to "0"
                    )
                )
            }
        }
        fingerDragged = false
        dragReportPending = false
    }

    /**
     * Compares the end size with the size captured at pinch start. The negated value goes out as
     * is_zoom_in, so, as in reportDoubleTap, true marks a pinch that did not enlarge the video.
     */
    private fun reportScaleEnd() {
        val isZoomIn = mMainVideoDisplayWidth > scaleStartDisplayWidth ||
                mMainVideoDisplayHeight > scaleStartDisplayHeight
        logDebug(
            "reportScaleEnd: isZoomIn=$isZoomIn, " +
                    "startSize=($scaleStartDisplayWidth x $scaleStartDisplayHeight), " +
                    "endSize=($mMainVideoDisplayWidth x $mMainVideoDisplayHeight)",
            "InMeetingVideosSpeakerView.kt", "reportScaleEnd", 456
        )
        viewModelScope.launch {
            viewModel.handle(
                29,
                Variant.ofMap(
                    "event_id" to "e#zoom_on_video#finger_zoom",
                    "is_zoom_in" to !isZoomIn
                )
            )
        }
    }

    /**
     * Receives true when the tap zoomed out from a zoomed state, since the caller passes its
     * pre-tap "already zoomed" value.
     */
    private fun reportDoubleTap(isZoomed: Boolean) {
        viewModelScope.launch {
            viewModel.handle(
                29,
                Variant.ofMap(
                    "event_id" to "e#zoom_on_video#double_click",
                    "is_zoom_in" to isZoomed
                )
            )
        }
    }

    /**
     * 向上查找处理双击的父容器
     */
    private fun getMInMeetingBigViewDoubleClickCallback(): Releasable {
        // Walks up the parent chain and returns the first ancestor that implements Releasable;
        // onDoubleTap calls release on it when zoom is disabled.
        var currParent = parent as ViewGroup
        while (currParent !is Releasable) {
            currParent = currParent.parent as ViewGroup
        }
        return currParent as Releasable
    }

    /**
     * 根据视频显示宽高，更新内容显示的范围，视频居中显示
     */
    private fun adaptMainVideoImageToWidget(needPost: Boolean = false) {
        // The posted form lets the renderer callback return before layout work runs; direct calls
        // apply at once.
        if (needPost) {
            AppGlobals.postRunnable { adaptMainVideoImageToWidgetNow() }
        } else {
            adaptMainVideoImageToWidgetNow()
        }
    }

    /**
     * Recomputes the fit and places the fitted rectangle. Portrait screen-share content is
     * centered on the share mid Y, with the top clamped at 0; everything else is centered in the
     * widget. Both widths must be positive, or only a log is written.
     */
    private fun adaptMainVideoImageToWidgetNow() {
        if (mMainVideoWidgetWidth <= 0 || mMainVideoSrcWidth <= 0) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "mMainVideoWidgetWidth=$mMainVideoWidgetWidth mMainVideoSrcWidth=$mMainVideoSrcWidth", null,
                "InMeetingVideosSpeakerView.kt", "adaptMainVideoImageToWidget\$lambda\$25", 1287
            )
            return
        }
        val resultSize = calcMainVideoImageAdaptToWidgetSize()
        mMainVideoDisplayWidth = resultSize.width
        mMainVideoDisplayHeight = resultSize.height

        if (isPortraitScreenShareLayout()) {
            // For example, a widget of 1080x2000, a fitted size of 1080x608 and a mid Y of 700
            // give top = 700 - 304 = 396 and left = 0.
            mMainVideoDisplayTop = max(getScreenShareMidY() - mMainVideoDisplayHeight / 2, 0)
            mMainVideoDisplayLeft = (mMainVideoWidgetWidth - mMainVideoDisplayWidth) / 2
        } else {
            mMainVideoDisplayTop = (mMainVideoWidgetHeight - mMainVideoDisplayHeight) / 2
            mMainVideoDisplayLeft = (mMainVideoWidgetWidth - mMainVideoDisplayWidth) / 2
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "adaptMainVideoImageToWidget" +
                    "\nmMainVideoDisplayWidth = $mMainVideoDisplayWidth mMainVideoDisplayHeight = $mMainVideoDisplayHeight" +
                    "\nmMainVideoDisplayLeft = $mMainVideoDisplayLeft mMainVideoDisplayTop = $mMainVideoDisplayTop" +
                    "\nmScreenShareMidY = $mScreenShareMidY" +
                    "\nscale = ${binding.inMeetingWatermarkVideoView.scaleX}", null,
            "InMeetingVideosSpeakerView.kt", "adaptMainVideoImageToWidget\$lambda\$25", 1306
        )

        // This resets any zoom or pan, because the display rectangle now equals the fitted content
        // rectangle.
        updateMainVideoBounds()
    }

    /**
     * 按视频宽高比把视频适配进主视图，并计算内容位置与缩放的上下限
     */
    private fun calcMainVideoImageAdaptToWidgetSize(): ImageSize {
        // Fits the source into the widget keeping its aspect ratio, resets any view scale, and
        // derives the content position and all zoom limits from the fitted size. It returns a 0x0
        // size when either width is not yet known.
        val resultSize = ImageSize(0, 0)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "calcMainVideoImageAdaptToWidgetSize" +
                    "\nmMainVideoWidgetWidth = $mMainVideoWidgetWidth mMainVideoWidgetHeight = $mMainVideoWidgetHeight" +
                    "\nmMainVideoSrcWidth = $mMainVideoSrcWidth mMainVideoSrcHeight = $mMainVideoSrcHeight", null,
            "InMeetingVideosSpeakerView.kt", "calcMainVideoImageAdaptToWidgetSize", 1205
        )
        if (mMainVideoWidgetWidth <= 0 || mMainVideoSrcWidth <= 0) {
            return resultSize
        }

        // 重置scale
        binding.inMeetingWatermarkVideoView.scaleX = 1f
        binding.inMeetingWatermarkVideoView.scaleY = 1f

        // 保持比例适配
        ImageScaleUtils.fitSizeInto(
            mMainVideoSrcWidth,
            mMainVideoSrcHeight,
            mMainVideoWidgetWidth,
            mMainVideoWidgetHeight,
            resultSize
        )
        // Always true past the guard above; the ratio is what reportVideoInfo sends as the first
        // source scale.
        if (mMainVideoSrcWidth > 0) {
            firstSrcScale = resultSize.width.toDouble() / mMainVideoSrcWidth
        }

        // In a portrait screen-share layout the content is raised by the gap between the widget's
        // half height and the share mid Y, e.g. 2000 / 2 - 700 = 300 px.
        var yOffset = 0

        if (isPortraitScreenShareLayout()) {
            yOffset = max(mMainVideoWidgetHeight / 2 - getScreenShareMidY(), 0)
        }

        // Example for a 1080x608 fit: max 4320x2432, pinch upper edge 138240x77824, min 1080x608,
        // pinch lower edge 540x304.
        resultWidth = resultSize.width
        resultHeight = resultSize.height

        // With the example above in a 1080x2000 widget: left 0, top (2000 - 608) / 2 - 300 = 396,
        // the same top the portrait branch of the caller computes.
        mMainVideoContentLeft = (mMainVideoWidgetWidth - resultSize.width) / 2
        mMainVideoContentTop = (mMainVideoWidgetHeight - resultSize.height) / 2 - yOffset

        // 双击或双指最大值，为适配后宽度的4倍
        mMainVideoDisplayMaxWidth = (resultSize.width * 4f).toInt()
        mMainVideoDisplayMaxHeight = (resultSize.height * 4f).toInt()

        // 双指放大边界，为适配后宽度的128倍
        mMainVideoDisplayMaxEdgeWidth = (resultSize.width * 128f).toInt()
        mMainVideoDisplayMaxEdgeHeight = (resultSize.height * 128f).toInt()

        // 双击或双指最小值，为适配后宽度的1倍
        mMainVideoDisplayMinWidth = (resultSize.width * 1f).toInt()
        mMainVideoDisplayMinHeight = (resultSize.height * 1f).toInt()
        // 双指缩小边界，为适配后宽度的0.5倍
        mMainVideoDisplayMinEdgeWidth = (resultSize.width * 0.5f).toInt()
        mMainVideoDisplayMinEdgeHeight = (resultSize.height * 0.5f).toInt()

        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "calcMainVideoImageAdaptToWidgetSize" +
                    "\nresultSize.width = ${resultSize.width} resultSize.height = ${resultSize.height}" +
                    "\nmMainVideoContentLeft = $mMainVideoContentLeft mMainVideoContentTop = $mMainVideoContentTop" +
                    "\nmMainVideoDisplayMaxWidth = $mMainVideoDisplayMaxWidth mMainVideoDisplayMaxHeight = $mMainVideoDisplayMaxHeight" +
                    "\nmMainVideoDisplayMaxEdgeWidth = $mMainVideoDisplayMaxEdgeWidth mMainVideoDisplayMaxEdgeHeight = $mMainVideoDisplayMaxEdgeHeight" +
                    "\nmMainVideoDisplayMinWidth = $mMainVideoDisplayMinWidth mMainVideoDisplayMinHeight = $mMainVideoDisplayMinHeight" +
                    "\nmMainVideoDisplayMinEdgeWidth = $mMainVideoDisplayMinEdgeWidth mMainVideoDisplayMinEdgeHeight = $mMainVideoDisplayMinEdgeHeight",
            null, "InMeetingVideosSpeakerView.kt", "calcMainVideoImageAdaptToWidgetSize", 1255
        )

        // Tells the render view the fitted size only once it is non-zero.
        if (mMainVideoDisplayMinWidth > 0) {
            binding.inMeetingWatermarkVideoView.setTargetViewSize(
                mMainVideoDisplayMinWidth,
                mMainVideoDisplayMinHeight
            )
        }

        return resultSize
    }

    /**
     * Reads the current display size, so before the first fit (size 0x0) it is always false. A
     * portrait widget holding landscape content outside multi-window mode counts as a portrait
     * screen-share layout.
     */
    private fun isPortraitScreenShareLayout(): Boolean {
        return (isScreenItem || isTogetherMode)
                && mMainVideoWidgetHeight > mMainVideoWidgetWidth
                && mMainVideoDisplayWidth > mMainVideoDisplayHeight
                && !mIsMultiWindow
    }

    /**
     * 会中开启放大/缩小动画
     */
    private fun startVideoScaleAnimation(isZoomIn: Boolean, centerX: Float, centerY: Float) {
        // The animator changes scale from 1 to 1, so it never visibly alters the view. Its only
        // effect is calling ScaleInterpolator.getInterpolation on each frame for 500 ms, and that
        // callback moves the display rectangle. The work is posted, and it is skipped while
        // another spring animation runs or no render view exists.
        AppGlobals.postAction {
            if (animationAllowed) {
                val glSingleVideoView = binding.inMeetingWatermarkVideoView.getGLSingleVideoViewMayNull()
                if (glSingleVideoView != null) {
                    animationAllowed = false
                    // 缩放值不变，进度由插值器驱动
                    val scaleAnim = ObjectAnimator.ofPropertyValuesHolder(
                        glSingleVideoView,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1f)
                    )
                    scaleAnim.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            animationAllowed = true
                        }
                    })
                    scaleAnim.interpolator = ScaleInterpolator(isZoomIn, centerX, centerY)
                    scaleAnim.duration = 500L
                    scaleAnim.start()
                }
            }
        }
    }

    /**
     * 缩放手势开始
     */
    private fun beginVideoScale() {
        // Shared by the local pinch and the cooperation path. It resets the cumulative factor to
        // 1, captures the start size for reporting, and flags the pinch to the view model.
        if (!isMainVideoNotMovable()) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        isScaling = true
        setCooperationScaleState(true)
        currentScaleFactor = 1.0f
        scaleStartDisplayWidth = mMainVideoDisplayWidth
        scaleStartDisplayHeight = mMainVideoDisplayHeight
        scaleJustEnded = false
    }

    /**
     * Turns the detector's cumulative factor into a per-step factor. For example, cumulative
     * values of 1.1 then 1.25 give steps of 1.1 and then 1 + 0.15 = 1.15, applied to the
     * already-scaled size. currentScaleFactor is stored before the threshold check, so a skipped
     * step's change is not carried into the next step.
     */
    private fun scaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        val adjustScaleFactory = 1 + (scaleFactor - currentScaleFactor)
        currentScaleFactor = scaleFactor
        val newScaleWidth = mMainVideoDisplayWidth * adjustScaleFactory
        val newScaleHeight = mMainVideoDisplayHeight * adjustScaleFactory
        // The first step of a view's life only records the candidate size and is then applied.
        if (lastScaleWidth == 0f && lastScaleHeight == 0f) {
            lastScaleWidth = newScaleWidth
            lastScaleHeight = newScaleHeight
        } else {
            // For example, a last candidate of 2000x1125 and a new one of 2001.5x1125.8 are both
            // under 2 px and are dropped.
            if (abs(newScaleWidth - lastScaleWidth) < scaleThresholdX && abs(newScaleHeight - lastScaleHeight) < scaleThresholdY) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "scaleChange return delta X:${newScaleWidth - lastScaleWidth} delta Y:${newScaleHeight - lastScaleHeight}",
                    null, "InMeetingVideosSpeakerView.kt", "scaleChange", 582
                )
                return
            } else {
                lastScaleWidth = newScaleWidth
                lastScaleHeight = newScaleHeight
            }
        }
        // Steps leaving the 0.5x to 128x band are dropped rather than clamped. Only the width is
        // tested, since width and height scale by the same factor.
        val newDisplayWidth = newScaleWidth.toInt()
        if (newDisplayWidth > mMainVideoDisplayMaxEdgeWidth) {
            return
        }
        if (newDisplayWidth < mMainVideoDisplayMinEdgeWidth) {
            return
        }
        var isNeedUpdate = true
        // If one finger's recorded position did not change since the last step, the video scales
        // around that stationary finger instead of the detector's midpoint focus, so the content
        // under it stays put.
        if (lastPointerPositions.isNotEmpty() && pointerPositions.isNotEmpty()) {
            if (lastPointerPositions.size == pointerPositions.size) {
                for (entry in pointerPositions) {
                    if (entry.value.x == lastPointerPositions.get(entry.key)?.x && entry.value.y == lastPointerPositions.get(
                            entry.key
                        )?.y
                    ) {
                        isNeedUpdate = false
                        scaleMainVideoAround(adjustScaleFactory, entry.value.x, entry.value.y)
                        break
                    }
                }
            }
        }
        if (isNeedUpdate) {
            scaleMainVideoAround(adjustScaleFactory, focusX, focusY)
        }
        // putAll keeps entries for pointer ids that are no longer present until scaleEnd clears
        // both maps.
        lastPointerPositions.putAll(pointerPositions)
    }

    /**
     * 缩放手势结束
     * @return 是否需要进行回弹动画
     */
    private fun scaleEnd(focusX: Float, focusY: Float): Boolean {
        // Reports the pinch, marks scaleJustEnded so the following finger-up skips drag reporting,
        // then springs back if the size left the 1x to 4x range. Otherwise it recenters vertically
        // when there is a gap and pushes the bounds. Returns whether a spring animation started.
        reportScaleEnd()
        scaleJustEnded = true
        val startAnimation = startScaleEndAnimation(focusX, focusY)
        logDebug(
            "[onScale] scaleEnd startAnimation = $startAnimation, focusX = $focusX, focusY = $focusY",
            "InMeetingVideosSpeakerView.kt", "scaleEnd", 546
        )
        isScaling = false
        setCooperationScaleState(false)
        if (!startAnimation) {
            getScalingMainVideoDisplayTop()
            updateMainVideoBounds()
        }
        pointerPositions.clear()
        lastPointerPositions.clear()
        return startAnimation
    }

    /**
     * Despite the getter name, this mutates the top. If the video leaves a gap above or below, it
     * is recentred vertically, e.g. a widget height of 2000, a display height of 1200 and a top of
     * 100 become a top of 1000 - 600 = 400. A portrait screen-share layout centers on the share
     * mid Y instead.
     */
    private fun getScalingMainVideoDisplayTop() {
        val top = mMainVideoDisplayTop
        if (top > 0 || top + mMainVideoDisplayHeight < mMainVideoWidgetHeight) {
            mMainVideoDisplayTop =
                (if (isPortraitScreenShareLayout()) getScreenShareMidY() else mMainVideoWidgetHeight / 2) -
                        mMainVideoDisplayHeight / 2
        }
        logDebug(
            "[onScale] mMainVideoDisplayTop = $mMainVideoDisplayTop", "InMeetingVideosSpeakerView.kt",
            "getScalingMainVideoDisplayTop", 1641
        )
    }

    /**
     * 调整主视频位置，使超出边框的一侧贴边，宽度不足时水平居中
     */
    private fun adjustMainVideoPosition() {
        // Clamps the video after a pan or animation. Horizontally the side with a gap is snapped
        // to its edge, and a video narrower than the widget is centered. Vertically, a video that
        // overhangs one edge while leaving a gap at the other is snapped to the top or bottom. A 0
        // width or height exits without changes.
        val widgetWidth = mMainVideoWidgetWidth
        val widgetHeight = mMainVideoWidgetHeight

        val displayHeight = mMainVideoDisplayHeight
        val displayWidth = mMainVideoDisplayWidth
        if (displayHeight == 0 || displayWidth == 0) {
            return
        }

        val displayLeft = mMainVideoDisplayLeft
        // For example, a widget width of 1080 with a display of 4320 at left 200 snaps to 0, and
        // at left -3400 (right edge 920) snaps to 1080 - 4320 = -3240.
        if (displayLeft > 0) {
            mMainVideoDisplayLeft = 0
        } else if (displayLeft + displayWidth < widgetWidth) {
            mMainVideoDisplayLeft = widgetWidth - displayWidth
        }

        val top = mMainVideoDisplayTop
        val bottom = top + displayHeight
        // The condition holds only for one overhanging side plus one gap. For a widget height of
        // 2000 and a display 3000 tall at top -1200 (bottom 1800), top + bottom = 600 < 2000, so
        // the top becomes -1000 and the bottom aligns with the widget. A display 1200 tall at top
        // 1000 has sum 3200, so the top becomes 800.
        if ((top < 0 || bottom > widgetHeight) && (top > 0 || bottom < widgetHeight)) {
            var targetTop = 0
            if ((top + bottom) < widgetHeight) {
                if (displayHeight >= widgetHeight) {
                    targetTop = widgetHeight - displayHeight
                }
            } else {
                if (displayHeight <= widgetHeight) {
                    targetTop = widgetHeight - displayHeight
                }
            }
            mMainVideoDisplayTop = targetTop
        }

        // Applied last, so centering overrides the edge snap above for narrow videos.
        if (displayWidth < widgetWidth) {
            mMainVideoDisplayLeft = (widgetWidth - displayWidth) / 2
        }

        updateMainVideoBounds()
    }

    /**
     * Sends widget size, display rectangle, first source scale and current zoom to the view model.
     * The zoom is display width over fitted width, e.g. 2160 / 1080 = 2.0. It sends only with an
     * attached view model, known sizes and a "sub-video" stream. The bottom-sheet and simulator
     * panel transforms are then reapplied, since every bounds push ends here.
     */
    private fun reportVideoInfo() {
        if (!isViewModelAttached) {
            return
        }
        if (mMainVideoSrcWidth != 0 && mMainVideoDisplayWidth != 0 && streamId.contains("sub-video")) {
            viewModel.handle(
                3,
                Variant.ofMap(
                    "video_widget_width" to mMainVideoWidgetWidth.toDouble(),
                    "video_widget_height" to mMainVideoWidgetHeight.toDouble(),
                    "video_display_width" to mMainVideoDisplayWidth.toDouble(),
                    "video_display_height" to mMainVideoDisplayHeight.toDouble(),
                    "video_display_left" to mMainVideoDisplayLeft.toDouble(),
                    "video_display_top" to mMainVideoDisplayTop.toDouble(),
                    "video_first_src_scale" to firstSrcScale,
                    "video_actual_display_scale" to (mMainVideoDisplayWidth.toDouble() / mMainVideoDisplayMinWidth),
                    "stream_id" to streamId
                )
            )
        }
        // These run even when nothing was sent, so every bounds change re-derives the dialog
        // transforms from the new bounds.
        updateSimulatorSettingPanelShown()
        restoreSimulatorSettingPanel()
    }

    /**
     * While a bottom sheet is showing outside split multi-window, the fully open transform is
     * reapplied, and in scale mode the small-floating-layer scale is reapplied at 0.
     */
    private fun updateSimulatorSettingPanelShown() {
        if (MeetingBaseBottomSheetFragment.isShowing() &&
            !SplitWindowManager.isInSplitMultiWindow(activity, activity.contentResolver)
        ) {
            onBottomDialogProgress(BottomDialogProgressEvent(1.0f))
            if (MeetingBaseBottomSheetFragment.isScaleMode()) {
                onBottomDialogScaleEvent(BottomDialogScaleEvent(0.0f))
            }
        }
    }

    /**
     * Reapplies the simulator panel at full progress only while it is recorded as shown.
     */
    private fun restoreSimulatorSettingPanel() {
        if (simulatorSettingShown) {
            onEventSimulatorSettingPanelProgress(1.0f)
        }
    }

    /**
     * Posts MeetingMediaState on the default EventBus; the full-screen flag defaults to false.
     */
    private fun postChatHalfScreenMode(halfScreenMode: Boolean, isFullScreen: Boolean = false) {
        EventBus.getDefault().post(MeetingMediaState(halfScreenMode, isFullScreen))
    }

    /**
     * Scales the rectangle around a fixed focus point. The focus's offset from the left and top is
     * multiplied by the factor and measured back from the focus. For example, left 0, focus 500
     * and factor 2 give left -500, so the content point that was under x = 500 stays under it.
     */
    private fun scaleMainVideoAround(scalingFactor: Float, focusX: Float, focusY: Float) {
        val deltaX = focusX - mMainVideoDisplayLeft
        val deltaY = focusY - mMainVideoDisplayTop
        mMainVideoDisplayLeft = (focusX - deltaX * scalingFactor).toInt()
        mMainVideoDisplayTop = (focusY - deltaY * scalingFactor).toInt()
        mMainVideoDisplayWidth = (mMainVideoDisplayWidth * scalingFactor).toInt()
        mMainVideoDisplayHeight = (mMainVideoDisplayHeight * scalingFactor).toInt()
        updateMainVideoBounds()
    }

    /**
     * 以中心点缩放主视图到目标尺寸
     */
    private fun scaleMainVideoToTarget(
        targetWidth: Float,
        targetHeight: Float,
        centerX: Float,
        centerY: Float
    ) {
        // The factor comes from width only and the height is set straight to the target, e.g. a
        // 1080 wide display going to a target of 4320 uses factor 4 for the position shift.
        val scalingFactor = targetWidth / mMainVideoDisplayWidth
        val deltaX = centerX - mMainVideoDisplayLeft
        val deltaY = centerY - mMainVideoDisplayTop
        mMainVideoDisplayLeft = (centerX - deltaX * scalingFactor).toInt()
        mMainVideoDisplayTop = (centerY - deltaY * scalingFactor).toInt()
        mMainVideoDisplayWidth = targetWidth.toInt()
        mMainVideoDisplayHeight = targetHeight.toInt()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "\nmMainVideoDisplayWidth = $mMainVideoDisplayWidth mMainVideoDisplayHeight = $mMainVideoDisplayHeight" +
                    "\nmMainVideoDisplayLeft = $mMainVideoDisplayLeft mMainVideoDisplayTop = $mMainVideoDisplayTop",
            null, "InMeetingVideosSpeakerView.kt", "scaleMainVideoToTarget", 1689
        )
        updateMainVideoBounds()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "mMainVideoDisplayWidth = $mMainVideoDisplayWidth mMainVideoDisplayMaxWidth = $mMainVideoDisplayMaxWidth",
            null, "InMeetingVideosSpeakerView.kt", "scaleMainVideoToTarget", 1697
        )
    }

    /**
     * 按动画进度把主视图缩放到目标尺寸
     */
    private fun scaleMainVideoToTargetWithAnim(
        targetWidth: Float,
        targetHeight: Float,
        centerX: Float,
        centerY: Float,
        ratio: Float
    ) {
        // A ratio of 0 or below leaves the rectangle untouched. Positions interpolate the focus
        // offset from its start value toward the start value times the start ratio, and sizes
        // interpolate linearly from start to target. For example, a start width of 5000 and a
        // target of 4000 at ratio 0.5 give 4500. The last frame, at ratio 1 or above, clamps the
        // position.
        if ((ratio <= 0f)) {
            return
        }
        val deltaX = centerX - scaleStartLeft
        val deltaY = centerY - scaleStartTop
        val deltaXValue = deltaX * (1f - (1f - scaleStartRatioX) * ratio)
        val deltaYValue = deltaY * (1f - (1f - scaleStartRatioY) * ratio)
        mMainVideoDisplayLeft = (centerX - deltaXValue).toInt()
        mMainVideoDisplayTop = (centerY - deltaYValue).toInt()
        mMainVideoDisplayWidth =
            scaleStartWidth - ((scaleStartWidth - targetWidth.toInt()) * ratio).toInt()
        mMainVideoDisplayHeight =
            scaleStartHeight - ((scaleStartHeight - targetHeight.toInt()) * ratio).toInt()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "\nmMainVideoDisplayWidth = $mMainVideoDisplayWidth mMainVideoDisplayHeight = $mMainVideoDisplayHeight" +
                    "\nmMainVideoDisplayLeft = $mMainVideoDisplayLeft mMainVideoDisplayTop = $mMainVideoDisplayTop",
            null, "InMeetingVideosSpeakerView.kt", "scaleMainVideoToTargetWithAnim", 1722
        )
        updateMainVideoBounds()
        if (ratio >= 1f) {
            adjustMainVideoPosition()
        }
    }

    /**
     * 缩放手势结束后超出上下限时回弹
     */
    private fun startScaleEndAnimation(centerX: Float, centerY: Float): Boolean {
        // After a pinch ends above 4x, the video springs back down to 4x around the focus point;
        // below 1x it animates back to the fitted content rectangle. Inside the range nothing is
        // started.
        if (mMainVideoDisplayWidth > mMainVideoDisplayMaxWidth) {
            startZoomInAnimation(true, centerX, centerY)
            return true
        }
        if (mMainVideoDisplayWidth < mMainVideoDisplayMinWidth) {
            startZoomOutAnimation(false)
            return true
        }
        return false
    }

    /**
     * Captures the current rectangle and the start ratio relative to the 4x size before posting
     * the animation, so each frame interpolates from this fixed start.
     */
    private fun startZoomInAnimation(isZoomIn: Boolean, centerX: Float, centerY: Float) {
        scaleStartLeft = mMainVideoDisplayLeft
        scaleStartTop = mMainVideoDisplayTop
        scaleStartWidth = mMainVideoDisplayWidth
        scaleStartHeight = mMainVideoDisplayHeight
        scaleStartRatioX = mMainVideoDisplayMaxWidth.toFloat() / scaleStartWidth
        scaleStartRatioY = mMainVideoDisplayMaxHeight.toFloat() / scaleStartHeight
        startVideoScaleAnimation(isZoomIn, centerX, centerY)
    }

    /**
     * The zoom-out path does not use a focus point, so 0,0 is passed;
     * zoomOutMainVideoToTargetWithAnim interpolates straight to the content rectangle.
     */
    private fun startZoomOutAnimation(isZoomIn: Boolean) {
        scaleStartLeft = mMainVideoDisplayLeft
        scaleStartTop = mMainVideoDisplayTop
        scaleStartWidth = mMainVideoDisplayWidth
        scaleStartHeight = mMainVideoDisplayHeight
        scaleStartRatioX = mMainVideoDisplayMinWidth.toFloat() / scaleStartWidth
        scaleStartRatioY = mMainVideoDisplayMinHeight.toFloat() / scaleStartHeight
        startVideoScaleAnimation(isZoomIn, 0f, 0f)
    }

    /**
     * 按动画进度把主视频恢复到适配后的内容位置
     */
    private fun zoomOutMainVideoToTargetWithAnim(ratio: Float) {
        // Linear blend from the snapshot to the fitted rectangle, e.g. a start width of 800, a
        // fitted width of 1080 and ratio 0.5 give 940. The final frame clamps the position.
        mMainVideoDisplayWidth =
            scaleStartWidth + ((resultWidth - scaleStartWidth) * ratio).toInt()
        mMainVideoDisplayHeight =
            scaleStartHeight + ((resultHeight - scaleStartHeight) * ratio).toInt()
        mMainVideoDisplayTop =
            scaleStartTop - ((scaleStartTop - mMainVideoContentTop) * ratio).toInt()
        mMainVideoDisplayLeft =
            scaleStartLeft - ((scaleStartLeft - mMainVideoContentLeft) * ratio).toInt()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "zoomOutMainVideoToTargetWithAnim " +
                    "\n mMainVideoDisplayWidth = ${mMainVideoDisplayWidth} mMainVideoDisplayHeight = ${mMainVideoDisplayHeight}" +
                    " mMainVideoDisplayLeft = ${mMainVideoDisplayLeft} mMainVideoDisplayTop = ${mMainVideoDisplayTop}",
            null, "InMeetingVideosSpeakerView.kt", "zoomOutMainVideoToTargetWithAnim", 1371
        )
        updateMainVideoBounds()
        if (ratio >= 1f) {
            adjustMainVideoPosition()
        }
    }

    /**
     * 0 means passOnBulletMaxTop has not set a value yet.
     */
    private fun getScreenShareMidY() = if (mScreenShareMidY == 0) mMainVideoWidgetHeight / 2 else mScreenShareMidY

    /**
     * Converts the display rectangle to even pixel bounds: left and top are truncated toward zero
     * to an even value, while right and bottom are rounded up. For example, left 3 and width 1080
     * give left 2 and right 1084, and left -7 gives -6, since Kotlin integer division truncates
     * toward zero.
     */
    protected open fun updateMainVideoBounds() {
        // 边界坐标取偶数
        var left = mMainVideoDisplayLeft / 2 * 2
        var top = mMainVideoDisplayTop / 2 * 2
        var right = (mMainVideoDisplayLeft + mMainVideoDisplayWidth + 1) / 2 * 2
        var bottom = (mMainVideoDisplayTop + mMainVideoDisplayHeight + 1) / 2 * 2

        // In picture-in-picture mode the rectangle may be replaced by one that covers the whole
        // widget at the source aspect ratio; otherwise it is kept.
        val adjusted = adjustPipRenderRect(left, top, right, bottom)
        if (adjusted != null) {
            left = adjusted.left
            top = adjusted.top
            right = adjusted.right
            bottom = adjusted.bottom
        }

        // originVideoViewBounds is updated only while a render view exists. Every dialog transform
        // calculation reads these stored bounds, not the display fields.
        val view = binding.inMeetingWatermarkVideoView.getGLSingleVideoViewMayNull()
        if (view != null) {
            originVideoViewBounds = VideoBounds(left, top, right, bottom)
            view.setVideoViewBounds(left, top, right, bottom)
            view.setVideoViewScale(XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_CROP)
            view.requestLayout()
        }

        // The portrait stream receives the display size, the even left and top, and the zoom as
        // display width over fitted width.
        if (mMainVideoDisplayWidth > 0) {
            binding.inMeetingWatermarkVideoView.setPortraitVideoViewBounds(
                mMainVideoDisplayWidth,
                mMainVideoDisplayHeight,
                left,
                top,
                mMainVideoDisplayWidth.toFloat() / mMainVideoDisplayMinWidth,
                mMainVideoDisplayMinWidth,
                mMainVideoDisplayMinHeight
            )
        }

        // Every bounds change ends in a report, which also reapplies the bottom-sheet and panel
        // transforms.
        reportVideoInfo()
    }

    /**
     * Returns a replacement render rectangle only in picture-in-picture mode, with visible video,
     * a rectangle starting at 0,0, known sizes and differing aspect ratios. The rectangle keeps
     * one widget dimension, grows the other to the source ratio, and extends one pixel past each
     * edge.
     */
    private fun adjustPipRenderRect(left: Int, top: Int, right: Int, bottom: Int): Rect? {
        if (!enableAdjustPipRenderRect) {
            return null
        }

        val controller = (context.asActivity() as InMeetingController).pipController
        // A rectangle that is panned or not at the origin is never adjusted.
        if (!controller.isInPipMode() || !mVideoVisible || left != 0 || top != 0) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "pip=${controller.isInPipMode()}, mVideoVisible=${mVideoVisible}, left=$left, top=$top", null,
                "InMeetingVideosSpeakerView.kt", "adjustPipRenderRect", 1405
            )
            return null
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "srcW=$mMainVideoSrcWidth, srcH=$mMainVideoSrcHeight, widgetW=$mMainVideoWidgetWidth, widgetH=$mMainVideoWidgetHeight",
            null, "InMeetingVideosSpeakerView.kt", "adjustPipRenderRect", 1409
        )
        if (mMainVideoSrcWidth == 0 || mMainVideoSrcHeight == 0) {
            return null
        }
        if (mMainVideoWidgetWidth == 0 || mMainVideoWidgetHeight == 0) {
            return null
        }

        val src = mMainVideoSrcWidth.toFloat() / mMainVideoSrcHeight
        val wid = mMainVideoWidgetWidth.toFloat() / mMainVideoWidgetHeight
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "origin size: right=$right, bottom=$bottom, videoSrcScale=$src, widgetScale=$wid", null,
            "InMeetingVideosSpeakerView.kt", "adjustPipRenderRect", 1417
        )

        // Ratios within 1e-6 count as equal, so an exact fit needs no change.
        if (src.isApproximatelyEqual(wid)) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "same scale, ignore adjust.", null,
                "InMeetingVideosSpeakerView.kt", "adjustPipRenderRect", 1419
            )
            return null
        }

        // For example, a 16:9 source (about 1.778) in a 1000x1000 widget: newWidth = max(ceil(1000
        // * 1.778), 1000) = 1778 and newHeight stays 1000. The result is Rect(-1, -1, 1779, 1001).
        var newWidth = mMainVideoWidgetWidth.roundUpToEven()
        var newHeight = mMainVideoWidgetHeight.roundUpToEven()

        // src比例较大
        val isVideoSrcScaleBig = (src - wid > 1e-6f)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "adjust isVideoSrcScaleBig = $isVideoSrcScaleBig, newWidth=$newWidth, newHeight=$newHeight", null,
            "InMeetingVideosSpeakerView.kt", "adjustPipRenderRect", 1426
        )
        // For a taller source, e.g. a ratio of 0.5625 in the same widget, the height becomes
        // ceil(1000 / 0.5625) = 1778 instead.
        if (isVideoSrcScaleBig) {
            newWidth = max(ceil(newHeight * src).toInt(), mMainVideoWidgetWidth).roundUpToEven()
        } else {
            newHeight = max(ceil(newWidth / src).toInt(), mMainVideoWidgetHeight).roundUpToEven()
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "new size: right=$newWidth, bottom=$newHeight", null,
            "InMeetingVideosSpeakerView.kt", "adjustPipRenderRect", 1436
        )

        // 右边界和下边界不变时不调整
        if (right == newWidth && bottom == newHeight) {
            return null
        }

        // Returned only when the even right or bottom differs from the computed size; otherwise
        // the caller keeps its own bounds.
        return Rect(
            -1,
            -1,
            newWidth + 1,
            newHeight + 1
        )
    }

    /**
     * For example, 7 becomes 8 and 8 stays 8.
     */
    private fun Int.roundUpToEven(): Int {
        return ((this + 1) / 2) * 2
    }

    /**
     * Absolute difference below epsilon; the default epsilon is 1e-6.
     */
    private fun Float.isApproximatelyEqual(other: Float, epsilon: Float = 1e-6f): Boolean {
        return abs(this - other) < epsilon
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Registration also delivers the sticky BottomDialogLeftEvent at once, so bottomDialogLeft is
     * current before any progress event arrives.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    /**
     * Sets the hands-up icon margins and the together-mode image margin for the starting
     * orientation, then calls the inflation hook.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeHandsUpLayout()
        } else {
            applyPortraitHandsUpLayout()
        }
        updateTogetherImage(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        onViewTreeInflated()
    }

    /**
     * The widget size is taken from the inner video view on every pass, not only when changed is
     * true, because the child can resize while this view's own bounds stay the same. A refit
     * follows only when both widget and source widths are positive.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) {
            viewModelScope.launch {
                mLayoutChangeFlow.emit(true)
            }
        }
        val videoView = binding.inMeetingWatermarkVideoView
        if (mMainVideoWidgetWidth != videoView.width || mMainVideoWidgetHeight != videoView.height) {
            mMainVideoWidgetWidth = videoView.width
            mMainVideoWidgetHeight = videoView.height
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "onLayout mMainVideoWidgetWidth=$mMainVideoWidgetWidth mMainVideoWidgetHeight=$mMainVideoWidgetHeight",
                null, "InMeetingVideosSpeakerView.kt", "onLayout", 921
            )
            if (mMainVideoWidgetWidth > 0 && mMainVideoSrcWidth > 0) {
                adaptMainVideoImageToWidget()
            }
        }
    }

    /**
     * Each signal from VideoLayoutRefreshProvider refits the video and reapplies the hands-up
     * layout.
     */
    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        (ProviderRegistry.Lookup(VideoLayoutRefreshProvider::class.java)
            .get(ViewScopes.of(this)) as VideoLayoutRefreshProvider)
            .watchShared(viewModelScope) { _: Boolean? ->
                adaptMainVideoImageToWidget()
                updateLayoutForOrientation()
            }
    }

    /**
     * Applies a user stored before attachment and starts watching the simulator panel width, top
     * offset, visibility and progress. Visibility changes are de-duplicated before posting the
     * half-screen state.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        val user = pendingUser
        if (user != null) {
            setUser(user.variant)
            pendingUser = null
        }
        (ProviderRegistry.Lookup(SimulatorViewWidthProvider::class.java)
            .get(ViewScopes.of(this)) as SimulatorViewWidthProvider)
            .watchShared(viewModelScope) { width: Int ->
                simulatorViewWidth = width
            }
        (ProviderRegistry.Lookup(SimulatorTopOffsetProvider::class.java)
            .get(ViewScopes.of(this)) as SimulatorTopOffsetProvider)
            .watchShared(viewModelScope) { pair: Pair<Int, Int> ->
                simulatorTopOffset = pair.second
            }
        (ProviderRegistry.Lookup(SimulatorSettingShownProvider::class.java)
            .get(ViewScopes.of(this)) as SimulatorSettingShownProvider)
            .watchShared(viewModelScope) { shown: Boolean ->
                if (simulatorSettingShown != shown) {
                    simulatorSettingShown = shown
                    postChatHalfScreenMode(simulatorSettingShown)
                }
            }
        (ProviderRegistry.Lookup(SimulatorSettingProgressProvider::class.java)
            .get(ViewScopes.of(this)) as SimulatorSettingProgressProvider)
            .watchShared(viewModelScope) { progress: Float ->
                onEventSimulatorSettingPanelProgress(progress)
            }
    }

    /**
     * Clears the screen-capture flag set for watermarked streams, so it does not outlive this view
     * model.
     */
    override fun onViewModelDetached() {
        context.asActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * A switch to true sends the current video info at once; false only records the flag.
     */
    @VMProperty(name = 656586267)
    fun onUploadVideoInfoChanged(isUpload: Boolean) {
        isUploadVideoInfo = isUpload
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onUploadVideoInfoChanged: $isUploadVideoInfo", null,
            "InMeetingVideosSpeakerView.kt", "onUploadVideoInfoChanged", 1142
        )
        if (isUploadVideoInfo) {
            reportVideoInfo()
        }
    }

    /**
     * Sticky, so the last posted left width is delivered when this view registers, even if it was
     * posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBottomDialogLeft(event: BottomDialogLeftEvent) {
        bottomDialogLeft = event.left
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onBottomDialogLeft:$bottomDialogLeft", null,
            "InMeetingVideosSpeakerView.kt", "onBottomDialogLeft", 1865
        )
    }

    /**
     * Disabling resets the scale, translation and alpha of both the video and the cooperation
     * container. Later progress events are ignored until it is re-enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomDialogDisableBigView(event: BottomDialogDisableEvent) {
        disableBigView = event.disable
        if (disableBigView) {
            resetVideoViewTransform()
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onBottomDialogDisableBigView:${event.disable}", null,
            "InMeetingVideosSpeakerView.kt", "onBottomDialogDisableBigView", 1859
        )
    }

    /**
     * A dismissed bottom dialog returns both views to their untransformed state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomDialogDismiss(event: BottomDialogDismissEvent) {
        resetVideoViewTransform()
    }

    /**
     * Moves the video out of the way while a bottom dialog opens, from 0 (closed) to 1 (open). It
     * is skipped while disabled, while zoomed, or before any bounds exist. In portrait a portrait
     * video shrinks, and a landscape one either shrinks or is centered above the dialog; in
     * landscape the video either shifts or shrinks beside it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomDialogProgress(event: BottomDialogProgressEvent) {
        if (disableBigView) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "disableBigView:${disableBigView}", null,
                "InMeetingVideosSpeakerView.kt", "onBottomDialogProgress", 1917
            )
            return
        }
        if (isBigVideoZoomed()) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "big video view is zoomed", null,
                "InMeetingVideosSpeakerView.kt", "onBottomDialogProgress", 1922
            )
            return
        }
        if (getOriginWidth() == 0 || getOriginHeight() == 0) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "have no big video view", null,
                "InMeetingVideosSpeakerView.kt", "onBottomDialogProgress", 1927
            )
            return
        }
        val progress = event.progress
        bottomDialogProgress = progress
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onBottomDialogProgress:$progress", null,
            "InMeetingVideosSpeakerView.kt", "onBottomDialogProgress", 1932
        )
        if (isPortraitOrientation()) {
            if (isVideoPortrait()) {
                scalePortraitVideoView(progress)
            } else {
                handlePortraitBottomDialogProgress(progress)
            }
        } else {
            handleLandscapeBottomDialogProgress(progress)
        }
    }

    /**
     * 小浮层缩放事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomDialogScaleEvent(event: BottomDialogScaleEvent) {
        // Same guards as onBottomDialogProgress, plus landscape devices are ignored; only portrait
        // responds to the floating-layer scale.
        if (disableBigView) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "disableBigView:${disableBigView}", null,
                "InMeetingVideosSpeakerView.kt", "onBottomDialogScaleEvent", 1872
            )
            return
        }
        if (isBigVideoZoomed()) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "big video view is zoomed", null,
                "InMeetingVideosSpeakerView.kt", "onBottomDialogScaleEvent", 1877
            )
            return
        }
        if (getOriginWidth() == 0 || getOriginHeight() == 0) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "have no big video view", null,
                "InMeetingVideosSpeakerView.kt", "onBottomDialogScaleEvent", 1882
            )
            return
        }
        if (!isPortraitOrientation()) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "device in landscape", null,
                "InMeetingVideosSpeakerView.kt", "onBottomDialogScaleEvent", 1887
            )
            return
        }
        val progress = event.scale
        bottomDialogScaleProgress = progress
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onBottomDialogScaleEvent:$progress", null,
            "InMeetingVideosSpeakerView.kt", "onBottomDialogScaleEvent", 1892
        )
        // Portrait videos and tall landscape videos in portrait fade by alpha; all others are
        // scaled uniformly by the progress.
        if (originVideoViewBounds.isPortrait() || isPortraitChatLayout()) {
            setVideoViewAlpha(progress)
        } else {
            applyVideoViewScale(progress, progress)
            logInfoWithProgress { "onBottomDialogScaleEvent:scaleX:$progress" }
            logInfoWithProgress { "onBottomDialogScaleEvent:scaleY:$progress" }
        }
    }

    /**
     * 设置页展开进度变化
     */
    private fun onEventSimulatorSettingPanelProgress(simulatorSettingPanelProgress: Float) {
        // Mirrors onBottomDialogProgress for the simulator setting panel, with the same guards.
        // Writing bottomDialogProgress keeps the transition-end logging throttle in step.
        if (disableBigView) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "disableBigView:${disableBigView}", null,
                "InMeetingVideosSpeakerView.kt", "onEventSimulatorSettingPanelProgress", 751
            )
            return
        }
        if (isBigVideoZoomed()) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "big video view is zoomed", null,
                "InMeetingVideosSpeakerView.kt", "onEventSimulatorSettingPanelProgress", 756
            )
            return
        }
        if (getOriginWidth() == 0 || getOriginHeight() == 0) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "have no big video view", null,
                "InMeetingVideosSpeakerView.kt", "onEventSimulatorSettingPanelProgress", 761
            )
            return
        }
        bottomDialogProgress = simulatorSettingPanelProgress
        if (isPortraitOrientation()) {
            if (isVideoPortrait()) {
                handleSimulatorScalePortraitVideoView(simulatorSettingPanelProgress)
            } else {
                handleSimulatorPortraitProgress(simulatorSettingPanelProgress)
            }
        } else {
            handleSimulatorLandscapeProgress(simulatorSettingPanelProgress)
        }
    }

    /**
     * At progress 0 invert receives 0, and at progress 1 it receives the full distance. The
     * distance getters pass the target ratio through invert, using a target size of 274x479 dp.
     */
    private fun handleSimulatorScalePortraitVideoView(progress: Float) {
        val scaleX = invert(getSimulatorPortraitScaleXDistance() * progress)
        val scaleY = invert(getSimulatorPortraitScaleYDistance() * progress)
        binding.inMeetingWatermarkVideoView.scaleX = scaleX
        binding.inMeetingWatermarkVideoView.scaleY = scaleY
        logInfoWithProgress { handleSimulatorScalePortraitVideoViewScaleXLog(scaleX) }
        logInfoWithProgress { handleSimulatorScalePortraitVideoViewScaleYLog(scaleY) }

        scaleSimulatorPortraitVideoWithTranslateY(progress)
    }

    /**
     * The vertical shift grows linearly with progress, e.g. a distance of 300 at progress 0.5
     * gives a translationY of -150.
     */
    private fun scaleSimulatorPortraitVideoWithTranslateY(progress: Float) {
        val distance = getSimulatorTranslationDistanceWithPortraitScale()
        val translationY = (0 - distance * progress).toFloat()
        binding.inMeetingWatermarkVideoView.translationY = translationY
        logInfoWithProgress { scaleSimulatorPortraitVideoWithTranslateYLog(translationY) }
    }

    /**
     * In landscape, portrait videos are only shifted sideways; landscape videos are scaled and
     * shifted.
     */
    private fun handleSimulatorLandscapeProgress(progress: Float) {
        if (isVideoPortrait()) {
            translateSimulatorVideoXToCenter(progress)
        } else {
            scaleSimulatorLandscapeVideoView(progress)
        }
    }

    /**
     * Videos at least as tall as the panel's top margin slide up by their overlap; shorter ones
     * are centered in the space above the panel.
     */
    private fun handleSimulatorPortraitProgress(progress: Float) {
        if (getOriginHeight() >= getSimulatorTopMargin()) {
            translateSimulatorVideoY(progress)
        } else {
            translateSimulatorVideoYToCenter(progress)
        }
    }

    /**
     * Unlike the dialog path, only the watermark video view is transformed here, not the
     * cooperation container.
     */
    private fun scaleSimulatorLandscapeVideoView(progress: Float) {
        val scaleX = invert(getSimulatorLandscapeScaleXDistance() * progress)
        val scaleY = invert(getSimulatorLandscapeScaleYDistance() * progress)
        binding.inMeetingWatermarkVideoView.scaleX = scaleX
        binding.inMeetingWatermarkVideoView.scaleY = scaleY
        logInfoWithProgress { scaleSimulatorLandscapeVideoViewScaleXLog(scaleX) }
        logInfoWithProgress { scaleSimulatorLandscapeVideoViewScaleYLog(scaleY) }
        scaleSimulatorLandscapeVideoWithTranslateX(progress)
    }

    /**
     * The distance places the scaled video's right edge relative to the simulator panel width.
     */
    private fun scaleSimulatorLandscapeVideoWithTranslateX(progress: Float) {
        val distance = getSimulatorTranslationDistanceWithLandscapeScale()
        val translationX = (0 - distance * progress).toFloat()
        binding.inMeetingWatermarkVideoView.translationX = translationX
        logInfoWithProgress { scaleSimulatorLandscapeVideoWithTranslateXLog(translationX) }
    }

    /**
     * Uses the simulator margin in portrait and the original left in landscape.
     */
    private fun translateSimulatorVideoY(progress: Float) {
        val distance = getSimulatorTranslationDistance()
        val translationY = (0 - distance * progress).toFloat()
        binding.inMeetingWatermarkVideoView.translationY = translationY
        logInfoWithProgress { translateSimulatorVideoYLog(translationY) }
    }

    /**
     * For example, a top margin of 1430, an original height of 400 and a bottom of 1500 give diff
     * 515 and a distance of 1500 - 1430 + 515 = 585.
     */
    private fun translateSimulatorVideoYToCenter(progress: Float) {
        val distance = getSimulatorTranslationYToCenterDistance()
        val translationY = (0 - distance * progress).toFloat()
        binding.inMeetingWatermarkVideoView.translationY = translationY
        logInfoWithProgress { translateSimulatorVideoYToCenterLog(translationY) }
    }

    /**
     * Negative translation moves the video left by the computed distance.
     */
    private fun translateSimulatorVideoXToCenter(progress: Float) {
        val distance = getSimulatorTranslationXToCenterDistance()
        val translationX = (0 - distance * progress).toFloat()
        binding.inMeetingWatermarkVideoView.translationX = translationX
        logInfoWithProgress { translateSimulatorVideoXToCenterLog(translationX) }
    }

    /**
     * Portrait videos on a landscape device are shifted toward the area left of the dialog;
     * landscape videos are scaled into it.
     */
    private fun handleLandscapeBottomDialogProgress(progress: Float) {
        if (isVideoPortrait()) {
            translateVideoXToCenter(progress)
        } else {
            scaleLandscapeVideoView(progress)
        }
    }

    /**
     * 229 dp is the chat top margin. Videos reaching that far are scaled and raised; shorter ones
     * are only centered above it.
     */
    private fun handlePortraitBottomDialogProgress(progress: Float) {
        if (getOriginHeight() >= getChatTopMargin()) {
            translateBigHeightVideoY(progress)
        } else {
            translateVideoYToCenter(progress)
        }
    }

    /**
     * Applies to both the video and the cooperation container.
     */
    private fun translateVideoYToCenter(progress: Float) {
        val distance = getTranslationYToCenterDistance()
        val translationY = (0 - distance * progress).toFloat()
        setVideoViewTranslationY(translationY)
        logInfoWithProgress { translateVideoYToCenterLog(translationY) }
    }

    /**
     * Scales uniformly by the Y ratio, then raises the center so it lands 127 dp above the chat
     * top (229 dp minus half of 204 dp).
     */
    private fun translateBigHeightVideoY(progress: Float) {
        val scale = invert(getPortraitScaleYDistance() * progress)
        applyVideoViewScale(scale, scale)
        val distance = getTranslationDistanceWithBigHeightVideo()
        val translationY = (-distance * progress).toFloat()
        setVideoViewTranslationY(translationY)
        logInfoWithProgress { translateBigHeightVideoYLog(translationY) }
    }

    /**
     * Scales toward the dialog-left width at 16:9 and shifts left in the same step.
     */
    private fun scaleLandscapeVideoView(progress: Float) {
        val scaleX = invert(getLandscapeScaleXDistance() * progress)
        val scaleY = invert(getLandscapeScaleYDistance() * progress)
        applyVideoViewScale(scaleX, scaleY)
        logInfoWithProgress { scaleLandscapeVideoViewScaleXLog(scaleX) }
        logInfoWithProgress { scaleLandscapeVideoViewScaleYLog(scaleY) }

        scaleLandscapeVideoWithTranslateX(progress)
    }

    /**
     * For example, bottomDialogLeft 800, width 600 and original left 900 give margin 100 and
     * distance 800, so the final left of 100 centers the video in the 0 to 800 strip.
     */
    private fun translateVideoXToCenter(progress: Float) {
        val distance = getTranslationXToCenterDistance()
        val translationX = (0 - distance * progress).toFloat()
        setVideoViewTranslationX(translationX)
        logInfoWithProgress { translateVideoXToCenterLog(translationX) }
    }

    /**
     * The distance uses the original right edge, half the width through invert of the landscape
     * ratio, and the dialog-left width.
     */
    private fun scaleLandscapeVideoWithTranslateX(progress: Float) {
        val distance = getTranslationDistanceWithLandscapeScale()
        val translationX = (0 - distance * progress).toFloat()
        setVideoViewTranslationX(translationX)
        logInfoWithProgress { scaleLandscapeVideoWithTranslateXLog(translationX) }
    }

    /**
     * Target size is 115x204 dp, with X and Y ratios applied separately.
     */
    private fun scalePortraitVideoView(progress: Float) {
        val scaleX = invert(getPortraitScaleXDistance() * progress)
        val scaleY = invert(getPortraitScaleYDistance() * progress)
        applyVideoViewScale(scaleX, scaleY)
        logInfoWithProgress { scalePortraitVideoViewScaleXLog(scaleX) }
        logInfoWithProgress { scalePortraitVideoViewScaleYLog(scaleY) }

        scalePortraitVideoWithTranslateY(progress)
    }

    /**
     * The shift is computed from the original bottom minus the chat top margin, with a correction
     * for the scaled height.
     */
    private fun scalePortraitVideoWithTranslateY(progress: Float) {
        val distance = getTranslationDistanceWithPortraitScale()
        val translationY = (0 - distance * progress).toFloat()
        setVideoViewTranslationY(translationY)
        logInfoWithProgress { scalePortraitVideoWithTranslateYLog(translationY) }
    }

    /**
     * invert is applied to the rounded ratio from getPortraitScaleY.
     */
    private fun getPortraitScaleYDistance(): Float {
        val distance = invert(getPortraitScaleY())
        logInfoWithProgress { getPortraitScaleYDistanceLog(distance) }
        return distance
    }

    /**
     * Views scale about their center by default, so the video's center after scaling is viewCenter
     * + (centerY - viewCenter) * scaleY. The returned distance moves that center to 127 dp.
     */
    private fun getTranslationDistanceWithBigHeightVideo(): Int {
        val heightDistance = convertDpToPx(229f) - convertDpToPx(204f) / 2
        val centerY = getOriginBottom() - getOriginHeight() / 2
        val viewCenterY = binding.inMeetingWatermarkVideoView.height / 2
        return (viewCenterY + (centerY - viewCenterY) * getPortraitScaleY() - heightDistance).toInt()
    }

    /**
     * 204 dp over the original height, rounded to two decimals, e.g. 612 / 1224 = 0.5.
     */
    private fun getPortraitScaleY(): Float {
        val scaleY = roundToTwoDecimalsFloat(
            BigDecimal(convertDpToPx(204f).toDouble() / getOriginHeight())
        )
        logInfoWithProgress { getPortraitScaleYLog(scaleY) }
        return scaleY
    }

    /**
     * invert is applied to the rounded ratio from getPortraitScaleX.
     */
    private fun getPortraitScaleXDistance(): Float {
        val distance = invert(getPortraitScaleX())
        logInfoWithProgress { getPortraitScaleXDistanceLog(distance) }
        return distance
    }

    /**
     * 115 dp over the original width, rounded to two decimals.
     */
    private fun getPortraitScaleX(): Float {
        val scaleX = roundToTwoDecimalsFloat(
            BigDecimal(convertDpToPx(115f).toDouble() / getOriginWidth())
        )
        logInfoWithProgress { getPortraitScaleXLog(scaleX) }
        return scaleX
    }

    /**
     * Original bottom, minus half the original height through invert of the Y ratio, minus the
     * chat top margin.
     */
    private fun getTranslationDistanceWithPortraitScale(): Int {
        val translationY =
            getOriginBottom() - (getOriginHeight() * invert(getPortraitScaleY()) / 2).toInt() - getChatTopMargin()
        logInfoWithProgress { getTranslationDistanceWithPortraitScaleLog(translationY) }
        return translationY
    }

    /**
     * In portrait, the overlap of the video with the chat top; in landscape, the original left.
     */
    private fun getTranslationDistance(): Int {
        val distance = if (isPortraitOrientation()) {
            getOriginBottom() - getChatTopMargin()
        } else {
            getOriginLeft()
        }
        logInfoWithProgress { getTranslationDistanceLog(distance) }
        return distance
    }

    /**
     * A video wider than the dialog-left strip moves flush left; narrower ones are centered in the
     * strip.
     */
    private fun getTranslationXToCenterDistance(): Int {
        val leftMargin = bottomDialogLeft
        val distance = if (getOriginWidth() > leftMargin) {
            getOriginLeft()
        } else {
            val margin = (leftMargin - getOriginWidth()) / 2
            getOriginLeft() - margin
        }
        logInfoWithProgress { getTranslationXToCenterDistanceLog(distance) }
        return distance
    }

    /**
     * For example, a chat top of 687 px, a height of 400 and a bottom of 900 give diff 143 and
     * distance 356. The final top of 144 and bottom of 544 center the video in 0 to 687.
     */
    private fun getTranslationYToCenterDistance(): Int {
        val diff = (getChatTopMargin() - getOriginHeight()) / 2
        val distance = getOriginBottom() - getChatTopMargin() + diff
        logInfoWithProgress { getTranslationYToCenterDistanceLog(distance) }
        return distance
    }

    /**
     * Same centering as getTranslationYToCenterDistance, against the simulator top margin.
     */
    private fun getSimulatorTranslationYToCenterDistance(): Int {
        val diff = (getSimulatorTopMargin() - getOriginHeight()) / 2
        val distance = getOriginBottom() - getSimulatorTopMargin() + diff
        logInfoWithProgress { getSimulatorTranslationYToCenterDistanceLog(distance) }
        return distance
    }

    /**
     * Screen height minus the provided top offset plus 10 dp, e.g. 2400 - 1000 + 30 = 1430 at 3 px
     * per dp.
     */
    private fun getSimulatorTopMargin(): Int {
        val margin = DensityUtil.getScreenHeight(context) - simulatorTopOffset + 10.dp()
        logInfoWithProgress { getSimulatorTopMarginLog(margin) }
        return margin
    }

    /**
     * Same centering rule as getTranslationXToCenterDistance, against the simulator panel width.
     */
    private fun getSimulatorTranslationXToCenterDistance(): Int {
        val width = simulatorViewWidth
        val distance = if (getOriginWidth() > width) {
            getOriginLeft()
        } else {
            val margin = (width - getOriginWidth()) / 2
            getOriginLeft() - margin
        }
        logInfoWithProgress { getSimulatorTranslationXToCenterDistanceLog(distance) }
        return distance
    }

    /**
     * Mirrors getTranslationDistance with the simulator top margin.
     */
    private fun getSimulatorTranslationDistance(): Int {
        val distance = if (isPortraitOrientation()) {
            getOriginBottom() - getSimulatorTopMargin()
        } else {
            getOriginLeft()
        }
        logInfoWithProgress { getSimulatorTranslationDistanceLog(distance) }
        return distance
    }

    /**
     * Original right, minus half the width through invert of the ratio, minus the panel width.
     */
    private fun getSimulatorTranslationDistanceWithLandscapeScale(): Int {
        val scaleX = invert(getSimulatorLandscapeScaleX())
        val distance =
            getOriginRight() - (getOriginWidth() * scaleX / 2).toInt() - getSimulatorLandscapeVideoViewScaleWidth()
        logInfoWithProgress { getSimulatorTranslationDistanceWithLandscapeScaleLog(distance) }
        return distance
    }

    /**
     * Original bottom, minus half the height through invert of the ratio, minus the simulator top
     * margin.
     */
    private fun getSimulatorTranslationDistanceWithPortraitScale(): Int {
        val scaleY = invert(getSimulatorPortraitScaleY())
        val distance = getOriginBottom() - (getOriginHeight() * scaleY / 2).toInt() - getSimulatorTopMargin()
        logInfoWithProgress { getSimulatorTranslationDistanceWithPortraitScaleLog(distance) }
        return distance
    }

    /**
     * Panel width over original width, rounded to two decimals.
     */
    private fun getSimulatorLandscapeScaleX(): Float {
        val scaleX = roundToTwoDecimalsFloat(
            BigDecimal(getSimulatorLandscapeVideoViewScaleWidth().toDouble() / getOriginWidth())
        )
        logInfoWithProgress { getSimulatorLandscapeScaleXLog(scaleX) }
        return scaleX
    }

    /**
     * invert is applied to the rounded simulator landscape X ratio.
     */
    private fun getSimulatorLandscapeScaleXDistance(): Float {
        val distance = invert(getSimulatorLandscapeScaleX())
        logInfoWithProgress { getSimulatorLandscapeScaleXDistanceLog(distance) }
        return distance
    }

    /**
     * The 16:9 panel height over the original height, rounded to two decimals.
     */
    private fun getSimulatorLandscapeScaleY(): Float {
        val scaleY = roundToTwoDecimalsFloat(
            BigDecimal(getSimulatorLandscapeVideoViewScaleHeight().toDouble() / getOriginHeight())
        )
        logInfoWithProgress { getSimulatorLandscapeScaleYLog(scaleY) }
        return scaleY
    }

    /**
     * invert is applied to the rounded simulator landscape Y ratio.
     */
    private fun getSimulatorLandscapeScaleYDistance(): Float {
        val distance = invert(getSimulatorLandscapeScaleY())
        logInfoWithProgress { getSimulatorLandscapeScaleYDistanceLog(distance) }
        return distance
    }

    /**
     * Integer 16:9 height, e.g. a width of 800 gives 450.
     */
    private fun getSimulatorLandscapeVideoViewScaleHeight(): Int {
        val height = getSimulatorLandscapeVideoViewScaleWidth() * 9 / 16
        logInfoWithProgress { getSimulatorLandscapeVideoViewScaleHeightLog(height) }
        return height
    }

    /**
     * The latest width from SimulatorViewWidthProvider, 0 until the provider has emitted.
     */
    private fun getSimulatorLandscapeVideoViewScaleWidth(): Int {
        val width = simulatorViewWidth
        logInfoWithProgress { getSimulatorLandscapeVideoViewScaleWidthLog(width) }
        return width
    }

    /**
     * 274 dp over the original width, rounded to two decimals.
     */
    private fun getSimulatorPortraitScaleX(): Float {
        val scaleX = roundToTwoDecimalsFloat(
            BigDecimal(convertDpToPx(274f).toDouble() / getOriginWidth())
        )
        logInfoWithProgress { getSimulatorPortraitScaleXLog(scaleX) }
        return scaleX
    }

    /**
     * invert is applied to the rounded simulator portrait X ratio.
     */
    private fun getSimulatorPortraitScaleXDistance(): Float {
        val distance = invert(getSimulatorPortraitScaleX())
        logInfoWithProgress { getSimulatorPortraitScaleXDistanceLog(distance) }
        return distance
    }

    /**
     * 479 dp over the original height, rounded to two decimals.
     */
    private fun getSimulatorPortraitScaleY(): Float {
        val scaleY = roundToTwoDecimalsFloat(
            BigDecimal(convertDpToPx(479f).toDouble() / getOriginHeight())
        )
        logInfoWithProgress { getSimulatorPortraitScaleYLog(scaleY) }
        return scaleY
    }

    /**
     * invert is applied to the rounded simulator portrait Y ratio.
     */
    private fun getSimulatorPortraitScaleYDistance(): Float {
        val distance = invert(getSimulatorPortraitScaleY())
        logInfoWithProgress { getSimulatorPortraitScaleYDistanceLog(distance) }
        return distance
    }

    /**
     * invert is applied to the rounded landscape Y ratio.
     */
    private fun getLandscapeScaleYDistance(): Float {
        val distance = invert(getLandscapeScaleY())
        logInfoWithProgress { getLandscapeScaleYDistanceLog(distance) }
        return distance
    }

    /**
     * The 16:9 dialog-left height over the original height, rounded to two decimals.
     */
    private fun getLandscapeScaleY(): Float {
        val scaleY = roundToTwoDecimalsFloat(
            BigDecimal(
                getLandscapeVideoViewScaleHeight().toDouble() /
                        getOriginHeight()
            )
        )
        logInfoWithProgress { getLandscapeScaleYLog(scaleY) }
        return scaleY
    }

    /**
     * invert is applied to the rounded landscape X ratio.
     */
    private fun getLandscapeScaleXDistance(): Float {
        val distance = invert(getLandscapeScaleX())
        logInfoWithProgress { getLandscapeScaleXDistanceLog(distance) }
        return distance
    }

    /**
     * Dialog-left width over original width, rounded to two decimals, e.g. 800 / 1600 = 0.5.
     */
    private fun getLandscapeScaleX(): Float {
        val scaleX = roundToTwoDecimalsFloat(
            BigDecimal(
                getLandscapeVideoViewScaleWidth().toDouble() /
                        getOriginWidth()
            )
        )
        logInfoWithProgress { getLandscapeScaleXLog(scaleX) }
        return scaleX
    }

    /**
     * Integer 16:9 height derived from the dialog-left width.
     */
    private fun getLandscapeVideoViewScaleHeight(): Int {
        val round = getLandscapeVideoViewScaleWidth() * 9 / 16
        logInfoWithProgress { getLandscapeVideoViewScaleHeightLog(round) }
        return round
    }

    /**
     * The latest sticky BottomDialogLeftEvent value, 0 before any event.
     */
    private fun getLandscapeVideoViewScaleWidth(): Int {
        val round = bottomDialogLeft
        logInfoWithProgress { getLandscapeVideoViewScaleWidthLog(round) }
        return round
    }

    /**
     * Original right, minus half the width through invert of the ratio, minus the dialog-left
     * width.
     */
    private fun getTranslationDistanceWithLandscapeScale(): Int {
        val translationX =
            getOriginRight() - (getOriginWidth() * invert(getLandscapeScaleX()) / 2).toInt() - getLandscapeVideoViewScaleWidth()
        logInfoWithProgress { getTranslationDistanceWithLandscapeScaleLog(translationX) }
        return translationX
    }

    /**
     * Fixed at 229 dp converted to pixels.
     */
    private fun getChatTopMargin(): Int {
        val viewChatTop = convertDpToPx(229f)
        logInfoWithProgress { getChatTopMarginLog(viewChatTop) }
        return viewChatTop
    }

    /**
     * True for landscape content on a portrait device that reaches the chat top; such videos fade
     * instead of scaling.
     */
    private fun isPortraitChatLayout(): Boolean {
        return isPortraitOrientation() &&
                !isVideoPortrait() &&
                getOriginHeight() >= getChatTopMargin()
    }

    /**
     * Any zoom past the widget blocks the dialog and panel transforms, so they never fight with
     * the user's zoom.
     */
    private fun isBigVideoZoomed(): Boolean {
        return mMainVideoDisplayWidth > mMainVideoWidgetWidth || mMainVideoDisplayHeight > mMainVideoWidgetHeight
    }

    /**
     * The log builders below only run inside logInfoWithProgress lambdas, so the getters they call
     * run only at transition ends.
     */
    private fun scalePortraitVideoWithTranslateYLog(translationY: Float) =
        "(Portrait)scalePortraitVideoWithTranslateY:translationY:$translationY originHeight: ${getOriginHeight()} left:${getOriginLeft()}"

    private fun scalePortraitVideoViewScaleXLog(scaleX: Float): String {
        return "(Portrait)scalePortraitVideoView:scaleX:$scaleX getPortraitScaleX():${getPortraitScaleX()}  getOriginWidth():${getOriginWidth()}"
    }

    private fun scalePortraitVideoViewScaleYLog(scaleY: Float): String {
        return "(Portrait)scalePortraitVideoView:scaleY:$scaleY getPortraitScaleY():${getPortraitScaleY()}  getOriginHeight():${getOriginHeight()}"
    }

    private fun scaleLandscapeVideoWithTranslateXLog(translationX: Float): String {
        return "(Landscape)scaleLandscapeVideo:translationX:$translationX originWidth: ${getOriginWidth()}, right:${getOriginRight()}"
    }

    private fun scaleLandscapeVideoViewScaleYLog(scaleY: Float): String {
        return "(Landscape)scaleLandscapeVideoView:scaleY:$scaleY getPortraitScaleY():${getLandscapeScaleY()}  getOriginHeight():${getOriginHeight()}"
    }

    private fun scaleLandscapeVideoViewScaleXLog(scaleX: Float): String {
        return "(Landscape)scaleLandscapeVideoView:scaleX:$scaleX getPortraitScaleX():${getLandscapeScaleX()}  getOriginWidth():${getOriginWidth()}"
    }

    private fun translateVideoXToCenterLog(translationX: Float): String {
        return "translateVideoXToChatCenterLog:translationX:$translationX"
    }

    private fun translateVideoYToCenterLog(translationY: Float): String {
        return "translateVideoYToChatCenterLog:translationY:$translationY"
    }

    private fun scaleSimulatorLandscapeVideoWithTranslateXLog(translationX: Float): String {
        return "(SimulatorLandscape)scaleSimulatorLandscapeVideo:translationX:$translationX originWidth: ${getOriginWidth()}, right:${getOriginRight()}"
    }

    private fun scaleSimulatorLandscapeVideoViewScaleYLog(scaleY: Float): String {
        return "(SimulatorLandscape)scaleSimulatorLandscapeVideoView:scaleY:$scaleY getPortraitScaleY():${getSimulatorLandscapeScaleY()}  getOriginHeight():${getOriginHeight()}"
    }

    private fun scaleSimulatorLandscapeVideoViewScaleXLog(scaleX: Float): String {
        return "(SimulatorLandscape)scaleSimulatorLandscapeVideoView:scaleX:$scaleX getPortraitScaleX():${getSimulatorLandscapeScaleX()}  getOriginWidth():${getOriginWidth()}"
    }

    private fun scaleSimulatorPortraitVideoWithTranslateYLog(translationY: Float): String {
        return "(SimulatorPortrait)scaleSimulatorPortraitVideoWithTranslateY:translationY:$translationY originHeight: ${getOriginHeight()} left:${getOriginLeft()}"
    }

    private fun handleSimulatorScalePortraitVideoViewScaleYLog(scaleY: Float): String {
        return "(SimulatorPortrait)handleSimulatorScalePortraitVideoView:scaleY:$scaleY getPortraitScaleY():${getSimulatorPortraitScaleY()}  getOriginHeight():${getOriginHeight()}"
    }

    private fun handleSimulatorScalePortraitVideoViewScaleXLog(scaleX: Float): String {
        return "(SimulatorPortrait)handleSimulatorScalePortraitVideoView:scaleX:$scaleX getPortraitScaleX():${getSimulatorPortraitScaleX()}  getOriginWidth():${getOriginWidth()}"
    }

    private fun translateSimulatorVideoXToCenterLog(translationX: Float): String {
        return "(Simulator)translateSimulatorVideoXToChatCenterLog:translationX:$translationX"
    }

    private fun translateSimulatorVideoYToCenterLog(translationY: Float): String {
        return "(Simulator)translateSimulatorVideoYToCenterLog:translationY:$translationY"
    }

    private fun getSimulatorTopMarginLog(margin: Int): String {
        return "(Simulator)getSimulatorTopMargin: $margin"
    }

    private fun getSimulatorTranslationYToCenterDistanceLog(distance: Int): String {
        return "(Simulator)getSimulatorTranslationYToCenterDistance: $distance"
    }

    private fun getSimulatorTranslationXToCenterDistanceLog(distance: Int): String {
        return "(Simulator)getSimulatorTranslationXToCenterDistance: $distance"
    }

    private fun getChatTopMarginLog(margin: Int): String {
        return "(Common)getChatTopMargin: $margin"
    }

    private fun translateBigHeightVideoYLog(translationY: Float): String {
        return "(Landscape)translateBigHeightVideoY:translationY:$translationY"
    }

    private fun translateSimulatorVideoYLog(translationY: Float): String {
        return "(Simulator)translateSimulatorVideoY:translationY:$translationY"
    }

    private fun getTranslationDistanceWithLandscapeScaleLog(translationX: Int): String {
        return "(Landscape)getTranslationDistanceWithLandscapeScale:translationDistanceX:$translationX"
    }

    private fun getLandscapeVideoViewScaleWidthLog(round: Int): String {
        return "(Landscape)getLandscapeVideoViewScaleWidthLog:scaleWidth:$round"
    }

    private fun getLandscapeVideoViewScaleHeightLog(round: Int): String {
        return "(Landscape)getLandscapeVideoViewScaleHeightLog:scaleHeight:$round"
    }

    private fun getLandscapeScaleXLog(scaleX: Float): String {
        return "(Landscape)getLandscapeScaleXLog:landscapeScaleX:$scaleX"
    }

    private fun getLandscapeScaleXDistanceLog(distance: Float): String {
        return "(Landscape)getLandscapeScaleXDistance:scaleXDistance:$distance"
    }

    private fun getLandscapeScaleYLog(scaleY: Float): String {
        return "(Landscape)getLandscapeScaleYLog:landscapeScaleY:$scaleY"
    }

    private fun getLandscapeScaleYDistanceLog(distance: Float): String {
        return "(Landscape)getLandscapeScaleYDistance:scaleYDistance:$distance"
    }

    private fun getTranslationDistanceWithPortraitScaleLog(translationY: Int): String {
        return "(Portrait)getTranslationDistanceWithPortraitScaleLog:translationDistanceY:$translationY"
    }

    private fun getPortraitScaleXLog(scaleX: Float): String {
        return "(Portrait)getPortraitScaleXLog:portraitScaleX:${scaleX}"
    }

    private fun getPortraitScaleXDistanceLog(distance: Float): String {
        return "(Portrait)getPortraitScaleXDistance:portraitScaleXDistance:${distance}"
    }

    private fun getPortraitScaleYLog(scaleY: Float): String {
        return "(Portrait)getPortraitScaleYLog:portraitScaleY:${scaleY}"
    }

    private fun getPortraitScaleYDistanceLog(distance: Float): String {
        return "(Portrait)getPortraitScaleYDistance:portraitScaleYDistance:${distance}"
    }

    private fun getTranslationDistanceLog(distance: Int): String {
        return "(Common)getTranslationDistance:$distance"
    }

    private fun getTranslationYToCenterDistanceLog(distance: Int): String {
        return "(Common)getTranslationYToCenterDistance:$distance"
    }

    private fun getTranslationXToCenterDistanceLog(distance: Int): String {
        return "(Landscape)getTranslationXToCenterDistance:$distance"
    }

    private fun getSimulatorLandscapeScaleXLog(scaleX: Float): String {
        return "(SimulatorLandscape)getLandscapeScaleXLog:landscapeScaleX:${scaleX}"
    }

    private fun getSimulatorLandscapeScaleXDistanceLog(scaleX: Float): String {
        return "(SimulatorLandscape)getLandscapeScaleXDistance:scaleXDistance:${scaleX}"
    }

    private fun getSimulatorLandscapeScaleYLog(scaleY: Float): String {
        return "(SimulatorLandscape)getSimulatorLandscapeScaleYLog:landscapeScaleY:${scaleY}"
    }

    private fun getSimulatorLandscapeScaleYDistanceLog(scaleY: Float): String {
        return "(SimulatorLandscape)getSimulatorLandscapeScaleYDistance:landscapeScaleYDistance:${scaleY}"
    }

    private fun getSimulatorLandscapeVideoViewScaleHeightLog(scaleHeight: Int): String {
        return "(SimulatorLandscape)getSimulatorLandscapeVideoViewScaleHeightLog:landscapeScaleHeight:${scaleHeight}"
    }

    private fun getSimulatorLandscapeVideoViewScaleWidthLog(scaleWidth: Int): String {
        return "(SimulatorLandscape)getSimulatorLandscapeVideoViewScaleWidthLog:landscapeScaleWidth:${scaleWidth}"
    }

    private fun getSimulatorPortraitScaleXLog(scaleX: Float): String {
        return "(SimulatorPortrait)getSimulatorPortraitScaleXLog:portraitScaleX:${scaleX}"
    }

    private fun getSimulatorPortraitScaleXDistanceLog(scaleX: Float): String {
        return "(SimulatorPortrait)getSimulatorPortraitScaleXDistance:portraitScaleX:${scaleX}"
    }

    private fun getSimulatorPortraitScaleYLog(scaleY: Float): String {
        return "(SimulatorPortrait)getSimulatorPortraitScaleYLog:portraitScaleY:${scaleY}"
    }

    private fun getSimulatorPortraitScaleYDistanceLog(scaleY: Float): String {
        return "(SimulatorPortrait)getSimulatorPortraitScaleYDistance:portraitScaleY:${scaleY}"
    }

    private fun getSimulatorTranslationDistanceLog(distanceY: Int): String {
        return "(SimulatorPortrait)getSimulatorTranslationDistance:translationDistance:${distanceY}"
    }

    private fun getSimulatorTranslationDistanceWithLandscapeScaleLog(distanceX: Int): String {
        return "(SimulatorLandscape)getSimulatorTranslationDistanceWithLandscapeScaleLog:translationDistanceX:${distanceX}"
    }

    private fun getSimulatorTranslationDistanceWithPortraitScaleLog(distanceY: Int): String {
        return "(SimulatorPortrait)getSimulatorTranslationDistanceWithPortraitScaleLog:translationDistanceY:${distanceY}"
    }

    private fun getOriginWidthLog(width: Int): String {
        return "(Common)getOriginWidthLog:width:$width"
    }

    private fun getOriginHeightLog(height: Int): String {
        return "(Common)getOriginHeightLog:height:$height"
    }

    private fun isVideoPortraitLog(isVideoPortrait: Boolean): String {
        return "(Common)isVideoPortraitLog:isVideoPortrait:$isVideoPortrait"
    }

    private fun getOriginLeftLog(left: Int): String {
        return "(Common)getOriginLeftLog:left:$left"
    }

    private fun getOriginRightLog(right: Int): String {
        return "(Common)getOriginRightLog:right:$right"
    }

    private fun getOriginTopLog(top: Int): String {
        return "(Common)getOriginTopLog:top:$top"
    }

    private fun getOriginBottomLog(bottom: Int): String {
        return "(Common)getOriginBottomLog:bottom:$bottom"
    }

    /**
     * The origin getters read the last bounds pushed to the render view. View translation and
     * scale from dialog transitions are not included.
     */
    private fun getOriginLeft(): Int {
        val left = originVideoViewBounds.getLeft()
        logInfoWithProgress { getOriginLeftLog(left) }
        return left
    }

    private fun getOriginTop(): Int {
        val top = originVideoViewBounds.getTop()
        logInfoWithProgress { getOriginTopLog(top) }
        return top
    }

    private fun getOriginRight(): Int {
        val right = originVideoViewBounds.getRight()
        logInfoWithProgress { getOriginRightLog(right) }
        return right
    }

    private fun getOriginBottom(): Int {
        val bottom = originVideoViewBounds.getBottom()
        logInfoWithProgress { getOriginBottomLog(bottom) }
        return bottom
    }

    private fun isVideoPortrait(): Boolean {
        val isVideoPortrait = originVideoViewBounds.isPortrait()
        logInfoWithProgress { isVideoPortraitLog(isVideoPortrait) }
        return isVideoPortrait
    }

    private fun getOriginWidth(): Int {
        val width = originVideoViewBounds.getWidth()
        logInfoWithProgress { getOriginWidthLog(width) }
        return width
    }

    private fun getOriginHeight(): Int {
        val height = originVideoViewBounds.getHeight()
        logInfoWithProgress { getOriginHeightLog(height) }
        return height
    }

    /**
     * Both setters also transform the cooperation container when present, so the two stay aligned.
     */
    private fun applyVideoViewScale(scaleX: Float, scaleY: Float) {
        setVideoViewScaleX(scaleX)
        setVideoViewScaleY(scaleY)
    }

    private fun setVideoViewAlpha(alpha: Float) {
        binding.inMeetingWatermarkVideoView.alpha = alpha
        mScreenShareInMeetingCooperationContainer?.alpha = alpha
    }

    private fun setVideoViewScaleX(scale: Float) {
        binding.inMeetingWatermarkVideoView.scaleX = scale
        mScreenShareInMeetingCooperationContainer?.scaleX = scale
    }

    private fun setVideoViewScaleY(scale: Float) {
        binding.inMeetingWatermarkVideoView.scaleY = scale
        mScreenShareInMeetingCooperationContainer?.scaleY = scale
    }

    private fun setVideoViewTranslationX(translation: Float) {
        binding.inMeetingWatermarkVideoView.translationX = translation
        mScreenShareInMeetingCooperationContainer?.translationX = translation
    }

    private fun setVideoViewTranslationY(translation: Float) {
        binding.inMeetingWatermarkVideoView.translationY = translation
        mScreenShareInMeetingCooperationContainer?.translationY = translation
    }

    /**
     * Resets both views to translation 0, scale 1 and alpha 1.
     */
    private fun resetVideoViewTransform() {
        binding.inMeetingWatermarkVideoView.resetTransform()
        mScreenShareInMeetingCooperationContainer.resetTransform()
    }

    /**
     * Null-safe on its receiver, so a missing cooperation container is skipped.
     */
    private fun View?.resetTransform() {
        this?.translationX = 0f
        this?.translationY = 0f
        this?.scaleX = 1f
        this?.scaleY = 1f
        this?.alpha = 1f
    }

    /**
     * A missing context or configuration counts as portrait; any other orientation value counts as
     * not portrait.
     */
    private fun isPortraitOrientation() =
        (context?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT) == Configuration.ORIENTATION_PORTRAIT

    // 仅在过渡起止时输出日志
    private fun logInfoWithProgress(message: () -> String) {
        // The message lambda is evaluated only when both progresses are at 0 or 1, so
        // mid-transition frames build no strings.
        if ((bottomDialogProgress == 0f || bottomDialogProgress == 1f) &&
            (bottomDialogScaleProgress == 1f || bottomDialogScaleProgress == 0f)
        ) {
            LoggerHolder.log(
                6, LogTag(javaClass.simpleName).name, message(), null,
                "InMeetingVideosSpeakerView.kt", "logInfoWithProgress", 2401
            )
        }
    }

    /**
     * 视图边界
     */
    class VideoBounds(
        private val left: Int = 0,
        private val top: Int = 0,
        private val right: Int = 0,
        private val bottom: Int = 0
    ) {
        /**
         * Bounds are stored as given; width and height are plain differences and can be negative
         * if right or bottom lie before left or top.
         */
        fun getHeight(): Int {
            return (bottom - top)
        }

        fun getWidth(): Int {
            return (right - left)
        }

        fun getBottom(): Int {
            return bottom
        }

        fun getLeft(): Int {
            return left
        }

        fun getRight(): Int {
            return right
        }

        fun getTop(): Int {
            return top
        }

        /**
         * A square rectangle counts as not portrait.
         */
        fun isPortrait(): Boolean {
            return this.getHeight() > this.getWidth()
        }
    }

    /**
     * 缩放动画插值器，按进度驱动主视图放大或恢复
     */
    inner class ScaleInterpolator(
        private var isZoomIn: Boolean,
        private var centerX: Float,
        private var centerY: Float
    ) : TimeInterpolator {

        // 三次贝塞尔曲线，控制点为 0, 0, 1, 1
        private fun bezier(t: Float): Float {
            // With control values 0, 0, 1, 1 this reduces to 3t²(1 - t) + t³ = 3t² - 2t³, e.g. t =
            // 0.25 gives 0.15625 and t = 0.5 gives 0.5.
            val inv = 1.0f - t
            val coefficient = 3 * inv
            return inv * inv * inv * 0.0f + inv * coefficient * t * 0.0f + coefficient * t * t * 1.0f + t * t * t * 1.0f
        }

        /**
         * Called by the animator on each frame, and each call moves the main video rectangle. The
         * returned value only feeds the constant 1-to-1 scale, so it has no visible effect.
         */
        override fun getInterpolation(input: Float): Float {
            val progress = bezier(input)
            // Zoom-in mode animates toward the 4x size around the stored center; otherwise the
            // video returns to the fitted content rectangle.
            if (isZoomIn) {
                scaleMainVideoToTargetWithAnim(
                    mMainVideoDisplayMaxWidth.toFloat(),
                    mMainVideoDisplayMaxHeight.toFloat(),
                    centerX,
                    centerY,
                    progress
                )
            } else {
                zoomOutMainVideoToTargetWithAnim(progress)
            }
            logDebug("CustomInterpolator: $progress", "InMeetingVideosSpeakerView.kt", "getInterpolation", 1159)
            return progress
        }
    }

    /**
     * Sets the screen-share mid Y once, for a portrait or square widget with known size and no
     * hidden content height. It places the video between the bottom of the small-video grid and
     * the top of the bullets area.
     */
    override fun passOnBulletMaxTop(bulletMaxTop: Int) {
        if (mMainVideoWidgetWidth <= mMainVideoWidgetHeight
            && mScreenShareMidY == 0
            && getContentViewInvisibleHeight(activity) <= 0
            && mMainVideoWidgetWidth != 0 && mMainVideoWidgetHeight != 0
        ) {
            relayData?.let {
                val gridTop = it.getChildOffsetTop(this)
                val gridHeight = it.getPosition() - gridTop
                val btnBottom = resources.getDimensionPixelOffset(R.dimen.video_speaker_small_video_margin_vertical) +
                        gridHeight + resources.getDimensionPixelOffset(R.dimen.in_meeting_small_video_height)
                // For example, a grid-area bottom of 800 and a bullet top of 1600 give a mid Y of
                // 1200. If the grid reaches the bullets, half the widget height is used. Any value
                // set makes mid Y non-zero, so later calls skip.
                val newY = if (btnBottom < bulletMaxTop) (btnBottom + bulletMaxTop) / 2 else mMainVideoWidgetHeight / 2
                if (mScreenShareMidY != newY) {
                    mScreenShareMidY = newY
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "mScreenShareMidY:$newY $gridHeight $btnBottom $bulletMaxTop",
                        null,
                        "InMeetingVideosSpeakerView.kt",
                        "passOnBulletMaxTop",
                        901
                    )
                    adaptMainVideoImageToWidget()
                }
            }
        }
    }

    /**
     * Empty maps are ignored. Before the view model attaches, the user is stored in pendingUser
     * and applied in onViewModelAttached.
     */
    fun updateUser(user: Variant.Map) {
        if (user.isNotEmpty()) {
            if (isViewModelAttached) {
                setUser(user.variant)
                return
            }
            this.pendingUser = user
        }
    }

    /**
     * Empty by default.
     */
    protected open fun onPipMaskStateChanged(needShowMaskInPip: Boolean) {
    }

    override fun getInMeetingSpeakerView(): InMeetingVideosSpeakerView {
        return this
    }

    override fun getVideoView(): IRenderControl? {
        return binding.inMeetingWatermarkVideoView.getGLSingleVideoViewMayNull()
    }

    override fun getNameBadgeVideoContainerView(): NameBadgeVideoContainerView? {
        return binding.nameBadgeContainer
    }

    override fun getViewItemType(): Int {
        return 2
    }

    /**
     * The new provider only matters at the next layout pass, hence the requestLayout.
     */
    override fun setRelayData(data: InMeetingVideoContainer.PositionProvider) {
        relayData = data
        requestLayout()
    }

    override fun releaseRenderControl() {
        binding.inMeetingWatermarkVideoView.destroyView()
    }

    /**
     * The flag is kept for render views created later, and applied to the current one if it
     * exists.
     */
    override fun applyMirror(enable: Boolean) {
        isMirrorEnabled = enable
        binding.inMeetingWatermarkVideoView.getGLSingleVideoViewMayNull()?.applyMirror(enable)
    }

    /**
     * Flags a pan or pinch in progress (true) or finished (false). Nothing is sent without an
     * attached view model.
     */
    fun setCooperationScaleState(state: Boolean) {
        if (isViewModelAttached) {
            viewModel.handle(24, Variant.ofBoolean(state))
        }
    }

    /**
     * A null configuration takes the portrait layout. Transforms are reset because the dialog math
     * depends on orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeHandsUpLayout()
        } else {
            applyPortraitHandsUpLayout()
        }

        updateTogetherImage(newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE)

        resetVideoViewTransform()
    }

    /**
     * The together-mode image sits 244 dp down in portrait and at the top in landscape.
     */
    private fun updateTogetherImage(isLandscape: Boolean) {
        binding.ivTogetherImage.setMarginTop(if (isLandscape) 0 else 244.dp())
    }

    /**
     * Picture-in-picture margins win. Otherwise immersive mode changes only the top margin; the
     * start margin comes from the same dimension in both cases.
     */
    private fun applyLandscapeHandsUpLayout() {
        if (applyPipHandsUpLayout()) {
            return
        }

        val layoutParams = binding.handsUpIcon.layoutParams as RelativeLayout.LayoutParams
        if (isImmersive) {
            layoutParams.marginStart =
                resources.getDimensionPixelSize(R.dimen.in_meeting_immersive_big_video_hands_up_margin_start)
            layoutParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.in_meeting_immersive_big_video_hands_up_margin_top)
        } else {
            layoutParams.marginStart =
                resources.getDimensionPixelSize(R.dimen.in_meeting_immersive_big_video_hands_up_margin_start)
            layoutParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.in_meeting_big_video_hands_up_margin_top)
        }
        binding.handsUpIcon.layoutParams = layoutParams
    }

    /**
     * Same margin choice as the landscape variant.
     */
    private fun applyPortraitHandsUpLayout() {
        if (applyPipHandsUpLayout()) {
            return
        }

        val layoutParams = binding.handsUpIcon.layoutParams as RelativeLayout.LayoutParams
        if (isImmersive) {
            layoutParams.marginStart =
                resources.getDimensionPixelSize(R.dimen.in_meeting_immersive_big_video_hands_up_margin_start)
            layoutParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.in_meeting_immersive_big_video_hands_up_margin_top)
        } else {
            layoutParams.marginStart =
                resources.getDimensionPixelSize(R.dimen.in_meeting_immersive_big_video_hands_up_margin_start)
            layoutParams.topMargin =
                resources.getDimensionPixelSize(R.dimen.in_meeting_big_video_hands_up_margin_top)
        }
        binding.handsUpIcon.layoutParams = layoutParams
    }

    /**
     * Casts the activity to InMeetingController. In picture-in-picture mode it applies fixed
     * margins and reports true, so callers skip their own layout.
     */
    private fun applyPipHandsUpLayout(): Boolean {
        if (!(context.asActivity() as InMeetingController).pipController.isInPipMode()) {
            return false
        }
        val layoutParams = binding.handsUpIcon.layoutParams as RelativeLayout.LayoutParams
        layoutParams.marginStart = resources.getDimensionPixelSize(uikitR.dimen.uikit_dimen_12)
        layoutParams.topMargin = resources.getDimensionPixelSize(uikitR.dimen.uikit_dimen_12)
        binding.handsUpIcon.layoutParams = layoutParams
        return true
    }

    /**
     * Companion state is shared by every instance in the process.
     */
    companion object {

        /**
         * Thin wrapper around DensityUtil.dp2px.
         */
        private fun convertDpToPx(dp: Float): Int {
            return DensityUtil.dp2px(dp)
        }

        /**
         * Global zoom switch read by each instance's canScaleVideo, together with that instance's
         * video visibility.
         */
        private var canScaleVideo = true

        /**
         * Once set, the gesture tip is not shown again by any instance until
         * updateScreenShareTipsShown clears it.
         */
        private var screenShareTipsShown = false

        fun updateCanScaleVideo(canScaleVideo: Boolean) {
            this.canScaleVideo = canScaleVideo
        }

        fun updateScreenShareTipsShown(shown: Boolean) {
            screenShareTipsShown = shown
        }
    }

    /**
     * Shows or hides the pause mask with its text. A pause also dismisses the tips and uses the
     * pause mask color; otherwise the default mask color is restored.
     */
    override fun onPauseStateChanged(isPause: Boolean, pauseText: String) {
        isPaused = isPause
        binding.pauseText.text = pauseText
        binding.pauseMaskLayout.visibility = if (isPause) {
            VISIBLE
        } else {
            GONE
        }
        if (isPause) {
            tryShowShareScreenTips(false)
            binding.pauseMaskLayout.setBackgroundColor(
                resources.getColor(R.color.in_meeting_screen_pause_mask_bg)
            )
        } else {
            binding.pauseMaskLayout.setBackgroundColor(
                resources.getColor(com.tencent.wemeet.module.base.R.color.in_meeting_screen_pause_default_mask_bg)
            )
        }
    }

    /**
     * A missing key counts as not raised. The layout refresh keeps the icon's margins right for
     * the current orientation.
     */
    private fun updateRaiseHandState(item: Variant.Map) {
        val isRaised = item.has("is_raise_hand") && item.getBoolean("is_raise_hand")
        binding.handsUpIcon.visibility = if (isRaised) View.VISIBLE else View.GONE
        updateLayoutForOrientation()
    }

    /**
     * 展示或取消共享手势提示，每次会话只展示一次
     */
    private fun tryShowShareScreenTips(toShow: Boolean) {
        // Showing is posted so it runs after the current frame. It is skipped if the activity is
        // gone, finishing or in picture-in-picture, if the tip was already shown, or if the item
        // cannot be zoomed. Hiding cancels any open tip at once.
        if (toShow) {
            post {
                val pipController = (context.asActivity() as InMeetingController).pipController
                // activity被释放或小窗模式时不展示
                if (activity.isDestroyed || activity.isFinishing || pipController.isInPipMode()) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "The activity has been destroyed.", null,
                        "InMeetingVideosSpeakerView.kt", "tryShowShareScreenTips\$lambda\$43", 1754
                    )
                    return@post
                }
                if (!screenShareTipsShown && (isScreenItem && !isPaused || isTogetherMode)) {
                    val toast = WmToast.makeText(
                        context, R.string.wm_video_in_meeting_screen_share_gesture_tips, Toast.LENGTH_LONG
                    ) as DialogToast
                    toast.show()
                    toastDialog = toast
                    screenShareTipsShown = true
                }
            }
            return
        }
        toastDialog?.cancel()
        toastDialog = null
    }

    /**
     * Closing the user chat undoes any dialog transform on both views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChatDismiss(event: UserChatDismissEvent) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, null, null,
            "InMeetingVideosSpeakerView.kt", "onUserChatDismiss", 1849
        )
        resetVideoViewTransform()
    }

    /**
     * 协作端发来的拖动事件
     */
    private fun onCooperationMoveTouchEvent(data: Variant.Map) {
        // The translate values go to moveHandle as scroll distances, so they move the video
        // opposite to their sign. The end state snaps the video back inside the widget instead of
        // moving it.
        val translateX = data.getDouble("translate_x")
        val translateY = data.getDouble("translate_y")
        val state = data.getInt("state")
        if (state != CooperationEventState.kTouchEventEnd.value) {
            moveHandle(translateX.toFloat(), translateY.toFloat())
        } else {
            adjustMainVideoPosition()
        }
    }

    /**
     * 协作端发来的缩放事件
     */
    private fun onCooperationScaleTouchEvent(data: Variant.Map) {
        // Replays a remote pinch through the same begin, step and end code as local pinches. The
        // remote Y gets the current display top added when that top is non-negative, e.g. y 100
        // with top 300 becomes 400. An end without a spring animation also clamps the position.
        if (!canScaleMainVideo()) {
            return
        }
        val state = data.getInt("state")
        val focusX = data.getDouble("location_point_x")
        var focusY = data.getDouble("location_point_y")
        val top = mMainVideoDisplayTop
        if (top >= 0) {
            focusY += top
        }
        val scaleFactor = data.getDouble("scale")

        if (state == CooperationEventState.kTouchEventBegin.value) {
            logDebug(
                "onCooperationScaleTouchEvent: scaleBegin, scaleFactor = ${scaleFactor.toFloat()}",
                "InMeetingVideosSpeakerView.kt", "onCooperationScaleTouchEvent", 385
            )
            beginVideoScale()
        } else if (state == CooperationEventState.kTouchEventProcessing.value) {
            val scaleFactorF = scaleFactor.toFloat()
            logDebug(
                "onCooperationScaleTouchEvent: scaleFactor = ${scaleFactorF}",
                "InMeetingVideosSpeakerView.kt", "onCooperationScaleTouchEvent", 389
            )
            scaleChange(scaleFactorF, focusX.toFloat(), focusY.toFloat())
        } else if (state == CooperationEventState.kTouchEventEnd.value) {
            val startAnimation = scaleEnd(focusX.toFloat(), focusY.toFloat())
            if (!startAnimation) {
                adjustMainVideoPosition()
            }
        }
    }

    /**
     * Values are matched against the cooperation event's "type" integer; none and unknown types
     * are ignored.
     */
    private enum class CooperationEventType(val value: Int) {
        kTouchEventNone(0),
        kTouchEventScale(1),
        kTouchEventMove(2)
    }

    /**
     * Values are matched against the cooperation event's "state" integer.
     */
    private enum class CooperationEventState(val value: Int) {
        kTouchEventBegin(0),
        kTouchEventProcessing(1),
        kTouchEventEnd(2)
    }

    /**
     * Dispatches by type to the scale or move handler.
     */
    @VMProperty(name = 671108653)
    fun onCooperationTouchEvent(data: Variant.Map) {
        logDebug(
            "onCooperationTouchEvent = ${data}", "InMeetingVideosSpeakerView.kt",
            "onCooperationTouchEvent", 1819
        )
        val type = data.getInt("type")
        if (type == CooperationEventType.kTouchEventScale.value) {
            onCooperationScaleTouchEvent(data)
        } else if (type == CooperationEventType.kTouchEventMove.value) {
            onCooperationMoveTouchEvent(data)
        }
    }

    /**
     * Immersive mode changes only the hands-up icon's top margin, so the layout is reapplied for
     * the current orientation.
     */
    @VMProperty(name = 1102693184)
    fun onEnterImmersiveMode(enterImmersive: Boolean) {
        isImmersive = enterImmersive
        updateLayoutForOrientation()
    }

    /**
     * Passes the position data to the render view with the start flag set.
     */
    @VMProperty(name = 787860452)
    fun onRecevierPicInPicStart(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onRecevierPicInPicStart data$data", null,
            "InMeetingVideosSpeakerView.kt", "onRecevierPicInPicStart", 1795
        )
        binding.inMeetingWatermarkVideoView.setPortraitPositionInfo(data, true)
    }

    /**
     * Clears the render view's start state.
     */
    @VMProperty(name = 628693425)
    fun onRecevierPicInPicStop() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "", null,
            "InMeetingVideosSpeakerView.kt", "onRecevierPicInPicStop", 1801
        )
        binding.inMeetingWatermarkVideoView.clearStartState()
    }

    /**
     * Same data path as the start handler, with the start flag cleared.
     */
    @VMProperty(name = 1143388645)
    fun onRecevierPicInPicModify(data: Variant.Map) {
        binding.inMeetingWatermarkVideoView.setPortraitPositionInfo(data, false)
    }

    /**
     * Turning this off makes adjustPipRenderRect return null, so later bounds pushes use the plain
     * even-rounded rectangle.
     */
    @VMProperty(name = 410035114)
    fun onUpdateEnableAdjustPipRenderRect(enable: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "enableAdjustPipRenderRect = $enable", null,
            "InMeetingVideosSpeakerView.kt", "onUpdateEnableAdjustPipRenderRect", 1832
        )
        enableAdjustPipRenderRect = enable
    }

}
