/*
 * Shows a warm-up video through a CommonVodPlayer, or a still image loaded with Glide when image
 * mode is on, with mute, full-screen and reload controls drawn over it. setUrl drives playback: it
 * loads the image if needed, resets the player, picks a URL and starts it. Player callbacks and
 * view-model state changes then switch between the loading and reload views. The host activity's
 * lifecycle, observed from init, pauses and resumes the player and sets or clears the
 * keep-screen-on flag. The shared paused flag makes a player that reaches Playing while the
 * activity is stopped or paused halt again. User actions are reported to the view model by numeric
 * handle ids, but only while one is attached.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.request.target.ImageViewTarget
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.player.renderview.WMPlayerVideoView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.liteav.CommonVodPlayer
import com.tencent.wemeet.sdk.liteav.PlayerEvent
import com.tencent.wemeet.sdk.liteav.PlayerListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.ifVisible
import com.tencent.wemeet.sdk.view.invisible
import com.tencent.wemeet.sdk.view.visible
import joinmeeting.binding.WarmUpMediaPlayerBinding
import systemui.DataReportingListener
import systemui.FullScreenListener
import systemui.SystemBarsUtils

@WemeetModule(name = "join_meeting")
class WarmUpTXVodPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView, DefaultLifecycleObserver, PlayerListener {

    /**
     * Created in init; every use goes through ?. so a null player turns each call into a no-op.
     */
    private var player: CommonVodPlayer? = null

    /**
     * The last URLs passed to setUrl; the reload button replays them and reset clears them.
     */
    private var webUrl = ""
    private var streamUrl = ""
    private var imageUrl = ""
    /**
     * Starts true, so a Playing event that arrives before the first onResume pauses the player at
     * once.
     */
    private var paused = true
    /**
     * Read by setUrl, to decide what to load and which view to show, and by the full-screen click,
     * to choose its branch.
     */
    private var imageMode = false
    /**
     * Toggled only in the image-mode portrait branch for narrow images; video mode derives full
     * screen from orientation instead.
     */
    private var fullScreen = false
    /**
     * Captured in onCreate from the layout params the parent had assigned, and restored when
     * leaving full screen.
     */
    private var defaultLayoutParams: ViewGroup.LayoutParams? = null

    /**
     * Built by reflection in onCreate; stays null if that construction throws.
     */
    private var fullScreenLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * Inflating with this as parent attaches the player's child views directly to this layout.
     */
    private var binding = WarmUpMediaPlayerBinding.inflate(LayoutInflater.from(context), this)
    private var muted = false
    /**
     * Width divided by height of the last loaded image; 1 until an image loads. For example, a
     * 720x1280 bitmap gives 0.5625, which takes the toggle-in-place branch of the full-screen
     * click.
     */
    private var aspectRatio: Float = 1f

    private var fullScreenListener: FullScreenListener? = null

    private var stateListener: DataReportingListener? = null

    /**
     * Registers only when the context is itself an AppCompatActivity; any other context gets no
     * lifecycle callbacks, so onCreate never captures the layout params.
     */
    init {
        (context as? AppCompatActivity)?.lifecycle?.addObserver(this)

        // Registering this as callback routes player events into onPlayerState, onEvent,
        // onPrepared and onLoadingEnd.
        player = CommonVodPlayer(context)
        player?.let {
            it.setCallback(this)
        }
    }

    /**
     * Derives the state from the actual orientation, not from the fullScreen field: landscape uses
     * the full-screen params and quit icon, portrait restores the default params if they were
     * captured. The listener is told on every call, even when nothing changed.
     */
    private fun updateFullScreenState() {
        val isLandscape = SystemBarsUtils.isLandscape(this)
        if (isLandscape) {
            layoutParams = fullScreenLayoutParams
            binding.ivFullScreen.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_fullscreen_quit)
        } else {
            // 设置为默认布局参数
            defaultLayoutParams?.let {
                layoutParams = it
            }
            binding.ivFullScreen.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_fullscreen)
        }
        fullScreenListener?.onFullScreenChanged(isLandscape)
    }

    private fun updateMuteIcon() {
        if (muted) {
            binding.ivMute.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_mute)
        } else {
            binding.ivMute.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_sound)
        }
    }

    /**
     * The reload button is hidden only when the loading layout actually ended up visible.
     */
    private fun showLoading() {
        binding.loadingLayout.visible()
        binding.loadingLayout.ifVisible {
            binding.reloadButton.gone()
        }
    }

    /**
     * Runs on every Buffering event and always returns true. When a view model is attached it also
     * reports the player's current URL under handle 595240.
     */
    private fun startPlayback(): Boolean {
        updateMuteIcon()
        updateFullScreenState()
        showLoading()
        if (isViewModelAttached()) {
            val info = player?.getUrl()
            if (info != null) {
                val param = Variant.ofMap()
                param["WarmupMediaVideoPlayerVideoInfoFields_kStringWarmupVideoUrl"] = info
                getViewModel().handle(595240, param)
            }
        }
        (context as? AppCompatActivity)?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return true
    }

    private fun hideLoading() {
        binding.loadingLayout.gone()
        binding.reloadButton.gone()
    }

    /**
     * Stops and resets the player but keeps the object, so setUrl can reuse it; only onDestroy
     * calls release.
     */
    fun releasePlayer() {
        player?.stop()
        player?.reset()
    }

    fun getActivity(): Activity? {
        return context?.asActivity()
    }

    override fun getTXCloudVideoView(): WMPlayerVideoView? {
        return binding.videoView
    }

    /**
     * Each read creates fresh metadata with the same fixed id that binds this view to its view
     * model.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(457088238)

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "SCREEN_ORIENTATION_USER:true", null,
                "WarmUpTXVodPlayerView.kt", "onConfigurationChanged", 169
            )
        }

        // Runs for every configuration change, so a rotation started by the full-screen click
        // swaps the layout params and icon here.
        updateFullScreenState()
    }

    override fun onCreate(owner: LifecycleOwner) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "LifecycleWindow :onCreate", null,
            "WarmUpTXVodPlayerView.kt", "onCreate", 179
        )
        // If layoutParams were null at this point, the javaClass access would throw inside the try
        // and fullScreenLayoutParams would stay null.
        defaultLayoutParams = layoutParams
        try {
            // Same layout params class as the current one, sized MATCH_PARENT in both directions
            fullScreenLayoutParams = layoutParams.javaClass
                .getDeclaredConstructor(Int::class.java, Int::class.java)
                .newInstance(-1, -1) as ViewGroup.LayoutParams
        } catch (e: Exception) {
            // A failure is only printed; the view keeps working without full-screen layout params.
            e.printStackTrace()
        }
    }

    override fun onPlayerState(sideEffect: PlayerEvent) {
        when (sideEffect) {
            PlayerEvent.Initialized, PlayerEvent.Idle, PlayerEvent.Ready -> {

            }
            PlayerEvent.Buffering -> {
                // Buffering is what shows the loading view and reports the URL to the view model.
                startPlayback()
            }
            PlayerEvent.Playing -> {
                hideLoading()
                binding.videoView.setBackgroundResource(android.R.color.black)
                // paused is true while the activity is stopped or paused, so a stream that begins
                // playing in the background is halted.
                if (paused) {
                    player?.pause()
                }
            }
            PlayerEvent.Paused, PlayerEvent.Seeking -> {

            }
            PlayerEvent.Error -> {
                // On error the player is stopped and reset, and the loading view gives way to the
                // reload button, whose click calls setUrl with isForce.
                releasePlayer()
                hideLoading()
                binding.reloadButton.visible()
            }
            PlayerEvent.Stopped, PlayerEvent.Completed -> {

            }
        }
    }

    override fun onProgress(currentPosition: Long, duration: Long) {
    }

    override fun onLoadingEnd() {
        hideLoading()
    }

    /**
     * onPrepared shows the loading view and onLoadingEnd hides it, bracketing the load.
     */
    override fun onPrepared() {
        showLoading()
    }

    /**
     * Always reports buffering as true, regardless of player state.
     */
    override fun isBuffering(): Boolean {
        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both controls get an enlarged touch area of 48 and throttled clicks with an interval of
        // 1000.
        binding.ivFullScreen.expandTouchArea(48)
        binding.ivFullScreen.setOnThrottleClickListener({ view: View ->

            val isLandscape = SystemBarsUtils.isLandscape(this)
            if (imageMode) {
                // In image mode from landscape: hide the system bars, rotate back to portrait and
                // report the exit from full screen.
                if (SystemBarsUtils.isLandscape(this)) {
                    (context as? AppCompatActivity)?.let {
                        SystemBarsUtils.setSystemBarsVisible(it, false)
                    }
                    SystemBarsUtils.setOrientation(context, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                    stateListener?.onFullScreenSizeAdjust(false)
                } else if (aspectRatio < 1) {
                    fullScreen = !fullScreen
                    (context as? AppCompatActivity)?.let {
                        SystemBarsUtils.setSystemBarsVisible(it, fullScreen)
                    }
                    if (fullScreen) {
                        layoutParams = fullScreenLayoutParams
                        binding.ivFullScreen.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_fullscreen_quit)
                    } else {
                        layoutParams = defaultLayoutParams
                        binding.ivFullScreen.setBackgroundResource(R.drawable.superplayer_ic_icon_vod_fullscreen)
                    }
                    stateListener?.onFullScreenSizeAdjust(fullScreen)
                    fullScreenListener?.onFullScreenChanged(fullScreen)
                } else {
                    (context as? AppCompatActivity)?.let {
                        SystemBarsUtils.setSystemBarsVisible(it, true)
                    }
                    SystemBarsUtils.setOrientation(
                        context,
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    )
                    stateListener?.onFullScreenSizeAdjust(true)
                }
            } else {
                (context as? AppCompatActivity)?.let {
                    SystemBarsUtils.setSystemBarsVisible(it, !isLandscape)
                }
                if (isLandscape) {
                    SystemBarsUtils.setOrientation(
                        context,
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    )
                } else {
                    SystemBarsUtils.setOrientation(
                        context,
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    )
                }
                // The reported value is the new state: full screen when the click started from
                // portrait.
                if (isViewModelAttached()) {
                    val param = Variant.newMap()
                    param["WarmupMediaVideoPlayerVideoSizeAdjustFields_kBooleanFullScreen"] = !isLandscape
                    getViewModel().handle(249501, param)
                }
            }
        }, 1000)
        binding.ivMute.expandTouchArea(48)
        binding.ivMute.setOnThrottleClickListener({ view: View ->

            muted = !muted
            val isMute = muted
            player?.setMute(isMute)
            updateMuteIcon()
            if (isViewModelAttached()) {
                val param = Variant.newMap()
                param["WarmupMediaVideoPlayerVolumeAdjustFields_kBooleanMute"] = isMute
                getViewModel().handle(1044672, param)
            }
        }, 1000)
        // Replays the stored URLs with isForce, which in video mode plays webUrl instead of
        // streamUrl, and reloads the image in image mode.
        binding.reloadButton.setOnThrottleClickListener({ view ->
            setUrl(webUrl, streamUrl, imageUrl, isForce = true)
        }, 1000)
    }

    fun clickFullScreen() {
        // Goes through the same throttled listener as a real tap.
        binding.ivFullScreen.performClick()
    }

    /**
     * Forwards each raw player event id to the view model; the Bundle is not passed on.
     */
    override fun onEvent(event: Int, param: Bundle?) {
        if (isViewModelAttached()) {
            val map = Variant.ofMap()
            map["WarmupMediaVideoPlayerCallFuncSDKPlayEventFields_kIntegerEventId"] = event
            getViewModel().handle(876506, map)
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, value.toString(), null,
            "WarmUpTXVodPlayerView.kt", "onStateChange", 147
        )
        (context as? AppCompatActivity)?.let {
            // State -1 shows the reload button, 2 shows loading and 3 hides it; 1, 5 and any other
            // value change nothing. Nothing happens unless the context is an AppCompatActivity.
            when (value.getInt("state")) {
                -1 -> {
                    hideLoading()
                    binding.reloadButton.visible()
                }
                1 -> {

                }
                2 -> {
                    showLoading()
                }
                3 -> {
                    hideLoading()
                }
                5 -> {

                }
            }
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Pauses whenever the window is not visible, but neither sets paused nor resumes later;
        // resuming is left to onResume.
        if (visibility != View.VISIBLE) {
            player?.pause()
        }
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
        player?.pause()
        paused = true
    }

    override fun onResume(owner: LifecycleOwner) {
        // Clears paused before resuming, so the Playing event that follows is not paused again.
        paused = false
        player?.resume()
        (context as? AppCompatActivity)?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause(owner: LifecycleOwner) {
        player?.pause()
        (context as? AppCompatActivity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        paused = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "LifecycleWindow :onDestroy", null,
            "WarmUpTXVodPlayerView.kt", "onDestroy", 257
        )
        // Fully releases the player, unlike releasePlayer, then unregisters from the lifecycle.
        player?.release()
        (context as? AppCompatActivity)?.lifecycle?.removeObserver(this)
    }

    /**
     * UI 数据
     */
    @VMProperty(name = 978546)
    fun setUIData(data: Variant.Map) {
        // Each text is updated only when its key is present; missing keys leave the current text
        // in place.
        if (data.has("WarmupMediaVideoPlayerUiDataFields_kStringReloadContent")) {
            binding.reloadButton.text =
                data.getString("WarmupMediaVideoPlayerUiDataFields_kStringReloadContent")
        }
        if (data.has("WarmupMediaVideoPlayerUiDataFields_kStringLoadingContent")) {
            binding.loadingContent.text =
                data.getString("WarmupMediaVideoPlayerUiDataFields_kStringLoadingContent")
        }
    }

    fun setUrl(
        webUrl: String,
        streamUrl: String,
        imageUrl: String = "",
        isForce: Boolean = false
    ) {
        // The image request runs whether or not any URL is given.
        if (imageMode) {
            this.imageUrl = imageUrl
            GlideHelper.getRequestManager(context).asBitmap().fitCenter()
                .placeholder(R.color.warmup_media_materials_bg).error(R.drawable.warm_up_model_bg)
                .load(this.imageUrl)
                .into(object : ImageViewTarget<Bitmap?>(binding.warmUpImageView) {
                    override fun onLoadFailed(placeholder: Drawable?) {
                        super.onLoadFailed(placeholder)
                        // A failed load reports failure to the state listener; the error drawable
                        // covers the image view.
                        stateListener?.onReportSucceedResult(false)
                    }

                    override fun setResource(resource: Bitmap?) {
                        // A null bitmap is ignored, leaving both aspectRatio and the image
                        // unchanged.
                        if (resource == null) return
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name,
                            "resource:width=" + resource.width + " height=" + resource.height, null,
                            "WarmUpTXVodPlayerView.kt", "setResource", 209
                        )
                        // The ratio is stored for the next full-screen click to choose its branch.
                        aspectRatio =
                            (resource.width.div(resource.height.toFloat())).toFloat()
                        stateListener?.onReportSucceedResult(true)
                        binding.warmUpImageView.setImageBitmap(resource)
                    }
                })
        }
        // With both URLs empty, the player, the stored URLs and the loading view are left as they
        // were.
        if (!streamUrl.isEmpty() || !webUrl.isEmpty()) {
            showLoading()
            if (player != null) {
                // Resets the player before the new URL, so the previous stream stops.
                releasePlayer()
            }
            this.streamUrl = streamUrl
            this.webUrl = webUrl
            // In image mode the video view is hidden, but the player still starts on streamUrl.
            if (imageMode) {
                binding.warmUpImageView.visible()
                binding.videoView.invisible()
                player?.setPlayUrl(this.streamUrl)
            } else {
                binding.warmUpImageView.invisible()
                binding.videoView.visible()

                // Only a forced call (the reload path) plays webUrl; normal calls use streamUrl.
                if (isForce) {
                    player?.setPlayUrl(this.webUrl)
                } else {
                    player?.setPlayUrl(this.streamUrl)
                }
            }
            player?.setMute(muted)
            player?.start()
        }
    }

    /**
     * Must be called before setUrl, because setUrl reads the flag when it runs.
     */
    fun setImageMode(imageMode: Boolean = false) {
        this.imageMode = imageMode
    }

    fun setFullScreenListener(listener: FullScreenListener) {
        fullScreenListener = listener
    }

    /**
     * 清空地址并退出图片模式
     */
    fun reset() {
        // Clears only the fields: the player keeps running and the views, aspectRatio and mute
        // state are left as they are.
        imageUrl = ""
        streamUrl = ""
        webUrl = ""
        imageMode = false
    }

    companion object
}
