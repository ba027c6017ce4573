/*
 * Runs the overlay of the in-meeting video player. It reacts to PlaybackListener callbacks from
 * PlayerManager and to taps on the trailer, switch and close buttons. Views are handed in through
 * setters before use. setLoadingBar, setSizeIcon, setTrailerView and setSwitchButton also make
 * this object the view's click listener. After a start it polls the play position to report 5 and
 * then 15 to the player view. The switch button moves the container, cover and texture between big
 * and small layouts through PlayerTextureViewManager.
 */
package com.tencent.wemeet.sdk.media

import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.util.log.logInfo

/**
 * 播放控件
 *
 */
internal class InMeetingPlayerController : PlaybackListener(), View.OnClickListener {

    private var container: RelativeLayout? = null
    private var textureView: TextureView? = null
    private var coverImage: ImageView? = null
    private var playerView: InMeetingPlayerView? = null
    private var closeView: View? = null
    private var trailerView: ImageView? = null
    private var switchButton: ImageView? = null
    private var sizeIcon: ImageView? = null
    private var loadingBar: ProgressBar? = null

    /**
     * Held in a field so that onStop and a later onStart can remove the pending check; the
     * runnable reposts whatever this field holds when it runs.
     */
    private var hideTask: Runnable? = null
    /**
     * Tells whether 5 was already reported for this play; cleared on completion and on stop so the
     * next play reports again.
     */
    private var timeReported = false
    private val minPlayTime = 5000 // 最小上报时间ms
    private val maxPlayTime = 15000 // 最大上报时间ms

    /**
     * The switch button's own size flag, separate from the one in PlayerTextureViewManager;
     * resetSizeIcon sets it back to true.
     */
    private var isBigMode = true

    fun setLoadingBar(value: ProgressBar) {
        loadingBar = value
        value.setOnClickListener(this)
    }

    fun setSizeIcon(value: ImageView?) {
        sizeIcon = value
        sizeIcon?.setOnClickListener(this)
    }

    fun setTrailerView(view: ImageView?) {
        trailerView = view
        trailerView?.setOnClickListener(this)
    }

    fun setSwitchButton(view: ImageView?) {
        switchButton = view
        switchButton?.setOnClickListener(this)
    }

    fun setPlayerView(view: InMeetingPlayerView?) {
        playerView = view
    }

    fun setCloseView(view: View?) {
        closeView = view
    }

    /**
     * Milliseconds from PlayerManager.position, which is 0 when there is no player or it throws
     * IllegalStateException.
     */
    fun getPlayedTime(): Int {
        return PlayerManager.position
    }

    override fun onPrepared() {
        super.onPrepared()
        playerView?.notifyReadyForDisplay()
    }

    override fun onStart() {
        super.onStart()
        setLoadingVisibility(View.GONE)
        trailerView?.visibility = View.GONE
        // The check reschedules itself: polled every 1000 ms until position reaches 5000 ms, then
        // reports 5 and waits 10000 ms before reporting 15 once past 15000 ms. A check left from
        // an earlier start is dropped so only one keeps polling.
        textureView?.removeCallbacks(hideTask)
        hideTask = Runnable {
            val position = getPlayedTime()
            // Example: a run at position 5200 reports 5 and comes back about 10000 ms later; a run
            // at 15200 is past the range, so it reports 15 and the chain ends. A run at 14800
            // after the report only polls again in 1000 ms.
            if (position in minPlayTime..maxPlayTime) {
                if (!timeReported) {
                    timeReported = true
                    playerView?.setPlayedTime(5)
                    textureView?.postDelayed(hideTask, 10000)
                } else {
                    textureView?.postDelayed(hideTask, 1000)
                }
                return@Runnable
            }
            if (position > maxPlayTime) {
                playerView?.setPlayedTime(15)
                return@Runnable
            }
            textureView?.postDelayed(hideTask, 1000)
        }
        // The first check runs 5000 ms after start; nothing is scheduled while no texture view is
        // set.
        textureView?.postDelayed(hideTask, 5000)
    }

    override fun onCompletion() {
        super.onCompletion()
        // PlayerManager sets stateLoss before calling this, so resume() below calls start(), which
        // plays again if still prepared and calls the listener's onStart, scheduling a new check.
        timeReported = false
        playerView?.notifyPlayComplete()
        PlayerManager.resume()
        playerView?.requestReplayVideo()
    }

    override fun onStop() {
        super.onStop()
        timeReported = false
        textureView?.removeCallbacks(hideTask)
    }

    override fun onError(what: Int, extra: Int): Boolean {
        logInfo(" Error occurred what:$what, extra:$extra")
        // Returning true marks the error as handled, so MediaPlayer does not call its completion
        // listener for it.
        return true
    }

    fun setLoadingVisibility(visibility: Int) {
        loadingBar?.visibility = visibility
    }

    fun setSizeIconVisibility(visibility: Int) {
        sizeIcon?.visibility = visibility
    }

    fun resetSizeIcon() {
        isBigMode = true
        // Shows the small drawable because in big mode the button offers the switch to small;
        // PlayerTextureViewManager.refreshLayout calls this when its layout is big.
        sizeIcon?.setImageResource(R.drawable.icon_player_small)
    }

    fun setContainer(value: RelativeLayout?) {
        container = value
    }

    fun getContainer(): View? {
        return container
    }

    fun setCoverImage(value: ImageView?) {
        coverImage = value
    }

    fun getCoverImage(): ImageView? {
        return coverImage
    }

     fun setTextureView(value: TextureView?) {
        textureView = value
    }

    fun getTextureView(): TextureView? {
        return textureView
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.inMeetingTrailerBtn -> {
                trailerView?.visibility = View.GONE
                PlayerManager.resume()
                playerView?.requestReplayVideo()
            }
            R.id.inMeetingSwitchBtn -> {
                // Unless all three views are set nothing happens, not even the resize request; the
                // !! below rely on this check.
                if (container != null && coverImage != null && textureView != null) {
                    playerView?.requestResizeVideo()
                    val newMode =
                        if (isBigMode) {
                            sizeIcon?.setImageResource(R.drawable.icon_player_big)
                            PlayerTextureViewManager.layoutControllerSmall(container!!)
                            PlayerTextureViewManager.layoutControllerSmall(coverImage!!)
                            PlayerTextureViewManager.layoutTextureSmall(textureView!!)
                            false
                        } else {
                            sizeIcon?.setImageResource(R.drawable.icon_player_small)
                            PlayerTextureViewManager.layoutControllerBig(container!!)
                            PlayerTextureViewManager.layoutControllerBig(coverImage!!)
                            PlayerTextureViewManager.layoutTextureBig(textureView!!)
                            true
                        }
                    isBigMode = newMode
                }
            }
            R.id.inMeetingCloseBtn -> {
                // stop releases the player on PlayerManager's worker thread, so onStop of its
                // listener comes later, from that thread.
                PlayerManager.stop()
                closeView?.visibility = View.GONE
                playerView?.requestCloseVideo()
            }
        }
    }
}
