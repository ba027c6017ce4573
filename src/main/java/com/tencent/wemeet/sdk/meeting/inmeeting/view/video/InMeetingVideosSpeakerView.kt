/*
 * Shows the active-speaker layout: one large video tile, or the user's avatar when there is no
 * video, with a horizontal strip of small videos on top, plus pinch-zoom, double-tap zoom and drag
 * panning for screen-share tiles. bindItem takes a Variant.Map and sets up the watermarked GL
 * video view, the window's secure flag, the avatar and the info labels. The video listener's size
 * callback supplies the source resolution, which starts adaptImageToWidget, then calcDisplaySize,
 * applyVideoLayout and reportDisplayInfo. Touch events go through a GestureDetector and a
 * ScaleGestureDetector that edit the shared display rectangle fields and then clamp them. The
 * EventBus subscription follows view-model attach and detach, and the layout listener follows
 * window attach and detach.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.video

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.ktextensions.getActivity
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMBindingOptions
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.GLWaterMarkVideoView
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolderAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.diff.ListDiffHelper
import com.tencent.wemeet.sdk.event.HidePanelEvent
import com.tencent.wemeet.sdk.event.SingleTapEvent
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveVisibilityController
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.VisibilityTarget
import com.tencent.wemeet.sdk.uikit.toast.DialogToast
import com.tencent.wemeet.sdk.uikit.toast.ToastHelper
import com.tencent.wemeet.sdk.util.ItemSize
import com.tencent.wemeet.sdk.view.ViewHelper
import com.tencent.xcast.GLVideoView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "app")
@VMBindingOptions(searchSupers = true)
class InMeetingVideosSpeakerView(ctx: Context, attrs: AttributeSet?) : BaseVideoTileItemView(ctx, attrs) {

    /**
     * gestureTipShown lives in the companion, so every instance shares it and the gesture tip
     * toast appears at most once until something calls setGestureTipShown(false).
     */
    companion object {
        private var gestureTipShown = false

        fun isGestureTipShown(): Boolean {
            return gestureTipShown
        }

        fun setGestureTipShown(value: Boolean) {
            gestureTipShown = value
        }
    }

    /**
     * Backing list passed to the adapter when it is created; later content arrives only through
     * mAdapter.update.
     */
    private val dataList = Variant.newList()

    /**
     * Assigned in initViews, which init always runs, so it is set before any caller can reach
     * updateSmallVideos.
     */
    lateinit var mAdapter: BaseListAdapter<Variant>

    /**
     * Walks up the parent chain until it finds the ViewGroup with the inMeetingVideosRecyclerView
     * id. Read it only while this view is nested inside that recycler; otherwise a cast fails once
     * the walk reaches a non-ViewGroup parent.
     */
    private val videoRecycler: InMeetingVideosRecyclerView
        get() {
            var p = parent as ViewGroup
            while (p.id != R.id.inMeetingVideosRecyclerView) {
                p = p.parent as ViewGroup
            }
            return p as InMeetingVideosRecyclerView
        }

    /**
     * True when the screen-share image is neither larger than the widget nor flagged as zoomed in;
     * the gesture listeners use it to decide whether to stop ancestors from stealing touches.
     */
    private val isFitted: Boolean get() {
        return !isDisplayOversized && !isZoomedIn
    }

    private var topBar: View? = null

    /**
     * Looks up the top bar from the root view once and caches it; a null result is not cached, so
     * the lookup is repeated on the next call.
     */
    private fun getTopBar() = topBar ?: rootView.findViewById<View>(R.id.rlInMeetingTop).also { topBar = it }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so the layout listener only runs while
        // attached.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()
    }

    /**
     * Fills the big tile's overlay from the item: language remark, nickname, host badge, mic
     * animator and network icon. It finishes by reapplying the last master-status visibility so a
     * rebind keeps what the view model reported.
     */
    private fun updateBigViewInfo(item: Variant.Map) {
        // 同传用户名展示
        if (item.getBoolean("is_simultaneous")) {
            findViewById<TextView>(R.id.tvBigViewUserLangType).text = item.getString("remark")
            findViewById<TextView>(R.id.tvBigViewUserLangType).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvBigViewUserLangType).visibility = View.GONE
        }

        findViewById<TextView>(R.id.bigViewUsername).text = item.getString("nickname")
        findViewById<ImageView>(R.id.tv_master_host_icon).visibility = if (item.getBoolean("host")) View.VISIBLE else View.GONE
        // The branch below decides the badge's final visibility and icon; co_host takes precedence
        // over host when both are true.
        if (item.getBoolean("co_host")) {
            findViewById<ImageView>(R.id.tv_master_host_icon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.tv_master_host_icon).setImageResource(R.drawable.vedio_icon_cohost_l_default)
        } else if (item.getBoolean("host")) {
            findViewById<ImageView>(R.id.tv_master_host_icon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.tv_master_host_icon).setImageResource(R.drawable.vedio_icon_host_l_default)
        } else {
            findViewById<ImageView>(R.id.tv_master_host_icon).visibility = View.GONE
        }
        // The mic animator gets its drawables before its user, and it is shown only when the user
        // has an audio input device.
        if (item.getBoolean("has_audio_in_device")) {
            findViewById<MicAnimatorView>(R.id.master_mic_state_on).visibility = View.VISIBLE
            findViewById<MicAnimatorView>(R.id.master_mic_state_on).setMAudioDrawables(MicAnimatorView.MicDrawables.get())
            findViewById<MicAnimatorView>(R.id.master_mic_state_on).setUser(item)
        } else {
            findViewById<MicAnimatorView>(R.id.master_mic_state_on).visibility = View.GONE
        }
        // Values 1 to 4 pick the great, normal, bad and disconnect icons; any other value,
        // including a missing key read as 0, hides the icon.
        when (item.getInt("network_display_state_video")) {
            1 -> {
                findViewById<ImageView>(R.id.ivInMeetingNetworkQuality).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivInMeetingNetworkQuality)
                    .setImageResource(R.drawable.network_quality_signal_great)
            }
            2 -> {
                findViewById<ImageView>(R.id.ivInMeetingNetworkQuality).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivInMeetingNetworkQuality)
                    .setImageResource(R.drawable.network_quality_signal_normal)
            }
            3 -> {
                findViewById<ImageView>(R.id.ivInMeetingNetworkQuality).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivInMeetingNetworkQuality)
                    .setImageResource(R.drawable.network_quality_signal_bad)
            }
            4 -> {
                findViewById<ImageView>(R.id.ivInMeetingNetworkQuality).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivInMeetingNetworkQuality)
                    .setImageResource(R.drawable.network_quality_signal_disconnect)
            }
            else -> {
                findViewById<ImageView>(R.id.ivInMeetingNetworkQuality).visibility = View.GONE
            }
        }
        onMasterInfoChanged(isMasterVisible)
    }

    /**
     * Stores the pause flag that isDisplayOversized and isScreenShareActive read, so a paused
     * share stops honouring zoom and pan gestures. It also hides the gesture tip and switches the
     * mask between its paused and default background colours.
     */
    override fun setPauseState(isScreenPause: Boolean, pauseText: String) {
        isScreenPaused = isScreenPause
        findViewById<TextView>(R.id.inMeetingScreenPauseText)?.text = pauseText
        findViewById<RelativeLayout>(R.id.inMeetingScreenPauseMask)?.visibility =
            if (isScreenPause) View.VISIBLE else View.GONE
        if (isScreenPause) {
            toggleGestureTip(false)
            findViewById<RelativeLayout>(R.id.inMeetingScreenPauseMask)
                ?.setBackgroundColor(resources.getColor(R.color.in_meeting_screen_pause_mask_bg))
        } else {
            findViewById<RelativeLayout>(R.id.inMeetingScreenPauseMask)
                ?.setBackgroundColor(resources.getColor(R.color.in_meeting_screen_pause_default_mask_bg))
        }
    }

    /**
     * Run once from init after the layout is inflated. It wires the small-video strip, the click
     * and landscape-toggle buttons, and the touch pipeline of the large video view.
     */
    fun initViews() {
        findViewById<SmallVideoRecyclerView>(R.id.rvSmallListVideo).apply {
            // Keeps up to five off-screen small cells alive instead of rebinding them.
            itemViewCacheSize = 5
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mAdapter = object : BaseViewHolderAdapter<Variant>(dataList) {
                override fun createViewHolder(
                    inflater: BaseViewHolderAdapter.ViewInflater, viewType: Int
                ): BaseViewHolder<Variant> {
                    return VideoItemViewHolder(
                        inflater.inflate(R.layout.in_meeting_video_speaker_small_cell)
                    )
                }
            }
            adapter = mAdapter
            // A click anywhere on the strip is handed to the enclosing videos recycler.
            setClickListener(OnClickListener {
                videoRecycler.onSmallVideoClick()
            })
        }

        setOnClickListener {
            EventBus.getDefault().post(SingleTapEvent())
        }

        findViewById<ImageView>(R.id.ivToggleLandscape).setOnClickListener {
            videoRecycler.resetLayout()
        }

        // The GestureDetector was already built with this listener; this call registers it again
        // as the double-tap listener so onDoubleTap and onSingleTapConfirmed fire.
        gestureDetector.setOnDoubleTapListener(gestureListener)
        val watermarkVideoView = findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView)
        // For screen items, every non-move action posts HidePanelEvent, and any touch dismisses
        // the gesture tip. Both detectors see every event: the scale detector is called first, so
        // the OR never skips it, and the listener reports the event handled if either detector
        // does.
        watermarkVideoView.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (isScreenItem) {
                    if (event.actionMasked != MotionEvent.ACTION_MOVE) {
                        EventBus.getDefault().post(HidePanelEvent())
                    }
                }
                toggleGestureTip(false)
                // Compares the raw action, so after a drag only a full UP or CANCEL snaps the
                // image back inside the widget edges through clampDisplayPosition.
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    if (isDragging) {
                        isDragging = false
                        clampDisplayPosition()
                    }
                }

                var detectHandled = gestureDetector.onTouchEvent(event)
                detectHandled = scaleGestureDetector.onTouchEvent(event) || detectHandled

                // 手指个数
                // 目前缩放图片只支持两只手指
                val pointCount = event.pointerCount
                // Runs after the detectors for this event, so startTouchPoints holds these
                // positions when onScale handles the next event. Only a two-finger pinch on a
                // screen item is recorded, keyed by pointer id.
                if (isScreenItem && scaleGestureDetector.isInProgress && pointCount == 2) {
                    for (i in 0 until pointCount) {
                        val x = event.getX(i)
                        val y = event.getY(i)
                        val pointId = event.getPointerId(i)
                        startTouchPoints[pointId] = PointF(x, y)
                    }
                }
                return detectHandled
            }

        })
        findViewById<TextView>(R.id.inMeetingScreenPauseText)?.text = ""
        findViewById<RelativeLayout>(R.id.inMeetingScreenPauseMask)?.visibility = View.GONE
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // A user passed to bindUser before the view model was attached is applied now, then
        // cleared so it is not applied twice.
        pendingUser?.also {
            setUser(it.variant)
            pendingUser = null
        }
        // Registration must alternate with the unregister in onViewModelDetached; EventBus throws
        // if the same subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        EventBus.getDefault().unregister(this)
        super.onViewModelDetached()
    }

    /**
     * Immersive mode hides the small strip and, only while corner buttons are enabled, the corner
     * buttons too; normal mode shows them again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImmersiveModeChanged(event: ImmersiveModeEvent) {
        val visible = event.isNormal
        smallListVisibility.visible = visible
        if (enableCornerButtons) {
            cornerButtonsVisibility.visible = visible
        }
    }

    /**
     * Sticky, so registration delivers the last posted event and the button matches the current
     * state even if the event came before attach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onToggleLandscapeVisibleChanged(event: ToggleLandscapeViewEvent) {
        findViewById<ImageView>(R.id.ivToggleLandscape).isVisible =
            event.isVisible
    }

    /**
     * Also sticky; the icon shows the orientation the button would switch to, based on whether the
     * last event reported landscape.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onToggleLandscapeChanged(event: LandscapeEvent) {
        findViewById<ImageView>(R.id.ivToggleLandscape).setImageResource(
            if (event.isLandscape) R.drawable.video_landscape_vert else R.drawable.video_landscape_horiz
        )
    }

    private var pendingUser: Variant.Map? = null
    /**
     * Empty maps are ignored. Without an attached view model the user is kept in pendingUser and
     * applied in onViewModelAttached, and a later call before attach replaces it.
     */
    fun bindUser(user: Variant.Map) {
        if (user.isNotEmpty()) {
            if (isViewModelAttached) {
                setUser(user.variant)
            } else {
                pendingUser = user
            }
        }
    }

    fun updateSmallVideos(list: Variant.List) {
        // Updates the strip with the default diff policy instead of replacing dataList wholesale.
        mAdapter.update(list, ListDiffHelper.DiffPolicy.createDefault())
    }

    private fun loadWatermark(watermarkId:String, type: Int) {
        findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).setWatermark(watermarkId, type)
    }

    /**
     * Binds the large tile. A watermark_id marks the activity window FLAG_SECURE, which blocks
     * screenshots and screen recording of the whole window, and loads the watermark; without one,
     * both are cleared. With video_stream the GL view is shown and tagged with the stream id;
     * otherwise it is destroyed and the avatar is shown. After that come the loading spinner, the
     * phone-call cover, the info overlay and the pause state.
     */
    override fun bindItem(item: Variant.Map) {

        val enable = item.getBoolean("video_stream")
        isScreenItem = item.getBoolean("is_screen_item")
        if (item.has("watermark_id")) {
            findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).getGLSingleVideoViewMayNull().apply {
                if ("publish_release" != "publish_release") {
                    WeMeetLog.d("Log", "streamID:${item.getString("stream_id")} viewID:${this?.viewId} watermark id:${item.getString("watermark_id")}")
                }
            }
            context.getActivity().also {
                it?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            loadWatermark(item.getString("watermark_id"), item.getInt("watermark_type"))
        }else
        {
            context.getActivity().also {
                it?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            loadWatermark("", 0)

        }
        if ("publish_release" != "publish_release")
        {
            WeMeetLog.d("Log", "has video:$enable")
        }
        if (enable) {
            // Creates the single video view if needed, unlike getGLSingleVideoViewMayNull used
            // above, and reapplies the stored mirror setting on every bind.
            val glView = findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).getGLSingleVideoView()
            glView.videoView.setMirrorHorizontal(mirrorHorizontal)
            val oldViewId = glView.viewId
            glView.viewId = item.getString("stream_id")
            // A different stream id means different content, so any zoom state from the previous
            // stream is dropped.
            if (oldViewId != glView.viewId) {
                _isZoomedIn = false
            }
            WeMeetLog.i("Log","view_id_ ${glView.hashCode()} ${glView.viewId}")
            glView.contentDescription = glView.viewId
            glView.videoView.setBackgroundColor(getGLViewBackgroundColor())
            // This listener's onImageSizeChange is what later supplies the source resolution and
            // starts the fit-and-zoom layout.
            findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).setVideoViewEvent(videoEventListener)
            findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).visibility = VISIBLE
            findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).showSingleVideoView()
            findViewById<AvatarView>(R.id.ivBigViewAvatar).visibility = GONE

            background = null
            // A pic_in_pic_stream key binds a portrait overlay stream for the item's user_id on
            // top of the main video.
            if (item.has("pic_in_pic_stream")) {
                findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).bindPortraitVideo(item.getString("user_id"),
                    item.getString("pic_in_pic_stream"))
            }
        } else {
            _isZoomedIn = false
            findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).visibility = GONE
            findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).destroySingleVideoView()
            findViewById<AvatarView>(R.id.ivBigViewAvatar).visibility = VISIBLE
            findViewById<AvatarView>(R.id.ivBigViewAvatar).bind(item)
            setBackgroundResource(R.color.wm_bg_dark)
        }
        // The spinner shows only while video is enabled but the stream is not yet active; for
        // example video_stream true with stream_active false shows it, and any other combination
        // hides it.
        findViewById<FrameLayout>(R.id.flLoadingProgress).visibility = if(!enable || item.getBoolean("stream_active")) GONE else VISIBLE
        findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).setPortraitVideoShowState(item.getBoolean("stream_active"))

        val isPhoneCalling = item.getBoolean("is_phone_calling")
        findViewById<TextView>(R.id.inMeetingVideoPhoneCallingText).isVisible = isPhoneCalling
        findViewById<TextView>(R.id.inMeetingVideoPhoneCallingText).text =
            if (!isPhoneCalling) "" else item.getString("phone_calling_text")
        findViewById<FrameLayout>(R.id.inMeetingVideoAvatarCover).isVisible = isPhoneCalling
        WeMeetLog.i("Log","big_view = $item")
        updateBigViewInfo(item)
        // A missing pause_text key becomes an empty string, so the pause text never keeps an
        // earlier item's value.
        setPauseState(item.getBoolean("is_screen_pause"), if (item.has("pause_text")) item.getString("pause_text") else "")
    }


    override val viewItemType: Int
        get() = 2

    /**
     * Detector scaleFactor seen on the previous onScale call; onScaleBegin resets it to 1 so each
     * pinch starts fresh.
     */
    private var scaleFactor = 0f
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Returns true so the detector keeps delivering scroll and double-tap events. When the
        // image is zoomed or oversized, ancestors are asked not to intercept, so panning does not
        // scroll the outer list.
        override fun onDown(e: MotionEvent?): Boolean {
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log","onDown")
            }
            if (!isFitted) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            return true
        }

        // Camera tiles forward a double tap to the recycler. For an active screen share, the zoom
        // flag is first recomputed from the real size, so pinch and pan states count too.
        // Oversized goes back to fitted; fitted jumps to the 4x maximum around the tap point. For
        // example, fitted width 1000 at left 0 and a tap at x 300: the scale is 4, so left becomes
        // 300 - 300 * 4 = -900 and the width 4000.
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log","onDoubleTap x = ${e?.x} y = ${e?.y}")
            }
            if (!isScreenItem) {
                videoRecycler.onBigViewDoubleClick()
                return true
            } else if (isScreenShareActive && e != null) {
                if ("publish_release" != "publish_release") {
                    WeMeetLog.d("Log","before: $_isZoomedIn")
                }
                _isZoomedIn =
                    displayWidth > widgetWidth || displayHeight > widgetHeight
                if (_isZoomedIn) {
                    _isZoomedIn = false
                    adaptImageToWidget()
                } else {
                    _isZoomedIn = true
                    setDisplayRect(
                        maxDisplayWidth.toFloat(), maxDisplayHeight.toFloat(), e.x, e.y
                    )
                    // 双指缩放和单指拖动后可能出现未缩放至最大或拖动到出现黑色边框的大小
                    clampDisplayPosition()
                }
                return super.onDoubleTap(e)
            }
            return super.onDoubleTap(e)
        }

        // Pans only while the image is larger than the widget, and only along axes where it
        // overflows. distanceX is the previous minus the current position, so subtracting it moves
        // the content with the finger. isDragging makes the next UP or CANCEL clamp the edges.
        override fun onScroll(
            e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float
        ): Boolean {
            if (!isDisplayOversized) return super.onScroll(e1, e2, distanceX, distanceY)
            isDragging = true
            if (displayWidth > widgetWidth) {
                displayLeft -= distanceX.toInt()
            }
            if (displayHeight > widgetHeight) {
                displayTop -= distanceY.toInt()
            }
            applyVideoLayout()
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        // Fires only once the detector has ruled out a double tap, so a double tap never also
        // posts a single tap.
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log","onSingleTapConfirmed")
            }
            EventBus.getDefault().post(SingleTapEvent())
            return super.onSingleTapConfirmed(e)
        }
    }

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        // Pinch zoom runs only for an unpaused screen share; otherwise isScaling stays unchanged
        // and the default result is returned.
        override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
            if (!isScreenShareActive) return super.onScaleBegin(detector)
            if (!isFitted) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log","onScaleBegin")
            }
            isScaling = true
            scaleFactor = 1f
            return super.onScaleBegin(detector)
        }

        // At the end of a pinch, clampZoom brings the size back into the 1x to 4x range around the
        // final focus, and both pointer maps are cleared so the next pinch starts without stale
        // positions.
        override fun onScaleEnd(detector: ScaleGestureDetector?) {
            if (!isScreenShareActive || detector == null) {
                super.onScaleEnd(detector)
                return
            }
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log","onScaleEnd")
            }
            clampZoom(detector.focusX, detector.focusY)
            isScaling = false
            startTouchPoints.clear()
            currentTouchPoints.clear()
            super.onScaleEnd(detector)
        }

        // Step ratio = 1 + (detector.scaleFactor - previous value), with a shrinking difference
        // doubled. For example, previous 1.0 and detector 1.05 gives 1.05; detector 0.97 gives
        // -0.03, doubled to -0.06, so 0.94. A step is skipped if the new width would pass 128x or
        // fall under 0.5x the fitted width. With fitted width 1000, display 600 times 0.8 is 480,
        // under 500, so that step is ignored.
        override fun onScale(detector: ScaleGestureDetector?): Boolean {
            if (!isScreenShareActive || detector == null) return super.onScale(detector)
            var realScaleFactor = detector.scaleFactor - scaleFactor
            realScaleFactor = if (realScaleFactor > 0) realScaleFactor else realScaleFactor * 2
            realScaleFactor += 1
            scaleFactor = detector.scaleFactor
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log","onScale realScale = $realScaleFactor")
            }

            // 缩放情况检查
            // 1. 是否过大
            if ((realScaleFactor * displayWidth).toInt() > maxEdgeWidth) {
                if ("publish_release" != "publish_release") {
                    WeMeetLog.d("Log","onScale too big")
                }
                return super.onScale(detector)
            }
            // 2. 是否过小
            if ((realScaleFactor * displayWidth).toInt() < minEdgeWidth) {
                if ("publish_release" != "publish_release") {
                    WeMeetLog.d("Log","onScale too small")
                }
                return super.onScale(detector)
            }
            // 3. 根据手指变化来确定缩放点
            if (currentTouchPoints.isNotEmpty() && startTouchPoints.isNotEmpty()) {
                if (currentTouchPoints.size == startTouchPoints.size) {
                    for (entry in startTouchPoints.entries) {
                        if (entry.value.x == currentTouchPoints[entry.key]?.x && entry.value.y == currentTouchPoints[entry.key]?.y) {
                            zoomAround(realScaleFactor, entry.value.x, entry.value.y)
                            // 以最后两个点作为缩放点
                            currentTouchPoints.putAll(startTouchPoints)
                            return super.onScale(detector)
                        }
                    }
                }
            }
            // 4. 未满足条件则以两根手指中心点为缩放点
            zoomAround(realScaleFactor, detector.focusX, detector.focusY)
            currentTouchPoints.putAll(startTouchPoints)
            return super.onScale(detector)
        }
    }
    /**
     * Both detectors are built here, before the init block near the end of the class, which relies
     * on them already existing when initViews runs.
     */
    private var gestureDetector = GestureDetector(ctx, gestureListener)
    private var scaleGestureDetector = ScaleGestureDetector(ctx, scaleListener)

    private var isScreenItem = false // 标记当前设置是否是屏幕共享的宫格
    private var isScreenPaused = false // 屏幕是否暂停中

    // 判断当前缩放情况是否是可缩小到原始大小的情况（表现为：1.已放大2.已平移）
    val isDisplayOversized: Boolean
        get() {
            // False for camera tiles and while paused, so onScroll ignores drags then even if the
            // rectangle is large.
            return isScreenItem && !isScreenPaused && (displayWidth > widgetWidth || displayHeight > widgetHeight)
        }
    /**
     * Gate shared by the scale listener and double-tap zoom: screen-share tile and not paused.
     */
    private val isScreenShareActive: Boolean get() = isScreenItem && !isScreenPaused

    /**
     * The stored zoom flag only counts for screen items; camera tiles always report false.
     */
    val isZoomedIn: Boolean
        get() = isScreenItem && _isZoomedIn

    // 主屏幕的控件尺寸
    private var widgetWidth = 0
    private var widgetHeight = 0
    // 主屏幕的视频源分辨率
    private var videoSrcWidth = 0
    private var videoSrcHeight = 0
    // 当前视频的显示位置与详细尺寸
    private var displayWidth = 0
    /**
     * The rectangle is in widget pixels; left and top go negative when the zoomed image extends
     * past the widget's left or top edge.
     */
    private var displayHeight = 0
    private var displayTop = 0
    private var displayLeft = 0
    // 最大显示尺寸
    private var maxDisplayWidth = 0
    /**
     * calcDisplaySize sets all limit fields as multiples of the fitted size: 4x for the maximum
     * display, 128x for the maximum edge, 1x for the minimum display and 0.5x for the minimum
     * edge.
     */
    private var maxDisplayHeight = 0
    // 最大边界尺寸
    private var maxEdgeWidth = 0
    private var maxEdgeHeight = 0
    // 最小尺寸（通常是等比缩放到完整显示视频的尺寸）
    private var minDisplayWidth = 0
    private var minDisplayHeight = 0
    // 最小边界尺寸
    private var minEdgeWidth = 0
    private var minEdgeHeight = 0

    // 图片是否在拖动中
    private var isDragging = false
    // 图片是否在缩放
    private var isScaling = false
    // 是否处于放大状态
    private var _isZoomedIn = false

    /**
     * The initial true does not run the setter, so the layout's own visibility for the corner
     * buttons stands until the first assignment; the flag also gates corner-button handling in
     * onImmersiveModeChanged.
     */
    var enableCornerButtons: Boolean = true

    set(value) {
        field = value
        findViewById<LinearLayout>(R.id.llCornerButtons).visibility =
             if (value) VISIBLE else GONE

    }

    /**
     * Fitted width divided by source width from the last calcDisplaySize, sent to the view model
     * as video_first_src_scale.
     */
    private var firstSrcScale = 0.0
    /**
     * Posted so it runs after the current event or layout pass. It resets the rectangle to the
     * fitted size and centres it; for example, a 1080x2000 widget with a fitted 1080x608 image
     * gives left 0 and top (2000 - 608) / 2 = 696.
     */
    private fun adaptImageToWidget() {
        post {
            val result = calcDisplaySize()
            displayWidth = result.width
            displayHeight = result.height
            // 居中对齐
            displayTop = (widgetHeight - displayHeight) / 2
            displayLeft = (widgetWidth - displayWidth) / 2
            WeMeetLog.i("Log","adaptMainVideoImageToWidget\n" +
                    "mMainVideoDisplayWidth = $displayWidth mMainVideoDisplayHeight = $displayHeight\n" +
                    "mMainVideoDisplayLeft = $displayLeft mMainVideoDisplayTop = $displayTop"
            )
            applyVideoLayout()
        }
    }

    /**
     * Returns the fitted size and, as a side effect, refreshes every limit field, so it must run
     * before clampZoom or applyVideoLayout read them. Screen items are fitted whole while keeping
     * the aspect ratio. For example, a 1080x1920 widget (ratio 0.5625) and a 1920x1080 source
     * (ratio about 1.78) take the else branch: width 1080, height 1080 / 1.78, about 607.
     */
    private fun calcDisplaySize(): ItemSize {
        val resultSize = ItemSize(0, 0)
        WeMeetLog.i("Log","calcMainVideoImageAdaptToWidgetSize\n" +
                "mMainVideoWidgetWidth = $widgetWidth mMainVideoWidgetHeight = $widgetHeight\n" +
                "mMainVideoSrcWidth = $videoSrcWidth mMainVideoSrcHeight = $videoSrcHeight"
        )
        if (isScreenItem) {
            // 屏幕共享宫格需满足原始尺寸比例完整显示原则
            val controlWitdh = widgetWidth
            val controlHeight = widgetHeight
            val sourceScale = videoSrcWidth.toFloat() / videoSrcHeight
            val widgetScale = controlWitdh.toFloat() / controlHeight
            if (widgetScale > sourceScale) {
                // 高度跟控件保持一致
                resultSize.height = controlHeight
                resultSize.width = (controlHeight * sourceScale).toInt()
            } else {
                // 宽度跟控件一致
                resultSize.width = controlWitdh
                resultSize.height = (controlWitdh / sourceScale).toInt()
            }
        } else {
            VideoSizeUtils.adaptImageToWidget(
                videoSrcWidth,
                videoSrcHeight,
                widgetWidth,
                widgetHeight,
                resultSize
            )
        }
        // Skipped while the source width is still 0, so firstSrcScale keeps its previous value
        // instead of dividing by zero.
        if (videoSrcWidth > 0) {
            firstSrcScale = resultSize.width.toDouble() / videoSrcWidth
        }
        // 计算最大显示尺寸（适配图片）
        maxDisplayWidth = (resultSize.width * 4.0f).toInt()
        maxDisplayHeight = (resultSize.height * 4.0f).toInt()

        // 计算最大边界尺寸（考虑缩放比例）
        maxEdgeWidth = (resultSize.width * 128.0f).toInt()
        maxEdgeHeight = (resultSize.height * 128.0f).toInt()
        // 最小尺寸设为当前尺寸
        minDisplayWidth = (resultSize.width * 1.0f).toInt()
        minDisplayHeight = (resultSize.height * 1.0f).toInt()

        // 计算最小边界尺寸（考虑缩放比例）
        minEdgeWidth = (resultSize.width * 0.5f).toInt()
        minEdgeHeight = (resultSize.height * 0.5f).toInt()
        WeMeetLog.i("Log","calcMainVideoImageAdaptToWidgetSize\n" +
                "resultSize.width = ${resultSize.width} resultSize.height = ${resultSize.height}\n" +
                "mMainVideoDisplayMaxWidth = $maxDisplayWidth mMainVideoDisplayMaxHeight = $maxDisplayHeight\n" +
                "mMainVideoDisplayMaxEdgeWidth = $maxEdgeWidth mMainVideoDisplayMaxEdgeHeight = $maxEdgeHeight\n" +
                "mMainVideoDisplayMinWidth = $minDisplayWidth mMainVideoDisplayMinHeight = $minDisplayHeight\n" +
                "mMainVideoDisplayMinEdgeWidth = $minEdgeWidth mMainVideoDisplayMinEdgeHeight = $minEdgeHeight")
        return resultSize
    }

    /**
     * For an image larger than the widget, pulls it so that no edge shows a gap; an axis where the
     * image is smaller is centred instead. For example, widget 1000, width 4000 and left -3200:
     * the right edge 800 is short of 1000, so left becomes -3000. A zero size returns before any
     * layout.
     */
    private fun clampDisplayPosition() {
        // 获取当前显示的宽高
        val imageWidth = displayWidth
        val imageHeight = displayHeight
        var bottomRightX: Int = widgetWidth + 0 // 控件边界
        var bottomRightY: Int = widgetHeight + 0 // 控件边界

        if (imageHeight == 0 || imageWidth == 0) {
            return
        }

        // 检查左边界
        if (displayLeft > 0) {
            displayLeft = 0
        }
        // 检查上边界
        if (displayTop > 0) {
            displayTop = 0
        }
        // 检查右边界
        if (displayLeft + imageWidth < bottomRightX) {
            displayLeft = bottomRightX - imageWidth
        }
        // 检查下边界
        if (displayTop + imageHeight < bottomRightY) {
            displayTop = bottomRightY - imageHeight
        }
        //允许缩小情况下，宽高小于边界时，居中处理
        if (displayWidth < widgetWidth) displayLeft = (widgetWidth - displayWidth) / 2
        if (displayHeight < widgetHeight) displayTop = (widgetHeight - displayHeight) / 2
        applyVideoLayout()
    }

    /**
     * Compares widths only. Wider than 4x snaps to the maximum around the focus; narrower than
     * fitted resets to the centred fitted layout, which is posted and so applies later.
     */
    private fun clampZoom(focusX: Float, focusY: Float) {
        // 检查缩放是否过大
        if (displayWidth > maxDisplayWidth) {
            setDisplayRect(maxDisplayWidth.toFloat(), maxDisplayHeight.toFloat(), focusX, focusY)
        } else if (displayWidth < minDisplayWidth) {// 检查缩放是否过小
            _isZoomedIn = false
            adaptImageToWidget()
        }
    }

    /**
     * Rounds left and top to even values toward zero and right and bottom up to even. For example,
     * left -901 becomes -900, and left 3 with width 1000 gives right 1004. FIT_XY stretches the
     * frame to exactly these bounds, the portrait overlay follows with scale displayWidth /
     * minDisplayWidth, and the new geometry is reported.
     */
    private fun applyVideoLayout() {
        var left = displayLeft.let { it / 2 * 2 }
        var top = displayTop.let { it / 2 * 2 }
        var right = (displayLeft + displayWidth + 2 - 1) / 2 * 2
        var bottom = (displayTop + displayHeight + 2 - 1) / 2 * 2
        findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).setVideoBounds(
            left,
            top,
            right,
            bottom
        )

        val videoView = findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).getGLSingleVideoView()
        videoView.videoView.scaleType = ImageView.ScaleType.FIT_XY
        videoView.videoView.requestLayout()
        if (displayWidth > 0) {
            findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).setPortraitVideoBounds(
                displayWidth,
                displayHeight,
                left,
                top,
                displayWidth.toFloat() / minDisplayWidth,
                minDisplayWidth,
                minDisplayHeight
            )
        }
        reportDisplayInfo()
    }

    /**
     * Scales about a fixed screen point, so the content under the focus stays in place. For
     * example, left 0, width 1000, focus 400 and scale 1.5 give left 400 - 400 * 1.5 = -200 and
     * width 1500, and the point that was at 400 is still at 400.
     */
    private fun zoomAround(scale: Float, focusX: Float, focusY: Float) {
        val xFactor = focusX - displayLeft.toFloat()
        val yFactor = focusY - displayTop.toFloat()
        displayLeft = (focusX - xFactor * scale).toInt()
        displayTop = (focusY - yFactor * scale).toInt()
        displayWidth = (displayWidth * scale).toInt()
        displayHeight = (displayHeight * scale).toInt()
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log","\n" +
                    "mMainVideoDisplayWidth = $displayWidth mMainVideoDisplayHeight = $displayHeight\n" +
                    "mMainVideoDisplayLeft = $displayLeft mMainVideoDisplayTop = $displayTop")
        }
        applyVideoLayout()
    }

    /**
     * Like zoomAround, but takes a target size; the scale is taken from the width alone and the
     * height is set directly to the target.
     */
    private fun setDisplayRect(targetWidth: Float, targetHeight: Float, focusX: Float, focusY: Float) {
        val scale = targetWidth / displayWidth.toFloat()
        val xFactor = focusX - displayLeft.toFloat()
        val yFactor = focusY - displayTop.toFloat()
        displayLeft = (focusX - xFactor * scale).toInt()
        displayTop = (focusY - yFactor * scale).toInt()
        displayWidth = targetWidth.toInt()
        displayHeight = targetHeight.toInt()
        WeMeetLog.i("Log","\n" +
                "mMainVideoDisplayWidth = $displayWidth mMainVideoDisplayHeight = $displayHeight\n" +
                "mMainVideoDisplayLeft = $displayLeft mMainVideoDisplayTop = $displayTop")
        applyVideoLayout()
    }

    /**
     * Runs on every layout pass. Inside run, height, paddingTop and visibility belong to the top
     * bar. While the bar is visible and the user has not moved the strip, the strip is placed the
     * bar's padding plus a margin from the top. The offset is stored for onConfigurationChanged;
     * for example padding 60, margin 16 and height 200 give 76 - 140 = -64.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        getTopBar()?.run {

            if (visibility != View.VISIBLE)
                return@run

            if (this@InMeetingVideosSpeakerView.findViewById<SmallVideoRecyclerView>(R.id.rvSmallListVideo)
                    .isMoved()
            ) {
                return@run
            }

            val spaceHeight = paddingTop +
                    this@InMeetingVideosSpeakerView.resources.getDimensionPixelOffset(R.dimen.in_meeting_speaker_small_video_margin_top)
            if (spaceHeight != this@InMeetingVideosSpeakerView.findViewById<SmallVideoRecyclerView>(R.id.rvSmallListVideo).top) {
                ViewHelper.setTop(this@InMeetingVideosSpeakerView.findViewById<SmallVideoRecyclerView>(R.id.rvSmallListVideo), spaceHeight)
            }
            SmallVideoRecyclerView.topOffset = spaceHeight - (height - paddingTop)
        }

        // Reacts only to a real size change of the GL view. A flip between landscape and portrait
        // resets to fitted. Otherwise limits are recomputed and zoom and position are clamped
        // around the centre, so a zoom survives resizes that keep the orientation.
        findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).getGLSingleVideoViewMayNull()?.
        apply {
            if(widgetWidth != width || widgetHeight != height) {
                val spaceForLandscape = widgetWidth > widgetHeight
                val currLandscape = width > height

                widgetWidth = width
                widgetHeight = height

                if (currLandscape != spaceForLandscape) {
                    adaptImageToWidget()
                } else {
                    calcDisplaySize()
                    clampZoom(widgetWidth / 2.0f, widgetHeight / 2.0f)
                    clampDisplayPosition()
                }
            }
        }
    }

    /**
     * Defaults to mirrored; bindItem and setMirror apply it to the video view.
     */
    private var mirrorHorizontal = true
    /**
     * Keyed by pointer id; LinkedHashMap keeps insertion order, so the pivot search in onScale
     * visits fingers in the order they were recorded.
     */
    private val startTouchPoints: MutableMap<Int, PointF> = LinkedHashMap()
    private val currentTouchPoints: MutableMap<Int, PointF> = LinkedHashMap()

    private val videoEventListener = object : GLVideoView.VideoViewEvent {
        // A new source resolution rebuilds the layout: the widget size is read back from the
        // watermark view, the source size is stored, the image is refitted and centred, and the
        // one-time gesture tip is offered.
        override fun onImageSizeChange(view: GLVideoView, width: Int, height: Int) {
            WeMeetLog.i("Log","onImageSizeChange width: $width, height $height")
            widgetWidth = findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).getVideoWidth()
            widgetHeight = findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).getVideoHeight()
            videoSrcWidth = width
            videoSrcHeight = height
            adaptImageToWidget()
            toggleGestureTip(true)
        }

        override fun onDrawBegin(view: GLVideoView) {
        }

        override fun onDrawEnd(view: GLVideoView) {
        }
    }

    /**
     * Both controllers are assigned in init; the small-strip controller is driven by
     * immersive-mode events and the corner one only while corner buttons are enabled.
     */
    private val cornerButtonsVisibility: ImmersiveVisibilityController
    private val smallListVisibility: ImmersiveVisibilityController

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block has to
     * stay below the detectors, listeners and touch maps that initViews and the controllers use.
     */
    init {
        View.inflate(context, R.layout.in_meeting_videos_speaker_layout, this)
        initViews()

        // The offset lambda reads the top bar's own height and padding: the full height in
        // landscape, height minus padding in portrait. It yields 0 when the bar is missing or the
        // user has moved the strip.
        smallListVisibility = ImmersiveVisibilityController(
            VisibilityTarget(
                findViewById(R.id.rvSmallListVideo),
                direction = 0
            ) {
                (getTopBar()
                    ?.takeIf { !findViewById<SmallVideoRecyclerView>(R.id.rvSmallListVideo).isMoved() }
                    ?.run {
                        if (this@InMeetingVideosSpeakerView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                            height
                        else
                            height - paddingTop
                    })
                    ?: 0
            }
        )

        cornerButtonsVisibility = ImmersiveVisibilityController(
            VisibilityTarget(
                findViewById(R.id.llCornerButtons),
                direction = 1,
                includeStatusBarHeight = true
            ) {
                context.resources.getDimensionPixelOffset(
                    R.dimen.in_meeting_landscape_btn_margin_bottom
                )
            }
        )
    }

    // 双击屏幕共享缩放提示
    private var gestureTipToast: DialogToast? = null

    /**
     * Stored for later binds and applied right away only if a video view already exists; no view
     * is created here.
     */
    override fun setMirror(mirror: Boolean) {
        mirrorHorizontal = mirror
        findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).getGLSingleVideoViewMayNull()?.videoView?.apply {
            setMirrorHorizontal(mirror)
        }
    }

    /**
     * Transparent only when the user map has video_stream set to true; a missing key counts as no
     * video and gets dark grey.
     */
    private fun applyBackground(item: View?, user: Variant.Map?) {
        if (item == null || user == null)
            return

        item.setBackgroundColor(
            if (user.has("video_stream") && user.getBoolean("video_stream"))
                Color.TRANSPARENT
            else
                Color.DKGRAY
        )
    }

    /**
     * Rebuilds the strip's layout params: right-aligned, with a fixed top margin in landscape and,
     * in portrait, the offset last stored by the layout listener. Clearing the moved flag and the
     * translation discards any position the user dragged the strip to.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        val topMargin = resources.getDimensionPixelSize(R.dimen.in_meeting_top_panel_video_master_status_margin_top)
        val lp = findViewById<LinearLayout>(R.id.tvVideoMasterStatusView).layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = topMargin

        val smallViewLP = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        smallViewLP.rightMargin = resources.getDimensionPixelSize(R.dimen.in_meeting_speaker_small_video_margin)
        smallViewLP.topMargin = if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resources.getDimensionPixelSize(R.dimen.in_meeting_speaker_small_video_margin)
        } else {
            SmallVideoRecyclerView.topOffset
        }
        smallViewLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        findViewById<SmallVideoRecyclerView>(R.id.rvSmallListVideo).setMoved(false)
        findViewById<SmallVideoRecyclerView>(R.id.rvSmallListVideo).layoutParams = smallViewLP
        findViewById<SmallVideoRecyclerView>(R.id.rvSmallListVideo).translationY = 0f
    }

    @VMProperty(name = 240036)
    fun onMasterInfoChanged(visible: Boolean) {
        // Stored as well as applied, so updateBigViewInfo can restore it after each bind.
        isMasterVisible = visible
        findViewById<LinearLayout>(R.id.tvVideoMasterStatusView).isVisible = visible
    }

    @VMProperty(name = 240038)
    fun onUploadVideoInfoChanged(isSend: Boolean) {
        // Geometry reports are sent only while this flag is true; setting it sends the current
        // geometry right away.
        isUploadVideo = isSend
        WeMeetLog.i("Log","onUploadVideoInfoChanged: $isUploadVideo")
        reportDisplayInfo()
    }

    private var isUploadVideo: Boolean = false
    private var isMasterVisible: Boolean = false

    private fun reportDisplayInfo() {
        // Skipped until uploading is on and both source and display sizes are known. The actual
        // scale is the current width over the fitted width; for example, 4000 / 1000 reports 4.0.
        if (!isUploadVideo || videoSrcWidth == 0 || displayWidth == 0) return
        getViewModel().handle(
            3, Variant.ofMap(
                "video_widget_width" to widgetWidth.toDouble(),
                "video_widget_height" to widgetHeight.toDouble(),
                "video_display_width" to displayWidth.toDouble(),
                "video_display_height" to displayHeight.toDouble(),
                "video_display_left" to displayLeft.toDouble(),
                "video_display_top" to displayTop.toDouble(),
                "video_first_src_scale" to firstSrcScale,
                "video_actual_display_scale" to displayWidth/minDisplayWidth.toDouble()
            )
        )
    }

    /**
     * Showing is posted and happens at most once across all instances, and only for an unpaused
     * screen share; hiding dismisses and drops the toast reference immediately.
     */
    private fun toggleGestureTip(show: Boolean) {
        if (show) {
            post {
                if (isGestureTipShown()) return@post
                if (isScreenItem && !isScreenPaused) {
                    gestureTipToast = ToastHelper.show(
                        context, R.string.in_meeting_screen_share_gesture_tips, 1
                    ) as DialogToast
                    gestureTipToast?.isCancelable = true
                    gestureTipToast?.show()
                    setGestureTipShown(true)
                }
            }
        } else {
            gestureTipToast?.dismiss()
            gestureTipToast = null
        }
    }


    /**
     * Start and modify both forward the map to the portrait overlay and differ only in the boolean
     * passed, true for start and false for modify.
     */
    @VMProperty(name = 240048)
    fun onRecevierPicInPicStart(data: Variant.Map) {
        WeMeetLog.i("Log","onRecevierPicInPicStart data$data")
        findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).setPortraitVideoData(data, true)
    }

    @VMProperty(name = 240049)
    fun onRecevierPicInPicStop() {
        WeMeetLog.i("Log","")
        // Stop carries no data and only resets the portrait overlay's start state.
        findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).resetPortraitVideoStart()
    }

    @VMProperty(name = 240050)
    fun onRecevierPicInPicModify(data: Variant.Map) {
        findViewById<GLWaterMarkVideoView>(R.id.inMeetingWatermarkVideoView).setPortraitVideoData(data, false)
    }

    /**
     * Screen shares and camera feeds use different background colours behind the GL video.
     */
    private fun getGLViewBackgroundColor() = resources.getColor(
        if (isScreenItem)
            R.color.in_meeting_video_view_bg_color_share_screen
        else
            R.color.in_meeting_video_view_bg_color_user_camera
    )

    /**
     * Small cells opt out of recycling, so a cell is never reused for a different user. The cell
     * layout's root must be a SmallVideoView, because bind casts itemView to it.
     */
    @WemeetModule(name = "app")
    inner class VideoItemViewHolder(itemView: View) :
        BaseViewHolder<Variant>(itemView) {
        override fun isRecyclable(): Boolean {
            return false
        }

        override fun bind(position: Int, item: Variant) {
            applyBackground(itemView, item.asMap())
            (itemView as SmallVideoView).setUser(item)
        }
    }
}
