/*
 * Renders one participant tile in the small video strip from a Variant.Map row. bindItem reads the
 * map and sets the role badge, the nickname with its network-signal icon and the mic indicator. It
 * then shows either the video surface or the avatar, and resizes the tile. The videoStream field,
 * set at the start of bindItem, is shared with updateSize, which chooses video or audio
 * dimensions; updateSize also runs on configuration change, so it uses the last bound value.
 * onFinishInflate hands the video view to RemoteVideoHelper once the children exist.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.video

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.ImageView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMBindingOptions
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.view.ViewHelper

/**
 * 会议中小视频Item
 */

@WemeetModule(name = "app")
@VMBindingOptions(searchSupers = true)
class SmallVideoView(ctx: Context, attrs: AttributeSet) :
    BaseVideoTileItemView(ctx, attrs) {

    override fun bindItem(item: Variant.Map) {


        //是否是视频流
        videoStream = item.getBoolean("video_stream")
        if (item.getBoolean("is_simultaneous")) {
            tvSpeakerViewUserLangType.visibility = GONE
            tvSpeakerViewUserLangType.text = item.getString("remark");
        } else {
            tvSpeakerViewUserLangType.visibility = GONE
        }

        // co_host is checked before host, so a row carrying both flags shows the co-host badge.
        if (item.getBoolean("co_host")) {
            tvInMeetingHostIcon.visibility = VISIBLE
            tvInMeetingHostIcon.setImageResource(R.drawable.vedio_icon_cohost_l_default)
        } else if (item.getBoolean("host")) {
            tvInMeetingHostIcon.visibility = VISIBLE
            tvInMeetingHostIcon.setImageResource(R.drawable.vedio_icon_host_l_default)
        } else {
            tvInMeetingHostIcon.visibility = GONE
        }
        inMeetingNickname.text = item.getString("nickname")
        val networkQualityLevelVideo = item.getInt("network_display_state_video")
        // A resId of 0 means no drawable, so any level outside 1 to 4 (for example 0 or 5) leaves
        // the nickname without a signal icon.
        var resId = 0
        if (networkQualityLevelVideo == 1) {
            resId = R.drawable.network_quality_signal_great
        } else if (networkQualityLevelVideo == 2) {
            resId = R.drawable.network_quality_signal_normal
        } else if (networkQualityLevelVideo == 3) {
            resId = R.drawable.network_quality_signal_bad
        } else if (networkQualityLevelVideo == 4) {
            resId = R.drawable.network_quality_signal_disconnect
        }
        inMeetingNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
        // Padding is 2dp only when an icon is present, so an iconless nickname gets no trailing
        // gap.
        ViewHelper.setDrawablePadding(inMeetingNickname, if (resId == 0) DensityUtil.dp2px(0f) else DensityUtil.dp2px(2f))

        //麦克风状态
        if (item.getBoolean("has_audio_in_device")) {
            //显示麦克风图标
            inMeetingSpeakAudioState.visibility = VISIBLE
            // The mic view receives a copy of the map rather than the instance bound here.
            inMeetingSpeakAudioState.setUser(item.copy())
            inMeetingSpeakAudioState.setMAudioDrawables(MicAnimatorView.MicDrawables.defaultDrawables())
        } else {
            inMeetingSpeakAudioState.visibility = GONE
        }
        //如果有视频流
        // 否则显示头像视图
        if (videoStream) {
            ivAvatar.visibility = GONE
            //设置stream_id作为view_id
            if (inMeetingSingleVideoView.viewId != item.getString("stream_id")) {
                inMeetingSingleVideoView.viewId = item.getString("stream_id")
                WeMeetLog.i(
                    "Log",
                    "view_id_ ${inMeetingSingleVideoView.hashCode()} ${inMeetingSingleVideoView.viewId}"
                )
                inMeetingSingleVideoView.videoView.scaleType =
                    ImageView.ScaleType.CENTER_CROP
                inMeetingSingleVideoView.contentDescription = inMeetingSingleVideoView.viewId
            }
            inMeetingSingleVideoView.visibility = VISIBLE
            // The loading overlay stays visible until the row reports stream_active as true.
            flLoadingProgress.visibility =
                if (item.getBoolean("stream_active")) GONE else VISIBLE
        } else {
            ivAvatar.visibility = VISIBLE
            ivAvatar.setUserInfo(item)
            ivAvatar.refresh()
            // Clearing viewId means the next video bind sees a differing stream_id and
            // reconfigures the view.
            inMeetingSingleVideoView.viewId = ""
            WeMeetLog.i(
                "Log",
                "view_id_ ${inMeetingSingleVideoView.hashCode()} ${inMeetingSingleVideoView.viewId}"
            )
            inMeetingSingleVideoView.visibility = GONE
            flLoadingProgress.visibility = GONE
        }

        inMeetingVideoAvatarCover.visibility =
            if (item.getBoolean("is_phone_calling")) VISIBLE else GONE
        // This must follow the videoStream assignment at the top, because updateSize reads that
        // field to pick the dimensions.
        updateSize()

        WeMeetLog.i("Log", "SmallItemChanged $item")
    }

    override fun setMirror(mirror: Boolean) {
        inMeetingSingleVideoView.videoView.setMirrorHorizontal(mirror)
    }

    /**
     * The default of false means a tile sized before its first bind uses the audio dimensions.
     */
    private var videoStream = false

    override fun setPauseState(isShowMask: Boolean, text: String) {
        //显示暂停
        inMeetingScreenPauseText?.text = text
        // The pause views are nullable; when they are absent, the text, visibility and colour
        // updates are all skipped.
        inMeetingScreenPauseMask?.visibility = if (isShowMask) VISIBLE else GONE
        // Even a hidden mask gets the default background colour, so showing it later without this
        // call would keep that colour.
        if (isShowMask) {
            inMeetingScreenPauseMask?.setBackgroundColor(
                resources.getColor(
                    R.color.in_meeting_screen_pause_mask_bg
                )
            )
        } else {
            inMeetingScreenPauseMask?.setBackgroundColor(
                resources.getColor(
                    R.color.in_meeting_screen_pause_default_mask_bg
                )
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSize()
    }

    private fun updateSize() {
        val layout = this.layoutParams
        // Without layout params, for example before the view is attached to a parent, nothing is
        // resized.
        layout?.run {
            val res: Resources = resources
            if (videoStream) {
                width = res.getDimensionPixelSize(R.dimen.in_meeting_small_video_width)
                height = res.getDimensionPixelSize(R.dimen.in_meeting_small_video_height)
            } else {
                width = res.getDimensionPixelSize(R.dimen.in_meeting_small_audio_width)
                height = res.getDimensionPixelSize(R.dimen.in_meeting_small_audio_height)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This runs after the children are inflated, so inMeetingSingleVideoView exists when
        // RemoteVideoHelper receives it.
        RemoteVideoHelper.setupVideoView(inMeetingSingleVideoView)
    }

    override fun getViewItemType(): Int {
        return 3
    }

}
