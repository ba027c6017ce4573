/*
 * A settings view with rounded corners that plays a trial video through a CommonVodPlayer, with a
 * cover image, a play button, a mask, a loading indicator and a seek bar. Both URLs can be set
 * before or after attach. attach creates the player, registers this view as its callback and
 * applies any stored URLs, while later setters go straight to an existing player. Player events
 * arrive through the PlayerListener overrides and switch the overlays on and off, and progress
 * callbacks drive the seek bar, whose dragged position goes back to the player when the drag ends.
 * release drops the player, so a later attach builds a new one.
 */
package com.tencent.wemeet.module.settings.view

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.player.renderview.WMPlayerVideoView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.liteav.CommonVodPlayer
import com.tencent.wemeet.sdk.liteav.PlayerEvent
import com.tencent.wemeet.sdk.liteav.PlayerListener
import com.tencent.wemeet.sdk.liteav.PlayerState
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import settings.binding.TrailVideoPlayerViewBinding

@WemeetModule(name = "settings")
class SettingTrailVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle), PlayerListener,
    SeekBar.OnSeekBarChangeListener {

    /**
     * Set only by attach, and read only by getActivity to find the host Activity.
     */
    private var hostContext: Context? = null
    /**
     * Inflating with attachToParent true adds the layout's views as children of this
     * ConstraintLayout when the property is initialized.
     */
    private val binding = TrailVideoPlayerViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Null before attach and after release, and every use goes through a safe call, so clicks and
     * seeks in that time do nothing.
     */
    private var player: CommonVodPlayer? = null

    /**
     * Stored so that initPlayer can apply a URL that was set before the player existed.
     */
    private var videoUrl: String = ""
    private var imageUrl: String = ""

    /**
     * The last position the user dragged to, in the same units as onProgress's current value,
     * which is sent to seekTo when the drag ends.
     */
    private var seekProgress = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.ivSettingVideoPlayerButton.setOnClickListener(this::onPlayButtonClick)
        binding.videoPlayerView.setOnClickListener(this::onVideoClick)
        binding.sbSeekBar.setOnSeekBarChangeListener(this)
    }

    /**
     * Playing pauses and Paused resumes, and any other state calls start.
     */
    private fun onPlayButtonClick(v: View) {
        val state = player?.getState()
        when {
            state is PlayerState.Playing -> player?.pause()
            state is PlayerState.Paused -> player?.resume()
            else -> player?.start()
        }
    }

    /**
     * Toggles like the play button, but in any other state it only logs, so a tap on the video
     * itself never calls start.
     */
    private fun onVideoClick(v: View) {
        val state = player?.getState()
        when {
            state is PlayerState.Playing -> player?.pause()
            state is PlayerState.Paused -> player?.resume()
            else -> LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "setting_trail_video state is ${player?.getState()}",
                null,
                "SettingTrailVideoPlayerView.kt",
                "onFinishInflate\$lambda\$2",
                65
            )
        }
    }

    /**
     * Corner radius in pixels that dispatchDraw uses to clip all children.
     */
    private var cornerRadius = 25f

    fun setImageUrl(url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setting_trail_video_view: $url", null, "SettingTrailVideoPlayerView.kt", "setImageUrl", 172)
        this.imageUrl = url
        if (player != null) {
            // Without a player only the field changes, and initPlayer loads the cover at attach.
            GlideHelper.getRequestManager(context).load(url)
                .into(binding.ivPreviewCover)
        }
    }

    fun setVideoUrl(url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setting_trail_video_view: $url", null, "SettingTrailVideoPlayerView.kt", "setVideoUrl", 160)
        this.videoUrl = url
        val p = player ?: return
        // A player that is playing is stopped and reset before it gets the new URL.
        if (p.isPlaying()) {
            p.stop()
            p.reset()
        }
        p.setPlayUrl(url)
    }

    //region PlayerListener
    override fun onPlayerState(sideEffect: PlayerEvent) {
        // Initialized and Idle change nothing, Ready hides the mask, Playing hides the loading
        // indicator, cover and button, and Paused and Completed bring back the mask and button.
        if (sideEffect == PlayerEvent.Initialized) {
        } else if (sideEffect == PlayerEvent.Idle) {
        } else if (sideEffect == PlayerEvent.Ready) {
            ViewUtils.setGone(binding.maskLayer)
        } else if (sideEffect == PlayerEvent.Buffering) {
            ViewUtils.setGone(binding.ivSettingVideoPlayerButton)
        } else if (sideEffect == PlayerEvent.Playing) {
            hideLoading()
            ViewUtils.setGone(binding.ivPreviewCover)
            ViewUtils.setGone(binding.ivSettingVideoPlayerButton)
        } else if (sideEffect == PlayerEvent.Paused) {
            ViewUtils.setVisible(binding.maskLayer, true)
            ViewUtils.setVisible(binding.ivSettingVideoPlayerButton, true)
        } else if (sideEffect == PlayerEvent.Seeking) {
            ViewUtils.setGone(binding.maskLayer)
            ViewUtils.setGone(binding.ivSettingVideoPlayerButton)
        } else if (sideEffect == PlayerEvent.Completed) {
            ViewUtils.setVisible(binding.maskLayer, true)
            ViewUtils.setVisible(binding.ivSettingVideoPlayerButton, true)
        } else if (sideEffect == PlayerEvent.Stopped) {
            // Stopped restores the cover, mask and button, then stops and resets the player so it
            // can start again.
            ViewUtils.setVisible(binding.ivPreviewCover, true)
            ViewUtils.setVisible(binding.maskLayer, true)
            ViewUtils.setVisible(binding.ivSettingVideoPlayerButton, true)
            player?.stop()
            player?.reset()
        } else if (sideEffect == PlayerEvent.Error) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "TXVodPlayerSideEffect.OnError",
                null,
                "SettingTrailVideoPlayerView.kt",
                "onHandleUI",
                132
            )
            // On error the loading indicator is hidden and the play button is shown again.
            onLoadingEnd()
            ViewUtils.setVisible(binding.ivSettingVideoPlayerButton, true)
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "not support", null, "SettingTrailVideoPlayerView.kt", "onHandleUI", 137)
            return
        }
    }

    override fun onProgress(current: Long, duration: Long) {
        // Both values are truncated to Int, so the thumb sits at current/duration, for example
        // 1500 of 60000 puts it at 2.5%.
        binding.sbSeekBar.max = duration.toInt()
        binding.sbSeekBar.progress = current.toInt()
    }

    private fun showLoading() {
        ViewUtils.setVisible(binding.ivLoading, true)
    }

    private fun hideLoading() {
        ViewUtils.setGone(binding.ivLoading)
    }

    override fun onLoadingEnd() {
        hideLoading()
    }

    /**
     * The indicator shown here is hidden by the Playing event, by onLoadingEnd or by an error.
     */
    override fun onPrepared() {
        showLoading()
    }

    override fun onEvent(event: Int, param: Bundle?) {
    }

    override fun isBuffering(): Boolean {
        return true
    }
    //endregion

    fun attach(c: Context) {
        hostContext = c
        initPlayer()
    }

    private fun initPlayer() {
        if (player == null) {
            // An existing player is kept across repeated attach calls, and a new one is created
            // only when the field is null.
            player = CommonVodPlayer(context)
        }
        player?.let {
            it.setCallback(this)
            if (it.isPlaying()) {
                it.stop()
                it.reset()
            }
            // Only a non-empty stored URL is passed to the player.
            if (videoUrl.isNotEmpty()) {
                it.setPlayUrl(videoUrl)
            }
        }
        if (imageUrl.isNotEmpty()) {
            GlideHelper.getRequestManager(context).load(imageUrl)
                .into(binding.ivPreviewCover)
        }
    }

    fun release() {
        player?.release()
        // Clearing the field makes the next attach create a new player.
        player = null
    }

    fun getActivity(): Activity? {
        return hostContext?.asActivity()
    }

    override fun getTXCloudVideoView(): WMPlayerVideoView? {
        // Supplies the player with the render view from the inflated layout.
        return binding.videoPlayerView
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The path is rebuilt on every draw from the current size, so the rounded clip follows any
        // change of layout.
        val path = Path()
        path.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            cornerRadius, cornerRadius,
            Path.Direction.CW
        )
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }

    //进度条被拖动的时候执行
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only drags by the user are recorded, so updates from onProgress cannot overwrite the
        // target.
        if (fromUser) {
            this@SettingTrailVideoPlayerView.seekProgress = progress
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Starting from the current progress means a touch without movement seeks to where
        // playback already is.
        this@SettingTrailVideoPlayerView.seekProgress = seekBar?.progress ?: 0
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The seek is issued once, when the drag ends, rather than on every change.
        player?.seekTo(this@SettingTrailVideoPlayerView.seekProgress.toLong())
    }
    fun setPlayerActionCallback(callback: SettingsViewCallback) {

    }
}
