/*
 * Wraps a ThumbPlayer instance behind a small play, pause and seek API and turns its numeric
 * states and info codes into PlayerListener calls. setPlayUrl stores a URL as a media asset and
 * applies it as the data source; start then prepares the player, and the prepared listener starts
 * playback. Every control and query first reads the player state through getCurrentStateSafety,
 * which falls back to the last state the state listener reported if the read times out. While the
 * state is 4, a main-thread runnable reports position and duration every 200 ms; pause, completion
 * and seeking cancel it, and live mode never starts it. setCallback and setLive should come before
 * start, because beforePrepare reads both while preparing.
 */
package com.tencent.wemeet.sdk.liteav

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tencent.thumbplayer.api.asset.ITPUrlMediaAsset
import com.tencent.thumbplayer.api.asset.TPMediaAssetFactory
import com.tencent.thumbplayer.api.common.TPTimeoutException
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam
import com.tencent.thumbplayer.api.player.ITPPlayer
import com.tencent.thumbplayer.asset.TPUrlMediaAsset
import com.tencent.wemeet.sdk.util.DigestUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logError
import player.PlayerBuilder

class CommonVodPlayer(private val context: Context) {
    /**
     * Kept so start can reapply the same source after a reset and getUrl can report it; an empty
     * URL leaves it as it was.
     */
    private var mediaAsset: ITPUrlMediaAsset? = null
    private var callback: PlayerListener? = null
    /**
     * Read in beforePrepare and startProgressUpdates; a live stream gets no progress reports.
     */
    private var live: Boolean = false
    /**
     * Used only for progress scheduling, so stopProgressUpdates can clear everything queued on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Last state number the state listener received, returned when reading the state times out;
     * starts at 0, the same value as idle.
     */
    private var lastState: Int = 0

    /**
     * Created on first use, so listeners are attached before any call reaches the player. Even
     * release creates a player if none existed yet.
     */
    private val playerHolder: ITPPlayer by lazy {
        initPlayer()
    }

    /**
     * Maps the player's numeric state to a PlayerEvent for onPlayerState; codes without a branch,
     * such as 7, send nothing.
     */
    private fun dispatchEvent(oldState: Int, newState: Int) {
        val event = when (newState) {
            0 -> PlayerEvent.Idle
            1 -> PlayerEvent.Initialized
            2 -> PlayerEvent.Buffering
            3 -> PlayerEvent.Ready
            // State 4 is reported as Playing, including a resume after pause.
            4 -> PlayerEvent.Playing
            5 -> PlayerEvent.Paused
            6 -> PlayerEvent.Stopped
            8 -> PlayerEvent.Completed
            9 -> PlayerEvent.Error
            else -> null
        }
        event?.let { callback?.onPlayerState(it) }
    }

    /**
     * Tags the asset with the MD5 digest of its URL as the key id parameter, so the same URL
     * always gets the same key, then makes it the player's data source; with no asset stored
     * nothing happens.
     */
    private fun applyMediaAsset() {
        mediaAsset?.apply {
            val value = DigestUtil.digestString("MD5", getUrl())
            setParam("dl_param_play_keyid", value)
            getPlayer().setDataSource(this)
        }
    }

    /**
     * Reports position and duration, then reschedules itself 200 ms later; the first run that
     * finds the state isn't 4 ends the loop without reposting.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            if (isPlaying()) {
                callback?.onProgress(getCurrentPosition(), getDuration())
                mainHandler.postDelayed(this, 200)
            }
        }
    }

    /**
     * Removes every pending runnable and message on mainHandler, not just progressTask.
     */
    private fun stopProgressUpdates() {
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun startProgressUpdates() {
        if (live) {
            return
        }
        // Clearing first keeps a single loop; without it a second state-4 event or seek completion
        // would start another loop and double the report rate.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.post(progressTask)
    }

    /**
     * Runs before every prepareAsync: passes the listener's isBuffering value as the loopback
     * flag, attaches the player to the listener's video view and tells the player whether the
     * stream is live.
     */
    private fun beforePrepare() {
        callback?.let {
            getPlayer().setLoopback(it.isBuffering())
            it.txCloudVideoView?.setPlayer(getPlayer())
        }
        try {
            getPlayer().addOptionalParam(
                TPOptionalParam.buildBoolean(
                    "optional_id_before_bool_android_mediaplayer_is_live",
                    live
                )
            )
        } catch (e: IllegalStateException) {
            // An IllegalStateException here is logged and preparation still goes ahead without the
            // live flag.
            logError(e, "addOptionalParam error", "CommonVodPlayerStateMachine.kt", "beforePrepare", 183)
        }
    }

    /**
     * Example: if the state listener last reported 5 and the read times out, 5 is returned, so
     * isPaused still answers true.
     */
    private fun getCurrentStateSafety(): Int {
        return try {
            getPlayer().currentState
        } catch (e: TPTimeoutException) {
            logError(
                e,
                "getCurrentState timeout, use backup state: $lastState",
                "CommonVodPlayerStateMachine.kt",
                "getCurrentStateSafety",
                232
            )
            lastState
        }
    }

    private fun getPlayer() = playerHolder

    private fun initPlayer(): ITPPlayer {
        // Every listener reads the callback field when it fires, so a callback set after the
        // player exists still receives events.
        return PlayerBuilder.build(context).also { player ->
            player.setOnVideoSizeChangedListener { mediaPlayer, width, height ->
                callback?.txCloudVideoView?.setVideoSize(
                    width,
                    height
                )
            }
            player.setOnPreparedListener { p ->
                callback?.onEvent(2013, null)
                // Playback starts on its own once preparation completes. start only has to
                // prepare.
                player.start()
            }
            // Restarts the progress reports that seekTo stopped; if the player isn't playing, the
            // first run of progressTask ends the loop at once.
            player.setOnSeekCompleteListener { player, i -> startProgressUpdates() }
            player.setOnErrorListener { player, errorInfo ->
                LoggerHolder.log(
                    3,
                    LogTag.DEFAULT.name,
                    "[ThumbPlayer] error: $errorInfo",
                    null,
                    "CommonVodPlayerStateMachine.kt",
                    "initPlayer\$lambda\$4",
                    70
                )
            }
            // Records lastState before anything else, then sends the numbered onEvent codes before
            // the PlayerEvent for the same change.
            player.setOnStateChangedListener { player, oldState, newState ->
                lastState = newState
                when (newState) {
                    2 -> {
                        callback?.onPrepared()
                        callback?.onEvent(2007, null)
                    }
                    4 -> {
                        callback?.onEvent(2004, null)
                        startProgressUpdates()
                    }
                    // Progress stops right away on states 5 and 8; for other non-playing states
                    // progressTask stops itself on its next run.
                    5, 8 -> {
                        stopProgressUpdates()
                    }
                    3 -> {
                        callback?.onLoadingEnd()
                        callback?.onEvent(2014, null)
                    }
                    6 -> {
                        callback?.onEvent(2006, null)
                    }
                    // Errors call onLoadingEnd as state 3 does, then send their own code.
                    9 -> {
                        callback?.onLoadingEnd()
                        callback?.onEvent(-2301, null)
                    }
                }
                dispatchEvent(oldState, newState)
            }
            // State 2 and info 200 both send onPrepared and 2007, and state 3 and info 201 both
            // send onLoadingEnd and 2014, so a listener may get either pair twice.
            player.setOnInfoListener { player, what, extra ->
                when (what) {
                    200 -> {
                        callback?.onPrepared()
                        callback?.onEvent(2007, null)
                    }
                    106 -> {
                        callback?.onLoadingEnd()
                        callback?.onEvent(2003, null)
                    }
                    201 -> {
                        callback?.onLoadingEnd()
                        callback?.onEvent(2014, null)
                    }
                    255, 256 -> {
                        callback?.onEvent(2105, null)
                    }
                }
            }
        }
    }

    /**
     * True only for state 5, including a fallback value after a timeout.
     */
    fun isPaused() = getCurrentStateSafety() == 5
    fun setCallback(callback: PlayerListener?) {
        this.callback = callback
    }

    fun setLive(live: Boolean) {
        this.live = live
    }

    fun setMute(mute: Boolean) {
        getPlayer().setAudioMute(mute)
    }

    /**
     * An empty URL is only logged; the stored asset and the player stay as they were.
     */
    fun setPlayUrl(url: String) {
        if (url.isEmpty()) {
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                "[ThumbPlayer] url is invalid",
                null,
                "CommonVodPlayerStateMachine.kt",
                "setPlayUrl",
                201
            )
            return
        }
        // Any state other than 0 is reset first so the new source can be set on an idle player.
        if (getCurrentStateSafety() != 0) {
            reset()
        }
        mediaAsset = TPMediaAssetFactory.createUrlMediaAsset(url)
        applyMediaAsset()
    }

    fun start() {
        // From any state but 1, such as 8 after completion or 6 after stop, the player is reset
        // and the stored asset reapplied, so start also replays a finished video.
        if (getCurrentStateSafety() != 1) {
            reset()
            applyMediaAsset()
        }
        beforePrepare()
        try {
            // Prepare failures are logged, not thrown; this path sends no Error event.
            getPlayer().prepareAsync()
        } catch (e: Exception) {
            logError(e, "[ThumbPlayer] prepareAsync error", "CommonVodPlayerStateMachine.kt", "start", 224)
        }
    }

    fun pause() {
        // Only state 4 can pause; in any other state the call is logged and ignored.
        if (!isPlaying()) {
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                "[ThumbPlayer] can`t pause, current state is ${getCurrentStateSafety()}",
                null,
                "CommonVodPlayerStateMachine.kt",
                "pause",
                247
            )
        } else {
            try {
                getPlayer().pause()
            } catch (e: Exception) {
                logError(e, "[ThumbPlayer] pause error", "CommonVodPlayerStateMachine.kt", "pause", 253)
            }
        }
    }

    fun resume() {
        // Only state 5 can resume, and resuming reuses the player's start call.
        if (!isPaused()) {
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                "[ThumbPlayer] can`t resume, current state is ${getCurrentStateSafety()}",
                null,
                "CommonVodPlayerStateMachine.kt",
                "resume",
                259
            )
        } else {
            try {
                getPlayer().start()
            } catch (e: Exception) {
                logError(e, "[ThumbPlayer] resume error", "CommonVodPlayerStateMachine.kt", "resume", 265)
            }
        }
    }

    fun stop() {
        when (getCurrentStateSafety()) {
            0,
            1,
            9 -> {
                // 这些状态下无需停止
            }
            else -> {
                try {
                    getPlayer().stop()
                } catch (e: Exception) {
                    logError(e, "[ThumbPlayer] stop error", "CommonVodPlayerStateMachine.kt", "stop", 280)
                }
            }
        }
    }

    fun seekTo(position: Long) {
        // Progress reports stop until the seek complete listener restarts them, so no position is
        // reported while the seek runs.
        stopProgressUpdates()
        try {
            getPlayer().seekToAsync(position, 3, 0)
        } catch (e: Exception) {
            logError(e, "[ThumbPlayer] seek error", "CommonVodPlayerStateMachine.kt", "seek", 312)
        }
    }

    fun reset() {
        getPlayer().reset()
    }

    /**
     * Listeners are cleared before release so no callbacks reach the listener afterwards.
     */
    fun release() {
        stopProgressUpdates()
        getPlayer().apply {
            setOnVideoSizeChangedListener(null)
            setOnPreparedListener(null)
            setOnSeekCompleteListener(null)
            setOnErrorListener(null)
            setOnStateChangedListener(null)
            setOnInfoListener(null)
            release()
        }
    }

    fun isPlaying(): Boolean {
        return getCurrentStateSafety() == 4
    }

    /**
     * Size, position and duration getters return 0 when the player throws, so callers can't tell a
     * failure from a real zero.
     */
    fun getVideoHeight(): Int {
        return try {
            getPlayer().height
        } catch (e: Exception) {
            logError(e, "[ThumbPlayer] getHeight error", "CommonVodPlayerStateMachine.kt", "getHeight", 356)
            0
        }
    }

    fun getVideoWidth(): Int {
        return try {
            getPlayer().width
        } catch (e: Exception) {
            logError(e, "[ThumbPlayer] getWidth error", "CommonVodPlayerStateMachine.kt", "getWidth", 347)
            0
        }
    }

    fun getCurrentPosition(): Long {
        return try {
            getPlayer().currentPositionMs
        } catch (e: Exception) {
            logError(e, "[ThumbPlayer] getCurrentPos error", "CommonVodPlayerStateMachine.kt", "getCurrentPos", 320)
            0L
        }
    }

    fun getDuration(): Long {
        return try {
            getPlayer().durationMs
        } catch (e: Exception) {
            logError(e, "[ThumbPlayer] getDuration error", "CommonVodPlayerStateMachine.kt", "getDuration", 338)
            0L
        }
    }

    fun getUrl(): String {
        // Returns an empty string when no URL was set or the asset isn't a TPUrlMediaAsset.
        return (mediaAsset as? TPUrlMediaAsset)?.url.orEmpty()
    }

    /**
     * Uses the same state numbers as dispatchEvent; codes without a branch become Unknown.
     */
    fun getState(): PlayerState = when (getCurrentStateSafety()) {
        0 -> PlayerState.Idle
        1 -> PlayerState.Initialized
        2 -> PlayerState.Preparing
        3 -> PlayerState.Prepared
        4 -> PlayerState.Playing
        5 -> PlayerState.Paused
        6 -> PlayerState.Stopped
        8 -> PlayerState.Released
        9 -> PlayerState.Error
        else -> PlayerState.Unknown
    }
}
