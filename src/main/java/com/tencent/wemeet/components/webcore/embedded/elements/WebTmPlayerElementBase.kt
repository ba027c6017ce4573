/*
 * Wraps an ITPPlayer as an embedded element. Annotated handlers take commands from the host page,
 * drive the player, and send results back through invoke with numeric event codes. The player is
 * created on the first source update, which also installs its listeners; later source updates
 * reset and reuse it, so handlers that use player directly need a source update first. Player
 * callbacks for state, preparation, errors, completion and debug tracking are forwarded as events,
 * mostly from coroutineScope launches. Audio frames can be diverted into an AudioInject
 * controller, and enableXcastInject, audioMutedState and xcastWorkMode together decide whether the
 * player is muted and on which thread injection runs.
 */
package com.tencent.wemeet.components.webcore.embedded.elements

import com.tencent.thumbplayer.api.asset.TPMediaAssetFactory
import com.tencent.thumbplayer.api.common.TPAudioFrameBuffer
import com.tencent.thumbplayer.api.common.TPTimeoutException
import com.tencent.thumbplayer.api.optionalparam.TPOptionalParam
import com.tencent.thumbplayer.api.player.ITPPlayer
import com.tencent.wemeet.components.webcore.embedded.Attributes
import com.tencent.wemeet.components.webcore.embedded.EmbeddedElementEvent
import com.tencent.wemeet.components.webcore.embedded.TmEmbeddedElement
import com.tencent.wemeet.components.webcore.utils.PlayerFactory
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.util.log.logFault
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.wmp.xcast.AudioInject
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

abstract class WebTmPlayerElementBase(attributes: Attributes?) : TmEmbeddedElement(attributes) {
    /**
     * Fixed at true, so onPrepared starts playback after every preparation.
     */
    private val autoplay = true

    private lateinit var player: ITPPlayer

    /**
     * Returns null until the first source update has created the player, so subclasses can check
     * for it without touching the uninitialized lateinit.
     */
    protected fun getPlayer(): ITPPlayer? = if (::player.isInitialized) player else null

    protected var src: String? = null
        private set

    /**
     * Last state passed to onStateChanged; getPlayerState falls back to it when the player times
     * out reporting its state.
     */
    private var mBackupState: Int = 0

    /**
     * Mute requested by the page, stored separately so it can be put back on the player when
     * injection is off or fails.
     */
    private var audioMutedState = AtomicBoolean(false)
    private var xcastAudioInjectController: AudioInject? = null
    private var enableXcastInject = false
    /**
     * When true, audio frames are injected directly on the callback's thread; otherwise each frame
     * is handed to coroutineScope.
     */
    private var xcastWorkMode = AtomicBoolean(false)

    @EmbeddedElementEvent(name = 14)
    fun onSourceUpdated(value: Variant.Map) {
        LogTag.DEFAULT.info("src = $value ($this)")
        src = value.getString("url")


        // Example: http_header {"A":"x","B":5} yields {"A":"x"}; an empty result leaves the asset
        // without headers.
        var headers: MutableMap<String, String> = mutableMapOf<String, String>()
        if (value.has("http_header")) {
            val headerMap = value["http_header"].asMap().toJavaMap();
            // filter out non-string values
            headers =  headerMap.mapNotNull { entry ->
                if (entry.value != null && entry.value is String)
                    entry.key to entry.value as String
                else null
            }.toMap().toMutableMap()
        }

        // A second source update keeps the existing player, resets it and swaps its data source; headers
        // apply only when at least one string-valued header was sent.
        if (::player.isInitialized) {
            resetPlayer()
            val urlMediaAsset = TPMediaAssetFactory.createUrlMediaAsset(src!!)
            if (!headers.isEmpty()) {
                urlMediaAsset.setHttpHeader(headers)
            }
            player.setDataSource(urlMediaAsset)
        } else {
            // On first creation the factory may return a player that has already made progress on
            // this url, so its current state decides whether to start over.
            player = PlayerFactory.instance.createPlayer(src!!)
            // Debug info the factory gathered for this url is sent as detail_info_report events,
            // in the same shape the tracking listener uses later.
            PlayerFactory.instance.getDebugInfo(src!!).forEach {

                reportEvent(
                    "detail_info_report", mapOf(
                        "type" to it.trackingInfoID, "elapsed_ms" to it.timeSince1970Ms
                    )
                )
            }

            try {
                // a player handed out by the factory may already be in a started state; replay it
                val cur = player.currentState
                // States above 3, or at most 0, get a fresh data source. States 1 to 3 are
                // replayed instead: 3 also fires onPrepared, which autoplays, and each of them
                // reports a move from cur - 1 to cur, e.g. cur 2 reports 1 to 2, which the page
                // sees as 0 to 1.
                if (cur > 3 || cur <= 0) {
                    player.reset()
                    val urlMediaAsset = TPMediaAssetFactory.createUrlMediaAsset(src!!)
                    if (!headers.isEmpty()) {
                        urlMediaAsset.setHttpHeader(headers)
                    }
                    player.setDataSource(urlMediaAsset)
                } else {
                    if (cur == 3) {
                        onPrepared()
                    }
                    onStateChanged(cur - 1, cur)
                }
            } catch (e: Exception) {
                // A failing state query or setup is only logged; listeners and the mute setup
                // below still run.
                LogTag.DEFAULT.debug(throwable = e)
            }

            // Listeners are set only when the player is first created; later source updates reuse
            // the same player and listeners, and reapply the reset-time setup through resetPlayer.
            initListeners(player)
            initPlayerOnReset(player)
        }
    }

    @EmbeddedElementEvent(name = 28)
    fun onSetXcastWorkMode(value: Variant.Map) {
        xcastWorkMode.set(value.getBoolean("work_mode"))
        LogTag.DEFAULT.info("work_mode =  $xcastWorkMode")
    }

    @EmbeddedElementEvent(name = 1)
    fun onPrepareVideo() {
        logInfo(this.toString())
        // Reads the lateinit player, so it needs a prior source update.
        player.prepareAsync()
    }

    @EmbeddedElementEvent(name = 2)
    fun onPlayVideo() {
        logInfo(this.toString())
        startPlayback()
    }

    @EmbeddedElementEvent(name = 3)
    fun onPauseVideo() {
        logInfo(this.toString())
        player.pause()
        // Unlike stop, pause reports event 3 itself right after pausing.
        invoke(3)
    }

    @EmbeddedElementEvent(name = 4)
    fun onStopVideo() {
        logInfo(this.toString())
        player.stop()
    }

    @EmbeddedElementEvent(name = 5)
    fun onResetPlayer() {
        logInfo(this.toString())
        resetPlayer()
    }

    @EmbeddedElementEvent(name = 6)
    fun onPlaySeek(value: Variant.Map) {
        val to = value.getInt("to")

        LogTag.DEFAULT.info("seek $to")
        player.seekToAsync(to.toLong())
        // The position is read immediately after requesting the asynchronous seek.
        invoke(12, mapOf("on" to player.currentPositionMs))
    }

    @EmbeddedElementEvent(name = 18)
    fun onMuted(value: Variant.Map) {
        logInfo(this.toString())
        val muted = value.getBoolean("muted")

        LogTag.DEFAULT.info("enableXcastInject = $enableXcastInject  muted =  $muted")
        audioMutedState.set(muted)

        // While injection is on, the new value is only stored and the player stays muted;
        // onInjectAudio, a failed injection or initPlayerOnReset apply it later.
        if (!enableXcastInject) {
            LogTag.DEFAULT.info("user player set muted!")
            if (::player.isInitialized) {
                player.setAudioMute(muted)
            }
        }
    }

    private fun onStateChanged(oldState: Int, newState: Int) {
        mBackupState = newState
        LogTag.DEFAULT.info("oldState = $oldState, newState = $newState ($this)")
        coroutineScope.launch {
            invoke(
                11, mapOf(
                    "pre_state" to mappingNativeState(oldState),
                    "current_state" to mappingNativeState(newState)
                )
            )
        }
    }

    private fun mappingNativeState(state: Int): Int {
        // Native states are shifted down by one for the page, e.g. 4 becomes 3; a value outside
        // 0..10 is logged as a fault but still shifted.
        if (state < 0 || state > 10) {
            logFault("illegal player state")
        }
        return state - 1
    }

    private fun onPrepared() {
        val event = mapOf(
            "width" to player.width,
            "height" to player.height,
            "duration" to player.durationMs
        )
        LogTag.DEFAULT.info("prepared: $event ($this)")
        // Within one coroutine, in this order: event 10 with size and duration, then event 1, then
        // playback starts.
        coroutineScope.launch {
            invoke(10, event)

            invoke(1)

            if (autoplay) {
                startPlayback()
            }
        }
    }

    private fun startPlayback() {
        player.start()
        // Event 2 is sent right after start, separately from the state listener's event 11.
        invoke(2)
    }

    override suspend fun onMainThreadDestroy() {
        super.onMainThreadDestroy()
        // Destruction can come before any source update, when there is no player to release.
        if (::player.isInitialized) {
            player.release()
        }
        xcastAudioInjectController?.release()
    }

    @EmbeddedElementEvent(name = 27)
    fun onPlaybackProgress() {
        invoke(5, mapOf(
            "currentTime" to player.currentPositionMs,
            "duration" to player.durationMs))
    }

    @EmbeddedElementEvent(name = 32)
    fun onInjectAudio(value: Variant.Map) {
        // Enabling goes through enableAudioInject, which can leave the flag false if AudioInject
        // refuses; the resulting flag drives both the frame-callback option and muting.
        val enable = value.getBoolean("inject_audio")
        if (enable) {
            enableAudioInject()
        } else {
            enableXcastInject = false
        }
        // addOptionalParam can throw IllegalStateException; it is logged, and muting below is
        // still applied.
        try {
            player.addOptionalParam(
                TPOptionalParam.buildBoolean(
                    "optional_id_global_bool_enable_audio_frame_callback",
                    enableXcastInject
                )
            )
        } catch (e: IllegalStateException) {
            logError(e, "addOptionalParam error")
        }
        // The player is muted while injecting; otherwise the page's mute is restored.
        if (enableXcastInject) {
            player.setAudioMute(true)
        } else {
            player.setAudioMute(audioMutedState.get())
        }
    }

    private fun enableAudioInject() {
        LogTag.DEFAULT.info("enableAudioInject true")
        enableXcastInject = true
        // One controller is created and then reused; its directory is created first if missing.
        if (xcastAudioInjectController == null) {
            var pyrDir: File = AppDirManager.getDir(
                AppGlobals.getApplication(), 13
            )
            if (!pyrDir.exists()) {
                pyrDir.mkdirs()
            }
            val partPyrPath = pyrDir.getAbsolutePath()
            xcastAudioInjectController = AudioInject(partPyrPath);
        }
        val enableResult = xcastAudioInjectController?.enableAudio(enableXcastInject)
        LogTag.DEFAULT.info("enableXcastAudio result = $enableResult")
        // Only an explicit false from enableAudio turns injection back off.
        if (enableResult == false) {
            LogTag.DEFAULT.debug("open audio failed")
            enableXcastInject = false
        }
    }

    private fun reportEvent(event: String, data: Map<String, Any?>) {
        coroutineScope.launch {
            invoke(14, mapOf("event" to event, "data" to data))
        }
    }

    internal fun xcastAudioInject(audioFrame: TPAudioFrameBuffer) {
        // Frames are not injected while the page has muted audio or injection is off.
        if (enableXcastInject && !audioMutedState.get()) {
            var plane = 0L
            // Example: a stereo planar frame with two 1024-byte arrays gives plane 2048; an
            // interleaved frame with one 4096-byte array gives 4096.
            if (AudioInject.isPlanar(audioFrame.format)) {
                // For planar formats plane sums data[0] through data[channels - 1], one array
                // per channel; only
                // data[0] is passed on, with that summed length.
                for (i in 0 until audioFrame.channels) {
                    plane += audioFrame.data[i].size
                }
            } else {
                plane = audioFrame.data.get(0).size.toLong()
            }

            val success =
                xcastAudioInjectController?.injectAudio(
                    audioFrame.data.get(0),
                    plane,
                    audioFrame.sampleRate.toLong(),
                    audioFrame.channels.toLong(),
                    audioFrame.format
                )

            // A failed injection switches output back to the player, honouring the page's mute.
            if (success == false) {
                LogTag.DEFAULT.debug("audio inject faild! so use player!")
                enableXcastInject = false
                player.setAudioMute(audioMutedState.get())
            }
        }
    }

    private fun initListeners(player: ITPPlayer) = player.apply {
        setOnStateChangedListener { _, oldState, newState ->
            onStateChanged(oldState, newState)
        }
        setOnPreparedListener {
            onPrepared()
        }
        setOnErrorListener { _, error ->
            LogTag.DEFAULT.debug("error: $error (${this@WebTmPlayerElementBase})")
            coroutineScope.launch {
                invoke(
                    8, mapOf(
                        "type" to error.errorType,
                        "code" to error.errorCode,
                        "arg1" to 0,
                        "arg2" to 0,
                    )
                )
            }
        }
        setOnCompletionListener {
            logInfo("completed (${this@WebTmPlayerElementBase})")
            coroutineScope.launch {
                invoke(4)
            }
        }
        setOnAudioFrameOutListener { _, audioFrame ->
            if (xcastWorkMode.get()) {
                xcastAudioInject(audioFrame)
            } else {
                coroutineScope.launch {
                    xcastAudioInject(audioFrame)
                }
            }
        }

        setOnDebugTrackingInfoListener { _, infoList ->

            reportEvent(
                "detail_info_report", mapOf(
                    "type" to infoList.trackingInfoID, "elapsed_ms" to infoList.timeSince1970Ms
                )
            )
        }
    }

    private fun resetPlayer() {
        // The state is read before reset so a change can be reported; on timeout the last recorded
        // state stands in.
        val backupState = getPlayerState()
        player.reset()
        try {
            val cur = player.currentState
            if (cur != backupState) {
                onStateChanged(backupState, cur)
            }
        } catch (e: Exception) {
            LogTag.DEFAULT.debug(throwable = e)
        }
        // Mute setup is reapplied after every reset.
        initPlayerOnReset(player)
    }

    private fun getPlayerState(): Int {
        try {
            return player.getCurrentState()
        } catch (e: TPTimeoutException) {
            return mBackupState
        }
    }

    /**
     * Called after first creation and after every reset; an override that skips super loses the
     * mute handling here.
     */
    protected open fun initPlayerOnReset(player: ITPPlayer) {
        if (enableXcastInject) {
            player.setAudioMute(true)
        } else {
            player.setAudioMute(audioMutedState.get())
        }
    }
}
