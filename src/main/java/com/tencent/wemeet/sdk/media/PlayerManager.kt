/*
 * Wraps one MediaPlayer in a process-wide singleton and passes its callbacks to one
 * PlaybackListener. The expected order is setDataSource, then setSurface and prepare. onPrepared
 * marks the player prepared and starts it, and after completion it waits for resume. stop releases
 * the player and surface on a single-thread executor that is created lazily.
 */
package com.tencent.wemeet.sdk.media

import android.media.MediaPlayer
import android.text.TextUtils
import android.view.Surface
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logFault
import com.tencent.wemeet.sdk.util.log.logInfo
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 播放控制类
 * 基本原理是通过MediaPlayer来实现的。
 */
internal object PlayerManager : MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnVideoSizeChangedListener,
    MediaPlayer.OnErrorListener {

    private var listener: PlaybackListener? = null
    /**
     * Only a marker here: idle at first, stateFocused after prepare, stateDucked after start,
     * stateLoss after completion; resume acts only on stateLoss.
     */
    private var playState: Int = AudioFocusState.INSTANCE.stateIdle

    private var mediaPlayer: MediaPlayer? = null

    private var executor: ExecutorService? = null

    private var hasPrepared = false

    private var surface: Surface? = null

    fun setListener(value: PlaybackListener?) {
        listener = value
    }

    @Throws(IOException::class)
    fun setDataSource(url: String) {
        if (TextUtils.isEmpty(url)) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "url is null", null, "PlayerManager.kt", "setDataSource", 26)
            return
        }
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor()
        }
        // Each call makes a new player and replaces the reference; the prepare, completion and
        // error listeners are added later, in prepare.
        mediaPlayer = MediaPlayer()
        logInfo("create new media player $mediaPlayer")
        mediaPlayer!!.setOnVideoSizeChangedListener(this)
        mediaPlayer?.setDataSource(url)
    }

    fun setSurface(value: Surface) {
        surface = value
        mediaPlayer?.setSurface(value)
    }

    fun prepare() {
        val player = mediaPlayer
        // Does nothing while no player exists, e.g. when the surface arrives before setDataSource;
        // PlayerTextureViewManager.play prepares again once the source is set.
        if (player == null || player.isPlaying) {
            return
        }
        player.isLooping = false
        player.setOnPreparedListener(this)
        player.setOnCompletionListener(this)
        player.setOnErrorListener(this)
        try {
            player.prepareAsync()
        } catch (e: Exception) {
            logFault(e.message ?: "prepareAsync IllegalStateException")
        }
    }

    fun start() {
        logInfo("start hasPrepare=$hasPrepared")
        // hasPrepared is set only by onPrepared and cleared by stop, so start between stop and the
        // next onPrepared returns early.
        if (!hasPrepared) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "hasPrepare is false", null, "PlayerManager.kt", "start", 93)
            return
        }
        try {
            mediaPlayer?.start()
        } catch (e: Exception) {
            logFault(e.message ?: "start IllegalStateException")
        }
        playState = AudioFocusState.INSTANCE.stateDucked
        listener?.onStart()
    }

    fun stop() {
        hasPrepared = false
        logInfo("stop and release $mediaPlayer")
        val player = mediaPlayer
        val playerSurface = surface
        // The player and surface are captured first, so a player made by a later setDataSource is
        // not the one released. Without an executor (no setDataSource yet) nothing is released.
        executor?.submit { releasePlayer(player, playerSurface) }
    }

    private fun releasePlayer(player: MediaPlayer?, surface: Surface?) {
        if (player != null) {
            // The surface is released only while it is still valid; the player is stopped and
            // released, listener is told and the reference dropped either way.
            if (surface != null && surface.isValid) {
                surface.release()
            }
            logInfo("stop and release in sub-thread $player")
            player.stop()
            player.release()
            listener?.onStop()
            // Cleared only if the field still points to the released player, which leaves a newer
            // one in place.
            if (mediaPlayer === player) {
                mediaPlayer = null
            }
        }
    }

    /**
     * 播放完成后再次调用时重新开始播放。
     */
    fun resume() {
        if (playState == AudioFocusState.INSTANCE.stateLoss) {
            start()
        }
    }

    val position: Int
        get() {
            return try {
                mediaPlayer?.currentPosition ?: 0
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                0
            }
        }

    override fun onPrepared(mp: MediaPlayer?) {
        hasPrepared = true
        playState = AudioFocusState.INSTANCE.stateFocused
        listener?.onPrepared()
        // Playback starts as soon as preparing ends, right after the listener's onPrepared.
        start()
    }

    override fun onCompletion(mp: MediaPlayer?) {
        playState = AudioFocusState.INSTANCE.stateLoss
        listener?.onCompletion()
    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        listener?.onVideoSizeChanged(width, height)
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Returns false when no listener is set, so MediaPlayer goes on to call its completion
        // listener.
        return listener?.onError(what, extra) ?: false
    }

}
