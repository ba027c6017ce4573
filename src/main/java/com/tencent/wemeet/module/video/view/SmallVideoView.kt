/*
 * A floating small video cell that switches between drawing a user's video stream and showing
 * their avatar, driven by the user parameter maps passed to updateUserParams. The cell sizes
 * itself from dimension resources: in video mode by whether float-video adaptation is on and the
 * reported image orientation, in audio mode by whether an introduction row is shown. Each resize
 * posts an UpdateSmallVideoEvent and, when an already laid-out width changes, calls the registered
 * retry callback. Image-size reports set the orientation on the main thread before resizing.
 * onFinishInflate creates the binding, so it must run before any method that touches it.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import events.EventDispatcher
import app.model.UpdateSmallVideoEvent
import app.video.binding.SmallVideoBinding
import com.tencent.wemeet.components.namebadge.view.NameBadgeVideoContainerView
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.logInfo
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.xcast.IRenderControl

@WemeetModule("video")
class SmallVideoView(ctx: Context, attrs: AttributeSet) : BaseVideoView(ctx, attrs),
    ImageSizeListener {

    /**
     * The last item's "video_visible"; updateVideoSize uses it to choose between the video and the
     * audio dimensions.
     */
    private var videoVisible: Boolean = false
    private var videoStream: Boolean = false

    private lateinit var binding: SmallVideoBinding

    /**
     * Set only through setEnableAdaptFloatVideoSize; when true and video is visible, the size
     * follows the landscape flag.
     */
    private var adaptFloatVideoSize = false

    /**
     * True when the last reported image was wider than tall; a square image counts as portrait.
     */
    private var landscape = false

    /**
     * Called only when a positive width present before a resize differs from the new width.
     */
    private var updateVideoSizeListener: RetryCallback? = null

    private fun updateRaiseHand(item: Variant.Map) {
        // A missing key hides the icon, the same as false.
        if (item.has("is_raise_hand")
            && item.getBoolean("is_raise_hand")
        ) {
            binding.handsUpIcon.visibility = View.VISIBLE
        } else {
            binding.handsUpIcon.visibility = View.GONE
        }
    }

    /**
     * Walks up the ancestors and returns the nearest SmallVideoExtensionView, or null when none
     * encloses this cell.
     */
    private fun getExtensionView(): SmallVideoExtensionView? {
        var current = parent
        while (current != null) {
            if (current is SmallVideoExtensionView) {
                return current
            }
            current = current.parent
        }
        return null
    }

    /**
     * Applies one user item: video mode binds the render view to the item's stream_id, and avatar
     * mode destroys it and resizes. Both paths then refresh the interrupt cover, raise-hand icon,
     * enclosing extension and contribution view.
     */
    override fun updateUserParams(item: Variant.Map) {
        videoVisible = item.getBoolean("video_visible")
        videoStream = item.getBoolean("video_stream")
        if (videoVisible) {
            visibility = View.VISIBLE
            binding.avatar.visibility = View.GONE
            binding.loadingLayout.visibility =
                if (item.getBoolean("loading")) View.VISIBLE else View.GONE
            with(item) {
                // When video is visible but not streaming, any existing render view is left as it
                // is.
                if (getBoolean("video_stream")) {
                    val streamId = getString("stream_id")
                    val glSingleVideoView = binding.singleVideoWrapper.getGLSingleVideoViewMayNull()
                    if (glSingleVideoView != null) {
                        // A render view bound to another stream is destroyed before
                        // getGLSingleVideoView is asked for one. The view id and content
                        // description are rewritten only when they differ.
                        if (streamId != glSingleVideoView.viewId) {
                            binding.singleVideoWrapper.destroyGLSingleVideoView()
                        }
                    }
                    binding.singleVideoWrapper.getGLSingleVideoView(this@SmallVideoView).also { it ->
                        if (it.viewId != streamId) {
                            logInfo { "view_id_ ${it.hashCode()} $streamId" }
                            it.viewId = streamId
                            it.contentDescription = streamId
                        }
                    }
                }
            }
        } else {
            // 删除其他视频渲染流
            binding.avatar.visibility = View.VISIBLE
            binding.avatar.setTextAvatarSizeRatio(0.4f)
            binding.avatar.setBoarderWidth(
                DimenUtil.dp2px(1f).toFloat())
            binding.avatar.setUser(item)
            binding.avatar.showOrUpdateUserVideoQuality()
            // Logged before destruction so the id of the dropped view is recorded.
            var glSingleVideoView = binding.singleVideoWrapper.getGLSingleVideoViewMayNull()
            logInfo { "view_id_ ${glSingleVideoView?.hashCode()} ${glSingleVideoView?.viewId}" }
            binding.singleVideoWrapper.destroyGLSingleVideoView()

            binding.loadingLayout.visibility = View.GONE
            // Only the avatar path resizes here; in video mode the size is updated when
            // onImageSizeChange reports the image dimensions.
            updateVideoSize()
        }
        AudioInterruptUtil.updateFromParams(
            AudioInterruptUtil.InterruptUIParams(
                item,
                binding.viewInterruptCover,
                binding.viewAudioInterrupt,
                sizeInfo = interruptSizeInfo
            )
        )
        updateRaiseHand(item)
        // Runs after the visibility fields are updated, so the extension reads the current state.
        getExtensionView()?.updateSmallViewState()

        binding.topContributeView.handleUserInfo(item)
        logInfo { "SmallItemChanged ${item.toStringWithoutNickname()}" }
    }

    /**
     * Affects only the audio-mode height.
     */
    private var showIntroduction = false
    private fun updateVideoSize() {

        // Does nothing while the view has no layout params, for example before it is added to a
        // parent.
        layoutParams?.let { layoutParams ->
            var originW = layoutParams.width

            val res = resources
            if (videoVisible) {
                if (adaptFloatVideoSize) {
                    if (landscape) {
                        layoutParams.width =
                            res.getDimensionPixelSize(R.dimen.in_meeting_small_video_width_landscape)
                        layoutParams.height =
                            res.getDimensionPixelSize(R.dimen.in_meeting_small_video_height_landscape)
                    } else {
                        layoutParams.width =
                            res.getDimensionPixelSize(R.dimen.in_meeting_small_video_width_portrait)
                        layoutParams.height =
                            res.getDimensionPixelSize(R.dimen.in_meeting_small_video_height_portrait)
                    }
                } else {
                    layoutParams.width =
                        res.getDimensionPixelSize(R.dimen.in_meeting_small_video_width)
                    layoutParams.height =
                        res.getDimensionPixelSize(R.dimen.in_meeting_small_video_height)
                }
            } else {
                layoutParams.width =
                    res.getDimensionPixelSize(R.dimen.in_meeting_small_audio_width)

                val heightRes = if (showIntroduction) {
                    R.dimen.wm_video_in_meeting_small_audio_two_height
                } else {
                    R.dimen.in_meeting_small_audio_height
                }
                layoutParams.height = res.getDimensionPixelSize(heightRes)
            }
            // Re-assigning the mutated params makes the view request a new layout with them.
            setLayoutParams(layoutParams)

            if (originW > 0 && originW != layoutParams.width) {
                logInfo { "adapt_float_video_size width:${layoutParams.width}, height=${layoutParams.height}" }
                logInfo { "adapt_float_video_size isLandscapeVideo:${landscape}" }
                updateVideoSizeListener?.onRetry()
            }

            // Posted on every call, even when the size did not change.
            EventDispatcher.getDefault().post(
                UpdateSmallVideoEvent(
                    layoutParams.width,
                    layoutParams.height
                )
            )
        }
    }

    override fun onIntroductionVisibilityChanged(showIntroduction: Boolean) {
        this.showIntroduction = showIntroduction
        updateVideoSize()
    }

    override fun onInterruptSizeChanged(
        sizeType: AudioInterruptUtil.SizeType
    ) {
        // Uses mLastAvatarSize, so the result depends on the avatar size last recorded by the base
        // view.
        AudioInterruptUtil.applySizeInfo(
            sizeType,
            mLastAvatarSize,
            binding.viewInterruptCover,
            binding.viewAudioInterrupt
        )
    }

    override fun onPauseStateChanged(isPause: Boolean, pauseText: String) {
        with(binding) {
            binding.pauseText.text = pauseText
            // The mask is shown only while paused, and the background colour is switched to match
            // either state.
            pauseMaskLayout.visibility = if (isPause) View.VISIBLE else View.GONE
            if (isPause) {
                pauseMaskLayout.setBackgroundColor(
                    resources.getColor(R.color.in_meeting_screen_pause_mask_bg)
                )
            } else {
                pauseMaskLayout.setBackgroundColor(
                    resources.getColor(
                        com.tencent.wemeet.module.base.R.color.in_meeting_screen_pause_default_mask_bg
                    )
                )
            }
        }
    }

    fun isVideoStream() = videoStream

    /**
     * Whether the cell shows the user's video over its whole area rather than the avatar (the last
     * user item's "video_visible"); the sleep-mode cell renders no video, so the extension keeps
     * this cell shown while it holds.
     */
    fun isFullScreenMode() = videoVisible

    override fun onIndexChanged(scaleType: Int) {
        // When no view model is attached, the scale type is dropped rather than queued.
        if (isViewModelAttached()) {
            getViewModel()
                .handle(19, Variant.ofInt(scaleType))
        }
    }

    override fun getNameBadgeVideoContainerView(): NameBadgeVideoContainerView {
        return binding.nameBadgeVideoContainerView
    }

    override fun getVideoView(): IRenderControl? {
        // Null whenever no render view exists, as in avatar mode or after releaseRenderControl.
        return binding.singleVideoWrapper.getGLSingleVideoViewMayNull()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // 使用了viewBinding
        binding = SmallVideoBinding.bind(this)

        // 设置圆角
        val corner = DensityUtil.dp2px(8)
        // The outline is rebuilt from the view's current size, so the 8dp rounded corners follow
        // each resize.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view != null) {
                    outline?.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height,
                        corner.toFloat()
                    )
                }
            }
        }
        // Without this, children such as the video surface would draw past the rounded corners.
        clipToOutline = true

        bindNameBadgeCallbacks()
    }

    override fun onImageSizeChange(
        width: Int,
        height: Int
    ) {
        // Runs on the calling thread with the current view size, while the flag update and resize
        // below go to the main thread because they touch layout params. For example, a 1280x720
        // image makes landscape true.
        setVideoAndWindowSize(this.width, this.height, width, height)
        AppGlobals.runOnMainThread {
            landscape = width > height
            updateVideoSize()
        }
    }

    override fun getViewItemType(): Int {
        return 3
    }

    fun setEnableAdaptFloatVideoSize(
        enable: Boolean
    ) {
        this.adaptFloatVideoSize = enable
    }

    fun setUpdateVideoSizeListener(
        listener: RetryCallback
    ) {
        this.updateVideoSizeListener = listener
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Dimension resources can differ per configuration, so the size is re-applied.
        updateVideoSize()
    }

    override fun releaseRenderControl() {
        // A later updateUserParams with a video stream asks the wrapper for a render view again.
        binding.singleVideoWrapper.destroyGLSingleVideoView()
    }

    override fun applyMirror(enable: Boolean) {
        binding.singleVideoWrapper.setMirrored(enable)
    }
}
