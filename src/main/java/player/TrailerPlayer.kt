/*
 * Plays one trailer video through a CommonVodPlayer and keeps a set of overlay views in step with
 * the player's state. The setters bind the views and the URL. attach supplies the activity and
 * adds a render view. play, wired to both the play and replay buttons, builds the player on the
 * first tap and starts it. The player's callbacks then switch the loading view, control bar, play
 * button and replay button, and detach releases everything and restores the idle look. A tap
 * before attach, or with no URL set, does nothing.
 */
package player

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.wemeet.player.renderview.WMPlayerVideoView
import com.tencent.wemeet.sdk.liteav.CommonVodPlayer
import com.tencent.wemeet.sdk.liteav.PlayerEvent
import com.tencent.wemeet.sdk.liteav.PlayerListener

/**
 * Plays one trailer video into a video container, over which a cover image, a loading indicator,
 * a play button, a replay button and a control bar are bound. Playback starts when the play (or
 * replay) button is tapped; detach stops and releases the player.
 */
class TrailerPlayer : PlayerListener {
    private var loadingView: View? = null
    private var videoContainer: ViewGroup? = null
    private var renderView: WMPlayerVideoView? = null
    private var controlBar: View? = null
    private var coverView: ImageView? = null
    private var playButton: View? = null
    private var replayButton: View? = null
    private var activity: Activity? = null
    private var player: CommonVodPlayer? = null
    private var videoUrl: String? = null

    fun setLoadingView(view: View) {
        loadingView = view
        view.visibility = View.GONE
    }

    fun setVideoView(view: ViewGroup) {
        videoContainer = view
    }

    fun setControlBar(view: View) {
        controlBar = view
        view.visibility = View.GONE
    }

    fun setCoverView(view: ImageView) {
        coverView = view
    }

    fun setPlayButton(view: View) {
        playButton = view
        view.setOnClickListener { play() }
    }

    fun setReplayButton(view: View) {
        replayButton = view
        view.visibility = View.GONE
        view.setOnClickListener { play() }
    }

    fun setVideoUrl(url: String) {
        videoUrl = url
    }

    /** Binds the player to the activity and puts its render view into the video container. */
    fun attach(activity: Activity) {
        this.activity = activity
        // The render view is built once per attach and detach cycle. If setVideoView has not been
        // called yet, the view is built but never added, and a later attach will not add it
        // because renderView is then non-null.
        if (renderView == null) {
            renderView = WMPlayerVideoView(activity).also {
                videoContainer?.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    /** Stops and releases the player and takes its render view out; the cover and play button show again. */
    fun detach() {
        // The player is stopped, released and dropped, so the next play builds a fresh one and
        // registers the callback again.
        player?.stop()
        player?.release()
        player = null
        renderView?.let { videoContainer?.removeView(it) }
        renderView = null
        activity = null
        showIdle()
    }

    fun resume() {
        // Acts only in the matching state: resume only a paused player, and pause only a playing
        // one. Calls in any other state, or with no player, are ignored.
        player?.takeIf { it.isPaused() }?.resume()
    }

    fun pause() {
        player?.takeIf { it.isPlaying() }?.pause()
    }

    private fun play() {
        // Needs both a URL and an attached activity; without either, the tap is dropped and the
        // views stay as they are.
        val url = videoUrl ?: return
        val context = activity ?: return
        // The player is built lazily on the first tap and reused for every replay. Registering
        // this object as the callback is what routes state events to onPlayerState.
        val vodPlayer = player ?: CommonVodPlayer(context).also {
            it.setCallback(this)
            player = it
        }
        playButton?.visibility = View.GONE
        replayButton?.visibility = View.GONE
        coverView?.visibility = View.GONE
        // The loading view stays up until the Playing event or onLoadingEnd hides it.
        loadingView?.visibility = View.VISIBLE
        vodPlayer.setPlayUrl(url)
        vodPlayer.start()
    }

    private fun showIdle() {
        loadingView?.visibility = View.GONE
        controlBar?.visibility = View.GONE
        coverView?.visibility = View.VISIBLE
        playButton?.visibility = View.VISIBLE
    }

    override fun onPlayerState(event: PlayerEvent) {
        when (event) {
            PlayerEvent.Playing -> {
                loadingView?.visibility = View.GONE
                controlBar?.visibility = View.VISIBLE
            }
            // Paused brings the play button back, and tapping it goes through play again with the
            // same player.
            PlayerEvent.Paused -> playButton?.visibility = View.VISIBLE
            PlayerEvent.Completed -> {
                controlBar?.visibility = View.GONE
                replayButton?.visibility = View.VISIBLE
            }
            // Error and Stopped both return to the idle look: cover and play button shown, loading
            // view and control bar hidden.
            PlayerEvent.Error, PlayerEvent.Stopped -> showIdle()
            else -> Unit
        }
    }

    override fun onProgress(time: Long, total: Long) = Unit

    override fun onLoadingEnd() {
        loadingView?.visibility = View.GONE
    }

    override fun onPrepared() = Unit

    override fun isBuffering(): Boolean = false

    override fun onEvent(code: Int, param: Bundle?) = Unit

    /**
     * Hands the player the render view. This is null before attach and after detach.
     */
    override fun getTXCloudVideoView(): WMPlayerVideoView? = renderView
}
