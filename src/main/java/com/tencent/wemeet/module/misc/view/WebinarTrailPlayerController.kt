/*
 * Drives a trailer video player on a set of views handed in through setters, with this controller
 * as the player's callback. setContext must come before the first playVideo, because the player is
 * built lazily from that context and then reports back through onPlayerState, onLoadingEnd and
 * onPrepared. Those callbacks toggle the loading bar and the trailer button. stopAndRelease drops
 * the player, and a later trailer click rebuilds it from the stored currentPath. The isSmallScreen
 * flag is shared by playVideo, resetScreenState, toggleScreenMode and the fullscreen button, and
 * it tracks which container layout and button icon are in use.
 */
package com.tencent.wemeet.module.misc.view

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.tencent.wemeet.module.misc.R
import com.tencent.wemeet.player.renderview.WMPlayerVideoView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.liteav.CommonVodPlayer
import com.tencent.wemeet.sdk.liteav.PlayerListener
import com.tencent.wemeet.sdk.liteav.PlayerEvent
import com.tencent.wemeet.sdk.liteav.PlayerState
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.hide
import com.tencent.wemeet.sdk.view.show
import app.layout.VideoLayoutManager

class WebinarTrailPlayerController : PlayerListener {

    /**
     * Receives every raw player event unchanged through onPlayerEvent below.
     */
    interface PlayerEventListener {
        fun onPlayerEvent(eventId: Int, extraInfo: Bundle?)
    }

    private var context: Context? = null
    private var player: CommonVodPlayer? = null
    private var loadingProgressBar: ProgressBar? = null
    private var videoView: WMPlayerVideoView? = null
    private var playerContainer: RelativeLayout? = null
    private var fullscreenButton: ImageView? = null
    private var listener: PlayerEventListener? = null
    private var trailerButton: ImageView? = null
    private var coverView: View? = null
    private var posterImage: ImageView? = null
    private var overlayContainer: RelativeLayout? = null
    private var closeButton: ImageView? = null

    private var currentTime = 0
    private var totalTime = 0
    private var hasStarted = false
    private var progressRatio = 0f
    private var isSmallScreen = true
    private var currentPath: String? = null

    /**
     * Nothing is forwarded until setListener has been called.
     */
    override fun onPlayerEvent(eventId: Int, extraInfo: Bundle?) {
        listener?.onPlayerEvent(eventId, extraInfo)
    }

    /**
     * The player renders into this view, which stays null until setVideoView.
     */
    override fun getTXCloudVideoView(): WMPlayerVideoView? {
        return videoView
    }

    override fun onLoadingEnd() {
        setControlVisibility(View.GONE)
    }

    override fun onPrepared() {
        setControlVisibility(View.VISIBLE)
    }

    /**
     * Playing hides the loading bar and trailer button, and Paused shows the button so the user
     * can resume. Stopped releases the player and hides the overlay. Error releases it but keeps
     * the overlay, so the shown trailer button can start playback again.
     */
    override fun onPlayerState(sideEffect: PlayerEvent) {
        when (sideEffect) {
            PlayerEvent.Initialized,
            PlayerEvent.Idle -> {
            }
            PlayerEvent.Ready -> {
                player?.let { currentTime = it.getVideoWidth() }
                player?.let { totalTime = it.getVideoHeight() }
                progressRatio = currentTime.toFloat() / totalTime
                hasStarted = true
            }
            PlayerEvent.Playing -> {
                setControlVisibility(View.GONE)
                trailerButton?.hide()
            }
            PlayerEvent.Seeking -> {
                trailerButton?.hide()
            }
            PlayerEvent.Paused -> {
                trailerButton?.show()
            }
            PlayerEvent.Buffering -> {
            }
            PlayerEvent.Completed -> {
                trailerButton?.hide()
            }
            PlayerEvent.Stopped -> {
                // Passing true also hides the trailer button and overlay, and leaves player null.
                stopAndRelease(true)
            }
            PlayerEvent.Error -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "TXVodPlayerSideEffect.OnError", null,
                    "WebinarTrailPlayerControllerView.kt", "onHandleUI", 211)
                // With false the overlay stays visible. Because player is now null, the next
                // trailer click takes the replay branch with currentPath.
                stopAndRelease(false)
                onLoadingEnd()
                trailerButton?.show()
            }
            else -> LoggerHolder.log(6, LogTag.DEFAULT.name, "not support", null,
                "WebinarTrailPlayerControllerView.kt", "onHandleUI", 217)
        }
    }

    override fun isBuffering(): Boolean {
        return false
    }

    override fun onProgress(current: Long, duration: Long) {

    }

    // Shows or hides the loading indicator
    private fun setControlVisibility(visibility: Int) {
        // let returns Unit here, so the elvis return is reached only when no bar was set; in both
        // cases nothing else happens.
        loadingProgressBar?.let {
            it.visibility = visibility
        } ?: return
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        // Any other orientation changes no layout, but the fullscreen button is still shown.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                VideoLayoutManager.updateVideoLayout(true, this)
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                VideoLayoutManager.updateVideoLayout(false, this)
            }
        }
        fullscreenButton?.show()
    }

    fun getPlayerContainer(): View? {
        return playerContainer
    }

    fun pausePlayer() {
        // The player field is not cleared here, unlike stopAndRelease.
        player?.release()
    }

    fun getPosterImage(): View? {
        return posterImage
    }

    fun getOverlayContainer(): View? {
        return overlayContainer
    }

    /**
     * An existing player is reused; otherwise one is built with context!!, which throws if
     * setContext was never called. onPrepared shows the loading bar until Playing or onLoadingEnd
     * hides it. currentPath is kept so a click after release can restart the same URL. The method
     * always returns true.
     */
    fun playVideo(videoUrl: String, shouldLandscape: Boolean): Boolean {
        trailerButton?.hide()
        this.onPrepared()
        if (player == null) {
            player = CommonVodPlayer(context!!)
            player!!.setCallback(this)
        }
        currentPath = videoUrl
        player?.setPlayUrl(videoUrl)
        if (shouldLandscape) {
            playerContainer?.let { VideoLayoutManager.layoutBigScreen(it) }
            overlayContainer?.let { VideoLayoutManager.layoutBigScreen(it) }
        }
        // Runs even after the big layout above, so the flag is always true and the icon is
        // icon_player_small after any playVideo.
        resetScreenState()
        player?.start()
        return true
    }

    fun isSmallScreen(): Boolean {
        return isSmallScreen
    }

    fun resetScreenState() {
        // true pairs with the big layout and the icon_player_small image, the same pairing as
        // toggleScreenMode's else branch.
        isSmallScreen = true
        fullscreenButton?.setImageResource(R.drawable.icon_player_small)
    }

    fun setPlayerContainer(playerContainer: RelativeLayout?) {
        this.playerContainer = playerContainer
    }

    fun setFullscreenButton(button: ImageView?, viewClickBack: () -> Unit) {
        fullscreenButton = button
        // The toggle and the caller's callback run only when both posterImage and videoView have
        // been set; otherwise the click does nothing.
        button?.setOnClickListener {
            if (posterImage != null && videoView != null) {
                toggleScreenMode()
                viewClickBack.invoke()
            }
        }
    }

    fun setOverlayContainer(overlayContainer: RelativeLayout?) {
        this.overlayContainer = overlayContainer
        // A tap anywhere on the overlay acts like a trailer button tap, pausing or resuming.
        overlayContainer?.setOnClickListener {
            trailerButton?.performClick()
        }
    }

    fun setTrailerButton(trailerButton: ImageView?) {
        this.trailerButton = trailerButton
        // With no player, the click replays the last URL. A Playing player is paused and a Paused
        // one resumed, and other states are only logged.
        trailerButton?.setOnClickListener {
            if (player == null) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "click onCurrent state Idle", null,
                    "WebinarTrailPlayerControllerView.kt", "setTrailerButton\$lambda\$3", 95)
                // Does nothing if playVideo was never called, since currentPath is still null
                // then. The replay always uses non-landscape mode.
                currentPath?.let { playVideo(it, false) }
            } else {
                val state = player?.state
                if (state is PlayerState.Playing) {
                    player?.pause()
                    (overlayContainer as? WebinarTrailPlayerView)?.run {
                        if (this.isViewModelAttached()) {
                            getViewModel()?.handle(991182733)
                        }
                    }
                } else if (state is PlayerState.Paused) {
                    player?.resume()
                    (overlayContainer as? WebinarTrailPlayerView)?.run {
                        if (this.isViewModelAttached()) {
                            getViewModel()?.handle(821983749)
                        }
                    }
                } else {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "click onCurrent state is:${player?.state}", null,
                        "WebinarTrailPlayerControllerView.kt", "setTrailerButton\$lambda\$3", 115)
                }
            }
        }
    }

    fun setCoverView(coverView: View?) {
        this.coverView = coverView
    }

    fun toggleScreenMode() {
        // Example: from true, both containers get the small layout, the icon becomes
        // icon_player_big and the flag becomes false. The next call restores the big layout and
        // sets it back to true.
        isSmallScreen = if (isSmallScreen) {
            fullscreenButton?.setImageResource(R.drawable.icon_player_big)
            playerContainer?.let { VideoLayoutManager.layoutSmallScreen(it, true) }
            overlayContainer?.let { VideoLayoutManager.layoutSmallScreen(it, false) }
            false
        } else {
            fullscreenButton?.setImageResource(R.drawable.icon_player_small)
            playerContainer?.let { VideoLayoutManager.layoutBigScreen(it) }
            overlayContainer?.let { VideoLayoutManager.layoutBigScreen(it) }
            true
        }
    }

    fun setVideoView(videoView: WMPlayerVideoView?) {
        this.videoView = videoView
    }

    fun setPosterImage(posterImage: ImageView?) {
        this.posterImage = posterImage
    }

    fun stopAndRelease(isClose: Boolean) {
        if (isClose) {
            trailerButton?.hide()
            overlayContainer?.hide()
        }
        // Stop, then reset, then drop the reference, so the next playVideo builds a fresh
        // CommonVodPlayer and registers this controller again.
        player?.stop()
        player?.reset()
        player = null
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setLoadingProgressBar(loadingProgressBar: ProgressBar) {
        this.loadingProgressBar = loadingProgressBar
    }

    fun setCloseButton(button: ImageView?, viewClickBack: () -> Unit) {
        closeButton = button
        // The player is stopped and released, with the trailer button and overlay hidden, before
        // the caller's callback runs.
        button?.setOnClickListener {
            stopAndRelease(true)
            viewClickBack.invoke()
        }
    }

    fun setListener(listener: PlayerEventListener) {
        this.listener = listener
    }
}
