/*
 * Wraps a ThumbPlayer ITPPlayer as an embedded web element. Page events such as prepare, play,
 * pause, seek, mute, source update and reset drive the player, and player callbacks go back to the
 * page through invoke with numeric event codes. Audio can bypass the player's own output: while
 * injection is on, the player output is muted and each decoded frame is handed to an AudioInject
 * controller. If injection fails, the code falls back to the player's output. onLoaded attaches
 * the listeners, decides injection and applies the mute and frame setup, and every reset reapplies
 * that setup.
 */
package com.tencent.wemeet.components.webview.embedded.elements

import android.app.Application
import android.os.Looper
import com.tencent.rtmp.TXLiveBase
import com.tencent.thumbplayer.api.ITPPlayer
import com.tencent.thumbplayer.api.TPAudioFrameBuffer
import com.tencent.thumbplayer.api.TPOptionalParam
import com.tencent.thumbplayer.api.TPPlayerFactory
import com.tencent.thumbplayer.api.TPPlayerMgr
import com.tencent.wemeet.components.webview.embedded.AttributeParser
import com.tencent.wemeet.components.webview.embedded.EmbeddedElementEvent
import com.tencent.wemeet.components.webview.embedded.TmEmbeddedElement
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logFault
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.wmp.xcast.AudioInject
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.Throws
import kotlinx.coroutines.launch

open class WebTmPlayerElementBase @JvmOverloads constructor(
    attrs: AttributeParser? = null
) : TmEmbeddedElement(attrs) {
    /**
     * Set by enableAudioInject and cleared when enableAudio or injectAudio returns false. While
     * true, the player output stays muted and onMuted only records the user's choice.
     */
    private var enableXcastInject = false
    protected var src: String? = null
        private set

    private var xcastAudioInjectController: AudioInject? = null

    /**
     * Fixed at true, so the prepared listener starts playback by itself once preparation ends.
     */
    internal val autoplay: Boolean = true

    private val context: Application = AppGlobals.getApplication()
    /**
     * Created on the main looper when the element is constructed, after the companion has
     * initialized the SDK. It is released in onMainThreadDestroy.
     */
    protected val player: ITPPlayer = TPPlayerFactory.createTPPlayer(context, Looper.getMainLooper())

    // audio mute
    private var audioMutedState = AtomicBoolean(false)

    // xcast work mode
    private var xcastWorkMode = AtomicBoolean(false)

    /**
     * Shared by the autoplay path in the prepared listener and by the PlayVideo event. Both start
     * the player and report code 2 to the page.
     */
    internal fun startPlayer() {
        player.start()
        invoke(2) // play
    }

    /**
     * Frames are dropped while injection is off or the user has muted, so muting in injection mode
     * silences output without touching the player.
     */
    internal fun xcastAudioInject(buffer: TPAudioFrameBuffer) {
        if (!enableXcastInject) {
            return
        }

        if (!audioMutedState.get()) {
            val isPlanar = AudioInject.isPlanar(buffer.format)
            var dataLen = 0L
            val channels = buffer.channels
            // Planar formats keep one array per channel, so the length is their sum; for example,
            // two channels of 1024 bytes each give 2048. Interleaved formats keep everything in
            // the first array.
            if (isPlanar) {
                for (i in 0 until channels) {
                    dataLen += buffer.data[i].size
                }
            } else {
                dataLen = buffer.data[0].size.toLong()
            }

            val audioInjectSt = xcastAudioInjectController?.injectAudio(
                buffer.data[0],
                dataLen,
                buffer.sampleRate,
                buffer.channels,
                buffer.format
            )
            // Only an explicit false counts as failure, so a null result from a missing controller
            // is ignored. On failure the player's own output is unmuted according to the user's
            // mute state, so sound continues through the player.
            if (audioInjectSt == false) {
                LoggerHolder.e(LogTag.DEFAULT, "audio inject faild! so use player!")
                enableXcastInject = false
                player?.setOutputMute(audioMutedState.get())
            }
        }
    }


    /**
     * Creates the controller lazily on first call, making its directory if needed, then asks it to
     * enable audio. A false result turns injection back off so the player keeps its own output.
     */
    private fun enableAudioInject() {
        LoggerHolder.i(LogTag.DEFAULT, "enableAudioInject true")

        enableXcastInject = true

        if (xcastAudioInjectController == null) {
            val file = AppDirManager.getDir(AppGlobals.getApplication(), 13)
            if (!file.exists()) {
                file.mkdirs()
            }
            xcastAudioInjectController = AudioInject(file.absolutePath)
        }
        val r = xcastAudioInjectController?.enableAudio(enableXcastInject)
        LoggerHolder.i(LogTag.DEFAULT, "enableXcastAudio result = $r")
        if (r == false) {
            LoggerHolder.e(LogTag.DEFAULT, "open audio failed")
            enableXcastInject = false
        }
    }

    /**
     * Each callback logs, then launches on coroutineScope to forward its data to the page. State
     * changes are shifted by mappingNativeState before sending.
     */
    private fun initListeners(player: ITPPlayer) {
        player.setOnPlayerStateChangeListener { oldState, newState ->
            LoggerHolder.i(
                LogTag.DEFAULT,
                "oldState = $oldState, newState = $newState (${this@WebTmPlayerElementBase})"
            )
            coroutineScope.launch {
                invoke(11, mapOf(
                    "pre_state" to mappingNativeState(oldState),
                    "current_state" to mappingNativeState(newState)
                ))
            }
        }
        // The page first receives event 10 with width, height and duration, then event 1. Playback
        // then starts through startPlayer.
        player.setOnPreparedListener { _ ->
            val videoSize = mapOf(
                "width" to player.videoWidth,
                "height" to player.videoHeight,
                "duration" to player.durationMs
            )
            LoggerHolder.i(LogTag.DEFAULT, "prepared: $videoSize (${this@WebTmPlayerElementBase})")
            coroutineScope.launch {
                invoke(10, videoSize)
                invoke(1) // prepared
                if (autoplay) {
                    startPlayer()
                }
            }
        }
        // Forwards the raw error type, code and both extra arguments under event 8.
        player.setOnErrorListener { _, errorType, errorCode, arg1, arg2 ->
            LoggerHolder.e(
                LogTag.DEFAULT,
                "errorType = $errorType, errorCode = $errorCode (${this@WebTmPlayerElementBase})"
            )
            coroutineScope.launch {
                invoke(
                    8, mapOf(
                        "type" to errorType,
                        "code" to errorCode,
                        "arg1" to arg1,
                        "arg2" to arg2
                    )
                )
            }
        }
        player.setOnCompletionListener { _ ->
            logInfo("completed (${this@WebTmPlayerElementBase})")
            coroutineScope.launch {
                invoke(4) // ended
            }
        }
    }

    /**
     * Enables optional parameter 120 and registers the frame listener. In xcast work mode each
     * frame is injected on the callback's own thread; otherwise injection is deferred through
     * coroutineScope.
     */
    private fun initPlayerForAudioInject(player: ITPPlayer) {
        LoggerHolder.i(LogTag.DEFAULT, "$player")

        val optionalParam =
            TPOptionalParam().buildBoolean(120, true)
        player.setPlayerOptionalParam(optionalParam)

        player.setOnAudioFrameOutputListener { _, buffer ->
            if (xcastWorkMode.get()) {
                xcastAudioInject(buffer)
            } else {
                coroutineScope.launch {
                    xcastAudioInject(buffer)
                }
            }
        }
    }

    /**
     * Shifts native states 1 to 11 down to 0 to 10; for example, 4 becomes 3. Out-of-range values
     * are logged as faults but still shifted, so 0 becomes -1.
     */
    internal fun mappingNativeState(state: Int): Int {
        if (state !in 1..11) {
            logFault("illegal player state")
        }
        return state - 1
    }

    /**
     * After player.reset, the mute state and audio-frame setup are applied again through
     * initPlayerOnReset.
     */
    private fun resetPlayer() {
        player.reset()
        initPlayerOnReset(player)
    }

    /**
     * Open for subclasses to extend. When injecting, the player is muted so the audio is heard
     * only through the controller; otherwise the user's mute state applies.
     */
    protected open fun initPlayerOnReset(player: ITPPlayer) {
        if (enableXcastInject) {
            player.setOutputMute(true)
        } else {
            player.setOutputMute(audioMutedState.get())
        }

        initPlayerForAudioInject(player)
    }

    /**
     * The order matters: enableAudioInject must settle enableXcastInject before initPlayerOnReset
     * reads it to choose the mute state.
     */
    override fun onLoaded() {
        super.onLoaded()
        initListeners(player)
        // xcast enable
        enableAudioInject()
        initPlayerOnReset(player)
    }


    /**
     * The value is stored even in injection mode, because xcastAudioInject checks it to drop
     * frames.
     */
    @EmbeddedElementEvent(name = 18)// Muted
    fun onMuted(value: Variant.Map) {
        logInfo("$this")
        val muted = value.getBoolean("muted")
        LoggerHolder.i(LogTag.DEFAULT, "enableXcastInject = $enableXcastInject  muted =  $muted")
        // XCast use player outputmute
        // audio mute from user, do not mute this value.
        audioMutedState.set(muted)

        if (!enableXcastInject) {
            LoggerHolder.i(LogTag.DEFAULT, "user player set muted!")
            player.setOutputMute(muted)
        }
    }

    @EmbeddedElementEvent(name = 3)// PauseVideo
    fun onPauseVideo() {
        logInfo("$this")
        player.pause()
        invoke(3) // paused
    }

    @EmbeddedElementEvent(name = 6) // PlaySeek
    fun onPlaySeek(value: Variant.Map) {
        val to = value.getInt("to")
        LoggerHolder.i(LogTag.DEFAULT, "seek $to")
        // The position reported as event 12 is read right after the seekTo call returns.
        player.seekTo(to)
        invoke(12, mapOf("on" to player.currentPositionMs))
    }

    @EmbeddedElementEvent(name = 2)// PlayVideo
    fun onPlayVideo() {
        logInfo("$this")
        startPlayer()
    }

    /**
     * Sent only when the page asks; both values come in milliseconds as event 5.
     */
    @EmbeddedElementEvent(name = 26)// playback_progress
    fun onPlaybackProgress() {
        val detail = mapOf(
            "currentTime" to player.currentPositionMs,
            "duration" to player.durationMs
        )
        invoke(5, detail)
    }

    @EmbeddedElementEvent(name = 1)// PrepareVideo
    @Throws(IOException::class)
    fun onPrepareVideo() {
        logInfo("$this")
        // Returns at once; completion comes back through the prepared listener, which reports size
        // and autoplays.
        player.prepareAsync()
    }

    @EmbeddedElementEvent(name = 5)// ResetPlayer
    fun onResetPlayer() {
        logInfo("$this")
        resetPlayer()
    }

    @EmbeddedElementEvent(name = 27) // SetXcastWorkMode
    fun onSetXcastWorkMode(value: Variant.Map) {
        xcastWorkMode.set(value.getBoolean("work_mode"))
        LoggerHolder.i(LogTag.DEFAULT, "work_mode =  $xcastWorkMode")
    }

    @EmbeddedElementEvent(name = 14)// SourceUpdated
    fun onSourceUpdated(value: Variant.Map) {
        LoggerHolder.i(LogTag.DEFAULT, "src = $value (${this@WebTmPlayerElementBase})")
        src = value.getString("url")
        // Resets before setDataSource so the new url goes into a freshly configured player; the
        // page then has to send PrepareVideo.
        resetPlayer()
        player.setDataSource(src, mapOf())
    }

    @EmbeddedElementEvent(name = 4)// StopVideo
    fun onStopVideo() {
        logInfo("$this")
        player.stop()
    }


    /**
     * Releases the player first, then the inject controller if one was created.
     */
    override suspend fun onMainThreadDestroy() {
        super.onMainThreadDestroy()
        player.release()
        xcastAudioInjectController?.release()
    }

    /**
     * The init block runs once, when the class is first initialized, so the SDK and its log
     * listener are set up before any instance creates its player.
     */
    private companion object {
        private const val THUMB_PLAYER_PLATFORM_ID = 5770303
        init {
            TXLiveBase.setExtID("buildModel", DeviceUtil.getBuildModel())

            val context = AppGlobals.getApplication()
            TPPlayerMgr.setOnLogListener(PlayerLogListener)
            TPPlayerMgr.initSdk(
                context, DeviceUtil.getDeviceId(
                    context
                ), THUMB_PLAYER_PLATFORM_ID
            )
            LoggerHolder.i(LogTag.DEFAULT, "init TPPlayerMgr")
        }
    }

}
