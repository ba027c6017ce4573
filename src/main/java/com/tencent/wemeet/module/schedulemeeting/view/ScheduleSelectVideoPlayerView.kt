/*
 * Embeds a video-on-demand player for a scheduled meeting. A bound view model drives it through
 * annotated property callbacks, and taps on the close, mute and fullscreen icons go to that view
 * model as handle calls. Setup runs from onViewTreeInflated: it captures the layout params,
 * refreshes the icons, binds the listeners and starts playback, and a URL pushed later by
 * onVideoUrl restarts the player. Fullscreen is never toggled directly: the view model's answer
 * changes the requested orientation, and the configuration change that follows swaps the
 * container's layout params. onPause and onResume are called from outside; they pause playback and
 * hold any start requested in the background until resume.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.player.renderview.WMPlayerVideoView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.liteav.CommonVodPlayer
import com.tencent.wemeet.sdk.liteav.PlayerListener
import com.tencent.wemeet.sdk.liteav.PlayerEvent
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.hide
import com.tencent.wemeet.sdk.view.playAnimation
import com.tencent.wemeet.sdk.view.setMarginTop
import com.tencent.wemeet.sdk.view.show
import com.tencent.wemeet.uikit.R.dimen
import schedule.binding.SelectVideoPlayerViewBinding

/**
 * 预约会议选取的视频点播组件
 */
@WemeetModule(name = "schedule_meeting")
class ScheduleSelectVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMViewGroup<ScheduleSelectVideoPlayerView>, PlayerListener {

    /**
     * Both are captured once in initLayoutParams, and updateFullscreenState swaps the container
     * between them. They must be set before the first refresh, because assigning null layout
     * params to a view throws.
     */
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    private var fullscreenLayoutParams: ViewGroup.LayoutParams? = null
    private var muted: Boolean = false
    /**
     * Follows the current orientation as set by updateFullscreenState, not the last tap, and is
     * sent to the view model so it can request the opposite orientation.
     */
    private var fullscreen: Boolean = false
    /**
     * While this is true, initPlayer sets pendingPlay instead of starting, and onResume repeats
     * the start.
     */
    private var inBackground: Boolean = false // 是否处于后台的标志
    private var pendingPlay: Boolean = false

    private val binding: SelectVideoPlayerViewBinding =
        SelectVideoPlayerViewBinding.inflate(LayoutInflater.from(context), this)
    private val player: CommonVodPlayer = CommonVodPlayer(context)


    private var ready: Boolean = true
    override fun isBuffering() = ready
    private var videoUrl: String = ""

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(350648020)

    @SuppressLint("SourceLockedOrientationActivity")
    @VMProperty(name = 868240636)
    fun onFullscreenClicked(fullscreen: Boolean) {
        // On API 26 both branches request an unspecified orientation, so no rotation is forced.
        // Elsewhere false locks sensor portrait and true locks sensor landscape.
        if (!fullscreen) {
            activity.requestedOrientation =
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        } else {
            activity.requestedOrientation =
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    @VMProperty(name = 318670607)
    fun onMuteClicked(result: Variant) {
        // Sets the player and the icon in the same call so the two stay in step.
        muted = result.asBoolean()
        player.setMute(muted)
        updateMuteState()
    }

    companion object {}

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    @VMProperty(name = 388837868)
    fun onVideoUrl(result: Variant) {
        // Playback starts at once, or waits if the view is in the background. An empty string
        // stops a playing player without starting anything.
        this.videoUrl = result.asString()
        initPlayer()
    }

    @VMProperty(name = 47779122)
    fun onCloseClicked() {
        activity.finish()
    }

    private fun updateFullscreenState() {
        //是否是横屏状态
        if (isLandscape()) {
            fullscreen = true
            binding.fullScreenIcon.contentDescription =
                context.getString(R.string.wm_schedule_meeting_webinar_vod_fullscreen_quit)
            binding.fullScreenIcon.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_fullscreen_quit)
            binding.containerLayout.layoutParams = fullscreenLayoutParams
            binding.closeIcon.setMarginTop(DimenUtil.getDimensionPixelSize(dimen.uikit_dimen_32))
        } else {
            fullscreen = false
            binding.fullScreenIcon.contentDescription =
                context.getString(R.string.wm_schedule_meeting_webinar_vod_fullscreen)
            binding.fullScreenIcon.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_fullscreen)
            binding.containerLayout.layoutParams = originalLayoutParams
            binding.closeIcon.setMarginTop(DimenUtil.getDimensionPixelSize(dimen.uikit_dimen_8))
        }
        binding.fullScreenIcon.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
    }

    /**
     * 更新是否静音状态
     */
    private fun updateMuteState() {
        if (muted) {
            binding.muteIcon.contentDescription = context.getString(R.string.wm_schedule_meeting_webinar_vod_mute)
            binding.muteIcon.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_mute)
        } else {
            binding.muteIcon.contentDescription = context.getString(R.string.wm_schedule_meeting_webinar_vod_sound)
            binding.muteIcon.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_sound)
        }
        binding.muteIcon.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Completes the fullscreen flow: the orientation requested in onFullscreenClicked arrives
        // here as a configuration change.
        updateFullscreenState()
    }

    override fun getTXCloudVideoView(): WMPlayerVideoView? = binding.videoView

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
        // This must run before refreshControls, which calls updateFullscreenState and so needs
        // both params objects set.
        initLayoutParams()
        refreshControls()
        bindClickListeners()
        initPlayer()
    }

    override fun onViewModelDetached() {
        // Releases the player before the base class detaches the view model.
        player.release()
        super.onViewModelDetached()
    }

    /**
     * layout相关的参数记录
     */
    private fun initLayoutParams() {
        originalLayoutParams = binding.containerLayout.layoutParams
        // Builds a second params object of the same runtime class through its (int, int)
        // constructor, with MATCH_PARENT for both sides. The reflection throws if the container's
        // params class has no such constructor.
        fullscreenLayoutParams = binding.containerLayout.layoutParams::class.java.getDeclaredConstructor(
            Integer.TYPE, Integer.TYPE
        ).newInstance(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
    }

    private fun bindClickListeners() {
        binding.closeIcon.setOnThrottleClickListener({
            getViewModel().handle(1026014150)
        }, 1000)
        binding.muteIcon.setOnThrottleClickListener({
            // Sends the current mute state, and the view model answers through onMuteClicked with
            // the value to apply.
            val map = Variant.newMap()
            map.set("is_mute", muted)
            getViewModel().handle(966426974, map)
        }, 1000)
        binding.fullScreenIcon.setOnThrottleClickListener({
            // Tapping does nothing on API 26, where onFullscreenClicked would only request an
            // unspecified orientation.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                val map = Variant.newMap()
                map.set("is_fullscreen", fullscreen)
                getViewModel().handle(890859046, map)
            }
        }, 1000)
    }

    /**
     * Exposes the activity given by the mvvm activity extension as a plain method.
     */
    fun getActivity(): Activity = activity

    private fun initPlayer() {
        if (inBackground) {
            pendingPlay = true
            logInfo("can not play in background, start play in next", "ScheduleSelectVideoPlayerView.kt", "initPlayer", 156)
            return
        }
        pendingPlay = false

        // Registers this view for player callbacks before any start, so onPrepared and
        // onLoadingEnd can drive the loading overlay.
        player.setCallback(this)
        logInfo("isPlaying:${player.isPlaying()}, mVideoUrl:$videoUrl", "ScheduleSelectVideoPlayerView.kt", "initPlayer", 160)
        // A playing player is stopped and reset before the new URL is set, while a paused one goes
        // straight to setPlayUrl.
        if (player.isPlaying()) {
            player.stop()
            player.reset()
        }

        if (!TextUtils.isEmpty(videoUrl)) {
            player.setPlayUrl(videoUrl)
            player.start()
        }
    }

    private fun refreshControls() {
        updateMuteState()
        updateFullscreenState()
    }

    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun startLoadingAnimation() {
        binding.loadingLayout.show()
        // Shows the loading overlay, and the block passed to the animation hides the reload
        // button.
        binding.loadingLayout.playAnimation {
            binding.reloadButton.hide()
        }
    }

    private fun hideLoading() {
        binding.loadingLayout.hide()
        binding.reloadButton.hide()
    }


    /**
     * Only onPrepared and onLoadingEnd act: the first shows the loading animation, the second
     * hides it along with the reload button, and the other callbacks ignore their events.
     */
    override fun onPlayerState(sideEffect: PlayerEvent) {
    }

    override fun onProgress(currentPosition: Long, duration: Long) {
    }

    override fun onLoadingEnd() {
        hideLoading()
    }

    override fun onPrepared() {
        startLoadingAnimation()
    }

    override fun onEvent(event: Int, param: Bundle?) {
    }

    /**
     * 音视频暂停播放
     */
    fun onPause() {
        inBackground = true
        logInfo("isPlaying:${player.isPlaying()}", "ScheduleSelectVideoPlayerView.kt", "onPause", 100)
        // Only a playing player is paused, so when nothing was playing, onResume's isPaused check
        // finds nothing to resume.
        if (player.isPlaying()) {
            player.pause()
        }
    }

    /**
     * 音视频播放
     */
    fun onResume() {
        inBackground = false
        logInfo("isPause:${player.isPaused()}", "ScheduleSelectVideoPlayerView.kt", "onResume", 108)
        // Starts a URL stored while in the background; otherwise resumes only a paused player.
        if (pendingPlay) {
            initPlayer()
        } else if (player.isPaused()) {
            player.resume()
        }
    }
}
