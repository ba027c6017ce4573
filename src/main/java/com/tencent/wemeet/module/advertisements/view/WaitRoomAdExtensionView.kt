/*
 * Shows a waiting-room advertisement as either an image or a muted video, driven by view-model
 * properties, and sends user clicks and player outcomes back through viewModel.handle.
 * onReceiveUiData decides whether the ad is shown and its type, then loads the image with Glide or
 * starts the video through playVideo. onReceiveMediaData and the shared pause flow watched in
 * onViewModelAttached then pause, resume, mute or reset that player. Player callbacks arrive in
 * onHandleUI, which reports playing or error to the view model and switches between the title and
 * the error panel. The player is created lazily on first playback and released on detach, so each
 * player operation is skipped while it is null.
 */
package com.tencent.wemeet.module.advertisements.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import module.advertisements.binding.MergeWaitRoomBinding
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.advertisements.R
import com.tencent.wemeet.player.renderview.WMPlayerVideoView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.liteav.CommonVodPlayer
import com.tencent.wemeet.sdk.liteav.PlayerEvent
import com.tencent.wemeet.sdk.liteav.PlayerListener
import com.tencent.wemeet.sdk.meeting.inmeeting.AdShowEvent
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.watchShared
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.hide
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.view.show
import events.EventDispatcher
import kotlinx.coroutines.launch
import app.torvirio.MVVMViewUtils
import provider.StateFlowHolder

@WemeetModule(
    name = "advertisements"
)
class WaitRoomAdExtensionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMStatefulView, PlayerListener {

    /**
     * Inflating with this as the parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding: MergeWaitRoomBinding =
        MergeWaitRoomBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until the first playVideo and set back to null in onViewModelDetached, so every use
     * goes through a safe call.
     */
    private var mVodPlayer: CommonVodPlayer? = null


    /**
     * Does nothing when no player exists; the play button is shown only while paused, and tapping
     * it sends the same handle call as tapping the video.
     */
    private fun setPlaybackPaused(isPause: Boolean) {
        mVodPlayer?.let {
            if (isPause) {
                it.pause()
                binding.ivVideoPlayerButton.setVisible(true)
            } else {
                it.resume()
                binding.ivVideoPlayerButton.setVisible(false)
            }
        }
    }
    /**
     * One player instance is reused; if it is still playing it is stopped and reset first so the
     * old stream ends before the new URL starts. Mute is set after start, so every ad begins muted
     * until onReceiveMediaData says otherwise.
     */
    private fun playVideo(url: String) {
        if (mVodPlayer == null) {
            mVodPlayer = CommonVodPlayer(context)
        }
        mVodPlayer?.let {
            it.setCallback(this)
            if (it.isPlaying) {
                it.stop()
                it.reset()
            }
            it.setPlayUrl(url)
            it.start()
            it.setMute(true)
        }
    }

    private fun openMiniProgram(path : String,username : String) {
        WechatSdk.sendMiniProgramReq(context, path, false,username)
    }

    /**
     * Stop plus reset keeps the player for reuse, unlike release in onViewModelDetached.
     */
    private fun stopVideo() {
        this.mVodPlayer?.stop()
        this.mVodPlayer?.reset()
    }

    val activity: Activity? get() = context.asActivity()

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(373016564)

    override fun onLoadingEnd() {
        binding.ivLoading.setVisible(false)
    }

    /**
     * The loading icon is shown here and hidden in onLoadingEnd, which showVideoError also calls.
     */
    override fun onPrepared() {
        binding.ivLoading.setVisible(true)
    }

    override fun onProgress(currentPosition: Long, duration: Long) {
    }

    /**
     * Always reports buffering, whatever the player state.
     */
    override fun isBuffering(): Boolean {
       return  true
    }

    override fun onEvent(event: Int, param: Bundle?) {
    }

    /**
     * Only Error and Playing are handled: Error reports event id 2, logs, shows the error panel
     * and returns; Playing reports event id 1 and shows the title. Any other event is ignored.
     */
    override fun onHandleUI(sideEffect: PlayerEvent) {
        if (sideEffect == PlayerEvent.Error) {
            viewModelScope.launch {
                viewModel.handle(
                    840736,
                    Variant.ofMap("WaitRoomAdHandleVideoEventFields_kIntegerEventId" to 2)
                )
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "TXVodPlayerSideEffect.OnError", null,
                "WaitRoomAdExtensionView.kt", "onHandleUI", 112
            )
            showVideoError()
            return
        }
        if (sideEffect == PlayerEvent.Playing) {
            viewModelScope.launch {
                viewModel.handle(
                    840736,
                    Variant.ofMap("WaitRoomAdHandleVideoEventFields_kIntegerEventId" to 1)
                )
            }
            showAdTitle()
        }
    }

    override fun getTXCloudVideoView(): WMPlayerVideoView? {
        return binding.videoPlayerView
    }

    /**
     * The error panel and the title with its divider line are mutually exclusive; showAdTitle
     * applies the reverse visibilities.
     */
    fun showVideoError() {
        onLoadingEnd()
        binding.llVideoError.show()
        binding.tvAdTitle.hide()
        binding.vLine.hide()
    }

    fun showAdTitle() {
        binding.tvAdTitle.show()
        binding.vLine.show()
        binding.llVideoError.hide()
    }


    /**
     * playerView groups the video view and mute icon, so setting its visibility in onReceiveUiData
     * toggles both together.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.playerView.setReferencedIds(intArrayOf(R.id.videoPlayerView, R.id.ivMuteIcon))

        // Both the play button and the video surface send the same handle call, so either tap
        // toggles playback through the view model.
        viewModelScope.launch {
            binding.ivVideoPlayerButton.setOnClickListener {
                viewModel.handle(513693)
            }
            binding.videoPlayerView.setOnClickListener {
                viewModel.handle(513693)
            }
            binding.detailText.setOnClickListener {
                viewModel.handle(1056018)
            }
            binding.closeButton.setOnClickListener {
                viewModel.handle(267574)
            }
            binding.muteIcon.setOnClickListener {
                viewModel.handle(345486)
            }
        }
    }

    /**
     * The cast fails if the registry returns something other than a StateFlowHolder for this
     * view's provider scope. The watch runs on viewModelScope.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Pauses or resumes the video whenever the shared pause state changes.
        val pauseState = ProviderRegistry.Lookup(StateFlowHolder::class.java)
            .get(MVVMViewUtils.providerScope(this)) as StateFlowHolder
        watchShared(pauseState, viewModelScope) { isPause: Boolean ->
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "waitingRoomAdVideoPause: $isPause", null,
                "WaitRoomAdExtensionView.kt", "invokeSuspend", 59
            )
            setPlaybackPaused(isPause)
        }
    }

    /**
     * Releasing and clearing the player makes the next playVideo build a fresh instance.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        mVodPlayer?.release()
        mVodPlayer = null
    }

    /**
     * An unparsable color string falls back to 0, which as an ARGB int is fully transparent.
     */
    @VMProperty(name = 447096)
    fun onMaskColorChanged(newValue: Variant) {
        val color = newValue.asString().toColorOrDefault(0)
        binding.maskView.setBackgroundColor(color)
    }


    /**
     * Both fields must be non-empty or nothing opens; note the url is passed as the path and the
     * id as the username.
     */
    @VMProperty(name = 144339)
    fun onOpenMiniProgram(miniProgramInfo: Variant.Map) {
        val id = miniProgramInfo.getString("WaitRoomAdMiniProgramDataFields_kStringWaitingRoomAppOriginalId")
        val url = miniProgramInfo.getString("WaitRoomAdMiniProgramDataFields_kStringWaitingRoomAppOriginalUrl")
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "id:$id url:$url", null,
            "WaitRoomAdExtensionView.kt", "onOpenMiniProgram", 234
        )
        if (id.isEmpty()) return
        if (url.isEmpty()) return
        openMiniProgram(url, id)
    }


    /**
     * Reset wins over the other flags: the video stops, AdShowEvent(false) is posted and pause and
     * mute are ignored. Without a player, none of the flags take effect and the mute icon is left
     * unchanged.
     */
    @VMProperty(name = 927247)
    fun onReceiveMediaData(newValue: Variant.Map) {
        val isPause = newValue.getBoolean("WaitRoomAdMediaControlDataFields_kBooleanIsPausePlaying")
        val isReset = newValue.getBoolean("WaitRoomAdMediaControlDataFields_kBooleanIsReset")
        val isMute = newValue.getBoolean("WaitRoomAdMediaControlDataFields_kBooleanIsMute")

        if (isReset) {
            stopVideo()
            EventDispatcher.getDefault().post(AdShowEvent(false))
            return
        }
        mVodPlayer?.let {
            setPlaybackPaused(isPause)
            it.setMute(isMute)
            binding.muteIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (isMute) R.drawable.wm_advertisements_icon_mute else R.drawable.wm_advertisements_icon_not_mute
                )
            )
        }
    }

    /**
     * AdShowEvent is posted on every update, including when show is false, and the error panel is
     * hidden each time before the new content is applied.
     */
    @VMProperty(name = 633851)
    fun onReceiveUiData(newValue: Variant.Map) {
        val show = newValue.getBoolean("WaitRoomAdUiDataFields_kBooleanShowAdvertisement")
        EventDispatcher.getDefault()
            .post(AdShowEvent(show))
        binding.root.setVisible(show)
        binding.llVideoError.setVisible(false)
        if (show) {
            val isShowCornerMark = newValue.getBoolean("WaitRoomAdUiDataFields_kBooleanIsShowCornerMark")
            binding.llAd.setVisible(isShowCornerMark)
            val logoColor = newValue.getString("WaitRoomAdUiDataFields_kStringLogoColor")
            binding.tvAdTitle.setTextColor(logoColor.toColorOrDefault())
            binding.tvAdTitle.text = newValue.getString("WaitRoomAdUiDataFields_kStringLogoText")
            binding.detailText.text = newValue.getString("WaitRoomAdUiDataFields_kStringLinkText")
            binding.videoErrorText.text = newValue.getString("WaitRoomAdUiDataFields_kStringVideoErrorText")
            binding.detailText.setTextColor(newValue.getString("WaitRoomAdUiDataFields_kStringLinkColor").toColorOrDefault())
            val adType = newValue.getString("WaitRoomAdUiDataFields_kStringAdType")
            // Type "0" shows only the image and "1" only the video; any other value hides both.
            val isImageAd = adType == "0"
            val isVideoAd = adType == "1"
            binding.playerView.setVisible(isVideoAd)
            binding.ivAdBg.setVisible(isImageAd)
            if (isImageAd) {
                val picData = newValue.getString("WaitRoomAdUiDataFields_kStringPicMaterial")
                // An empty image URL returns early without touching the loading icon or the video
                // player.
                if (picData.isEmpty()) return
                Glide.with(context).load(picData).into(binding.ivAdBg)
                // The loading icon is hidden right after the Glide request is issued, not when the
                // image finishes loading.
                binding.ivLoading.setVisible(false)

            } else if (isVideoAd) {
                val videoUrl = newValue.getString("WaitRoomAdUiDataFields_kStringVideoMaterial")
                // An empty video URL returns early, so any player left from an earlier ad keeps
                // its current state.
                if (videoUrl.isEmpty()) return
                playVideo(videoUrl)
            }
        }
    }

}
