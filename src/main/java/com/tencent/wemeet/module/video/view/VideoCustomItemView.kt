/*
 * Shows one custom video tile, with a render surface, an audience avatar, a leave button and
 * status overlays, all driven by a Variant map of user data. setVideoItem stores the item and its
 * size and passes it to the inherited setUser. updateUserParams, an override of the base view,
 * applies a user map to switch between video and avatar and to set the background, loading,
 * interrupt, border and raise-hand views. The layout state from onStateChange and the size from
 * setVideoItem or updateViewSize both feed updateLeaveButtonVisibility, so that check runs again
 * after each of them. binding is assigned in onFinishInflate, so no code that reads it may run
 * before inflation finishes.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.video.binding.VideoCustomItemBinding
import com.tencent.wemeet.components.namebadge.view.NameBadgeVideoContainerView
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.applyMirror
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.xcast.IRenderControl
import com.tencent.xcast.XCRootView

@WemeetModule(name = "video")
class VideoCustomItemView(ctx: Context, attrs: AttributeSet) : BaseVideoView(ctx, attrs) {

    private lateinit var binding: VideoCustomItemBinding

    /**
     * Last video_visible flag from updateUserParams; isItemVisible and onStateChange read it to
     * decide what shows.
     */
    private var videoVisible: Boolean = false

    /**
     * Tile size in pixels, taken from the item's width and height or from updateViewSize. It is
     * zero until either runs, and zero falls in the too-small range, which keeps the leave button
     * hidden.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * Last item passed to setVideoItem; updateViewSize sends it through setUser again after a
     * resize. While it is null, a resize only updates the size.
     */
    private var videoItem: Variant? = null

    private var emptyDesc: String = ""

    private var enabled: Boolean = true

    /**
     * Starts at 2, the state in which onStateChange shows the avatar when video is off.
     */
    private var layoutState = 2

    // 以下参数供外部使用
    var mUserId: String = ""
    var mStreamId: String = ""

    override fun getViewItemType(): Int {
        return 1
    }

    override fun getNameBadgeVideoContainerView(): NameBadgeVideoContainerView = binding.nameBadgeVideoContainerView

    override fun getVideoView(): IRenderControl? = binding.inMeetingSingleVideoView

    override fun onAvatarSizeChanged(size: Float) {
        binding.ivAudienceAvatar.layoutParams.width = size.toInt()
        binding.ivAudienceAvatar.layoutParams.height = size.toInt()
        binding.ivAudienceAvatar.requestLayout()

        updateLeaveButtonVisibility()
    }

    override fun onInterruptSizeChanged(sizeType: AudioInterruptUtil.SizeType) {
        // Sizes the interrupt cover and indicator from the size type together with the base view's
        // last avatar size.
        AudioInterruptUtil.applySizeInfo(sizeType, mLastAvatarSize, binding.viewInterruptCover, binding.viewAudioInterrupt)
    }

    override fun onPauseStateChanged(isPause: Boolean, pauseText: String) {
        binding.screenPauseText.text = pauseText
        binding.screenPauseMask.visibility = if (isPause) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Both branches set a colour, so the mask colour always matches the current pause flag.
        if (isPause) {
            binding.screenPauseMask.setBackgroundColor(resources.getColor(com.tencent.wemeet.module.video.R.color.in_meeting_screen_pause_mask_bg))
        } else {
            binding.screenPauseMask.setBackgroundColor(resources.getColor(com.tencent.wemeet.module.base.R.color.in_meeting_screen_pause_default_mask_bg))
        }
    }

    // 仅在 state 为 3 且视图不过小时显示
    private fun updateLeaveButtonVisibility() {
        // Example: on a screen where 66dp is 198 px, a 300x180 tile has a minimum side of 180,
        // which lies in 0..198, so the button hides. At 300x240 it shows if the state is 3.
        val visible = layoutState == 3 && Math.min(viewHeight, viewWidth) !in 0..DensityUtil.dp2px(66f).toInt()
        binding.tvLeaveMeeting.setVisible(visible)
    }

    fun isItemVisible(): Boolean {
        // True only when the last item had video on and the container is visible; onStateChange
        // hides the container for state 1.
        return videoVisible && binding.customItemView.isVisible()
    }

    fun updateViewSize(rect: Rect) {
        viewWidth = rect.width()
        viewHeight = rect.height()
        videoItem?.let {
            setUser(it)
        }
        updateLeaveButtonVisibility()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Bound here because the child views exist only after inflation.
        binding = VideoCustomItemBinding.bind(this)
        // Scales video to fit entirely inside the tile.
        binding.inMeetingSingleVideoView.setVideoViewScale(XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_INSIDE)
        bindNameBadgeCallbacks()
    }

    override fun onStateChange(value: StatefulData) {
        logInfo("onStateChange state = ${value.state}", "VideoCustomItemView.kt", "onStateChange", 84)
        layoutState = value.state
        // State 1 hides the whole container and returns early, leaving the avatar and leave button
        // as they were.
        if (layoutState == 1) {
            binding.customItemView.setVisible(false)
            return
        }
        binding.customItemView.setVisible(true)
        updateLeaveButtonVisibility()
        // The avatar shows only when video is off and the state is 2; state 3 hides it.
        binding.ivAudienceAvatar.setVisible(!videoVisible && layoutState == 2)
    }

    private fun hideMemberUserInfo(item: Variant.Map) {
        // This runs after the interrupt and border updates in updateUserParams, so its hiding
        // overrides them. It never makes these views visible.
        if (item.getBoolean("hide_member_user_info")) {
            binding.voiceActivatedBorder.visibility = View.GONE
            binding.phoneCallingText.visibility = View.GONE
            binding.viewInterruptCover.visibility = View.GONE
        }
    }

    private fun updateRaiseHand(item: Variant.Map) {
        // A missing key counts as not raised, because has() is checked before getBoolean reads the
        // key.
        val isRaiseHand = item.has("is_raise_hand") && item.getBoolean("is_raise_hand")
        binding.handsUpIcon.visibility = if (isRaiseHand) View.VISIBLE else View.GONE
    }

    override fun updateUserParams(item: Variant.Map) {
        mUserId = item.getString("user_id")
        mStreamId = item.getString("stream_id")

        videoVisible = item.getBoolean("video_visible")
        binding.ivAudienceAvatar.visibility = if (videoVisible) View.GONE else View.VISIBLE
        binding.inMeetingSingleVideoView.visibility = if (videoVisible) View.VISIBLE else View.GONE
        val isVideo = item.getBoolean("video_stream")

        // Only a real video stream gets the stream id as its render target; otherwise the id is
        // empty.
        binding.inMeetingSingleVideoView.viewId = if (isVideo) {
            item.getString("stream_id")
        } else {
            ""
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isVideo = $videoVisible, view_id_ ${binding.inMeetingSingleVideoView.hashCode()} ${binding.inMeetingSingleVideoView.viewId}", null, "VideoCustomItemView.kt", "onUserChanged", 108)
        // The content description mirrors viewId, so it is empty when there is no video stream.
        binding.inMeetingSingleVideoView.contentDescription = binding.inMeetingSingleVideoView.viewId

        // Under video the background is 0, fully transparent. Without video, an empty user id
        // falls back to mBackgroundColor or transparent, and a user with an id gets the dark
        // background and its avatar.
        if (videoVisible) {
            setBackgroundColor(0)
        } else {
            if (mUserId.isEmpty()) {
                setBackgroundColor(mBackgroundColor.toColorOrDefault(Color.TRANSPARENT))
            } else {
                setBackgroundColor(ContextCompat.getColor(context, R.color.wm_bg_dark))
                binding.ivAudienceAvatar.setUser(item)
            }
        }

        binding.loadingProgressLayout.visibility = if (item.getBoolean("loading")) View.VISIBLE else View.GONE
        // 应用音频中断组件的 setUser 模式
        AudioInterruptUtil.updateFromParams(
            AudioInterruptUtil.InterruptUIParams(
                info = item,
                coverView = binding.viewInterruptCover,
                interruptView = binding.viewAudioInterrupt,
                callText = binding.phoneCallingText,
                sizeInfo = interruptSizeInfo
            )
        )

        binding.voiceActivatedBorder.setUser(item)

        // The text is read only when the key exists and its value has type code 2; any other case
        // yields empty text.
        val leaveButtonDesc = if (item.has("empty_desc") && item.get("empty_desc").type() == 2) {
            item.getString("empty_desc")
        } else {
            ""
        }
        binding.tvLeaveMeeting.setText(leaveButtonDesc)

        hideMemberUserInfo(item)
        updateRaiseHand(item)
        binding.topStatusView.updateUserInfo(item)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "TileItemChanged $item", null, "VideoCustomItemView.kt", "onUserChanged", 135)
    }

    // 设置用户数据
    fun setVideoItem(user: Variant) {
        videoItem = user
        val map = user.asMap()
        // The size comes from the item itself here, whereas updateViewSize takes it from a Rect.
        viewWidth = map.getInt("width")
        viewHeight = map.getInt("height")
        setUser(user)
        updateLeaveButtonVisibility()
    }

    override fun applyMirror(enable: Boolean) {
        // Mirroring applies only to the render surface, not to the overlays.
        binding.inMeetingSingleVideoView.applyMirror(enable)
    }
}
