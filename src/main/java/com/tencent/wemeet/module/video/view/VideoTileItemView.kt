/*
 * A single tile in the grid video layout that switches between a video render view and an avatar
 * for one participant. onFinishInflate binds the layout first; the overrides below depend on that
 * binding. updateUserParams reads one participant map and drives visibility, the stream id, the
 * background, loading, the audio-interrupt overlay, the speaking border, hidden-info handling and
 * the raise-hand icon. Size callbacks from the base class resize the avatar and the interrupt
 * overlay.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.wemeet.components.namebadge.view.NameBadgeVideoContainerView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.applyMirror
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.xcast.IRenderControl
import app.video.binding.VideoTileItemBinding

/**
 *
 * 宫格视图
 *
 */
@WemeetModule(name = "video")
class VideoTileItemView(ctx: Context, attrs: AttributeSet) : BaseVideoView(ctx, attrs) {

    /**
     * Rewritten from "video_visible" on every updateUserParams; other code can read it to know
     * which view is showing.
     */
    var isVideo = false

    private lateinit var binding: VideoTileItemBinding

    /**
     * Reads the lateinit binding, so it must not be called before onFinishInflate.
     */
    override fun getVideoView(): IRenderControl? = binding.inMeetingSingleVideoView

    override fun getNameBadgeVideoContainerView(): NameBadgeVideoContainerView =
        binding.nameBadgeVideoContainerView

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VideoTileItemBinding.bind(this)
        AutoScaleListener.attachTo(binding.inMeetingSingleVideoView)
        bindNameBadgeCallbacks()
    }

    override fun updateUserParams(item: Variant.Map) {
        isVideo = item.getBoolean("video_visible")
        binding.audienceAvatar.visibility = if (isVideo) View.GONE else View.VISIBLE
        binding.inMeetingSingleVideoView.visibility = if (isVideo) View.VISIBLE else View.GONE
        // The stream id is only used when "video_stream" is true; otherwise the view id is cleared
        // to an empty string, even if the video view is visible.
        binding.inMeetingSingleVideoView.viewId = if (item.getBoolean("video_stream"))
            item.getString("stream_id") else ""
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "isVideo = $isVideo, view_id_ ${binding.inMeetingSingleVideoView.hashCode()} ${binding.inMeetingSingleVideoView.viewId}",
            null,
            "VideoTileItemView.kt",
            "onUserChanged",
            42
        )
        // The content description mirrors the view id just set.
        binding.inMeetingSingleVideoView.contentDescription = binding.inMeetingSingleVideoView.viewId
        // 布局背景
        if (isVideo) {
            // A transparent background in video mode; the avatar is only refreshed in the
            // non-video branch.
            setBackgroundColor(0)
        } else {
            setBackgroundColor(ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_bg_dark))
            binding.audienceAvatar.setUser(item)
        }
        binding.loadingLayout.visibility = if (item.getBoolean("loading")) View.VISIBLE else View.GONE
        // The item, the three interrupt views and interruptSizeInfo go to AudioInterruptUtil
        // together so they are updated from the same map.
        AudioInterruptUtil.updateFromParams(
            AudioInterruptUtil.InterruptUIParams(
                item,
                binding.viewInterruptCover,
                binding.viewAudioInterrupt,
                binding.phoneCallingText,
                interruptSizeInfo
            )
        )
        binding.voiceActivatedBorder.setUser(item)
        // Runs after the calls that update these views, so its GONE is the last visibility written
        // here.
        applyHideMemberInfo(item)
        updateRaiseHandIcon(item)
        binding.topStatusContributeView.updateUserInfo(item)
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "TileItemChanged ${item.toStringWithoutNickname()}",
            null,
            "VideoTileItemView.kt",
            "onUserChanged",
            66
        )
    }

    /**
     * 隐藏成员用户信息
     */
    private fun applyHideMemberInfo(item: Variant.Map) {
        val hideInfo = item.getBoolean("hide_member_user_info")
        // It only hides; when the flag is false it leaves whatever the earlier calls set.
        if (hideInfo) {
            binding.voiceActivatedBorder.visibility = View.GONE
            binding.phoneCallingText.visibility = View.GONE
            binding.viewInterruptCover.visibility = View.GONE
        }
    }

    private fun updateRaiseHandIcon(item: Variant.Map) {
        // The has check comes first so a missing key yields GONE.
        val raiseHandIconVisible = if (item.has("is_raise_hand")
            && item.getBoolean("is_raise_hand")) {
            VISIBLE
        } else {
            GONE
        }
        binding.handsUpIcon.visibility = raiseHandIconVisible
    }

    override fun onAvatarSizeChanged(size: Float) {
        // Width and height both take the truncated size, e.g. 72.9 becomes 72; requestLayout
        // applies the change.
        binding.audienceAvatar.layoutParams.width = size.toInt()
        binding.audienceAvatar.layoutParams.height = size.toInt()
        binding.audienceAvatar.requestLayout()
    }

    override fun onInterruptSizeChanged(sizeType: AudioInterruptUtil.SizeType) {
        // Uses the base class's last avatar size so the overlay matches the avatar.
        AudioInterruptUtil.applySizeInfo(
            sizeType,
            mLastAvatarSize,
            binding.viewInterruptCover,
            binding.viewAudioInterrupt
        )
    }

    override fun applyMirror(enable: Boolean) {
        binding.inMeetingSingleVideoView.applyMirror(enable)
    }

    /**
     * A fixed type value of 1 for this tile kind.
     */
    override fun getViewItemType() = 1
}
