/*
 * Shows a participant's tile in its sleep (non-video) form: avatar, mic state, raise-hand icon,
 * audio-interrupt overlay and name badge. onFinishInflate binds the child views and clips the view
 * to 4dp rounded corners. updateUserParams then reads flags from a Variant.Map to show or hide
 * each child. It renders no video (getVideoView returns null), ignores mirroring and extension
 * child views, and reports item type 3.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import com.tencent.wemeet.components.namebadge.view.NameBadgeVideoContainerView
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.xcast.IRenderControl
import app.video.binding.SmallVideoSleepModeViewBinding

/**
 * 会中-小头像视频窗口（休眠态）
 */
@WemeetModule(name = "video")
internal open class SmallVideoSleepModeView : BaseVideoView {

    /**
     * Set in onFinishInflate; any method touching binding before then throws.
     */
    private lateinit var binding: SmallVideoSleepModeViewBinding

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding must come first because the name badge callbacks and all later updates read the
        // bound children.
        binding = SmallVideoSleepModeViewBinding.bind(this)
        val cornerRaidus = DensityUtil.dpToPx(4)
        outlineProvider = RoundOutlineProvider(cornerRaidus)
        clipToOutline = true
        bindNameBadgeCallbacks()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onIntroductionVisibilityChanged(showIntroduction: Boolean) {
        // Sets the tile height to the two-line dimension when the introduction shows, otherwise
        // the one-line sleep-mode height, truncating the pixel value to an Int.
        layoutParams.height = resources.getDimension(if (showIntroduction) {
            R.dimen.wm_video_in_meeting_small_video_two_height
        } else {
            R.dimen.wm_video_in_meeting_small_video_sleep_mode_one_line_height
        }).toInt()
    }

    /**
     * Each field of item drives one part of the tile; the same map is also handed to the avatar,
     * mic icon, interrupt helper and components view.
     */
    override fun updateUserParams(item: Variant.Map) {
        val isVideoOn = item.getBoolean("video_visible")
        // A participant whose video is visible does not use this sleep tile, so the whole view is
        // hidden.
        if (isVideoOn) {
            visibility = GONE
        }
        binding.avatarView.visibility = VISIBLE
        binding.avatarView.setUser(item)
        binding.avatarView.invalidate()

        val hasAudioInDevice = item.getBoolean("has_audio_in_device")
        // A missing key counts as not hidden, since getBoolean is only read when has() is true.
        val hideMemberUserInfo = item.has("hide_member_user_info") && item.getBoolean("hide_member_user_info")
        // The mic shows only when the user has an audio input device and user info is not hidden.
        if (hasAudioInDevice && !hideMemberUserInfo) {
            binding.micContainer.visibility = VISIBLE
            binding.micIconView.setIconMapType(1)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "set_user", null, "SmallVideoSleepModeView.kt", "onUserChanged", 61)
            binding.micIconView.setMicShowStatus(1)
            binding.micIconView.setUser(item)
        } else {
            // INVISIBLE keeps the mic's layout space so neighbouring children do not shift.
            binding.micContainer.visibility = INVISIBLE
        }
        binding.extraActionView.visibility = GONE

        AudioInterruptUtil.updateFromParams(
            AudioInterruptUtil.InterruptUIParams(
                item,
                binding.viewInterruptCover,
                binding.viewAudioInterrupt,
                sizeInfo = interruptSizeInfo
            )
        )

        // 刷新举手图标
        updateRaiseHandIcon(item)

        binding.componentsVideoView.handleUserInfo(item)

        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "SmallItemChanged ${item.toStringWithoutNickname()}",
            null,
            "SmallVideoSleepModeView.kt",
            "onUserChanged",
            78
        )
    }

    private fun updateRaiseHandIcon(item: Variant.Map) {
        LogTag.DEFAULT
        // A missing is_raise_hand key is treated as not raising a hand.
        if (item.has("is_raise_hand") && item.getBoolean("is_raise_hand")) {
            binding.raiseHandIcon.visibility = VISIBLE
        } else {
            binding.raiseHandIcon.visibility = GONE
        }
    }

    override fun onInterruptSizeChanged(sizeType: AudioInterruptUtil.SizeType) {
        // Resizes the interrupt cover and indicator for the new size type, using mLastAvatarSize.
        AudioInterruptUtil.applySizeInfo(sizeType, mLastAvatarSize, binding.viewInterruptCover, binding.viewAudioInterrupt)
    }

    override fun onPauseStateChanged(isPause: Boolean, pauseText: String) {
        binding.pauseTextView.text = pauseText
        // The mask shows only while paused; its background switches between the paused and default
        // mask colors.
        binding.pauseMaskView.visibility = if (isPause) { VISIBLE } else { GONE }
        if (isPause) {
            binding.pauseMaskView.setBackgroundColor(resources.getColor(R.color.in_meeting_screen_pause_mask_bg))
        } else {
            binding.pauseMaskView.setBackgroundColor(
                resources.getColor(com.tencent.wemeet.module.base.R.color.in_meeting_screen_pause_default_mask_bg)
            )
        }
    }

    /**
     * Hides the mic and the name badge together; the mic goes INVISIBLE so its space is kept.
     */
    fun setMemberUserInfoHidden(hideMemberUserInfo: Boolean) {
        binding.micContainer.visibility = if (hideMemberUserInfo) {
            INVISIBLE
        } else {
            VISIBLE
        }
        ViewUtils.setVisible(binding.nameBadgeFloatAudioContainerView, !hideMemberUserInfo)
    }

    override fun getVideoView(): IRenderControl? = null

    override fun setNameBadgeUserInfo(data: Variant.Map) {
        // Only the user_id field of data is passed to the name badge.
        getNameBadgeVideoContainerView().setUserId(data.getString("user_id"))
    }

    override fun getNameBadgeVideoContainerView(): NameBadgeVideoContainerView =
        binding.nameBadgeFloatAudioContainerView

    override fun applyMirror(enable: Boolean) {
        // do nothing
    }

    /**
     * Identifies this tile as view item type 3.
     */
    override fun getViewItemType(): Int = 3

    /**
     * Extension child views are not shown in this tile, so the add, remove and change callbacks do
     * nothing.
     */
    override fun onChildViewAdd(childItem: ExtensionViewItem) {
    }

    override fun onChildViewRemove(childItem: ExtensionViewItem) {
    }

    override fun onChildViewsChanged(childrenItems: List<ExtensionViewItem>) {
    }
}
